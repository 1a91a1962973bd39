/*
 * ButterKnife binder for the week fragment: the constructor looks up each required view by id and
 * stores it in the matching fragment field, and it wires the edit icon's clicks to the fragment's
 * onClick. unbind clears those fields and detaches the click listener so neither side keeps the
 * other alive.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class MindfulWeekFragment_ViewBinding implements Unbinder {
  private MindfulWeekFragment target;
  /**
   * Kept only so unbind can remove the click listener it set; the fragment has no field for this
   * view.
   */
  private View ivEditView;

  public MindfulWeekFragment_ViewBinding(MindfulWeekFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.barChartViewRed = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewRed'", SleepBarChartView2.class);
    target.tv_mindful_percent = Utils.findRequiredViewAsType(source, R.id.tv_mindful_percent, "field 'tv_mindful_percent'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.progressViewRed = Utils.findRequiredViewAsType(source, R.id.progressViewRed, "field 'progressViewRed'", HorizontalProgressView.class);
    // No field takes this view; the description names the onClick method in the error thrown if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    ivEditView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, then forwards each accepted click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MindfulWeekFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_value = null;
    target.barChartView = null;
    target.barChartViewRed = null;
    target.tv_mindful_percent = null;
    target.progressView = null;
    target.progressViewRed = null;

    // Removes the listener because it captures the fragment and would keep it reachable through
    // the view.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
