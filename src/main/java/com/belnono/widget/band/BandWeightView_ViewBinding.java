/*
 * Fills BandWeightView's five bound fields (four text views and the add icon) from a source view
 * by resource id, and sets them back to null on unbind. Each lookup uses ButterKnife's
 * required-view helper, so a missing id or a view of another type stops construction instead of
 * leaving a null field.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandWeightView_ViewBinding implements Unbinder {
  private BandWeightView target;

  public BandWeightView_ViewBinding(BandWeightView target) {
    // The view itself serves as the root that the ids are searched in.
    this(target, target);
  }

  public BandWeightView_ViewBinding(BandWeightView target, View source) {
    this.target = target;

    target.tv_prefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    BandWeightView target = this.target;
    // target is cleared on the first unbind, so any later call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_prefix = null;
    target.tv_value = null;
    target.tv_unit = null;
    target.tv_state = null;
    target.iv_add = null;
  }
}
