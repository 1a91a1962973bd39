/*
 * Shows one stored cycling record: its date, duration, distance, pace and calories, the user's
 * name and avatar, and its route drawn on an AMap map. onCreate forwards the map lifecycle and
 * asks for location permission, which leads to initMap. It also starts ReadDataTask, which re-runs
 * the history query and picks the record at the intent's position. The map and the data can arrive
 * in either order, so the dataLoaded flag and the null check on aMap make whichever finishes
 * second call onMapLoaded2 to draw the route. User details reach the views through mHandler
 * message 0, sent after the data is read.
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
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.UserInfoDao;
import com.belnono.model.CyclingModel;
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

public class CyclingRecordDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ll_record)
    RelativeLayout ll_record;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_distance)
    TextViewFont tv_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;

    private UiSettings mUiSettings;
    private AMap aMap;

    /**
     * Route points of the record; onMapLoaded2 replaces this with the smoothed path before
     * drawing.
     */
    private List<LatLng> pathLine;

    private PathSmoothTool pathSmoothTool;
    private CyclingModelDao cyclingModelDao;
    /**
     * Index into the RecordTime-descending record list as passed by the history screen; 0 when the
     * extra is missing, which selects the newest record.
     */
    private int position = 0;

    private boolean isMetricSystem;
    /**
     * Metres per displayed distance unit: 1000 for kilometres, 1609 for miles.
     */
    private float distanceScale = 1000f;

    private String profile_image_url;
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private CyclingModel cyclingModel;
    /**
     * Set on the main thread once ReadDataTask has shown the record; initMap checks it to draw a
     * route that was read before the map existed.
     */
    private boolean dataLoaded;

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Runs on the main thread; message 0 fills in the user's name and avatar from the userInfo
     * that ReadDataTask loaded.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if (userInfo != null) {
                        profile_image_url = userInfo.getImg_url();
                        tv_sport_name.setText(userInfo.getName());
                        if (profile_image_url != null) {
                            // For an address containing .jpg, every .jpg and .png substring is
                            // removed before loading; other addresses load unchanged. Both paths
                            // crop the image to a circle.
                            if(profile_image_url.contains(".jpg")) {
                                Glide.with(CyclingRecordDetailActivity.this)
                                        .load(profile_image_url.replace(".jpg", "").replace(".png", ""))
                                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                        .into(sport_rounded_image);
                            }else{
                                Glide.with(CyclingRecordDetailActivity.this)
                                        .load(profile_image_url)
                                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                        .into(sport_rounded_image);
                            }
                        } else {
                            sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                        }
                    } else {
                        // No stored user: blank name and the default avatar.
                        tv_sport_name.setText("");
                        sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                    }
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initPermissions();

        pathSmoothTool = new PathSmoothTool();

        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            cyclingModelDao = AppApplication.getInstance().getDaoSession().getCyclingModelDao();
            new ReadDataTask().execute();
        }

        // Read after the task starts, but onPostExecute runs later on the main thread, so
        // distanceScale is already set when the values are formatted.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if(isMetricSystem) {
            distanceScale = 1000f;
            tv_distance_unit.setText(getString(R.string.km));
        }else {
            distanceScale = 1609f;
            tv_distance_unit.setText(getString(R.string.miles));
        }
    }

    @Override
    public void setStatusBarColor() {
        if(AppApplication.getInstance().themeType==0)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        else if(AppApplication.getInstance().themeType==1)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        else if(AppApplication.getInstance().themeType==2)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.in_door_cycling));
        commonTopBar.setTitleColor(Color.WHITE);
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType==0?R.color.theme_color:AppApplication.getInstance().themeType==1?R.color.theme_color_night:R.color.theme_color_red));
        // Shares the loaded record with TYPE 2; cyclingModel is only set in ReadDataTask's
        // background step, so a tap before that sends null.
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CyclingRecordDetailActivity.this, MapScreenShotGaodeActivity2.class);
                intent.putExtra("SHARE_MAP", cyclingModel);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
            }
        });
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white,  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initPermissions() {
        // From Android 6.0 on, the permission result triggers initMap or, if denied, closes the
        // screen with a toast. On exactly API 23 initMap is also called straight away, and its
        // aMap null check keeps the map from being fetched twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(CyclingRecordDetailActivity.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                initMap();
            }
        }
        else {
            initMap();
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes repeated calls reuse the same map, and only the first call may draw
        // the route.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            // The record may have been read before the map existed; draw its route now.
            if (dataLoaded) {
                onMapLoaded2();
            }
        }

        aMap.setOnMapLoadedListener(this);

        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);

        // Map labels are Chinese when the system language is zh and English for anything else.
        String systemLanguage = SettingUtils.systemLanguage(getApplicationContext());
        if("zh".equals(systemLanguage)) {
            aMap.setMapLanguage(AMap.CHINESE);
        } else {
            aMap.setMapLanguage(AMap.ENGLISH);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class tears the activity down.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 申请用户权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtils, which calls the listener registered in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

        // Joins the map screenshot with snapshots of tv_record_time, the top bar and ll_record, in
        // that order, and offers the combined bitmap in the share dialog.
        Bitmap bmp = ShareUtils.combineTopBitmap(bitmap, ConvertUtils.view2Bitmap(tv_record_time));
        Bitmap bitmap2 = ShareUtils.combineBottomeBitmap(ConvertUtils.view2Bitmap(commonTopBar), bmp);
        Bitmap bitmap3 = ShareUtils.combineBottomeBitmap(bitmap2, ConvertUtils.view2Bitmap(ll_record));
        ShareUtils.showShareDialog(this, bitmap3);
    }

    /**
     * 对地图添加一个polyline
     */
    public void onMapLoaded2() {
        // Returns without drawing until both the map and a non-empty route exist; this lets
        // initMap and onPostExecute both call it without knowing which ran first.
        if (aMap == null || pathLine == null || pathLine.size() == 0) {
            return;
        }

        pathLine = pathSmoothTool.pathOptimize(pathLine);
        aMap.addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.yellow))
                .width(20f)
                .addAll(pathLine));
        // Sizes are checked again on the smoothed list. A route with one point gets only a start
        // marker, because the end marker needs at least two points.
        if (pathLine.size() > 0) {
            aMap.addMarker(new MarkerOptions()
                    .position(pathLine.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        }
        if (pathLine.size() > 1) {
            aMap.addMarker(new MarkerOptions()
                    .position(pathLine.get(pathLine.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }
        // The camera fits all route points in a box two thirds of the screen in each direction,
        // with 50 px padding. Integer division comes first, so a 1080 px width gives 1080 / 3 * 2
        // = 720.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(),
                ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
    }

    /**
     * Includes each point of pathLine; callers must make sure the list is non-empty, as
     * onMapLoaded2 does.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            LatLng p = pathLine.get(i);
            b.include(p);
        }
        return b.build();
    }


    /**
     * Reads the user and the selected record off the main thread into the fields below and the
     * activity's fields, then formats them on the main thread.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;

        @Override
        protected Void doInBackground(Void... voids) {
            DaoSession daoSession = AppApplication.getInstance().getDaoSession();
            userInfoDao = daoSession.getUserInfoDao();
            // Only the row with id 1 is read, and only when the user table has rows; otherwise
            // userInfo stays null and the handler shows defaults.
            if (userInfoDao.count() != 0) {
                userInfo = userInfoDao.loadByRowId(1);
            }

            // Same query and order as the history list, so position selects the row the user
            // tapped. With no records the fields keep their zero defaults, and cyclingModel and
            // pathLine stay null.
            List<CyclingModel> list = cyclingModelDao.queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime).list();
            if (list != null && list.size() > 0) {
                cyclingModel = list.get(position);
                recordTime = cyclingModel.getRecordTime();
                total_distence = cyclingModel.getTotal_distence();
                total_time = cyclingModel.getTotal_time();
                cal = cyclingModel.getCal();

                pathLine = cyclingModel.getPathLine();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The activity may have closed while the query ran, and its views must not be touched
            // then.
            if (isDestroyed()) {
                return;
            }
            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // total_time is in seconds: 3725 gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 %
            // 60 = 5, shown as 01:02:05.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600, total_time / 60 %60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            // Zero distance skips the pace division and shows fixed zero text instead.
            if (total_distence != 0) {
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
                // Pace is seconds per unit, total_time * distanceScale / total_distence, split
                // into minutes and seconds. For example, 1800 s over 6000 m in kilometres gives
                // 300 s, shown as 5'00''.
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''", (int) (total_time * distanceScale / total_distence / 60), (int) (total_time * distanceScale / total_distence % 60)));
            }
            else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // The handler message is queued, so the name and avatar appear after this method
            // returns.
            mHandler.sendEmptyMessage(0);
            // Set before drawing so that a later initMap knows the route is ready; if the map
            // already exists, the call below draws the route now.
            dataLoaded = true;
            //绘制轨迹
            onMapLoaded2();
        }
    }
}
