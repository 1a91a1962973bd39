/*
 * Lets the user switch phone-notification reminders on or off per app, keeping the choices as one
 * 17-bit mask in app_alert_type that is read from and written back to SPUtils under
 * APP_ALERT_TYPE. Bit i belongs to views[i], and the click handler turns a tapped row into that
 * index (selected_alert), or -1 for the all switch, before updateClickItem flips the bit, redraws
 * the switches and stores the mask. Turning on any row from index 2 up, or all rows, needs
 * notification-listener access; without it the system settings screen opens and onActivityResult
 * finishes the change once access is granted. Leaving by the top-bar back arrow or the back key
 * posts the current mask in an APP_ALERT BaseEvent on EventBus.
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

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemLeftDrawableLayout;

import org.greenrobot.eventbus.EventBus;

public class AppAlertActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    /**
     * Rows in bit order: views[i] shows bit i of app_alert_type, and selected_alert uses the same
     * indices, so rows must be added or reordered here and in onClick together.
     */
    private ItemLeftDrawableLayout[] views;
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
    @BindView(R.id.ir_kakaotalk_alert)
    ItemLeftDrawableLayout ir_kakaotalk_alert;
    @BindView(R.id.ir_zalo_alert)
    ItemLeftDrawableLayout ir_zalo_alert;
    @BindView(R.id.ir_telegram_alert)
    ItemLeftDrawableLayout ir_telegram_alert;
    @BindView(R.id.ir_msg_other_alert)
    ItemLeftDrawableLayout ir_msg_other_alert;
    /**
     * Divider views shown or hidden together with the matching rows in initView.
     */
    @BindView(R.id.view_qq)
    View view_qq;
    @BindView(R.id.view_linkedin)
    View view_linkedin;
    @BindView(R.id.view_whatsapp)
    View view_whatsapp;
    @BindView(R.id.view_snapchat)
    View view_snapchat;
    @BindView(R.id.view_skype)
    View view_skype;
    @BindView(R.id.view_gmail)
    View view_gmail;
    @BindView(R.id.view_kakaotalk)
    View view_kakaotalk;
    @BindView(R.id.view_zalo)
    View view_zalo;
    @BindView(R.id.view_telegram)
    View view_telegram;

    /**
     * Bit mask of enabled reminders; 0x1ffff has all 17 bits set, one per entry of views, and
     * counts as all selected.
     */
    private int app_alert_type;
    /**
     * Index into views of the last tapped row, or -1 when the all switch was tapped;
     * onActivityResult reads it to know what the settings trip was for.
     */
    private int selected_alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_alert);
        // Refreshes the shared access flag on each create, since access may have changed in system
        // settings while the screen was closed.
        AppApplication.isAccessibilityEnabled = SettingUtils.isNotificationListenersEnabled(AppAlertActivity.this);
        views = new ItemLeftDrawableLayout[]{ir_incoming, ir_msg_alert, ir_weixin_alert, ir_qq_alert, ir_facebook_alert, ir_twitter_alert,
                ir_linkeddin_alert, ir_whatsapp_alert, ir_line_alert, ir_instagram_alert, ir_snapchat_alert, ir_skype_alert,
                ir_gmail_alert, ir_kakaotalk_alert, ir_zalo_alert, ir_telegram_alert, ir_msg_other_alert};
        // Runs after views is filled, because initView loops over the array.
        initView();
    }

    private void initView() {
        // Each length check guards substring(0, 8); a null or short address simply fails the test,
        // so the rows are shown.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:3A:01"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("A0:7A:00"))) {
            ir_qq_alert.setVisibility(View.GONE);
            ir_linkeddin_alert.setVisibility(View.GONE);
            ir_whatsapp_alert.setVisibility(View.GONE);
            ir_snapchat_alert.setVisibility(View.GONE);
            ir_skype_alert.setVisibility(View.GONE);
            ir_gmail_alert.setVisibility(View.GONE);
            view_qq.setVisibility(View.GONE);
            view_linkedin.setVisibility(View.GONE);
            view_whatsapp.setVisibility(View.GONE);
            view_snapchat.setVisibility(View.GONE);
            view_skype.setVisibility(View.GONE);
            view_gmail.setVisibility(View.GONE);
        } else {
            ir_qq_alert.setVisibility(View.VISIBLE);
            ir_linkeddin_alert.setVisibility(View.VISIBLE);
            ir_whatsapp_alert.setVisibility(View.VISIBLE);
            ir_snapchat_alert.setVisibility(View.VISIBLE);
            ir_skype_alert.setVisibility(View.VISIBLE);
            ir_gmail_alert.setVisibility(View.VISIBLE);
            view_qq.setVisibility(View.VISIBLE);
            view_linkedin.setVisibility(View.VISIBLE);
            view_whatsapp.setVisibility(View.VISIBLE);
            view_snapchat.setVisibility(View.VISIBLE);
            view_skype.setVisibility(View.VISIBLE);
            view_gmail.setVisibility(View.VISIBLE);
        }

        // A second, independent check on the address prefix that decides whether the kakaotalk,
        // zalo and telegram rows appear.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:3C:E1"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:3C:E9"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:9C:E1"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("13:1A:A9"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:9C:E2"))) {
            ir_kakaotalk_alert.setVisibility(View.VISIBLE);
            ir_zalo_alert.setVisibility(View.VISIBLE);
            ir_telegram_alert.setVisibility(View.VISIBLE);
            view_kakaotalk.setVisibility(View.VISIBLE);
            view_zalo.setVisibility(View.VISIBLE);
            view_telegram.setVisibility(View.VISIBLE);
        } else {
            ir_kakaotalk_alert.setVisibility(View.GONE);
            ir_zalo_alert.setVisibility(View.GONE);
            ir_telegram_alert.setVisibility(View.GONE);
            view_kakaotalk.setVisibility(View.GONE);
            view_zalo.setVisibility(View.GONE);
            view_telegram.setVisibility(View.GONE);
        }
        // Runs after the two checks above, so for this prefix it hides rows that they may have
        // just made visible.
        if (AppApplication.getInstance().macAddress !=null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("A9:4E:8C")) {
            ir_linkeddin_alert.setVisibility(View.GONE);
            ir_snapchat_alert.setVisibility(View.GONE);
            ir_skype_alert.setVisibility(View.GONE);
            ir_gmail_alert.setVisibility(View.GONE);
            ir_line_alert.setVisibility(View.GONE);
            ir_msg_other_alert.setVisibility(View.GONE);
            ir_instagram_alert.setVisibility(View.GONE);
            view_linkedin.setVisibility(View.GONE);
            view_snapchat.setVisibility(View.GONE);
            view_skype.setVisibility(View.GONE);
            view_gmail.setVisibility(View.GONE);
        }
        // Visibility only changes the layout; bits of hidden rows stay in the stored mask and are
        // read and drawn like the rest.
        app_alert_type = SPUtils.getInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, 0);
        // The all switch is on only when every bit is set; a stored mask of 0x1fffe, for example,
        // shows it off.
        ir_all_selected.setRightDrawable(app_alert_type == 0x1ffff ? R.drawable.switch_on : R.drawable.switch_off);
        for (int i = 0; i < views.length; i++) {
            // Tests bit i; with a stored mask of 5 (binary 101) only views[0] and views[2] show
            // on.
            if ((app_alert_type & 1 << i) == 0) {
                views[i].setRightDrawable(R.drawable.switch_off);
            } else {
                views[i].setRightDrawable(R.drawable.switch_on);
            }
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.app_reminder));
        // Hands the current mask to listeners through EventBus before closing, the same event
        // onKeyDown posts for the back key.
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent event = new BaseEvent(BaseEvent.EventType.APP_ALERT);
                event.setmObject(app_alert_type);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @OnClick({R.id.ir_incoming, R.id.ir_msg_alert, R.id.ir_weixin_alert, R.id.ir_qq_alert, R.id.ir_facebook_alert, R.id.ir_twitter_alert,
            R.id.ir_linkeddin_alert, R.id.ir_whatsapp_alert, R.id.ir_line_alert, R.id.ir_instagram_alert, R.id.ir_snapchat_alert,
            R.id.ir_skype_alert, R.id.ir_gmail_alert, R.id.ir_kakaotalk_alert, R.id.ir_zalo_alert, R.id.ir_telegram_alert, R.id.ir_msg_other_alert, R.id.ir_all_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_all_selected:
                // Flips between all off and all on; only from a full mask does a tap clear
                // everything, any partial mask goes to full.
                if (app_alert_type == 0x1ffff) {
                    app_alert_type = 0;
                } else {
                    app_alert_type = 0x1ffff;
                }
                // -1 tells updateClickItem and onActivityResult that the whole mask, not one row,
                // is changing.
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

            case R.id.ir_kakaotalk_alert:
                selected_alert = 13;
                break;
            case R.id.ir_zalo_alert:
                selected_alert = 14;
                break;
            case R.id.ir_telegram_alert:
                selected_alert = 15;
                break;
            case R.id.ir_msg_other_alert:
                selected_alert = 16;
                break;


        }
        // Applies the index or the all-mask change just set; access checks and storing happen
        // there.
        updateClickItem();
    }

    private void updateClickItem() {
        LogUtils.i("lq", "selected_alert:" + selected_alert + ",app_alert_type:" + app_alert_type);
        // All-switch branch: the mask was already set to 0 or 0x1ffff by onClick.
        if (selected_alert == -1) {
            // Switching everything off needs no access, so it is drawn and stored at once.
            if (app_alert_type == 0) {
                for (int i = 0; i < views.length; i++) {
                    views[i].setRightDrawable(R.drawable.switch_off);
                }
                ir_all_selected.setRightDrawable(R.drawable.switch_off);
                SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
            } else {
                // With access missing, app_alert_type goes back to the stored mask, and nothing is
                // stored or redrawn until onActivityResult confirms access.
                if (AppApplication.isAccessibilityEnabled) {
                    for (int i = 0; i < views.length; i++) {
                        views[i].setRightDrawable(R.drawable.switch_on);
                    }
                    ir_all_selected.setRightDrawable(R.drawable.switch_on);
                    SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
                } else {
                    app_alert_type = SPUtils.getInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, 0);
                    gotoNotificationAccessSetting();
                }

            }
        } else if (selected_alert < 2) {
            // Indices 0 and 1 toggle freely with no access check; tapping index 1 on a mask of 5
            // gives 5 + 2 = 7.
            if ((app_alert_type & 1 << selected_alert) != 0) {
                // Subtracting equals clearing the bit here, because the test above proved it is
                // set.
                app_alert_type = app_alert_type - (1 << selected_alert);
                views[selected_alert].setRightDrawable(R.drawable.switch_off);
            } else {
                app_alert_type = app_alert_type + (1 << selected_alert);
                views[selected_alert].setRightDrawable(R.drawable.switch_on);
            }
            // Recomputed after every toggle, since one tap may complete or break the full mask.
            ir_all_selected.setRightDrawable(app_alert_type == 0x1ffff ? R.drawable.switch_on : R.drawable.switch_off);
            SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
        } else {
            // Indices 2 to 16: switching off is always allowed, switching on needs notification
            // access.
            if ((app_alert_type & 1 << selected_alert) != 0) {
                app_alert_type = app_alert_type - (1 << selected_alert);
                views[selected_alert].setRightDrawable(R.drawable.switch_off);
                // A row was just turned off, so the mask can no longer be full and the all switch
                // is drawn off without a test.
                ir_all_selected.setRightDrawable(R.drawable.switch_off);
                SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
            } else {

                // Uses the flag cached in onCreate or onActivityResult rather than asking the
                // system again.
                if (AppApplication.isAccessibilityEnabled) {
                    app_alert_type = app_alert_type + (1 << selected_alert);
                    views[selected_alert].setRightDrawable(R.drawable.switch_on);
                    ir_all_selected.setRightDrawable(app_alert_type == 0x1ffff ? R.drawable.switch_on : R.drawable.switch_off);
                    SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
                } else {
                    // The mask and switch stay as they were; onActivityResult sets the bit if the
                    // user grants access.
                    gotoNotificationAccessSetting();
                }

            }

        }
    }

    /**
     * 跳转到 通知使用界面
     */
    private void gotoNotificationAccessSetting() {
        // Opens the system list of apps allowed to read notifications.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // Nothing opens when no activity resolves for the intent, so the tap then has no visible
        // effect.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                // Fallback that names the settings screen directly, for when the resolved intent
                // still cannot be started.
                intent = new Intent();
                // Needed because the fallback starts from the application context, which has no
                // task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                // Started without a request code, so onActivityResult is not called for this path.
                getApplication().startActivity(intent);
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the mask before super handles the key, so listeners have it before the screen
        // closes on back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            BaseEvent staticEvent = new BaseEvent(BaseEvent.EventType.APP_ALERT);
            staticEvent.setmObject(app_alert_type);
            EventBus.getDefault().post(staticEvent);
        }
        // Other keys, and back itself, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever resultCode is, since the settings screen is judged by asking the system
        // about access again.
        if (requestCode == 1) {
            // Re-reads access because the user may have left settings without granting it; if
            // still missing, nothing changes.
            AppApplication.isAccessibilityEnabled = SettingUtils.isNotificationListenersEnabled(AppAlertActivity.this);
            if (AppApplication.isAccessibilityEnabled) {
                // Completes the change the earlier tap asked for: all rows, or just the remembered
                // one.
                if (selected_alert == -1) {
                    // Set to the full mask directly, because updateClickItem put the stored mask
                    // back before opening settings.
                    app_alert_type = 0x1ffff;
                    for (int i = 0; i < views.length; i++) {
                        views[i].setRightDrawable(R.drawable.switch_on);
                    }
                } else {
                    // Adds the bit for the remembered row; with a mask of 3 and row 4 the result
                    // is 3 + 16 = 19.
                    app_alert_type = app_alert_type + (1 << selected_alert);
                    views[selected_alert].setRightDrawable(R.drawable.switch_on);
                }
                // Recomputed for both branches, since adding one row may complete the full mask.
                ir_all_selected.setRightDrawable(app_alert_type == 0x1ffff ? R.drawable.switch_on : R.drawable.switch_off);
                SPUtils.putInt(AppAlertActivity.this, SPUtils.APP_ALERT_TYPE, app_alert_type);
                // Also records that access was granted under IS_ACCESSIBILITY_ENABLED in the same
                // preferences as the mask.
                SPUtils.putBoolean(AppAlertActivity.this, "IS_ACCESSIBILITY_ENABLED", true);
            }
        }

    }
}
