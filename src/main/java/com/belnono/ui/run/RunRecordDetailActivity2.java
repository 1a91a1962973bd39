/*
 * Shows one saved run's duration, calories, distance and pace, and draws its route on an AMap map.
 * onCreate requests location permission, whose grant sets up the map in initMap, and starts
 * ReadDataTask to load the run at the given position off the main thread. The route is drawn in
 * onMapLoaded, which needs both the map's load callback and the finished task; the mapLoaded and
 * dataLoaded flags let whichever comes second trigger the drawing.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.RunModelDao;
import com.belnono.model.RunModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.ToastUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.Locale;

public class RunRecordDetailActivity2 extends BaseActivity implements
        AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_sport_speed)
    TextView tv_speed;
    @BindView(R.id.tv_sport_cal)
    TextView tv_cal;
    @BindView(R.id.tv_sport_time)
    TextView tv_time;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;


    private AMap aMap;

    private UiSettings mUiSettings;

    private List<LatLng> pathLine;
    /**
     * Set by the map's load callback; that listener is registered only in initMap, so a true value
     * means aMap exists.
     */
    private boolean mapLoaded;
    /**
     * Set on the main thread when ReadDataTask finishes; until then onMapLoaded draws nothing.
     */
    private boolean dataLoaded;
    private RunModel runModel;
    private RunModelDao runModelDao;
    private String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private boolean isMetricSystem;
    /**
     * Metres per displayed unit: 1000 for kilometres, 1609 for miles.
     */
    private float distanceScale = 1000f;
    /**
     * Index into the runs sorted newest first, so 0 is the latest; it must be below the run count,
     * or runModels.get throws.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail2);
        mapView.onCreate(savedInstanceState);
        initPermissions();
        Intent intent = getIntent();
        if (intent != null){
            position = intent.getIntExtra("position",0);
            runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();
            // onPostExecute runs on the main thread only after onCreate returns, so distanceScale
            // is set before it is used.
            new ReadDataTask().execute();
        }
        isMetricSystem = SPUtils.getBoolean(this,  SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem){
            distanceScale =1000f;
            tv_distance_unit.setText(getString(R.string.km));
        }else {
            distanceScale =1609f;
            tv_distance_unit.setText(getString(R.string.miles));
        }
    }
    @Override
    public void setStatusBarColor() {
        if (AppApplication.getInstance().themeType == 0){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color));
        }else if (AppApplication.getInstance().themeType == 1){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color_night));
        }else if (AppApplication.getInstance().themeType == 2){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color_red));
        }
    }

    @Override
    public void initTopBar() {

    }

    private void initPermissions() {
        //android 6.0动态获取手机权限调用的方法
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 the map is set up only after the location grant, and a denial
            // closes the screen; earlier versions set it up at once.
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity2.this,getString(R.string.no_turned_on_location_permission));
                    RunRecordDetailActivity2.this.finish();
                }

            });

        } else {
            initMap();
        }
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Registering the load listener here means onMapLoaded can fire only after aMap has been
        // fetched.
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏地图默认的位置按钮
        mUiSettings.setScaleControlsEnabled(true);//显示地图默认的比例尺
        mUiSettings.setZoomControlsEnabled(false);//隐藏地图默认的缩放按钮
        String language = SettingUtils.systemLanguage(getApplicationContext());
        // Chinese labels only for system language zh; English for all others.
        if ("zh".equals(language)){
            aMap.setMapLanguage("zh_cn");
        }else {
            aMap.setMapLanguage("en");
        }
    }

    /**
     * The MapView needs the activity lifecycle forwarded; this and the next three overrides each
     * pass one call on.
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
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils, the helper that took the listener in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    /**
     * 对地图进行截屏回调。
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    /**
     * 地图加载回调
     */
    @Override
    public void onMapLoaded() {
        // Draws once both the map has loaded and ReadDataTask has finished; whichever comes last
        // triggers the drawing. A missing or empty path leaves the map without a route.
        mapLoaded = true;
        if (!dataLoaded) {
            return;
        }
        if (pathLine != null && pathLine.size() != 0){
            // The polyline keeps the library's default width; the end marker below needs at least
            // two points.
            aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.yellow)).addAll(pathLine));
            aMap.addMarker(new MarkerOptions().position(pathLine.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            if (pathLine.size() > 1) {
                aMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            }
            // Fits the route in a box two thirds of the screen size with padding 50; a 1920 px
            // tall screen gives 1920 / 3 * 2 = 1280.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
        }
    }
    /**
     * Called only with a non-empty pathLine; the box includes every route point.
     */
    private LatLngBounds getBounds(){
        LatLngBounds.Builder b = LatLngBounds.builder();
        for(int i=0;i<pathLine.size();i++){
            b.include(pathLine.get(i));
        }
        return  b.build();
    }

    /**
     * 对地图进行截屏回调。
     *
     * @param bitmap 截图
     * @param i      截图状态
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
    }


    /**
     * Loads the chosen run on a worker thread and shows it in onPostExecute; with no stored runs
     * the fields keep zero and no route is drawn.
     */
    private class ReadDataTask extends AsyncTask<Void,Void,Void> {
        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;
        @Override
        protected Void doInBackground(Void... voids) {
            List<RunModel> runModels = runModelDao.queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();
            if (runModels != null && runModels.size() > 0) {
                runModel = runModels.get(position);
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
            // The data is marked ready before mapLoaded is checked, so a map that loads later
            // finds it in onMapLoaded and draws then.
            dataLoaded = true;
            if (mapLoaded) {
                onMapLoaded();
            }
            // Seconds shown as h:m:s, so 3725 gives 01:02:05; the US locale fixes the decimal
            // point on every device.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d",total_time / 3600, (total_time / 60) % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            if (total_distence != 0){
                // Metres over the unit scale: 4000 m shows 4.00 km, or 2.49 miles with 1609.
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", (total_distence) / distanceScale));
                // Pace in seconds per unit: 1500 s over 4000 m gives 1500 * 1000 / 4000 = 375,
                // shown as 6'15''.
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''",
                        (int) (((total_time) * distanceScale / total_distence) / 60),(int) (((total_time) * distanceScale / total_distence) % 60)));
            }else {
                // Zero distance shows placeholders instead of dividing by zero.
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }


        }
    }
}
