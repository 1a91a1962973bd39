/*
 * Binds seven views of RunRecordDetailActivity2, including a MapView, and clears them in unbind.
 * No click handlers are attached, so this class keeps nothing besides the activity reference.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;

public class RunRecordDetailActivity2_ViewBinding implements Unbinder {
  private RunRecordDetailActivity2 target;

  public RunRecordDetailActivity2_ViewBinding(RunRecordDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunRecordDetailActivity2_ViewBinding(RunRecordDetailActivity2 target, View source) {
    this.target = target;

    // Cast to plain View, so any widget carrying the root id is accepted.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", View.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // Field and id names differ here: tv_speed, tv_cal and tv_time read the tv_sport_speed,
    // tv_sport_cal and tv_sport_time ids, so renaming either side must keep this mapping.
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed, "field 'tv_speed'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_sport_cal, "field 'tv_cal'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tv_time'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    RunRecordDetailActivity2 target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.mapView = null;
    target.tv_distance = null;
    target.tv_speed = null;
    target.tv_cal = null;
    target.tv_time = null;
    target.tv_distance_unit = null;
  }
}
