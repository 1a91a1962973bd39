/*
 * Looks up every view HrDayFragment binds, failing fast if an id is missing or of the wrong type.
 * Clicks on the four summary rows go through debouncing listeners to the fragment's onClick. The
 * row views are also kept here, so unbind can detach their listeners after nulling the fragment's
 * fields. A second unbind throws.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.TimeClickView;

/**
 * Wires HrDayFragment's views and summary-row clicks to the layout and undoes both in unbind.
 */
public class HrDayFragment_ViewBinding implements Unbinder {
  private HrDayFragment target;

  /**
   * Held here because unbind clears the fragment's row fields first and still needs these views to
   * remove listeners.
   */
  private View rlHrRangeView;
  private View rlRestingHrView;
  private View rlMaxHrView;
  private View rlMinHrView;

  /**
   * source is the fragment's inflated view; every lookup searches below it.
   */
  public HrDayFragment_ViewBinding(final HrDayFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tv_hr_value'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", HrBarChartView.class);
    target.tv_hr_range_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_range_value, "field 'tv_hr_range_value'", TextView.class);
    target.tv_resting_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_resting_hr_value, "field 'tv_resting_hr_value'", TextView.class);
    target.tv_max_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_max_hr_value, "field 'tv_max_hr_value'", TextView.class);
    target.tv_min_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_min_hr_value, "field 'tv_min_hr_value'", TextView.class);
    // Reused for each row: found once, cast for the field, saved for unbind, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_hr_range, "field 'rl_hr_range' and method 'onClick'");
    target.rl_hr_range = Utils.castView(view, R.id.rl_hr_range, "field 'rl_hr_range'", RelativeLayout.class);
    rlHrRangeView = view;
    // The debounced listener drops a tap arriving before the previous one is handled. It forwards
    // to target.onClick, which branches on the view id, so the four rows share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resting_hr, "field 'rl_resting_hr' and method 'onClick'");
    target.rl_resting_hr = Utils.castView(view, R.id.rl_resting_hr, "field 'rl_resting_hr'", RelativeLayout.class);
    rlRestingHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_max_hr, "field 'rl_max_hr' and method 'onClick'");
    target.rl_max_hr = Utils.castView(view, R.id.rl_max_hr, "field 'rl_max_hr'", RelativeLayout.class);
    rlMaxHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_min_hr, "field 'rl_min_hr' and method 'onClick'");
    target.rl_min_hr = Utils.castView(view, R.id.rl_min_hr, "field 'rl_min_hr'", RelativeLayout.class);
    rlMinHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    HrDayFragment target = this.target;
    // target is nulled before the fields, so a repeat call stops here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_hr_value = null;
    target.tv_time = null;
    target.barChartView = null;
    target.tv_hr_range_value = null;
    target.tv_resting_hr_value = null;
    target.tv_max_hr_value = null;
    target.tv_min_hr_value = null;
    target.rl_hr_range = null;
    target.rl_resting_hr = null;
    target.rl_max_hr = null;
    target.rl_min_hr = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer reach it after unbind.
    rlHrRangeView.setOnClickListener(null);
    rlHrRangeView = null;
    rlRestingHrView.setOnClickListener(null);
    rlRestingHrView = null;
    rlMaxHrView.setOnClickListener(null);
    rlMaxHrView = null;
    rlMinHrView.setOnClickListener(null);
    rlMinHrView = null;
  }
}
