/*
 * Connects StepFiveActivity's views when it is constructed and releases them in unbind. The two
 * wheels are found by id and stored in the activity's fields. The back and next views get
 * listeners that forward clicks to the activity's onClick.
 */
package com.belnono.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

import com.contrarywind.view.WheelView;

/**
 * Butter Knife binding for StepFiveActivity: the height and weight wheels, and the back and next
 * buttons routed to onClick.
 */
public class StepFiveActivity_ViewBinding implements Unbinder {
  private StepFiveActivity target;

  private View ivBackView;

  private View tvNextView;

  /**
   * Searches the whole window, so the activity's layout must already be set.
   */
  public StepFiveActivity_ViewBinding(StepFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepFiveActivity_ViewBinding(final StepFiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view is not a WheelView; the message
    // names the field.
    target.wv_height = Utils.findRequiredViewAsType(source, R.id.wv_height, "field 'wv_height'", WheelView.class);
    target.wv_weight = Utils.findRequiredViewAsType(source, R.id.wv_weight, "field 'wv_weight'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps, so each tap calls onClick at most once.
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
    StepFiveActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_height = null;
    target.wv_weight = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
