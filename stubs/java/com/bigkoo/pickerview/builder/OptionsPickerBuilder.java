// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {
    public OnOptionsSelectListener optionsSelectListener;
    public int option1;

    public OptionsPickerBuilder(Context context) {
        super(context);
    }

    /** The second argument picks a layout variant of the customised library; this stand-in has one layout. */
    public OptionsPickerBuilder(Context context, int layoutType) {
        super(context);
    }

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
