/*
 * Implements ButterKnife's Unbinder for MyWeeklyActivity. The constructor looks up each bound view
 * by id in the source view and assigns it to the matching field of the activity. It also attaches
 * a debounced click listener on tv_share that forwards clicks to the activity's onClick. unbind
 * reverses all of this and may only be called once.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.SleepBarChartView2;

public class MyWeeklyActivity_ViewBinding implements Unbinder {
  private MyWeeklyActivity target;

  /**
   * The tv_share view is kept here so that unbind can remove its listener.
   */
  private View view7f090579;

  public MyWeeklyActivity_ViewBinding(MyWeeklyActivity target) {
    // Without an explicit root view, the activity window's decor view is searched, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWeeklyActivity_ViewBinding(final MyWeeklyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so each
    // of these ids must exist in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_weekly_date = Utils.findRequiredViewAsType(source, R.id.tv_weekly_date, "field 'tv_weekly_date'", TextView.class);
    target.tv_target_step_value = Utils.findRequiredViewAsType(source, R.id.tv_target_step_value, "field 'tv_target_step_value'", TextView.class);
    target.stepBarChartView = Utils.findRequiredViewAsType(source, R.id.stepBarChartView, "field 'stepBarChartView'", SleepBarChartView2.class);
    target.tv_step_desc = Utils.findRequiredViewAsType(source, R.id.tv_step_desc, "field 'tv_step_desc'", TextView.class);
    target.sleepBarChartView = Utils.findRequiredViewAsType(source, R.id.sleepBarChartView, "field 'sleepBarChartView'", SleepBarChartView2.class);
    target.tv_deep_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
    target.tv_light_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
    target.tv_eye_movement_time = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_time, "field 'tv_eye_movement_time'", TextView.class);
    target.tv_wakeup_times = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_times, "field 'tv_wakeup_times'", TextView.class);
    target.tv_sleep_desc = Utils.findRequiredViewAsType(source, R.id.tv_sleep_desc, "field 'tv_sleep_desc'", TextView.class);
    target.tv_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tv_hr_value'", TextView.class);
    target.tv_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_bp_value, "field 'tv_bp_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f090579 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the share
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWeeklyActivity target = this.target;
    // A second call throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.commonTopBar = null;
    target.tv_weekly_date = null;
    target.tv_target_step_value = null;
    target.stepBarChartView = null;
    target.tv_step_desc = null;
    target.sleepBarChartView = null;
    target.tv_deep_sleep_time = null;
    target.tv_light_sleep_time = null;
    target.tv_eye_movement_time = null;
    target.tv_wakeup_times = null;
    target.tv_sleep_desc = null;
    target.tv_hr_value = null;
    target.tv_bp_value = null;

    // The listener is removed because it holds a reference to the activity through target.
    view7f090579.setOnClickListener(null);
    view7f090579 = null;
  }
}
