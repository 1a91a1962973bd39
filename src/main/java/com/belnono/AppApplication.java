/*
 * Runs once per app process as the Android Application and holds the state the rest of the app
 * reads through getInstance(): the band's connection flags, device details, the greenDAO DAOs and
 * the bound BleService. In the process named "com.belnono" it opens the database, binds
 * BleService, registers BLEStatusChangeReceiver for the local GATT broadcasts, starts
 * SaveDataIntentService, applies the skin and schedules a 30‑minute background sync. Each
 * notification payload from the band goes to handleDatas, which branches on the first byte to
 * update fields and preferences, post EventBus events, pass records to the save service, or
 * control the alarm, media keys and phone. Once services are discovered, mHandler sends the band
 * its configuration as a chain of messages 100 ms apart. Sport packets (0x36) start a location
 * service whose broadcasts fill points, and the route is stored when the band reports the end or
 * when 120 s pass with no sport packet.
 */
package com.belnono;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.db.BTModelDao;
import com.belnono.db.ClockModelDao;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.CyclingModelGoogleDao;
import com.belnono.db.DBModelDao;
import com.belnono.db.DaoMaster;
import com.belnono.db.DaoSession;
import com.belnono.db.DisturbanceModelDao;
import com.belnono.db.MindfulModelDao;
import com.belnono.db.RunModelDao;
import com.belnono.db.RunModelGoogleDao;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SleepOriginalModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.SportRunTimeModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.db.WalkModelDao;
import com.belnono.db.WalkModelGoogleDao;
import com.belnono.db.WaterModelDao;
import com.belnono.db.WomanHealthModelDao;
import com.belnono.db.helper.MyGreenDaoDbHelper;
import com.belnono.manager.CommandManager;
import com.belnono.manager.DataManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.ClockModel;
import com.belnono.model.CyclingModel;
import com.belnono.model.DialModel;
import com.belnono.model.DisturbanceModel;
import com.belnono.model.MindfulClockModel;
import com.belnono.model.RunModel;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
import com.belnono.model.WaterClockModel;
import com.belnono.model.WomanHealthModel;
import com.belnono.service.LocationBackGoogleService;
import com.belnono.service.LocationBackService;
import com.belnono.service.SaveDataIntentService;
import com.belnono.ui.MainActivity;
import com.belnono.ui.device.ShakeCameraActivity;
import com.belnono.util.AppUtils;
import com.belnono.util.LanguageUtil;
import com.belnono.util.LogUtils;
import com.belnono.util.PhoneUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.util.VibrationUtils;
import com.amap.api.maps.model.LatLng;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class AppApplication extends Application {
    /**
     * File name of the SQLite database that MyGreenDaoDbHelper opens in initDatabase.
     */
    private static final String DB_NAME = "adore-db";
    /**
     * Read from the IS_ACCESSIBILITY_ENABLED preference at every process start, so other code sees
     * the saved value before any screen runs.
     */
    public static boolean isAccessibilityEnabled;
    /**
     * Assigned as the first step of onCreate, so getInstance() returns null only before the
     * Application is created.
     */
    private static AppApplication mInstance;
    /**
     * What codes for mHandler; the other steps of the chain (3 to 20, 40, 50, 100, 101) are plain
     * literals in handleMessage.
     */
    private static final int SEND_BLE_COMMAND = 1;
    private static final int STOP_ALARM = 2;
    /**
     * Route sport being recorded: 0 when none, otherwise byte 2 of the first "in sport" 0x36
     * packet, set only when a location service is started here. Saving a route only happens for 2,
     * 4 or 6, and both save paths put it back to 0.
     */
    private int sportType;
    /**
     * All DAO fields are filled only by initDatabase, which runs only in the main process; in any
     * other process they stay null.
     */
    public StepAndSleepModelDao stepAndSleepModelDao;
    public DBModelDao dbModelDao;
    public SportDataModelDao sportDataModelDao;
    public SleepModelDao sleepModelDao;
    public SleepOriginalModelDao sleepOriginalModelDao;
    public MindfulModelDao mindfulModelDao;
    public WaterModelDao waterModelDao;
    public WalkModelDao walkModelDao;
    public RunModelDao runModelDao;
    public CyclingModelDao cyclingModelDao;
    public SportRunTimeModelDao sportRunTimeModelDao;
    public WalkModelGoogleDao walkModelGoogleDao;
    public RunModelGoogleDao runModelGoogleDao;
    public CyclingModelGoogleDao cyclingModelGoogleDao;
    private DaoSession daoSession;
    /**
     * Set by ACTION_GATT_CONNECTED and cleared by ACTION_GATT_DISCONNECTED; sendBleCommand checks
     * it before starting the configuration chain.
     */
    public boolean isConnected;
    /**
     * Starts true, is cleared on every disconnect and is set again by any 0x01 reply, whether or
     * not that reply's checksum matches.
     */
    public boolean isTimeSyncCompleted = true;
    /**
     * True from ACTION_GATT_SERVICES_DISCOVERED until the next disconnect.
     */
    private boolean isConnectService;
    private BleService mBleService;
    private CommandManager mManager;
    /**
     * Player for the find-band alarm; startAlarm creates it and stopAlarm releases it and sets it
     * to null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Blocks a second startAlarm while the alarm is sounding, so repeated find-band packets do not
     * stack players.
     */
    private boolean isPlayer;
    /**
     * Vibration pattern passed to VibrationUtils; its values add up to
     * 0+3000+1000+3000+1000+3000+1000+3000 = 15000 ms, the same 15 s after which STOP_ALARM ends
     * the alarm.
     */
    private long[] vibraeTimes = {0, 3000, 1000, 3000, 1000, 3000, 1000, 3000};
    /**
     * Loaded from preferences at startup and again on each connect; the 0x0F branch compares its
     * first eight characters against a list of address prefixes.
     */
    public String macAddress;
    /**
     * Defaults to 1, is restored from the BLE_TYPE preference in the main process and is
     * overwritten by byte 11 of each 0x0C device-info reply.
     */
    public int bleType = 1;
    public boolean isShowUpdateFirmwareDialog;
    /**
     * Twelve entries holding 0 through 11 in order.
     */
    public static int[] HEALTH_ARRAY = {0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9,0xa,0xb};
    /**
     * bandType, bandVersion and batteryPercent come from the 0x0C and 0x0B replies and are reset
     * to 0 on disconnect.
     */
    public int bandType;
    public int bandVersion;
    public int batteryPercent;
    /**
     * Filled from bytes 1 to 4 of a 0x0F reply through DataManager.getDataDistribute; stays null
     * until the first such reply.
     */
    public List<Integer> dataDistributes;
    /**
     * 0 loads the default skin, 1 the "night" skin and 2 the "red" skin; the main process reads it
     * from THEME_TYPE with 2 as the default.
     */
    public int themeType=0;
    public long sportStartTime=0;
    /**
     * Dial records from 0x25/3 replies; it stays null until a record with index byte 0 creates the
     * list, so records arriving before that are dropped.
     */
    public List<DialModel> bandDialModels;
    /**
     * Start of the current sport session in milliseconds, parsed from the first "in sport" 0x36
     * packet and stored with the saved route.
     */
    private long startTimes;

    /**
     * The 0x1F hang-up request only acts when this equals 1.
     */
    public int phone_state;

    /**
     * Static switch for location tracking: 1 uses LocationBackService and 2 uses
     * LocationBackGoogleService; onCreate sets it from the chosen language.
     */
    public static int google=1;
    /**
     * Public copy of startTimes, written at the same moment.
     */
    public long sportStartTimeInMillis;

    public BTModelDao btModelDao;

    /**
     * supportCustomScreen, pairType and wakeOnTouch are bytes 16, 15 and 19 of the 0x0C reply.
     */
    public int supportCustomScreen;

    public int pairType;

    public int wakeOnTouch;

    /**
     * Inactivity timer for sport sessions; message 40 replaces it and message 50 cancels it.
     */
    private Timer timer;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**
     * Returns true only when the Play services check reports SUCCESS; any other status, such as
     * missing, disabled or out of date, gives false.
     */
    private boolean onCheckGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because the WeChat registration below and every receiver call
        // getInstance().
        mInstance = this;
        isAccessibilityEnabled = SPUtils.getBoolean(this, "IS_ACCESSIBILITY_ENABLED", false);
        // A saved language other than the language_xitong2 resource decides the switch; an empty
        // value or that resource falls back to the system language. Either way, matching
        // language_jianti2 or language_fanti2 gives 1 and anything else gives 2.
        String preferenceLanguage = SPUtils.getString(this, "LANGUAGE2");
        if (!TextUtils.isEmpty(preferenceLanguage) && !getString(R.string.language_xitong2).equals(preferenceLanguage)) {
            if (getString(R.string.language_jianti2).equals(preferenceLanguage) ||
                    getString(R.string.language_fanti2).equals(preferenceLanguage)) {
                google = 1;
            } else {
                google = 2;
            }
        } else {
            String systemLanguage = SettingUtils.systemLanguage(this);
            if (getString(R.string.language_jianti2).equals(systemLanguage) ||
                    getString(R.string.language_fanti2).equals(systemLanguage)) {
                google = 1;
            } else {
                google = 2;
            }
        }
        // Registers the app with the WeChat open SDK and registers again whenever the refresh
        // broadcast arrives; that receiver is exported because the broadcast comes from outside
        // this app, and it stays registered for the life of the process.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        ContextCompat.registerReceiver(AppApplication.this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                mWxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
        // Only the process whose name equals the package does the heavy setup; any other process
        // of the app skips it, so mManager, the DAOs and the BLE binding remain null there.
        String processName = AppUtils.getProcessName(this, android.os.Process.myPid());
        if ("com.belnono".equals(processName)) {
            // Created before the receivers because handleDatas and the handler steps send commands
            // through it.
            mManager = CommandManager.getInstance(this);
            bleType = SPUtils.getInt(AppApplication.this, SPUtils.BLE_TYPE, 1);
            macAddress = SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS, "");
            themeType=SPUtils.getInt(getApplicationContext(),SPUtils.THEME_TYPE,2);
            // The database comes first because the configuration chain started by the GATT
            // receiver reads UserInfo, alarms and other rows from daoSession.
            initDatabase();
            bindBleService();
            registerReceiver();
            savaDataIntentService();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID" ,false);
            // Builds the skin manager with inflaters for AppCompat, Material, ConstraintLayout and
            // CardView views, and enables skinning of the status bar, window background and all
            // activities before a skin is loaded.
            SkinCompatManager skinCompatManager = SkinCompatManager.withoutActivity(this)
                    .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                    .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化
                    .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化
                    .addInflater(new SkinCardViewInflater())// CardView 控件换肤初始化
                    .setSkinStatusBarColorEnable(true)
                    .setSkinWindowBackgroundEnable(true)
                    .setSkinAllActivityEnable(true);     // 全局 Activity 换肤
            // Any themeType other than 0, 1 or 2 loads no skin at all.
            if(themeType==0){
                skinCompatManager.loadSkin();//默认模式
            }else  if(themeType==1){
                skinCompatManager.loadSkin("night",null, 1);//夜间模式
            }else if(themeType==2){
                skinCompatManager.loadSkin("red",null, 1);//红色模式
            }

            // The first run happens at once, then every 1,800,000 ms (30 minutes); the task only
            // posts message 100 when the app is in the background.
            myTimer.schedule(DateTimeTask,0, 1800000L);
        }

        // Registered in every process; not exported, so only this app's own location and step
        // broadcasts reach locationChangeBroadcastReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ACTION);
        intentFilter.addAction(RECEIVER_ACTION_SPORT);
        intentFilter.addAction(RECEIVER_ACTION_STEP);
        //注册广播
        ContextCompat.registerReceiver(this, locationChangeBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Below Android N the locale is applied here at Application level. With no saved language
        // the system language is used and saved, then replaced by "rTW" when the system country is
        // "TW"; a saved non-empty value is applied unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String language = SPUtils.getString(getInstance(), "LANGUAGE2", "");
            if (language == null || language.equals("")) {
                if (language.equals("xitong")) {
                    language = SettingUtils.systemLanguage(getInstance());
                } else {
                    language = SettingUtils.systemLanguage(getInstance());
                    SPUtils.putString(getInstance(), "LANGUAGE2", language);
                }
                if (SettingUtils.systemLanguageCountry(getInstance()).equals("TW")) {
                    language = "rTW";
                }

            }
            LanguageUtil.changeAppLanguage(getInstance(), language);
        }

    }

    /**
     * Looks for this package's process in the running list: foreground importance returns false,
     * any other importance returns true, and not finding the process returns false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Posts the step-count notification; the data argument is not shown in it.
     */
    private void createForegroundNotification(String data,String content) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification has to name a channel, so the channel is created first;
        // creating it again with the same id only updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notification_channel_id_01";
            String channelName = "Foreground Service Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Must be the same id as the channel created above, or the notification has no channel on
        // O and later.
        String notificationChannelId = "notification_channel_id_01";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText(content);
        builder.setWhen(System.currentTimeMillis());
        // Alert once so that the frequent step updates change the text without sounding again.
        builder.setOnlyAlertOnce(true);
        final Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Tapping opens MainActivity in a new task; request code 1 with FLAG_UPDATE_CURRENT reuses
        // one PendingIntent across updates.
        final PendingIntent intent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(intent);
        Notification notification = builder.build();
        // The fixed id 2001 makes each call replace the previous notification instead of adding
        // another.
        notificationManager.notify(2001, notification);
    }
    /**
     * 返回 1: 应用位于前台, 2: 应用处于后台, 0: 应用未启动
     */
    public static int isAppAlive(Context context, String packageName) {
        // Returns 1 when the first task's top activity belongs to packageName, 2 when any of the
        // other returned tasks has it on top, and 0 otherwise; it needs at least one running task,
        // because get(0) throws on an empty list.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 20 tasks, so a task further down is reported as 0.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(20);
        // 应用程序位于堆栈的顶层
        if (tasksInfo.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        // 遍历所有应用程序
        for (ActivityManager.RunningTaskInfo tasks : tasksInfo) {
            if (tasks.topActivity.getPackageName().equals(packageName)) {
                return 2;// 应用程序处于后台
            }
        }
        return 0;// 应用程序未启动
    }
    /**
     * Starts the service only when its static serviceIsLive flag is false, as a foreground service
     * on Android O and later.
     */
    private void savaDataIntentService() {
        if(SaveDataIntentService.serviceIsLive==false){
            Intent intent = new Intent(this, SaveDataIntentService.class);
            intent.putExtra("Foreground", "This is a foreground service.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                startForegroundService(intent);
            } else{
                startService(intent);
            }
        }
        // handleDatas passes record packets to this object through setValue; it is created with
        // new on every call, whether or not the service was started above.
        saveDataIntentService=new SaveDataIntentService();
    }
    private void initDatabase() {
        // One helper and one writable database back a single DaoSession; every DAO below and the
        // ones the handler fetches later share that session and its cache.
        final MyGreenDaoDbHelper helper = new MyGreenDaoDbHelper(this, DB_NAME);
        final Database database = helper.getWritableDb();
        // Frequently used DAOs are cached in public fields; the UserInfo, clock, sedentariness,
        // disturbance, water-clock, mindful-clock and woman-health DAOs are fetched from
        // daoSession when the handler needs them.
        daoSession = new DaoMaster(database).newSession();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        dbModelDao = daoSession.getDBModelDao();
        sportDataModelDao = daoSession.getSportDataModelDao();
        sleepModelDao = daoSession.getSleepModelDao();
        sleepOriginalModelDao = daoSession.getSleepOriginalModelDao();
        mindfulModelDao = daoSession.getMindfulModelDao();
        waterModelDao = daoSession.getWaterModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        runModelDao = daoSession.getRunModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();
        walkModelGoogleDao = daoSession.getWalkModelGoogleDao();
        runModelGoogleDao = daoSession.getRunModelGoogleDao();
        cyclingModelGoogleDao = daoSession.getCyclingModelGoogleDao();
        btModelDao = daoSession.getBTModelDao();
        sportRunTimeModelDao = daoSession.getSportRunTimeModelDao();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private void registerReceiver() {
        try {
            // LocalBroadcastManager only delivers broadcasts sent inside this process, which is
            // where BleService sends its GATT actions.
            LocalBroadcastManager.getInstance(this).registerReceiver(BLEStatusChangeReceiver, makeGattUpdateIntentFilter());
        } catch (Exception e) {
            // getStackTrace() only returns the trace, so a failed registration is not logged
            // anywhere.
            e.getStackTrace();
        }
    }

    /**
     * Null until onCreate has run.
     */
    public static AppApplication getInstance() {
        return mInstance;
    }

    /**
     * Null until the binding below reports onServiceConnected and again after
     * onServiceDisconnected, so callers have to check it.
     */
    public BleService getBleService() {
        return mBleService;
    }

    private void bindBleService() {
        Intent gattServiceIntent = new Intent(getApplicationContext(), BleService.class);
        // BIND_AUTO_CREATE creates BleService if it is not already running; the service object
        // arrives later through mServiceConnection.
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    //BleService 绑定回调
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Works only for a binder coming from this process, which the cast to
            // BleService.LocalBinder requires.
            mBleService = ((BleService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleService = null;
        }
    };

    //监听设备连接状态和接收数据
    private final BroadcastReceiver BLEStatusChangeReceiver = new BroadcastReceiver() {
        // Turns the four local GATT broadcasts into state changes: data goes to handleDatas, and
        // connect, disconnect and service discovery update the flags and post EventBus events.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] data = intent.getByteArrayExtra("value");
                // Dropped before handleDatas, which reads data[0] without a length check.
                if (data == null || data.length == 0) {
                    return;
                }

                Log.d("接收数据", "onReceive: " + bytesToHexString(data));
                handleDatas(context, data);
            } else if ("ACTION_GATT_CONNECTED".equals(action)) {
                isConnected = true;
                // Read again so that the 0x0F prefix check uses the address saved for the device
                // that just connected.
                macAddress = SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS, "");
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DEVICE_CONNECTED));
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_ADDED_DEVICE));
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
                isConnectService = false;
                // Warns only when a live connection was lost and the DISCONNECT_ALERT preference
                // is on; the isConnected check stops a duplicate disconnect from showing a second
                // toast.
                if (isConnected && SPUtils.getBoolean(context, SPUtils.DISCONNECT_ALERT, false)) {
                    ToastUtils.showSingleToast(context, getString(R.string.disconnect));
                }
                isConnected = false;
                isTimeSyncCompleted = false;
                // Device details are zeroed so that screens do not show the last band's battery,
                // version or type after a disconnect.
                batteryPercent = 0;
                bandVersion = 0;
                bandType = 0;
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DEVICE_DISCONNECTED));
            } else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                LogUtils.i("lq ", "ACTION_GATT_SERVICES_DISCOVERED");
                Log.d("接收数据", "onReceive: 发送数据");
                isConnectService = true;
                // Waits 1 s after discovery, then message 1 runs the configuration chain; with
                // fifteen further 100 ms hops from step 3 to step 19, the last command goes out
                // about 2.6 s after discovery.
                mHandler.sendEmptyMessageDelayed(SEND_BLE_COMMAND, 1000L);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_INIT));
            }
        }
    };
    /**
     * Count of consecutive mismatched time-sync replies; handleDatas resets it on a match or after
     * the cache refresh.
     */
    int sendTime = 0;
    /**
     * Accepts a time-sync reply only when byte 0 is 0x01 and byte 5 equals the low 8 bits of the
     * sum of bytes 1 to 4; the packet needs at least six bytes. Example: bytes 1..4 = 0x80, 0x90,
     * 0x10, 0x05 add up to 0x125, the last two hex digits "25" give 0x25, so byte 5 must be 0x25.
     */
    public boolean checkOut(byte[] data) {
        //判断接收数据是否合法
        if (data == null)
            return false;
        //数据校验
        if ((data[0] & 0xff) != 0x01) return false;
        int sum = 0;
        for (int i = 1; i < 5; i++) {
            sum = sum + (data[i] & 0xFF);
        }
        int check = 0;
        // Taking the last two hex digits is the same as sum & 0xFF; a sum below 16, such as 9, is
        // padded to "09" first so substring has two characters to take.
        String hex = Integer.toHexString(sum);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        String s = hex.substring(hex.length() - 2, hex.length());
        if (s != null) {
            check = Integer.parseInt(s, 16);
        }
         Log.d("TAG", "checkOut:校验位对比 " + check  + "==" + (data[5] & 0xFF) + "----");
        if (check == (data[5] & 0xFF)) return true;
        return false;
    }

    /**
     * Writes two uppercase hex digits per byte with no separator, for example {0x0B, 0x5A} becomes
     * "0B5A"; 0xFF & byte removes the sign, so 0xA5 prints "A5" and not a negative value.
     */
    public String bytesToHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                stringBuffer.append(0);
            stringBuffer.append(sTemp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Seconds since the last sport packet; it is incremented on the Timer thread started by
     * message 40 and reset by that message.
     */
    private int totalTime;

    /**
     * Branches on byte 0 of a band packet; codes up to 0x38 are compared as (byte) casts, while
     * codes from 0x80 up use data[0] & 0xFF because Java bytes are signed. Each branch reads fixed
     * byte positions and relies on the packet being long enough.
     */
    private void handleDatas(Context context, byte[] data) {
        if (data[0] == (byte) 0x01) {//时间同步
            // The checksum result is only logged; the time comparison below runs either way.
            if(checkOut(data)){
                Log.d("校验", "handleDatas: 成功"+bytesToHexString(data));
            }else {
                Log.d("校验", "handleDatas: 失败"+bytesToHexString(data));
            }
            // Any 0x01 reply marks time sync as completed, even one that does not match the
            // phone's clock.
            isTimeSyncCompleted = true;
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The phone's local time in seconds: UTC milliseconds plus the zone offset for that
            // instant, divided by 1000, which is the scale the band reports in.
            long currentTimezoneTime = (currentTime + TimeZone.getDefault().getOffset(currentTime)) / 1000;
            // The band's time comes from bytes 1 to 4 in little-endian order, byte 1 lowest; for
            // example bytes 0x10, 0x00, 0x00, 0x60 give 0x60000010.
            long byteTime = Math.abs(((data[4] & 0xFF) << 24)) + Math.abs(((data[3] & 0xFF) << 16)) + Math.abs(((data[2] & 0xFF) << 8)) + Math.abs((data[1] & 0xFF));
            // A difference under 10 seconds counts as in sync.
            if (Math.abs(currentTimezoneTime - byteTime) < 10) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TIME_SYNC_COMPLETED));
                long currentTimes = Calendar.getInstance().getTimeInMillis();
                long currentTimezone = (currentTimes + TimeZone.getDefault().getOffset(currentTimes)) / 1000;
                sendTime = 0;
                Log.d("TAG", "handleDatas:时间发送和返回对得上 " + Math.abs(currentTimezone - byteTime));
            } else {
                // On a mismatch the time is resent while sendTime is 0 to 3, so four resends go
                // out; the fifth mismatch in a row refreshes the BLE device cache and starts the
                // count again.
                if (sendTime > 3) {
                    if (mBleService != null) {
                        mBleService.refreshDeviceCache();
                    }
                    Log.d("时间同步发送和返回对不上", "handleDatas: " + sendTime);
                    sendTime = 0;
                } else {
                    mManager.sendSyncTimeCommand();
                    sendTime++;
                    Log.d("时间同步发送和返回对不上", "handleDatas: " + sendTime + " 发送时间: " + currentTimezoneTime + "  接收时间:" + byteTime);
                }
            }

            Log.d("时间同步返回", "handleDatas: " + bytesToHexString(data));
        } else if (data[0] == (byte) 0x06) {//查找手环
            if (data[1] == 1 && data[2] == 1) {
                if (!isPlayer) {
                    // The alarm stops by itself after 15 s; removing any pending STOP_ALARM first
                    // makes the 15 s count from this request.
                    startAlarm();
                    mHandler.removeMessages(STOP_ALARM);
                    mHandler.sendEmptyMessageDelayed(STOP_ALARM, 15000L);
                }
            } else if (data[1] == 1 && data[2] == 0) {
                stopAlarm();
            } else if(data[1] == 2){//app拍照
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TAKE_PHOTO));
            }else if(data[1] == 3){//app退出拍照

                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.FINISH_SHAKE));
            }else if(data[1] == 4){//打开拍照界面

                // The camera screen opens only while the app is in the foreground;
                // FLAG_ACTIVITY_NEW_TASK is required because this starts from the Application
                // context and not from an Activity.
                if (!isBackground(AppApplication.this)){
                    Intent cameraIntent = new Intent(AppApplication.this, ShakeCameraActivity.class);
                    cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(cameraIntent);
                }
            }
        } else if (data[0] == (byte) 0x0B) {//获取电量
            // Byte 1 is stored as it is, so values above 127 would come out negative.
            batteryPercent = data[1];
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BATTERY_CHANGE));
        } else if (data[0] == (byte) 0x0C) {//获取设备信息
            // The version is little-endian over bytes 1 and 2, for example 0x05, 0x01 gives 5 +
            // 256 = 261.
            bandVersion = (int) (data[1] & 0xFF) + (int) ((data[2] & 0xFF) << 8);
            // The band type is big-endian over bytes 9 and 10 (byte 9 high); the reply has to
            // carry at least 20 bytes because byte 19 is read below.
            bandType = (int) (data[10] & 0xFF) + (int) ((data[9] & 0xFF) << 8);
            bleType = data[11];
            int screenSize=data[12];
            int screenType=data[17];
            int screenDisplayType=data[18];
            int xueyaType=data[13];
            pairType=data[15];
            supportCustomScreen=data[16];
            wakeOnTouch=data[19];
            SPUtils.putInt(context, SPUtils.BLE_TYPE, data[11]);
            SPUtils.putInt(context, SPUtils.DEVICE_SCREEN_SIZE, screenSize);
            SPUtils.putInt(context, SPUtils.DEVICE_SCREEN_TYPE, screenType);
            SPUtils.putInt(context, SPUtils.SCREEN_DISPLAY_TIME_TYPE, screenDisplayType);
            SPUtils.putInt(context, SPUtils.XUE_YA, xueyaType);
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BAND_INFO));
            // Dial details are requested only from bands that report custom-screen support and a
            // non-zero screen size; the answers come back as 0x25/3 records.
            if(supportCustomScreen==1 && screenSize!=0){
                mManager.sendReadDialInfoCommand();
            }
            // The WAKE_ON_TOUCH_OFF preference mirrors whether byte 19 is non-zero; when it is,
            // the user's saved wake-on-touch setting, on by default with both times 2048, is sent
            // to the band again.
            if(wakeOnTouch==0){
                SPUtils.putBoolean(AppApplication.this, SPUtils.WAKE_ON_TOUCH_OFF, false);
            }else {
                SPUtils.putBoolean(AppApplication.this, SPUtils.WAKE_ON_TOUCH_OFF, true);
                boolean wake_on_touch = SPUtils.getBoolean(AppApplication.this, SPUtils.WAKE_ON_TOUCH, true);
                int state = 0;
                if (wake_on_touch) {
                    state = 1;
                }
                int startTime = SPUtils.getInt(AppApplication.this, SPUtils.WAKE_ON_TOUCH_START_TIME, 2048);
                int endTime = SPUtils.getInt(AppApplication.this, SPUtils.WAKE_ON_TOUCH_END_TIME, 2048);
                mManager.setWakeOnTouchScreen(state, startTime, endTime);
            }
        }else if (data[0] == (byte) 0x14) {//更新测量数据
            // Byte 1 picks the event: 1 heart rate, 2 blood pressure, any other value blood
            // oxygen; both events carry the raw packet so listeners can parse it.
            BaseEvent value=new BaseEvent(data[1] == 1 ? BaseEvent.EventType.SYNC_HR_MEASURE_DATA : data[1] == 2 ? BaseEvent.EventType.SYNC_BP_MEASURE_DATA : BaseEvent.EventType.SYNC_BO_MEASURE_DATA);
            value.setmObject(data);
            EventBus.getDefault().post(value);
            BaseEvent baseEvent=new BaseEvent(BaseEvent.EventType.UPDATE_MEASURE_DATA);
            baseEvent.setmObject(data);
            EventBus.getDefault().post(baseEvent);
        }else if (data[0] == (byte) 0x1F) {//挂断电话
            // Hangs up only when phone_state is 1 and the device runs an Android version below Q
            // (API 29).
            if (phone_state==1&&android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                PhoneUtils.endCall();
            }
        }else if (data[0] == (byte) 0x0F) {//数据分布
            // Byte positions 1 to 4 are passed in order to DataManager, and the result replaces
            // the previous list.
            dataDistributes = DataManager.getDataDistribute(data[1], data[2], data[3], data[4]);
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DATA_DISTRIBUTES));
            // The mindful sync is reported as completed only for bands whose address starts with
            // one of 15 fixed "XX:XX:XX" prefixes; the length check above 8 keeps substring(0, 8)
            // inside the string.
            if(macAddress!=null&&macAddress.length()>8&&(macAddress.substring(0,8).equals("13:3C:C9")||macAddress.substring(0,8).equals("A5:08:E0")||macAddress.substring(0,8).equals("A5:03:40")||"C3:1A:43".equals(macAddress.substring(0,8))||"A0:76:A0".equals(macAddress.substring(0,8))||"04:8A:4E".equals(macAddress.substring(0,8))||"14:8A:4E".equals(macAddress.substring(0,8))||"A5:08:E3".equals(macAddress.substring(0,8))||"C3:1A:49".equals(macAddress.substring(0,8))||"C3:1A:44".equals(macAddress.substring(0,8))||"E3:E2:E2".equals(macAddress.substring(0,8))||"C4:A2:2E".equals(macAddress.substring(0,8))||"A3:19:E4".equals(macAddress.substring(0,8))||"C3:1A:39".equals(macAddress.substring(0,8))||"A5:48:E3".equals(macAddress.substring(0,8)))){
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.MINDFUL_DATA_SYNC_COMPLETED));
            }
        }else if (data[0] == (byte) 0x03 || data[0] == (byte) 0x10 || data[0] == (byte) 0x17 || data[0] == (byte) 0x24 ||
                data[0] == (byte) 0x23 || data[0] == (byte) 0x31 || data[0] == (byte) 0x27 || data[0] == (byte) 0x35 ||
                data[0] == (byte) 0x38) {//交给 SaveDataIntentService 保存
            // These nine record codes are not parsed here; they go to the SaveDataIntentService
            // instance, which handles storage.
            saveDataIntentService.setValue(data);
        } else if ((data[0] & 0xFF) == 0x90 || (data[0] & 0xFF) == 0xA4) {
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_CUR_DAY_DATA_FINISH));
        } else if ((data[0] & 0xFF) == 0xA7) {
            LogUtils.e("lq", "0xA7 没有喝水数据");
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.WATER_DATA_SYNC_COMPLETED));
        } else if ((data[0] & 0xFF) == 0xB1) {
            LogUtils.e("lq", "0xB1 没有呼吸数据");
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.MINDFUL_DATA_SYNC_COMPLETED));
        } else if ((data[0] & 0xFF) == 0x97) {
            LogUtils.e("lq", "0x97 没有运动数据");
        }else if ((data[0] & 0xFF) == 0x8C) {
            LogUtils.e("接收数据", "0x8C 校验手环数据失败");
        }else if ((data[0] & 0xFF) == 0xB7) {
            LogUtils.e("接收数据", "0xB7 校验触摸唤醒失败");
        } else if (data[0] == (byte) 0x18) {//表盘切换成功
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CHANGE_DIAL_SUCCESSED));
        } else if (data[0] == (byte) 0x25) {//自定义表盘回传
             // Byte 6 decides which of the two events an acknowledgement (byte 1 == 1) posts: 1
             // starts the picture transfer, any other value reports a text-setting success.
             if(data[1]==1){
                    if(data[6]==1){
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.START_TRANSMIT_DRAWABLE));
                    }else {
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BAND_TEXT_SETTING_SUCCESSED));
                    }
            }else if(data[1]==3){
                DialModel dialModel=new DialModel();
                // Colour bytes are masked to 0..255 before Color.rgb, for example 0xFF, 0x80, 0x00
                // gives rgb(255, 128, 0).
                int r=0xFF&data[3];
                int g=0xFF&data[4];
                int b=0xFF&data[5];
                dialModel.setTimePosition(data[2]);
                dialModel.setColor(Color.rgb(r,g,b));
                dialModel.setBandType(0xFF&data[7]);
                dialModel.setNumber(data[8]&0xFF);
                dialModel.setPointerType(data[9]&0xFF);
                //第一条表盘信息时重新创建列表
                if(data[10]==0){
                    bandDialModels=new ArrayList<>();
                }
                // Guards against records that arrive before any index-0 record has created the
                // list.
                if(bandDialModels!=null){
                    bandDialModels.add(dialModel);
                }

            }
        } else if ((data[0] & 0xFF) == 0xA5) {
            // Clears the static sending flag so that another picture transfer can start after this
            // failure.
            CommandManager.isDrawableSending=false;
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TRANSMIT_DRAWABLE_FAILED));
        } else if (data[0] == (byte) 0x28) {
            if(data[1]==1){
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.BAND_SOS_CONTACT_SETTING_SUCCESSED));
            }else if(data[1]==2){
                // Byte 1 == 2 carries an SOS number: bytes from index 2 up to the first zero byte
                // or the end of the packet become characters one byte each, so '5', '5', '5', 0
                // dials "555".
                StringBuilder sosNumber = new StringBuilder();
                for (int i = 2; i < data.length; i++) {
                    if (data[i] == 0x00) {
                        break;
                    }
                    sosNumber.append((char) data[i]);
                }
                PhoneUtils.callPhone(getApplicationContext(), sosNumber.toString());
            }
        }else if (data[0] == (byte)0x2D) {//心电
            BaseEvent baseEvent=new BaseEvent(BaseEvent.EventType.UPDATE_ECG_DATA);
            baseEvent.setmObject(data);
            EventBus.getDefault().post(baseEvent);
        }else if (data[0] == (byte)0x30) {//灯光强度回传
            // This branch and 0x2A store byte 2 unsigned, so 0xC8 is kept as 200.
            SPUtils.putInt(context,SPUtils.SCREEN_LIGHT_GRATE,data[2]&0xff);
        }else if (data[0] == (byte)0x2A) {//灯光时长回传
            SPUtils.putInt(context,SPUtils.SCREEN_LIGHT_DURATION,data[2]&0xff);
        }else if (data[0] == (byte)0x33) {//音乐控制
             // Byte 1 selects the action: 0 to 3 and 6 send one media key press, 4 and 5 step the
             // music volume, 7 and 8 step the call volume; any other value does nothing.
             if (data[1] == 0) { //播放
                controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
            } else if (data[1] == 1) { //暂停
                controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
            } else if (data[1] == 2) { // 上一曲
                controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            } else if (data[1] == 3) { // 下一曲
                controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
            } else if (data[1] == 4) { // 增加音量
                raiseMusicVolume();
            } else if (data[1] == 5) { // 减少音量
                lowerMusicVolume();
            } else if (data[1] == 6) { // 拍照
                controlMusic(KeyEvent.KEYCODE_CAMERA);
            } else if (data[1] == 7) { // 增加通话音量
                raiseCallVolume();
            }else if (data[1] == 8) { // 减少通话音量
                lowerCallVolume();
            }
        }else if (data[0] == (byte)0x34) {//音量
            if(data[1]==0){
                int volume=data[2]&0xFF;
            }
        }else if (data[0] == (byte)0x36) {//运动状态
            // isStart is false only while a session is running, so an end packet for a session
            // that never started, or a repeated end packet, is ignored.
            if(data[1]==0){//运动结束
                if(!isStart){
                    mHandler.sendEmptyMessage(40);
                    isStart=true;
                    // The end packet and the last known altitude go to the save service before the
                    // route is written.
                    saveDataIntentService.setValue(data);
                    saveDataIntentService.setSport_altitude(altitude);
                    // Only sport types 2, 4 and 6 have a GPS route; in each branch the route is
                    // saved only if this process started the matching location service.
                    if(sportType==2||sportType==4||sportType==6){
                        if(google==1){
                            if (mLocationBackService != null) {
                                if(sportType==2){
                                    WalkModel walkModel=new WalkModel();
                                    walkModel.setPathLine(points);
                                    walkModel.setRecordTime(startTimes);
                                    walkModelDao.insert(walkModel);
                                    // Clearing the session cache after the insert keeps later
                                    // queries from returning stale cached entities.
                                    daoSession.clear();
                                    Log.d("后台定位", "handleDatas: " + points.size());
                                }else if(sportType==4){
                                    RunModel runModel=new RunModel();
                                    runModel.setPathLine(points);
                                    runModel.setRecordTime(startTimes);
                                    runModelDao.insert(runModel);
                                    daoSession.clear();
                                }else if(sportType==6){
                                    CyclingModel cyclingModel=new CyclingModel();
                                    cyclingModel.setPathLine(points);
                                    cyclingModel.setRecordTime(startTimes);
                                    // In this branch cycling records also store the distance last
                                    // received from the location broadcast.
                                    cyclingModel.setTotal_distence(totalDistance);
                                    cyclingModelDao.insert(cyclingModel);
                                    daoSession.clear();
                                }

                                // The service is stopped and points cleared only after the insert,
                                // so the saved route holds every point; sportType 0 keeps message
                                // 50 from saving it a second time.
                                stopService(mLocationBackService);
                                points.clear();
                                sportType=0;
                            }
                        }else {
                            if (mLocationBackGoogleService != null){
                                if (sportType==2){
                                    WalkModel walkModel=new WalkModel();
                                    walkModel.setPathLine(points);
                                    walkModel.setRecordTime(startTimes);
                                    walkModelDao.insert(walkModel);
                                    daoSession.clear();
                                }else if(sportType==4){
                                    RunModel runModel=new RunModel();
                                    runModel.setPathLine(points);
                                    runModel.setRecordTime(startTimes);
                                    runModelDao.insert(runModel);
                                    daoSession.clear();
                                }else if(sportType==6){
                                    CyclingModel cyclingModel=new CyclingModel();
                                    cyclingModel.setPathLine(points);
                                    cyclingModel.setRecordTime(startTimes);
                                    cyclingModelDao.insert(cyclingModel);
                                    daoSession.clear();
                                }

                                stopService(mLocationBackGoogleService);
                                points.clear();
                                sportType=0;
                            }
                        }
                    }
                }
            }else if(data[1]==1){
                mHandler.sendEmptyMessage(40);
            }else if(data[1]==2){//运动中
                // Each "in sport" packet restarts the 120 s inactivity timer, so message 50 only
                // fires after two minutes without sport packets.
                mHandler.sendEmptyMessage(40);
                saveDataIntentService.setValue(data);
                saveDataIntentService.setSport_altitude(altitude);
                // Only the first "in sport" packet of a session records the start time and starts
                // location tracking; setting isStart to false makes later packets skip this block.
                if(isStart){
                    // Bytes 6, 5, 4 and 3 are passed in that order to TimeUtils; the seconds it
                    // returns are multiplied by 1000 for milliseconds.
                    startTimes = TimeUtils.getTimeInSecondsByBytes(data[6], data[5], data[4], data[3]) * 1000L;
                    sportStartTimeInMillis = startTimes;
                    Log.d("后台定位", "handleDatas: " + startTimes);
                    isStart=false;
                    if(data[2]==2||data[2]==4||data[2]==6){
                        if(google==1){
                            // The static serviceIsLive flag stops a second copy of the service;
                            // sportType is set only when a service is started here, which is what
                            // lets the end packet or message 50 save the route later.
                            if(!LocationBackService.serviceIsLive){
                                mLocationBackService = new Intent(this, LocationBackService.class);
                                mLocationBackService.putExtra("Foreground", "This is a location back service.");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                    startForegroundService(mLocationBackService);
                                } else{
                                    startService(mLocationBackService);
                                }
                                sportType=data[2]&0xFF;
                            }
                        }else if(!LocationBackGoogleService.serviceIsLive){
                            mLocationBackGoogleService = new Intent(this, LocationBackGoogleService.class);
                            mLocationBackGoogleService.putExtra("Foreground", "This is a location back google service.");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                startForegroundService(mLocationBackGoogleService);
                            } else{
                                startService(mLocationBackGoogleService);
                            }
                            sportType=data[2]&0xFF;
                        }
                    }
                }
            }
        }
    }
    private void controlCamaro2() {
        // sendKeyDownUpSync blocks until the key is handled and cannot be called from the main
        // thread, so it runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Instrumentation mInstrumentation = new Instrumentation();
                int code = KeyEvent.KEYCODE_CAMERA;
                mInstrumentation.sendKeyDownUpSync(code);
            }
        }) .start();
    }
    private void controlCamaro(int key) {
        long now = SystemClock.uptimeMillis();

        // Down and up events share the same uptime stamp; changeAction copies the down event with
        // only the action changed, so both describe one key press.
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0);

        KeyEvent down_up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);

        // Down has to be sent before up, or the receiving player does not see a complete press.
        dispatchMediaKeyToAudioService(down);
        dispatchMediaKeyToAudioService(down_up);
    }
    /**
     * Same sequence as controlCamaro: one down then one up event for key, sent through
     * AudioManager to the active media session.
     */
    private void controlMusic(int key) {

        // 控制音乐

        long now = SystemClock.uptimeMillis();

        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0);

        KeyEvent down_up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);

        dispatchMediaKeyToAudioService(down);
        dispatchMediaKeyToAudioService(down_up);
    }
    private void dispatchMediaKeyToAudioService(KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                // Any exception is printed and swallowed, so a key the system rejects has no
                // effect on the packet handling.
                audioManager.dispatchMediaKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void raiseMusicVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                // Each call moves the music stream one step; FLAG_SHOW_UI shows the system volume
                // slider. The three methods below work the same way on their stream and direction.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void raiseCallVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void lowerMusicVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void lowerCallVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendBleCommand() {
        // If the link dropped during the 1 s wait after discovery, the chain is not started.
        if (!isConnected) {
            return;
        }

        // Step 3 is the first link; each step then schedules the next 100 ms later, giving the
        // band time between commands.
        mHandler.sendEmptyMessageDelayed(3, 100L);
    }

    /**
     * Created while the Application is constructed on the main thread, so every message, including
     * 50 posted from the Timer thread, is handled on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Steps 3 to 19 run in order (11 is skipped) and each sends one group of settings; 19
            // ends the chain. 40 and 50 belong to sport tracking, 100 and 101 to background sync.
            switch (msg.what) {
                case SEND_BLE_COMMAND:
                    sendBleCommand();
                    break;
                case STOP_ALARM:
                    stopAlarm();
                    break;
                case 3:
                    mManager.sendSyncTimeCommand();
                    Log.d("接收数据", "handleMessage: 01");
                    mHandler.sendEmptyMessageDelayed(4, 100L);
                    break;
                case 4:
                    mManager.getBatteryLeavel();
                    Log.d("接收数据", "handleMessage: 0b");
                    mHandler.sendEmptyMessageDelayed(5, 100L);
                    break;
                case 5:
                    mManager.sendSyncDeviceInfoCommand();
                    Log.d("接收数据", "handleMessage: 0c");
                    mHandler.sendEmptyMessageDelayed(6, 100L);
                    break;
                case 6:
                    // User info is always read from row id 1 once any row exists.
                    UserInfoDao userInfoDao = daoSession.getUserInfoDao();
                    Log.d("接收数据", "handleMessage:个人信息 " + userInfoDao.count());
                    if (userInfoDao.count() != 0) {
                        Log.d("接收数据", "handleMessage: 02");
                        long id = 1;
                        UserInfo userInfo = userInfoDao.loadByRowId(id);
                        mManager.setUserInfo(userInfo);
                    } else {
                        // On first connect a default profile (age 18, height 170, weight 65,
                        // 8000-step target) is sent and inserted, so later connects load it from
                        // row 1.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setAge(18);
                        userInfo.setHeight(170);
                        userInfo.setWeight(65);
                        userInfo.setTarget_step(8000);
                        mManager.setUserInfo(userInfo);
                        userInfoDao.insert(userInfo);
                    }
                    mHandler.sendEmptyMessageDelayed(7, 100L);
                    break;
                case 7:
                    mManager.sendBodyTemperature();

                    ClockModelDao clockModelDao = daoSession.getClockModelDao();
                    long count = clockModelDao.count();

                    if (count != 0) {
                        List<ClockModel> clockModels = clockModelDao.loadAll();
                        // The band has five alarm slots. Saved alarms fill slots 0 to 4 in loadAll
                        // order and the remaining slots are cleared with null; for example two
                        // saved alarms set slots 0 and 1 and clear 2, 3 and 4. Alarms past the
                        // fifth are not sent.
                        for (int i=0; i<5; i++) {
                            if (i < clockModels.size()) {
                                ClockModel clockModel = clockModels.get(i);
                                // An alarm with repeat value 128 whose time has already passed is
                                // switched off and saved before being sent, so the band gets it as
                                // off.
                                if(clockModel.getRepeat() == 128){
                                    long clockTime=clockModel.getTimeInMillis();
                                    if(System.currentTimeMillis()>clockTime){
                                        clockModel.setIsOpen(false);
                                        clockModelDao.update(clockModel);
                                    }
                                }

                                mManager.setClockAlert(clockModel,i);
                                mManager.setClockAlertContent(clockModel,i);
                            }else{
                                mManager.setClockAlert(null,i);
                            }
                        }
                    } else{
                        for (int i=0; i<5; i++) {
                            mManager.setClockAlert(null,i);
                        }
                    }

                    mHandler.sendEmptyMessageDelayed(8, 100L);
                    break;
                case 8:

                    //设置语言
                    String language = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
                    // An empty or "xitong" preference falls back to the system language before the
                    // table lookup.
                    if (language == null || language.equals("") || language.equals("xitong")) {
                        language = SettingUtils.systemLanguage(getApplicationContext());
                    }
                    LogUtils.i("lq", "language:语言" + language);
                    // Each language maps to a fixed band code from 0x01 to 0x1c; anything not
                    // listed, including English, sends 0x00.
                    if ("zh".equals(language)) {
                        mManager.sendLanuageCommand(0x01);
                    } else if ("es".equals(language)) {
                        mManager.sendLanuageCommand(0x02);
                    } else if ("fr".equals(language)) {
                        mManager.sendLanuageCommand(0x03);
                    } else if ("de".equals(language)) {
                        mManager.sendLanuageCommand(0x04);
                    } else if ("ja".equals(language)) {
                        mManager.sendLanuageCommand(0x05);
                    } else if ("it".equals(language)) {
                        mManager.sendLanuageCommand(0x06);
                    } else if ("pt".equals(language)) {
                        mManager.sendLanuageCommand(0x07);
                    } else if ("ru".equals(language)) {
                        mManager.sendLanuageCommand(0x08);
                    } else if ("ar".equals(language)) {
                        mManager.sendLanuageCommand(0x09);
                    } else if ("rTW".equals(language)) {
                        mManager.sendLanuageCommand(0x0a);
                    } else if ("ko".equals(language)) {
                        mManager.sendLanuageCommand(0x0b);
                    } else if ("th".equals(language)) {
                        mManager.sendLanuageCommand(0x0c);
                    } else if ("pl".equals(language)) {
                        mManager.sendLanuageCommand(0x0d);
                    } else if ("fa".equals(language)) {
                        mManager.sendLanuageCommand(0x0e);
                    } else if ("da".equals(language)) {
                        mManager.sendLanuageCommand(0x0f);
                    } else if ("fi".equals(language)) {
                        mManager.sendLanuageCommand(0x10);
                    } else if ("nl".equals(language)) {
                        mManager.sendLanuageCommand(0x11);
                    } else if ("cs".equals(language)) {
                        mManager.sendLanuageCommand(0x12);
                    } else if ("ro".equals(language)) {
                        mManager.sendLanuageCommand(0x13);
                    } else if ("nn".equals(language)) {
                        mManager.sendLanuageCommand(0x14);
                    } else if ("sv".equals(language)) {
                        mManager.sendLanuageCommand(0x15);
                    } else if ("sk".equals(language)) {
                        mManager.sendLanuageCommand(0x16);
                    } else if ("tr".equals(language)) {
                        mManager.sendLanuageCommand(0x17);
                    } else if ("uk".equals(language)) {
                        mManager.sendLanuageCommand(0x18);
                    } else if ("el".equals(language)) {
                        mManager.sendLanuageCommand(0x19);
                    } else if ("hu".equals(language)) {
                        mManager.sendLanuageCommand(0x1a);
                    } else if ("vi".equals(language)) {
                        mManager.sendLanuageCommand(0x1b);
                    } else if ("in".equals(language)) {
                        mManager.sendLanuageCommand(0x1c);
                    } else {
                        mManager.sendLanuageCommand(0x00);
                    }
                    mHandler.sendEmptyMessageDelayed(9, 100L);
                    break;
                case 9:
                    //灯光
                    boolean screen_light = SPUtils.getBoolean(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS, false);
                    if (screen_light) {
                        // The defaults 8 * 256 = 2048 and 22 * 256 = 5632 use the same encoding as
                        // the wake-on-touch default of 2048; display time defaults to 5.
                        int start = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS_START, 8 * 256);
                        int end = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS_END, 22 * 256);
                        int time = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_DISPLAY_TIME, 5);
                        mManager.sendLightScreenCommand(1, start, end, time);
                    } else {
                        mManager.sendLightScreenCommand(0, 0, 0, 0);
                    }

                    mHandler.sendEmptyMessageDelayed(10, 100L);
                    break;
                case 10:

                    // Screen duration and brightness are always sent with these fixed arguments,
                    // whatever the user saved.
                    mManager.sendLightScreenDurationCommand(0,5);
                    mManager.sendLightScreenGradeCommand(0,4);
                    mHandler.sendEmptyMessageDelayed(12, 100L);
                    break;
                case 12:
                    // The raise-to-wake window uses the same 8 * 256 and 22 * 256 defaults; the
                    // always-on screen settings are sent again after it.
                    boolean uphand_light = SPUtils.getBoolean(getApplicationContext(), SPUtils.UPHAND_LIGHT_SCREEN, false);
                    if (uphand_light) {
                        int start = SPUtils.getInt(getApplicationContext(), SPUtils.UPHAND_LIGHT_START_TIME, 8 * 256);
                        int end = SPUtils.getInt(getApplicationContext(), SPUtils.UPHAND_LIGHT_END_TIME, 22 * 256);
                        mManager.setUpHandLightScreen(1, start, end);
                    } else {
                        mManager.setUpHandLightScreen(0, 0, 0);
                    }
                    boolean screen_light2 = SPUtils.getBoolean(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS, false);
                    if (screen_light2) {
                        int start = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS_START, 8 * 256);
                        int end = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_LIGHT_ALWAYS_END, 22 * 256);
                        int time = SPUtils.getInt(getApplicationContext(), SPUtils.SCREEN_DISPLAY_TIME, 5);
                        mManager.sendLightScreenCommand(1, start, end, time);
                    } else {
                        mManager.sendLightScreenCommand(0, 0, 0, 0);
                    }

                    mHandler.sendEmptyMessageDelayed(13, 100L);
                    break;
                case 13:
                    //12 小时制
                    boolean hour12 = SPUtils.getBoolean(getApplicationContext(), SPUtils.IS_12_HOUR_SYSTEM, false);
                    if (hour12) {
                        mManager.send12Or24HourSystemCommand(1);
                    } else {
                        mManager.send12Or24HourSystemCommand(0);
                    }

                    //保存历史纪录
                    mManager.sendSaveHistoryMessageCommand(1);

                    mHandler.sendEmptyMessageDelayed(14, 100L);
                    break;
                case 14:
                    boolean hr_exception = SPUtils.getBoolean(getApplicationContext(), SPUtils.HR_EXCEPTION_REMINDER, false);
                    if (hr_exception) {
                        // Sends the alert threshold only when the alert is enabled, defaulting to
                        // 180; otherwise sends 0, 0.
                        int hr_value = SPUtils.getInt(getApplicationContext(), SPUtils.HR_EXCEPTION_VALUE, 180);
                        mManager.sendHrExceptionCommand(1, hr_value);
                    } else {
                        mManager.sendHrExceptionCommand(0, 0);
                    }
                    mHandler.sendEmptyMessageDelayed(15, 100L);
                    break;
                case 15:

                    //久坐提醒
                    SedentarinessModelDao sedentarinessModelDao = daoSession.getSedentarinessModelDao();
                    long count1 = sedentarinessModelDao.count();
                    if (count1 != 0) {
                        // Both the sedentary and the do-not-disturb settings are read from row 1,
                        // and null is sent when the table is empty.
                        SedentarinessModel sedentarinessModel = sedentarinessModelDao.loadByRowId(1);
                        mManager.setSedentarinessAlert(sedentarinessModel);
                    } else {
                        mManager.setSedentarinessAlert(null);
                    }

                    //免打扰模式
                    DisturbanceModelDao disturbanceModelDao = daoSession.getDisturbanceModelDao();
                    if (disturbanceModelDao.count() != 0) {

                        DisturbanceModel disturbanceModel = disturbanceModelDao.loadByRowId(1);
                        mManager.setDisturbanceModeCommand(disturbanceModel);
                    } else {
                        DisturbanceModel disturbanceModel = null;
                        mManager.setDisturbanceModeCommand(disturbanceModel);
                    }

                    mHandler.sendEmptyMessageDelayed(16, 100L);
                    break;
                case 16:

                    //自动同步数据
                    boolean sync = SPUtils.getBoolean(getApplicationContext(), SPUtils.AUTO_SYNC_DATA, true);
                    // Auto sync defaults to on; auto-measure is always sent as (1, 30).
                    if (sync) {
                        mManager.sendAutoSyncDataCommand(1);
                    } else {
                        mManager.sendAutoSyncDataCommand(0);
                    }

                    //自动测量
                    mManager.sendAutoMeasureCommand(1, 30);

                    mHandler.sendEmptyMessageDelayed(17, 100L);
                    break;
                case 17:

                    //睡眠时间
                    mManager.setSleepTimeRange();

                    //喝水提醒
                    boolean water_alert = SPUtils.getBoolean(getApplicationContext(), SPUtils.WATER_INTAKE_ALERT, false);
                    if (water_alert) {
                        // All saved water reminders are sent together; with the alert off, null is
                        // sent instead of the list.
                        List<WaterClockModel> waterClockModels = daoSession.getWaterClockModelDao().loadAll();

                        mManager.sendWaterIntakeCommand(0, waterClockModels);
                    } else {
                        mManager.sendWaterIntakeCommand(0, null);
                    }

                    //呼吸训练
                    boolean mindful_state = SPUtils.getBoolean(getApplicationContext(), SPUtils.MINDFUL_SWITCH, false);
                    if (mindful_state) {
                        List<MindfulClockModel> mindfulClockModels = daoSession.getMindfulClockModelDao().loadAll();
                        // The mindful command takes the list only when the switch is on; otherwise
                        // null with state 0.
                        mManager.sendMindfulCommand(1, 1, mindfulClockModels);
                    } else {
                        mManager.sendMindfulCommand(1, 0, null);
                    }

                    mHandler.sendEmptyMessageDelayed(18, 100L);
                    break;
                case 18:

                    //女子健康
                    WomanHealthModelDao womanHealthModelDao = daoSession.getWomanHealthModelDao();
                    // With no saved row, nothing is sent and the chain just moves on.
                    if (womanHealthModelDao.count() != 0) {
                        WomanHealthModel womanHealthModel = womanHealthModelDao.loadByRowId(1);
                        if (womanHealthModel != null) {
                            mManager.sendWomanHealthAlert(womanHealthModel);
                        }
                    }

                    mHandler.sendEmptyMessageDelayed(19, 100L);
                    break;
                case 19:
                    //运动模式
                    int sport = SPUtils.getInt(getApplicationContext(), SPUtils.SPORT_MODE_TYPE, 2097194);
                    // The last step of the chain; it schedules nothing further, and the default
                    // comes from the SPORT_MODE_TYPE preference.
                    mManager.sendSelectSportModeCommand(sport);
                    break;
                case 20:
                    //蓝牙音箱
                    mManager.sendBluetoothSwitchCommand(0, 0);
                    break;
                // Restarts the sport inactivity timer: any running timer is cancelled, the counter
                // goes to 0, and a new Timer ticks once a second starting after 1 s.
                case 40:
                    totalTime = 0;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            totalTime++;
                            // From the 120th tick on, each tick posts 50 until message 50 cancels
                            // the timer, so one or more 50 messages can arrive.
                            if (totalTime >= 120) {
                                mHandler.sendEmptyMessage(50);
                            }
                        }
                    }, 1000, 1000);
                    break;
                case 50:
                    // The fallback end of a session when the band stops sending sport packets; it
                    // saves the route the same way the end packet does, and sportType 0 makes any
                    // further 50 messages skip the save.
                    if (sportType!=0) {
                        isStart = true;
                        if(sportType==2||sportType==4||sportType==6){
                            if(google==1){
                                if (mLocationBackService != null) {
                                    if(sportType==2){
                                        WalkModel walkModel=new WalkModel();
                                        walkModel.setPathLine(points);
                                        walkModel.setRecordTime(startTimes);
                                        walkModelDao.insert(walkModel);
                                        daoSession.clear();
                                        Log.d("后台定位", "handleDatas: " + points.size());
                                    }else if(sportType==4){
                                        RunModel runModel=new RunModel();
                                        runModel.setPathLine(points);
                                        runModel.setRecordTime(startTimes);
                                        runModelDao.insert(runModel);
                                        daoSession.clear();
                                    }else if(sportType==6){
                                        CyclingModel cyclingModel=new CyclingModel();
                                        cyclingModel.setPathLine(points);
                                        cyclingModel.setRecordTime(startTimes);
                                        cyclingModel.setTotal_distence(totalDistance);
                                        cyclingModelDao.insert(cyclingModel);
                                        daoSession.clear();
                                    }

                                    stopService(mLocationBackService);
                                    points.clear();
                                    sportType=0;
                                }
                            }else {
                                if (mLocationBackGoogleService != null){
                                    if (sportType==2){
                                        WalkModel walkModel=new WalkModel();
                                        walkModel.setPathLine(points);
                                        walkModel.setRecordTime(startTimes);
                                        walkModelDao.insert(walkModel);
                                        daoSession.clear();
                                    }else if(sportType==4){
                                        RunModel runModel=new RunModel();
                                        runModel.setPathLine(points);
                                        runModel.setRecordTime(startTimes);
                                        runModelDao.insert(runModel);
                                        daoSession.clear();
                                    }else if(sportType==6){
                                        CyclingModel cyclingModel=new CyclingModel();
                                        cyclingModel.setPathLine(points);
                                        cyclingModel.setRecordTime(startTimes);
                                        cyclingModelDao.insert(cyclingModel);
                                        daoSession.clear();
                                    }

                                    stopService(mLocationBackGoogleService);
                                    points.clear();
                                    sportType=0;
                                }
                            }

                        }
                    }
                    // Cancelled whether or not anything was saved, so ticks stop after the first
                    // 50.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    break;
                case 100:
                    // Creates the command manager if it is still null before asking for the day's
                    // detail data and the current data.
                    if(mManager==null){
                        mManager=CommandManager.getInstance(getInstance());
                    }
                    mManager.sendSyncDetailDataByDay(0);
                    mManager.sendSyncCurrentDataCommand();
                    // Body temperature is requested one second after the two sync requests.
                    mHandler.sendEmptyMessageDelayed(101,1000);
                    break;
                case 101:
                    mManager.sendBodyTemperature();
                    break;
            }
        }
    };


    private void startAlarm() {
        // MediaPlayer.create returns null when the resource cannot be played, in which case only
        // the vibration runs.
        mMediaPlayer = MediaPlayer.create(this, R.raw.connect2);
        Log.d("systemDefultRingtoneUri", "startAlarm: "+getSystemDefultRingtoneUri());
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);
            // An exception from prepare() is printed and playback is still started.
            try {
                mMediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
        }
        // Vibration and the isPlayer flag are set even if the player could not be created.
        VibrationUtils.Vibrate(getApplicationContext(), vibraeTimes, false);
        isPlayer = true;
        // audioManager is only assigned here, so changeToSpeaker and changeToHeadset need
        // startAlarm to have run first.
        audioManager = (AudioManager) AppApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }
    private AudioManager audioManager;
    /**
     * Switches to communication mode, stops Bluetooth SCO and routes audio to the loudspeaker.
     */
    public void changeToSpeaker(){
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(true);
    }
    /**
     * Switches to communication mode and starts Bluetooth SCO with the speakerphone off, routing
     * audio to the headset.
     */
    public void changeToHeadset(){
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    private Uri getSystemDefultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_RINGTONE);
    }

    private void stopAlarm() {
        // The player is released only while it is playing; vibration is stopped and isPlayer
        // cleared in every case.
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        VibrationUtils.StopVibrate();
        isPlayer = false;
    }

    /**
     * Uses the same four action strings that BLEStatusChangeReceiver compares against.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        return intentFilter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Created with the Application object, before onCreate, so myTimer.schedule in onCreate has
     * both the timer and the task ready.
     */
    private Timer myTimer = new Timer();
    private TimerTask DateTimeTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread and only posts message 100 to the main-thread handler when
            // the app is in the background.
            if(isBackground(AppApplication.this)){
                mHandler.sendEmptyMessageDelayed(100,0);  // 处于后台时同步数据
            }
        }
    };

    //定位数据
    String[] jingwei=new String[2];
    String action;
    String locationResult;
    public  final static String RECEIVER_ACTION =
            "location_background_wt";
    public  final static String RECEIVER_ACTION_SPORT =
            "location_background_wt_sport";
    /**
     * GPS points of the current route, added by the location receiver and cleared after each save.
     */
    private List<LatLng> points = new ArrayList<>();
    private List<LatLng> pointsSport = new ArrayList<>();
    /**
     * Last altitude from the location broadcast, passed to the save service with sport packets.
     */
    private float altitude=0;
    private String real_data;
    private Intent mLocationBackService;
    private Intent mLocationBackGoogleService;
    public final static String RECEIVER_ACTION_STEP =
            "run_time_step";
    private BroadcastReceiver locationChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered for three actions; only the location action and the step action have a
            // branch here.
            action = intent.getAction();

            //定位信息
            if (action.equals(RECEIVER_ACTION)) {

                //定位信息
                locationResult = intent.getStringExtra("result");
                // A result equal to the failure string adds nothing; otherwise it is read as
                // "longitude,latitude[,distance[,altitude]]".
                if (!locationResult.equals("定位失败")) {
                    jingwei=locationResult.split(",");
                    if(jingwei.length>1){
                        // LatLng takes latitude first, so field 1 comes before field 0; for
                        // example "113.9,22.5,1500.0,35.2" adds LatLng(22.5, 113.9), sets
                        // totalDistance to 1500.0 and altitude to 35.2.
                        LatLng latLng = new LatLng(Double.parseDouble(jingwei[1]), Double.parseDouble(jingwei[0]));
                        points.add(latLng);
                    }
                    if(jingwei.length>2){
                        totalDistance= Float.parseFloat(jingwei[2]);
                    }
                    if(jingwei.length>3){
                        altitude= Float.parseFloat(jingwei[3]);
                    }
                }
                Log.d("后台定位", "AppApplication onReceive: "+locationResult);
            }else if(action.equals(RECEIVER_ACTION_STEP)){
                // Each step broadcast rewrites notification 2001 with the step text and the
                // current time in HH:mm.
                runTimeStep = intent.getStringExtra("runTimeStep");
                timeMillis= System.currentTimeMillis();
                real_data=TimeUtils.getHHmm(timeMillis);
                createForegroundNotification(real_data, getString(R.string.step_count)+"  "+runTimeStep);
            }
        }
    };

    private long timeMillis;
    private String runTimeStep;
    private float totalDistance;
    /**
     * Set by savaDataIntentService; handleDatas calls it for record and sport packets, so it has
     * to be set before the first such packet.
     */
    private SaveDataIntentService saveDataIntentService;

    /**
     * Starts the app's own launcher activity from the Application context, using the intent built
     * below.
     */
    public static void launchAPK3() {
        Intent intent = getAppOpenIntentByPackageName(AppApplication.getInstance(),"com.belnono");
        getInstance().startActivity(intent);
    }
    /**
     * Finds the first launcher activity that belongs to packageName and returns a NEW_TASK intent
     * aimed at it, or null when the package has none.
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName){
        //Activity完整名
        String mainAct = null;
        //根据包名寻找
        PackageManager pkgMag = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Queries every launcher activity on the device; the loop keeps the first one whose
        // package matches.
        List<ResolveInfo> list = pkgMag.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                mainAct = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(mainAct)) {
            return null;
        }
        intent.setComponent(new ComponentName(packageName, mainAct));
        return intent;
    }

    int times=0;
    /**
     * True while no sport session is running; the first "in sport" packet sets it to false, and
     * the end packet or message 50 sets it back to true.
     */
    private boolean isStart=true;
}
