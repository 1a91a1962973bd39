/*
 * Connects UphandScreenSettingActivity to its view tree and later disconnects it. The constructor
 * looks up the top bar, the switch icon and both time rows and stores them in the activity's
 * fields. Taps on the two time rows and the switch row are sent to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners and may be called only once.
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

public class UphandScreenSettingActivity_ViewBinding implements Unbinder {
  private UphandScreenSettingActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewOpenUphandScreenLight;

  public UphandScreenSettingActivity_ViewBinding(UphandScreenSettingActivity target) {
    // Binds against the window's decor view, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public UphandScreenSettingActivity_ViewBinding(final UphandScreenSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    // The row view is kept so unbind can detach its listener.
    viewStartTime = view;
    // Debouncing listeners drop taps that arrive too close together, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The switch row gets only a click listener; no activity field is bound to it.
    view = Utils.findRequiredView(source, R.id.rl_open_uphand_screen_light, "method 'onClick'");
    viewOpenUphandScreenLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UphandScreenSettingActivity target = this.target;
    // A second unbind fails here instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_switch = null;
    target.ir_start_time = null;
    target.ir_end_time = null;

    // Removing the listeners stops the stored views from calling back into the released activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewOpenUphandScreenLight.setOnClickListener(null);
    viewOpenUphandScreenLight = null;
  }
}
