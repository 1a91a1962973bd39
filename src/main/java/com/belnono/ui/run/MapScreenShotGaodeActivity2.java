/*
 * Shows a finished run, walk or ride as a shareable card: the route on an AMap view, summary
 * figures, the user's name and avatar, and a heart-rate line chart. The summary comes from a
 * parcelable model in the launching intent, chosen by the TYPE extra. Its recordTime is then used
 * as the key to load stored heart-rate samples on a background task. The map is set up only after
 * location permission is granted; once it loads, the smoothed route and its start and end markers
 * are drawn and the camera is fitted to them. Tapping share requests a map screenshot, and the
 * callback opens a bottom dialog that merges the screenshot with the card's panels into one bitmap
 * for WeChat or a share sheet, or opens the record detail screen.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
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
import com.belnono.db.DaoSession;
import com.belnono.db.SportRunTimeModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.SportRunTimeData;
import com.belnono.model.SportRunTimeModel;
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
import com.belnono.widget.view.BpLineChartView;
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
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, map-screenshot listener and map-loaded listener; these callbacks
 * drive the share flow and the drawing of the route.
 */
public class MapScreenShotGaodeActivity2 extends BaseActivity implements View.OnClickListener, AMap.OnMapScreenShotListener, AMap.OnMapLoadedListener {

    private ImageView iv_back;
    private ImageView iv_share;
    private MapView sport_map;
    private TextView tv_distance;
    private TextView tv_unit_km;
    private TextView tv_speed;
    private TextView tv_time;
    private TextView tv_cal;
    private TextView tv_sport_name;
    private RoundedImageView sport_rounded_image;
    private PathSmoothTool pathSmoothTool;
    /**
     * Start time of the record. It is shown as the card's date and matched against Sport_time to
     * find the heart-rate samples.
     */
    private long recordTime;
    /**
     * Distance in metres, divided by distanceScale for display; zero switches the distance and
     * pace fields to placeholder text.
     */
    private float total_distence;
    /**
     * Duration in seconds, as the hours/minutes/seconds split in initView assumes.
     */
    private long total_time;
    private float cal;
    private RunModel runModel;
    private WalkModel walkModel;
    private UserInfo userInfo;
    private UserInfoDao userInfoDao;
    /**
     * Route points taken from the model; onMapLoaded replaces this list with its smoothed version
     * before drawing.
     */
    private List<LatLng> pathLine;
    /**
     * A value of 0 selects the run model and 1 the walk model; any other value selects the cycling
     * model. The same value is forwarded to the detail screen.
     */
    private int type;
    private ImageView iv_logo;
    private TextView tv_date;
    private TextView tv_title;
    private CyclingModel cyclingModel;
    private RelativeLayout rl_sport_card;
    private LinearLayout ll_sport_card;
    private RelativeLayout rl_user;
    private RelativeLayout rl_data;
    private RelativeLayout rl_hr;
    private String name;
    private boolean isMetricSystem;
    /**
     * Metres per displayed unit: 1000 for kilometres or 1609 for miles, chosen in initView from
     * the saved unit preference.
     */
    private float distanceScale = 1000;
    private String profile_image_url;
    private UiSettings mUiSettings;
    private AMap aMap;
    private BpLineChartView lineChartView;
    private SportRunTimeModelDao sportRunTimeModelDao;
    private SportRunTimeModel sportRunTimeModel;
    private static final Random RANDOM = new Random();
    /**
     * Keyed by sample index. It is filled on the background thread and handed to the chart in
     * onPostExecute on the main thread.
     */
    Map<Integer, BarChartEntry> values = null;//折线图形数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_screen_shot_gaode2);
        EventBus.getDefault().register(this);
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        userInfoDao = daoSession.getUserInfoDao();
        sportRunTimeModelDao = daoSession.getSportRunTimeModelDao();
        // Only the row with id 1 is read as the current user; an empty table leaves userInfo null,
        // so the card shows a blank name and the default avatar.
        if (userInfoDao.count() != 0) {
            userInfo = userInfoDao.loadByRowId(1);
        }
        // A missing TYPE extra defaults to 0, the run branch.
        type = getIntent().getIntExtra("TYPE", 0);
        if (type == 0) {
            runModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataRun();
        } else if (type == 1) {
            walkModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataWalk();
        } else {
            cyclingModel = getIntent().getParcelableExtra("SHARE_MAP");
            initDataCycling();
        }
        // The model fields must be filled before initView, because initView formats recordTime,
        // total_time, cal and total_distence straight into the text views.
        initView();
        initListener();
        // MapView needs the activity lifecycle forwarded to it, starting here, and sport_map is
        // only assigned inside initView.
        sport_map.onCreate(savedInstanceState);
        // initMap runs only on the grant path, so aMap stays null until location permission is
        // granted.
        initPermissions();
        pathSmoothTool = new PathSmoothTool();
        // Started after initView, because onPostExecute touches rl_hr and lineChartView.
        new ReadDataTask().execute();
    }

    @Override
    public void setStatusBarColor() {
        super.setStatusBarColor();
        // Theme types 0, 1 and 2 each pick a status bar colour; any other value keeps whatever the
        // base class set.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    /**
     * Copies the summary out of the run model. A null extra leaves every field at its default, so
     * the card shows zeros and onMapLoaded draws no route.
     */
    private void initDataRun() {
        if (runModel != null) {
            recordTime = runModel.getRecordTime();
            total_distence = runModel.getTotal_distence();
            total_time = runModel.getTotal_time();
            cal = runModel.getCal();
            pathLine = runModel.getPathLine();
        }
    }

    /**
     * Same copy as initDataRun, taken from the walk model.
     */
    private void initDataWalk() {
        if (walkModel != null) {
            recordTime = walkModel.getRecordTime();
            total_distence = walkModel.getTotal_distence();
            total_time = walkModel.getTotal_time();
            cal = walkModel.getCal();
            pathLine = walkModel.getPathLine();
        }
    }

    /**
     * Same copy as initDataRun, taken from the cycling model.
     */
    private void initDataCycling() {
        if (cyclingModel != null) {
            recordTime = cyclingModel.getRecordTime();
            total_distence = cyclingModel.getTotal_distence();
            total_time = cyclingModel.getTotal_time();
            cal = cyclingModel.getCal();
            pathLine = cyclingModel.getPathLine();
        }
    }

    /**
     * Loads the heart-rate samples off the main thread and then either feeds the chart or hides
     * the heart-rate panel.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        List<SportRunTimeData> sportRunTimeDataList = null;

        @Override
        protected Void doInBackground(Void... params) {
            values = new ArrayMap<>();
            // Finds the stored session whose Sport_time equals this record's start time; unique()
            // expects at most one match and returns null when none exists.
            sportRunTimeModel = sportRunTimeModelDao.queryBuilder()
                    .where(SportRunTimeModelDao.Properties.Sport_time.eq(recordTime))
                    .unique();
            if (sportRunTimeModel != null) {
                sportRunTimeDataList = sportRunTimeModel.getSportRunTimeDataList();
                if (sportRunTimeDataList != null && sportRunTimeDataList.size() > 0) {
                    for (int i = 0; i < sportRunTimeDataList.size(); i++) {
                        // Only the first 91 samples (indices 0 to 90) reach the chart; later
                        // samples are skipped.
                        if (i <= 90) {
                            int num = sportRunTimeDataList.get(i).getHr_value();
                            BarChartEntry entry = new BarChartEntry();
                            entry.setValue1(num);
                            values.put(i, entry);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The panel is hidden when there is no session or no samples. It is also hidden when
            // the stored MAC address is longer than 8 characters and its first 8 characters match
            // one of the two listed prefixes. Since && binds tighter than ||, the MAC test is a
            // single alternative.
            if (sportRunTimeModel == null || values.size() == 0 ||
                    AppApplication.getInstance().macAddress.length() > 8 && (AppApplication.getInstance().macAddress.substring(0, 8)
                            .equals("13:3C:C9") || AppApplication.getInstance().macAddress.substring(0, 8)
                            .equals("04:8A:41"))) {
                rl_hr.setVisibility(View.GONE);
            }
            // The chart is given the map even when the panel is hidden, including an empty map.
            lineChartView.setDatas(values);
        }
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_sport_card = (RelativeLayout) findViewById(R.id.rl_sport_card);
        ll_sport_card = (LinearLayout) findViewById(R.id.ll_sport_card);
        rl_user = (RelativeLayout) findViewById(R.id.rl_user);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        rl_hr = (RelativeLayout) findViewById(R.id.rl_hr);
        sport_map = (MapView) findViewById(R.id.sport_map);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_unit_km = (TextView) findViewById(R.id.tv_unit_km);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cal = (TextView) findViewById(R.id.tv_cal);
        tv_sport_name = (TextView) findViewById(R.id.tv_sport_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        sport_rounded_image = (RoundedImageView) findViewById(R.id.sport_rounded_image);
        lineChartView = (BpLineChartView) findViewById(R.id.lineChartView);
        lineChartView.setSport(true);
        // Defaults to metric when the preference has never been saved.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000;
            tv_unit_km.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_unit_km.setText(getString(R.string.miles));
        }
        tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
        // Splits seconds into hours, minutes and seconds; for example 3725 s gives 3725/3600=1,
        // (3725/60)%60=2 and 3725%60=5, shown as "01:02:05".
        tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600, (total_time / 60) % 60, total_time % 60));
        tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
        if (total_distence != 0) {
            // For example 5000 m with the mile scale gives 5000/1609 ≈ 3.107, shown as "3.11".
            tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
            // Pace is seconds per display unit, split into minutes and seconds. For example 1800 s
            // over 5000 m with scale 1000 gives 1800*1000/5000 = 360 s, shown as 6'00''. The float
            // arithmetic is truncated by the int casts.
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
                // When the URL contains ".jpg", every ".jpg" and ".png" substring is removed
                // before loading; other URLs are loaded unchanged. Both paths crop the image to a
                // circle.
                if (profile_image_url.contains(".jpg")) {
                    Glide.with(MapScreenShotGaodeActivity2.this).load(profile_image_url.replace(".jpg", "").replace(".png", ""))
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(sport_rounded_image);
                } else {
                    Glide.with(MapScreenShotGaodeActivity2.this).load(profile_image_url)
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

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    /**
     * Location permissions requested before the map is set up.
     */
    private String[] permissions = new String[]{//检测权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private void initPermissions() {
        // Runtime permission requests apply only on Android 6.0 and above; older versions set up
        // the map directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {//权限成功,继续自己的逻辑
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {//权限失败,提示
                    // Denying permission closes the screen after a toast, so the map is never set
                    // up.
                    ToastUtils.showSingleToast(MapScreenShotGaodeActivity2.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });
        } else {
            initMap();
        }
    }

    private void initMap() {
        // The map and its UI settings are fetched only once, even if initMap is called again.
        if (aMap == null) {
            aMap = sport_map.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Route drawing waits for onMapLoaded, so markers and camera bounds are applied to a map
        // that has finished loading.
        aMap.setOnMapLoadedListener(this);//设置所有maker显示在View中
        mUiSettings.setMyLocationButtonEnabled(false);// 隐藏定位按钮
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        // Uses Chinese map labels when the system language is "zh", and English otherwise.
        if ("zh".equals(SettingUtils.systemLanguage(getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    /**
     * Draws a laid-out view onto a new ARGB_8888 bitmap of its current size; a view with zero
     * width or height makes createBitmap throw.
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The screenshot arrives asynchronously in onMapScreenShot(Bitmap, int), which
                // opens the share dialog.
                aMap.getMapScreenShot(this);
                break;
            default:
                break;
        }
    }

    /**
     * 使用EventBus接收事件要写这个方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // The switch has no cases, so every received event is ignored.
        switch (event.getEventType()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's resume and pause to start and stop rendering.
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
        // Pairs with the register call in onCreate, so the destroyed activity is no longer held by
        // EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionUtils call the listener passed in initPermissions,
        // which then sets up the map or finishes.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapLoaded() {
        // With no route there is nothing to draw, and getBounds could not build bounds from zero
        // points.
        if (pathLine == null || pathLine.size() == 0) return;
        // The smoothed points replace the originals, so the markers and camera bounds below use
        // the smoothed route.
        pathLine = pathSmoothTool.pathOptimize(pathLine);
        //添加轨迹
        aMap.addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.yellow)).width(20)
                .addAll(pathLine));
        //起点
        aMap.addMarker(new MarkerOptions().position(pathLine.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        //终点
        if (pathLine.size() > 1)
            aMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        // Fits every route point in view with 100 px of padding on each side.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), 100));
    }

    /**
     * 根据坐标点获取LatLngBounds
     */
    private LatLngBounds getBounds() {
        // Builds the smallest box containing every point of pathLine; callers must ensure the list
        // is non-empty.
        LatLngBounds.Builder latLngBounds = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            latLngBounds.include(pathLine.get(i));
        }
        return latLngBounds.build();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    /**
     * The status argument is ignored; every screenshot delivered here opens the share dialog.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        showShare(bitmap);
    }

    public static Bitmap getMapAndViewScreenShot(Bitmap bitmap, ViewGroup viewGroup, MapView mapView, View... views) {
        // The output has the size of the whole card, so areas covered by neither the map nor the
        // overlaid views stay transparent.
        Bitmap bitmap2 = Bitmap.createBitmap(viewGroup.getWidth(),
                viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas =new Canvas(bitmap2);
        // The map screenshot is drawn first, at the MapView's offset inside its parent, so the
        // views drawn after it appear on top.
        canvas.drawBitmap(bitmap, mapView.getLeft(),mapView.getTop(),null);
        for (View view : views) {
            // The drawing cache provides each view's current rendering as a bitmap. Positions come
            // from getLeft and getTop, which are relative to each view's own parent.
            view.setDrawingCacheEnabled(true);//设置组件可以绘图
            canvas.drawBitmap(view.getDrawingCache(), view.getLeft(), view.getTop(), null);//绘制view
        }
        return bitmap2;
    }

    private void showShare(final Bitmap bitmap) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_share);
        LinearLayout layoutWechat = dialog.findViewById(R.id.ll_wechat);
        LinearLayout layoutWechatFriends = dialog.findViewById(R.id.ll_wechat_friends);
        LinearLayout layoutMore = dialog.findViewById(R.id.ll_more);
        LinearLayout layoutShipin = dialog.findViewById(R.id.ll_shipin);
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The heart-rate panel is added to the image only while it is visible on screen;
                // the same choice is repeated for every share target.
                if(rl_hr.getVisibility()==View.GONE){
                    WechatUtils.getInstance(MapScreenShotGaodeActivity2.this).sendImageToWeiXin(getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user),0);
                }else {
                    WechatUtils.getInstance(MapScreenShotGaodeActivity2.this).sendImageToWeiXin(getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user,rl_hr),0);
                }
                dialog.dismiss();
            }
        });

        layoutWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same image as the option above; the only difference is that 1 is passed to
                // sendImageToWeiXin instead of 0.
                if(rl_hr.getVisibility()==View.GONE){
                    WechatUtils.getInstance(MapScreenShotGaodeActivity2.this).sendImageToWeiXin(getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user),1);
                }else {
                    WechatUtils.getInstance(MapScreenShotGaodeActivity2.this).sendImageToWeiXin(getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user,rl_hr),1);
                }
                dialog.dismiss();
            }
        });

        layoutShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Opens the detail screen with the start time of the model chosen by type, plus
                // the type itself.
                if(type==0){
                    intent = new Intent(MapScreenShotGaodeActivity2.this, RunRecordDetailActivity4.class);
                    intent.putExtra("recordTime",runModel.getRecordTime());
                } else if(type==1){
                    intent = new Intent(MapScreenShotGaodeActivity2.this, RunRecordDetailActivity4.class);
                    intent.putExtra("recordTime",walkModel.getRecordTime());
                } else {
                    intent = new Intent(MapScreenShotGaodeActivity2.this, RunRecordDetailActivity4.class);
                    intent.putExtra("recordTime",cyclingModel.getRecordTime());
                }
                intent.putExtra("TYPE",type);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the merged card image to the general share dialog instead of WeChat.
                if(rl_hr.getVisibility()==View.GONE){
                    ShareUtils.showShareDialog(MapScreenShotGaodeActivity2.this, getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user));
                }else {
                    ShareUtils.showShareDialog(MapScreenShotGaodeActivity2.this, getMapAndViewScreenShot(bitmap, ll_sport_card,sport_map, rl_data, iv_logo,rl_user,rl_hr));
                }
                dialog.dismiss();
            }
        });

        // Anchors the dialog at the bottom of the screen with a transparent background, so only
        // its layout is visible.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = (int) (d.getWidth() / 1.0); // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
