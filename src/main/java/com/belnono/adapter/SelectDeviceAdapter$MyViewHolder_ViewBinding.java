/*
 * Gives the selectable-device row holder its icon, name and description views by id, checked
 * against their expected types, and clears those fields again in unbind(). A lookup throws if its
 * id is missing from the row or the view has the wrong type.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class SelectDeviceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDeviceAdapter.MyViewHolder target;

  public SelectDeviceAdapter$MyViewHolder_ViewBinding(SelectDeviceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDeviceAdapter.MyViewHolder target = this.target;
    // A second unbind() finds the reference already nulled and throws rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_desc = null;
  }
}
