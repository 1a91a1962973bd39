/*
 * Assigns DrinkDataActivity's top bar and tab layout from the layout by id. unbind sets both back
 * to null and throws if called again.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class DrinkDataActivity_ViewBinding implements Unbinder {
  private DrinkDataActivity target;

  public DrinkDataActivity_ViewBinding(DrinkDataActivity target) {
    // The decor view roots the window's whole hierarchy; without a prior setContentView the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DrinkDataActivity_ViewBinding(DrinkDataActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DrinkDataActivity target = this.target;
    // The null check makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tabLayout = null;
  }
}
