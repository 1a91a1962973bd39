/*
 * Attaches the holder's two TextView fields to views looked up in the row by id and cast to
 * TextView, then clears them in unbind. unbind may run only once: a second call finds target null
 * and throws.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class WeightDataRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeightDataRecordAdapter.MyViewHolder target;

  public WeightDataRecordAdapter$MyViewHolder_ViewBinding(WeightDataRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightDataRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_value = null;
  }
}
