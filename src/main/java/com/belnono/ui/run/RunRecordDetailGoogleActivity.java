/*
 * Shows one saved run's totals, the runner's name and avatar, and the route on a Google map.
 * onCreate starts ReadDataTask, which loads the run in the background and fills the shared
 * pathLine list and the text views. It also asks for location permission, and only once permission
 * is granted does it ask for the map. Because the map callback and the data task can finish in
 * either order, each one checks whether the other is done before calling polyLine. The share
 * button hands the loaded RunModel to MapScreenShotGoogleActivity.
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
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.model.RunModel;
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
 * Shows one saved run's totals and route on a Google map. Drawing the route needs both the map and
 * the loaded data, and whichever of the two arrives last tries to draw it.
 */
public class RunRecordDetailGoogleActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleMap.SnapshotReadyCallback, GoogleApiClient.ConnectionCallbacks {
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
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    private GoogleMap mMap;
    private PathSmoothTool pathSmoothTool;
    /**
     * Route points converted to Google LatLng. It is filled by ReadDataTask off the UI thread and
     * read only after dataLoaded is set or on the UI thread afterwards.
     */
    private List<LatLng> pathLine;
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private RunModel runModel;
    private RunModelDao runModelDao;
    /**
     * Index into the runs sorted newest first, so the default 0 selects the most recent run.
     */
    private int position = 0;
    private boolean isMetricSystem;
    /**
     * Metres per display unit: 1000 for kilometres, 1609 for miles. Both the distance and the pace
     * text divide by it.
     */
    private float distanceScale = 1000;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private String profile_image_url;
    private LocationManager locationManager;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Set on the UI thread at the end of onPostExecute, so onMapReady can tell whether pathLine is
     * already complete.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail_google);
        // Must exist before ReadDataTask starts, because the task appends to it rather than
        // replacing it.
        pathLine = new ArrayList<>();
        // Map set-up is chained behind the permission result, so on API 23+ the map is created
        // only after the user grants access.
        initPermissions();
        pathSmoothTool=new PathSmoothTool();
        Intent intent = getIntent();
        // Without an intent no data task runs, dataLoaded stays false and the route is never
        // drawn.
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();
            new ReadDataTask().execute();
        }
        // Defaults to metric when no preference has been stored.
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
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
        // The client's onConnected does nothing, and onConnectionSuspended only reconnects it, so
        // the map drawing does not wait for this connection.
        buildGoogleApiClient();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {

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
        commonTopBar.setTvTitle(getString(R.string.run));
        commonTopBar.setTitleColor(Color.WHITE);
        // Any themeType other than 0 or 1 falls through to the red colour, whereas
        // setStatusBarColor leaves the bar untouched for values outside 0 to 2.
        commonTopBar.setBackground(getResources().getColor((AppApplication.getInstance().themeType == 0) ?
                R.color.theme_color : (AppApplication.getInstance().themeType == 1) ?
                R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RunRecordDetailGoogleActivity.this, MapScreenShotGoogleActivity.class);
                intent.putExtra("TYPE", 0);
                // runModel stays null until ReadDataTask has picked a record, so a tap before then
                // passes null.
                intent.putExtra("SHARE_MAP", runModel);
                startActivity(intent);
            }
        });
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initGoogleMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(RunRecordDetailGoogleActivity.this, getString(R.string.no_turned_on_location_permission));
                    RunRecordDetailGoogleActivity.this.finish();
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
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets PermissionUtils call the listener registered in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Keeps the map, and draws the route if the data task has already finished.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (dataLoaded) {
            polyLine();
        }
    }

    /**
     * LatLngBounds.Builder cannot build from zero points, so this is only reached through polyLine
     * after its non-empty check.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng item : pathLine) {
            b.include(item);
        }
        return b.build();
    }

    /**
     * Draws the green route, a start marker and an end marker, then fits the camera to the route.
     * It returns quietly until both the map and at least one point exist, and it can be called
     * again once the missing one arrives.
     */
    private void polyLine() {
        if (mMap == null) {
            return;
        }
        if (pathLine == null || pathLine.size() == 0) {
            return;
        }
        mMap.addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.green)).addAll(pathLine));
        mMap.addMarker(new MarkerOptions().position(pathLine.get(0)).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.start_point)));
        // A single-point route gets only the start marker, so two markers are never stacked on one
        // spot.
        if (pathLine.size() > 1) {
            mMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1)).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }

        // The bounds are fitted into two thirds of the screen with 50 px padding. The width is
        // divided before it is multiplied, so a 1080 px width gives 360 × 2 = 720.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(),
                (ScreenUtils.getScreenWidth(this) / 3) * 2, (ScreenUtils.getScreenHeight(this) / 3) * 2, 50));
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away every time the connection is suspended.
        mGoogleApiClient.connect();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is ever sent, from onPostExecute, and it has no action.
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    /**
     * Loads the selected run and the user record on a background thread, then fills the views and
     * triggers the route drawing on the UI thread.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private long recordTime;
        private float total_distence, cal;
        private long total_time;

        @Override
        protected Void doInBackground(Void... params) {
            DaoSession daoSession = AppApplication.getInstance().getDaoSession();
            userInfoDao = daoSession.getUserInfoDao();
            if (userInfoDao.count() != 0) {
                // Only the row with id 1 is read, and only when the user table is not empty.
                // Otherwise userInfo stays null and the name and avatar fall back to defaults.
                userInfo = userInfoDao.loadByRowId(1);
            }
            List<RunModel> list = runModelDao.queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();
            if (list != null && list.size() > 0) {
                // position indexes into the list sorted by RecordTime in descending order. A
                // position at or beyond the list size throws here.
                runModel = list.get(position);
                recordTime = runModel.getRecordTime();
                total_distence = runModel.getTotal_distence();
                total_time = runModel.getTotal_time();
                cal = runModel.getCal();
                List<com.amap.api.maps.model.LatLng> latLngList = runModel.getPathLine();

                if (latLngList.size() > 0) {
                    for (int i = 0; i < latLngList.size(); i++) {
                        // Copies each stored point's latitude and longitude from the AMap LatLng
                        // type into the Google type that the map API accepts.
                        LatLng latLng = new LatLng(latLngList.get(i).latitude, latLngList.get(i).longitude);
                        pathLine.add(latLng);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // Splits whole seconds into hours, minutes and seconds, for example 3725 s gives
            // 01:02:05. A fixed US locale keeps ASCII digits and a dot decimal separator.
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", total_time / 3600
                    , (total_time / 60) % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"), "%.2f", cal));
            // A zero distance would make the pace division produce Infinity, so fixed zero strings
            // are shown instead.
            if (total_distence != 0) {
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", total_distence / distanceScale));
                // Pace in minutes per unit is seconds × scale / metres / 60. For example, 1800 s
                // over 5000 m in metric gives 360 s per km, so the text reads 6'00'', and the
                // distance reads 5.00.
                float total_pace = total_time * distanceScale / total_distence / 60;
                tv_speed.setText(String.format(new Locale("en", "US"), "%d'%02d''", (int) total_pace, (int) (total_time * distanceScale / total_distence % 60)));
            } else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            mHandler.sendEmptyMessage(0);

            if (userInfo != null) {
                profile_image_url = userInfo.getImg_url();
                tv_sport_name.setText(userInfo.getName());
                if (profile_image_url != null) {
                    // When the URL contains ".jpg", both ".jpg" and ".png" are removed from it
                    // before loading. Any other URL is loaded unchanged. Both paths are cropped to
                    // a circle.
                    if (profile_image_url.contains(".jpg")) {
                        Glide.with(AppApplication.getInstance()).load(profile_image_url.replace(".jpg",
                                "").replace(".png", "")).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                    } else {
                        Glide.with(AppApplication.getInstance()).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                    }
                } else {
                    sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
                }
            } else {
                tv_sport_name.setText("");
                sport_rounded_image.setImageResource(R.drawable.icon_head_portrait);
            }
            // Set before drawing, so that if the map arrives later onMapReady draws instead.
            // polyLine itself returns if the map is still null.
            dataLoaded = true;
            polyLine();
        }
    }
}
