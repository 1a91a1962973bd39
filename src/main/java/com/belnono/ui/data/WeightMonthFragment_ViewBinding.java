/*
 * Connects WeightMonthFragment's annotated view fields and its click handler to the views of an
 * inflated layout, and undoes this on unbind. The constructor looks up each view by id in source
 * and assigns it to the matching field of target. It then wraps iv_edit in a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears every field, removes
 * that listener and drops the target reference, so a second call throws IllegalStateException.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.BpLineChartView;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WeightMonthFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how unbind detects a repeated call.
   */
  private WeightMonthFragment target;

  /**
   * Holds the iv_edit view so unbind can remove its listener.
   */
  private View view7f090207;

  public WeightMonthFragment_ViewBinding(final WeightMonthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent from
    // source.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", BpLineChartView.class);
    target.tv_start_weight = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'tv_start_weight'", TextView.class);
    target.tv_weight_state = Utils.findRequiredViewAsType(source, R.id.tv_weight_state, "field 'tv_weight_state'", TextView.class);
    target.tv_weight_diff = Utils.findRequiredViewAsType(source, R.id.tv_weight_diff, "field 'tv_weight_diff'", TextView.class);
    target.tv_weight_target = Utils.findRequiredViewAsType(source, R.id.tv_weight_target, "field 'tv_weight_target'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.tv_weight_record = Utils.findRequiredViewAsType(source, R.id.tv_weight_record, "field 'tv_weight_record'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tv_unit2'", TextView.class);
    target.tv_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tv_unit3'", TextView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    view7f090207 = view;
    // The debouncing listener drops rapid repeated taps, so one burst does not open the
    // target-setting screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_weight_value = null;
    target.lineChartView = null;
    target.tv_start_weight = null;
    target.tv_weight_state = null;
    target.tv_weight_diff = null;
    target.tv_weight_target = null;
    target.progressView = null;
    target.tv_weight_record = null;
    target.tv_unit = null;
    target.tv_unit2 = null;
    target.tv_unit3 = null;
    target.swipeRecyclerView = null;

    // Removing the listener stops iv_edit from keeping a reference to the fragment through the
    // anonymous class.
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
