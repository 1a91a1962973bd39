/*
 * Wires the pairing activity's layout views into its bound fields and routes clicks on the
 * start-pair button to the activity's onClick through a debouncing listener. The constructor looks
 * up each view by id and fails when a view is missing or has the wrong type. Unbind later clears
 * those fields and detaches the listener.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.avi.LineColorChangeIndicator;
import com.belnono.widget.layout.CommonTopBar;

public class StartPairDeviceActivity_ViewBinding implements Unbinder {
  private StartPairDeviceActivity target;

  private View startPairView;

  @UiThread
  public StartPairDeviceActivity_ViewBinding(StartPairDeviceActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPairDeviceActivity_ViewBinding(final StartPairDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_device_logo = Utils.findRequiredViewAsType(source, R.id.iv_device_logo, "field 'iv_device_logo'", ImageView.class);
    target.tv_pair_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_pair_tip_1, "field 'tv_pair_tip_1'", TextView.class);
    target.rl_pair = Utils.findRequiredViewAsType(source, R.id.rl_pair, "field 'rl_pair'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LineColorChangeIndicator.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_pair_status = Utils.findRequiredViewAsType(source, R.id.tv_pair_status, "field 'tv_pair_status'", TextView.class);
    target.tv_pair_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_pair_tip_2, "field 'tv_pair_tip_2'", TextView.class);
    // The start-pair view is looked up once and used for both the field and the click listener. It
    // is saved in startPairView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_pair, "field 'tv_start_pair' and method 'onClick'");
    target.tv_start_pair = Utils.castView(view, R.id.tv_start_pair, "field 'tv_start_pair'", TextView.class);
    startPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPairDeviceActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_device_logo = null;
    target.tv_pair_tip_1 = null;
    target.rl_pair = null;
    target.indicator = null;
    target.iv_status = null;
    target.tv_pair_status = null;
    target.tv_pair_tip_2 = null;
    target.tv_start_pair = null;

    startPairView.setOnClickListener(null);
    startPairView = null;
  }
}
