/*
 * Binds thirteen views of RunRecordDetailActivity and releases them in unbind. Among them are a
 * MapView, a top bar, a rounded sport image and a TextViewFont distance label. Only fields are set
 * and no click listeners are attached, so unbind has nothing else to detach.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.TextViewFont;
import com.makeramen.roundedimageview.RoundedImageView;

public class RunRecordDetailActivity_ViewBinding implements Unbinder {
  private RunRecordDetailActivity target;

  /**
   * Searches from the decor view, so the content view must be set before this runs.
   */
  public RunRecordDetailActivity_ViewBinding(RunRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required; a missing id or a view of the wrong class throws
   * IllegalStateException naming the quoted field.
   */
  public RunRecordDetailActivity_ViewBinding(RunRecordDetailActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", View.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Requires TextViewFont, not just TextView, so the layout must declare that widget class under
    // tv_distance.
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextViewFont.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sport_name = Utils.findRequiredViewAsType(source, R.id.tv_sport_name, "field 'tv_sport_name'", TextView.class);
    target.sport_rounded_image = Utils.findRequiredViewAsType(source, R.id.sport_rounded_image, "field 'sport_rounded_image'", RoundedImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    // ll_record is a RelativeLayout here, while RunRecordDetailActivity3 and
    // RunRecordDetailActivity4 bind it as a LinearLayout.
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", RelativeLayout.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
  }

  @Override
  public void unbind() {
    RunRecordDetailActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.root = null;
    target.mapView = null;
    target.tv_distance = null;
    target.tv_speed = null;
    target.tv_cal = null;
    target.tv_time = null;
    target.tv_sport_name = null;
    target.sport_rounded_image = null;
    target.tv_date = null;
    target.tv_distance_unit = null;
    target.ll_record = null;
    target.tv_record_time = null;
  }
}
