/*
 * Binds each view field of CalMonthFragment to its view by resource id, and clears them again on
 * unbind. The constructor does every lookup at once against the given root view. unbind may run
 * once only, after which the fragment's view fields are null and the binding holds no reference to
 * the fragment.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class CalMonthFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already cleared.
     */
    private CalMonthFragment target;

    public CalMonthFragment_ViewBinding(CalMonthFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the quoted field in the message, so a layout mismatch fails here at
        // bind time rather than later.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
        target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
        target.tv_total_cal = Utils.findRequiredViewAsType(source, R.id.tv_total_cal, "field 'tv_total_cal'", TextView.class);
        target.tv_avg_cal = Utils.findRequiredViewAsType(source, R.id.tv_avg_cal, "field 'tv_avg_cal'", TextView.class);
        target.scaleProgressView = Utils.findRequiredViewAsType(source, R.id.scaleProgressView, "field 'scaleProgressView'", ScaleProgressView.class);
        target.tv_walk_cal = Utils.findRequiredViewAsType(source, R.id.tv_walk_cal, "field 'tv_walk_cal'", TextView.class);
        target.tv_run_cal = Utils.findRequiredViewAsType(source, R.id.tv_run_cal, "field 'tv_run_cal'", TextView.class);
        target.tv_cycling_cal = Utils.findRequiredViewAsType(source, R.id.tv_cycling_cal, "field 'tv_cycling_cal'", TextView.class);
        target.tv_swim_cal = Utils.findRequiredViewAsType(source, R.id.tv_swim_cal, "field 'tv_swim_cal'", TextView.class);
        target.tv_other_cal = Utils.findRequiredViewAsType(source, R.id.tv_other_cal, "field 'tv_other_cal'", TextView.class);
        target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
        target.tv_kcal2 = Utils.findRequiredViewAsType(source, R.id.tv_kcal2, "field 'tv_kcal2'", TextView.class);
        target.tv_kcal3 = Utils.findRequiredViewAsType(source, R.id.tv_kcal3, "field 'tv_kcal3'", TextView.class);
        target.ll_swimming = Utils.findRequiredViewAsType(source, R.id.ll_swimming, "field 'll_swimming'", LinearLayout.class);
        target.ll_sport_view = Utils.findRequiredViewAsType(source, R.id.ll_sport_view, "field 'll_sport_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CalMonthFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment lives on; code that
        // reads them after this sees null.
        target.timeClickView = null;
        target.tv_time = null;
        target.barChartView = null;
        target.tv_cal = null;
        target.tv_total_cal = null;
        target.tv_avg_cal = null;
        target.scaleProgressView = null;
        target.tv_walk_cal = null;
        target.tv_run_cal = null;
        target.tv_cycling_cal = null;
        target.tv_swim_cal = null;
        target.tv_other_cal = null;
        target.tv_kcal = null;
        target.tv_kcal2 = null;
        target.tv_kcal3 = null;
        target.ll_swimming = null;
        target.ll_sport_view = null;
    }
}
