/*
 * Binds RunMapActivity's fields to its layout, including the map view, a top bar and a point view,
 * and sends taps on six controls to onClick. The continue, pause and stop controls are also stored
 * as activity fields; the show-map, hide-map and location icons get only a listener. Each view
 * that takes a listener is also kept here so unbind can detach it after clearing the activity's
 * fields.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.PointView;

public class RunMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were cleared.
   */
  private RunMapActivity target;

  private View ivRunContinueView;

  private View ivRunPauseView;

  private View ivRunStopView;

  private View ivShowMapView;

  private View ivHideMapView;

  private View ivLocationView;

  /**
   * Uses the decor view as the search root, so the layout must already be installed on the window.
   */
  public RunMapActivity_ViewBinding(RunMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that is not of the field's class, throws
   * IllegalStateException with the quoted field or method in its message.
   */
  public RunMapActivity_ViewBinding(final RunMapActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The cast checks that the view under this id is the AMap MapView class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", PointView.class);
    view = Utils.findRequiredView(source, R.id.iv_run_continue, "field 'iv_run_continue' and method 'onClick'");
    target.iv_run_continue = Utils.castView(view, R.id.iv_run_continue, "field 'iv_run_continue'", ImageView.class);
    ivRunContinueView = view;
    // Debounced: taps arriving before the main thread re-enables clicking are dropped, so one
    // press reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
    target.tv_run_speed = Utils.findRequiredViewAsType(source, R.id.tv_run_speed, "field 'tv_run_speed'", TextView.class);
    target.tv_top_time = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
    target.tv_top_distance = Utils.findRequiredViewAsType(source, R.id.tv_top_distance, "field 'tv_top_distance'", TextView.class);
    target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_distance_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit2, "field 'tv_distance_unit2'", TextView.class);
    target.fl_control = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'fl_control'", FrameLayout.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", RelativeLayout.class);
    // Listener-only binding: no activity field is set, so the view is held only here, and the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_show_map, "method 'onClick'");
    ivShowMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_map, "method 'onClick'");
    ivHideMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RunMapActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.mapView = null;
    target.pointView = null;
    target.iv_run_continue = null;
    target.iv_run_pause = null;
    target.iv_run_stop = null;
    target.tv_run_time = null;
    target.tv_run_speed = null;
    target.tv_top_time = null;
    target.tv_top_distance = null;
    target.tv_total_distance = null;
    target.tv_distance_unit = null;
    target.tv_distance_unit2 = null;
    target.fl_control = null;
    target.rl_map = null;

    ivRunContinueView.setOnClickListener(null);
    ivRunContinueView = null;
    ivRunPauseView.setOnClickListener(null);
    ivRunPauseView = null;
    ivRunStopView.setOnClickListener(null);
    ivRunStopView = null;
    // The three listener-only views are released the same way; without this their listeners would
    // keep the activity reachable.
    ivShowMapView.setOnClickListener(null);
    ivShowMapView = null;
    ivHideMapView.setOnClickListener(null);
    ivHideMapView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
