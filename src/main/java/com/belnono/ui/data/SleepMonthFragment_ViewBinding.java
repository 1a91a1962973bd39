/*
 * Connects the views of a sleep-month screen layout to the matching fields of SleepMonthFragment
 * and later releases them. The constructor takes the inflated root, looks up thirty ids beneath it
 * and assigns each typed view straight onto the fragment's fields; unbind reverses this by nulling
 * the same fields. The constructor must come first, and unbind may run only once, because the
 * stored target is the only state and the first call clears it.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.PieChartView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

/**
 * Holds one SleepMonthFragment between construction and unbind, so the owner can drop all its view
 * references with a single Unbinder call.
 */
public class SleepMonthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null afterwards marks the bindings as released and
   * makes a second unbind fail.
   */
  private SleepMonthFragment target;

  /**
   * Must run after the layout holding all these ids has been inflated into source, since every
   * lookup is required and a missing id or wrong view class stops binding with an exception naming
   * the field.
   */
  public SleepMonthFragment_ViewBinding(SleepMonthFragment target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source by id and casts the result to the given class;
    // the quoted text only appears in the error message when the view is absent.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cur_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_cur_sleep_h, "field 'tv_cur_sleep_h'", TextView.class);
    target.tv_cur_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_cur_sleep_m, "field 'tv_cur_sleep_m'", TextView.class);
    // The bar chart and the pie chart below are custom widget classes rather than TextView, so the
    // layout must declare those exact types at these ids.
    target.sleepBarChartView = Utils.findRequiredViewAsType(source, R.id.sleepBarChartView, "field 'sleepBarChartView'", SleepBarChartView2.class);
    target.tv_deep_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
    target.tv_light_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
    target.tv_eye_movement_time = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_time, "field 'tv_eye_movement_time'", TextView.class);
    target.tv_wakeup_time = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_time, "field 'tv_wakeup_time'", TextView.class);
    target.tv_sleep_score = Utils.findRequiredViewAsType(source, R.id.tv_sleep_score, "field 'tv_sleep_score'", TextView.class);
    target.tv_sleep_tip = Utils.findRequiredViewAsType(source, R.id.tv_sleep_tip, "field 'tv_sleep_tip'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
    // These numbered time fields are separate views from the unnumbered ones above, and both sets
    // must exist in the layout.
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
    target.tv_deep_sleep_name = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_name, "field 'tv_deep_sleep_name'", TextView.class);
    target.tv_light_sleep_name = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_name, "field 'tv_light_sleep_name'", TextView.class);
    target.tv_eye_movement_name = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_name, "field 'tv_eye_movement_name'", TextView.class);
    target.tv_wakeup_name = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_name, "field 'tv_wakeup_name'", TextView.class);
  }

  /**
   * Copies the target to a local, clears the field, then nulls every view field set in the
   * constructor so the fragment no longer holds views from a destroyed layout.
   */
  @Override
  public void unbind() {
    SleepMonthFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields match the thirty assigned in the constructor one for one; a field added
    // there must also be cleared here.
    target.timeClickView = null;
    target.tv_time = null;
    target.tv_cur_sleep_h = null;
    target.tv_cur_sleep_m = null;
    target.sleepBarChartView = null;
    target.tv_deep_sleep_time = null;
    target.tv_light_sleep_time = null;
    target.tv_eye_movement_time = null;
    target.tv_wakeup_time = null;
    target.tv_sleep_score = null;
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
    target.tv_deep_sleep_name = null;
    target.tv_light_sleep_name = null;
    target.tv_eye_movement_name = null;
    target.tv_wakeup_name = null;
  }
}
