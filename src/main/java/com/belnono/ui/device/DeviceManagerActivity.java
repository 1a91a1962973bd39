/*
 * Device settings screen for one bound wearable. It takes the device record from the intent and
 * shows connection state, battery, firmware version and today's step, distance and calorie totals.
 * It lists feature rows whose opened/closed state is read from preferences and greenDAO tables,
 * and it hides rows and picks the device picture by exact match on the stored device type string.
 * Live changes arrive as EventBus BaseEvents on the main thread; these refresh the labels and, for
 * clock changes, rewrite all five alarm slots on the band through CommandManager. A server
 * firmware check marks the update row with a dot badge through a Handler message. Taps open the
 * feature screens or send commands directly, and unbinding deletes the record and closes the
 * screen.
 */
package com.belnono.ui.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.db.AddedDeviceModelDao;
import com.belnono.db.ClockModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.DisturbanceModelDao;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.WomanHealthModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.AddedDeviceModel;
import com.belnono.model.BaseEvent;
import com.belnono.model.BaseReponse;
import com.belnono.model.ClockModel;
import com.belnono.model.DisturbanceModel;
import com.belnono.model.FirmwareInfo;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.WomanHealthModel;
import com.belnono.network.ApiHelper;
import com.belnono.network.MyObserver;
import com.belnono.network.ObserverOnNextListener;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.alert.AppAlertActivity;
import com.belnono.ui.alert.ClockAlertActivity;
import com.belnono.ui.alert.DisturbanceModeActivity;
import com.belnono.ui.alert.SedentaryAlertActivity;
import com.belnono.ui.data.DrinkTargetSettingActivity;
import com.belnono.ui.data.WeightTargetSettingActivity;
import com.belnono.ui.mine.UseHelpActivity;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.DataUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.OclickUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.InputNameDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemLeftDrawableLayout;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.belnono.widget.view.BadgeView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 设备设置界面
 */
public class DeviceManagerActivity extends BaseActivity {

    /**
     * The annotated fields are filled by ButterKnife from the layout ids named in each annotation,
     * and are used from initView onward, after setContentView has inflated the layout.
     */
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_device)
    ImageView iv_device;
    @BindView(R.id.tv_connect_state)
    TextView tv_connect_state;
    @BindView(R.id.tv_battery_percent)
    TextView tv_battery_percent;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_disconnect)
    TextView tv_disconnect;
    @BindView(R.id.tv_macaddress)
    TextView tv_macaddress;
    @BindView(R.id.tv_retry_connect)
    TextView tv_retry_connect;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;
    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;

    /**
     * The ir_ fields are the settings rows; their right-hand text or switch drawable is set from
     * stored state in initView and refreshed by the event handler.
     */
    @BindView(R.id.ir_firmware_update)
    ItemRelativeLayout ir_firmware_update; //固件升级
    @BindView(R.id.ir_dial_center)
    ItemLeftDrawableLayout ir_dial_center; //表盘中心
    @BindView(R.id.ir_screen_setting)
    ItemLeftDrawableLayout ir_screen_setting; //屏幕设置
    @BindView(R.id.ir_clock_alert)
    ItemLeftDrawableLayout ir_clock_alert; //闹钟提醒
    @BindView(R.id.ir_sedentariness_alert)
    ItemLeftDrawableLayout ir_sedentariness_alert; //久坐提醒
    @BindView(R.id.ir_disturbance_alert)
    ItemLeftDrawableLayout ir_disturbance_alert; //请勿打扰
    @BindView(R.id.ir_drink_water_alert)
    ItemLeftDrawableLayout ir_drink_water_alert; //喝水提醒
    @BindView(R.id.ir_weight_alert)
    ItemLeftDrawableLayout ir_weight_alert; //减肥提醒
    @BindView(R.id.ir_woman_health)
    ItemLeftDrawableLayout ir_woman_health; //女性健康
    @BindView(R.id.ir_mindful_setting)
    ItemLeftDrawableLayout ir_mindful_setting; //静坐提醒
    @BindView(R.id.ir_hr_setting)
    ItemLeftDrawableLayout ir_hr_setting; //异常心率提醒
    @BindView(R.id.ir_sport_mode)
    ItemLeftDrawableLayout ir_sport_mode; //运动模式设置
    @BindView(R.id.ir_find_band)
    ItemRelativeLayout ir_find_band; //查找手环
    @BindView(R.id.ir_band_take_photo)
    ItemLeftDrawableLayout ir_band_take_photo; //手环拍照
    @BindView(R.id.ir_app_alert)
    ItemLeftDrawableLayout ir_app_alert; //app推送
    @BindView(R.id.ir_auto_sync_data)
    ItemRelativeLayout ir_auto_sync_data; //自动同步数据
    @BindView(R.id.ir_12_hour_system)
    ItemRelativeLayout ir_12_hour_system; //12小时制

    /**
     * The view_N views have no behaviour here except being hidden next to rows in showOrHideUI,
     * with each device-type branch hiding its own subset.
     */
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.view_5)
    View view_5;
    @BindView(R.id.view_6)
    View view_6;
    @BindView(R.id.view_7)
    View view_7;
    @BindView(R.id.view_8)
    View view_8;
    @BindView(R.id.view_9)
    View view_9;
    @BindView(R.id.view_10)
    View view_10;
    @BindView(R.id.view_11)
    View view_11;
    @BindView(R.id.view_12)
    View view_12;

    /**
     * Dot badge drawn on the firmware row's tv_dian view when the server reports newer firmware;
     * built in onCreate and bound or unbound by setFirmwareSign.
     */
    private BadgeView badgeView;

    private AppApplication application;
    /**
     * Assigned in initView before ReadStepDataTask starts, because doInBackground queries through
     * it.
     */
    private StepAndSleepModelDao stepAndSleepModelDao;
    /**
     * Kept as a field because the CLOCK_ALERT event reloads every clock row through it.
     */
    private ClockModelDao clockModelDao;
    /**
     * Holds only the enabled clocks found in initView; the CLOCK_ALERT case declares its own local
     * list of all clocks and leaves this field unchanged.
     */
    private List<ClockModel> clockModels;

    /**
     * Command sender to the band; every write to the device from this screen goes through it.
     */
    private CommandManager mManager;
    private boolean isWaterIntakeAlert;
    private boolean isMindfulAlert;
    private boolean isHrExceptionAlert;
    /**
     * Stored app alert setting; any non-zero value shows the row as opened, zero as closed.
     */
    private int app_alert_type;

    /**
     * Defaults to true when the preference was never written; each tap on the auto-sync row flips
     * and persists it.
     */
    private boolean isAutoSyncData;

    /**
     * Record of the bound device passed in by the caller. Rename updates it in the database and
     * unbind deletes it, so it has to carry its database key.
     */
    private AddedDeviceModel addedDeviceModel;
    /**
     * Compared case-insensitively in showOrHideUI and passed as the deviceType extra to the
     * screen-setting and sport-mode screens.
     */
    private String deviceType; //设备型号
    /**
     * Shown on screen, used to filter today's step records, and used as the target of the
     * retry-connect call.
     */
    private String macAddress;
    private String deviceName;
    private boolean is12HourSystem;
    /**
     * Starts true so no badge appears until checkUpdateFirmware sees a higher server version; a
     * disconnect event sets it back to true.
     */
    private boolean isLastestFirmware = true; //手环是否是最新固件
    /**
     * Read from the LENGTH_UNIT preference with default true; selects the calorie label and
     * whether distance is divided by 1000 or 1609.
     */
    private boolean isMetricSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        // Registration comes before the early finish below, so onDestroy's unregister has a
        // matching registration even on that path.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The caller has to put the device record under key "AddedDeviceModel" inside a Bundle
            // extra named "bundle"; any other shape leaves addedDeviceModel null.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                addedDeviceModel = (AddedDeviceModel) bundle.getSerializable("AddedDeviceModel");
            }
        }
        // Without a device record there is nothing to show, so the screen closes before initView
        // reads any field derived from it.
        if (addedDeviceModel == null) {
            finish();
            return;
        }
        deviceType = addedDeviceModel.getDeviceType();
        deviceName = addedDeviceModel.getDeviceName();
        macAddress = addedDeviceModel.getMacAddress();

        application = AppApplication.getInstance();
        mManager = CommandManager.getInstance(this);
        // An 8 by 8 badge with text size 0 draws a dot without a number, anchored to the right-top
        // corner with a horizontal space of 10.
        badgeView = new BadgeView(DeviceManagerActivity.this).setWidthAndHeight(8, 8)
                .setTextSize(0).setBadgeGravity(Gravity.RIGHT | Gravity.TOP).setShape(1).setSpace(10, 0);
        // Device queries go out only while connected; when disconnected, initView shows whatever
        // battery and version values AppApplication already holds.
        if (application.isConnected) {
            mManager.getBatteryLeavel();
            // A bandVersion of 0 means the version is not known yet, so device info is requested
            // instead of checking firmware; the BAND_INFO event case runs the firmware check
            // later.
            if (0 == application.bandVersion) {
                mManager.sendSyncDeviceInfoCommand();
            } else {
                checkUpdateFirmware();
            }
        }
        // initView runs after the commands are queued, so it shows the application's current
        // values, not the answers to those commands.
        initView();
    }

    @Override
    public void initTopBar() {
        // Back navigation on the left and an edit icon on the right; tapping the icon opens the
        // rename dialog for the current name.
        commonTopBar.setUpNavigateMode();
        commonTopBar.setIvRight(R.drawable.icon_edit_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeviceNameDialog(DeviceManagerActivity.this);
            }
        });
    }

    private void initView() {
        // The unit preference picks the calorie label here; it is read again below for the
        // distance unit and divisor.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        tv_kcal.setText(getString(isMetricSystem ? R.string.kcal : R.string.cal));
        // An empty or null stored name falls back to the generic device title.
        if (TextUtils.isEmpty(deviceName)) {
            commonTopBar.setTvTitle(getString(R.string.device));
        } else {
            commonTopBar.setTvTitle(deviceName);
        }
        tv_macaddress.setText(macAddress);

        // Type-based hiding runs before the status setters, and setBandFirwareVersion can make the
        // dial-center row visible again when supportCustomScreen is non-zero.
        showOrHideUI(deviceType);

        DaoSession daoSession = AppApplication.getInstance().getDaoSession();

        clockModelDao = daoSession.getClockModelDao();
        // The clock row reads opened if at least one stored clock has IsOpen true; a null or empty
        // result reads closed.
        clockModels = clockModelDao.queryBuilder().where(ClockModelDao.Properties.IsOpen.eq(true)).list();
        if (clockModels != null && clockModels.size() != 0) {
            ir_clock_alert.setRightText(getString(R.string.opened));
        } else {
            ir_clock_alert.setRightText(getString(R.string.closed));
        }

        // Same rule for do-not-disturb: any enabled row means opened.
        List<DisturbanceModel> disturbanceModels = daoSession.getDisturbanceModelDao().queryBuilder().where(DisturbanceModelDao.Properties.IsOpenDisturbanceModel.eq(true)).list();
        if (disturbanceModels != null && disturbanceModels.size() != 0) {
            ir_disturbance_alert.setRightText(getString(R.string.opened));
        } else {
            ir_disturbance_alert.setRightText(getString(R.string.closed));
        }
        // The water, mindful and heart-rate rows come from preferences that default to false, so a
        // fresh install shows them closed.
        isWaterIntakeAlert = SPUtils.getBoolean(this, SPUtils.WATER_INTAKE_ALERT, false);
        ir_drink_water_alert.setRightText(isWaterIntakeAlert ? getString(R.string.opened) : getString(R.string.closed));

        isMindfulAlert = SPUtils.getBoolean(this, SPUtils.MINDFUL_SWITCH, false);
        ir_mindful_setting.setRightText(isMindfulAlert ? getString(R.string.opened) : getString(R.string.closed));
        isHrExceptionAlert = SPUtils.getBoolean(this, SPUtils.HR_EXCEPTION_REMINDER, false);
        ir_hr_setting.setRightText(isHrExceptionAlert ? getString(R.string.opened) : getString(R.string.closed));
        // The sedentary row reads opened when any stored model has SwitchStatus true.
        List<SedentarinessModel> sedentarinessModels = daoSession.getSedentarinessModelDao().queryBuilder().where(SedentarinessModelDao.Properties.SwitchStatus.eq(true)).list();
        if (sedentarinessModels != null && sedentarinessModels.size() != 0) {
            ir_sedentariness_alert.setRightText(getString(R.string.opened));
        } else {
            ir_sedentariness_alert.setRightText(getString(R.string.closed));
        }
        // App alert type defaults to 0, which reads closed.
        app_alert_type = SPUtils.getInt(this, SPUtils.APP_ALERT_TYPE, 0);
        ir_app_alert.setRightText(app_alert_type != 0 ? getString(R.string.opened) : getString(R.string.closed));

        WomanHealthModelDao womanHealthModelDao = daoSession.getWomanHealthModelDao();//初始化womanHealthModelDao
        WomanHealthModel womanHealthModel = null;
        // Only row id 1 is consulted. The count check skips the load on an empty table, and a
        // missing row or a false alert flag reads closed.
        if (womanHealthModelDao.count() != 0) {
            womanHealthModel = womanHealthModelDao.loadByRowId(1L);
        }
        if (womanHealthModel != null && womanHealthModel.getWomanHealthAlert()) {
            ir_woman_health.setRightText(getString(R.string.opened));
        } else {
            ir_woman_health.setRightText(getString(R.string.closed));
        }

        // The 12-hour and auto-sync rows show switch drawables instead of text; 12-hour defaults
        // off and auto-sync defaults on.
        is12HourSystem = SPUtils.getBoolean(this, SPUtils.IS_12_HOUR_SYSTEM, false);
        ir_12_hour_system.setRightDrawable(is12HourSystem ? R.drawable.switch_on : R.drawable.switch_off);

        isAutoSyncData = SPUtils.getBoolean(this, SPUtils.AUTO_SYNC_DATA, true);
        ir_auto_sync_data.setRightDrawable(isAutoSyncData ? R.drawable.switch_on : R.drawable.switch_off);

        // The status labels use values held in AppApplication, and the badge follows
        // isLastestFirmware as it stands now; a later FIRMWARE_SIGN message rebinds it.
        setConnectState();
        setBatteryPercent();
        setBandFirwareVersion();
        setFirmwareSign();

        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        // Only the imperial case changes the unit label; in metric mode the label stays as the
        // layout provides it.
        if (!isMetricSystem) {
            tv_distance_unit.setText(getString(R.string.miles));
        }
        // Today's totals are read off the main thread and written to the labels in onPostExecute.
        new ReadStepDataTask().execute();
    }


    /**
     * 异步获取步数信息
     */
    private class ReadStepDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * The totals are written in doInBackground and read in onPostExecute, and AsyncTask makes
         * the background writes visible to the main thread. When no record matches, all three stay
         * 0.
         */
        private int totalStep = 0;
        private int totalDistance = 0;
        private int totalCal = 0;

        @Override
        protected Void doInBackground(Void... voids) {

            // A record counts only if it has this device's MAC, a timestamp strictly after the
            // start of today and a positive step count.
            QueryBuilder<StepAndSleepModel> queryBuilder = stepAndSleepModelDao.queryBuilder();
            List<StepAndSleepModel> stepAndSleepModelList = queryBuilder.where(
                    StepAndSleepModelDao.Properties.MacAddress.eq(macAddress),
                    StepAndSleepModelDao.Properties.TimeInMillis.gt(TimeUtils.getStartTimeStampOfDay(new Date())),
                    StepAndSleepModelDao.Properties.Step.gt(0)
            ).list();

            // Records with data type 0 are summed. Every other record overwrites the last values,
            // so only the final such record in query order is kept.
            if (stepAndSleepModelList != null && !stepAndSleepModelList.isEmpty()) {
                int lastStep = 0, lastDistance = 0, lastCal = 0;
                //遍历获取的数据库数据
                for (StepAndSleepModel stepAndSleepModel : stepAndSleepModelList) {
                    //将每次获取的数据进行累加
                    if (stepAndSleepModel.getData_type() == 0) {
                        totalStep += stepAndSleepModel.getStep();
                        totalDistance += stepAndSleepModel.getDistance();
                        totalCal += stepAndSleepModel.getCal();
                    } else {
                        lastStep = stepAndSleepModel.getStep();
                        lastDistance = stepAndSleepModel.getDistance();
                        lastCal = stepAndSleepModel.getCal();
                    }
                }
                // A non-zero-type record replaces all three totals when its step count beats the
                // sum. Example: type-0 records of 1200 and 800 steps sum to 2000; a last
                // other-type record of 2500 steps replaces step, distance and calories with its
                // own values, while one of 1500 steps is ignored.
                if (lastStep > totalStep) {
                    totalStep = lastStep;
                    totalDistance = lastDistance;
                    totalCal = lastCal;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_step_value.setText(String.valueOf(totalStep));
            // Float division by 1000 in metric mode and by 1609 otherwise, matching the km or
            // miles label; e.g. 3218 gives 3.218 or 2.0 before DataUtils formats it.
            float distance = totalDistance / (isMetricSystem ? 1000f : 1609f);
            String data = DataUtils.getDataFloat(distance);
            tv_distance_value.setText(data);
            tv_cal_value.setText(String.valueOf(totalCal));
        }
    }

    /**
     * 设置连接状态
     */
    private void setConnectState() {
        // The retry link is shown only while disconnected, and the status text follows the same
        // flag.
        tv_connect_state.setText(application.isConnected ? getString(R.string.connected) : getString(R.string.unconnected));
        if (application.isConnected) {
            tv_retry_connect.setVisibility(View.GONE);
            tv_connect_state.setText(getString(R.string.connected));
        } else {
            tv_retry_connect.setVisibility(View.VISIBLE);
            tv_connect_state.setText(getString(R.string.unconnected));
        }
    }

    /**
     * 设置电量百分比
     */
    private void setBatteryPercent() {
        // A percent of 0 is treated as unknown and shows the placeholder string. Any other value
        // is formatted into battery_d with a US English locale, so the digits do not depend on the
        // phone language.
        if (application.batteryPercent != 0) {
            tv_battery_percent.setText(String.format(new Locale("en", "US"), getString(R.string.battery_d),
                    application.batteryPercent));
        } else {
            tv_battery_percent.setText(getString(R.string.battery_));
        }
    }

    //显示手环固件版本
    private void setBandFirwareVersion() {
        // The version is held as an integer in thousandths; e.g. 1025 / 1000f prints "v1.025", and
        // 0 (unknown) prints an empty string.
        ir_firmware_update.setRightText(application.bandVersion == 0 ? "" :
                String.format(new Locale("en", "US"), "v%.3f", application.bandVersion / 1000f));
        // Dial-center visibility follows the band-reported supportCustomScreen flag: 0 hides the
        // row and any other value shows it, overriding showOrHideUI.
        if (application.supportCustomScreen == 0) {
            ir_dial_center.setVisibility(View.GONE);
        } else {
            ir_dial_center.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据设备类型来判断显示和隐藏其他窗口
     */
    private void showOrHideUI(String type) {
        // Each branch matches the type exactly, ignoring case; a null or unknown type falls
        // through to the final else. Branches only hide rows and set the picture, never reveal
        // anything, so any row not hidden keeps its layout visibility. The first two branches hide
        // the same rows and views and differ only in the picture.
        if ("04:8A:43".equalsIgnoreCase(type) || "04:8A:41".equalsIgnoreCase(type)) {
            ir_dial_center.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_sedentariness_alert.setVisibility(View.GONE);

            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_mi4);
        } else if ("04:8A:4E".equalsIgnoreCase(type)) {
            ir_dial_center.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_sedentariness_alert.setVisibility(View.GONE);

            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_zhimi_d20);
        } else if ("14:8A:4E".equalsIgnoreCase(type) || "E3:E2:E2".equalsIgnoreCase(type)) {
            // Same set as the branches above, except that the dial-center row and view_1 stay
            // visible.
            ir_sport_mode.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_sedentariness_alert.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_zhimi_d20);
        } else if ("A5:08:E0".equalsIgnoreCase(type) || "A5:03:40".equalsIgnoreCase(type)) {
            // Hides five rows but no view_N views, leaving the sedentary, heart-rate and
            // sport-mode rows visible.
            ir_dial_center.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_a5);
        } else if ("A5:08:E3".equalsIgnoreCase(type)) {
            // This branch and the next hide the same five rows and differ only in the picture.
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_a5);
        } else if ("A5:48:E3".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_kw18);
        } else if ("C3:1A:43".equalsIgnoreCase(type)) {
            // This branch and the next two hide the same rows and views, except that this one
            // keeps the heart-rate row.
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_a5);
        } else if ("C3:1A:39".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_kw18);
        } else if ("C3:1A:44".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_a5);
        } else if ("A1:0A:A2".equalsIgnoreCase(type)) {
            ir_dial_center.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_i1s);
        } else if ("11:72:28".equalsIgnoreCase(type) || "11:78:C8".equalsIgnoreCase(type)) {
            // From here most branches keep every row and change only the device picture.
            iv_device.setImageResource(R.drawable.icon_device_q1);
        } else if ("A0:76:A0".equalsIgnoreCase(type)) {
            ir_dial_center.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_q7);
        } else if ("13:0A:EA".equalsIgnoreCase(type) || "13:0A:29".equalsIgnoreCase(type) ||
                "13:0A:2A".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_z80);
        } else if ("13:0A:86".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_z80);
        } else if ("B3:12:E0".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_by1s);
        } else if ("13:3C:C9".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_mtb_043);
        } else if ("11:58:4E".equalsIgnoreCase(type)) {
            ir_dial_center.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_hr30);
        } else if ("C3:A3:0D".equalsIgnoreCase(type) || "C3:A3:0E".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_h30);
        } else if ("43:1A:23".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_h3);
        } else if ("13:0D:CA".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_longfenv5);
        } else if ("19:0A:EA".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_longfenv5);
        } else if ("13:0D:C3".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_longfenv5t);
        } else if ("13:0D:C4".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_longfenv5plus);
        } else if ("1A:98:6C".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm09p);
        } else if ("43:3C:E1".equalsIgnoreCase(type) || "43:3C:1E".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb033);
        } else if ("43:3C:E9".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb033t);
        } else if ("43:9C:E2".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb025t);
        } else if ("43:9C:E1".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb033_3t);
        } else if ("13:8F:81".equalsIgnoreCase(type) || "13:8F:83".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb036);
        } else if ("13:8F:89".equalsIgnoreCase(type) || "B3:9A:48".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_m6);
        } else if ("13:8F:84".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb036);
        } else if ("E1:CB:03".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb_048);
        } else if ("14:0A:EA".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb030);
        } else if ("1C:A2:63".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_s5);
        } else if ("C4:A2:2C".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm08);
        } else if ("C4:A2:2D".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm08);
        } else if ("C5:AA:CB".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm12);
        } else if ("C5:AA:CE".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm12);
        } else if ("13:1A:A6".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_t10);
        } else if ("13:1A:A9".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_t10);
        } else if ("81:CE:A3".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm06);
        } else if ("43:1A:04".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm06);
        } else if ("E1:39:41".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_t20_c);
        } else if ("E1:39:43".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_mtb_t31);
        } else if ("43:1A:05".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm06);
        } else if ("43:1A:03".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm06p);
        } else if ("14:3A:68".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_zm07);
        } else if ("A3:19:E4".equalsIgnoreCase(type)) {
            ir_mindful_setting.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_zm06l);
        } else if ("C4:A2:2E".equalsIgnoreCase(type)) {
            ir_mindful_setting.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_zm08l);
        } else if ("13:0D:C9".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_l17);
        } else if ("E4:39:41".equalsIgnoreCase(type)) {
            iv_device.setImageResource(R.drawable.icon_device_l18);
        } else if ("C3:1A:49".equalsIgnoreCase(type)) {
            ir_woman_health.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_wsp);
        } else if ("14:3A:01".equalsIgnoreCase(type) || "A0:7A:00".equalsIgnoreCase(type)) {
            // The only branch that hides view_11.
            ir_dial_center.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            ir_drink_water_alert.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            ir_hr_setting.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            view_11.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_q7s);
        } else if ("A9:4E:8C".equalsIgnoreCase(type)) {
            // The only branch that hides the do-not-disturb row.
            ir_dial_center.setVisibility(View.GONE);
            ir_weight_alert.setVisibility(View.GONE);
            ir_mindful_setting.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_disturbance_alert.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_ft807hr);
        } else if ("14:9F:B6".equalsIgnoreCase(type)) {
            // The only branch that hides the find-band, band photo and app alert rows; these stay
            // visible for every other type.
            ir_mindful_setting.setVisibility(View.GONE);
            ir_woman_health.setVisibility(View.GONE);
            ir_band_take_photo.setVisibility(View.GONE);
            ir_sport_mode.setVisibility(View.GONE);
            ir_app_alert.setVisibility(View.GONE);
            ir_find_band.setVisibility(View.GONE);
            iv_device.setImageResource(R.drawable.icon_device_m1);
        } else {
            // Unmatched types get the generic picture and keep every row.
            iv_device.setImageResource(R.drawable.icon_device_other);
        }

    }

    /**
     * 检查固件是否需要升级
     */
    private void checkUpdateFirmware() {
        // Skipped while disconnected or while the version is still 0; the BAND_INFO event case
        // calls this again.
        if (application.isConnected && application.bandVersion != 0) {
            // The query argument packs type and version as bandVersion / 100 (integer division)
            // plus bandType * 256; e.g. version 1025 and type 3 give 10 + 768 = 778.
            ApiHelper.get_firmware_info(new MyObserver<>(new ObserverOnNextListener<BaseReponse<FirmwareInfo>>() {
                @Override
                public void onNext(BaseReponse<FirmwareInfo> baseReponse) {
                    LogUtils.i("lq", "baseReponse:" + baseReponse.toString());
                    // Only code 200 with non-null data is acted on; any other response leaves the
                    // badge state unchanged.
                    if (baseReponse.getCode() == 200) {
                        FirmwareInfo data = baseReponse.getData();
                        if (data != null) {
                            // The download URL is stored from any successful response, even when
                            // no upgrade is needed.
                            download_firmware_url = data.getUrl();
                            // Strictly greater, so an equal server version leaves the row without
                            // a badge. The flag is cleared only here and set back to true only by
                            // a disconnect event.
                            if (data.getVersion() > application.bandVersion) {
                                isLastestFirmware = false;
                                // The badge change is posted through handler instead of touching
                                // the view here, so setFirmwareSign runs on the looper the handler
                                // was created on.
                                handler.sendEmptyMessage(FIRMWARE_SIGN);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only shows a toast; the badge stays as it was.
                    ToastUtils.showSingleToast(DeviceManagerActivity.this, getString(R.string.network_no_available));
                }
            }), application.bandVersion / 100 + (application.bandType * 256));
        }
    }

    private void setFirmwareSign() {
        // Binds the dot to the firmware row's tv_dian view when an update is known and unbinds it
        // otherwise; called from initView, the FIRMWARE_SIGN message and the disconnect event.
        if (isLastestFirmware) {
            badgeView.unbind();
        } else {
            badgeView.bind(ir_firmware_update.getTv_dian());
        }
    }

    /**
     * URL from the last successful firmware query; null until one arrives.
     */
    public String download_firmware_url;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case APP_ALERT:
                // Same non-zero rule as in initView.
                app_alert_type = (int) event.getmObject();
                ir_app_alert.setRightText(app_alert_type != 0 ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case UPDATE_MINDFUL_ALERT:
                isMindfulAlert = (boolean) event.getmObject();
                ir_mindful_setting.setRightText(isMindfulAlert ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case UPDATE_HR_EXCEPTION_ALERT:
                isHrExceptionAlert = (boolean) event.getmObject();
                ir_hr_setting.setRightText(isHrExceptionAlert ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case CLOCK_ALERT:
                // Reloads every clock row, not only the enabled ones, and rewrites all five alarm
                // slots on the band.
                List<ClockModel> clockModels = clockModelDao.loadAll();
                if (clockModels != null && clockModels.size() != 0) {
                    boolean isOpen = false;
                    // Slot i gets clock i with both its alert and content; slots past the end of
                    // the list are cleared with null, and clocks beyond the fifth are not sent.
                    // Example: two clocks with only the second enabled send slots 0 and 1, clear
                    // slots 2 to 4, and show opened.
                    for (int i = 0; i < 5; i++) {
                        if (i < clockModels.size()) {
                            ClockModel clockModel = clockModels.get(i);
                            boolean isOpenClock = clockModel.getIsOpen();
                            // Once any of the first five clocks is open, the flag stays true.
                            if (!isOpen) {
                                isOpen = isOpenClock;
                            }
                            mManager.setClockAlert(clockModel, i);
                            mManager.setClockAlertContent(clockModel, i);
                        } else {
                            mManager.setClockAlert(null, i);
                        }
                    }
                    ir_clock_alert.setRightText(isOpen ? getString(R.string.opened) : getString(R.string.closed));
                } else {
                    // With no clocks stored, all five slots are cleared on the band.
                    ir_clock_alert.setRightText(getString(R.string.closed));
                    for (int i = 0; i < 5; i++) {
                        mManager.setClockAlert(null, i);
                    }
                }
                break;
            case UPDATE_WATER_ALERT_AND_TARGET:
                isWaterIntakeAlert = (boolean) event.getmObject();
                ir_drink_water_alert.setRightText(isWaterIntakeAlert ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case SEDENTARINESS_ALERT:
                // The model must be non-null; its SwitchStatus alone sets the label.
                SedentarinessModel sedentarinessModel = (SedentarinessModel) event.getmObject();
                ir_sedentariness_alert.setRightText(sedentarinessModel.getSwitchStatus() ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case DISTURBANCE_MODE:
                boolean isOpenDisturbance = (boolean) event.getmObject();
                ir_disturbance_alert.setRightText(isOpenDisturbance ? getString(R.string.opened) : getString(R.string.closed));
                break;
            case UPDATE_WOMAN_HEALTH:
                WomanHealthModel womanHealthModel = (WomanHealthModel) event.getmObject();
                // A null model is accepted here and reads closed.
                if (womanHealthModel != null && womanHealthModel.getWomanHealthAlert()) {
                    ir_woman_health.setRightText(getString(R.string.opened));
                } else {
                    ir_woman_health.setRightText(getString(R.string.closed));
                }
                break;
            case DEVICE_CONNECTED://设备连接成功
                // Connecting refreshes only the status and version; the firmware check waits for
                // the BAND_INFO case.
                setConnectState();
                setBandFirwareVersion();
                break;
            case DEVICE_DISCONNECTED://设备断开连接
                // Resetting the flag before setFirmwareSign removes the badge while no band is
                // connected.
                isLastestFirmware = true;
                setBatteryPercent();
                setConnectState();
                setBandFirwareVersion();
                setFirmwareSign();
                break;
            case BATTERY_CHANGE:
                setBatteryPercent();
                break;
            case BAND_INFO:
                // New device info refreshes the version text and repeats the server check, which
                // needs a non-zero version.
                setBandFirwareVersion();
                checkUpdateFirmware();
                break;
        }
    }

    @OnClick({R.id.ir_dial_center, R.id.ir_screen_setting, R.id.ir_clock_alert, R.id.ir_disturbance_alert, R.id.ir_sedentariness_alert,
            R.id.ir_drink_water_alert, R.id.ir_mindful_setting, R.id.ir_hr_setting, R.id.ir_weight_alert,
            R.id.ir_woman_health, R.id.ir_reset, R.id.ir_firmware_update, R.id.tv_disconnect,
            R.id.ir_sport_mode, R.id.ir_find_band, R.id.ir_use_guide, R.id.ir_band_take_photo,
            R.id.ir_app_alert, R.id.ir_auto_sync_data, R.id.ir_12_hour_system, R.id.tv_retry_connect})
    public void onClick(View view) {
        // One handler serves all the ids listed in the annotation, bound by ButterKnife; ir_reset
        // and ir_use_guide have no field in this class.
        switch (view.getId()) {
            case R.id.ir_dial_center:
                Intent dialCenterIntent = new Intent(this, DialCenterActivity4.class);
                // Screen size and type come from preferences and are passed to the dial center
                // screen as extras with the same names.
                int screenSize = SPUtils.getInt(this, SPUtils.DEVICE_SCREEN_SIZE);
                int screenType = SPUtils.getInt(this, SPUtils.DEVICE_SCREEN_TYPE);
                dialCenterIntent.putExtra("screenSize", screenSize);
                dialCenterIntent.putExtra("screenType", screenType);
                startActivity(dialCenterIntent);
                break;
            case R.id.ir_screen_setting:
                Intent screenSettingIntent = new Intent(this, ScreenSettingActivity.class);
                // The screen-setting and sport-mode screens receive the device type string as
                // extra "deviceType".
                screenSettingIntent.putExtra("deviceType", deviceType);
                startActivity(screenSettingIntent);
                break;
            case R.id.ir_clock_alert:
                startAct(ClockAlertActivity.class);
                break;
            case R.id.ir_disturbance_alert:
                startAct(DisturbanceModeActivity.class);
                break;
            case R.id.ir_sedentariness_alert:
                Intent intent = new Intent(this, SedentaryAlertActivity.class);
                // The sedentary screen gets this class's simple name under "source".
                intent.putExtra("source", DeviceManagerActivity.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.ir_drink_water_alert:
                startAct(DrinkTargetSettingActivity.class);
                break;
            case R.id.ir_weight_alert:
                startAct(WeightTargetSettingActivity.class);
                break;
            case R.id.ir_woman_health:
                startAct(WomanHealthActivity.class);
                break;
            case R.id.ir_mindful_setting:
                startAct(MindfulSettingActivity.class);
                break;
            case R.id.ir_hr_setting:
                startAct(HrMeasureSettingActivity.class);
                break;
            case R.id.ir_reset:
                // The reset row goes through the confirmation dialog that clears band data.
                showResetBandDialog();
                break;
            case R.id.ir_firmware_update:
                startAct(FirmwareUpdateActivity.class);
                break;
            case R.id.ir_sport_mode:
                Intent sportModeIntent = new Intent(this, SportModeSettingActivity.class);
                sportModeIntent.putExtra("deviceType", deviceType);
                startActivity(sportModeIntent);
                break;
            case R.id.ir_find_band:
                // OclickUtils.setTimeClick gets the row and 10000 before the connection check, so
                // it runs on every tap, connected or not.
                OclickUtils.setTimeClick(ir_find_band, 10000);
                if (AppApplication.getInstance().isConnected) {
                    mManager.sendFindBandCommand(6); //查找手环
                } else {
                    ToastUtils.showSingleToast(this, getString(R.string.unconnected));
                }
                break;
            case R.id.ir_band_take_photo:
                startAct(ShakeCameraActivity.class);
                break;
            case R.id.ir_app_alert:
                startAct(AppAlertActivity.class);
                break;
            case R.id.ir_auto_sync_data:
                // Toggle order: flip, persist, redraw, then send 1 or 0 to the band; the
                // preference changes even when no band is connected.
                isAutoSyncData = !isAutoSyncData;
                SPUtils.putBoolean(this, SPUtils.AUTO_SYNC_DATA, isAutoSyncData);
                ir_auto_sync_data.setRightDrawable(isAutoSyncData ? R.drawable.switch_on : R.drawable.switch_off);
                mManager.sendAutoSyncDataCommand(isAutoSyncData ? 1 : 0);
                break;
            case R.id.ir_12_hour_system:
                // Same sequence for the 12-hour setting.
                is12HourSystem = !is12HourSystem;
                SPUtils.putBoolean(this, SPUtils.IS_12_HOUR_SYSTEM, is12HourSystem);
                ir_12_hour_system.setRightDrawable(is12HourSystem ? R.drawable.switch_on : R.drawable.switch_off);
                mManager.send12Or24HourSystemCommand(is12HourSystem ? 1 : 0);
                break;
            case R.id.tv_disconnect:
                showUnbindBandDialog();
                break;
            case R.id.tv_retry_connect:
                BleService service = AppApplication.getInstance().getBleService();
                // A reconnect starts only if the BLE service exists and no band is connected; it
                // targets this screen's MAC.
                if (service != null && !AppApplication.getInstance().isConnected) {
                    service.connect(macAddress, true);
                }
                break;
            case R.id.ir_use_guide:
                startAct(UseHelpActivity.class);
                break;
        }
    }


    /**
     * 命名设备
     */
    private void showDeviceNameDialog(Context context) {
        String inputContent = "";
        // The input is prefilled with the part before the last hyphen, e.g. "Band-A1B2" gives
        // "Band"; a name without a hyphen prefills empty. setText receives the full current name.
        if (!TextUtils.isEmpty(deviceName) && deviceName.contains("-")) {
            inputContent = deviceName.substring(0, deviceName.lastIndexOf("-"));
        }
        new InputNameDialog(this).setTitle(getString(R.string.modify_device_note)).setHint(getString(R.string.input_node))
                .setLength(29).setInputContent(inputContent).setText(deviceName).setOnSureListener(new InputNameDialog.OnSureListener() {
            @Override
            public void onSure(String name) {
                // Renaming requires a connection because the new name is also sent to the band.
                if (!application.isConnected) {
                    ToastUtils.showSingleToast(context, getString(R.string.unconnect_device));
                    return;
                }
                String oldName = deviceName;
                // Whitespace-only input is rejected with a hint toast; an accepted name is stored
                // as typed, without trimming.
                if (name.trim().length() > 0) {
                    deviceName = name;
                    // The band, the title, the database row and, through UPDATE_DEVICE_NAME, other
                    // subscribers all receive the same name.
                    mManager.sendDeviceNameCommand(1, deviceName);
                    commonTopBar.setTvTitle(deviceName);

                    AddedDeviceModelDao addedDeviceModelDao = application.getDaoSession()
                            .getAddedDeviceModelDao();

                    addedDeviceModel.setDeviceName(deviceName);
                    addedDeviceModelDao.update(addedDeviceModel);

                    BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_DEVICE_NAME);
                    baseEvent.setmObject(addedDeviceModel);
                    EventBus.getDefault().post(baseEvent);
                } else {
                    ToastUtils.showSingleToast(context, getString(R.string.input_node));
                }
            }
        }).creat().show();
    }

    //设备重启弹窗
    private void showRestartBandDialog() {
        // The connection is checked before the dialog appears, and the reboot command is sent only
        // from the positive button.
        if (AppApplication.getInstance().isConnected) {
            CommDialogUtils.showCommDialog(this, getString(R.string.braceletr_restart), getString(R.string.sure_restart_band), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mManager.sendRebootCommand();
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            ToastUtils.showSingleToast(this, getString(R.string.unconnected));
        }
    }

    //设备重置弹窗
    private void showResetBandDialog() {
        // Same pattern as the restart dialog; confirming sends setClearData.
        if (AppApplication.getInstance().isConnected) {
            CommDialogUtils.showCommDialog(this, getString(R.string.reset_data), getString(R.string.clear_bracelet_data_message), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mManager.setClearData();
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            ToastUtils.showSingleToast(this, getString(R.string.unconnected));
        }
    }

    //清除手环消息
    private void showClearBandMessage() {
        // Same pattern; confirming sends the delete-message command.
        if (AppApplication.getInstance().isConnected) {
            CommDialogUtils.showCommDialog(this, getString(R.string.clear_history_message), getString(R.string.clear_band_message), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mManager.sendDeleteMessageCommand();
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            ToastUtils.showSingleToast(this, getString(R.string.unconnected));
        }
    }

    /**
     * 解绑手环弹窗
     */
    private void showUnbindBandDialog() {
        // Unbinding also works offline. It writes 1 to BLE_TYPE, disconnects through the service
        // if one exists, deletes the stored record, notifies other screens through
        // UPDATE_ADDED_DEVICE, then closes with result 0.
        CommDialogUtils.showCommDialog(this, "", getString(R.string.unbind_band), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.putInt(DeviceManagerActivity.this, SPUtils.BLE_TYPE, 1);
                        BleService bleService = AppApplication.getInstance().getBleService();
                        // The success toast appears only when there was a service to disconnect;
                        // the database deletion happens either way.
                        if (bleService != null) {
                            bleService.disconnect(true);
                            ToastUtils.showSingleToast(DeviceManagerActivity.this, getString(R.string.untie_successed));
                        }
                        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
                        AddedDeviceModelDao addedDeviceModelDao = daoSession.getAddedDeviceModelDao();
                        addedDeviceModelDao.delete(addedDeviceModel); //将已绑定记录在数据库删除
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_ADDED_DEVICE));
                        dialog.dismiss();
                        setResult(0);
                        finish();

                    }
                }
        );
    }

    /**
     * Message code for the badge refresh posted from the firmware response.
     */
    private static final int FIRMWARE_SIGN = 1;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses that
     * thread's looper and setFirmwareSign runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FIRMWARE_SIGN) {
                setFirmwareSign();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a late FIRMWARE_SIGN from touching the badge after
        // destroy, and unregistering stops further event delivery.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
