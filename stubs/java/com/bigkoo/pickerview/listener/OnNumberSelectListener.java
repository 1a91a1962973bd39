// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the index of the chosen number in the list given to setDatas. */
public interface OnNumberSelectListener {
    void onNumberSelect(int index, View v);
}
