/*
 * Connects nine views of the older month sleep layout to the @BindView fields of
 * SleepMonthOldFragment and clears them on unbind. The constructor requires every id to exist with
 * the stated class, and unbind may be called only once, since it nulls the stored target and
 * throws if it is already null.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.BarChartView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

public class SleepMonthOldFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SleepMonthOldFragment target;

  public SleepMonthOldFragment_ViewBinding(SleepMonthOldFragment target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not matter; a missing view fails with the
    // quoted field name.
    target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeLineView, "field 'timeLineView'", TimeLineView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_sleep_h, "field 'tv_sleep_h'", TextViewFont.class);
    target.tv_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_sleep_m, "field 'tv_sleep_m'", TextViewFont.class);
    target.tv_completed_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_completed_count'", TextViewFont.class);
    target.tv_deep_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_h, "field 'tv_deep_sleep_h'", TextViewFont.class);
    target.tv_deep_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_m, "field 'tv_deep_sleep_m'", TextViewFont.class);
    target.tv_light_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_h, "field 'tv_light_sleep_h'", TextViewFont.class);
    target.tv_light_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_m, "field 'tv_light_sleep_m'", TextViewFont.class);
  }

  @Override
  public void unbind() {
    SleepMonthOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set, so the fragment keeps no views after its
    // layout is gone.
    target.timeLineView = null;
    target.barChartView = null;
    target.tv_sleep_h = null;
    target.tv_sleep_m = null;
    target.tv_completed_count = null;
    target.tv_deep_sleep_h = null;
    target.tv_deep_sleep_m = null;
    target.tv_light_sleep_h = null;
    target.tv_light_sleep_m = null;
  }
}
