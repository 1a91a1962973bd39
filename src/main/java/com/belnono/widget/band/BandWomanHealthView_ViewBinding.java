/*
 * Connects BandWomanHealthView's two text fields to the views with ids tv_value and tv_state
 * inside a source view, failing at once if either is absent or of the wrong type. unbind clears
 * both fields. The one-argument constructor searches the target itself.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandWomanHealthView_ViewBinding implements Unbinder {
  private BandWomanHealthView target;

  public BandWomanHealthView_ViewBinding(BandWomanHealthView target) {
    this(target, target);
  }

  public BandWomanHealthView_ViewBinding(BandWomanHealthView target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    BandWomanHealthView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.tv_state = null;
  }
}
