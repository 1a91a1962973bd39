/*
 * Connects a StepYearFragment to its layout. The constructor looks up each of the seven views by
 * id, checks its type and stores it in the fragment's matching field, and unbind clears those
 * fields again. Lookups go through Utils.findRequiredViewAsType, which fails with a message naming
 * the field when a view is absent or of the wrong type.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class StepYearFragment_ViewBinding implements Unbinder {
    private StepYearFragment target;

    public StepYearFragment_ViewBinding(StepYearFragment target, View source) {
        this.target = target;

        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
        target.barChartViewRed = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewRed'", SleepBarChartView2.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.tv_total_step = Utils.findRequiredViewAsType(source, R.id.tv_total_step, "field 'tv_total_step'", TextView.class);
        target.tv_avg_step = Utils.findRequiredViewAsType(source, R.id.tv_avg_step, "field 'tv_avg_step'", TextView.class);
    }

    @Override
    public void unbind() {
        StepYearFragment target = this.target;
        // The first call clears target, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeClickView = null;
        target.tv_time = null;
        target.barChartView = null;
        target.barChartViewRed = null;
        target.tv_step_value = null;
        target.tv_total_step = null;
        target.tv_avg_step = null;
    }
}
