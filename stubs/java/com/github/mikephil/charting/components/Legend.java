// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.components;

/** Colour keys of the data sets that have a label, drawn at the bottom left of the chart. */
public class Legend extends ComponentBase {
}
