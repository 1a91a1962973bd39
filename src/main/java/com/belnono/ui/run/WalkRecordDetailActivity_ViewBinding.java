/*
 * Wires the views of WalkRecordDetailActivity's layout into that activity's fields, and later
 * releases them, as a ButterKnife Unbinder. A constructor looks up each view by resource id under
 * a source view and assigns it to the matching field. unbind() may run only once, and it nulls
 * those same fields so the activity no longer holds the views.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.TextViewFont;
import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

public class WalkRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private WalkRecordDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs; otherwise every required lookup below fails.
   */
  public WalkRecordDetailActivity_ViewBinding(WalkRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkRecordDetailActivity_ViewBinding(WalkRecordDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source. The AsType variants also check
    // the view's class, so a layout change that drops or retypes one of these views fails here
    // rather than later as a null field.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    // The map is bound as a view of the com.amap MapView class, not as a fragment.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", RelativeLayout.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextViewFont.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.sport_rounded_image = Utils.findRequiredViewAsType(source, R.id.sport_rounded_image, "field 'sport_rounded_image'", RoundedImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_sport_name = Utils.findRequiredViewAsType(source, R.id.tv_sport_name, "field 'tv_sport_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkRecordDetailActivity target = this.target;
    // A second unbind() finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field bound above lets the view hierarchy be collected even if the activity
    // object lives on.
    target.root = null;
    target.commonTopBar = null;
    target.tv_record_time = null;
    target.mapView = null;
    target.ll_record = null;
    target.tv_distance = null;
    target.tv_distance_unit = null;
    target.tv_time = null;
    target.tv_speed = null;
    target.tv_cal = null;
    target.sport_rounded_image = null;
    target.tv_date = null;
    target.tv_sport_name = null;
  }
}
