/*
 * Looks up the views of the report screen in a source view tree and stores each one in the
 * matching field of a MyReportActivity. It also wires four of those views to the activity's
 * onClick through debounced listeners. The constructor does every lookup in one pass, and unbind
 * reverses it by nulling the same fields and detaching the four listeners. The fields come in two
 * parallel groups: a weekly group starting at week_view, and a group with the `_moth` suffix
 * starting at moth_view. The constructor must run before unbind, and unbind can run once only,
 * because a second call finds target null and throws.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.SleepBarChartView2;

/**
 * Implements Butterknife's Unbinder so the owner can drop every view reference with one unbind
 * call. It keeps the target so unbind knows which object's fields to clear.
 */
public class MyReportActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind. unbind sets it to null, and that
   * null is the marker that later calls check to detect bindings that were already cleared.
   */
  private MyReportActivity target;

  /**
   * The click views are kept in fields of their own so unbind can still reach them to remove their
   * listeners after the target's own fields are nulled. Without them, each view would keep a
   * listener that references the activity.
   */
  private View backClickView;
  private View shareClickView;
  private View weekClickView;
  private View mothClickView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * reached. The content view must already be set, or the required lookups below find nothing and
   * throw.
   */
  public MyReportActivity_ViewBinding(MyReportActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws if its ID is missing from source or, where a type is given, if
   * the found view has another class. The string argument names the field in that error. A layout
   * that lacks any listed ID therefore fails here at binding time rather than with a null later.
   */
  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    // This is the first view of the weekly group, which runs up to recycler_dedal. The layout
    // holds this group and the month group at the same time.
    target.week_view = Utils.findRequiredViewAsType(source, R.id.week_view, "field 'week_view'", ScrollView.class);

    // One local is reused for each clickable view, because the untyped view is needed for the
    // listener and for the saved click field as well as for the cast field.
    View view;
    // Lookup and cast are split for the clickable views. findRequiredView returns the raw View,
    // which then gets the listener and is saved in backClickView, while castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // finished with the current one. All four listeners call the same target.onClick with the
    // clicked view, so onClick has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is wired the same way as iv_back, and the raw view is kept in shareClickView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This has the same pattern, but it is cast to TextView. The raw view is held in
    // weekClickView.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last clickable view. Like the other three, its listener forwards to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_moth, "field 'tv_moth' and method 'onClick'");
    target.tv_moth = Utils.castView(view, R.id.tv_moth, "field 'tv_moth'", TextView.class);
    mothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining weekly fields use findRequiredViewAsType, which does the lookup and the
    // checked cast in one call, because these views get no listener.
    target.tv_weekly_date = Utils.findRequiredViewAsType(source, R.id.tv_weekly_date, "field 'tv_weekly_date'", TextView.class);
    target.tv_target_step_value = Utils.findRequiredViewAsType(source, R.id.tv_target_step_value, "field 'tv_target_step_value'", TextView.class);
    // Step, sleep, sport, drink, mindful and sedentary charts are bound as SleepBarChartView2,
    // while the bt and bo charts are bound as HrBarChartView. Changing a chart's class in the
    // layout means changing the class here and the field's type too.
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
    target.sportBarChartView = Utils.findRequiredViewAsType(source, R.id.sportBarChartView, "field 'sportBarChartView'", SleepBarChartView2.class);
    target.tv_sport_desc = Utils.findRequiredViewAsType(source, R.id.tv_sport_desc, "field 'tv_sport_desc'", TextView.class);
    target.btBarChartView = Utils.findRequiredViewAsType(source, R.id.btBarChartView, "field 'btBarChartView'", HrBarChartView.class);
    target.tv_bt_desc = Utils.findRequiredViewAsType(source, R.id.tv_bt_desc, "field 'tv_bt_desc'", TextView.class);
    target.boBarChartView = Utils.findRequiredViewAsType(source, R.id.boBarChartView, "field 'boBarChartView'", HrBarChartView.class);
    target.drinkBarChartView = Utils.findRequiredViewAsType(source, R.id.drinkBarChartView, "field 'drinkBarChartView'", SleepBarChartView2.class);
    target.tv_drink_desc = Utils.findRequiredViewAsType(source, R.id.tv_drink_desc, "field 'tv_drink_desc'", TextView.class);
    target.mindfulBarChartView = Utils.findRequiredViewAsType(source, R.id.mindfulBarChartView, "field 'mindfulBarChartView'", SleepBarChartView2.class);
    target.tv_mindful_desc = Utils.findRequiredViewAsType(source, R.id.tv_mindful_desc, "field 'tv_mindful_desc'", TextView.class);
    target.sedentaryBarChartView = Utils.findRequiredViewAsType(source, R.id.sedentaryBarChartView, "field 'sedentaryBarChartView'", SleepBarChartView2.class);
    target.tv_sedentary_desc = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_desc, "field 'tv_sedentary_desc'", TextView.class);
    target.tv_dedal = Utils.findRequiredViewAsType(source, R.id.tv_dedal, "field 'tv_dedal'", TextView.class);
    target.recycler_dedal = Utils.findRequiredViewAsType(source, R.id.recycler_dedal, "field 'recycler_dedal'", RecyclerView.class);
    // These layouts come in pairs, one plain and one with a month-style suffix, bound one after
    // the other. The suffixes differ between pairs (`_mont` versus `_month`), and each must match
    // its ID exactly.
    target.rl_bt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rl_bt'", RelativeLayout.class);
    target.rl_bt_mont = Utils.findRequiredViewAsType(source, R.id.rl_bt_mont, "field 'rl_bt_mont'", RelativeLayout.class);
    target.rl_bo = Utils.findRequiredViewAsType(source, R.id.rl_bo, "field 'rl_bo'", RelativeLayout.class);
    target.rl_bo_month = Utils.findRequiredViewAsType(source, R.id.rl_bo_month, "field 'rl_bo_month'", RelativeLayout.class);
    target.rl_mindful = Utils.findRequiredViewAsType(source, R.id.rl_mindful, "field 'rl_mindful'", RelativeLayout.class);
    target.rl_mindful_month = Utils.findRequiredViewAsType(source, R.id.rl_mindful_month, "field 'rl_mindful_month'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_bottom_month = Utils.findRequiredViewAsType(source, R.id.ll_bottom_month, "field 'll_bottom_month'", LinearLayout.class);
    // The view_* fields are bound as plain View with no cast, so the layout may use any view class
    // for these IDs without a type error here.
    target.view_bt = Utils.findRequiredView(source, R.id.view_bt, "field 'view_bt'");
    target.view_bo = Utils.findRequiredView(source, R.id.view_bo, "field 'view_bo'");
    target.view_mindful = Utils.findRequiredView(source, R.id.view_mindful, "field 'view_mindful'");
    target.view_bt_mont = Utils.findRequiredView(source, R.id.view_bt_mont, "field 'view_bt_mont'");
    target.view_bo_mont = Utils.findRequiredView(source, R.id.view_bo_mont, "field 'view_bo_mont'");
    target.view_mindful_mont = Utils.findRequiredView(source, R.id.view_mindful_mont, "field 'view_mindful_mont'");
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.view_bottom_month = Utils.findRequiredView(source, R.id.view_bottom_month, "field 'view_bottom_month'");
    // Starts the month group, which repeats the weekly fields with a `_moth` suffix and the same
    // chart classes. Each copy needs its own ID in the layout, and adding a weekly field usually
    // means adding its `_moth` twin here and in unbind.
    target.moth_view = Utils.findRequiredViewAsType(source, R.id.moth_view, "field 'moth_view'", ScrollView.class);
    target.tv_weekly_date_moth = Utils.findRequiredViewAsType(source, R.id.tv_weekly_date_moth, "field 'tv_weekly_date_moth'", TextView.class);
    target.tv_target_step_value_moth = Utils.findRequiredViewAsType(source, R.id.tv_target_step_value_moth, "field 'tv_target_step_value_moth'", TextView.class);
    target.stepBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.stepBarChartView_moth, "field 'stepBarChartView_moth'", SleepBarChartView2.class);
    target.tv_step_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_step_desc_moth, "field 'tv_step_desc_moth'", TextView.class);
    target.sleepBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.sleepBarChartView_moth, "field 'sleepBarChartView_moth'", SleepBarChartView2.class);
    target.tv_deep_sleep_time_moth = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time_moth, "field 'tv_deep_sleep_time_moth'", TextView.class);
    target.tv_light_sleep_time_moth = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time_moth, "field 'tv_light_sleep_time_moth'", TextView.class);
    target.tv_eye_movement_time_moth = Utils.findRequiredViewAsType(source, R.id.tv_eye_movement_time_moth, "field 'tv_eye_movement_time_moth'", TextView.class);
    target.tv_wakeup_times_moth = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_times_moth, "field 'tv_wakeup_times_moth'", TextView.class);
    target.tv_sleep_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_sleep_desc_moth, "field 'tv_sleep_desc_moth'", TextView.class);
    target.tv_hr_value_moth = Utils.findRequiredViewAsType(source, R.id.tv_hr_value_moth, "field 'tv_hr_value_moth'", TextView.class);
    target.tv_bp_value_moth = Utils.findRequiredViewAsType(source, R.id.tv_bp_value_moth, "field 'tv_bp_value_moth'", TextView.class);
    target.sportBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.sportBarChartView_moth, "field 'sportBarChartView_moth'", SleepBarChartView2.class);
    target.tv_sport_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_sport_desc_moth, "field 'tv_sport_desc_moth'", TextView.class);
    target.btBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.btBarChartView_moth, "field 'btBarChartView_moth'", HrBarChartView.class);
    target.tv_bt_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_bt_desc_moth, "field 'tv_bt_desc_moth'", TextView.class);
    target.boBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.boBarChartView_moth, "field 'boBarChartView_moth'", HrBarChartView.class);
    target.drinkBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.drinkBarChartView_moth, "field 'drinkBarChartView_moth'", SleepBarChartView2.class);
    target.tv_drink_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_drink_desc_moth, "field 'tv_drink_desc_moth'", TextView.class);
    target.mindfulBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.mindfulBarChartView_moth, "field 'mindfulBarChartView_moth'", SleepBarChartView2.class);
    target.tv_mindful_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_mindful_desc_moth, "field 'tv_mindful_desc_moth'", TextView.class);
    target.sedentaryBarChartView_moth = Utils.findRequiredViewAsType(source, R.id.sedentaryBarChartView_moth, "field 'sedentaryBarChartView_moth'", SleepBarChartView2.class);
    target.tv_sedentary_desc_moth = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_desc_moth, "field 'tv_sedentary_desc_moth'", TextView.class);
    target.tv_dedal_moth = Utils.findRequiredViewAsType(source, R.id.tv_dedal_moth, "field 'tv_dedal_moth'", TextView.class);
    // This is the last lookup. If any earlier lookup throws, the constructor stops partway,
    // leaving some fields set and some listeners attached.
    target.recycler_dedal_moth = Utils.findRequiredViewAsType(source, R.id.recycler_dedal_moth, "field 'recycler_dedal_moth'", RecyclerView.class);
  }

  /**
   * Reverses the constructor: it clears the target, nulls every bound field and detaches the four
   * click listeners.
   */
  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    // Reading target into a local first lets the method detect a repeated call. After the first
    // unbind the field is null, so a second call throws here instead of running on a half-cleared
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so the binding no longer counts as active
    // even while the lines below run.
    this.target = null;

    // Each field assigned in the constructor is set back to null in the same order. A field added
    // to the constructor must also be added here, or the activity keeps holding that view after
    // unbind.
    target.week_view = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_week = null;
    target.tv_moth = null;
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
    target.sportBarChartView = null;
    target.tv_sport_desc = null;
    target.btBarChartView = null;
    target.tv_bt_desc = null;
    target.boBarChartView = null;
    target.drinkBarChartView = null;
    target.tv_drink_desc = null;
    target.mindfulBarChartView = null;
    target.tv_mindful_desc = null;
    target.sedentaryBarChartView = null;
    target.tv_sedentary_desc = null;
    target.tv_dedal = null;
    target.recycler_dedal = null;
    target.rl_bt = null;
    target.rl_bt_mont = null;
    target.rl_bo = null;
    target.rl_bo_month = null;
    target.rl_mindful = null;
    target.rl_mindful_month = null;
    target.ll_bottom = null;
    target.ll_bottom_month = null;
    target.view_bt = null;
    target.view_bo = null;
    target.view_mindful = null;
    target.view_bt_mont = null;
    target.view_bo_mont = null;
    target.view_mindful_mont = null;
    target.view_bottom = null;
    target.view_bottom_month = null;
    // The month group is cleared after the paired layouts and plain views, matching where it was
    // bound in the constructor.
    target.moth_view = null;
    target.tv_weekly_date_moth = null;
    target.tv_target_step_value_moth = null;
    target.stepBarChartView_moth = null;
    target.tv_step_desc_moth = null;
    target.sleepBarChartView_moth = null;
    target.tv_deep_sleep_time_moth = null;
    target.tv_light_sleep_time_moth = null;
    target.tv_eye_movement_time_moth = null;
    target.tv_wakeup_times_moth = null;
    target.tv_sleep_desc_moth = null;
    target.tv_hr_value_moth = null;
    target.tv_bp_value_moth = null;
    target.sportBarChartView_moth = null;
    target.tv_sport_desc_moth = null;
    target.btBarChartView_moth = null;
    target.tv_bt_desc_moth = null;
    target.boBarChartView_moth = null;
    target.drinkBarChartView_moth = null;
    target.tv_drink_desc_moth = null;
    target.mindfulBarChartView_moth = null;
    target.tv_mindful_desc_moth = null;
    target.sedentaryBarChartView_moth = null;
    target.tv_sedentary_desc_moth = null;
    target.tv_dedal_moth = null;
    target.recycler_dedal_moth = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener. Nulling the saved field afterwards leaves the binding holding no view at
    // all.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    // mothClickView is the last of the four click views. This only works because the constructor
    // assigned all four, so each is non-null here after a full binding.
    mothClickView.setOnClickListener(null);
    mothClickView = null;
  }
}
