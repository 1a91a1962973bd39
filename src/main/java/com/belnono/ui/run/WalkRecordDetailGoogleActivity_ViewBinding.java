/*
 * Binds the twelve views that WalkRecordDetailGoogleActivity's @BindView fields name, and clears
 * them again on unbind(). Unlike the binding for WalkRecordDetailActivity it binds no map; the
 * activity fetches its SupportMapFragment by R.id.mapView itself in initGoogleMap().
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
import com.makeramen.roundedimageview.RoundedImageView;

public class WalkRecordDetailGoogleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state marks the bindings as released.
   */
  private WalkRecordDetailGoogleActivity target;

  /**
   * Looks up views under the window's decor view, so it must run after the activity's content view
   * is set, or every required lookup below throws.
   */
  public WalkRecordDetailGoogleActivity_ViewBinding(WalkRecordDetailGoogleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkRecordDetailGoogleActivity_ViewBinding(WalkRecordDetailGoogleActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing. Each findRequiredViewAsType also casts and
    // throws on a type mismatch, so these types must match both the layout and the activity's
    // field declarations.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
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
    WalkRecordDetailGoogleActivity target = this.target;
    // Guards against a second unbind(), which would otherwise pass a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields bound in the constructor and leaves the activity's non-view fields
    // untouched.
    target.root = null;
    target.commonTopBar = null;
    target.tv_record_time = null;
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
