/*
 * Connects the temperature card's four child-view fields to views in a source hierarchy found by
 * id, and sets them back to null on unbind.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;

/**
 * @Description: 体温view ViewBinding
 */

public class BandBTView_ViewBinding implements Unbinder {
    private BandBTView target;

    public BandBTView_ViewBinding(BandBTView target) {
        // Uses the card itself as the hierarchy to search.
        this(target, target);
    }

    public BandBTView_ViewBinding(BandBTView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextViewFont,
        // with the field name in the message.
        target.tv_bt_value = Utils.findRequiredViewAsType(source, R.id.tv_bt_value, "field 'tv_bt_value'", TextViewFont.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    }

    @Override
    public void unbind() {
        BandBTView target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bt_value = null;
        target.tv_state = null;
        target.tv_time = null;
        target.lineChartView = null;
    }
}
