/*
 * Binds the tab layout and title of SportDataActivity and routes clicks on the title, back button
 * and arrow to the activity's onClick. The clickable views are kept in fields so that unbind can
 * remove their listeners as well as null the activity's fields.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.google.android.material.tabs.TabLayout;

public class SportDataActivity_ViewBinding implements Unbinder {
  private SportDataActivity target;

  /**
   * These references are held only so that unbind can detach the click listeners. Only tv_title is
   * also assigned to the activity.
   */
  private View viewTvTitle;
  private View viewIvBack;
  private View viewIvArrow;

  public SportDataActivity_ViewBinding(SportDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportDataActivity_ViewBinding(final SportDataActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    // tv_title is found once and used twice: it is cast into the activity's field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tv_title = null;

    // The listeners are removed as well as the fields nulled, because the views may outlive the
    // activity's reference and would otherwise keep it reachable through these listeners.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
  }
}
