/*
 * Wires a WomanHealthSettingActivity's top bar and its three setting rows (the alert switch, the
 * period length and the cycle length), and removes that wiring on unbind. Each row is stored in
 * the activity's field and also given a debounced click listener that calls the activity's
 * onClick, where the rows are told apart by id. The single-argument constructor resolves ids
 * against the window's decor view, so the layout must be inflated by then.
 */
package com.belnono.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class WomanHealthSettingActivity_ViewBinding implements Unbinder {
  private WomanHealthSettingActivity target;

  /**
   * This is the same view as the activity's row field, kept separately so unbind can detach its
   * listener after clearing that field.
   */
  private View irWomanHealthAlertView;

  private View irPeriodTimeView;

  private View irCycleTimeView;

  public WomanHealthSettingActivity_ViewBinding(WomanHealthSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WomanHealthSettingActivity_ViewBinding(final WomanHealthSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // findRequiredView followed by castView is used where one view is both a field and a click
    // target; the description string names both so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.ir_woman_health_alert, "field 'ir_woman_health_alert' and method 'onClick'");
    target.ir_woman_health_alert = Utils.castView(view, R.id.ir_woman_health_alert, "field 'ir_woman_health_alert'", ItemRelativeLayout.class);
    irWomanHealthAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_period_time, "field 'ir_period_time' and method 'onClick'");
    target.ir_period_time = Utils.castView(view, R.id.ir_period_time, "field 'ir_period_time'", ItemRelativeLayout.class);
    irPeriodTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_cycle_time, "field 'ir_cycle_time' and method 'onClick'");
    target.ir_cycle_time = Utils.castView(view, R.id.ir_cycle_time, "field 'ir_cycle_time'", ItemRelativeLayout.class);
    irCycleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WomanHealthSettingActivity target = this.target;
    // A second unbind call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_woman_health_alert = null;
    target.ir_period_time = null;
    target.ir_cycle_time = null;

    irWomanHealthAlertView.setOnClickListener(null);
    irWomanHealthAlertView = null;
    irPeriodTimeView.setOnClickListener(null);
    irPeriodTimeView = null;
    irCycleTimeView.setOnClickListener(null);
    irCycleTimeView = null;
  }
}
