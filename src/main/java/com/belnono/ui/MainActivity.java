/*
 * Hosts the app's main screen: four tab fragments switched by a radio group, a title bar showing
 * connection state and the bound device name, and a menu for starting a device scan. At creation
 * it registers on EventBus, requests runtime permissions, starts the foreground service,
 * re-enables the notification listener component, checks for an app update and posts a delayed
 * Handler message. Bus events update the connection icon, device name, theme and stored step
 * count, and a BAND_INFO event schedules a firmware version check ten seconds later. The device
 * name comes from the database row matching the stored MAC address, read off the main thread by
 * ReadDataTask, and is shown only while the first tab is selected.
 */
package com.belnono.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.db.AddedDeviceModelDao;
import com.belnono.manager.UpdateManager;
import com.belnono.model.AddedDeviceModel;
import com.belnono.model.BaseEvent;
import com.belnono.model.BaseReponse;
import com.belnono.model.FirmwareInfo;
import com.belnono.model.StepAndSleepModel;
import com.belnono.network.ApiHelper;
import com.belnono.network.MyObserver;
import com.belnono.network.ObserverOnNextListener;
import com.belnono.service.ForegroundService;
import com.belnono.service.NotificationService;
import com.belnono.ui.device.FirmwareUpdateActivity;
import com.belnono.ui.device.ScanDeviceActivity;
import com.belnono.ui.home.DeviceFragment;
import com.belnono.ui.home.HomeFragment;
import com.belnono.ui.home.MineFragment;
import com.belnono.ui.run.RunFragment2;
import com.belnono.ui.run.RunFragment3;
import com.belnono.ui.run.SportPermissionSettingActivity;
import com.belnono.util.AppUtils;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.dialog.CustomPopWindow;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final int SEARCH_DEVICE = 1;
    public static final int ADD_DEVICE = 2;
    /**
     * Toggle state of the don't-ask-again option in showBackSleep: 0 unchecked, 1 checked; reset
     * to 0 each time that dialog is built.
     */
    int no_again_value = 0;
    @BindView(R.id.iv_connect_state)
    ImageView iv_connect_state;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_gs_logo)
    TextView tv_gs_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    public ForegroundService foregroundService;
    /**
     * Language code from the launching intent's "language" extra, 0 when absent; being static, it
     * is shared by all instances and keeps the last launch's value.
     */
    public static int language = 0;
    /**
     * Tab titles indexed by radio-button position, parallel to mFragmentList; index 0 is never
     * shown because the first tab shows the device name instead.
     */
    private String[] titles;
    private AppApplication application;
    /**
     * Index of the checked radio button within radioGroup; 0 until the first check, and 0 is the
     * tab whose title is the device name.
     */
    private int selectedPosition;
    /**
     * Name of the bound device; null or empty means none is known, and the title then falls back
     * to a connected or unconnected string.
     */
    private String deviceName;
    private UpdateManager updateManager;
    private AddedDeviceModelDao addedDeviceModelDao;
    /*----------------------版本更新字段----------------------*/
    private File apk_file;

    /**
     * Number of permissions the startup request reported as denied; stays 0 until a denial is
     * reported.
     */
    private int deniedPermissionCount;


    /**
     * Requested at startup on API 23+ through PermissionUtils with request code 1.
     */
    private String[] permissions = new String[]{

            Manifest.permission.ACCESS_FINE_LOCATION,    //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,    //定位权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,    //存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE,    //存储权限
            Manifest.permission.READ_PHONE_STATE,    //电话权限
            Manifest.permission.CALL_PHONE,        //电话权限
            Manifest.permission.GET_ACCOUNTS,    //账户权限
            Manifest.permission.READ_CALL_LOG,     //电话权限
            Manifest.permission.READ_CONTACTS,    //通讯录
            Manifest.permission.RECEIVE_SMS,    //短信
            Manifest.permission.READ_SMS,        //短信
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.CAMERA,
    };

    private String[] permissions3 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,    //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,    //定位权限

    };

    private String[] permissions2 = new String[]{
            "android.permission.FOREGROUND_SERVICE"

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();
        if (intent != null) {
            language = intent.getIntExtra("language", 0);
        }

        // Registered before any work that can post events, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Marks in preferences that the main screen has been reached.
        SPUtils.putBoolean(this, SPUtils.IS_FIRST_MAIN, false);
        // Runtime permission requests exist only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermissions();
        }

        // Independently of the request above, shows a non-cancelable warning if fine location is
        // not granted.
        initPermissions2();

        // After two seconds, message 1 checks whether the app is exempt from battery optimization
        // and may prompt the user.
        mHandler.sendEmptyMessageDelayed(1, 2000);
        initView();
        startNotificationListenerService();

        checkUpdateApp();

        // serviceIsLive is a static flag on ForegroundService; the service is started only when it
        // is false, otherwise a toast is shown.
        if (!ForegroundService.serviceIsLive) {
            Intent foreground_intent = new Intent(MainActivity.this, ForegroundService.class);
            foreground_intent.putExtra("Foreground", "This is a foreground service.");
            // From API 26 (O) a service that must run in the foreground is started with
            // startForegroundService rather than startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(foreground_intent);
            } else {
                startService(foreground_intent);
            }
        } else {
            Toast.makeText(this, "前台服务正在运行中...", Toast.LENGTH_SHORT).show();
        }

        foregroundService = new ForegroundService();
    }

    /**
     * 提示打开通知使用权
     *
     * @param activity
     */
    public void toOpenNotificationBar(final Activity activity) {
        // Cancel only closes the dialog; the positive button opens the notification-listener
        // settings through gotoNotificationAccessSetting.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(activity.getString(R.string.no_notification_permission))
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.go_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoNotificationAccessSetting();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 通知栏打开跳转
     */
    public void gotoNotificationAccessSetting() {
        String ACTION_NOTIFICATION_LISTENER_SETTINGS =
                "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

        try {
            Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
            // Starts the settings screen only if some activity resolves the intent; otherwise
            // nothing happens. Request code 1 here arrives in onActivityResult, separate from
            // permission result code 1.
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                startActivityForResult(intent, 1);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private boolean isNotificationEnable(Context context) {
        if (context == null) {
            return false;
        }

        // The setting holds the enabled listeners as one string of component names; a substring
        // match on the package name counts as enabled, and a null setting counts as disabled.
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = context.getPackageName();
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName);
    }

    private void initView() {
        // Fragments and titles are built before radioGroup.check below, because the check calls
        // onCheckedChanged, which indexes mFragmentList and titles.
        initFragments();
        titles = new String[]{getString(R.string.health), getString(R.string.sport), getString(R.string.device)
                , getString(R.string.mine)};
        // application must be set before the check too, since onCheckedChanged reads
        // application.isConnected for the first tab.
        application = AppApplication.getInstance();
        addedDeviceModelDao = application.getDaoSession().getAddedDeviceModelDao();
        radioGroup.setOnCheckedChangeListener(this);
        // Changing the checked button calls onCheckedChanged synchronously, which shows that tab's
        // fragment and title.
        radioGroup.check(R.id.rb_home);
        initConnectState();

        // Loads the device name off the main thread; its result refreshes the title if the first
        // tab is still selected.
        new ReadDataTask().execute();
    }

    @Override
    public void initFragments() {
        // The base class owns mFragmentList; fragments are appended in tab order, so list index
        // equals radio-button index and titles index.
        super.initFragments();
        mFragmentList.add(new HomeFragment());
        // The second tab depends on the static AppApplication.google flag: value 1 selects
        // RunFragment2, any other value RunFragment3.
        if (AppApplication.google == 1) {
            mFragmentList.add(new RunFragment2());
        } else {
            mFragmentList.add(new RunFragment3());
        }
        mFragmentList.add(new DeviceFragment());
        mFragmentList.add(new MineFragment());
    }

    /**
     * Android 6.0以上版本请求权限
     */
    private void initPermissions() {

        // Uses request code 1; onRequestPermissionsResult passes it on to PermissionUtils.
        PermissionUtils.requestPermissions(this, 1, permissions,
                new PermissionUtils.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        Log.d("权限", "onPermissionDenied: 允许权限?");
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Log.d("权限", "onPermissionDenied: " + deniedPermissions.length);
                        deniedPermissionCount = deniedPermissions.length;
                    }
                });
    }


    //检查定位权限,未授予时弹出提醒
    private void initPermissions2() {
        if (!PermissionUtils.checkPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showWaringDialog();
        }
    }

    private void initConnectState() {
        // isConnected on the application object is the shared connection flag; this mirrors it in
        // the icon and is re-run on each connect and disconnect event.
        if (application.isConnected) {
            iv_connect_state.setImageResource(R.drawable.icon_connected);
        } else {
            iv_connect_state.setImageResource(R.drawable.icon_disconnect);
        }
    }

    private void initDeviceName() {
        // Only the first tab shows the device name; on other tabs the title stays as set by
        // onCheckedChanged.
        if (selectedPosition == 0) {
            if (TextUtils.isEmpty(deviceName)) {
                tv_title.setText(application.isConnected ? getString(R.string.device_name) : getString(R.string.unconnect_device));
            } else {
                tv_title.setText(deviceName);
            }
        }
    }

    /**
     * 重新启用通知监听服务组件
     */
    private void startNotificationListenerService() {
        ComponentName thisComponentName = new ComponentName(this, NotificationService.class);
        PackageManager pm = getPackageManager();
        Log.d("通知权限包名", "startNotificationListenerService: " + thisComponentName.toString() + " -- " + pm.toString());
        // Disabling and then re-enabling the NotificationService component with DONT_KILL_APP
        // keeps the process running while the system sees the listener component enabled again.
        pm.setComponentEnabledSetting(thisComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(thisComponentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 检测应用更新
     */
    private void checkUpdateApp() {
        updateManager = new UpdateManager(this);
        // Argument 0 at startup; the CHECK_APP_UPDATE event calls checkUpdate with 1.
        updateManager.checkUpdate(0);
        updateManager.setDownloadApkCompletedListener(new UpdateManager.OnDownloadApkCompletedListener() {
            @Override
            public void downloadApkCompleted(File apkFile) {
                // A null file means there is nothing to install.
                if (apkFile == null) {
                    return;
                } else {
                    // Kept in a field so onRequestPermissionsResult can install it when the code 2
                    // request returns.
                    apk_file = apkFile;
                }
                // From API 26 installing needs the user to allow installs from this app;
                // canRequestPackageInstalls reports that, and when it is false the permission is
                // requested with code 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean canInstall = getPackageManager().canRequestPackageInstalls();
                    if (canInstall) {
                        AppUtils.installApp(MainActivity.this, apkFile);
                    } else {
                        String[] permissions_install = new String[]{
                                Manifest.permission.REQUEST_INSTALL_PACKAGES
                        };

                        MainActivity.this.requestPermissions(permissions_install, 2);
                    }
                } else {
                    AppUtils.installApp(MainActivity.this, apkFile);
                }
            }
        });
    }

    /**
     * 设备已连接时检测固件更新
     */
    private void checkUpdateFirmware() {
        // Runs only with a connected band whose version is known (non-zero).
        if (application.isConnected && application.bandVersion != 0) {
            // The query key is bandVersion / 100 + bandType * 256 with integer division: for
            // example bandVersion 1203 and bandType 2 give 12 + 512 = 524.
            ApiHelper.get_firmware_info(new MyObserver<BaseReponse<FirmwareInfo>>(new ObserverOnNextListener<BaseReponse<FirmwareInfo>>() {
                @Override
                public void onNext(BaseReponse<FirmwareInfo> baseReponse) {
                    if (baseReponse != null) {
                        LogUtils.i("lq", "baseReponse:" + baseReponse.toString());
                        baseReponse.getMsg();
                        int code = baseReponse.getCode();
                        // Only code 200 with a server version above bandVersion leads to the
                        // dialog; other codes and errors are only logged.
                        if (code == 200) {
                            FirmwareInfo firmwareInfo = baseReponse.getData();
                            if (firmwareInfo != null && firmwareInfo.getVersion() > application.bandVersion) {
                                showUpdateFirmwareDialog();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e("lq", "onError:" + e.getMessage());
                }
            }), application.bandVersion / 100 + application.bandType * 256);
        }
    }

    /**
     * 显示固件升级的对话框
     */
    private void showUpdateFirmwareDialog() {
        // Set before showing, so later BAND_INFO events no longer schedule another firmware check.
        application.isShowUpdateFirmwareDialog = true;
        CommDialogUtils.showCommDialog(this, getString(R.string.update_firmware), getString(R.string.enter_firmware_update_page)
                , getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAct(FirmwareUpdateActivity.class);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 显示首页右上角弹出的菜单
     */
    private void showPopMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_home_menu, null);
        // Focusable and outside-touchable, so a tap outside closes the popup.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(MainActivity.this).setView(view)
                .setFocusable(true).setOutsideTouchable(true).create();
        popWindow.showAsDropDown(iv_menu);
        TextView tv_search_device = view.findViewById(R.id.tv_search_device);
        tv_search_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_search_device:
                        // While connected, the user must first confirm dropping the current
                        // connection; otherwise the scanner opens directly with position -1.
                        if (application.isConnected) {
                            showConnectDialog(SEARCH_DEVICE);
                        } else {
                            Intent scan = new Intent(MainActivity.this, ScanDeviceActivity.class);
                            scan.putExtra("position", -1);
                            startActivity(scan);
                        }
                        break;
                }
                // The popup closes after the item is clicked, whichever branch ran.
                popWindow.dissmiss();
            }
        });
    }

    /**
     * Confirming disconnects the current BleService, if there is one, then opens the scanner with
     * position 1.
     */
    public void showConnectDialog(int connect_position) {
        CommDialogUtils.showCommDialog(this, getString(R.string.reminder), getString(R.string.ble_reconnect_tip)
                , getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BleService bleService = AppApplication.getInstance().getBleService();
                        if (bleService != null) {
                            bleService.disconnect(true);
                        }
                        Intent intent = new Intent(MainActivity.this, ScanDeviceActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.iv_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            showPopMenu();
        }
    }

    /**
     * Delivered on the main thread, so each case may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DEVICE_CONNECTED:// 设备连接成功
                initConnectState();
                // Re-reads the database only when no name is cached.
                if (TextUtils.isEmpty(deviceName)) {
                    new ReadDataTask().execute();
                }
                break;
            case DEVICE_DISCONNECTED:// 设备断开连接
                initConnectState();
                // An empty stored MAC address means no device is bound, so the name and title are
                // cleared; with a MAC still stored, the name is kept.
                if (TextUtils.isEmpty(SPUtils.getString(this, SPUtils.MAC_ADDRESS))) {
                    deviceName = "";
                    initDeviceName();
                }
                break;
            case BAND_INFO:// 获取硬件信息回调
                // Schedules message 0 (firmware check) ten seconds later unless the firmware
                // dialog flag is already set.
                if (!application.isShowUpdateFirmwareDialog) {
                    mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
                break;
            case CHECK_APP_UPDATE:// 检测APP版本
                if (updateManager != null) {
                    updateManager.checkUpdate(1);
                }
                break;
            case UPDATE_DEVICE_NAME:// 更新设备名称
            // Both event types share this handling; deviceName is always updated, but the title
            // changes only while the first tab is selected.
            case UPDATE_DEVICE_NAME2:// 更新设备名称
                AddedDeviceModel model = (AddedDeviceModel) event.getmObject();
                if (model != null) {
                    deviceName = model.getDeviceName();
                    if (selectedPosition == 0) {
                        tv_title.setText(deviceName);
                    }
                }
                break;
            case UPDATE_THEME:// 更新主题
                setStatusBarColor();
                break;
            case SYNC_REAL_TIME_DATA:// 实时同步步数
                StepAndSleepModel mModel = (StepAndSleepModel) event.getmObject();
                if (mModel != null) {
                    // Stored as a decimal string under the "BUSHU_STEP" key.
                    SPUtils.putString(MainActivity.this, "BUSHU_STEP", String.valueOf(mModel.getStep()));
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // indexOfChild gives the button's position within the group, which indexes mFragmentList
        // and titles, so the buttons must be direct children in tab order.
        selectedPosition = group.indexOfChild(group.findViewById(checkedId));
        showAndHide(R.id.fl_fragment_container, mFragmentList.get(selectedPosition).getClass());
        // First tab: connection icon visible and a 16sp title with the device name or a fallback;
        // other tabs: icon hidden and a 24sp title from titles.
        if (selectedPosition == 0) {
            iv_connect_state.setVisibility(View.VISIBLE);
            tv_title.setTextSize(16);
            if (TextUtils.isEmpty(deviceName)) {
                tv_title.setText(application.isConnected ? getString(R.string.device_name) : getString(R.string.unconnect_device));
            } else {
                tv_title.setText(deviceName);
            }
        } else {
            iv_connect_state.setVisibility(View.GONE);
            tv_title.setTextSize(24);
            tv_title.setText(titles[selectedPosition]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages 0 and 1 so they do not run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        android.content.Intent mIntent = new Intent(MainActivity.this, NotificationService.class);
        this.stopService(mIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press sends the whole task to the background instead of finishing this
        // activity; repeated key events and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Created on the main thread, so the delayed checks run there: message 0 from BAND_INFO after
     * 10 s, message 1 from onCreate after 2 s.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 检测固件更新
                    checkUpdateFirmware();
                    break;
                case 1:// 第一次加载的时候 ，判断是否开启了后台手机保活
                    // Prompts only when the app is not exempt from battery optimization and the
                    // user has not ticked the don't-ask-again option.
                    if (!isSystemWhiteList(MainActivity.this)) {
                        if (!SPUtils.getBoolean(MainActivity.this, SPUtils.NO_AGAIN, false)) {
                            showBackSleep();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The Long parameters are not read; execute() is called with none.
     */
    private class ReadDataTask extends AsyncTask<Long, Void, AddedDeviceModel> {
        @Override
        protected AddedDeviceModel doInBackground(Long... longs) {
            String mac = SPUtils.getString(MainActivity.this, SPUtils.MAC_ADDRESS);
            // greenDAO's unique() returns null when no row matches the stored MAC.
            return addedDeviceModelDao.queryBuilder().where(AddedDeviceModelDao.Properties.MacAddress.eq(mac)).unique();
        }

        @Override
        protected void onPostExecute(AddedDeviceModel model) {
            // Even with no matching row, initDeviceName refreshes the title with the fallback
            // text.
            if (model != null) {
                deviceName = model.getDeviceName();
            }
            initDeviceName();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults);
        Log.d("权限", "onRequestPermissionsResult: " + requestCode);
        // Code 2 goes to installing apk_file. Other codes, including the startup permission
        // request (code 1), go to PermissionUtils.
        if (requestCode == 2) {
            AppUtils.installApp(this, apk_file);
        } else {
            PermissionUtils.onRequestPermissionsResult(this, requestCode, permissionList, grantResults);
        }
    }


    //定位提醒
    private void showWaringDialog() {
        // Not cancelable, so the user must choose: R.string.yes sits on the negative button and
        // opens this app's details settings, R.string.no sits on the positive button and finishes
        // the activity.
        new AlertDialog.Builder(this)
                .setTitle(R.string.jinggao)
                .setMessage(R.string.no_open_location)
                .setNegativeButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 跳转到应用详情设置界面
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                .setPositiveButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
    }


    /**
     * 判断 app 是否在白名单中
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        // A missing PowerManager yields false.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 申请加入白名单
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            // Asks the system to show the exemption dialog for this package; a failure to start it
            // is only logged.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转到指定应用的**首页**
     */
    private void showActivity(String packageName) {
        // Uses the package's launcher intent.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * 跳转到指定应用的指定页面
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        // NEW_TASK opens the other package's activity in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /*---------------- 手机类型判断 --------------------------------------------------*/
    public boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        } else {
            // The brand is lower-cased and compared with two brand names; a null brand gives
            // false.
            return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor") ? true : false;
        }
    }

    /*---------------- 华为手机权限 -------------*/

    /**
     * 华为的
     */
    private void goHuaweiSetting() {
        // If starting the first settings screen throws, the second screen of the same package is
        // tried; a failure there propagates.
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }

    public static boolean isXiaomi() {
        // A null brand gives false; otherwise the lower-cased brand must equal one name exactly.
        return Build.BRAND != null &&

                Build.BRAND.toLowerCase().equals("xiaomi");

    }


    /*-----------------------小米手机执行方法---------------------*/
    private void goXiaomiSetting() {
        showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    /**
     * 判断 app 是否在白名单中
     */
    public static boolean isSystemWhiteList(Context context) {
        // Below API 23 there is no battery optimization exemption to check, so true is returned
        // and the handler skips the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }

    private void showBackSleep() {
        final Dialog dialog = new Dialog(this);
        // The dialog cannot be closed by tapping outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_back_sleep);
        final TextView tvNo = (TextView) dialog.findViewById(R.id.tv_no);
        final TextView tvYes = (TextView) dialog.findViewById(R.id.tv_yes);
        final TextView no_again = (TextView) dialog.findViewById(R.id.no_again);
        // Starts unchecked: this dialog is shown only while NO_AGAIN is false, so 0 matches the
        // stored value.
        no_again_value = 0;
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes opens the sport permission settings screen before closing the dialog.
                startAct(SportPermissionSettingActivity.class);
                dialog.dismiss();
            }
        });
        no_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (no_again_value == 0) {
                    no_again_value = 1;
                    no_again.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.circle_period_red_red, null), null, null, null);
                    // The preference is written on every tap, so the choice persists whichever
                    // button then closes the dialog.
                    SPUtils.putBoolean(MainActivity.this, SPUtils.NO_AGAIN, true);

                } else {
                    no_again_value = 0;
                    no_again.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.circle_period_red_red_kong, null), null, null, null);
                    SPUtils.putBoolean(MainActivity.this, SPUtils.NO_AGAIN, false);
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
        dialog.show();
    }

}
