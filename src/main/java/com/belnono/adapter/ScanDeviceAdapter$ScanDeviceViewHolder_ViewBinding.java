/*
 * Fills the scanned-device row holder by finding six views in the row's root view by id, checked
 * against their expected widget types, and assigning them to the holder's fields. unbind() later
 * sets those fields back to null so the holder stops referencing the row's views.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class ScanDeviceAdapter$ScanDeviceViewHolder_ViewBinding implements Unbinder {
  private ScanDeviceAdapter.ScanDeviceViewHolder target;

  public ScanDeviceAdapter$ScanDeviceViewHolder_ViewBinding(
      ScanDeviceAdapter.ScanDeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type, so a layout change shows up when the holder is built.
    target.iv_band = Utils.findRequiredViewAsType(source, R.id.iv_band, "field 'iv_band'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_rssi = Utils.findRequiredViewAsType(source, R.id.iv_rssi, "field 'iv_rssi'", ImageView.class);
    target.tv_rssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tv_rssi'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScanDeviceAdapter.ScanDeviceViewHolder target = this.target;
    // Unbinding is allowed once: the reference is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_band = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_rssi = null;
    target.tv_rssi = null;
    target.progressbar = null;
  }
}
