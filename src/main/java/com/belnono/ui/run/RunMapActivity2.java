/*
 * Records one run, walk or cycling session on an AMap map. Once location permissions are settled,
 * a one-second timer drives the elapsed time, accepted location fixes extend the path and
 * distance, and the stop button saves a record and opens the matching detail screen. The activity
 * is its own LocationSource, so turning on the map's location layer calls activate, which starts
 * the location client whose fixes arrive in onLocationChanged. While the activity is stopped or
 * the screen is off, fixes come instead as broadcasts from LocationBackService2 and are handled by
 * locationChangeBroadcastReceiver. Both paths share points, tempLatLng and totalDistance, and the
 * visible and isRunning flags decide which path may update them.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.service.LocationBackService2;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * des:运动
 */
public class RunMapActivity2 extends BaseActivity implements LocationSource, AMapLocationListener {
    /**
     * Channel name used by buildNotification, whose channel id is the package name rather than
     * this string.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Message codes for mHandler: UPDATE_UI is sent on each timer tick, and STOP_RUNNING is sent
     * once, 1500 ms after the stop button has saved the record.
     */
    private static final int STOP_RUNNING = 1;
    private static final int UPDATE_UI = 2;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_sport_time)
    TextView tv_sport_time;
    @BindView(R.id.tv_sport_speed)
    TextView tv_sport_speed;
    @BindView(R.id.tv_sport_cal)
    TextView tv_sport_cal;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_sound)
    ImageView iv_sound;
    @BindView(R.id.iv_unlock)
    ImageView iv_unlock;
    @BindView(R.id.iv_gps_run)
    ImageView iv_gps_run;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_run_pause)
    ImageView iv_run_pause;
    @BindView(R.id.iv_run_stop)
    ImageView iv_run_stop;
    @BindView(R.id.iv_run_continue)
    ImageView iv_run_continue;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    @BindView(R.id.tv_distance_unit2)
    TextView tv_distance_unit2;
    @BindView(R.id.tv_sport_time2)
    TextView tv_sport_time2;
    /**
     * iv_down hides rl_run_no_simpleness and shows ll_run_simpleness, and iv_up does the reverse;
     * initUI writes time and distance to both sets of text views, so whichever layout is shown
     * stays current.
     */
    @BindView(R.id.ll_run_simpleness)
    LinearLayout ll_run_simpleness;
    @BindView(R.id.rl_run_no_simpleness)
    RelativeLayout rl_run_no_simpleness;
    /**
     * Read from the "sport_type" intent extra with default 0; it picks the table on stop and the
     * detail activity in STOP_RUNNING, where any value other than 0 or 1 is treated as cycling.
     */
    private int sportType;//0跑步 1走路 2骑行
    /**
     * Wall-clock start in milliseconds; it is also published on AppApplication and stored as the
     * recordTime of the saved record.
     */
    private long startSportTime;
    /**
     * Fine and coarse location, requested with request code 1 through PermissionUtils in
     * initPermissions.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
    private AMap aMap;
    /**
     * The map's callback, set in activate and cleared in deactivate; passing a fix to it moves the
     * custom location dot, so fixes are only handled while it is non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * startLatLng is the first accepted fix and gets the start marker; tempLatLng is the last
     * point added to the path and is the origin of the next distance step, whether that step comes
     * from a foreground fix or a background broadcast.
     */
    private LatLng startLatLng, tempLatLng;
    /**
     * Kept in meters and summed from calculateLineDistance steps; it is divided by 1000 or 1609
     * only for display.
     */
    private float totalDistance;//总距离
    /**
     * Stays true until a fix with positive latitude and positive longitude arrives, so only such a
     * position can become the start point.
     */
    private boolean isFirstLocation = true;
    /**
     * True, the default, shows kilometers and false shows miles; it is read once in onCreate.
     */
    private boolean lengthUnit;//单位 米/公里 英里/英尺
    /**
     * Elapsed seconds; it is incremented by each UPDATE_UI tick and overwritten by the optional
     * third field of a background broadcast.
     */
    private long totalTime = 0;
    private UiSettings mUiSettings;
    /**
     * Set by startTimer and cleared by stopTimer; it gates onLocationChanged, the background
     * receiver and the back key.
     */
    private boolean isRunning = true;
    /**
     * Makes sure the start marker is added only once, on the first fix that passes the path
     * filter.
     */
    private boolean isAddStartLocation;
    private RunModel runModel;
    private long count;
    private RunModelDao runModelDao;
    private CyclingModelDao cyclingModelDao;
    private WalkModelDao walkModelDao;
    private CyclingModel cyclingModel;
    private WalkModel walkModel;
    /**
     * Obtained lazily from the application; a session sends realTimeHeartRate(1, 60) at start when
     * a device is connected and (0, 60) when stopped.
     */
    private CommandManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView.onCreate must run before initPermissions22, because that path can call initMap,
        // which reads mapView.getMap().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_map2);
        mapView.onCreate(savedInstanceState);
        // On Android 10 and later without background location, this only shows a dialog and map
        // and timer setup waits for a tap; otherwise initMap and startTimer run right here, before
        // sportType and the DAOs below are set.
        initPermissions22();
        sportType = getIntent().getIntExtra("sport_type", 0);
        startSportTime = System.currentTimeMillis();
        AppApplication.getInstance().sportStartTime = startSportTime;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ACTION);
        intentFilter.addAction("location_background_wt_sport");
        // Registered as not exported, so broadcasts from other apps do not reach it; it is
        // unregistered in onDestroy, and only the "location_background_wt_sport" action is acted
        // on.
        ContextCompat.registerReceiver(this, locationChangeBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();
        lengthUnit = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (lengthUnit) {
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
        } else {
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
        }
        // Live heart rate starts only with a connected device, but the stop branch sends the stop
        // command without checking the connection.
        if (AppApplication.getInstance().isConnected) {
            if (mManager == null) {
                mManager = CommandManager.getInstance(AppApplication.getInstance());
            }
            mManager.realTimeHeartRate(1, 60);
        }
        lockScreen();
    }
    private ScreenBroadcastReceiver mScreenReceiver;
    /**
     * Screen on and off broadcasts can only be received by a receiver registered in code; it is
     * registered on the application context, so onDestroy must unregister it on that same context.
     */
    private void lockScreen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mScreenReceiver = new ScreenBroadcastReceiver();
        getApplicationContext().registerReceiver(mScreenReceiver, filter);
    }
    /**
     * Screen off clears visible, which stops onLocationChanged and the per-second redraw and lets
     * the background receiver take over; screen on and user present change nothing, so visible
     * becomes true again only in onStart.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                visible = false;
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            }
        }
    }
    /**
     * themeType 0, 1 and 2 select the theme_color, theme_color_night and theme_color_red
     * resources; any other value leaves the status bar as it is.
     */
    @Override
    public void setStatusBarColor() {
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    /**
     * 权限
     */
    private void initPermissions() {
        // On Android 6 and later the map and timer start before the request and again when it is
        // granted; the second start adds no second tick, because startTimer cancels the running
        // Timer and initMap reuses aMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initMap();
            startTimer();
            // The result reaches this listener through onRequestPermissionsResult, which hands it
            // to PermissionUtils.
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                    startTimer();
                    // 后台定位权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // After the grant, location is requested again with request code 101,
                        // adding background location on Android 10 and later.
                        ActivityCompat.requestPermissions(RunMapActivity2.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
                    } else {
                        ActivityCompat.requestPermissions(RunMapActivity2.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    }
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    // Denial only shows a toast; the map and timer were already started above, so
                    // the session screen stays open.
                    ToastUtils.showSingleToast(RunMapActivity2.this,getString(R.string.no_open_location_permission));
                }
            });
        } else {
            initMap();
            startTimer();
        }

    }
    /**
     * 后台定位权限
     */
    private void initPermissions22() {
        // Background location exists as a separate permission only from Android 10, so older
        // versions go straight to the foreground request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (lacksPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                showShare();
            } else {
                initPermissions();
            }
        } else {
            initPermissions();
        }
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED, so this returns true when the permission has not
     * been granted.
     */
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                -1;
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so one of its two buttons
     * must be tapped; both continue with initPermissions and close it.
     */
    private void showShare() {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_back_location);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermissions();
                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermissions();
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog takes 70% of the display height and 80% of its width; on a 1080 × 1920
        // display that is 864 wide by 1344 high.
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * aMap and mUiSettings are fetched only once and reused when initMap runs again.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Registering this source and then enabling the location layer makes AMap call activate,
        // which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setScaleControlsEnabled(true);//设置地图默认的比例尺是否显示
        mUiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The transparent stroke and fill hide the accuracy circle, so only the point_location
        // icon marks the position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        // Follow mode keeps the camera on the location dot as fixes are passed to mListener.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念
        BitmapDescriptor mLocationMarker = BitmapDescriptorFactory.fromResource(R.drawable.point_location);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(mLocationMarker);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Only a system language of exactly "zh" gets Chinese map labels; every other language
        // gets English.
        if ("zh".equals(SettingUtils.systemLanguage(getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    /**
     * ButterKnife binds these eight views to this one handler, so a view id must be listed here to
     * reach the switch.
     */
    @OnClick({R.id.iv_setting, R.id.iv_sound, R.id.iv_unlock, R.id.iv_run_pause, R.id.iv_run_continue, R.id.iv_run_stop, R.id.iv_down, R.id.iv_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                startAct(SportSettingActivity.class);
                break;
            case R.id.iv_sound:
                // The "sound" preference defaults to true; each tap flips it and swaps the icon to
                // match the new value.
                if (SPUtils.getBoolean(getApplicationContext(), "sound", true)) {
                    iv_sound.setImageResource(R.drawable.icon_no_sound);
                    SPUtils.putBoolean(getApplicationContext(), "sound", false);
                } else {
                    iv_sound.setImageResource(R.drawable.icon_sound);
                    SPUtils.putBoolean(getApplicationContext(), "sound", true);
                }
                break;
            case R.id.iv_unlock:
                if (locking == 0) {//locking==0，unlock;locking==1,lock
                    locking = 1;
                    iv_unlock.setImageResource(R.drawable.icon_sport_locking);
                } else {
                    locking = 0;
                    iv_unlock.setImageResource(R.drawable.icon_sport_unlock);
                }
                break;
            case R.id.iv_run_pause:
                // While locked the tap does nothing; pause is the only button that locking checks.
                if (locking == 0) {
                    stopTimer();
                    showBtnAnim();
                }
                break;
            case R.id.iv_run_continue:
                // Resuming sets isRunning again, so fixes are accepted once more; the next
                // accepted fix adds the straight-line step from tempLatLng, the last point before
                // the pause.
                startTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                iv_run_pause.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_run_stop:
                // Stop order: the timer stops and isRunning clears, the record is saved, heart
                // rate is stopped, and STOP_RUNNING then opens the detail screen after 1500 ms.
                stopTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                if (sportType == 0) {
                    saveRunData();
                } else if (sportType == 1) {
                    saveWalkData();
                } else {
                    saveCyclingData();
                }
                if (mManager == null) {
                    mManager = CommandManager.getInstance(AppApplication.getInstance());
                }
                mManager.realTimeHeartRate(0, 60);
                // The delay leaves the toast from a zero-distance save on screen before the
                // activity finishes.
                mHandler.sendEmptyMessageDelayed(STOP_RUNNING, 1500);
                break;
            case R.id.iv_down:
                rl_run_no_simpleness.setVisibility(View.GONE);
                ll_run_simpleness.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_up:
                ll_run_simpleness.setVisibility(View.GONE);
                rl_run_no_simpleness.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Calories are kilometers × 60 × 1.036, so 2500 m gives 2.5 × 60 × 1.036 = 155.4; the record
     * is inserted even with zero distance, and the toast only warns about it.
     */
    private void saveRunData() {
        runModel = new RunModel();
        runModel.setRecordTime(startSportTime);
        runModel.setTotal_time(totalTime);
        runModel.setTotal_distence(totalDistance);
        runModel.setCal(totalDistance / 1000f * 60f * 1.036f);
        runModel.setPathLine(points);
        if (totalDistance == 0f) {
            ToastUtils.showSingleToast(RunMapActivity2.this, getString(R.string.no_record_path));
        }
        count = runModelDao.count();
        runModelDao.insert(runModel);
    }

    /**
     * Same fields and calorie formula as saveRunData, written to the walk table.
     */
    private void saveWalkData() {
        walkModel = new WalkModel();
        walkModel.setRecordTime(startSportTime);
        walkModel.setTotal_time(totalTime);
        walkModel.setTotal_distence(totalDistance);
        walkModel.setCal(totalDistance / 1000f * 60f * 1.036f);
        walkModel.setPathLine(points);
        if (totalDistance == 0f) {
            ToastUtils.showSingleToast(RunMapActivity2.this, getString(R.string.no_record_path));
        }
        count = walkModelDao.count();
        walkModelDao.insert(walkModel);
    }

    /**
     * Same fields and calorie formula as saveRunData, written to the cycling table.
     */
    private void saveCyclingData() {
        cyclingModel = new CyclingModel();
        cyclingModel.setRecordTime(startSportTime);
        cyclingModel.setTotal_time(totalTime);
        cyclingModel.setTotal_distence(totalDistance);
        cyclingModel.setCal(totalDistance / 1000f * 60f * 1.036f);
        cyclingModel.setPathLine(points);
        if (totalDistance == 0f) {
            ToastUtils.showSingleToast(RunMapActivity2.this, getString(R.string.no_record_path));
        }
        count = cyclingModelDao.count();
        cyclingModelDao.insert(cyclingModel);
    }

    /**
     * Swaps the pause button for stop and continue, then plays a 200 ms animator set on those two
     * views.
     */
    private void showBtnAnim() {
        iv_run_pause.setVisibility(View.GONE);
        iv_run_stop.setVisibility(View.VISIBLE);
        iv_run_continue.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_run_stop, "translationX", 0, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_run_continue, "translationX", 0, 0);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Cancelling first keeps a single Timer ticking, since the permission flow and the continue
     * button can both call this.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isRunning = true;
        timer = new Timer();
        // The first tick comes 1000 ms after scheduling and later ticks every 1000 ms, so the
        // first second is counted one second after start.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. Each tick posts UPDATE_UI, and totalTime is
                // advanced on the main thread, counting whole seconds starting 1 s after
                // scheduling. Views are only touched through mHandler, which runs on the main
                // thread.
                mHandler.sendEmptyMessage(UPDATE_UI);
            }
        }, 1000, 1000);
    }

    private Timer timer;
    /**
     * Built with no looper argument, so it uses the looper of the thread constructing the
     * activity, the main thread, which lets handleMessage touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    // Time keeps advancing while hidden; only the redraw is skipped.
                    totalTime += 1;
                    if (visible) {//应用是否在前台
                        initUI();//前台就更新界面，后台不更新
                    }
                    break;
                case STOP_RUNNING:
                    Intent intent;
                    // The detail screen is chosen by the same sportType test that chose the table
                    // the record was saved to.
                    if (sportType == 0) {
                        intent = new Intent(RunMapActivity2.this, RunRecordDetailActivity.class);
                    } else if (sportType == 1) {
                        intent = new Intent(RunMapActivity2.this, WalkRecordDetailActivity.class);
                    } else {
                        intent = new Intent(RunMapActivity2.this, CyclingRecordDetailActivity.class);
                    }
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Time is shown as minutes and seconds without hours: 125 s shows "02:05" and 6000 s shows
     * "100:00".
     */
    private void initUI() {
        tv_sport_time.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));
        tv_sport_time2.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));
        if (lengthUnit) {
            tv_distance.setText(String.format("%.2f", totalDistance / 1000f));
            tv_distance2.setText(String.format("%.2f", totalDistance / 1000f));
            if (totalDistance != 0) {
                // Pace is seconds per kilometer, totalTime × 1000 / totalDistance; 600 s over 2000
                // m gives 300, shown as 5'00''. The zero-distance branch avoids dividing by zero.
                tv_sport_speed.setText(String.format("%d'%02d''", (int) (totalTime * 1000 / totalDistance / 60), (int) (totalTime * 1000 / totalDistance % 60)));
                tv_sport_cal.setText(String.format("%.2f", totalDistance / 1000f * 60 * 1.036f));
            } else {
                tv_sport_speed.setText("0'00''");
                tv_sport_cal.setText("0.0");
            }
        } else {
            // 1609 m counts as one mile, so 3218 m shows "2.00".
            tv_distance.setText(String.format("%.2f", totalDistance / 1609f));
            tv_distance2.setText(String.format("%.2f", totalDistance / 1609f));
            if (totalDistance != 0) {
                // Pace per mile: 600 s over 1609 m gives 600 s per mile, shown as 10'00''.
                tv_sport_speed.setText(String.format("%d'%02d''", (int) (totalTime * 1609 / totalDistance / 60), (int) (totalTime * 1609 / totalDistance % 60)));
                // Calories use kilometers in both unit branches, so the value does not change with
                // the display unit.
                tv_sport_cal.setText(String.format("%.2f", totalDistance / 1000f * 60 * 1.036f));
            } else {
                tv_sport_speed.setText("0'00''");
                tv_sport_cal.setText("0.0");
            }
        }
    }

    /**
     * Clearing isRunning also makes onLocationChanged and the background receiver drop fixes, and
     * lets the back key leave the screen.
     */
    private void stopTimer() {
        isRunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // After returning to the screen, the camera is centered again on the last path point.
        if (tempLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(tempLatLng));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown stops the timer and location client before unregistering receivers, so no new
        // fix or tick arrives mid-teardown.
        mapView.onDestroy();
        stopTimer();
        deactivate();
        if (locationChangeBroadcastReceiver != null) {
            unregisterReceiver(locationChangeBroadcastReceiver);
        }
        if (mScreenReceiver != null) {
            getApplicationContext().unregisterReceiver(mScreenReceiver);
        }
        // Non-null only when this activity started the service in startLocationService; a service
        // that was already live is left running.
        if (mLocationBackService != null) {
            stopService(mLocationBackService);
        }
        // Drops pending UPDATE_UI and STOP_RUNNING messages, so the detail screen cannot be opened
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the timer runs, back is consumed with a toast; after pause or stop it behaves
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRunning) {
            ToastUtils.showSingleToast(RunMapActivity2.this, getString(R.string.stop_exercising));
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initTopBar() {
    }

    /**
     * AMap calls this after setMyLocationEnabled(true). The client is created once, with GPS first
     * and continuous high-accuracy fixes every 5000 ms delivered to onLocationChanged, and
     * enableBackgroundLocation attaches it to the notification from createForegroundNotification
     * under id 2003.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setGpsFirst(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(false);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位

            mlocationClient.enableBackgroundLocation(2003, createForegroundNotification());
        }
    }

    /**
     * Called by the map when the location layer is turned off and by onDestroy; nulling the client
     * lets a later activate build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * A fix is used only while running, while visible and with error code 0. The first fix with
     * positive coordinates becomes the start point, and later fixes pass a quality filter before
     * they extend points and totalDistance and redraw the path.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // isRunning is cleared by stopTimer, so while paused or after stop, fixes are ignored
        // entirely, including the location dot. Distance covered during a pause is never counted.
        // While the screen is hidden, LocationBackService2's broadcasts bring the fixes instead.
        if (!isRunning || !visible) {
            return;
        }
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                accuracy = aMapLocation.getAccuracy();
                satellites = aMapLocation.getSatellites();
                GPSAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
                Log.d("lq", "satellites:" + satellites + "  GPSAccuracyStatus: " + GPSAccuracyStatus);
                // The GPS icon changes only after the start point is set; statuses -1, 0 and 1
                // pick three icons, and any other value leaves the icon unchanged.
                if (!isFirstLocation) {
                    if (GPSAccuracyStatus == -1) {
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_1);
                    } else if (GPSAccuracyStatus == 0) {
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_2);
                    } else if (GPSAccuracyStatus == 1) {
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_3);
                    }
                }
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // tempLatLng and startLatLng are set to this very object, so the next block's
                // tempLatLng != latLng test fails for this call; the start point is added once and
                // no zero-length step is counted.
                if (isFirstLocation && aMapLocation.getLatitude() > 0 && aMapLocation.getLongitude() > 0) {
                    isFirstLocation = false;
                    tempLatLng = latLng;
                    startLatLng = latLng;
                    mListener.onLocationChanged(aMapLocation);//显示系统图标
                    points.add(latLng);
                }
                // Later fixes count only with a GPS accuracy status other than -1, non-zero
                // coordinates and reported accuracy under 500 m; a rejected fix moves neither the
                // dot nor the path.
                if (isFirstLocation == false && tempLatLng != latLng && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0 && GPSAccuracyStatus != -1 && accuracy < 500f) {
                    if (isAddStartLocation == false) {
                        addGrowMarker(startLatLng);
                        isAddStartLocation = true;
                    }
                    mListener.onLocationChanged(aMapLocation);//显示系统图标
                    points.add(latLng);
                    // Each step is the straight-line distance in meters between the previous and
                    // the new point.
                    totalDistance = totalDistance + AMapUtils.calculateLineDistance(tempLatLng, latLng);
                    tempLatLng = latLng;
                    if (mVisible){//应用是否在前台
                        // A polyline needs at least two points, so nothing is drawn until the
                        // first step after the start.
                        if (points.size() > 1) {
                            drawPolyline(points);
                        }
                        initUI();//前台就更新界面，后台不更新
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                }
            } else {
                String errText = "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo();
                LogUtils.i("lq", "errText:" + errText);
                // A toast is shown for every failed fix, which with the 5000 ms interval can
                // repeat every five seconds.
                ToastUtils.showSingleToast(RunMapActivity2.this, getString(R.string.location_failed));
            }
        }

    }

    /**
     * Each call adds a new 20-pixel yellow polyline through the whole path on top of those drawn
     * before.
     */
    private void drawPolyline(List<LatLng> points) {
        aMap.addPolyline(new PolylineOptions().
                addAll(points).width(20).color(getResources().getColor(R.color.yellow)));
    }

    /**
     * The shared path: the start point, then each accepted foreground fix and each background
     * broadcast point; the save methods store it as pathLine.
     */
    private List<LatLng> points = new ArrayList<>();
    private Marker growMarker = null;

    /**
     * The start_point marker is added only once, guarded by growMarker, then scaled in by
     * startGrowAnimation.
     */
    public void addGrowMarker(LatLng latLng) {
        if (growMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point))
                    .position(latLng)
                    .anchor(0.5f, 0.5f);
            growMarker = aMap.addMarker(markerOptions);
            startGrowAnimation();
        }
    }

    private void startGrowAnimation() {
        if (growMarker != null) {
            // Scales from 0 to 1 on both axes, linearly over 2000 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);//0到1,缩放动画
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(2000);
            growMarker.setAnimation(animation);
            growMarker.startAnimation();
        }
    }

    String action;
    String locationResult;
    /**
     * 0 means unlocked and 1 means locked; iv_unlock toggles it.
     */
    int locking = 0;
    /**
     * visible follows onStart, onStop and screen-off: true means foreground fixes and per-second
     * redraws, false means background broadcasts. mVisible gates the drawing in onLocationChanged.
     */
    private boolean visible = true, mVisible = true;
    /**
     * Lets onStart start the background service only the first time it runs for this activity
     * instance.
     */
    int startCunt = 0;
    /**
     * Registered in onCreate, but the receiver acts only on "location_background_wt_sport".
     */
    public static final String RECEIVER_ACTION = "location_in_background";
    private int GPSAccuracyStatus;
    private float accuracy;
    private int satellites;
    /**
     * Holds the split broadcast result: index 0 is longitude, index 1 latitude and the optional
     * index 2 total time.
     */
    String[] jingwei = new String[2];
    private Intent mLocationBackService;

    /**
     * serviceIsLive is a static flag of LocationBackService2; when it is set, no intent is created
     * and mLocationBackService stays null. On Android 8 and later the service is started as a
     * foreground service.
     */
    private void startLocationService() {
        if (LocationBackService2.serviceIsLive != true) {
            mLocationBackService = new Intent(this, LocationBackService2.class);
            mLocationBackService.putExtra("Foreground", "This is a location back service.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mLocationBackService);
            } else {
                startService(mLocationBackService);
            }
        }
    }

    private void stopLocationService() {
        sendBroadcast(Utils.getCloseBrodecastIntent());
    }

    // 广播接收者，接收位置信息
    private BroadcastReceiver locationChangeBroadcastReceiver = new BroadcastReceiver() {
        // Background fixes are used only while running and not visible, so the foreground and
        // background paths never both add the same stretch of path.
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // 只在界面不可见时处理后台定位结果, and not while paused
            if (isRunning && !visible && action.equals("location_background_wt_sport")) {
                // The "result" extra is a comma-separated string; "定位失败" marks a failed fix and is
                // skipped.
                locationResult = intent.getStringExtra("result");
                if (locationResult != null && !locationResult.equals("定位失败")) {
                    // 格式: 经度,纬度[,总时间]
                    jingwei = locationResult.split(",");
                    try {
                        if (jingwei.length > 1) {
                            // Latitude comes from the second field; for example
                            // "116.40,39.90,1200" adds LatLng(39.90, 116.40) and sets totalTime to
                            // 1200.
                            LatLng latLng = new LatLng(Double.parseDouble(jingwei[1]), Double.parseDouble(jingwei[0]));
                            totalDistance = totalDistance + AMapUtils.calculateLineDistance(tempLatLng, latLng);
                            tempLatLng = latLng;
                            points.add(latLng);
                        }
                        if (jingwei.length > 2) {
                            // The service's total replaces the local tick count instead of adding
                            // to it; a non-numeric third field throws NumberFormatException,
                            // caught below, after the point has already been added.
                            totalTime = Integer.parseInt(jingwei[2]);
                        }
                    } catch (NumberFormatException e) {
                        Log.d("后台定位", "RunMapActivity2 onReceive: " + e.getMessage());
                    }
                }
                Log.d("后台定位", "RunMapActivity2 onReceive: " + locationResult);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        if (startCunt == 0) {
            startLocationService();
            startCunt++;
        }
        // visible is reset here on every start, which hands location handling back to
        // onLocationChanged.
        visible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here until the next onStart, fixes come only through the background receiver and
        // ticks no longer redraw.
        visible = false;
    }

    /**
     * 判断应用是否处于后台
     *
     * @param context 一个context
     * @return boolean 如果应用进程不在前台则返回true 否则返回false
     */
    public static boolean isBackground(Context context) {
        // Returns true only when this app's process is listed with an importance other than
        // foreground; if the process is not listed, it returns false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Fetched lazily; isCreateChannel makes sure buildNotification creates its channel only once
     * per activity instance.
     */
    NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    /**
     * Builds a default-importance notification on the channel whose id is the package name; Jelly
     * Bean and later use build(), older versions getNotification().
     */
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建NotificationManager
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle("AdorHealth")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }
    /**
     * Used by activate. On Android 8 and later it creates the high-importance
     * "notification_channel_id_02" channel on every call, and re-creating an existing id does not
     * add a second channel.
     */
    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_02", "Fore ground Service Notification", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager
                        .createNotificationChannel(notificationChannel);
            }
        }
        // The builder names the same channel id; before Android 8 the id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_02");

        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }
}
