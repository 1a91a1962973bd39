/*
 * Binds the firmware update screen's top bar and three text views to the activity's fields, and
 * forwards taps on the update text to the activity's onClick. unbind undoes both.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  /**
   * Keeps the update view so unbind can still detach its click listener after the activity field
   * has been nulled.
   */
  private View view7f0905d7;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_firmware_state = Utils.findRequiredViewAsType(source, R.id.tv_firmware_state, "field 'tv_firmware_state'", TextView.class);
    target.tv_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tv_firmware_version'", TextView.class);
    target.tv_latest_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_latest_firmware_version, "field 'tv_latest_firmware_version'", TextView.class);
    // Throws if R.id.tv_update is absent; the description string names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view7f0905d7 = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing the view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    // A second unbind throws. Nulling target first is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_firmware_state = null;
    target.tv_firmware_version = null;
    target.tv_latest_firmware_version = null;
    target.tv_update = null;

    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
  }
}
