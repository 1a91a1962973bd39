/*
 * Looks up three TextViews by resource id in a source view and stores them in the fields of a
 * BandSedentaryView, then clears them again on unbind. The one-argument constructor uses the
 * target itself as the source.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandSedentaryView_ViewBinding implements Unbinder {
  private BandSedentaryView target;

  public BandSedentaryView_ViewBinding(BandSedentaryView target) {
    this(target, target);
  }

  public BandSedentaryView_ViewBinding(BandSedentaryView target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    BandSedentaryView target = this.target;
    // A second unbind call fails here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.tv_state = null;
    target.tv_time = null;
  }
}
