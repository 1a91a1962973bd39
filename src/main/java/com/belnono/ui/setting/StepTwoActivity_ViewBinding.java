/*
 * Connects StepTwoActivity's sex group and three date wheels to the activity's fields. It also
 * forwards clicks on the back and next views to the activity's onClick. unbind undoes all of this,
 * and it can run only once.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

import com.contrarywind.view.WheelView;

/**
 * Butter Knife binding for StepTwoActivity: the sex group, the three birthday wheels, and the back
 * and next buttons routed to onClick.
 */
public class StepTwoActivity_ViewBinding implements Unbinder {
  private StepTwoActivity target;

  private View ivBackView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the root, so the layout must be set first.
   */
  public StepTwoActivity_ViewBinding(StepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepTwoActivity_ViewBinding(final StepTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.wv_year = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wv_year'", WheelView.class);
    target.wv_month = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wv_month'", WheelView.class);
    target.wv_day = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wv_day'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps instead of passing each one to onClick.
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
    StepTwoActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds the views after unbinding.
    target.rg_sex = null;
    target.wv_year = null;
    target.wv_month = null;
    target.wv_day = null;

    // Listeners are removed so the views stop calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
