/*
 * Connects the views of a WakeOnTouchSettingActivity to its fields and click handler, and later
 * releases them. The constructor looks up each view by id in the given root and fills the
 * activity's typed fields. Clicks on the start-time row, the end-time row and the wake-on-touch
 * row all go to the activity's single onClick, which tells them apart by view id. The click views
 * are kept here so unbind can detach their listeners; unbind must run after construction, and only
 * once.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class WakeOnTouchSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private WakeOnTouchSettingActivity target;

  private View irStartTimeView;

  private View irEndTimeView;

  private View rlWakeOnTouchView;

  public WakeOnTouchSettingActivity_ViewBinding(WakeOnTouchSettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WakeOnTouchSettingActivity_ViewBinding(final WakeOnTouchSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    irStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    irEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is wired for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_wake_on_touch, "method 'onClick'");
    rlWakeOnTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WakeOnTouchSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_switch = null;
    target.ir_start_time = null;
    target.ir_end_time = null;

    irStartTimeView.setOnClickListener(null);
    irStartTimeView = null;
    irEndTimeView.setOnClickListener(null);
    irEndTimeView = null;
    rlWakeOnTouchView.setOnClickListener(null);
    rlWakeOnTouchView = null;
  }
}
