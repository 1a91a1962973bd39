/*
 * Binds GuiderActivity's views with ButterKnife. The constructor finds the banner and tv_next in
 * the given root, throwing if either is missing, and sends debounced clicks on tv_next to onClick.
 * unbind clears the field and the listener and may run only once.
 */
package com.belnono.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belnono.R;

/** @noinspection ALL*/
public class GuiderActivity_ViewBinding implements Unbinder {
  private GuiderActivity target;

  private View tvNextView;

  public GuiderActivity_ViewBinding(GuiderActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GuiderActivity_ViewBinding(final GuiderActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuiderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
