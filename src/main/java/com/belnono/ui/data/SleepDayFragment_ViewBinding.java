/*
 * Connects SleepDayFragment's view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each required id under source, casts it to the field's type and
 * stores it directly into the target's fields, so the fragment can use them only after this object
 * is built. unbind then sets the same fields back to null, and it can run only once per binding.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.PieChartView;
import com.belnono.widget.view.SleepTimeSlotDetailView;
import com.belnono.widget.view.TimeClickView;

public class SleepDayFragment_ViewBinding implements Unbinder {
    /**
     * Holds the only reference to the fragment between binding and unbinding; a null value here
     * means unbind has already run.
     */
    private SleepDayFragment target;

    /**
     * There is no separate bind step: every field is filled at construction time. source must
     * contain all thirty ids, otherwise a lookup throws and the fragment is left with the earlier
     * fields set and the later ones still unset.
     */
    public SleepDayFragment_ViewBinding(SleepDayFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field by its quoted description
        // when the id is missing or the view has another type. The order of lookups only decides
        // which failing view is reported first.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_sleep_type = Utils.findRequiredViewAsType(source, R.id.tv_sleep_type, "field 'tv_sleep_type'", TextView.class);
        target.tv_cur_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_cur_sleep_h, "field 'tv_cur_sleep_h'", TextView.class);
        target.tv_cur_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_cur_sleep_m, "field 'tv_cur_sleep_m'", TextView.class);
        target.sleepTimeSlotDetailView = Utils.findRequiredViewAsType(source, R.id.sleepTimeSlotDetailView, "field 'sleepTimeSlotDetailView'", SleepTimeSlotDetailView.class);
        target.tv_deep_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
        target.tv_light_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
        target.tv_eye_movement_time = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_time, "field 'tv_eye_movement_time'", TextView.class);
        target.tv_wakeup_time = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_time, "field 'tv_wakeup_time'", TextView.class);
        target.tv_sleep_h_value = Utils.findRequiredViewAsType(source, R.id.tv_sleep_h_value, "field 'tv_sleep_h_value'", TextView.class);
        target.tv_sleep_m_value = Utils.findRequiredViewAsType(source, R.id.tv_sleep_m_value, "field 'tv_sleep_m_value'", TextView.class);
        target.tv_sleep_score = Utils.findRequiredViewAsType(source, R.id.tv_sleep_score, "field 'tv_sleep_score'", TextView.class);
        target.tv_sleep_analysis = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis, "field 'tv_sleep_analysis'", TextView.class);
        target.tv_sleep_tip = Utils.findRequiredViewAsType(source, R.id.tv_sleep_tip, "field 'tv_sleep_tip'", TextView.class);
        // The pie chart and the time-slot detail view are custom widget classes, so their layout
        // entries must be of exactly those classes or subclasses for the cast to succeed.
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
        target.tv_deep_sleep_time2 = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time2, "field 'tv_deep_sleep_time2'", TextView.class);
        target.tv_light_sleep_time2 = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time2, "field 'tv_light_sleep_time2'", TextView.class);
        target.tv_eye_movement_time2 = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_time2, "field 'tv_eye_movement_time2'", TextView.class);
        target.tv_wakeup_time2 = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_time2, "field 'tv_wakeup_time2'", TextView.class);
        target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tv_sleep_time'", TextView.class);
        target.tv_sleep_state = Utils.findRequiredViewAsType(source, R.id.tv_sleep_state, "field 'tv_sleep_state'", TextView.class);
        target.tv_deep_sleep_percent = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_percent, "field 'tv_deep_sleep_percent'", TextView.class);
        target.tv_deep_sleep_state = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_state, "field 'tv_deep_sleep_state'", TextView.class);
        target.tv_light_sleep_percent = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_percent, "field 'tv_light_sleep_percent'", TextView.class);
        target.tv_light_sleep_state = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_state, "field 'tv_light_sleep_state'", TextView.class);
        target.tv_eye_movement_percent = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_percent, "field 'tv_eye_movement_percent'", TextView.class);
        target.tv_eye_movement_state = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_state, "field 'tv_eye_movement_state'", TextView.class);
        target.tv_wakeup_times = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_times, "field 'tv_wakeup_times'", TextView.class);
        target.tv_wakeup_state = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_state, "field 'tv_wakeup_state'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method still
        // reaches the fragment after this binding has dropped it.
        SleepDayFragment target = this.target;
        // A second call finds the field already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be garbage-collected even if the fragment
        // object stays alive, so fragment code must not touch these fields after unbind.
        target.timeClickView = null;
        target.tv_time = null;
        target.tv_sleep_type = null;
        target.tv_cur_sleep_h = null;
        target.tv_cur_sleep_m = null;
        target.sleepTimeSlotDetailView = null;
        target.tv_deep_sleep_time = null;
        target.tv_light_sleep_time = null;
        target.tv_eye_movement_time = null;
        target.tv_wakeup_time = null;
        target.tv_sleep_h_value = null;
        target.tv_sleep_m_value = null;
        target.tv_sleep_score = null;
        target.tv_sleep_analysis = null;
        target.tv_sleep_tip = null;
        target.pieChartView = null;
        target.tv_deep_sleep_time2 = null;
        target.tv_light_sleep_time2 = null;
        target.tv_eye_movement_time2 = null;
        target.tv_wakeup_time2 = null;
        target.tv_sleep_time = null;
        target.tv_sleep_state = null;
        target.tv_deep_sleep_percent = null;
        target.tv_deep_sleep_state = null;
        target.tv_light_sleep_percent = null;
        target.tv_light_sleep_state = null;
        target.tv_eye_movement_percent = null;
        target.tv_eye_movement_state = null;
        target.tv_wakeup_times = null;
        target.tv_wakeup_state = null;
    }
}
