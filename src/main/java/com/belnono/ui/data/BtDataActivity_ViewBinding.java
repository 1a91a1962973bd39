/*
 * Finds BtDataActivity's top bar and tab layout in the given view tree and stores them on the
 * activity. unbind nulls both fields and may run only once.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class BtDataActivity_ViewBinding implements Unbinder {
  private BtDataActivity target;

  public BtDataActivity_ViewBinding(BtDataActivity target) {
    // The decor view is the window's root, so this constructor works only after setContentView, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BtDataActivity_ViewBinding(BtDataActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BtDataActivity target = this.target;
    // Once cleared, target stays null, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tabLayout = null;
  }
}
