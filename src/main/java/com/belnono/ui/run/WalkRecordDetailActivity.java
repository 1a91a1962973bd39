/*
 * Shows a single saved walk: date, duration, calories, distance, pace and the user's name and
 * picture, with the route drawn on an AMap map. onCreate starts the map, asks for location
 * permission, which leads to initMap, and starts ReadDataTask. That task loads the user row and
 * the walk at the index passed in the intent. The task's post-execute step fills in the text,
 * signals mHandler to show the profile, and draws the smoothed route through onMapLoaded2. The
 * share button opens a separate screenshot screen with this walk.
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
import com.belnono.db.UserInfoDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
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

public class WalkRecordDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_record_time)
    TextView tv_record_time;

    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    @BindView(R.id.tv_distance)
    TextViewFont tv_distance;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.ll_record)
    RelativeLayout ll_record;
    @BindView(R.id.root)
    View root;

    private AMap aMap;
    private UiSettings mUiSettings;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private String profile_image_url;
    private WalkModel walkModel;

    private List<LatLng> pathLine;
    private PathSmoothTool pathSmoothTool;

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Index into the walks sorted newest first, taken from the "position" extra. It defaults to 0.
     */
    private int position = 0;

    private boolean isMetricSystem;
    /**
     * Metres per display unit: 1000 for kilometres, or 1609 for miles when the unit preference is
     * not metric.
     */
    private float distanceScale = 1000;

    @Override
    public void setStatusBarColor() {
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
        commonTopBar.setTvTitle(getString(R.string.walking));
        commonTopBar.setTitleColor(Color.WHITE);
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WalkRecordDetailActivity.this, MapScreenShotGaodeActivity2.class);
                intent.putExtra("SHARE_MAP", walkModel);
                // The share screen gets the whole walk object and a type of 1.
                intent.putExtra("TYPE", 1);
                startActivity(intent);

            }
        });
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail);


        // The map view must get onCreate before it is used. The other lifecycle methods below pass
        // resume, pause, save and destroy on to it.
        mapView.onCreate(savedInstanceState);
        initPermissions();
        pathSmoothTool = new PathSmoothTool();

        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            AppApplication.getInstance().getDaoSession();
            // The task runs before the unit choice below. distanceScale is only read in
            // onPostExecute, which runs on the main thread after onCreate has returned.
            new ReadDataTask().execute();
        }
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000;
            tv_distance_unit.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_distance_unit.setText(getString(R.string.miles));

        }
    }

    /**
     * Loads data off the main thread into the activity's fields and this task's own fields. It
     * then updates the views in onPostExecute. If no walks exist, the task's fields stay at zero
     * and the screen shows zeros.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;

        @Override
        protected Void doInBackground(Void... voids) {
            DaoSession session = AppApplication.getInstance().getDaoSession();
            userInfoDao = session.getUserInfoDao();
            if (userInfoDao.count() != 0) {
                // Only the user row with row id 1 is read, and only when the table has at least
                // one row.
                userInfo = userInfoDao.loadByRowId(1);
            }
            List<WalkModel> walkModels = AppApplication.getInstance().walkModelDao.queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime).list();
            if (walkModels != null && walkModels.size() > 0) {
                // Relies on the history screen having removed zero-distance walks from the
                // database. Otherwise this index would not match the tapped row.
                walkModel = walkModels.get(position);
                recordTime = walkModel.getRecordTime();
                total_distence = walkModel.getTotal_distence();
                total_time = walkModel.getTotal_time();
                cal = walkModel.getCal();
                pathLine = walkModel.getPathLine();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Stops if the activity was closed while the query ran, so no views or map of a
            // destroyed screen are touched.
            if (isDestroyed()) {
                return;
            }

            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // Seconds split into h:m:s. Example: 3725 s becomes 01:02:05.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600,
                    (total_time / 60) % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            if (total_distence != 0) {
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
                // Pace is seconds per unit, split into minutes and seconds. Example: 1800 s over
                // 5000 m in kilometres gives 1800*1000/5000 = 360 s, shown as 6'00''. A zero
                // distance skips the division and shows 0'00''.
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''",
                        (int) ((total_time * distanceScale) / total_distence / 60), (int) ((total_time * distanceScale) / total_distence % 60)));
            } else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // The profile name and picture are filled in by mHandler, which uses the userInfo
            // loaded in the background.
            mHandler.sendEmptyMessage(0);

            onMapLoaded2();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // Without a user row the name is empty and the default head picture is shown.
                    // A user without an image URL also gets the default picture.
                    if (userInfo != null) {
                        profile_image_url = userInfo.getImg_url();
                        tv_sport_name.setText(userInfo.getName());
                        if (profile_image_url != null) {
                            if (profile_image_url.contains(".jpg")) {
                                // When the URL contains ".jpg", every ".jpg" and ".png" in it is
                                // removed before loading. Either way, the picture is cropped to a
                                // circle.
                                Glide.with(WalkRecordDetailActivity.this).load(profile_image_url.replace(".jpg", "").replace(".png", "")).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                            } else {
                                Glide.with(WalkRecordDetailActivity.this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                            }
                        } else {
                            sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                        }
                    } else {
                        tv_sport_name.setText("");
                        sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                    }

                    break;
            }
        }
    };

    private void initPermissions() {
        // From API 23 on, initMap runs when permission is granted, and the screen closes with a
        // toast if it is denied. Exactly on API 23 initMap also runs at once. The null check in
        // initMap keeps the map and UI settings from being fetched twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(WalkRecordDetailActivity.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                initMap();
            }
        } else {
            initMap();
        }
    }

    private void initMap() {
        if (aMap == null) {
            // The map and its UI settings are fetched once and reused. onMapLoaded2 has the same
            // lazy fetch, in case the route is drawn before initMap runs.
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        // The map language follows the system language: Chinese when it is "zh", English for
        // anything else.
        if ("zh".equals(SettingUtils.systemLanguage(getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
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

    @Override
    protected void onDestroy() {

        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

        // Builds one share image from the map screenshot plus images of the record-time label, the
        // top bar and the record panel. The combined image then goes to the share dialog.
        Bitmap bitmap2 = ConvertUtils.view2Bitmap(tv_record_time);

        Bitmap bitmap3 = ShareUtils.combineTopBitmap(bitmap, bitmap2);
        Bitmap bitmap4 = ShareUtils.combineBottomeBitmap(ConvertUtils.view2Bitmap(commonTopBar), bitmap3);
        Bitmap bitmap5 = ShareUtils.combineBottomeBitmap(bitmap4, ConvertUtils.view2Bitmap(ll_record));

        ShareUtils.showShareDialog(this, bitmap5);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void onMapLoaded2() {

        // Draws nothing when the walk has no stored points. Otherwise it smooths the points, draws
        // a yellow 20px line and adds start and end markers.
        if (pathLine != null && pathLine.size() > 0) {
            if (aMap == null) {
                aMap = mapView.getMap();
                mUiSettings = aMap.getUiSettings();
            }
            //对路径进行平滑处理
            pathLine = pathSmoothTool.pathOptimize(pathLine);
            aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.yellow)).width(20).addAll(pathLine)); //加线

            if (pathLine.size() > 0)
                aMap.addMarker(new MarkerOptions().position(pathLine.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));

            // An end marker is added only when there are at least two points, so a one-point route
            // shows only the start marker.
            if (pathLine.size() > 1) {
                aMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            }
            // Fits the route into a box two thirds of the screen's width and height, with 50
            // pixels of padding. Example: a 1080px-wide screen gives 1080/3*2 = 720.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
        }
    }

    /**
     * Builds the smallest bounds that contain every point of pathLine. It is only called when
     * pathLine has at least one point.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pathLine.size(); i++) {
            b.include(pathLine.get(i));
        }
        return b.build();
    }


}
