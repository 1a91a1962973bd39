/*
 * Generated ButterKnife binder for BandDrinkView. The constructor looks up each annotated view by
 * id in the source view and assigns it to the matching field, and unbind clears those fields.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class BandDrinkView_ViewBinding implements Unbinder {
  private BandDrinkView target;

  public BandDrinkView_ViewBinding(BandDrinkView target) {
    // With one argument, the target view itself is the view searched.
    this(target, target);
  }

  public BandDrinkView_ViewBinding(BandDrinkView target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    BandDrinkView target = this.target;
    // unbind can run only once, because the first call nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.tv_state = null;
    target.iv_add = null;
  }
}
