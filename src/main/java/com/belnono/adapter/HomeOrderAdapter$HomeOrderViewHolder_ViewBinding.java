/*
 * Binds the tv_name and iv_right fields of a HomeOrderViewHolder to views found by id in the given
 * source view, failing at once if either is missing or of the wrong type; unbind clears both
 * fields.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class HomeOrderAdapter$HomeOrderViewHolder_ViewBinding implements Unbinder {
  private HomeOrderAdapter.HomeOrderViewHolder target;

  public HomeOrderAdapter$HomeOrderViewHolder_ViewBinding(HomeOrderAdapter.HomeOrderViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeOrderAdapter.HomeOrderViewHolder target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_right = null;
  }
}
