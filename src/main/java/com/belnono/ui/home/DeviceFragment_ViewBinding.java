/*
 * Links DeviceFragment's annotated fields and its onClick method to views in the inflated layout,
 * and undoes that link when unbinding. Each lookup fails if the required view is missing.
 */
package com.belnono.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View llAddDeviceView;

  private View tvAddDevice2View;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // The add panel is both a bound field and a click target; its debounced listener calls the
    // fragment's onClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_add_device, "field 'll_add_device' and method 'onClick'");
    target.ll_add_device = Utils.castView(view, R.id.ll_add_device, "field 'll_add_device'", LinearLayout.class);
    llAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_device_list = Utils.findRequiredViewAsType(source, R.id.ll_device_list, "field 'll_device_list'", LinearLayout.class);
    target.lv_device = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lv_device'", SwipeMenuListView.class);
    // The second add button has no field; only its click is routed to onClick, so its view is kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_device2, "method 'onClick'");
    tvAddDevice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and both click listeners. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_device = null;
    target.ll_device_list = null;
    target.lv_device = null;

    llAddDeviceView.setOnClickListener(null);
    llAddDeviceView = null;
    tvAddDevice2View.setOnClickListener(null);
    tvAddDevice2View = null;
  }
}
