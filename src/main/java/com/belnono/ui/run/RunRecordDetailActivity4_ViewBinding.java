/*
 * Binds twelve views of RunRecordDetailActivity4 and nulls them again in unbind. Besides the
 * record fields, it binds its own title text and back image rather than a CommonTopBar. None of
 * the views gets a listener here, so the back image is bound without a click handler.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;

public class RunRecordDetailActivity4_ViewBinding implements Unbinder {
  private RunRecordDetailActivity4 target;

  /**
   * Searches from the decor view, so the activity's layout must already be set.
   */
  public RunRecordDetailActivity4_ViewBinding(RunRecordDetailActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunRecordDetailActivity4_ViewBinding(RunRecordDetailActivity4 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Bound as an ImageView; castView throws if the layout puts another class under this id.
    target.zhoupangpang = Utils.findRequiredViewAsType(source, R.id.zhoupangpang, "field 'zhoupangpang'", ImageView.class);
    // Cast to plain View, so any widget with the root id is accepted.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", View.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RunRecordDetailActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws above instead of running again.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.zhoupangpang = null;
    target.root = null;
    target.tv_speed = null;
    target.tv_time = null;
    target.tv_distance = null;
    target.tv_cal = null;
    target.tv_record_time = null;
    target.tv_distance_unit = null;
    target.mapView = null;
    target.ll_record = null;
  }
}
