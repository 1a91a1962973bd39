/*
 * Connects BtYearFragment's seven view fields to the inflated layout: the constructor looks each
 * view up by id and type in source, and unbind sets all seven back to null. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.TimeClickView;

public class BtYearFragment_ViewBinding implements Unbinder {
  private BtYearFragment target;

  public BtYearFragment_ViewBinding(BtYearFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_bt_value = Utils.findRequiredViewAsType(source, R.id.tv_bt_value, "field 'tv_bt_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", HrBarChartView.class);
    target.tv_max_bt = Utils.findRequiredViewAsType(source, R.id.tv_max_bt, "field 'tv_max_bt'", TextView.class);
    target.tv_min_bt = Utils.findRequiredViewAsType(source, R.id.tv_min_bt, "field 'tv_min_bt'", TextView.class);
    target.tv_avg_bt = Utils.findRequiredViewAsType(source, R.id.tv_avg_bt, "field 'tv_avg_bt'", TextView.class);
  }

  @Override
  public void unbind() {
    BtYearFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_bt_value = null;
    target.barChartView = null;
    target.tv_max_bt = null;
    target.tv_min_bt = null;
    target.tv_avg_bt = null;
  }
}
