/*
 * Generated ButterKnife binder for BandMindfulView. The constructor resolves tv_value,
 * tv_remian_duration, tv_time and progressbar by id in the source view, checking each against its
 * field type. unbind nulls them so the card no longer holds the views.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandMindfulView_ViewBinding implements Unbinder {
  private BandMindfulView target;

  public BandMindfulView_ViewBinding(BandMindfulView target) {
    // With one argument, the source defaults to the target view itself.
    this(target, target);
  }

  public BandMindfulView_ViewBinding(BandMindfulView target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_remian_duration = Utils.findRequiredViewAsType(source, R.id.tv_remian_duration, "field 'tv_remian_duration'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BandMindfulView target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.tv_remian_duration = null;
    target.tv_time = null;
    target.progressbar = null;
  }
}
