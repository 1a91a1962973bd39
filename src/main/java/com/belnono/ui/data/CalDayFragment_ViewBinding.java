/*
 * Binds the fifteen CalDayFragment view fields to views found by id under the given root and
 * clears them on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or of another class, so the layout must hold all fifteen ids with
 * matching types. unbind works once: it drops the target first and throws IllegalStateException on
 * any later call.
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

public class CalDayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that detects a repeated unbind.
   */
  private CalDayFragment target;

  /**
   * The quoted field description passed with each lookup is used in the error message when that
   * view is absent.
   */
  public CalDayFragment_ViewBinding(CalDayFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_total_cal = Utils.findRequiredViewAsType(source, R.id.tv_total_cal, "field 'tv_total_cal'", TextView.class);
    target.scaleProgressView = Utils.findRequiredViewAsType(source, R.id.scaleProgressView, "field 'scaleProgressView'", ScaleProgressView.class);
    target.tv_walk_cal = Utils.findRequiredViewAsType(source, R.id.tv_walk_cal, "field 'tv_walk_cal'", TextView.class);
    target.tv_run_cal = Utils.findRequiredViewAsType(source, R.id.tv_run_cal, "field 'tv_run_cal'", TextView.class);
    target.tv_cycling_cal = Utils.findRequiredViewAsType(source, R.id.tv_cycling_cal, "field 'tv_cycling_cal'", TextView.class);
    target.tv_swim_cal = Utils.findRequiredViewAsType(source, R.id.tv_swim_cal, "field 'tv_swim_cal'", TextView.class);
    target.tv_other_cal = Utils.findRequiredViewAsType(source, R.id.tv_other_cal, "field 'tv_other_cal'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
    target.tv_kcal2 = Utils.findRequiredViewAsType(source, R.id.tv_kcal2, "field 'tv_kcal2'", TextView.class);
    target.ll_swimming = Utils.findRequiredViewAsType(source, R.id.ll_swimming, "field 'll_swimming'", LinearLayout.class);
    target.ll_sport_view = Utils.findRequiredViewAsType(source, R.id.ll_sport_view, "field 'll_sport_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails at the check above instead of
    // repeating.
    this.target = null;

    // Nulling every field lets the fragment drop its view references once its view is gone; code
    // touching them afterwards sees null.
    target.timeClickView = null;
    target.tv_time = null;
    target.barChartView = null;
    target.tv_cal = null;
    target.tv_total_cal = null;
    target.scaleProgressView = null;
    target.tv_walk_cal = null;
    target.tv_run_cal = null;
    target.tv_cycling_cal = null;
    target.tv_swim_cal = null;
    target.tv_other_cal = null;
    target.tv_kcal = null;
    target.tv_kcal2 = null;
    target.ll_swimming = null;
    target.ll_sport_view = null;
  }
}
