/*
 * Wires the fragment's annotated view fields to views in its layout in the ButterKnife style. The
 * constructor looks up each required view by id in the given root view, checks its type and
 * assigns it to the matching field. unbind sets all those fields back to null and can run only
 * once per binding.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DrinkMonthFragment_ViewBinding implements Unbinder {
  private DrinkMonthFragment target;

  @UiThread
  public DrinkMonthFragment_ViewBinding(DrinkMonthFragment target, View source) {
    this.target = target;

    // The field-name string is used only in the error that ButterKnife raises when the id is
    // missing or the view has a different type.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_drink_value = Utils.findRequiredViewAsType(source, R.id.tv_drink_value, "field 'tv_drink_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.barChartViewRed = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewRed'", SleepBarChartView2.class);
    target.tv_total_drink = Utils.findRequiredViewAsType(source, R.id.tv_total_drink, "field 'tv_total_drink'", TextView.class);
    target.tv_avg_drink = Utils.findRequiredViewAsType(source, R.id.tv_avg_drink, "field 'tv_avg_drink'", TextView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkMonthFragment target = this.target;
    // Detects a second unbind, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so this binding no longer holds on to the
    // fragment.
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_drink_value = null;
    target.barChartView = null;
    target.barChartViewRed = null;
    target.tv_total_drink = null;
    target.tv_avg_drink = null;
    target.swipeRecyclerView = null;
  }
}
