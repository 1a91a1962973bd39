package com.belnono.ui.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

/**
 * Looks up each view the fragment needs by its id, assigns it to the matching field, and clears
 * the fields again in unbind. The constructor runs after the layout is inflated, with the
 * fragment's root view as source. unbind may be called only once: it drops the target reference
 * first, so a second call throws.
 */
public class DistanceWeekFragment_ViewBinding implements Unbinder {
  private DistanceWeekFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type; the quoted
   * text names the field in that error.
   */
  public DistanceWeekFragment_ViewBinding(DistanceWeekFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
    target.tv_avg_distance = Utils.findRequiredViewAsType(source, R.id.tv_avg_distance, "field 'tv_avg_distance'", TextView.class);
    target.scaleProgressView = Utils.findRequiredViewAsType(source, R.id.scaleProgressView, "field 'scaleProgressView'", ScaleProgressView.class);
    target.tv_walk_distance = Utils.findRequiredViewAsType(source, R.id.tv_walk_distance, "field 'tv_walk_distance'", TextView.class);
    target.tv_run_distance = Utils.findRequiredViewAsType(source, R.id.tv_run_distance, "field 'tv_run_distance'", TextView.class);
    target.tv_cycling_distance = Utils.findRequiredViewAsType(source, R.id.tv_cycling_distance, "field 'tv_cycling_distance'", TextView.class);
    target.tv_swim_distance = Utils.findRequiredViewAsType(source, R.id.tv_swim_distance, "field 'tv_swim_distance'", TextView.class);
    target.tv_other_distance = Utils.findRequiredViewAsType(source, R.id.tv_other_distance, "field 'tv_other_distance'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_distance_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit2, "field 'tv_distance_unit2'", TextView.class);
    target.tv_distance_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit3, "field 'tv_distance_unit3'", TextView.class);
    target.ll_swimming = Utils.findRequiredViewAsType(source, R.id.ll_swimming, "field 'll_swimming'", LinearLayout.class);
    target.ll_sport_view = Utils.findRequiredViewAsType(source, R.id.ll_sport_view, "field 'll_sport_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistanceWeekFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment even if a later step
    // fails.
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.barChartView = null;
    target.tv_distance = null;
    target.tv_total_distance = null;
    target.tv_avg_distance = null;
    target.scaleProgressView = null;
    target.tv_walk_distance = null;
    target.tv_run_distance = null;
    target.tv_cycling_distance = null;
    target.tv_swim_distance = null;
    target.tv_other_distance = null;
    target.tv_distance_unit = null;
    target.tv_distance_unit2 = null;
    target.tv_distance_unit3 = null;
    target.ll_swimming = null;
    target.ll_sport_view = null;
  }
}
