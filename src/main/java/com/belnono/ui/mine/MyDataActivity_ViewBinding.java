/*
 * The constructor stores the top bar on the activity, then finds each data row by id and attaches
 * a debouncing listener that passes the clicked row to the activity's onClick. The activity has no
 * fields for the rows, so only this binding holds them. unbind reverses both steps once: it clears
 * the top bar field, then uses the stored rows to remove and forget every listener.
 */
package com.belnono.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

/**
 * Butter Knife binding for MyDataActivity: the top bar, and the ten data rows routed to onClick.
 */
public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * Each row field exists only so unbind can remove that row's listener.
   */
  private View irStepDataView;

  private View irSleepDataView;

  private View irHrDataView;

  private View irBpDataView;

  private View irBoDataView;

  private View irBtDataView;

  private View irSportDataView;

  private View irDrinkDataView;

  private View irWeightDataView;

  private View irMindfulDataView;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    // Reused for every row; each row is copied to its own field before the next lookup overwrites
    // it.
    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The quoted description is used only in the IllegalStateException thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ir_step_data, "method 'onClick'");
    irStepDataView = view;
    // The debouncing listener ignores a click that comes before an earlier click's re-enable step
    // has run, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, whose id the activity's switch uses to pick the screen.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sleep_data, "method 'onClick'");
    irSleepDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_hr_data, "method 'onClick'");
    irHrDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_bp_data, "method 'onClick'");
    irBpDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_bo_data, "method 'onClick'");
    irBoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_bt_data, "method 'onClick'");
    irBtDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sport_data, "method 'onClick'");
    irSportDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_drink_data, "method 'onClick'");
    irDrinkDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weight_data, "method 'onClick'");
    irWeightDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_mindful_data, "method 'onClick'");
    irMindfulDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second call throw before any field is touched.
    this.target = null;

    target.commonTopBar = null;

    // Each anonymous listener captures the activity, so it is removed to keep the activity from
    // staying reachable through a row view.
    irStepDataView.setOnClickListener(null);
    irStepDataView = null;
    irSleepDataView.setOnClickListener(null);
    irSleepDataView = null;
    irHrDataView.setOnClickListener(null);
    irHrDataView = null;
    irBpDataView.setOnClickListener(null);
    irBpDataView = null;
    irBoDataView.setOnClickListener(null);
    irBoDataView = null;
    irBtDataView.setOnClickListener(null);
    irBtDataView = null;
    irSportDataView.setOnClickListener(null);
    irSportDataView = null;
    irDrinkDataView.setOnClickListener(null);
    irDrinkDataView = null;
    irWeightDataView.setOnClickListener(null);
    irWeightDataView = null;
    irMindfulDataView.setOnClickListener(null);
    irMindfulDataView = null;
  }
}
