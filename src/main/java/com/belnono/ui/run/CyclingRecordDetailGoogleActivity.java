/*
 * Shows one stored cycling record on a Google map, with its distance, duration, pace and calories
 * and the user's name and avatar. onCreate starts a background read that takes the record at the
 * passed list position, newest first, and the user row, and turns its path into Google LatLng
 * points. onPostExecute fills the text views and posts a message that shows the profile. The map
 * arrives separately, after location permission, through getMapAsync. Drawing the route needs both
 * the map and the data, so polyLine is tried from onMapReady and from onPostExecute, and it draws
 * only when both are ready.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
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
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.TextViewFont;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 骑行记录详情
 */

public class CyclingRecordDetailGoogleActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleMap.SnapshotReadyCallback {

    /**
     * Set only in onMapReady; while it is null, polyLine returns without drawing.
     */
    private GoogleMap mMap;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.ll_record)
    RelativeLayout ll_record;
    @BindView(R.id.tv_distance)
    TextViewFont tv_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    private LocationManager locationManager;
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;

    /**
     * Both location permissions are requested at start, and the map is set up only after they are
     * granted.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private String profile_image_url;
    /**
     * Index into the records sorted by record time, newest first; it stays 0 when the intent has
     * no such extra.
     */
    private int position = 0;
    private CyclingModelDao cyclingModelDao;
    /**
     * Route in Google map coordinates, filled by ReadDataTask from the record's AMap points; it
     * stays empty when no record is found.
     */
    private List<LatLng> pathLine;
    private PathSmoothTool pathSmoothTool;
    private CyclingModel cyclingModel;
    private boolean isMetricSystem;
    /**
     * Metres per displayed distance unit: 1000 for kilometres, 1609 for miles, chosen in onCreate
     * from the saved unit setting.
     */
    private float distanceScale = 1000;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Set on the main thread once the record is shown, so that onMapReady knows whether it can
     * draw the route.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail_google);

        // The list is created before the read task starts, so the task can append to it.
        pathLine = new ArrayList<>();

        // On devices before M this builds the map at once; on newer ones it does so only after the
        // user grants access, and a denial closes the screen.
        initPermissions();
        pathSmoothTool = new PathSmoothTool();

        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);

            //取得appApplication中的daoSession对象，在从该对象中取得相应的Dao对象
            cyclingModelDao = AppApplication.getInstance().getDaoSession().getCyclingModelDao();
            // The record is loaded off the main thread, and its values reach the views in
            // onPostExecute.
            new ReadDataTask().execute();
        }


        // Metric is the default when no setting is stored. onPostExecute is posted to the main
        // thread and cannot run before onCreate returns, so it always sees the scale set here.
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        if (isMetricSystem) {
            distanceScale = 1000;
            tv_distance_unit.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_distance_unit.setText(getString(R.string.miles));
        }
    }

    private void initGoogleMap() {
        // The cast requires the mapView id in this layout to be a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        // The map arrives later through onMapReady, which draws the route if the record is read.
        mapFragment.getMapAsync(this);

        // A location-services client is also connected here; of its callbacks, only the suspension
        // callback acts, by reconnecting.
        buildGoogleApiClient();
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }


    @Override
    public void setStatusBarColor() {
        // themeType 0, 1 and 2 pick the day, night and red theme colors; any other value leaves
        // the status bar color as it is.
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
        commonTopBar.setTvTitle(getString(R.string.in_door_cycling));
        commonTopBar.setTitleColor(Color.WHITE);
        // This follows the same mapping as the status bar, except that any value other than 0 or 1
        // falls to the red color.
        commonTopBar.setBackground(AppApplication.getInstance().themeType == 0 ? getResources().getColor(R.color.theme_color) :
                AppApplication.getInstance().themeType == 1 ? getResources().getColor(R.color.theme_color_night) :
                        getResources().getColor(R.color.theme_color_red));

        // The share button opens the screenshot activity and passes, as SHARE_MAP, whatever record
        // has been loaded when it is tapped.
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CyclingRecordDetailGoogleActivity.this, MapScreenShotGoogleActivity.class);
                intent.putExtra("TYPE", 2);
                intent.putExtra("SHARE_MAP", cyclingModel);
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

    private void initPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Results for request code 1 come back through onRequestPermissionsResult to
            // PermissionUtils, which calls this listener.
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initGoogleMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(CyclingRecordDetailGoogleActivity.this, getString(R.string.no_turned_on_location_permission));
                    finish();
                }
            });
        } else {
            initGoogleMap();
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
        // The client is built only after permission is granted, so it can still be null here.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * 显示用户信息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 0 is handled; onPostExecute sends it after userInfo has been read.
            if (msg.what == 0) {
                if (userInfo != null) {
                    profile_image_url = userInfo.getImg_url();
                    tv_sport_name.setText(userInfo.getName());
                    if (profile_image_url != null) {
                        // When the URL contains .jpg, every .jpg and then every .png substring is
                        // removed before Glide loads it, so a.jpg becomes a; other URLs load
                        // unchanged, and both are cropped to a circle.
                        if (profile_image_url.contains(".jpg")) {
                            String imgStr = profile_image_url.replace(".jpg", "");
                            String imgStr1 = imgStr.replace(".png", "");
                            Glide.with(CyclingRecordDetailGoogleActivity.this).load(imgStr1).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                        } else {
                            Glide.with(CyclingRecordDetailGoogleActivity.this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                        }
                    } else {
                        // A null image URL and a missing user both fall back to the default head
                        // portrait.
                        sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                    }
                } else {
                    tv_sport_name.setText("");
                    sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                }
            }
        }
    };


    /**
     * 读取数据
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * These are copied from the record in the background so onPostExecute can format them on
         * the main thread; they stay 0 when there is no record.
         */
        private long recordTime;
        private float total_distence;
        private long total_time;
        private float cal;

        @Override
        protected Void doInBackground(Void... voids) {

            DaoSession daoSession = AppApplication.getInstance().getDaoSession();
            userInfoDao = daoSession.getUserInfoDao();

            // The task reads row id 1, and only when the user table is not empty; otherwise
            // userInfo stays null.
            if (userInfoDao.count() != 0) {
                userInfo = userInfoDao.loadByRowId(1);
            }

            // All records are loaded newest first and position picks one, so position must be
            // below the list size.
            List<CyclingModel> list = cyclingModelDao.queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime).list();
            if (list != null && list.size() > 0) {
                cyclingModel = list.get(position);

                recordTime = cyclingModel.getRecordTime();
                total_distence = cyclingModel.getTotal_distence();
                total_time = cyclingModel.getTotal_time();
                cal = cyclingModel.getCal();

                List<com.amap.api.maps.model.LatLng> aMapLatLngList = cyclingModel.getPathLine();
                // Each AMap point becomes a Google LatLng with the same latitude and longitude,
                // with no conversion between coordinate systems.
                if (aMapLatLngList.size() > 0) {
                    for (int i = 0; i < aMapLatLngList.size(); i++) {
                        LatLng latLng = new LatLng(aMapLatLngList.get(i).latitude, aMapLatLngList.get(i).longitude);
                        pathLine.add(latLng);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the activity has been destroyed; returning here leaves the
            // destroyed views untouched.
            if (isDestroyed()) {
                return;
            }
            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));

            // total_time is in seconds, so 3725 is shown as 01:02:05.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600, (total_time / 60) % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            // A zero distance is handled apart, so the pace calculation never divides by zero.
            if (total_distence != 0) {
                // Metres divided by the unit scale: 12340 m at a scale of 1000 is shown as 12.34.
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
                // Pace is seconds per unit, time × scale / distance, shown as minutes'seconds''.
                // For example, 1800 s over 6000 m at a scale of 1000 is 300 s, shown as 5'00''.
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''", (int) ((total_time * distanceScale / total_distence) / 60), (int) (total_time * distanceScale / total_distence % 60)));
            } else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }

            // The handler runs on this same main thread, after the current message has finished.
            mHandler.sendEmptyMessage(0);
            // The flag is set before drawing, so a later onMapReady also draws; if the map is
            // already here, polyLine draws now.
            dataLoaded = true;
            polyLine();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so PermissionUtils can call the granted or denied listener from
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (dataLoaded) {
            polyLine();
        }
    }

    /**
     * 路径的边界
     * @return LatLngBounds
     */
    private LatLngBounds getBounds() {
        // The bounds cover every route point; polyLine calls this only when there is at least one
        // point.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng point : pathLine) {
            b.include(point);
        }
        return b.build();
    }

    private void polyLine() {

        // Nothing is drawn until both the map and a non-empty route exist.
        if (mMap == null || pathLine == null || pathLine.size() == 0) {
            return;
        }
        // The route line is drawn first, then a start marker on the first point, then, for two or
        // more points, an end marker on the last.
        mMap.addPolyline((new PolylineOptions().color(getResources().getColor(R.color.green))).addAll(pathLine));

        mMap.addMarker(new MarkerOptions()
                .position(pathLine.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        if (pathLine.size() > 1) {
            mMap.addMarker(new MarkerOptions()
                    .position(pathLine.get(pathLine.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }

        // The route is fitted into a box two thirds of the screen's width and height, with 50 px
        // padding; a 1080 px wide screen gives 1080/3*2 = 720.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended location client is reconnected right away.
        mGoogleApiClient.connect();
    }
}
