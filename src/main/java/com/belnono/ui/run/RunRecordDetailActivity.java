/*
 * Shows one saved run: its date, duration, calories, distance, pace, the user's name and avatar,
 * and its route on an AMap map. onCreate asks for location permission, which leads to initMap, and
 * starts ReadDataTask, which loads the user and the run at the given position from the database
 * off the main thread. When the task finishes, onPostExecute fills the text views, posts message 0
 * to mHandler for the user header, and calls onMapLoaded2 to draw the route. The data and the map
 * can become ready in either order, so routePending lets initMap draw a route that arrived before
 * aMap existed.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.model.RunModel;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.TextViewFont;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RunRecordDetailActivity extends BaseActivity implements
        AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_distance)
    TextViewFont tv_distance;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;

    @BindView(R.id.ll_record)
    RelativeLayout ll_record;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;

    private AMap aMap;


    private UiSettings mUiSettings;

    /**
     * Route points of the loaded run; onMapLoaded2 replaces them with the smoothed list, so
     * getBounds frames the smoothed route.
     */
    private List<LatLng> pathLine;
    private PathSmoothTool pathSmoothTool;
    private RunModel runModel;
    private List<RunModel> runModels;
    private RunModelDao runModelDao;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private String profile_image_url;
    private String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Index into the runs sorted newest first by record time, so 0 is the latest run; it must be
     * below the number of stored runs, or runModels.get throws.
     */
    private int position = 0;
    private boolean isMetricSystem;
    /**
     * Metres per displayed unit: 1000 for kilometres, 1609 for miles. Distance is divided by it
     * and pace is scaled by it.
     */
    private float distanceScale = 1000f;
    /**
     * Set when ReadDataTask finishes before initMap has created aMap; initMap clears it and draws
     * the route.
     */
    private boolean routePending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail);
        mapView.onCreate(savedInstanceState);
        initPermissions();
        pathSmoothTool = new PathSmoothTool();
        Intent intent = getIntent();
        if (intent != null){
            position = intent.getIntExtra("position",0);
            runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();
            // onPostExecute runs on the main thread only after onCreate returns, so distanceScale
            // below is already set when the task's results are shown.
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
        commonTopBar.setTvTitle(getString(R.string.run));
        commonTopBar.setTitleColor(Color.WHITE);
        int color ;
          // Theme types other than 0 and 1 fall to the red colour here, whereas setStatusBarColor
          // leaves the status bar unchanged for them.
          if (AppApplication.getInstance().themeType == 0){
             color =  getResources().getColor(R.color.theme_color);
        }else if (AppApplication.getInstance().themeType == 1){
            color  = getResources().getColor(R.color.theme_color_night);
        }else {
            color = getResources().getColor(R.color.theme_color_red);
        }
        commonTopBar.setBackground(color);
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RunRecordDetailActivity.this, MapScreenShotGaodeActivity2.class);
                // runModel is filled by ReadDataTask, so a tap before the task finishes passes a
                // null extra.
                intent.putExtra("SHARE_MAP",runModel);
                intent.putExtra("TYPE", 0);
                startActivity(intent);
            }
        });
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunRecordDetailActivity.this.finish();
            }
        });
    }
    private void initPermissions() {
        //android 6.0动态获取手机权限调用的方法
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The map is set up only once location is granted; a denial shows a message and closes
            // the screen.
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailActivity.this, getString(R.string.no_turned_on_location_permission));
                    RunRecordDetailActivity.this.finish();
                }

            });

            // On exactly Android 6.0 the map is also set up right away without waiting for the
            // grant; the aMap null check in initMap stops a second call from fetching the map
            // again.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M){
                initMap();
            }

        } else {
            initMap();
        }
    }

    private void initMap() {
        // Fetches the map and its UI settings once; later calls reuse them.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏地图默认的位置按钮
        mUiSettings.setScaleControlsEnabled(true);//显示地图默认的比例尺
        mUiSettings.setZoomControlsEnabled(false);//隐藏地图默认的缩放按钮
        String language = SettingUtils.systemLanguage(getApplicationContext());
        // Map labels are Chinese only when the system language is zh; every other language gets
        // English.
        if ("zh".equals(language)){
            aMap.setMapLanguage("zh_cn");
        }else {
            aMap.setMapLanguage("en");
        }
        // Draws a route that ReadDataTask delivered before the map existed; the flag is cleared
        // first, and with aMap now set onMapLoaded2 does not set it again.
        if (routePending) {
            routePending = false;
            onMapLoaded2();
        }
    }

    /**
     * The MapView needs the activity lifecycle forwarded to manage its rendering; this and the
     * next three overrides each pass one call on.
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

    }

    /**
     * Created during activity construction on the main thread, so it uses the main looper and
     * updates the header views on the UI thread; ReadDataTask sends message 0 once userInfo is
     * loaded.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if (userInfo != null){
                        profile_image_url = userInfo.getImg_url();
                        tv_sport_name.setText(userInfo.getName());
                        if (profile_image_url != null){
                            // When the URL contains .jpg, every .jpg and .png substring is removed
                            // before loading, so a/b.jpg loads as a/b; other URLs load unchanged.
                            // Either way the image is cropped to a circle.
                            if (profile_image_url.contains(".jpg") ) {
                                Glide.with(RunRecordDetailActivity.this).load(profile_image_url.replace(".jpg", "").replace(".png","")).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                            }  else {
                                Glide.with(RunRecordDetailActivity.this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                            }
                        }else {
                            // A user without an image URL gets the default head image.
                            sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                        }
                    }else {
                        // With no stored user the name is blanked and the default head image
                        // shown.
                        tv_sport_name.setText("");
                        sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                    }
                    break;
            }
        }
    };
    /**
     * 对地图进行截屏回调。
     *
     * @param bitmap 截图
     * @param i      截图状态
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // Builds the shareable image with ShareUtils by joining the map screenshot with bitmaps of
        // the record-time label, then the top bar, then the record panel, and opens the share
        // dialog with the result.
        Bitmap drawBitmap = ShareUtils.combineTopBitmap(bitmap, ConvertUtils.view2Bitmap(tv_record_time));
        drawBitmap = ShareUtils.combineBottomeBitmap(ConvertUtils.view2Bitmap(commonTopBar), drawBitmap);
        drawBitmap = ShareUtils.combineBottomeBitmap(drawBitmap, ConvertUtils.view2Bitmap(ll_record));
        ShareUtils.showShareDialog(this,drawBitmap);

    }
    /**
     * Draws the smoothed route, start and end markers, and fits the camera. It is called from
     * onPostExecute, not from the map's load callback, and uses the aMap set by initMap; before
     * that it only marks the route pending, and initMap draws it.
     */
    public void onMapLoaded2() {
        if (aMap == null) {
            routePending = true;
            return;
        }
        // A missing or empty route draws nothing and leaves the camera where it is.
        if (pathLine != null && pathLine.size() != 0){
            // Smoothing replaces pathLine, so the markers and bounds below use the smoothed
            // points.
            pathLine = pathSmoothTool.pathOptimize(pathLine);
            aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.yellow)).width(20).addAll(pathLine));
            // These size checks apply to the smoothed list; the end marker needs at least two
            // points so it does not sit on the start.
            if (pathLine.size() > 0) {
                aMap.addMarker(new MarkerOptions().position(pathLine.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            }
            if (pathLine.size() > 1) {
                aMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            }
            // Fits the route into a box two thirds of the screen size with padding 50; the integer
            // division comes first, so a 1080 px wide screen gives 1080 / 3 * 2 = 720.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
        }
    }
    /**
     * Only called with a non-empty pathLine; the box includes every route point.
     */
    private LatLngBounds getBounds(){
        LatLngBounds.Builder b = LatLngBounds.builder();
        for(int i=0;i<pathLine.size();i++){
            b.include(pathLine.get(i));
        }
        return  b.build();
    }


    /**
     * Loads the user and the selected run on a worker thread, copies the run's values into its own
     * fields, and shows them on the main thread in onPostExecute. With no stored runs the fields
     * keep their zero defaults, so the screen shows zeros and no route.
     */
    private class ReadDataTask extends AsyncTask<Void,Void,Void> {
        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;
        @Override
        protected Void doInBackground(Void... voids) {
            DaoSession daoSession = AppApplication.getInstance().getDaoSession();
            userInfoDao = daoSession.getUserInfoDao();
            // Only the row with id 1 is read, and only when the user table is not empty; otherwise
            // userInfo stays null.
            if (userInfoDao.count() != 0){
                userInfo = userInfoDao.loadByRowId(1);
            }
            runModels = runModelDao.queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();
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
            // Views are left alone if the activity was destroyed while the task ran.
            if (isDestroyed()) {
                return;
            }
            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // The same text goes into tv_record_time, which onMapScreenShot places into the share
            // image.
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // total_time is in seconds: 3725 gives 01:02:05. The fixed US locale keeps digits and
            // the decimal point the same on every device.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d",total_time / 3600, (total_time / 60) % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            if (total_distence != 0){
                // Distance in metres divided by the unit scale: 5000 m shows 5.00 km, or 3.11
                // miles with 1609.
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", (total_distence) / distanceScale));
                // Pace is seconds per unit, total_time * distanceScale / total_distence, split
                // into minutes and seconds: 1800 s over 5000 m gives 360, shown as 6'00''.
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''",
                        (int) (((total_time) * distanceScale / total_distence) / 60),(int) (((total_time) * distanceScale / total_distence) % 60)));
            }else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // The header is filled through mHandler, then the route is drawn now or left pending
            // for initMap.
            mHandler.sendEmptyMessage(0);
            onMapLoaded2();
        }
    }
}
