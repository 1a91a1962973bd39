/*
 * Wires AboutActivity to its layout. The constructor finds the top bar, version text and about
 * block by id and stores them in the activity's fields. It gives both policy entries a debounced
 * click listener that forwards to onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296701;

  private View view2131296666;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so it finds the views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ir_user_agreement, "method 'onClick'");
    view2131296701 = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_privacy_policy, "method 'onClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_version = null;
    target.ll_about = null;

    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
