/*
 * Stores UseHelpOneActivity's top bar and problem RecyclerView from the given source view, and
 * nulls both on unbind. The one-argument constructor searches the window's decor view.
 */
package com.belnono.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

/**
 * Butter Knife binding for UseHelpOneActivity: the top bar and the problem list.
 */
public class UseHelpOneActivity_ViewBinding implements Unbinder {
  private UseHelpOneActivity target;

  public UseHelpOneActivity_ViewBinding(UseHelpOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseHelpOneActivity_ViewBinding(final UseHelpOneActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The recy id must name a RecyclerView in the layout, or this lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseHelpOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;
  }
}
