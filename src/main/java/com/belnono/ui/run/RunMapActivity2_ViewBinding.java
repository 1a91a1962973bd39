/*
 * Binds the running-map screen. It covers distance, time, speed and calorie text views, a map
 * view, the ll_run_simpleness and rl_run_no_simpleness layouts, and eight image buttons whose
 * clicks all go to the activity's onClick. The clickable views are also kept in private fields so
 * unbind can detach their listeners. The one-argument constructor binds against the window's decor
 * view.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;

public class RunMapActivity2_ViewBinding implements Unbinder {
  private RunMapActivity2 target;

  /**
   * These eight private fields hold the clickable views only for unbind. The activity's own fields
   * are nulled first, so these copies are then the only way to reach the views.
   */
  private View ivSettingView;

  private View ivSoundView;

  private View ivUnlockView;

  private View ivRunPauseView;

  private View ivRunStopView;

  private View ivRunContinueView;

  private View ivDownView;

  private View ivUpView;

  public RunMapActivity2_ViewBinding(RunMapActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type throws and ends binding
   * there, leaving the later fields unset.
   */
  public RunMapActivity2_ViewBinding(final RunMapActivity2 target, View source) {
    this.target = target;

    View view;
    // The screen has two sets of distance and time views, and the second set, with suffix 2, is
    // bound near the end. Both sets must be present in the layout.
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_sport_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tv_sport_time'", TextView.class);
    target.tv_sport_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed, "field 'tv_sport_speed'", TextView.class);
    target.tv_sport_cal = Utils.findRequiredViewAsType(source, R.id.tv_sport_cal, "field 'tv_sport_cal'", TextView.class);
    // Each clickable view is found as a plain View, cast into the activity field, remembered here
    // and given a listener. The description names field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a double
    // tap on pause, stop or continue reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    ivSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock, "field 'iv_unlock' and method 'onClick'");
    target.iv_unlock = Utils.castView(view, R.id.iv_unlock, "field 'iv_unlock'", ImageView.class);
    ivUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The GPS icon and the map view get only a field, with no click handler.
    target.iv_gps_run = Utils.findRequiredViewAsType(source, R.id.iv_gps_run, "field 'iv_gps_run'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_run_pause, "field 'iv_run_pause' and method 'onClick'");
    target.iv_run_pause = Utils.castView(view, R.id.iv_run_pause, "field 'iv_run_pause'", ImageView.class);
    ivRunPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_run_stop, "field 'iv_run_stop' and method 'onClick'");
    target.iv_run_stop = Utils.castView(view, R.id.iv_run_stop, "field 'iv_run_stop'", ImageView.class);
    ivRunStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_run_continue, "field 'iv_run_continue' and method 'onClick'");
    target.iv_run_continue = Utils.castView(view, R.id.iv_run_continue, "field 'iv_run_continue'", ImageView.class);
    ivRunContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_down and iv_up share onClick with the other buttons, and onClick receives the clicked
    // view, so it has to tell the buttons apart itself.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onClick'");
    target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second distance, unit and time views are bound as display fields without listeners.
    target.tv_distance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tv_distance2'", TextView.class);
    target.tv_distance_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit2, "field 'tv_distance_unit2'", TextView.class);
    target.tv_sport_time2 = Utils.findRequiredViewAsType(source, R.id.tv_sport_time2, "field 'tv_sport_time2'", TextView.class);
    target.ll_run_simpleness = Utils.findRequiredViewAsType(source, R.id.ll_run_simpleness, "field 'll_run_simpleness'", LinearLayout.class);
    target.rl_run_no_simpleness = Utils.findRequiredViewAsType(source, R.id.rl_run_no_simpleness, "field 'rl_run_no_simpleness'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RunMapActivity2 target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_distance = null;
    target.tv_distance_unit = null;
    target.tv_sport_time = null;
    target.tv_sport_speed = null;
    target.tv_sport_cal = null;
    target.iv_setting = null;
    target.iv_sound = null;
    target.iv_unlock = null;
    target.iv_gps_run = null;
    target.mapView = null;
    target.iv_run_pause = null;
    target.iv_run_stop = null;
    target.iv_run_continue = null;
    target.iv_down = null;
    target.iv_up = null;
    target.tv_distance2 = null;
    target.tv_distance_unit2 = null;
    target.tv_sport_time2 = null;
    target.ll_run_simpleness = null;
    target.rl_run_no_simpleness = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target, so the views no longer keep the activity reachable.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    ivUnlockView.setOnClickListener(null);
    ivUnlockView = null;
    ivRunPauseView.setOnClickListener(null);
    ivRunPauseView = null;
    ivRunStopView.setOnClickListener(null);
    ivRunStopView = null;
    ivRunContinueView.setOnClickListener(null);
    ivRunContinueView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
  }
}
