/*
 * Wires DisturbanceModeActivity to its views in the Butter Knife style. The constructor binds four
 * required views to the activity's fields. Three clickable views get debounced listeners that all
 * forward to the activity's single onClick, which switches on the view id. Two of these, the time
 * rows, are both fields and click targets, so each is looked up once and used for both. unbind may
 * run once; it clears the fields and detaches every listener it attached.
 */
package com.belnono.ui.alert;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class DisturbanceModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DisturbanceModeActivity target;

  /**
   * Holds the start-time row so unbind can detach its listener.
   */
  private View view2131296686;

  /**
   * Holds the end-time row for the same reason.
   */
  private View view2131296629;

  /**
   * Holds the switch row, which is bound only for clicks and has no field.
   */
  private View view2131297171;

  public DisturbanceModeActivity_ViewBinding(DisturbanceModeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DisturbanceModeActivity_ViewBinding(final DisturbanceModeActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_disturbance = Utils.findRequiredViewAsType(source, R.id.iv_disturbance, "field 'iv_disturbance'", ImageView.class);
    // One lookup serves both the field, through castView with a type check, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    view2131296686 = view;
    // The debouncing listener ignores a rapid repeat tap, which would otherwise open the picker or
    // flip the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch row only needs a click listener, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.rl_open_disturbance, "method 'onClick'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisturbanceModeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_disturbance = null;
    target.ir_start_time = null;
    target.ir_end_time = null;

    // Detaching listeners drops the anonymous classes' reference to the activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
  }
}
