/*
 * Binds eleven views of RunRecordDetailActivity3 and clears them in unbind: a MapView, a top bar,
 * the record container, six text views, a Button and a root view. No listeners are set, so this
 * class holds only the activity reference.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class RunRecordDetailActivity3_ViewBinding implements Unbinder {
  private RunRecordDetailActivity3 target;

  /**
   * Searches from the decor view, so the content view must be set before this runs.
   */
  public RunRecordDetailActivity3_ViewBinding(RunRecordDetailActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent or the view is not of the
   * requested class.
   */
  public RunRecordDetailActivity3_ViewBinding(RunRecordDetailActivity3 target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    // Must be a Button in this layout; the same field name is bound as an ImageView in
    // RunRecordDetailActivity4, so the two screens' layouts are not interchangeable.
    target.zhoupangpang = Utils.findRequiredViewAsType(source, R.id.zhoupangpang, "field 'zhoupangpang'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", View.class);
  }

  @Override
  public void unbind() {
    RunRecordDetailActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw rather than clear the fields twice.
    this.target = null;

    target.mapView = null;
    target.ll_record = null;
    target.commonTopBar = null;
    target.tv_distance = null;
    target.tv_speed = null;
    target.tv_time = null;
    target.tv_cal = null;
    target.tv_record_time = null;
    target.tv_distance_unit = null;
    target.zhoupangpang = null;
    target.root = null;
  }
}
