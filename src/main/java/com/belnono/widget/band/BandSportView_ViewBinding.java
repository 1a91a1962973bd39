/*
 * Binds the five views of a BandSportView (the remaining-count, sport type, duration and calorie
 * labels and the sport icon) from a source view by id, and nulls them on unbind. It is reached
 * through ButterKnife.bind(this, view) in BandSportView's constructor, with the inflated card
 * layout as the source.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandSportView_ViewBinding implements Unbinder {
  private BandSportView target;

  public BandSportView_ViewBinding(BandSportView target) {
    this(target, target);
  }

  public BandSportView_ViewBinding(BandSportView target, View source) {
    this.target = target;

    target.tv_sport_times = Utils.findRequiredViewAsType(source, R.id.tv_sport_times, "field 'tv_sport_times'", TextView.class);
    target.iv_sport_type = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'iv_sport_type'", ImageView.class);
    target.tv_sport_type = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tv_sport_type'", TextView.class);
    target.tv_sport_duration = Utils.findRequiredViewAsType(source, R.id.tv_sport_duration, "field 'tv_sport_duration'", TextView.class);
    target.tv_sport_cal = Utils.findRequiredViewAsType(source, R.id.tv_sport_cal, "field 'tv_sport_cal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the fields be cleared after the reference is
    // dropped. A second unbind throws because the reference is already null.
    BandSportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sport_times = null;
    target.iv_sport_type = null;
    target.tv_sport_type = null;
    target.tv_sport_duration = null;
    target.tv_sport_cal = null;
  }
}
