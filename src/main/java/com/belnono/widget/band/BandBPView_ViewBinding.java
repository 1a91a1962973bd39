/*
 * Connects the blood-pressure card's four child-view fields to views in a source hierarchy found
 * by id, and sets them back to null on unbind.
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
 * @Description: 血压view ViewBinding
 */

public class BandBPView_ViewBinding implements Unbinder {
    private BandBPView target;

    public BandBPView_ViewBinding(BandBPView target) {
        // Searches the card's own view hierarchy.
        this(target, target);
    }

    public BandBPView_ViewBinding(BandBPView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextViewFont,
        // naming the field.
        target.tv_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_bp_value, "field 'tv_bp_value'", TextViewFont.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    }

    @Override
    public void unbind() {
        BandBPView target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bp_value = null;
        target.tv_state = null;
        target.tv_time = null;
        target.lineChartView = null;
    }
}
