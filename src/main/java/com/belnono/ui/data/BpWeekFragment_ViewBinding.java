/*
 * Binds BpWeekFragment's fields to views in the inflated layout and sends clicks on four rows to
 * the fragment's onClick; unbind undoes both. The constructor looks up each required view by id
 * through Utils, which fails at once if an id is missing or the view has the wrong type. The four
 * row views are also kept in this binding so that unbind can still remove their listeners after
 * the fragment's fields are cleared. unbind may run only once: it clears target first, and a
 * second call throws.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.BpBarChartView;
import com.belnono.widget.view.TimeClickView;

/**
 * Wires BpWeekFragment's views and row clicks to the layout and undoes both in unbind.
 */
public class BpWeekFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private BpWeekFragment target;

  /**
   * Kept here because unbind nulls the fragment's row fields before it detaches the listeners.
   */
  private View rlBpRangeView;
  private View rlDialyBpView;
  private View rlMaxBpView;
  private View rlMinBpView;

  public BpWeekFragment_ViewBinding(final BpWeekFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sys_range = Utils.findRequiredViewAsType(source, R.id.tv_sys_range, "field 'tv_sys_range'", TextView.class);
    target.tv_dias_range = Utils.findRequiredViewAsType(source, R.id.tv_dias_range, "field 'tv_dias_range'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BpBarChartView.class);
    View view;
    // The message names both the field and onClick, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.rl_bp_range, "field 'rl_bp_range' and method 'onClick'");
    target.rl_bp_range = Utils.castView(view, R.id.rl_bp_range, "field 'rl_bp_range'", RelativeLayout.class);
    rlBpRangeView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All four rows share one onClick; the fragment tells them apart by the view passed in.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialy_bp, "field 'rl_dialy_bp' and method 'onClick'");
    target.rl_dialy_bp = Utils.castView(view, R.id.rl_dialy_bp, "field 'rl_dialy_bp'", RelativeLayout.class);
    rlDialyBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_max_bp, "field 'rl_max_bp' and method 'onClick'");
    target.rl_max_bp = Utils.castView(view, R.id.rl_max_bp, "field 'rl_max_bp'", RelativeLayout.class);
    rlMaxBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_min_bp, "field 'rl_min_bp' and method 'onClick'");
    target.rl_min_bp = Utils.castView(view, R.id.rl_min_bp, "field 'rl_min_bp'", RelativeLayout.class);
    rlMinBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_bp_range_value = Utils.findRequiredViewAsType(source, R.id.tv_bp_range_value, "field 'tv_bp_range_value'", TextView.class);
    target.tv_dialy_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_dialy_bp_value, "field 'tv_dialy_bp_value'", TextView.class);
    target.tv_max_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bp_value, "field 'tv_max_bp_value'", TextView.class);
    target.tv_min_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bp_value, "field 'tv_min_bp_value'", TextView.class);
  }

  @Override
  public void unbind() {
    BpWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that throws part way still leaves the binding marked as
    // used.
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_sys_range = null;
    target.tv_dias_range = null;
    target.barChartView = null;
    target.rl_bp_range = null;
    target.rl_dialy_bp = null;
    target.rl_max_bp = null;
    target.rl_min_bp = null;
    target.tv_bp_range_value = null;
    target.tv_dialy_bp_value = null;
    target.tv_max_bp_value = null;
    target.tv_min_bp_value = null;

    // Removing the listeners drops the rows' references to the fragment through the anonymous
    // listeners.
    rlBpRangeView.setOnClickListener(null);
    rlBpRangeView = null;
    rlDialyBpView.setOnClickListener(null);
    rlDialyBpView = null;
    rlMaxBpView.setOnClickListener(null);
    rlMaxBpView = null;
    rlMinBpView.setOnClickListener(null);
    rlMinBpView = null;
  }
}
