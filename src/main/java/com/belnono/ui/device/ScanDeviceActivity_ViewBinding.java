/*
 * Binds ScanDeviceActivity's view fields to views looked up by id under one root view. Clicks on
 * the iv_phone view go to the activity's onClick through a debouncing listener. The constructors
 * fill the fields and attach that listener. unbind clears the fields, detaches the listener and
 * may run only once.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.avi.LineColorChangeIndicator;
import com.belnono.widget.layout.CommonTopBar;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ScanDeviceActivity target;

  /**
   * Keeps the clicked view so that unbind can remove the listener from that same view.
   */
  private View view2131297047;

  @UiThread
  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    // Uses the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing under the root or the view is
    // not of the given class.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LineColorChangeIndicator.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_search_device = Utils.findRequiredViewAsType(source, R.id.tv_search_device, "field 'tv_search_device'", TextView.class);
    // iv_phone gets no field of its own, so view2131297047 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.indicator = null;
    target.iv_status = null;
    target.recyclerView = null;
    target.tv_search_device = null;

    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
