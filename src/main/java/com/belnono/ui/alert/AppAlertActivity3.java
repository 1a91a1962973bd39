/*
 * Settings screen with an on/off switch for each kind of app alert, stored as one int bitmask
 * saved under SPUtils.APP_ALERT_TYPE. Each of the fourteen rows in views owns bit i, and the
 * all-selected row shows on only when the mask is 16383, the value with all fourteen low bits set.
 * A click sets selected_alert to a row index, or to -1 for all-selected, then updateClickItem
 * flips the bit, redraws and saves. Turning on bits 2–13, or all of them, requires notification
 * listener access. Without it, the system notification-access settings open, and onActivityResult
 * finishes the pending turn-on if access was granted. Leaving by the top-bar back arrow or the
 * back key posts an APP_ALERT event carrying the mask on EventBus.
 */
package com.belnono.ui.alert;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemLeftDrawableLayout;

import org.greenrobot.eventbus.EventBus;

public class AppAlertActivity3 extends BaseActivity {
  @BindView(R.id.common_topbar)
  CommonTopBar commonTopBar;
  @BindView(R.id.ir_all_selected)
  ItemLeftDrawableLayout ir_all_selected;
  @BindView(R.id.ir_incoming)
  ItemLeftDrawableLayout ir_incoming;
  @BindView(R.id.ir_msg_alert)
  ItemLeftDrawableLayout ir_msg_alert;
  @BindView(R.id.ir_weixin_alert)
  ItemLeftDrawableLayout ir_weixin_alert;
  @BindView(R.id.ir_qq_alert)
  ItemLeftDrawableLayout ir_qq_alert;
  @BindView(R.id.ir_facebook_alert)
  ItemLeftDrawableLayout ir_facebook_alert;
  @BindView(R.id.ir_twitter_alert)
  ItemLeftDrawableLayout ir_twitter_alert;
  @BindView(R.id.ir_linkeddin_alert)
  ItemLeftDrawableLayout ir_linkeddin_alert;
  @BindView(R.id.ir_whatsapp_alert)
  ItemLeftDrawableLayout ir_whatsapp_alert;
  @BindView(R.id.ir_line_alert)
  ItemLeftDrawableLayout ir_line_alert;
  @BindView(R.id.ir_instagram_alert)
  ItemLeftDrawableLayout ir_instagram_alert;
  @BindView(R.id.ir_snapchat_alert)
  ItemLeftDrawableLayout ir_snapchat_alert;
  @BindView(R.id.ir_skype_alert)
  ItemLeftDrawableLayout ir_skype_alert;
  @BindView(R.id.ir_gmail_alert)
  ItemLeftDrawableLayout ir_gmail_alert;
  @BindView(R.id.ir_msg_other_alert)
  ItemLeftDrawableLayout ir_msg_other_alert;

  // 0~13位依次对应views中各app提醒开关
  private int app_alert_type;
  /**
   * The position of each row in this array is the bit it owns in app_alert_type.
   */
  private ItemLeftDrawableLayout[] views;
  /**
   * Index of the last clicked row, or -1 for all-selected; it persists past the settings round
   * trip so onActivityResult knows what to turn on.
   */
  private int selected_alert;
  /**
   * A cached permission check, refreshed only in onCreate and onActivityResult.
   */
  public boolean isAccessibilityEnabled;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_alert);
    isAccessibilityEnabled = SettingUtils.isNotificationListenersEnabled(this);
    // This order must match the indices assigned in onClick, or a click would flip another row's
    // bit.
    views = new ItemLeftDrawableLayout[]{ir_incoming, ir_msg_alert, ir_weixin_alert, ir_qq_alert, ir_facebook_alert, ir_twitter_alert,
        ir_linkeddin_alert, ir_whatsapp_alert, ir_line_alert, ir_instagram_alert, ir_snapchat_alert, ir_skype_alert, ir_gmail_alert, ir_msg_other_alert};
    initView();
  }

  private void initView() {
    // The default 3 sets bits 0 and 1, so on first use only the incoming and msg rows start on.
    app_alert_type = SPUtils.getInt(this, SPUtils.APP_ALERT_TYPE, 3);
    ir_all_selected.setRightDrawable(app_alert_type == 16383 ? R.drawable.switch_on : R.drawable.switch_off);
    for (int i = 0; i < views.length; i++) {
      // For example, mask 5 (binary 101) shows rows 0 and 2 on and row 1 off.
      if ((app_alert_type & (1 << i)) != 0) {
        views[i].setRightDrawable(R.drawable.switch_on);
      } else {
        views[i].setRightDrawable(R.drawable.switch_off);
      }
    }
  }

  @Override
  public void initTopBar() {
    commonTopBar.setTvTitle(getString(R.string.app_reminder));
    // The back arrow reports the current mask before closing, just as the back key does in
    // onKeyDown.
    commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BaseEvent event = new BaseEvent(BaseEvent.EventType.APP_ALERT);
        event.setmObject(app_alert_type);
        EventBus.getDefault().post(event);
        finish();
      }
    });
  }

  @OnClick({R.id.ir_all_selected, R.id.ir_incoming, R.id.ir_msg_alert, R.id.ir_weixin_alert, R.id.ir_qq_alert, R.id.ir_facebook_alert, R.id.ir_twitter_alert,
      R.id.ir_linkeddin_alert, R.id.ir_whatsapp_alert, R.id.ir_line_alert, R.id.ir_instagram_alert, R.id.ir_snapchat_alert, R.id.ir_skype_alert, R.id.ir_gmail_alert, R.id.ir_msg_other_alert})
  public void onClick(View view) {
    // Only maps the clicked row to its bit index; all state changes happen in updateClickItem.
    switch (view.getId()) {
      case R.id.ir_all_selected:
        // Any partial mask counts as not all on, so a click turns everything on. For example, mask
        // 3 becomes 16383, which is not yet saved.
        if (app_alert_type == 16383) {
          app_alert_type = 0;
        } else {
          app_alert_type = 16383;
        }
        selected_alert = -1;
        break;
      case R.id.ir_incoming:
        selected_alert = 0;
        break;
      case R.id.ir_msg_alert:
        selected_alert = 1;
        break;
      case R.id.ir_weixin_alert:
        selected_alert = 2;
        break;
      case R.id.ir_qq_alert:
        selected_alert = 3;
        break;
      case R.id.ir_facebook_alert:
        selected_alert = 4;
        break;
      case R.id.ir_twitter_alert:
        selected_alert = 5;
        break;
      case R.id.ir_linkeddin_alert:
        selected_alert = 6;
        break;
      case R.id.ir_whatsapp_alert:
        selected_alert = 7;
        break;
      case R.id.ir_line_alert:
        selected_alert = 8;
        break;
      case R.id.ir_instagram_alert:
        selected_alert = 9;
        break;
      case R.id.ir_snapchat_alert:
        selected_alert = 10;
        break;
      case R.id.ir_skype_alert:
        selected_alert = 11;
        break;
      case R.id.ir_gmail_alert:
        selected_alert = 12;
        break;
      case R.id.ir_msg_other_alert:
        selected_alert = 13;
        break;
    }
    updateClickItem();
  }

  private void updateClickItem() {
    LogUtils.i("lq", "selected_alert:" + selected_alert + ",app_alert_type:" + app_alert_type);
    if (selected_alert == -1) {
      // Turning everything off needs no permission, so it is applied and saved at once.
      if (app_alert_type == 0) {
        for (int i = 0; i < views.length; i++) {
          views[i].setRightDrawable(R.drawable.switch_off);
        }
        ir_all_selected.setRightDrawable(R.drawable.switch_off);
        SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
      } else {
        if (isAccessibilityEnabled) {
          for (int i = 0; i < views.length; i++) {
            views[i].setRightDrawable(R.drawable.switch_on);
          }
          ir_all_selected.setRightDrawable(R.drawable.switch_on);
          SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
        } else {
          // The unsaved 16383 is rolled back to the stored mask; onActivityResult sets it again
          // only if access is granted.
          app_alert_type = SPUtils.getInt(this, SPUtils.APP_ALERT_TYPE, 3);
          gotoNotificationAccessSetting();
        }
      }
    } else {
      // Bits 0 and 1 toggle freely without notification listener access.
      if (selected_alert < 2) {
        if ((app_alert_type & (1 << selected_alert)) != 0) {
          // The bit is known to be set, so subtracting clears it. For example, mask 7 with row 1
          // gives 7 - 2 = 5.
          app_alert_type -= (1 << selected_alert);
          views[selected_alert].setRightDrawable(R.drawable.switch_off);
        } else {
          app_alert_type += (1 << selected_alert);
          views[selected_alert].setRightDrawable(R.drawable.switch_on);
        }
        ir_all_selected.setRightDrawable(app_alert_type == 16383 ? R.drawable.switch_on : R.drawable.switch_off);
        SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
      } else {
        if ((app_alert_type & (1 << selected_alert)) != 0) {
          app_alert_type -= (1 << selected_alert);
          views[selected_alert].setRightDrawable(R.drawable.switch_off);
          // Clearing any bit means the mask can no longer be 16383, so all-selected turns off
          // without a check.
          ir_all_selected.setRightDrawable(R.drawable.switch_off);
          SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
        } else {
          if (isAccessibilityEnabled) {
            app_alert_type += (1 << selected_alert);
            views[selected_alert].setRightDrawable(R.drawable.switch_on);
            ir_all_selected.setRightDrawable(app_alert_type == 16383 ? R.drawable.switch_on : R.drawable.switch_off);
            SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
          } else {
            // The bit stays clear for now; the turn-on is left pending for onActivityResult.
            gotoNotificationAccessSetting();
          }
        }
      }
    }
  }

  /**
   * Request code 1 ties this launch to the check in onActivityResult.
   */
  private void gotoNotificationAccessSetting() {
    try {
      Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
      // If nothing handles the intent, it returns quietly and the mask is left as it was.
      if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null)
        return;
      startActivityForResult(intent, 1);
    } catch (ActivityNotFoundException e) {
      // Fallback that names the settings screen directly; it is started from the application
      // context, so NEW_TASK is needed and no result returns to onActivityResult.
      Intent intent = new Intent();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
      intent.setComponent(cn);
      intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
      getApplication().startActivity(intent);
      e.printStackTrace();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Posts the mask without consuming the key, so the default back handling still runs.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.APP_ALERT);
      baseEvent.setmObject(app_alert_type);
      EventBus.getDefault().post(baseEvent);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      // Re-reads the permission, because the user may have left settings without granting it; in
      // that case nothing changes.
      isAccessibilityEnabled = SettingUtils.isNotificationListenersEnabled(this);
      if (isAccessibilityEnabled) {
        if (selected_alert == -1) {
          app_alert_type = 16383;
          for (int i = 0; i < views.length; i++) {
            views[i].setRightDrawable(R.drawable.switch_on);
          }
        } else {
          // Adds the bit of the row that sent the user to settings. For example, mask 3 with row 4
          // gives 3 + 16 = 19.
          app_alert_type += (1 << selected_alert);
          views[selected_alert].setRightDrawable(R.drawable.switch_on);
        }
        ir_all_selected.setRightDrawable(app_alert_type == 16383 ? R.drawable.switch_on : R.drawable.switch_off);
        SPUtils.putInt(this, SPUtils.APP_ALERT_TYPE, app_alert_type);
      }
    }
  }
}
