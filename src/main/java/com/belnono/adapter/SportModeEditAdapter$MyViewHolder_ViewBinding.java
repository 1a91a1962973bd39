/*
 * Connects the name label and right-hand icon of SportModeEditAdapter's row holder to their views
 * by id, and clears both on unbind. A missing id makes the constructor's lookup throw, and a
 * second unbind throws because target is already null.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class SportModeEditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportModeEditAdapter.MyViewHolder target;

  public SportModeEditAdapter$MyViewHolder_ViewBinding(SportModeEditAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportModeEditAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_right = null;
  }
}
