/*
 * ButterKnife binder for the month fragment: the constructor looks up each required view by id in
 * the inflated layout and stores it in the matching fragment field, and unbind clears those fields
 * so the fragment stops holding the views.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class MindfulMonthFragment_ViewBinding implements Unbinder {
  private MindfulMonthFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted field name
   * appears in that error.
   */
  public MindfulMonthFragment_ViewBinding(MindfulMonthFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.barChartViewRed = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewRed'", SleepBarChartView2.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_dialy_time = Utils.findRequiredViewAsType(source, R.id.tv_dialy_time, "field 'tv_dialy_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MindfulMonthFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_value = null;
    target.barChartView = null;
    target.barChartViewRed = null;
    target.tv_total_time = null;
    target.tv_dialy_time = null;
  }
}
