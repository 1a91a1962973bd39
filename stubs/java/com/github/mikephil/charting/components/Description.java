// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.components;

/** Text drawn at the bottom right of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        mTextSize = dp(8f);
    }

    public String getText() {
        return text;
    }
}
