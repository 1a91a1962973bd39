/*
 * Shows a finished run, walk or ride as a track on a Google map beside a stats card, then builds a
 * shareable image of the two. onCreate reads the intent's TYPE (0 run, 1 walk, anything else
 * cycling) and its parcelable. It copies the stats, turns the path into Google LatLng points and
 * fills the card views. It then asks for location permission, and a grant creates the map fragment
 * and a GoogleApiClient. The track is drawn by polyLine once both onMapReady and onConnected have
 * fired, in either order. A share tap asks for a map snapshot, and onSnapshotReady paints it and
 * the overlay views onto one bitmap for the share dialog.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * google地图
 */

public class MapScreenShotGoogleActivity extends BaseActivity implements View.OnClickListener,
        OnMapReadyCallback, GoogleMap.SnapshotReadyCallback,
        GoogleApiClient.ConnectionCallbacks {

    private ImageView iv_back, iv_share, iv_logo;

    private TextView tv_title;

    private RelativeLayout rl_sport_card, rl_user, rl_data;

    private TextView tv_distance, tv_unit_km, tv_speed, tv_time, tv_cal, tv_sport_name, tv_date;

    private RoundedImageView sport_rounded_image;

    private View mapView_view;

    private UserInfoDao userInfoDao;

    private UserInfo userInfo;

    private long recordTime;//记录时间

    private long total_time;// 运动的时长秒单位（s）

    private float total_distence;//总距离 米（M）

    private float cal;//千卡

    private boolean isMetricSystem;

    /**
     * Metres per displayed distance unit, set in initView from the saved unit preference: 1000 for
     * kilometres, 1609 for miles. Both the distance and the pace divide by it.
     */
    private float distanceScale = 1000.0F;

    private String profile_image_url, name;

    private CyclingModel cyclingModel;//骑行数据

    private WalkModel walkModel;//步行数据

    private RunModel runModel;

    /**
     * Track points from the sport model, in the AMap LatLng type. They are copied one by one into
     * pathLineGoogle, which is what the map code reads.
     */
    private List<LatLng> pathLine;//路线点集合

    /**
     * Requested together by initPermissions. The map is only set up from that request's granted
     * branch, or directly below Android 6.0.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    //goole地图
    private SupportMapFragment mapFragment;

    /**
     * Created empty by whichever initData method runs. It stays empty when the parcelable is null,
     * and polyLine then returns without drawing anything.
     */
    private List<com.google.android.gms.maps.model.LatLng> pathLineGoogle;//路线点集合（Google坐标）

    private UiSettings mUiSettings;

    protected GoogleApiClient mGoogleApiClient;

    /**
     * Null until onMapReady. The share tap and onConnected both check it before touching the map.
     */
    private GoogleMap mMap;

    private PathSmoothTool pathSmoothTool;//优化类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_screen_shot_google);
        //注册事件
        EventBus.getDefault().register(this);

        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        // Loads row id 1 only when the table has rows. Otherwise userInfo stays null, and initView
        // shows an empty name and the default avatar.
        if (userInfoDao.count() != 0) {
            userInfo = userInfoDao.loadByRowId(1);
        }
        // A missing TYPE extra defaults to 0, so the screen treats it as a run.
        int type = getIntent().getIntExtra("TYPE", 0);
        if (type == 0) {
            runModel = getIntent().getParcelableExtra("SHARE_MAP");
            // The data must be copied before initView, because initView formats recordTime,
            // total_time, total_distence and cal straight from these fields.
            initDataRun();
        } else if (type == 1) {
            walkModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataWalk();
        } else {

            cyclingModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataCycling();

        }

        initView();

        initListener();

        // The map fragment and API client are only created through this call. If permission is
        // denied, the activity finishes without ever building a map.
        initPermissions();

        pathSmoothTool = new PathSmoothTool();

    }

    /**
     * 系统状态栏背景色
     */
    @Override
    public void setStatusBarColor() {
        super.setStatusBarColor();
        // themeType values 0, 1 and 2 pick the day, night and red theme colours. Any other value
        // leaves whatever colour super set.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    /**
     * Copies the run stats and path into the shared fields. If runModel is null, every stat keeps
     * its default of zero.
     */
    private void initDataRun() {

        pathLineGoogle = new ArrayList<>();
        if (runModel != null) {
            recordTime = runModel.getRecordTime();
            total_distence = runModel.getTotal_distence();
            total_time = runModel.getTotal_time();
            cal = runModel.getCal();
            pathLine = runModel.getPathLine();
            if (pathLine.size() > 0) {
                for (int i = 0; i < pathLine.size(); i++) {
                    // Only the latitude and longitude numbers are copied into the Google LatLng
                    // type; no coordinate conversion is applied.
                    com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(pathLine.get(i).latitude, pathLine.get(i).longitude);
                    pathLineGoogle.add(latLng);
                }

            }
        }

    }

    /**
     * Same copying as initDataRun, but from the walk model.
     */
    private void initDataWalk() {

        pathLineGoogle = new ArrayList<>();
        if (walkModel != null) {
            recordTime = walkModel.getRecordTime();
            total_distence = walkModel.getTotal_distence();
            total_time = walkModel.getTotal_time();
            cal = walkModel.getCal();
            pathLine = walkModel.getPathLine();
            if (pathLine.size() > 0) {
                for (int i = 0; i < pathLine.size(); i++) {
                    com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(pathLine.get(i).latitude, pathLine.get(i).longitude);
                    pathLineGoogle.add(latLng);
                }

            }
        }

    }

    /**
     * Same copying as initDataRun, but from the cycling model.
     */
    private void initDataCycling() {

        pathLineGoogle = new ArrayList<>();
        if (cyclingModel != null) {
            recordTime = cyclingModel.getRecordTime();
            total_distence = cyclingModel.getTotal_distence();
            total_time = cyclingModel.getTotal_time();
            cal = cyclingModel.getCal();
            pathLine = cyclingModel.getPathLine();
            if (pathLine.size() > 0) {
                for (int i = 0; i < pathLine.size(); i++) {
                    com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(pathLine.get(i).latitude, pathLine.get(i).longitude);
                    pathLineGoogle.add(latLng);
                }

            }
        }
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_sport_card = (RelativeLayout) findViewById(R.id.rl_sport_card);
        rl_user = (RelativeLayout) findViewById(R.id.rl_user);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_unit_km = (TextView) findViewById(R.id.tv_unit_km);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cal = (TextView) findViewById(R.id.tv_cal);
        tv_sport_name = (TextView) findViewById(R.id.tv_sport_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        sport_rounded_image = (RoundedImageView) findViewById(R.id.sport_rounded_image);
        mapView_view = (View) findViewById(R.id.mapView_view);
        //设置公制 英制
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000f;
            tv_unit_km.setText(getString(R.string.km));
        } else {
            distanceScale = 1609f;
            tv_unit_km.setText(getString(R.string.miles));
        }


        // Fixing the Locale to en-US keeps the ASCII digits and the '.' decimal point whatever the
        // device language.
        tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
        // Seconds split into hours, minutes and seconds, e.g. 3725 s gives 3725/3600=1,
        // (3725/60)%60=2 and 3725%60=5, shown as "01:02:05".
        tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600, (total_time / 60) % 60, total_time % 60));
        tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
        // A zero distance would divide by zero in the pace formula, so fixed zero strings are
        // shown instead.
        if (total_distence != 0) {

            tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
            // Pace is seconds per display unit: total_time*distanceScale/total_distence. For
            // example, 1800 s over 5000 m in metric gives 360 s, which shows as 6'00''.
            tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''", (int) ((total_time * distanceScale) / total_distence / 60), (int) ((total_time * distanceScale) / total_distence % 60)));
        } else {
            tv_distance.setText("0.00");
            tv_speed.setText("0'00''");
        }
        if (userInfo != null) {
            profile_image_url = userInfo.getImg_url();
            name = userInfo.getName();
            tv_sport_name.setText(name);
            if (profile_image_url != null) {
                // When the URL contains ".jpg", both ".jpg" and ".png" substrings are removed
                // before loading. Any other URL is loaded unchanged.
                if (profile_image_url.contains(".jpg")) {

                    Glide.with(this)
                            .load(profile_image_url.replace(".jpg", "").replace(".png", ""))
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(sport_rounded_image);
                } else {
                    Glide.with(this)
                            .load(profile_image_url)
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(sport_rounded_image);
                }

            } else {
                sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
            }


        } else {
            tv_sport_name.setText("");
            sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
        }

    }

    /**
     * Called only after location permission is granted, or directly on Android versions below 6.0.
     */
    private void initGoogleMap() {
        // The fragment is declared in the layout set in onCreate. getMapAsync later calls back
        // into onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        //调用 mapFragment.getMapAsync 保证返回的是 onMapReady 回调方法
        mapFragment.getMapAsync(this);
        // polyLine draws through mMap, so it runs from whichever of onMapReady and onConnected
        // comes second.
        buildGoogleApiClient();

    }

    /**
     * The client only registers connection callbacks and the location API. connect() returns at
     * once, and onConnected fires later.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);

    }

    /**
     * Android6.0之后需要动态申请权限
     */
    private void initPermissions() {
        // Below Android 6.0, permissions are granted at install time, so the map is set up without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initGoogleMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    // Without location permission the screen shows a toast and closes, instead of
                    // showing an empty map.
                    ToastUtils.showSingleToast(MapScreenShotGoogleActivity.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });
        } else {
            initGoogleMap();
        }

    }

    /**
     * Draws the view at its current laid-out size. A view that has not been measured has zero
     * width or height, and Bitmap.createBitmap rejects that.
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);//将view中的内容全部绘制到canvas上面
        return bitmap;
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, and share starts the asynchronous snapshot.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                // The bitmap comes back later in onSnapshotReady. Before onMapReady there is no
                // map to take, so a tap then does nothing.
                if (mMap != null) {
                    mMap.snapshot(this);
                }

                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case SHARE_MAP:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The client is disconnected before super.onDestroy, and the EventBus registration from
        // onCreate is released after it.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so PermissionUtils can call the listener given in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mUiSettings = mMap.getUiSettings();
        // With every gesture off, the user cannot pan or zoom away from the camera framing set by
        // polyLine before taking the snapshot.
        mUiSettings.setAllGesturesEnabled(false);//禁用地图的所有手势
        // If the client connected first, the track is drawn here. Otherwise onConnected draws it
        // once the connection arrives.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            polyLine();
        }
    }

    /**
     * 根据轨迹点计算地图边界（LatLngBounds）。
     */
    private LatLngBounds getBounds() {
        // Grows a box around every track point. LatLngBounds.Builder.build throws
        // IllegalStateException when no point was included, and polyLine only calls this after its
        // empty check.
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (com.google.android.gms.maps.model.LatLng point : pathLineGoogle) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * GoogleApiClient 连接成功回调
     */
    @Override
    public void onConnected(Bundle bundle) {

        // Draws only when the map is already ready. If it is not, onMapReady draws once it
        // arrives.
        if (mMap != null) {
            polyLine();
        }


    }

    /**
     * 绘制轨迹多段线及起点、终点
     */
    private void polyLine() {
        // With no points there is nothing to draw, and getBounds could not build a box.
        if (pathLineGoogle == null || pathLineGoogle.size() == 0) {
            return;
        }

        // 绘制轨迹
        mMap.addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.green))
                .addAll(pathLineGoogle));
        //设置起始点
        mMap.addMarker(new MarkerOptions().position(pathLineGoogle.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        //设置的终点
        if (pathLineGoogle.size() > 1) {
            mMap.addMarker(new MarkerOptions().position(pathLineGoogle.get(pathLineGoogle.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }

        //移动相机以显示整条轨迹
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3, ScreenUtils.getScreenHeight(this) / 3, 50));

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * 截屏回调
     */
    @Override
    public void onSnapshotReady(Bitmap bitmap) {

        // The views are drawn in the order given, so rl_user ends up on top of iv_logo and rl_data
        // wherever they overlap.
        Bitmap mapScreen = getMapAndViewScreenShot(bitmap, rl_sport_card, mapView_view, rl_data, iv_logo, rl_user);
        ShareUtils.showShareDialog(this, mapScreen);
    }


    /**
     * Google地图的Snapshot只能截取地图本身，不包含其他View，
     * 所以先取得地图Bitmap，再将其他View的绘制缓存按各自位置合成到同一张图上。
     */
    public static Bitmap getMapAndViewScreenShot(Bitmap bitmap, ViewGroup mapContent, View mapView, View... views) {
        // The result has the card's size. getLeft and getTop are relative to each view's own
        // parent, so the layers only line up when those views sit directly inside mapContent.
        Bitmap target = Bitmap.createBitmap(mapContent.getWidth(), mapContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(bitmap, mapView.getLeft(), mapView.getTop(), null);
        for (View view : views) {
            // Turning on the drawing cache lets getDrawingCache render the view's current contents
            // into a bitmap that can be painted onto the canvas.
            view.setDrawingCacheEnabled(true);
            canvas.drawBitmap(view.getDrawingCache(), view.getLeft(), view.getTop(), null);
        }
        return target;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
