/*
 * Binds SportModeSettingActivity's top bar and two RecyclerViews to their views by ID, and clears
 * those fields on unbind.
 */
package com.belnono.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class SportModeSettingActivity_ViewBinding implements Unbinder {
  private SportModeSettingActivity target;

  public SportModeSettingActivity_ViewBinding(SportModeSettingActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SportModeSettingActivity_ViewBinding(SportModeSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or a view of the wrong type fails here.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recy_show = Utils.findRequiredViewAsType(source, R.id.recy_show, "field 'recy_show'", RecyclerView.class);
    target.recy_hide = Utils.findRequiredViewAsType(source, R.id.recy_hide, "field 'recy_hide'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportModeSettingActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recy_show = null;
    target.recy_hide = null;
  }
}
