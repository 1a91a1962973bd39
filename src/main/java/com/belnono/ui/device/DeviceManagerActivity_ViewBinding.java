/*
 * Binds DeviceManagerActivity's views from a view tree into the activity's fields and wires its
 * clickable rows and buttons. Every click goes to the activity's one onClick(View) method, which
 * receives the clicked view and has to tell the sources apart itself. Each lookup is required, so
 * an absent id or a view of another class ends the constructor with an exception. Two clickable
 * rows, the reset and use-guide items, get a listener but no field. unbind clears every field and
 * listener and marks the binding spent, so a second call throws.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemLeftDrawableLayout;
import com.belnono.widget.layout.ItemRelativeLayout;

/**
 * Holds the activity plus one saved view per click listener. For the two rows that have no
 * activity field, these saved views are the only way unbind can reach their listeners.
 */
public class DeviceManagerActivity_ViewBinding implements Unbinder {
  private DeviceManagerActivity target;

  /**
   * One saved view per clickable control, each written once in the constructor and released in
   * unbind.
   */
  private View retryConnectClickView;

  private View dialCenterClickView;

  private View sedentarinessAlertClickView;

  private View drinkWaterAlertClickView;

  private View weightAlertClickView;

  private View womanHealthClickView;

  private View mindfulSettingClickView;

  private View screenSettingClickView;

  private View hrSettingClickView;

  private View clockAlertClickView;

  private View disturbanceAlertClickView;

  private View bandTakePhotoClickView;

  private View appAlertClickView;

  private View sportModeClickView;

  private View autoSyncDataClickView;

  private View findBandClickView;

  private View hour12SystemClickView;

  private View firmwareUpdateClickView;

  private View disconnectClickView;

  private View resetClickView;

  private View useGuideClickView;

  /**
   * Searches from the window's decor view, so it must be called after the activity has set its
   * content view.
   */
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in the order written, and the first one that fails stops the constructor.
   * Fields and listeners set before that point stay in place, and the later ones are never
   * touched.
   */
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target, View source) {
    this.target = target;

    // Like every typed lookup, this throws if the id is absent or the view found is not a
    // CommonTopBar.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_battery_percent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tv_battery_percent'", TextView.class);
    target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
    // Reused for every clickable view: it holds the found view long enough to cast it for the
    // field, save it for unbind and attach the listener.
    View view;
    // The description mentions both the field and onClick, so a failure message names the click
    // binding as well as the field.
    view = Utils.findRequiredView(source, R.id.tv_retry_connect, "field 'tv_retry_connect' and method 'onClick'");
    target.tv_retry_connect = Utils.castView(view, R.id.tv_retry_connect, "field 'tv_retry_connect'", TextView.class);
    // Saved before the listener is attached, so the view stored for unbind is exactly the one that
    // carries the listener.
    retryConnectClickView = view;
    // The listener captures the constructor's target parameter rather than the field, so it keeps
    // the activity reachable until unbind sets the listener back to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debouncing skips this call while another debounced click is still being
        // handled, so a quick double tap reaches onClick once.
        target.onClick(p0);
      }
    });
    // Display-only views get a typed lookup with no listener and no saved view, so unbind only has
    // to null their fields.
    target.iv_device = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'iv_device'", ImageView.class);
    target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
    target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ir_dial_center, "field 'ir_dial_center' and method 'onClick'");
    // The cast target is ItemLeftDrawableLayout for every row from here through ir_sport_mode, so
    // a layout change that swaps a row's class fails here with an exception.
    target.ir_dial_center = Utils.castView(view, R.id.ir_dial_center, "field 'ir_dial_center'", ItemLeftDrawableLayout.class);
    dialCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row repeats the same steps: look up, cast for the field, save for unbind, and attach a
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ir_sedentariness_alert, "field 'ir_sedentariness_alert' and method 'onClick'");
    target.ir_sedentariness_alert = Utils.castView(view, R.id.ir_sedentariness_alert, "field 'ir_sedentariness_alert'", ItemLeftDrawableLayout.class);
    sedentarinessAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_drink_water_alert, "field 'ir_drink_water_alert' and method 'onClick'");
    target.ir_drink_water_alert = Utils.castView(view, R.id.ir_drink_water_alert, "field 'ir_drink_water_alert'", ItemLeftDrawableLayout.class);
    drinkWaterAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weight_alert, "field 'ir_weight_alert' and method 'onClick'");
    target.ir_weight_alert = Utils.castView(view, R.id.ir_weight_alert, "field 'ir_weight_alert'", ItemLeftDrawableLayout.class);
    weightAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_woman_health, "field 'ir_woman_health' and method 'onClick'");
    target.ir_woman_health = Utils.castView(view, R.id.ir_woman_health, "field 'ir_woman_health'", ItemLeftDrawableLayout.class);
    womanHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_mindful_setting, "field 'ir_mindful_setting' and method 'onClick'");
    target.ir_mindful_setting = Utils.castView(view, R.id.ir_mindful_setting, "field 'ir_mindful_setting'", ItemLeftDrawableLayout.class);
    mindfulSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_screen_setting, "field 'ir_screen_setting' and method 'onClick'");
    target.ir_screen_setting = Utils.castView(view, R.id.ir_screen_setting, "field 'ir_screen_setting'", ItemLeftDrawableLayout.class);
    screenSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_hr_setting, "field 'ir_hr_setting' and method 'onClick'");
    target.ir_hr_setting = Utils.castView(view, R.id.ir_hr_setting, "field 'ir_hr_setting'", ItemLeftDrawableLayout.class);
    hrSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_clock_alert, "field 'ir_clock_alert' and method 'onClick'");
    target.ir_clock_alert = Utils.castView(view, R.id.ir_clock_alert, "field 'ir_clock_alert'", ItemLeftDrawableLayout.class);
    clockAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_disturbance_alert, "field 'ir_disturbance_alert' and method 'onClick'");
    target.ir_disturbance_alert = Utils.castView(view, R.id.ir_disturbance_alert, "field 'ir_disturbance_alert'", ItemLeftDrawableLayout.class);
    disturbanceAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_band_take_photo, "field 'ir_band_take_photo' and method 'onClick'");
    target.ir_band_take_photo = Utils.castView(view, R.id.ir_band_take_photo, "field 'ir_band_take_photo'", ItemLeftDrawableLayout.class);
    bandTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_app_alert, "field 'ir_app_alert' and method 'onClick'");
    target.ir_app_alert = Utils.castView(view, R.id.ir_app_alert, "field 'ir_app_alert'", ItemLeftDrawableLayout.class);
    appAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sport_mode, "field 'ir_sport_mode' and method 'onClick'");
    target.ir_sport_mode = Utils.castView(view, R.id.ir_sport_mode, "field 'ir_sport_mode'", ItemLeftDrawableLayout.class);
    sportModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_auto_sync_data, "field 'ir_auto_sync_data' and method 'onClick'");
    // From ir_auto_sync_data on, the clickable rows are cast to ItemRelativeLayout instead.
    target.ir_auto_sync_data = Utils.castView(view, R.id.ir_auto_sync_data, "field 'ir_auto_sync_data'", ItemRelativeLayout.class);
    autoSyncDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These twelve views are bound untyped, with no cast and no listener, so any View subclass in
    // the layout satisfies them.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    target.view_6 = Utils.findRequiredView(source, R.id.view_6, "field 'view_6'");
    target.view_7 = Utils.findRequiredView(source, R.id.view_7, "field 'view_7'");
    target.view_8 = Utils.findRequiredView(source, R.id.view_8, "field 'view_8'");
    target.view_9 = Utils.findRequiredView(source, R.id.view_9, "field 'view_9'");
    target.view_10 = Utils.findRequiredView(source, R.id.view_10, "field 'view_10'");
    target.view_11 = Utils.findRequiredView(source, R.id.view_11, "field 'view_11'");
    target.view_12 = Utils.findRequiredView(source, R.id.view_12, "field 'view_12'");
    // Clickable rows resume after the untyped views; the order here only decides which lookup
    // throws first on a bad layout.
    view = Utils.findRequiredView(source, R.id.ir_find_band, "field 'ir_find_band' and method 'onClick'");
    target.ir_find_band = Utils.castView(view, R.id.ir_find_band, "field 'ir_find_band'", ItemRelativeLayout.class);
    findBandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_12_hour_system, "field 'ir_12_hour_system' and method 'onClick'");
    target.ir_12_hour_system = Utils.castView(view, R.id.ir_12_hour_system, "field 'ir_12_hour_system'", ItemRelativeLayout.class);
    hour12SystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ir_firmware_update is the last row layout; the remaining clickable controls are a TextView
    // and two untyped views.
    view = Utils.findRequiredView(source, R.id.ir_firmware_update, "field 'ir_firmware_update' and method 'onClick'");
    target.ir_firmware_update = Utils.castView(view, R.id.ir_firmware_update, "field 'ir_firmware_update'", ItemRelativeLayout.class);
    firmwareUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_macaddress sits between clickable controls but is display-only, so it has no saved view.
    target.tv_macaddress = Utils.findRequiredViewAsType(source, R.id.tv_macaddress, "field 'tv_macaddress'", TextView.class);
    // The disconnect control is a TextView rather than a row layout, so its cast checks TextView.
    view = Utils.findRequiredView(source, R.id.tv_disconnect, "field 'tv_disconnect' and method 'onClick'");
    target.tv_disconnect = Utils.castView(view, R.id.tv_disconnect, "field 'tv_disconnect'", TextView.class);
    disconnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
    // The description names only the method because the activity has no field for this row. The
    // found view is neither cast nor stored on the activity; it is only kept here so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ir_reset, "method 'onClick'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same method-only binding as ir_reset; after this the constructor has attached its last
    // listener.
    view = Utils.findRequiredView(source, R.id.ir_use_guide, "method 'onClick'");
    useGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the binding in two phases: activity fields first, then the listeners on the saved
   * views.
   */
  @Override
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // A spent binding has a null target, so calling unbind again fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before anything else is released, so the check above catches any later call.
    this.target = null;

    // The local copy still points at the activity, so its fields can be nulled after this.target
    // was cleared.
    target.commonTopBar = null;
    target.tv_battery_percent = null;
    target.tv_connect_state = null;
    // tv_retry_connect and the other click fields are nulled here, but their listeners stay
    // attached until the saved views are handled below.
    target.tv_retry_connect = null;
    target.iv_device = null;
    target.tv_step_value = null;
    target.tv_cal_value = null;
    target.tv_distance_value = null;
    target.tv_distance_unit = null;
    target.ir_dial_center = null;
    target.ir_sedentariness_alert = null;
    target.ir_drink_water_alert = null;
    target.ir_weight_alert = null;
    target.ir_woman_health = null;
    target.ir_mindful_setting = null;
    target.ir_screen_setting = null;
    target.ir_hr_setting = null;
    target.ir_clock_alert = null;
    target.ir_disturbance_alert = null;
    target.ir_band_take_photo = null;
    target.ir_app_alert = null;
    target.ir_sport_mode = null;
    target.ir_auto_sync_data = null;
    // The untyped views are nulled like the typed ones; no listener was ever attached to them.
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.view_5 = null;
    target.view_6 = null;
    target.view_7 = null;
    target.view_8 = null;
    target.view_9 = null;
    target.view_10 = null;
    target.view_11 = null;
    target.view_12 = null;
    target.ir_find_band = null;
    target.ir_12_hour_system = null;
    target.ir_firmware_update = null;
    target.tv_macaddress = null;
    target.tv_disconnect = null;
    target.tv_kcal = null;

    // Detaching each listener drops its captured activity reference. No saved view can be null
    // here, because a constructor that returned set every one of them.
    retryConnectClickView.setOnClickListener(null);
    retryConnectClickView = null;
    dialCenterClickView.setOnClickListener(null);
    dialCenterClickView = null;
    sedentarinessAlertClickView.setOnClickListener(null);
    sedentarinessAlertClickView = null;
    drinkWaterAlertClickView.setOnClickListener(null);
    drinkWaterAlertClickView = null;
    weightAlertClickView.setOnClickListener(null);
    weightAlertClickView = null;
    womanHealthClickView.setOnClickListener(null);
    womanHealthClickView = null;
    mindfulSettingClickView.setOnClickListener(null);
    mindfulSettingClickView = null;
    screenSettingClickView.setOnClickListener(null);
    screenSettingClickView = null;
    hrSettingClickView.setOnClickListener(null);
    hrSettingClickView = null;
    clockAlertClickView.setOnClickListener(null);
    clockAlertClickView = null;
    disturbanceAlertClickView.setOnClickListener(null);
    disturbanceAlertClickView = null;
    bandTakePhotoClickView.setOnClickListener(null);
    bandTakePhotoClickView = null;
    appAlertClickView.setOnClickListener(null);
    appAlertClickView = null;
    sportModeClickView.setOnClickListener(null);
    sportModeClickView = null;
    autoSyncDataClickView.setOnClickListener(null);
    autoSyncDataClickView = null;
    findBandClickView.setOnClickListener(null);
    findBandClickView = null;
    hour12SystemClickView.setOnClickListener(null);
    hour12SystemClickView = null;
    firmwareUpdateClickView.setOnClickListener(null);
    firmwareUpdateClickView = null;
    disconnectClickView.setOnClickListener(null);
    disconnectClickView = null;
    // The reset and use-guide rows have no activity field, so these two saved views are the only
    // handles through which their listeners are removed.
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    useGuideClickView.setOnClickListener(null);
    useGuideClickView = null;
  }
}
