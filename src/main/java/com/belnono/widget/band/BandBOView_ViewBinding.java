/*
 * Connects the blood-oxygen card's four child-view fields to views in a source hierarchy found by
 * id, and sets them back to null on unbind.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.LineChartView;

/**
 * @Description: 血氧view ViewBinding
 */

public class BandBOView_ViewBinding implements Unbinder {
    private BandBOView target;

    public BandBOView_ViewBinding(BandBOView target) {
        // Uses the card itself as the view hierarchy to search.
        this(target, target);
    }

    public BandBOView_ViewBinding(BandBOView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view has a
        // different type, naming the field in the message.
        target.tv_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tv_bo_value'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    }

    @Override
    public void unbind() {
        BandBOView target = this.target;
        // Unbinding a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bo_value = null;
        target.tv_state = null;
        target.tv_time = null;
        target.lineChartView = null;
    }
}
