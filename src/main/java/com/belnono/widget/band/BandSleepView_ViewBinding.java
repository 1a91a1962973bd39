/*
 * Binds the five views of a BandSleepView (the hour, minute, score and time labels and the
 * deep-sleep progress bar) by looking each up by id in a source view, and nulls them on unbind.
 * ButterKnife.bind(this, view) in BandSleepView passes its inflated layout as that source.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandSleepView_ViewBinding implements Unbinder {
  private BandSleepView target;

  public BandSleepView_ViewBinding(BandSleepView target) {
    this(target, target);
  }

  public BandSleepView_ViewBinding(BandSleepView target, View source) {
    this.target = target;

    // Each lookup fails with the given field description if the layout lacks that id or holds a
    // view of another type.
    target.tv_sleep_hour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tv_sleep_hour'", TextView.class);
    target.tv_sleep_minute = Utils.findRequiredViewAsType(source, R.id.tv_sleep_minute, "field 'tv_sleep_minute'", TextView.class);
    target.tv_sleep_score = Utils.findRequiredViewAsType(source, R.id.tv_sleep_score, "field 'tv_sleep_score'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_sleep = Utils.findRequiredViewAsType(source, R.id.pb_sleep, "field 'pb_sleep'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BandSleepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sleep_hour = null;
    target.tv_sleep_minute = null;
    target.tv_sleep_score = null;
    target.tv_time = null;
    target.pb_sleep = null;
  }
}
