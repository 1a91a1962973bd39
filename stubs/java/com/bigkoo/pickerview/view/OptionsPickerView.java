// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/** One column of options; submit reports the chosen index as options1 (options2 and 3 are 0). */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder mOptions;
    private final WheelView mWheel;
    private int mOption1;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options);
        mOptions = options;
        mOption1 = options.option1;
        mWheel = addWheel("");
    }

    public void setPicker(List<T> optionsItems) {
        mWheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        mWheel.setCurrentItem(mOption1);
    }

    public void setSelectOptions(int option1) {
        mOption1 = option1;
        mWheel.setCurrentItem(option1);
    }

    @Override
    protected void returnData(View v) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, v);
        }
    }
}
