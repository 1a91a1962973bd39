// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.NumberPickerBuilder;
import com.contrarywind.view.WheelView;

/** One column of numbers with a unit label; submit reports the index of the chosen number. */
public class NumberPickerView extends BasePickerView {
    private final NumberPickerBuilder mOptions;
    private final WheelView mWheel;

    public NumberPickerView(NumberPickerBuilder options) {
        super(options);
        mOptions = options;
        mWheel = addWheel(options.label);
        mWheel.setAdapter(new ArrayWheelAdapter<>(options.datas));
        mWheel.setCurrentItem(options.selectedItem);
    }

    @Override
    protected void returnData(View v) {
        if (mOptions.numberSelectListener != null && !mOptions.datas.isEmpty()) {
            mOptions.numberSelectListener.onNumberSelect(mWheel.getCurrentItem(), v);
        }
    }
}
