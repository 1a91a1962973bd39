/*
 * Binds two fields of SettingActivity and attaches listeners to four rows that have no activity
 * field. It keeps those rows here until unbind detaches them.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

/**
 * Butter Knife binding for SettingActivity: the top bar and the disconnect-alert switch image, and
 * the four rows routed to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks bindings already cleared.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this row.
   */
  private View irUnitSettingView;

  private View irLanguageSettingView;

  private View rlDisconnectAlertView;

  private View irClearPhoneDataView;

  /**
   * Uses the decor view as the search root, so it must run after setContentView.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners capture it; missing ids or wrong view classes throw
   * IllegalStateException.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_disconnect_alert = Utils.findRequiredViewAsType(source, R.id.iv_disconnect_alert, "field 'iv_disconnect_alert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_unit_setting, "method 'onClick'");
    irUnitSettingView = view;
    // Debounced: taps before the main thread re-enables clicks are dropped, so a fast double tap
    // cannot toggle the alert twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_language_setting, "method 'onClick'");
    irLanguageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disconnect_alert, "method 'onClick'");
    rlDisconnectAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_clear_phone_data, "method 'onClick'");
    irClearPhoneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_disconnect_alert = null;

    irUnitSettingView.setOnClickListener(null);
    irUnitSettingView = null;
    irLanguageSettingView.setOnClickListener(null);
    irLanguageSettingView = null;
    rlDisconnectAlertView.setOnClickListener(null);
    rlDisconnectAlertView = null;
    irClearPhoneDataView.setOnClickListener(null);
    irClearPhoneDataView = null;
  }
}
