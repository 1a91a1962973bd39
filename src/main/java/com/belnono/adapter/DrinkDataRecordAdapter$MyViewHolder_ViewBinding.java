/*
 * Wires the view fields of DrinkDataRecordAdapter.MyViewHolder to the views in a row by resource
 * id, and clears them again on unbind. Each lookup is required, so a row layout missing any of
 * these ids, or holding one of the wrong class, fails while the holder is being built. unbind may
 * be called only once per binding.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class DrinkDataRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DrinkDataRecordAdapter.MyViewHolder target;

  @UiThread
  public DrinkDataRecordAdapter$MyViewHolder_ViewBinding(DrinkDataRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or of the wrong
    // type.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The dividers are plain Views, so no type cast is checked for them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkDataRecordAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.divider = null;
    target.divider2 = null;
    target.divider3 = null;
    target.tv_value = null;
    target.tv_unit = null;
  }
}
