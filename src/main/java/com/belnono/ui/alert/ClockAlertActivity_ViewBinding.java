/*
 * Binds the clock alert screen's top bar, swipe list and empty-state text by id into
 * ClockAlertActivity fields, with no click listeners, and clears them in unbind.
 */
package com.belnono.ui.alert;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class ClockAlertActivity_ViewBinding implements Unbinder {
  private ClockAlertActivity target;

  public ClockAlertActivity_ViewBinding(ClockAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or if the view found has a different
   * class.
   */
  public ClockAlertActivity_ViewBinding(ClockAlertActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.lv_clock = Utils.findRequiredViewAsType(source, R.id.lv_clock, "field 'lv_clock'", SwipeMenuListView.class);
    target.tv_null_clock = Utils.findRequiredViewAsType(source, R.id.tv_null_clock, "field 'tv_null_clock'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockAlertActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.lv_clock = null;
    target.tv_null_clock = null;
  }
}
