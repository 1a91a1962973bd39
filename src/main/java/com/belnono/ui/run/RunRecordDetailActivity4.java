/*
 * Shows one stored run, walk or indoor-cycling record and can replay its route on the map while
 * the screen is recorded. ReadDataTask loads the record by its start time off the UI thread, fills
 * the summary views, and draws the smoothed route once both the data and the AMap map are ready,
 * whichever comes last. Tapping the replay button asks for screen-capture consent. Then the
 * handler starts ScreenRecordService (message 2) and begins the replay (message 3). A worker
 * thread posts one message 1 per route segment, and the UI thread draws that segment and updates
 * the running distance, pace, time and calories. After the last segment the service is stopped and
 * message 4 reports success. The worker thread and the handler share pathLine2 and SLEEP_TIME, and
 * only the handler writes distancing and runningTime.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.service.ScreenRecordService;
import com.belnono.ui.BaseActivity;
import com.belnono.util.NotchScreenUtil;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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

public class RunRecordDetailActivity4 extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {
    /**
     * Stored total distance, divided by distanceScale (1000 or 1609) for display, so the value is
     * in metres.
     */
    private float total_distence;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.zhoupangpang)
    ImageView zhoupangpang;
    /**
     * Stored duration, shown as h:m:s by dividing by 3600 and 60, so it is in seconds.
     */
    private long total_time;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_distance_unit)//km or miles
            TextView tv_distance_unit;

    /**
     * Intent returned by the screen-capture consent screen; it is passed to ScreenRecordService as
     * the "data" extra.
     */
    private Intent dataService;
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;

    /**
     * Location permissions requested on start; a denial closes the activity.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Permissions for recording; a denial only shows a toast and the activity stays open.
     */
    private String[] permissions2 = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Shared by both permission requests and the capture consent request; checkPermission uses the
     * same value as a literal.
     */
    private static final int REQUEST_CODE = 0x01;

    @BindView(R.id.mapView)
    MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Raw stored route. It stays null until ReadDataTask finishes, and also when no record
     * matches.
     */
    private List<LatLng> pathLine;
    private int type;
    private long recordTime;
    private float cal;
    /**
     * Smoothed copy of pathLine, rebuilt in onMapLoaded and in message 3; the replay thread reads
     * it while the handler uses it.
     */
    private List<LatLng> pathLine2;
    private PathSmoothTool pathSmoothTool;
    private RunModelDao runModelDao;
    /**
     * Lookup key taken from the "recordTime" intent extra and compared with each model's
     * RecordTime.
     */
    private long recordTimeSport = 0;
    private MarkerOptions marker;
    /**
     * End marker that message 1 moves to each new segment end, so it follows the replay.
     */
    private Marker marker1;
    /**
     * Time added per replayed segment, total_time divided by the number of smoothed points. With
     * 600 s and 121 points, long division gives 4, so the replay's running clock ends at 484 s;
     * the final flag-2 message then shows the stored 600 s instead.
     */
    private long timeAVG;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    /**
     * 1000 for kilometres or 1609 for miles; it divides metre distances and scales pace to seconds
     * per unit.
     */
    private float distanceScale = 1000;
    private boolean isMetricSystem;//true - metric system, false - british system
    /**
     * Pause in milliseconds between segment messages. pathLineSize shortens it for long routes so
     * the replay length stays bounded.
     */
    private int SLEEP_TIME = 100;
    /**
     * Distance replayed so far, the sum of the counted segment lengths in metres.
     */
    private float distancing = 0;
    private MediaProjectionManager mMediaProjectionManager;
    private Intent service;
    private int resultCode;
    /**
     * Collects the end point of every segment drawn during replay; it is only appended to.
     */
    private List<LatLng> pathLine3;
    private Intent mForegroundService;
    /**
     * Replay worker; onDestroy interrupts and joins it.
     */
    private Thread replayThread;
    /**
     * Lets onPostExecute know whether onMapLoaded already fired before the data arrived.
     */
    private boolean mapLoaded;

    /**
     * Static, so the value is shared by all instances; it is set only when NotchScreenUtil reports
     * a notched screen.
     */
    public static int notchHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_run_record_detail4);
        // MapView needs the activity's lifecycle calls forwarded, and onCreate has to come before
        // initMap reads the map.
        mapView.onCreate(savedInstanceState);
        // Both permission requests go out together under the same request code; only the location
        // one leads to initMap when granted.
        initPermissions();
        initPermissions2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        pathLine3 = new ArrayList<>();
        pathSmoothTool = new PathSmoothTool();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("TYPE", 0);
            recordTimeSport = intent.getLongExtra("recordTime", 0);
            AppApplication mApplication = AppApplication.getInstance();
            DaoSession mDaoSession = mApplication.getDaoSession();
            runModelDao = mDaoSession.getRunModelDao();
            walkModelDao = mDaoSession.getWalkModelDao();
            cyclingModelDao = mDaoSession.getCyclingModelDao();
            // Loads the record off the UI thread. Without an intent nothing is loaded and pathLine
            // stays null, so no route is drawn.
            new ReadDataTask().execute();
        }
        // Metric is the default when no unit preference is stored.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000;
            tv_distance_unit.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_distance_unit.setText(getString(R.string.miles));
        }
        if (NotchScreenUtil.isNotch(this)) {
            notchHeight = NotchScreenUtil.getHeight();
        }
        initView();
        initListener();
    }

    private void initView() {
        // Type 0 is run, 1 is walk and any other value is indoor cycling; ReadDataTask picks its
        // DAO the same way.
        if (type == 0) {
            tv_title.setText(getString(R.string.run));
        } else if (type == 1) {
            tv_title.setText(getString(R.string.walk));
        } else {
            tv_title.setText(getString(R.string.in_door_cycling));
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The replay button first checks recording permissions and only then asks for capture
        // consent.
        zhoupangpang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(RunRecordDetailActivity4.this);
            }
        });
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void setStatusBarColor() {
        // themeType values 0, 1 and 2 each have a colour; any other value leaves the status bar
        // unchanged.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    /**
     * init permission of location
     */
    private void initPermissions() {
        // Below Android 6.0 permissions are granted at install, so the map is set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, REQUEST_CODE, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity4.this, getString(R.string.no_turned_on_location_permission));
                    RunRecordDetailActivity4.this.finish();
                }
            });
        } else {
            initMap();
        }
    }

    /**
     * Grant does nothing here. On releases below Android 6.0 this branch calls initMap a second
     * time, which the null check in initMap absorbs.
     */
    private void initPermissions2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, REQUEST_CODE, permissions2, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity4.this, getString(R.string.no_turned_on_location_permission));
                }
            });
        } else {
            initMap();
        }
    }

    /**
     * init Map
     */
    private void initMap() {
        // The guard keeps one AMap and UiSettings across repeated initMap calls.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Registers onMapLoaded, which draws the route once the tiles are ready.
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);

        // The map labels follow the system language: Chinese for "zh", English otherwise.
        if ("zh".equals(SettingUtils.systemLanguage(getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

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
        // The worker is stopped before the map is torn down. interrupt wakes its Thread.sleep with
        // InterruptedException, which ends the loop, and join waits for that exit.
        if (replayThread != null) {
            replayThread.interrupt();
            try {
                replayThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Drops queued segment and timer messages so none reach the map after it is destroyed.
        mhandler.removeCallbacksAndMessages(null);
        // service is set only once message 2 has started recording.
        if (service != null) {
            stopService(service);
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to PermissionUtils so the grant and denial listeners given in
        // initPermissions and initPermissions2 are called.
        PermissionUtils.onRequestPermissionsResult(RunRecordDetailActivity4.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        // Draws nothing if the map loads before ReadDataTask has set pathLine; onPostExecute then
        // calls it again.
        if (pathLine != null && !(pathLine.size() == 0)) {
            // Only the smoothed route is drawn, in yellow, with a start marker and, when there are
            // at least two points, an end marker.
            pathLine2 = pathSmoothTool.pathOptimize(pathLine);
            aMap.addPolyline(new PolylineOptions().
                    color(getResources().getColor(R.color.yellow)).width(20).addAll(pathLine2));
            aMap.addMarker(new MarkerOptions().position(pathLine2.get(0)).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            if (pathLine2.size() > 1) {
                aMap.addMarker(new MarkerOptions().position(pathLine2.get(pathLine2.size() - 1)).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            }
            // The camera fits the bounds of the raw pathLine into two thirds of the screen with 50
            // px padding.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2,
                    ScreenUtils.getScreenHeight(this) / 3 * 2, 50));//设置地图的范围
            zoom = aMap.getCameraPosition().zoom;
            if (pathLine2.size() > 1) {
                // SLEEP_TIME is reset to 100 before halving, so repeated calls to onMapLoaded do
                // not compound the reduction.
                SLEEP_TIME = 100;
                pathLineSize(pathLine2.size());
            }
        }
    }

    /**
     * Halves SLEEP_TIME once for each halving of length that stays above 100, with a floor of 1
     * ms. For 450 points: 450 gives 225 and 50 ms, 225 gives 112 and 25 ms, 112 gives 56 and 12
     * ms, and 56 stops.
     */
    public void pathLineSize(int length) {
        if (length > 100) {
            int i = length / 2;
            SLEEP_TIME = SLEEP_TIME / 2;
            if (SLEEP_TIME == 0) {
                SLEEP_TIME = 1;
            }
            pathLineSize(i);
        }
    }

    private float zoom;

    /**
     * Includes every raw point, so pathLine must be non-null and non-empty; both callers check its
     * size first.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            b.include(pathLine.get(i));
        }
        return b.build();
    }

    private LatLngBounds getBounds2(List<LatLng> latLngList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < latLngList.size(); i++) {
            b.include(latLngList.get(i));
        }
        return b.build();
    }

    /**
     * Built during activity construction on the main thread, so every case here runs on the UI
     * thread, including those posted by the replay thread.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //画线
                case 1:
                    // The payload is [segment start, segment end, flag]. Flag 0 marks the first
                    // message, 1 a middle segment and 2 the last segment.
                    Object[] objects = (Object[])msg.obj;
                    LatLng latLng1 = (LatLng) objects[0];
                    LatLng latLng2 = (LatLng) objects[1];
                    int flag = (int) objects[2];
                    pathLine3.add(latLng2);
                    aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.red)).width(20).add(latLng1, latLng2));
                    // The first segment is posted again with flag 1, so it is counted only then.
                    if (flag != 0) {
                        distancing += AMapUtils.calculateLineDistance(latLng1, latLng2);
                    }
                    runningData(flag);
                    if (flag != 0 && marker1 != null) {
                        marker1.setPosition(latLng2);
                    }
                    // Flag 0 wipes the map, including the segment just drawn. It then restores the
                    // start marker and an end marker, kept as marker1 so later segments can move
                    // it.
                    if (flag == 0) {
                        if (aMap != null) {
                            aMap.clear();
                        }
                        if (pathLine2.size() > 1) {
                            marker1 = aMap.addMarker(new MarkerOptions().position(pathLine2.get(pathLine2.size() - 1)).
                                    icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        }
                        aMap.addMarker(new MarkerOptions().position(pathLine2.get(0)).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
                    }
                    // On the last segment it pins an end marker and stops the recording service.
                    // Message 4 follows one second later to restore the button and confirm.
                    if (flag == 2 && pathLine2.size() > 1) {
                        aMap.addMarker(new MarkerOptions().position(pathLine2.get(pathLine2.size() - 1)).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        stopService(service);
                        mhandler.sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                default:
                    break;
                // Clears the map before recording and starts ScreenRecordService with the consent
                // result; the replay is delayed 1.5 s through message 3.
                case 2:
                    if (aMap != null) {
                        aMap.clear();
                    }
                    service = new Intent(RunRecordDetailActivity4.this, ScreenRecordService.class);
                    service.putExtra("resultCode", resultCode);
                    service.putExtra("data", dataService);
                    Log.d("createVirtualDisplay", "handleMessage: 1 -- " + dataService);

                    // From Android 8.0 a service started in the background must be started as a
                    // foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(service);
                    } else {
                        startService(service);
                    }
                    mhandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                case 4:
                    zhoupangpang.setVisibility(View.VISIBLE);
                    Toast.makeText(RunRecordDetailActivity4.this, getString(R.string.save_succeed), Toast.LENGTH_SHORT).show();
                    break;

                case 3:
                    // A replay needs at least two raw points to form a segment.
                    if (pathLine != null && pathLine.size() > 1) {
                        pathLine2 = pathSmoothTool.pathOptimize(pathLine);
                        timeAVG = total_time / pathLine2.size();
                        // runningTime restarts, but distancing keeps its sum from any earlier
                        // replay.
                        runningTime = 0;
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Each index posts one message, so n points yield n messages.
                                    // Index 0 sends the first segment with flag 0, index 1 sends
                                    // that same segment with flag 1, the last index sends flag 2
                                    // and the rest send flag 1. With n = 2, index 1 is also the
                                    // last index, so it sends flag 2.
                                    for (int i = 0; i < pathLine2.size(); i++) {
                                        if (i > 0) {
                                            if (i == 1 && pathLine2.size() > 2) {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = new Object[] {
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i),
                                                        1
                                                };
                                                mhandler.sendMessage(message);
                                                // The sleep paces the drawing; an interrupt from
                                                // onDestroy ends the whole loop through the catch
                                                // below.
                                                Thread.sleep(SLEEP_TIME);
                                            } else if (i == pathLine2.size() - 1) {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = new Object[] {
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i),
                                                        2
                                                };
                                                mhandler.sendMessage(message);
                                                Thread.sleep(SLEEP_TIME);
                                            } else {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = new Object[] {
                                                        pathLine2.get(i - 1),
                                                        pathLine2.get(i),
                                                        1
                                                };
                                                mhandler.sendMessage(message);
                                                Thread.sleep(SLEEP_TIME);
                                            }
                                        } else {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = new Object[] {
                                                    pathLine2.get(i),
                                                    pathLine2.get(i + 1),
                                                    0
                                            };
                                            mhandler.sendMessage(message);
                                            Thread.sleep(SLEEP_TIME);
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        replayThread = new Thread(runnable);
                        replayThread.start();
                        // The markers and camera are set right away on the UI thread. Flag 0 then
                        // clears the map and redraws the markers when its message arrives.
                        aMap.addMarker(new MarkerOptions().position(pathLine2.get(0)).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
                        if (pathLine2.size() > 1) {
                            aMap.addMarker(new MarkerOptions().position(pathLine2.get(pathLine2.size() - 1)).
                                    icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(RunRecordDetailActivity4.this) / 3 * 2,
                                ScreenUtils.getScreenHeight(RunRecordDetailActivity4.this) / 3 * 2, 50));//设置地图的范围
                        zoom = aMap.getCameraPosition().zoom;
                    }
            }
        }
    };
    int runningTime = 0;

    /**
     * Called once per segment message, and each call advances runningTime by timeAVG.
     */
    private void runningData(int flag) {
        runningTime += timeAVG;
        // Flag 2 shows the stored totals, the same as ReadDataTask.onPostExecute. Other flags show
        // the part replayed so far, in the selected unit.
        if (flag == 2) {
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // Formats seconds as hh:mm:ss, for example 3725 gives 01:02:05.
            tv_time.setText(String.format("%02d:%02d:%02d", (total_time / 3600),
                    (total_time / 60) % 60, (total_time % 60)));
            tv_cal.setText(String.format("%.2f", cal));
            if (total_distence != 0) {
                if (isMetricSystem) {
                    tv_distance.setText(String.format("%.2f", total_distence / distanceScale));
                    // total_time * distanceScale / total_distence is seconds per km or mile. For
                    // 1800 s over 6000 m in metric that gives 300, shown as 5'00''.
                    tv_speed.setText(String.format("%d'%02d''", (int) ((total_time * distanceScale) / total_distence / 60),
                            (int) ((total_time * distanceScale) / total_distence % 60)));
                } else {
                    tv_distance.setText(String.format("%.2f", total_distence / distanceScale));
                    tv_speed.setText(String.format("%d'%02d''", (int) ((total_time * distanceScale) / total_distence / 60),
                            (int) ((total_time * distanceScale) / total_distence % 60)));
                }
            } else {
                // A zero distance would divide by zero in the pace, so fixed zero strings are
                // shown.
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
        } else {
            // The live pace and calories change only once some distance is counted, which avoids a
            // division by zero on the first message.
            if (distancing != 0) {
                tv_distance.setText(String.format("%.2f", distancing / distanceScale));
                tv_speed.setText(String.format("%d'%02d''", (int) ((runningTime * distanceScale) / distancing / 60),
                        (int) ((runningTime * distanceScale) / distancing % 60)));
                // Calories come from kilometres times 60 times 1.036, whatever the unit setting.
                // 2000 m gives 2 × 60 × 1.036 = 124.32.
                tv_cal.setText(String.format("%.2f", (distancing / 1000 * 60 * 1.036f)));
            }
            tv_time.setText(String.format("%02d:%02d:%02d", (runningTime / 3600),
                    (runningTime / 60) % 60, (runningTime % 60)));
        }
    }

    /**
     * Looks up the record in the DAO chosen by type. When unique() finds no row, the fields keep
     * their defaults and the views show zeros.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (type == 0) {
                RunModel mRunModel = runModelDao.queryBuilder().where(RunModelDao.Properties.RecordTime.eq(recordTimeSport)).unique();
                if (mRunModel != null) {
                    recordTime = mRunModel.getRecordTime();
                    total_distence = mRunModel.getTotal_distence();
                    total_time = mRunModel.getTotal_time();
                    cal = mRunModel.getCal();
                    pathLine = mRunModel.getPathLine();
                }
            } else if (type == 1) {
                WalkModel mWalkModel = walkModelDao.queryBuilder().where(WalkModelDao.Properties.RecordTime.eq(recordTimeSport)).unique();
                if (mWalkModel != null) {
                    recordTime = mWalkModel.getRecordTime();
                    total_distence = mWalkModel.getTotal_distence();
                    total_time = mWalkModel.getTotal_time();
                    cal = mWalkModel.getCal();
                    pathLine = mWalkModel.getPathLine();
                }
            } else {
                CyclingModel mCyclingModel = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.RecordTime.eq(recordTimeSport)).unique();
                if (mCyclingModel != null) {
                    recordTime = mCyclingModel.getRecordTime();
                    total_distence = mCyclingModel.getTotal_distence();
                    total_time = mCyclingModel.getTotal_time();
                    cal = mCyclingModel.getCal();
                    pathLine = mCyclingModel.getPathLine();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread once the query is done; the text here matches the flag-2
            // output of runningData.
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_time.setText(String.format("%02d:%02d:%02d", (total_time / 3600),
                    (total_time / 60) % 60, (total_time % 60)));
            tv_cal.setText(String.format("%.2f", cal));
            if (total_distence != 0) {
                if (isMetricSystem) {
                    tv_distance.setText(String.format("%.2f", total_distence / distanceScale));
                    tv_speed.setText(String.format("%d'%02d''", (int) ((total_time * distanceScale) / total_distence / 60),
                            (int) ((total_time * distanceScale) / total_distence % 60)));
                } else {
                    tv_distance.setText(String.format("%.2f", total_distence / distanceScale));
                    tv_speed.setText(String.format("%d'%02d''", (int) ((total_time * distanceScale) / total_distence / 60),
                            (int) ((total_time * distanceScale) / total_distence % 60)));
                }
            } else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // If the map loaded first, its earlier onMapLoaded call found no data, so the route is
            // drawn now; otherwise onMapLoaded draws it later.
            if (mapLoaded) {
                onMapLoaded();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted capture consent continues the flow; a cancel or any other result brings
        // the replay button back.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                dataService = data;
                this.resultCode = resultCode;
                // Recording and the replay continue in handler message 2.
                mhandler.sendEmptyMessage(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            zhoupangpang.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by OnMapScreenShotListener; screenshots are ignored.
     */
    @Override
    public void onMapScreenShot(Bitmap screenShot) {
    }

    @Override
    public void onMapScreenShot(Bitmap screenShot, int status) {
    }

    public void StartRecorder() {
        // The button stays hidden during the replay until message 4 or a declined consent shows it
        // again.
        zhoupangpang.setVisibility(View.GONE);
        createScreenCapture();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createScreenCapture() {
        // Opens the system screen-capture consent screen; its answer arrives in onActivityResult
        // under REQUEST_CODE.
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_CODE);
    }

    public void StopRecorder() {
        Intent stopintent = new Intent(this, ScreenRecordService.class);
        stopService(stopintent);
    }

    public void checkPermission(AppCompatActivity activitys) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // request the recording permissions if any is missing, otherwise start capturing
            if (ContextCompat.checkSelfPermission(activitys, Manifest.permission.RECORD_AUDIO)
                    + ContextCompat.checkSelfPermission(activitys, Manifest.permission.READ_PHONE_STATE)
                    + ContextCompat.checkSelfPermission(activitys, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + ContextCompat.checkSelfPermission(activitys, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                ActivityCompat.requestPermissions(activitys, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x01);
            } else {
                StartRecorder();
            }
        }
    }
}
