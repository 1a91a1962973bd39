/*
 * Runs a live workout screen that tracks a run on a map, counting elapsed seconds and accumulating
 * distance from successive location fixes until the user stops. A background Timer ticks once per
 * second and posts UPDATE_UI to mHandler, which redraws the time, distance and pace views on the
 * main thread. The map calls activate when my-location is enabled, which starts a location client
 * whose fixes arrive in onLocationChanged; each accepted fix extends the yellow path, adds to
 * totalDistance and appends to points. Pause and continue stop and restart the timer through
 * isRunning, which also gates location updates and the back key. Stop saves a RunModel, then after
 * 1.5 s opens the record detail screen and finishes.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.RunModelDao;
import com.belnono.model.RunModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.PointView;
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

public class RunMapActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    /**
     * Message codes for mHandler: STOP_RUNNING opens the detail screen, UPDATE_UI refreshes the
     * counters.
     */
    private static final int STOP_RUNNING = 1;
    private static final int UPDATE_UI = 2;

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.pointView)
    PointView pointView;
    @BindView(R.id.iv_run_continue)
    ImageView iv_run_continue;
    @BindView(R.id.iv_run_pause)
    ImageView iv_run_pause;
    @BindView(R.id.iv_run_stop)
    ImageView iv_run_stop;
    @BindView(R.id.tv_run_time)
    TextView tv_run_time;
    @BindView(R.id.tv_run_speed)
    TextView tv_run_speed;
    @BindView(R.id.tv_top_time)
    TextView tv_top_time;
    @BindView(R.id.tv_top_distance)
    TextView tv_top_distance;
    @BindView(R.id.tv_total_distance)
    TextView tv_total_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_distance_unit2)
    TextView tv_distance_unit2;
    @BindView(R.id.fl_control)
    FrameLayout fl_control;
    @BindView(R.id.rl_map)
    RelativeLayout rl_map;

    /**
     * Requested at runtime on API 23 and above, with request code 1.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Start-point marker, created at most once by addGrowMarker.
     */
    private Marker growMarker = null;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private UiSettings mUiSettings;
    private AMapLocationClientOption mLocationOption;
    private LatLng startLatLng;
    /**
     * Last accepted fix; each new fix is measured and drawn from here, and the camera recenters on
     * it.
     */
    private LatLng tempLatLng;
    /**
     * Every accepted fix in order, saved as the run's path line.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * The first fix skips the satellite check and only seeds the start point, without adding
     * distance.
     */
    private boolean isFirstLocation = true;
    private boolean isAddStartLocation;
    /**
     * Starts true, so the timer and location tracking count from launch; false while paused, which
     * drops fixes and allows leaving.
     */
    private boolean isRunning = true;
    /**
     * Meters, summed from straight-line distances between consecutive accepted fixes.
     */
    private float totalDistance;
    private Timer timer;
    /**
     * Whole seconds, incremented once per timer tick.
     */
    private long totalTime;
    private int satellites;
    private RunModelDao runModelDao;
    private RunModel runModel;
    /**
     * Row count read just before the new record is inserted, sent to the detail screen as
     * "position".
     */
    private long count;
    private LocationSource.OnLocationChangedListener mListener;

    /**
     * true shows kilometers, false shows miles; read once in onCreate with true as the default.
     */
    private boolean lengthUnit;

    /**
     * Created on the main thread, so messages sent from the Timer thread are handled where views
     * may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOP_RUNNING:
                    Intent intent = new Intent(RunMapActivity.this, RunRecordDetailActivity.class);
                    // count is a long, but the extra is put as an int.
                    intent.putExtra("position", (int) count);
                    startActivity(intent);
                    // Finishing here leaves the detail screen on top instead of this screen.
                    finish();
                    break;
                case UPDATE_UI:
                    initUI();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_map);
        // The MapView must get each lifecycle call; onResume, onPause, onSaveInstanceState and
        // onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);
        initPermissions();
        runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();

        // Both unit labels are set once here; initUI picks the divisor from the same flag.
        lengthUnit = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (lengthUnit) {
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
        } else {
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
        }
    }

    @Override
    public void setStatusBarColor() {
        // themeType 0, 1 and 2 pick a color; any other value leaves the status bar as it is.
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
        commonTopBar.setTvTitle(getString(R.string.sport));
        commonTopBar.setTitleColor(getResources().getColor(R.color.white));
        // Any themeType other than 0 or 1 falls through to the red color here.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is refused while the timer runs; the user has to pause or stop first.
                if (isRunning) {
                    ToastUtils.showSingleToast(RunMapActivity.this, getString(R.string.stop_exercising));
                } else {
                    finish();
                }
            }
        });
    }

    private void initPermissions() {
        // On API 23 and above the map and timer are set up at once and again on grant; initMap
        // reuses the existing map, and startTimer cancels any running timer first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initMap();
            startTimer();
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                    startTimer();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    // On denial the timer keeps running with no location fixes, so time counts but
                    // distance stays at zero.
                    ToastUtils.showSingleToast(RunMapActivity.this, getString(R.string.no_open_location_permission));
                }
            });
        } else {
            initMap();
            startTimer();
        }
    }

    private void initMap() {
        // The map and its UiSettings are fetched once; later calls only reapply the settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Registering this activity as the location source makes the map call activate, which
        // starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point_location));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.parseColor("#50f07c01"));
        aMap.setMyLocationStyle(myLocationStyle);
        String systemLanguage = SettingUtils.systemLanguage(getApplicationContext());
        // Only a "zh" system language gets Chinese map labels; every other language gets English.
        if ("zh".equals(systemLanguage)) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    @OnClick({R.id.iv_run_continue, R.id.iv_run_pause, R.id.iv_run_stop, R.id.iv_show_map, R.id.iv_hide_map, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_run_continue:
                // Resumes counting from the current totalTime; distance and path are kept.
                startTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                iv_run_pause.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_run_pause:
                stopTimer();
                // stopTimer has set isRunning to false, so fixes are ignored until continue.
                showBtnAnim();
                break;
            case R.id.iv_run_stop:
                stopTimer();
                iv_run_continue.setVisibility(View.GONE);
                iv_run_stop.setVisibility(View.GONE);
                // The record is written before the delayed message, so the detail screen can read
                // it when it opens.
                saveData();
                // The 1.5 s delay leaves the toast from saveData visible; onDestroy drops this
                // message if the activity goes away first.
                mHandler.sendEmptyMessageDelayed(STOP_RUNNING, 1500);
                break;
            case R.id.iv_show_map:
                rl_map.setVisibility(View.VISIBLE);
                fl_control.setVisibility(View.GONE);
                break;
            case R.id.iv_hide_map:
                fl_control.setVisibility(View.VISIBLE);
                rl_map.setVisibility(View.GONE);
                break;
            case R.id.iv_location:
                // tempLatLng is null until the first fix arrives, so the button does nothing
                // before then.
                if (tempLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(tempLatLng));
                }
                break;
            default:
                break;
        }
    }

    private void saveData() {
        runModel = new RunModel();
        runModel.setRecordTime(System.currentTimeMillis());
        runModel.setTotal_time(totalTime);
        runModel.setTotal_distence(totalDistance);
        float calPerKm = 1.036f;
        // Energy is distance in km times 60 times 1.036; for 5000 m that is 5 × 60 × 1.036 =
        // 310.8.
        runModel.setCal(totalDistance / 1000f * 60 * calPerKm);
        runModel.setPathLine(points);

        // A zero-distance run is still saved; the toast only warns that no path was recorded.
        if (totalDistance == 0) {
            ToastUtils.showSingleToast(this, getString(R.string.no_record_path));
        }

        // Read before insert, so a table with 3 rows gives count 3 for the new record.
        count = runModelDao.count();
        runModelDao.insert(runModel);
    }

    private void showBtnAnim() {
        iv_run_pause.setVisibility(View.GONE);
        iv_run_stop.setVisibility(View.VISIBLE);
        iv_run_continue.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Stop slides 150 px left and continue 150 px right from the pause button's spot, both
        // over 200 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_run_stop, "translationX", 0, -150);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_run_continue, "translationX", 0, 150);
        set.playTogether(animator1, animator2);
        set.setDuration(200);
        set.start();
    }

    private void startTimer() {
        // Cancelling any existing timer prevents two timers from incrementing totalTime twice per
        // second.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isRunning = true;
        timer = new Timer();
        // The first tick comes after 1 s and repeats every 1 s on the Timer's own thread, so the
        // UI is updated through mHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                totalTime++;
                mHandler.sendEmptyMessage(UPDATE_UI);
            }
        }, 1000, 1000);
    }

    private void initUI() {
        // Minutes are not wrapped at 60: 125 s shows "02:05" and 3700 s shows "61:40".
        tv_run_time.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));
        tv_top_time.setText(String.format("%02d:%02d", totalTime / 60, totalTime % 60));
        // pace is shown as minutes'seconds'' per km or per mile
        if (lengthUnit) {
            // Meters divided by 1000; 1234 m shows "1.23".
            tv_total_distance.setText(String.format("%.2f", totalDistance / 1000));
            tv_top_distance.setText(String.format("%.2f", totalDistance / 1000));
            if (totalDistance != 0) {
                // totalTime × 1000 / totalDistance is seconds per km; 600 s over 1500 m gives 400
                // s, shown as 6'40''.
                tv_run_speed.setText(String.format("%d'%02d''", (int) (totalTime * 1000 / totalDistance / 60f),
                        (int) (totalTime * 1000 / totalDistance % 60)));
            } else {
                tv_run_speed.setText("0'00''");
            }
        } else {
            // Meters divided by 1609 per mile; 3218 m shows "2.00".
            tv_total_distance.setText(String.format("%.2f", totalDistance / 1609));
            tv_top_distance.setText(String.format("%.2f", totalDistance / 1609));
            if (totalDistance != 0) {
                // Same pace formula per 1609 m: 600 s over 1609 m gives 600 s, shown as 10'00''.
                tv_run_speed.setText(String.format("%d'%02d''", (int) (totalTime * 1609 / totalDistance / 60f),
                        (int) (totalTime * 1609 / totalDistance % 60)));
            } else {
                tv_run_speed.setText("0'00''");
            }
        }
    }

    private void stopTimer() {
        // Cleared before cancelling, so fixes that arrive after pause are ignored at once.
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
        // Recenters on the last accepted fix when the screen comes back.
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
        mapView.onDestroy();
        // Stopping the timer, the location client and pending messages keeps ticks and delayed
        // navigation from reaching a destroyed activity.
        stopTimer();
        deactivate();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super call is skipped while running, so the default back handling does not close the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRunning) {
            ToastUtils.showSingleToast(RunMapActivity.this, getString(R.string.stop_exercising));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to PermissionUtils with the request code given in initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Guarded so repeated activation reuses one client; deactivate nulls it, so a later
        // activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setGpsFirst(true);
            // Continuous fixes every 5000 ms, GPS first, in high-accuracy mode.
            mLocationOption.setInterval(5000);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is stopped and then destroyed; it is not reused after this.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // While paused, fixes neither move the map dot nor add distance or path points.
        if (!isRunning) {
            return;
        }
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                satellites = aMapLocation.getSatellites();
                LogUtils.i("lq", "satellites:" + satellites);
                // signal strength indicator; too few satellites skips the fix
                if (!isFirstLocation) {
                    // Fewer than 5 satellites shows zero bars and discards the fix; otherwise bars
                    // rise every 4 satellites from 8 up, so 9 satellites gives 2 and 20 or more
                    // gives 5.
                    if (satellites < 5) {
                        pointView.setSelectedCount(0);
                        return;
                    } else if (satellites < 8) {
                        pointView.setSelectedCount(1);
                    } else if (satellites < 12) {
                        pointView.setSelectedCount(2);
                    } else if (satellites < 16) {
                        pointView.setSelectedCount(3);
                    } else if (satellites < 20) {
                        pointView.setSelectedCount(4);
                    } else {
                        pointView.setSelectedCount(5);
                    }
                }
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The first fix only sets the start point, the last point and the first path
                // entry, and moves the map dot.
                if (isFirstLocation) {
                    isFirstLocation = false;
                    tempLatLng = latLng;
                    startLatLng = latLng;
                    mListener.onLocationChanged(aMapLocation);
                    points.add(latLng);
                }
                // isFirstLocation is already false by here, so the first fix also reaches this
                // block, where it draws a zero-length segment and adds itself to points again.
                if (!isFirstLocation && tempLatLng != latLng) {
                    if (!isAddStartLocation) {
                        // The start marker is placed when the second block first runs, which is on
                        // the first fix.
                        addGrowMarker(startLatLng);
                        isAddStartLocation = true;
                    }
                    mListener.onLocationChanged(aMapLocation);
                    drawPolyline(tempLatLng, latLng);
                    // Straight-line meters between the previous and current fix; sums of these
                    // give totalDistance.
                    totalDistance += AMapUtils.calculateLineDistance(tempLatLng, latLng);
                    // Redrawn here as well as by the timer, so distance and pace change as soon as
                    // a fix arrives.
                    initUI();
                    // Moved forward only after the segment is measured, so the next fix is
                    // measured from this one.
                    tempLatLng = latLng;
                    points.add(latLng);
                }
            } else {
                String errText = "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo();
                LogUtils.i("lq", "errText:" + errText);
                // A failed fix leaves distance, path and the last point unchanged.
                ToastUtils.showSingleToast(this, getString(R.string.location_failed));
            }
        }
    }

    private void drawPolyline(LatLng tempLatLng, LatLng latLng) {
        // Each pair of fixes becomes its own 10 px yellow polyline rather than one growing line.
        aMap.addPolyline(new PolylineOptions().add(tempLatLng, latLng).width(10).color(getResources().getColor(R.color.yellow)));
    }

    public void addGrowMarker(LatLng startLatLng) {
        // Only the first call adds a marker; later calls do nothing.
        if (growMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point))
                    .position(startLatLng)
                    .anchor(0.5f, 0.5f);
            growMarker = aMap.addMarker(markerOptions);
            startGrowAnimation();
        }
    }

    private void startGrowAnimation() {
        if (growMarker != null) {
            // Scales from nothing to full size on both axes, linearly over 2000 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(2000);
            growMarker.setAnimation(animation);
            growMarker.startAnimation();
        }
    }
}
