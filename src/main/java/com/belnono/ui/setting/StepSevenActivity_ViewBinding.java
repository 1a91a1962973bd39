/*
 * Connects StepSevenActivity's views when it is constructed and undoes this once in unbind. The
 * step wheel and the sleep-time text are found by id and written into the activity's fields. The
 * back, add, sub and next views each get a debouncing listener, and all four call the activity's
 * single onClick method.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.contrarywind.view.WheelView;

/**
 * Keeps the four clickable views only so that unbind can detach their listeners. The two bound
 * fields are cleared on the activity itself.
 */
public class StepSevenActivity_ViewBinding implements Unbinder {
  private StepSevenActivity target;

  private View ivBackView;

  private View tvAddView;

  private View tvSubView;

  private View tvNextView;

  /**
   * The window's decor view is the search root, so the layout must be set before this runs.
   */
  public StepSevenActivity_ViewBinding(StepSevenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepSevenActivity_ViewBinding(final StepSevenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or has another view type, and the
    // message names the field.
    target.wv_step = Utils.findRequiredViewAsType(source, R.id.wv_step, "field 'wv_step'", WheelView.class);
    target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tv_sleep_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // add and sub share the same onClick target as back and next.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    StepSevenActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_step = null;
    target.tv_sleep_time = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
