/*
 * Tracks a live run, walk or cycling session on a Google map and saves it to the local database
 * when the user stops. The fused location provider delivers positions to onLocationChanged, which
 * adds a point to the path and its great-circle distance only while the session is running and the
 * GNSS callback has counted at least four strong satellites. A one-second Timer raises totalTime
 * and posts to mHandler, so the time, distance, pace and calorie labels are redrawn on the main
 * thread, but not while the screen is off or the activity is stopped. Stopping saves the totals
 * and path in the model matching sportType, then opens the matching detail screen after 1.5
 * seconds.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.ToastUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own map-ready, fused-location and API-client callback, so every location and
 * connection event arrives in this instance's methods.
 */
public class RunMapActivity3 extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener,
        com.google.android.gms.location.LocationListener, GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    /**
     * Both location permissions are asked for in one request by initPermissions; fine location is
     * the one that initGPS, startLocationUpdates and onConnected check before using location.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    @BindView(R.id.iv_sound)
    ImageView iv_sound;
    @BindView(R.id.iv_unlock)
    ImageView iv_unlock;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_gps_run)
    ImageView iv_gps_run;

    @BindView(R.id.tv_sport_cal)
    TextView tv_sport_cal;
    @BindView(R.id.tv_sport_speed)
    TextView tv_sport_speed;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_sport_time)
    TextView tv_sport_time;
    @BindView(R.id.tv_distance_unit2)
    TextView tv_distance_unit2;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    @BindView(R.id.tv_sport_time2)
    TextView tv_sport_time2;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.iv_run_continue)
    ImageView iv_run_continue;
    @BindView(R.id.iv_run_stop)
    ImageView iv_run_stop;
    @BindView(R.id.iv_run_pause)
    ImageView iv_run_pause;

    /**
     * The compact panel and the full panel take turns: iv_down shows the first and hides the
     * second, and iv_up does the reverse.
     */
    @BindView(R.id.ll_run_simpleness)
    LinearLayout ll_run_simpleness;
    @BindView(R.id.rl_run_no_simpleness)
    RelativeLayout rl_run_no_simpleness;

    private int satellites; // 每次定位时卫星的个数
    /**
     * Written by the GNSS callback and read by onLocationChanged, which records no path point
     * below 4, and by the UPDATE_GPS branch to pick the signal icon.
     */
    private int satellites_count; // 每次定位时卫星信号强度大于30的个数
    /**
     * Message codes for mHandler: UPDATE_UI comes from the timer each second, UPDATE_GPS from each
     * satellite status report, and STOP_RUNNING once, 1.5 s after the stop button.
     */
    private static final int UPDATE_UI = 2;
    private static final int STOP_RUNNING = 1;//结束运动并跳转详情
    private static final int UPDATE_GPS = 3;

    private PolylineOptions polylineOptions;    // 记录路线（总）
    /**
     * Every accepted position in order, starting with the first fix; the save methods copy it into
     * the stored path.
     */
    private List<LatLng> points = new ArrayList<>();
    private LatLng startLatLng;
    private boolean isAddStartLocation;
    /**
     * True until onLocationChanged stores the first fix as both tempLatLng and the first element
     * of points.
     */
    private boolean isFirstLocation = true;
    /**
     * Set by startTimer and cleared by stopTimer; while false, position updates are ignored and
     * back is no longer blocked.
     */
    private boolean isRunning = true;

    /**
     * Metres summed from getGoogleDistance over consecutive accepted points.
     */
    private float totalDistance;
    /**
     * Whole seconds of active time, raised by one on each timer tick and left unchanged while
     * paused.
     */
    private long totalTime;
    private LocationManager locationManager;
    private Timer timer;

    private RunModelDao runModelDao;
    private WalkModelDao walkModelDao;
    private RunModel runModel;
    private WalkModel walkModel;
    private CyclingModel cyclingModel;
    private CyclingModelDao cyclingModelDao;
    private long count;
    /**
     * True for kilometres, false for miles; read once in onCreate from preferences, with true as
     * the default.
     */
    private boolean lengthUnit;

    private int GPSAccuracyStatus;
    private float accuracy;

    private GoogleMap mMap;
    private PolylineOptions options;

    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;

    /**
     * The fused provider asks for a fix every 10 s and accepts fixes as often as every 5 s.
     */
    public final static long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    protected Location mCurrentLocation;

    /**
     * Also used by onMapReady to centre the camera and by onConnected to decide whether to read
     * the last known location.
     */
    private LatLng tempLatLng; // 移动前的位置
    /**
     * Receives the timer's and the GNSS callback's messages so that view changes run on the main
     * thread.
     */
    private Handler mHandler = new Handler(){ // 在 mHandler 创建时会自动绑定一个 Looper 和 MessageQueue
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE_UI:
                    // While hidden, ticks still raise totalTime, so the next visible tick shows
                    // the full elapsed time.
                    if (visible)
                        initUI();

                    break;

                case STOP_RUNNING:

                    Intent intent = null;
                    // sportType 0 opens the run detail, 1 the walk detail and any other value the
                    // cycling detail, matching the save branch chosen in onClick.
                    if (sportType == 0){
                        intent = new Intent(RunMapActivity3.this,RunRecordDetailGoogleActivity.class);
                    }else if (sportType == 1){
                        intent = new Intent(RunMapActivity3.this,WalkRecordDetailGoogleActivity.class);
                    }else {
                        intent = new Intent(RunMapActivity3.this,CyclingRecordDetailGoogleActivity.class);
                    }
                    startActivity(intent);
                    // Finishing here removes the session screen, so going back from the detail
                    // page does not return to a stopped session.
                    finish();
                    break;

                case UPDATE_GPS:
                    // Example: 7 strong satellites is not below 4 but is below 12, so the
                    // weak-signal icon is shown; 12 or more shows the strong icon.
                    if (satellites_count < 4){
                        // 无信号
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_1);
                    }else if (satellites_count < 12){
                        // 弱信号
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_2);
                    }else {
                        // 强信号
                        iv_gps_run.setImageResource(R.drawable.icon_gps_run_3);
                    }

                    break;
            }
        }
    };
    /**
     * Gates UI redraws, path redraws and camera moves; onStart sets it, while onStop and the
     * screen-off broadcast clear it.
     */
    private boolean visible = true;
    private boolean mVisible = true;
    /**
     * 0 means run, 1 walk and anything else cycling; taken from the launching intent's sport_type
     * extra, with 0 as the default.
     */
    private int sportType;
    private UiSettings mUiSettings;
    /**
     * Toggled between 0 and 1 by the unlock button, which swaps its icon to match.
     */
    int locking = 0;
    private ScreenBroadcastReceiver mScreenBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_map3);
        // Either starts GPS listening and the timer at once through initPermissions, or, on
        // Android 10 and later without background location, first shows a dialog whose buttons do
        // so.
        initPermissions22();

        // 创建地图
        initGoogleMap();

        // 从上一个activity获取运动类型
        sportType = getIntent().getIntExtra("sport_type",0);

        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);

        // 初始化Dao（用于存储运动记录）
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();

        // The unit is read only here, so a change made in settings while this screen is open
        // affects neither the labels nor the km or mile division in initUI.
        lengthUnit = SPUtils.getBoolean(RunMapActivity3.this, SPUtils.LENGTH_UNIT, true);
        if (lengthUnit){
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
        }else {
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
        }

        // 锁屏
        lockScreen();

    }

    /**
     * Registers with the platform GPS provider at one update per second with no distance
     * threshold, and registers the GNSS status callback to be delivered through mHandler. Returns
     * without registering while fine location is not granted, so it can be called again after a
     * grant. Positions from this provider are ignored by locationListener; the path comes from the
     * fused provider.
     */
    private void initGPS() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 获得GPS状态（卫星信号强度）
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                locationListener);
        locationManager.registerGnssStatusCallback(listener, mHandler);
    }
    /**
     * Starts map loading asynchronously, with onMapReady called back on this activity, and builds
     * the API client that onStart connects.
     */
    private void initGoogleMap() {
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        fragment.getMapAsync(this);

        buildGoogleApiClient();

        options = new PolylineOptions();
        options.color(getResources().getColor(R.color.red))
                .width(10);
    }

    /**
     * Builds a GoogleApiClient. Uses the addApi() method to request the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The request must exist before onConnected calls startLocationUpdates, so it is created
        // together with the client.
        createLocationRequest();
    }
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }
    /**
     * Only SCREEN_OFF changes state, clearing visible so that redraws stop; screen-on and unlock
     * need nothing here because onStart sets visible again when the activity comes back.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.SCREEN_OFF")) {//屏幕熄灭
                visible = false;
            } else if (action.equals("android.intent.action.SCREEN_ON")) {

            } else if (action.equals("android.intent.action.USER_PRESENT")) {

            }

        }
    }

    private void lockScreen(){
        mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filterScreenOff = new IntentFilter();
        filterScreenOff.addAction("android.intent.action.SCREEN_OFF");
        filterScreenOff.addAction("android.intent.action.SCREEN_ON");
        filterScreenOff.addAction("android.intent.action.USER_PRESENT");

        // Registered on the application context, so onDestroy must unregister it from that same
        // context.
        this.getApplicationContext().registerReceiver(mScreenBroadcastReceiver, filterScreenOff);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result, including those from the ActivityCompat requests with code 101, is handed
        // to PermissionUtils after the base class.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * On Android 6.0 and later, GPS listening and the timer start before the request and again
     * when it is granted; startTimer cancels any timer it finds, so only one timer ticks. Below
     * 6.0, permissions are granted at install, so both start directly.
     */
    @SuppressLint("NewApi")
    private void initPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0以上才有运行权限
            initGPS();
            startTimer();
            PermissionUtils.requestPermissions(this, 1,
                    permissions, new PermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            initGPS();
                            startTimer();
                            // Both branches use request code 101, separate from code 1 used by the
                            // first request.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //请求Android Q后台定位权限，与需要后台进行定位服务的业务相关
                                ActivityCompat.requestPermissions(RunMapActivity3.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
                            } else {
                                //低于Android Q版本不需要申请该权限
                                ActivityCompat.requestPermissions(RunMapActivity3.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                            }
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions) {
                            ToastUtils.showSingleToast(RunMapActivity3.this, getString(R.string.no_open_location_permission));
                        }
                    });
        } else {
            initGPS();
            startTimer();
        }
    }
    /**
     * Chooses between asking at once and first explaining background location. The dialog is shown
     * only on Android 10 and later while background location is still denied, and each of its
     * buttons then continues into initPermissions.
     */
    private void initPermissions22() {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
            boolean hasdBackLocation = lacksPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (hasdBackLocation){
                showShare(); //弹出窗体
            }else {
                initPermissions();
            }
        }else {
            initPermissions();
        }
    }
    /**
     * True only when the check returns PERMISSION_DENIED.
     */
    private static boolean lacksPermission(Context mContext, String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
    /**
     * Builds a dialog that neither back nor an outside touch can dismiss, so the user must press
     * yes or no; both buttons run the same permission flow. The window is sized from the screen:
     * for example, a 1080×2400 display gives an 864×1680 dialog.
     */
    private void showShare() {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 利用layout文件进行布局美化
        dialog.setContentView(R.layout.dialog_back_location);
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPermissions();
                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPermissions();
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置居中
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        // 获取屏幕的高、宽
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialog.show();// 显示对话框
    }

    @Override
    public void initTopBar() {

    }

    /**
     * themeType 0, 1 and 2 pick the normal, night and red colours; any other value leaves the
     * status bar colour untouched.
     */
    @Override
    public void setStatusBarColor() {
        if (AppApplication.getInstance().themeType == 0){
            // 状态栏颜色
            StatusBarUtils.setColor(RunMapActivity3.this, getResources().getColor(R.color.theme_color));
        }else if (AppApplication.getInstance().themeType == 1){
            // 状态栏颜色
            StatusBarUtils.setColor(RunMapActivity3.this, getResources().getColor(R.color.theme_color_night));
        }else if (AppApplication.getInstance().themeType == 2){
            // 状态栏颜色
            StatusBarUtils.setColor(RunMapActivity3.this, getResources().getColor(R.color.theme_color_red));
        }


    }

    /**
     * Handles every session control. The continue, pause and stop buttons swap visibility so that
     * pause alone shows while running, and stop and continue show while paused.
     */
    @OnClick({R.id.iv_down,R.id.iv_up,R.id.iv_run_continue,R.id.iv_run_pause,R.id.iv_run_stop
    ,R.id.iv_setting,R.id.iv_unlock,R.id.iv_sound})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_down:
                rl_run_no_simpleness.setVisibility(View.GONE);
                ll_run_simpleness.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_up:
                ll_run_simpleness.setVisibility(View.GONE);
                rl_run_no_simpleness.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_run_continue:
                // Resumes counting from the current totalTime, because startTimer never resets it.
                startTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                iv_run_pause.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_run_pause:
                // Pausing also clears isRunning, so fused positions are dropped until continue is
                // pressed.
                stopTimer();
                showBtnAnim();
                break;
            case R.id.iv_run_stop:
                // Stopping hides both buttons before the delayed navigation, so neither can be
                // pressed again during the 1.5 s wait.
                stopTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                // The model chosen here must match the detail screen that STOP_RUNNING opens for
                // the same sportType.
                if (sportType == 0)
                    saveRunData();
                else if (sportType == 1)
                    saveWalkData();
                else
                    saveCyclingData();
                mHandler.sendEmptyMessageDelayed(STOP_RUNNING, 1500);
                break;
            case R.id.iv_setting:
                startAct(SportSettingActivity.class);
                break;
            case R.id.iv_unlock:
                if (locking == 0){
                    locking = 1;
                    iv_unlock.setImageResource(R.drawable.icon_sport_locking);
                }
                else {
                    locking = 0;
                    iv_unlock.setImageResource(R.drawable.icon_sport_unlock);
                }
                
                break;
            case R.id.iv_sound:
                // The preference defaults to true, so the first press turns sound off.
                boolean sound = SPUtils.getBoolean(getApplicationContext(), "sound", true);
                // 如果有声音就关闭声音，如果没有声音就开启声音
                if (sound){
                    iv_sound.setImageResource(R.drawable.icon_no_sound);
                    SPUtils.putBoolean(getApplicationContext(), "sound",false);
                }else {
                    iv_sound.setImageResource(R.drawable.icon_sound);
                    SPUtils.putBoolean(getApplicationContext(), "sound",true);

                }
                break;
        }
    }

    /**
     * Stores the current totals, with the time of saving as the record time. Calories depend on
     * distance alone: for example, 5000 m gives 5 × 60 × 1.036 = 310.8. The path is copied point
     * by point into the LatLng type that the model's path setter takes. A zero distance still
     * inserts a record, after showing a toast.
     */
    private void saveRunData() {
        runModel = new RunModel();
        runModel.setRecordTime(System.currentTimeMillis());
        runModel.setTotal_time(totalTime);
        runModel.setTotal_distence(totalDistance);
        runModel.setCal((totalDistance/1000) * 60 * 1.036f);

        List<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
        for (int i = 0; i < points.size(); i++){
            list.add(new com.amap.api.maps.model.LatLng(points.get(i).latitude,points.get(i).longitude));
        }
        runModel.setPathLine(list);
        if (totalDistance == 0)
            ToastUtils.showSingleToast(this, getString(R.string.no_record_path));

        // count holds the number of stored runs taken just before this insert.
        count = runModelDao.count();
        runModelDao.insert(runModel);
    }

    /**
     * Follows the same steps as saveRunData, writing to the walk table with the same calorie
     * formula.
     */
    private void saveWalkData() {
        walkModel = new WalkModel();
        walkModel.setRecordTime(System.currentTimeMillis());
        walkModel.setTotal_time(totalTime);
        walkModel.setTotal_distence(totalDistance);
        walkModel.setCal((totalDistance/1000) * 60 * 1.036f);

        List<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
        for (int i = 0; i < points.size(); i++){
            list.add(new com.amap.api.maps.model.LatLng(points.get(i).latitude,points.get(i).longitude));
        }
        walkModel.setPathLine(list);
        if (totalDistance == 0)
            ToastUtils.showSingleToast(this, getString(R.string.no_record_path));
        count = walkModelDao.count();
        walkModelDao.insert(walkModel);
    }

    /**
     * Follows the same steps as saveRunData, writing to the cycling table with the same calorie
     * formula.
     */
    private void saveCyclingData() {
        cyclingModel = new CyclingModel();
        cyclingModel.setRecordTime(System.currentTimeMillis());
        cyclingModel.setTotal_time(totalTime);
        cyclingModel.setTotal_distence(totalDistance);
        cyclingModel.setCal((totalDistance/1000) * 60 * 1.036f);

        List<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
        for (int i = 0; i < points.size(); i++){
            list.add(new com.amap.api.maps.model.LatLng(points.get(i).latitude,points.get(i).longitude));
        }
        cyclingModel.setPathLine(list);

        if (totalDistance == 0)
            ToastUtils.showSingleToast(this, getString(R.string.no_record_path));
        count = cyclingModelDao.count();
        cyclingModelDao.insert(cyclingModel);
    }

    /**
     * Swaps pause for stop and continue; both animators run translationX from 0 to 0 over 200 ms,
     * so the buttons appear without moving.
     */
    private void showBtnAnim(){

        iv_run_pause.setVisibility(View.GONE);

        iv_run_stop.setVisibility(View.VISIBLE);
        iv_run_continue.setVisibility(View.VISIBLE);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_run_stop, "translationX", 0, 0),
                ObjectAnimator.ofFloat(iv_run_continue, "translationX", 0, 0)
        );
        set.setDuration(200);
        set.start();
    }

    /**
     * Cancels any existing timer first, so repeated calls never leave two tickers; the first tick
     * comes one second after the call, then one each second. The tick runs on the Timer's own
     * thread, so it only raises totalTime and posts UPDATE_UI instead of touching views.
     */
    private void startTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        isRunning = true;
        timer = new Timer();
        timer.schedule(new TimerTask() {// 启动定时器
            @Override
            public void run() {
                totalTime++;
                mHandler.sendEmptyMessage(UPDATE_UI);

            }
        },1000,1000);
    }

    /**
     * Formats elapsed time as minutes:seconds with no limit on minutes; for example, 125 s gives
     * 02:05 and 3725 s gives 62:05.
     */
    private void initUI() {
        tv_sport_time.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));
        tv_sport_time2.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));

        if (lengthUnit){
            tv_distance.setText(String.format("%.2f", totalDistance / 1000));
            tv_distance2.setText(String.format("%.2f", totalDistance / 1000));
            if (totalDistance != 0){
                // Pace in seconds per kilometre: 300 s over 1000 m gives 300, shown as 5'00''; the
                // seconds part is the same quotient taken modulo 60.
                float sp = totalTime * 1000 / totalDistance;
                float pace = totalTime * 1000 / totalDistance % 60;
                tv_sport_speed.setText(String.format("%d'%02d''", (int) (sp/60), (int) pace));
                // Calories use kilometres in both unit branches.
                tv_sport_cal.setText(String.format("%.2f", totalDistance/1000 * 60 * 1.036f));
            }else {
                // A zero distance would give a non-finite pace, so fixed zero text is shown
                // instead.
                tv_sport_speed.setText("0'00''");
                tv_sport_cal.setText("0.0");
            }
        }else {
            // Miles use 1609 m; for example, 600 s over 1609 m gives 600 s per mile, shown as
            // 10'00''.
            tv_distance.setText(String.format("%.2f", totalDistance / 1609));
            tv_distance2.setText(String.format("%.2f", totalDistance / 1609));
            if (totalDistance != 0){
                float sp = totalTime * 1609 / totalDistance;
                float pace = totalTime * 1609 / totalDistance % 60;
                tv_sport_speed.setText(String.format("%d'%02d''", (int) (sp/60), (int) pace));
                tv_sport_cal.setText(String.format("%.2f", totalDistance/1000 * 60 * 1.036f));
            }else {
                tv_sport_speed.setText("0'00''");
                tv_sport_cal.setText("0.0");
            }
        }

    }

    // GpsStatus throws for apps targeting Android 12 and later; GnssStatus gives the same
    // satellites with their signal strength (C/N0, in dB-Hz, as the SNR was).
    private GnssStatus.Callback listener = new GnssStatus.Callback() {
        @Override
        public void onFirstFix(int ttffMillis) {
            LogUtils.i("lq","第一次定位");
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // The count is rebuilt from zero on each status report, so it drops as soon as
            // satellites weaken.
            satellites_count = 0;
            // 只统计信号强度大于30的卫星
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.getCn0DbHz(i) > 30){
                    satellites_count++;
                }
            }
            // Each report refreshes the signal icon through the UPDATE_GPS branch.
            mHandler.sendEmptyMessage(UPDATE_GPS);
            LogUtils.i("lq","卫星最大值:" + status.getSatelliteCount() + ",搜索到：" + satellites_count + "颗卫星");
        }

        @Override
        public void onStarted() {
            LogUtils.i("lq","定位启动");
        }

        @Override
        public void onStopped() {
            LogUtils.i("lq","定位结束");
        }
    };

    // 可显示当前GPS状态，提供定位服务的状态监听器
    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        // Status changes are only logged; nothing here affects recording.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                // GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    LogUtils.i("lq","当前GPS状态为可见状态");
                    break;
                // GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    LogUtils.i("lq","当前GPS状态为服务区外状态");
                    break;
                // GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    LogUtils.i("lq","当前GPS状态为暂停服务状态");
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Clearing isRunning here also stops onLocationChanged from recording and lets back leave the
     * screen.
     */
    private void stopTimer(){
        isRunning = false;
        if (timer != null){
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates resume here only if the client is already connected; otherwise onConnected
        // starts them after the connect made in onStart.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Does nothing without fine location; onConnected and onResume call it again later.
     */
    private void startLocationUpdates() {
        //noinspection MissingPermission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which starts fused updates.
        mGoogleApiClient.connect();
        visible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    /**
     * Releases each registration this screen made: the timer, GPS updates, GNSS callback, fused
     * updates and client, and screen receiver. It then sends the close broadcast and drops pending
     * messages, so no tick or delayed STOP_RUNNING reaches destroyed views.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager.unregisterGnssStatusCallback(listener);
        }
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        if (mScreenBroadcastReceiver != null) {
            getApplicationContext().unregisterReceiver(mScreenBroadcastReceiver);
        }

        stopLocationService();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed with a toast while the timer runs; after a pause it behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRunning){
            ToastUtils.showSingleToast(this, getString(R.string.stop_exercising));
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    public static final String RECEIVER_ACTION = "location_in_background";

    /**
     * Called from onDestroy, so the close broadcast is sent each time this screen is destroyed.
     */
    private void stopLocationService(){
        // 关闭服务的Receiver
        sendBroadcast(Utils.getCloseBrodecastIntent());
    }

    /**
     * Returns true when this app's process is listed with an importance other than foreground, and
     * false when it is foreground or not listed at all.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Runs once the map loads, which may be before or after the first fix; if a fix already exists
     * the camera goes there, and zoom is set to 16 either way. The my-location and compass buttons
     * are hidden.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        enableMyLocation();
        initPolyline();

        mUiSettings = mMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setCompassEnabled(false);
        if (tempLatLng != null)
            mMap.animateCamera(CameraUpdateFactory.newLatLng(tempLatLng));

        mMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    }
    /**
     * Without fine location it asks for it with request code 1; with it, it turns on the map's own
     * location dot, but only once the map exists.
     */
    private void enableMyLocation() {

        // Check if the ACCESS_FINE_LOCATION is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            PermissionUtils.requestPermission(this, 1,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            // 在地图上显示当前位置
            mMap.setMyLocationEnabled(true);
        }

    }
    /**
     * The drawn path is red and 12 px wide, and holds only points accepted by onLocationChanged.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions(); // 运动轨迹
        polylineOptions.width(12);
        polylineOptions.color(getResources().getColor(R.color.red));

    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The last known location is read only while no fix has been recorded.
        if (tempLatLng == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Asks to reconnect after a suspension; onConnected then restarts updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    /**
     * Fused fixes arrive here about every 5 to 10 s. While running, the first fix becomes both the
     * start point and tempLatLng; because tempLatLng then refers to the same object, that fix is
     * not appended twice. Later fixes are added to the drawn path, to points and to totalDistance
     * only with 4 or more strong satellites, and when visible the camera moves to the last
     * accepted point.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (isRunning) {
            mCurrentLocation = location;
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            // 第一次添加定位点
            if (isFirstLocation) {
                isFirstLocation = false;
                tempLatLng = point;
                points.add(tempLatLng);
            }

            // 只有不是记录第一个点并且在获得4颗GPS卫星的情况下才允许记录运动轨迹
            if (!isFirstLocation && tempLatLng != point && satellites_count >= 4) {


                // 记录地图上划的线
                polylineOptions.add(point);
                // 在经纬度列表记录定位点
                points.add(point);
                // 累加距离
                totalDistance += getGoogleDistance(tempLatLng, point);
                // Each new distance is measured from the previous accepted point, never from a
                // rejected fix.
                tempLatLng = point;
                if (visible)
                    reDrawLine();
            }

            // 将镜头移到当前位置
            if (!isFirstLocation && tempLatLng != point) {
                if (visible && mMap != null)
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(tempLatLng));
            }


        }

    }

    /**
     * 清空地图，重新划线
     */
    private void reDrawLine() {
        // Clearing removes everything drawn on the map before the full path is drawn again from
        // polylineOptions, so after a hidden period the next redraw shows all points gathered
        // meanwhile.
        if (polylineOptions.getPoints().size() > 0 && mMap != null){
            mMap. clear();
            mMap.addPolyline(polylineOptions);

        }
    }

    /**
     * Applies the spherical law of cosines on a 6371 km sphere and returns metres. Example: two
     * points on the equator 0.01° of longitude apart give an angle of about 0.0001745 rad, so
     * about 1.112 km, returned as about 1112 m.
     */
    public double getGoogleDistance(LatLng start, LatLng end) {
        double EARTH_RADIUS = 6371.0;
        double M_PI = Math.PI;
        double lat1 = (M_PI / 180) * start.latitude;
        double lat2 = (M_PI / 180) * end.latitude;

        double lon1 = (M_PI / 180) * start.longitude;
        double lon2 = (M_PI / 180) * end.longitude;

        //地球半径
        double R = EARTH_RADIUS;
        // 舍入误差可能使余弦值略超出[-1, 1]，acos会返回NaN
        double cos = Math.sin(lat1)*Math.sin(lat2)+Math.cos(lat1)*Math.cos(lat2)*Math.cos(lon2-lon1);
        cos = Math.max(-1.0, Math.min(1.0, cos));
        double d = (Math.acos(cos))*R;
        return d * 1000;
    }


}
