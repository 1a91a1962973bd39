/*
 * Finds each view in the source tree and stores both the activity field and, for clickable rows,
 * the view itself. unbind later clears them all in one pass and may run only once.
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

/**
 * Binds the activity's view fields and routes clicks on the switch row, the two time rows and the
 * repeat row to onClick.
 */
public class SedentaryAlertActivity_ViewBinding implements Unbinder {
  private SedentaryAlertActivity target;

  /**
   * Kept only so unbind can remove the listener; this row has no field in the activity.
   */
  private View rlOpenSedentaryView;

  private View irStartTimeView;

  private View irEndTimeView;

  private View irRepeatView;

  public SedentaryAlertActivity_ViewBinding(SedentaryAlertActivity target) {
    // With no source given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SedentaryAlertActivity_ViewBinding(final SedentaryAlertActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or of another
    // type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_sedentary = Utils.findRequiredViewAsType(source, R.id.iv_sedentary, "field 'iv_sedentary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    irStartTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker or the repeat screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    irEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_repeat, "field 'ir_repeat' and method 'onClick'");
    target.ir_repeat = Utils.castView(view, R.id.ir_repeat, "field 'ir_repeat'", ItemRelativeLayout.class);
    irRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click; the description names no field because none is bound.
    view = Utils.findRequiredView(source, R.id.rl_open_sedentary, "method 'onClick'");
    rlOpenSedentaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SedentaryAlertActivity target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity
    // once the screen is gone.
    target.commonTopBar = null;
    target.iv_sedentary = null;
    target.ir_start_time = null;
    target.ir_end_time = null;
    target.ir_repeat = null;

    rlOpenSedentaryView.setOnClickListener(null);
    rlOpenSedentaryView = null;
    irStartTimeView.setOnClickListener(null);
    irStartTimeView = null;
    irEndTimeView.setOnClickListener(null);
    irEndTimeView = null;
    irRepeatView.setOnClickListener(null);
    irRepeatView = null;
  }
}
