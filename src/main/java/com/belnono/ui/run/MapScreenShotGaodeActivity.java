/*
 * Shows a finished run, walk or cycling session on an AMap map, with its distance, pace, duration,
 * calories, date and user avatar, and lets the user share a picture of it. onCreate picks the
 * session model from the intent, copies its values into fields, formats them in initView and then
 * asks for location permission; a granted request leads to initMap, which registers this activity
 * as the map-loaded listener. onMapLoaded smooths the path, draws it with start and end markers
 * and fits the camera to it. The share button requests an asynchronous map screenshot, and the
 * callback opens a dialog whose options each composite that screenshot with the card overlays. The
 * MapView's lifecycle is forwarded from the activity's own callbacks.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belnono.util.SettingUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.wxapi.WechatUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapScreenShotGaodeActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {

    /**
     * Only one of these three models is filled, chosen by the TYPE extra in onCreate; the other
     * two stay null.
     */
    private RunModel runModel;
    private WalkModel walkModel;
    private CyclingModel cyclingModel;

    private ImageView iv_back, iv_share, iv_logo;
    private RelativeLayout rl_sport_card, rl_user, rl_data;
    private MapView sport_map;
    private TextView tv_distance, tv_unit_km, tv_speed, tv_time, tv_cal, tv_sport_name, tv_date, tv_title;
    private RoundedImageView sport_rounded_image;

    /**
     * These summary fields keep their defaults of zero and null when the chosen model is missing,
     * so the card then shows zeros and no path is drawn.
     */
    private long recordTime;//运动的时间
    private float total_distence;//运动的距离
    private long total_time;//运动的总时长
    private float cal;//燃烧的总卡路里
    /**
     * Replaced by its smoothed version in onMapLoaded, so the markers and bounds use the smoothed
     * points.
     */
    private List<LatLng> pathLine;

    private UserInfo userInfo;
    private UserInfoDao userInfoDao;
    private String profile_image_url;//头像
    private String name;//名字
    /**
     * Metres per displayed unit: 1000 for kilometres, 1609 for miles. For example, 5000 m shows as
     * 5.00 km, or 3.11 when miles are chosen.
     */
    private float distanceScale = 1000f;//距离转换单位

    private UiSettings mUiSettings;
    private AMap aMap;

    //需要申请的所有权限
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private boolean isMetricSystem;

    private PathSmoothTool pathSmoothTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_screen_shot_gaode);

        EventBus.getDefault().register(this);

        // Only the row with id 1 is loaded, and only when the table has rows; otherwise userInfo
        // stays null and initView shows the default avatar with an empty name.
        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        if (userInfoDao.count() != 0) {
            userInfo = userInfoDao.loadByRowId(1);
        }
        // 0 means run and 1 means walk; any other value, including a missing extra's default of 0
        // being overridden, falls through to cycling. All three cases read the same SHARE_MAP
        // extra.
        int type = getIntent().getIntExtra("TYPE", 0);
        if (type == 0) {//跑步
            runModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataRun();
        } else if (type == 1) {//步行
            walkModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataWalk();
        } else {//骑行
            cyclingModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataCycling();
        }
        // initView must run after the initData call because it formats the fields those methods
        // fill.
        initView();
        initListener();
        //在activity执行onCreate时执行sport_map.onCreate(savedInstanceState)，实现地图生命周期管理
        sport_map.onCreate(savedInstanceState);

        initPermissions();

        pathSmoothTool = new PathSmoothTool();
    }

    @Override
    public void setStatusBarColor() {
        super.setStatusBarColor();
        // A themeType outside 0 to 2 leaves the colour set by the base class.
        if (AppApplication.getInstance().themeType == 0) {//默认主题
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {//夜间模式
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {//RED
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    private void initDataRun() {
        if (runModel != null) {
            recordTime = runModel.getRecordTime();
            total_distence = runModel.getTotal_distence();
            total_time = runModel.getTotal_time();
            cal = runModel.getCal();
            pathLine = runModel.getPathLine();
        }
    }

    private void initDataWalk() {
        if (walkModel != null) {
            recordTime = walkModel.getRecordTime();
            total_distence = walkModel.getTotal_distence();
            total_time = walkModel.getTotal_time();
            cal = walkModel.getCal();
            pathLine = walkModel.getPathLine();
        }
    }

    private void initDataCycling() {
        if (cyclingModel != null) {
            recordTime = cyclingModel.getRecordTime();
            total_distence = cyclingModel.getTotal_distence();
            total_time = cyclingModel.getTotal_time();
            cal = cyclingModel.getCal();
            pathLine = cyclingModel.getPathLine();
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
        sport_map = (MapView) findViewById(R.id.sport_map);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_unit_km = (TextView) findViewById(R.id.tv_unit_km);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cal = (TextView) findViewById(R.id.tv_cal);
        tv_sport_name = (TextView) findViewById(R.id.tv_sport_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        sport_rounded_image = (RoundedImageView) findViewById(R.id.sport_rounded_image);

        // When the preference is missing, the metric system is assumed.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {//公制
            distanceScale = 1000f;
            tv_unit_km.setText(getString(R.string.km));
        } else {//英制
            distanceScale = 1609f;
            tv_unit_km.setText(getString(R.string.miles));
        }

        tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
        // total_time is treated as seconds; for example, 3725 shows as 01:02:05.
        tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600, (total_time / 60) % 60, total_time % 60));
        tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
        // The zero check keeps the pace formula below from dividing by zero.
        if (total_distence != 0) {
            tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", (total_distence / distanceScale)));
            // Pace is seconds per unit, total_time * distanceScale / total_distence, split into
            // minutes and seconds. For example, 1800 s over 5000 m in metric gives 360, shown as
            // 6'00''.
            tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''",
                    (int) ((total_time * distanceScale / total_distence) / 60), (int) ((total_time * distanceScale / total_distence) % 60)));
        } else {
            tv_distance.setText("0.00");
            tv_speed.setText("0'00''");
        }
        if (userInfo != null) {//有用户信息
            profile_image_url = userInfo.getImg_url();
            name = userInfo.getName();
            tv_sport_name.setText(name);//用户名字
            if (profile_image_url != null) {
                // When the URL contains ".jpg", every ".jpg" and then every ".png" is removed
                // before loading. Other URLs are loaded unchanged, and both are cropped to a
                // circle.
                if (profile_image_url.contains(".jpg")) {
                    String s = profile_image_url.replace(".jpg", "");
                    String s1 = s.replace(".png", "");
                    Glide.with(this).load(s1).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(sport_rounded_image);
                } else {
                    Glide.with(this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(sport_rounded_image);
                }
            } else sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
        } else {
            tv_sport_name.setText("");
            sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }
    /**
     * On Android M and later, location permission is requested first; a denial shows a toast and
     * closes the screen, and a grant runs initMap. Older versions run initMap directly.
     */
    private void initPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {

                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(MapScreenShotGaodeActivity.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });
        } else {
            initMap();
        }
    }

    private void initMap() {
        // The map and its UiSettings are fetched once; later calls reuse them and only reapply the
        // listener and settings.
        if (aMap == null) {
            aMap = sport_map.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        }

        aMap.setOnMapLoadedListener(this);//设置地图加载监听
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏位置按钮
        mUiSettings.setScaleControlsEnabled(false);//隐藏比例尺
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮

        String systemLanguage = SettingUtils.systemLanguage(getApplicationContext());
        // Only the "zh" system language gets Chinese map labels; every other language gets
        // English.
        if ("zh".equals(systemLanguage)) {
            aMap.setMapLanguage("zh_cn");//设置地图的语言类型
        } else {
            aMap.setMapLanguage("en");//设置地图的语言类型
        }
    }

    /**
     * view转bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The screenshot arrives asynchronously in onMapScreenShot(Bitmap, int), which
                // opens the share dialog.
                aMap.getMapScreenShot(this);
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
        // AMap's MapView needs these lifecycle calls forwarded from the hosting activity.
        sport_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sport_map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sport_map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sport_map.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionUtils lets it call the listener given in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapLoaded() {
        // A null or empty path draws nothing and leaves the camera where it is.
        if (pathLine != null && pathLine.size() != 0) {
            pathLine = pathSmoothTool.pathOptimize(pathLine);//对点进行平滑处理
            aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.yellow)).width(20.0f).addAll(pathLine));//添加线

            aMap.addMarker(new MarkerOptions().position(pathLine.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            // A one-point path gets only the start marker.
            if (pathLine.size() > 1)
                aMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            // Fits the camera to the bounds of every smoothed point, with 100 pixels of padding.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), 100));
        }
    }

    /**
     * 按照轨迹的所有点计算地图显示范围
     */
    private LatLngBounds getBounds() {
        // Needs a non-empty pathLine; it is only called from inside the guard in onMapLoaded.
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
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // This two-argument callback is the one that starts sharing; the one-argument variant
        // above does nothing.
        showShare(bitmap);
    }

    /**
     * 使用Bitmap加Canvas的方法截图
     */
    public static Bitmap getMapAndViewScreenShot(Bitmap bmpMap, ViewGroup viewGroup, MapView mapView, View... views) {
        // The result has the container's size. The map screenshot is drawn first at the MapView's
        // left and top, then each overlay is drawn on top in argument order. Left and top are
        // relative to each view's parent, so the layout lines up only when these views are direct
        // children of viewGroup.
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(bmpMap, mapView.getLeft(), mapView.getTop(), null);//小部分截屏

        //若有view層覆蓋在mapview 上，如ImageView等
        for (View view1 : views) {
            // Turning on the drawing cache lets getDrawingCache return a bitmap of the view as
            // last drawn.
            view1.setDrawingCacheEnabled(true);
            Bitmap bmpView = view1.getDrawingCache();
            canvas.drawBitmap(bmpView, view1.getLeft(), view1.getTop(), null);
        }
        return bitmap;
    }

    private void showShare(Bitmap bitmap) {
        // Each option builds its own composite at the moment it is clicked, all from the same map
        // screenshot. The two WeChat options differ only in the 0 or 1 passed to
        // sendImageToWeiXin.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_share);
        LinearLayout ll_wechat = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_friends = (LinearLayout) dialog.findViewById(R.id.ll_wechat_friends);
        LinearLayout ll_more = (LinearLayout) dialog.findViewById(R.id.ll_more);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WechatUtils.getInstance(MapScreenShotGaodeActivity.this).sendImageToWeiXin(
                        getMapAndViewScreenShot(bitmap, rl_sport_card, sport_map, rl_data, iv_logo, rl_user), 0);
            }
        });
        ll_wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatUtils.getInstance(MapScreenShotGaodeActivity.this).sendImageToWeiXin(
                        getMapAndViewScreenShot(bitmap, rl_sport_card, sport_map, rl_data, iv_logo, rl_user), 1);
                dialog.dismiss();
            }
        });

        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "More" hands the composite to the general share dialog from ShareUtils instead
                // of WeChat.
                ShareUtils.showShareDialog(MapScreenShotGaodeActivity.this, getMapAndViewScreenShot(bitmap, rl_sport_card, sport_map, rl_data, iv_logo, rl_user));
                dialog.dismiss();
            }
        });
        // The dialog sits at the bottom of the screen on a transparent background, so only its
        // layout is visible.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wlp);
        //设置窗口宽度为充满全屏
        Display d = getWindowManager().getDefaultDisplay();
        //获取屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dialog to the full width of the screen.
        lp.width = (int) (d.getWidth() * 1.0); //宽度为屏幕宽度一倍
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
