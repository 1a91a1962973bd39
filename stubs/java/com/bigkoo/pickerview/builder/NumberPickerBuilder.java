// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnNumberSelectListener;
import com.bigkoo.pickerview.view.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

/** Builder of a one-column picker of numbers; it may be kept and built again with other data. */
public class NumberPickerBuilder extends BasePickerBuilder<NumberPickerBuilder> {
    public OnNumberSelectListener numberSelectListener;
    public List<Integer> datas = new ArrayList<>();
    public int selectedItem;
    public String label = "";

    public NumberPickerBuilder(Context context) {
        super(context);
    }

    /** The second argument picks a layout variant of the customised library; this stand-in has one layout. */
    public NumberPickerBuilder(Context context, int layoutType) {
        super(context);
    }

    public NumberPickerBuilder setNumberSelectListener(OnNumberSelectListener listener) {
        numberSelectListener = listener;
        return this;
    }

    public NumberPickerBuilder setDatas(List<Integer> datas) {
        this.datas = datas;
        return this;
    }

    public NumberPickerBuilder setSelectedItem(int index) {
        selectedItem = index;
        return this;
    }

    public NumberPickerBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public NumberPickerView build() {
        return new NumberPickerView(this);
    }
}
