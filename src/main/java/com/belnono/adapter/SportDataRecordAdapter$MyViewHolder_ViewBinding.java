/*
 * Connects each view field of SportDataRecordAdapter's row holder to the view with the matching id
 * inside the row layout, and later detaches them. The constructor runs once per holder, when
 * ButterKnife.bind is called from the holder's constructor, and looks each id up under the given
 * source view. unbind nulls every field it set and can run only once per binding.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class SportDataRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same holder; it is set to null on unbind, which marks this
   * binding as spent.
   */
  private SportDataRecordAdapter.MyViewHolder target;

  public SportDataRecordAdapter$MyViewHolder_ViewBinding(SportDataRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws when the layout has no view with this id, so each id here must
    // exist in the row layout.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The dividers are stored as plain View, so no type check is done for them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.iv_sport_type = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'iv_sport_type'", ImageView.class);
    target.tv_sport_type = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tv_sport_type'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.iv_trajectory = Utils.findRequiredViewAsType(source, R.id.iv_trajectory, "field 'iv_trajectory'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportDataRecordAdapter.MyViewHolder target = this.target;
    // A second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.divider = null;
    target.divider2 = null;
    target.divider3 = null;
    target.iv_sport_type = null;
    target.tv_sport_type = null;
    target.tv_duration = null;
    target.tv_cal = null;
    target.tv_step = null;
    target.iv_trajectory = null;
  }
}
