/*
 * Shows one saved run: a background task loads the selected RunModel and fills in the distance,
 * pace, time and calorie text, and once the map has loaded the smoothed track is drawn with start
 * and end markers and the camera is fitted to it. The data task and map loading can finish in
 * either order; onPostExecute calls onMapLoaded itself if the map was ready first. The share
 * button takes a map screenshot and merges it with the top bar, record time and stats views into
 * one bitmap for the share dialog. The replay button checks recording permissions and asks for
 * screen-capture consent. It then starts ScreenRecordService and, two seconds later, a worker
 * thread that posts the path segment by segment to mhandler, which draws them in red and stops the
 * service after the last one.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.RunModelDao;
import com.belnono.model.RunModel;
import com.belnono.service.MediaRecordService;
import com.belnono.service.ScreenRecordService;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.run.mediaprojection.utils.MediaProjectionHelper;
import com.belnono.util.ConvertUtils;
import com.belnono.util.NotchScreenUtil;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map-loaded callback to draw the track, and the screenshot callback to build the
 * share image.
 */
public class RunRecordDetailActivity3 extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.zhoupangpang)
    Button zhoupangpang;
    @BindView(R.id.root)
    View root;


    /**
     * Created lazily in initMap, so it stays null until location permission is granted on Android
     * M and above; the share click checks for null for this reason.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Location permissions; denying them closes the screen, because the map is only set up once
     * they are granted.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Recording and storage permissions, requested at start; denying them only shows a toast.
     */
    private String[] permissions2 = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private RunModelDao runModelDao;
    /**
     * Index into all records sorted by RecordTime, newest first, taken from the "position" intent
     * extra (default 0).
     */
    private int position = 0;
    /**
     * Raw track points of the record; stays null when the database holds no records.
     */
    private List<LatLng> pathLine;
    private RunModel runModel;
    private boolean isMetricSystem;
    /**
     * Meters per displayed distance unit: 1000 for kilometres, 1609 for miles.
     */
    private float distanceScale = 1000.0f;
    private PathSmoothTool pathSmoothTool;
    /**
     * Smoothed copy of pathLine, set in onMapLoaded; the replay draws from it, and onPostExecute
     * treats null as "track not drawn yet".
     */
    private List<LatLng> pathLine2;
    private MarkerOptions marker;
    /**
     * End marker re-created when the replay clears the map; later segments move it to their end
     * point, so it follows the replay.
     */
    private Marker marker1;
    private float zoom;

    /**
     * Intent of the running ScreenRecordService, set in message 2; it is stopped after the last
     * replayed segment and in onDestroy.
     */
    private Intent service;

    private MediaRecordService mediaRecord;
    /**
     * Matched in onActivityResult to recognise the screen-capture consent result.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Consent result data, passed to the service as the "data" extra.
     */
    private Intent dataService;
    private Intent mForegroundService;
    /**
     * Consent result code, passed to the service as the "resultCode" extra.
     */
    private int captureResultCode;

    /**
     * Static, so other classes can read it; it is only written when the screen has a notch.
     */
    public static int notchHeight;
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Collects the end point of every replayed segment; only appended to.
     */
    private List<LatLng> pathLine3;
    private boolean isclick;
    /**
     * Set by onMapLoaded so that a data task finishing later knows it must draw the track itself.
     */
    private boolean mapLoaded;
    /**
     * Replay worker; interrupting it breaks its Thread.sleep with InterruptedException, which ends
     * the loop.
     */
    private Thread replayThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_run_record_detail3);
        // MapView must receive onCreate before initMap calls getMap. Below Android M,
        // initPermissions calls initMap synchronously, so this line has to come first.
        mapView.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isclick = true;
        }
        initPermissions();
        // Below Android M this calls initMap a second time; the null check in initMap keeps the
        // first map and settings.
        initPermissions2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only created on Lollipop and above; createScreenCapture relies on it.
            mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        }
        pathLine3 = new ArrayList<LatLng>();
        pathSmoothTool = new PathSmoothTool();
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            // The DAO is assigned before the task starts, because doInBackground reads it.
            runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();
            new ReadDataTask().execute();
        }

        // Defaults to metric. The task started above posts onPostExecute to the main thread, which
        // cannot run before onCreate returns, so it always sees the scale chosen here.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000.0f;
            tv_distance_unit.setText(getString(R.string.km));
        } else {
            distanceScale = 1609.0f;
            tv_distance_unit.setText(getString(R.string.miles));
        }

        // 刘海屏：记录刘海高度
        if (NotchScreenUtil.isNotch(this)) {
            notchHeight = NotchScreenUtil.getHeight();
        }

    }

    @Override
    public void setStatusBarColor() {
        // Theme 0, 1 and 2 map to normal, night and red colours; any other value leaves the status
        // bar unchanged.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.run));
        commonTopBar.setTitleColor(Color.WHITE);
        // Same theme mapping, except that any value other than 0 or 1 gives the red colour.
        commonTopBar.setBackground(getResources().getColor((AppApplication.getInstance().themeType == 0) ? R.color.theme_color : (AppApplication.getInstance().themeType == 1) ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aMap != null) {
                    // The screenshot arrives asynchronously in onMapScreenShot(Bitmap, int), where
                    // the share image is built.
                    aMap.getMapScreenShot(RunRecordDetailActivity3.this);
                }
            }
        });
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhoupangpang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the replay-recording flow: permission check, then consent, then the
                // service and the replay.
                checkPermission(RunRecordDetailActivity3.this);
            }
        });
    }

    /**
     * 动态权限申请
     */
    private void initPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is shared with initPermissions2; results are routed through
            // PermissionUtils in onRequestPermissionsResult.
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity3.this, getString(R.string.no_turned_on_location_permission));
                    // Without location permission the map is never created, so the screen is
                    // closed.
                    finish();
                }
            });
        } else {
            initMap();
        }
    }

    private void initPermissions2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions2, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity3.this, getString(R.string.no_turned_on_location_permission));
                }
            });
        } else {
            // Below Android M no request is made, so initMap runs directly (again, after
            // initPermissions).
            initMap();
        }
    }


    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Registered on every call; on the first load it triggers drawing of the track.
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setMyLocationButtonEnabled(false); // 是否显示默认的定位按钮
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        // 设置语言
        if ("zh".equals(SettingUtils.systemLanguage(getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    /**
     * 界面异常或者重现时，需要在此3个回调中调用mapview的相关方法，以保证地图能正常运行
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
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
        // Interrupt the replay first, so the worker stops posting segment messages.
        if (replayThread != null) {
            replayThread.interrupt();
        }
        // Drops queued segment messages and a pending delayed message 3, so none of them touches
        // the map after it is destroyed.
        mhandler.removeCallbacksAndMessages(null);
        if (service != null) {
            stopService(service);
        }
        mapView.onDestroy();
        MediaProjectionHelper.getInstance().stopService(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 异步读取所选运动记录的数据
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;

        @Override
        protected Void doInBackground(Void... voids) {
            // Loads every record newest first and picks the one at position; position must be
            // below the record count. With no records, all fields stay zero and pathLine stays
            // null.
            List<RunModel> list = runModelDao.queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();
            if (list != null && list.size() > 0) {
                runModel = list.get(position);
                recordTime = runModel.getRecordTime();
                total_distence = runModel.getTotal_distence();
                total_time = runModel.getTotal_time();
                cal = runModel.getCal();
                pathLine = runModel.getPathLine();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // total_time is split into hours, minutes and seconds; for example 3725 gives
            // 01:02:05.
            tv_time.setText(String.format("%02d:%02d:%02d", total_time / 3600, total_time / 60 % 60, total_time % 60));
            tv_cal.setText(String.format("%.2f", cal));
            if (total_distence != 0) {
                tv_distance.setText(String.format("%.2f", total_distence / distanceScale));
                // Pace is seconds per unit, total_time * distanceScale / total_distence, shown as
                // minutes'seconds''. For example 1800 s over 5000 m in metric gives 360 s, shown
                // as 6'00''. The zero check avoids dividing by zero.
                tv_speed.setText(String.format("%d'%02d''", (int) (total_time * distanceScale / total_distence / 60.0f), (int) (total_time * distanceScale / total_distence % 60.0f)));
            } else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // The map finished first and found no data, so draw the track now; pathLine2 being
            // non-null means it was already drawn.
            if (mapLoaded && pathLine2 == null) {
                onMapLoaded();
            }
        }
    }

    /**
     * 当地图加载完成以后，调用此接口
     */
    @Override
    public void onMapLoaded() {
        // Set even when there is no track, so a later onPostExecute can still trigger drawing.
        mapLoaded = true;

        if (pathLine != null && pathLine.size() != 0) {
            // Only the smoothed path is drawn, but the camera bounds below use the raw points.
            pathLine2 = pathSmoothTool.pathOptimize(pathLine);
            //增加轨迹线
            aMap.addPolyline(new PolylineOptions()
                    .color(getResources().getColor(R.color.yellow)).width(20)
                    .addAll(pathLine2));
            aMap.addMarker(new MarkerOptions()
                    .position(pathLine2.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            // A one-point track gets only the start marker.
            if (pathLine2.size() > 1) {
                aMap.addMarker(new MarkerOptions()
                        .position(pathLine2.get(pathLine2.size() - 1))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            }

            // Fits the raw track into a box two thirds of the screen size with 50 px padding; for
            // example a 1080 px wide screen gives 1080 / 3 * 2 = 720.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(),
                    ScreenUtils.getScreenWidth(this) / 3 * 2,
                    ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
            zoom = aMap.getCameraPosition().zoom;
        }
    }

    /**
     * 方法描述：根据地图上一些点的经纬度得出该地图的经纬度边界。
     *
     * @return LatLngBounds地图经纬度边界
     */
    private LatLngBounds getBounds() {
        // Uses the pathLine field; callers only reach this when it holds at least one point.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            b.include(pathLine.get(i));
        }
        return b.build();

    }

    private LatLngBounds getBounds2(List<LatLng> pathLine) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            b.include(pathLine.get(i));
        }
        return b.build();

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {


    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        //截屏：标题栏、记录时间、地图截图与运动数据拼接成一张图
        Bitmap time_bitmap = ConvertUtils.view2Bitmap(tv_record_time);
        // The share image is built in three merges of the map screenshot with the record time, top
        // bar and stats panel views.
        Bitmap top_bitmap = ShareUtils.combineTopBitmap(bitmap, time_bitmap);
        Bitmap top_top_bitmap = ShareUtils.combineBottomeBitmap(ConvertUtils.view2Bitmap(commonTopBar), top_bitmap);
        Bitmap bottom_bitmap = ConvertUtils.view2Bitmap(ll_record);
        Bitmap view_bitmap = ShareUtils.combineBottomeBitmap(top_top_bitmap, bottom_bitmap);

        //分享
        ShareUtils.showShareDialog(this, view_bitmap);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled consent dialog does not match here, so nothing starts.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                dataService = data;
                captureResultCode = resultCode;
                // Starting the service and the replay is done on mhandler, in message 2.
                mhandler.sendEmptyMessage(2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }




    public void StartRecorder() {
        createScreenCapture();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createScreenCapture() {
        // Opens the system screen-capture consent dialog; the answer comes back in
        // onActivityResult under REQUEST_CODE.
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_CODE);
    }


    public void StopRecorder() {
        // Stops ScreenRecordService by class with a new intent, independent of the service field.
        stopService(new Intent(
                RunRecordDetailActivity3.this,
                ScreenRecordService.class));

    }


    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread's looper. Message 1 draws one segment, 2 starts the recording service, and 3
     * starts the replay.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The payload is {segment start, segment end, flag}: flag 0 for the first
                    // segment, 1 for a middle one, 2 for the last.
                    Object[] obj = (Object[]) msg.obj;
                    LatLng sourceLatLng = (LatLng) obj[0];
                    LatLng endLatLng = (LatLng) obj[1];
                    int what = (int) obj[2];
                    pathLine3.add(endLatLng);
                    aMap.addPolyline(new PolylineOptions()
                            .color(getResources().getColor(R.color.red)).width(20)
                            .add(sourceLatLng, endLatLng));
                    if (what != 0) {
                        if (marker1 != null) {
                            marker1.setPosition(endLatLng);
                        }
                    }
                    // First segment: clear the static track drawn earlier and put back the start
                    // marker and an end marker, which later segments then move.
                    if (what == 0) {
                        if (aMap != null) {
                            aMap.clear();
                        }
                        if (pathLine2.size() > 1) {
                            marker1 = aMap.addMarker(new MarkerOptions()
                                    .position(pathLine2.get(pathLine2.size() - 1))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        }
                        aMap.addMarker(new MarkerOptions()
                                .position(pathLine2.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
                    }
                    // Last segment: put a fixed end marker at the final point and stop the
                    // recording.
                    if (what == 2) {
                        if (pathLine2.size() > 1) {
                            aMap.addMarker(new MarkerOptions()
                                    .position(pathLine2.get(pathLine2.size() - 1))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        }
                        stopService(service);
                    }

                    break;
                case 2:
                    if (aMap != null) {
                        aMap.clear();
                    }
                    // The consent result code and data go to the service as extras.
                    service = new Intent(
                            RunRecordDetailActivity3.this,
                            ScreenRecordService.class);
                    service.putExtra("resultCode", captureResultCode);
                    service.putExtra("data", dataService);
                    Log.d("createVirtualDisplay",
                            "handleMessage: " + 1 + " -- " + dataService);
                    // From Android O on, a background-started service must be started as a
                    // foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(service);
                    } else {
                        startService(service);
                    }
                    // Leaves two seconds between starting the recording service and starting the
                    // replay.
                    mhandler.sendEmptyMessageDelayed(3, 2000);
                    break;
                case 3:
                    // Checks the raw path, but the worker below steps through the smoothed
                    // pathLine2.
                    if (pathLine != null && pathLine.size() > 1) {
                        Runnable task = new Runnable() {
                            public void run() {
                                try {
                                    // Point 0 sends segment 0–1 with flag 0; each later point i
                                    // sends segment i-1–i, with flag 2 only for the last point, so
                                    // segment 0–1 is sent twice. Each send is followed by a 100 ms
                                    // sleep, so a 300-point path replays in about 30 s.
                                    for (int i = 0; i < pathLine2.size(); i++) {
                                        if (i > 0) {
                                            if (i == 1 && i != pathLine2.size() - 1) {
                                                Message msgNot = new Message();
                                                msgNot.what = 1;
                                                msgNot.obj = new Object[]{
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i), 1};
                                                mhandler.sendMessage(msgNot);
                                                Thread.sleep(100);
                                            } else if (i == pathLine2.size() - 1) {
                                                Message msgNot = new Message();
                                                msgNot.what = 1;
                                                msgNot.obj = new Object[]{
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i), 2};
                                                mhandler.sendMessage(msgNot);
                                                Thread.sleep(100);
                                            } else {
                                                Message msgNot = new Message();
                                                msgNot.what = 1;
                                                msgNot.obj = new Object[]{
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i), 1};
                                                mhandler.sendMessage(msgNot);
                                                Thread.sleep(100);
                                            }
                                        } else {
                                            Message msgNot = new Message();
                                            msgNot.what = 1;
                                            msgNot.obj = new Object[]{
                                                    pathLine2.get(i),
                                                    pathLine2.get(i + 1), 0};
                                            mhandler.sendMessage(msgNot);
                                            Thread.sleep(100);
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        replayThread = new Thread(task);
                        replayThread.start();
                        // These markers and the camera fit are set on the main thread right after
                        // the worker starts; the first segment message clears the markers and
                        // re-adds them.
                        aMap.addMarker(new MarkerOptions()
                                .position(pathLine2.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
                        if (pathLine2.size() > 1) {
                            aMap.addMarker(new MarkerOptions()
                                    .position(pathLine2.get(pathLine2.size() - 1))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(),
                                ScreenUtils.getScreenWidth(RunRecordDetailActivity3.this) / 3 * 2,
                                ScreenUtils.getScreenHeight(RunRecordDetailActivity3.this) / 3 * 2, 50));
                        zoom = aMap.getCameraPosition().zoom;
                    }

                    break;

            }
        }

        ;
    };


    public void checkPermission(AppCompatActivity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when
            // all four permissions are granted.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO) + ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE) + ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Request code 123; the result goes through onRequestPermissionsResult to
                // PermissionUtils, and recording is not started on this path.
                ActivityCompat.requestPermissions(activity, new String[]{
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 123
                );

            } else {
                //开始录屏
                StartRecorder();


            }
        }
    }


}
