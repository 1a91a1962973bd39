/*
 * Finds the top bar and the guide text view in the given source view and stores them in
 * UseHelpActivity's fields. unbind nulls them and refuses a second call. The one-argument
 * constructor binds against the window's decor view.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

/**
 * Butter Knife binding for UseHelpActivity: the top bar and the guide text.
 */
public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity target;

  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseHelpActivity_ViewBinding(final UseHelpActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    UseHelpActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_content = null;
  }
}
