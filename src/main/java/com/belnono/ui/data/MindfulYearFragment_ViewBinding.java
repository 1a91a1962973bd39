package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

/**
 * Connects the fragment's view fields to the views in the inflated layout and clears them again on
 * unbind.
 */
public class MindfulYearFragment_ViewBinding implements Unbinder {
  private MindfulYearFragment target;

  /**
   * Each lookup finds the view by id and checks its type. A missing id or wrong type throws,
   * naming the field in the message.
   */
  public MindfulYearFragment_ViewBinding(MindfulYearFragment target, View source) {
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
    MindfulYearFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code using them after unbind will hit
    // null.
    target.timeClickView = null;
    target.tv_time = null;
    target.tv_value = null;
    target.barChartView = null;
    target.barChartViewRed = null;
    target.tv_total_time = null;
    target.tv_dialy_time = null;
  }
}
