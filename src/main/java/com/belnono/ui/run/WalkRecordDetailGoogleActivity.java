/*
 * Shows one stored walk record on a Google map with its date, duration, distance, pace, calories
 * and the user's name and avatar. onCreate requests location permission, which leads to map setup,
 * and starts ReadDataTask, which loads the user and the record at the intent's position from the
 * database off the main thread. When the task finishes it fills the text views, posts message 0 so
 * mHandler shows the profile, and tries to draw the route. onMapReady also tries, and whichever of
 * the two runs second finds both the map and the points ready and draws. Distances are scaled by
 * the unit setting read through SPUtils.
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
import com.belnono.db.UserInfoDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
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

public class WalkRecordDetailGoogleActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.SnapshotReadyCallback, GoogleApiClient.ConnectionCallbacks {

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
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    @BindView(R.id.sport_rounded_image)
    RoundedImageView sport_rounded_image;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Both location permissions are requested together on Android 6.0 and later, and a denial
     * closes the screen.
     */
    private String[] permissions = new String[]{

            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private GoogleMap mMap;
    private LocationManager locationManager;
    /**
     * Route points in Google Maps LatLng form. ReadDataTask fills them on the background thread,
     * and polyLine reads them on the main thread once the task has completed.
     */
    private List<LatLng> pathLine;
    private PathSmoothTool pathSmoothTool;

    private UserInfoDao userInfoDao;
    private UserInfo userInfo;

    private String profile_image_url;

    private WalkModelDao walkModelDao;
    private WalkModel walkModel;

    /**
     * Index into the walk records sorted newest first, so 0 is the most recent record; it comes
     * from the "position" intent extra.
     */
    private int position = 0;

    private ReadDataTask readDataTask;

    private boolean isMetricSystem;//是否是公制

    /**
     * Divisor that turns the stored distance into display units: 1000 when metric (km), 1609
     * otherwise (miles). The pace calculation uses it as well.
     */
    private float distanceScale = 1000;//根据公制和英制，来缩放距离
    /**
     * Built and connected in buildGoogleApiClient only after permission is granted, so it can
     * still be null; onDestroy checks for that.
     */
    protected GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record_detail_google);
        // pathLine must exist before ReadDataTask starts, since doInBackground appends to it.
        pathLine = new ArrayList<>();
        // Map setup waits for the permission grant, which may come after the data task has already
        // finished; polyLine copes with either order.
        initPermissions();
        pathSmoothTool = new PathSmoothTool();
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            walkModelDao = AppApplication.getInstance().getDaoSession().getWalkModelDao();
            readDataTask = new ReadDataTask();
            readDataTask.execute();
        }
        // The unit setting defaults to metric when nothing is stored.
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
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread. Only message 0, sent from onPostExecute, is acted on.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // userInfo stays null when the user table was empty; in that case a blank name and
                // the default avatar are shown.
                if (userInfo != null) {
                    profile_image_url = userInfo.getImg_url();
                    tv_sport_name.setText(userInfo.getName());
                    if (profile_image_url != null) {
                        // A URL containing .jpg is loaded with the .jpg and .png extensions
                        // stripped, and any other URL is loaded as given; both are cropped to a
                        // circle.
                        if (profile_image_url.contains(".jpg")) {
                            Glide.with(WalkRecordDetailGoogleActivity.this).load(profile_image_url.replace(".jpg", "").replace(".png", "")).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                        } else {
                            Glide.with(WalkRecordDetailGoogleActivity.this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sport_rounded_image);
                        }
                    } else {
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
     * Loads the user with row id 1 (only when any user rows exist) and the selected walk record.
     * It copies the record's summary into the task's fields and its route into pathLine, and
     * onPostExecute then renders them on the main thread.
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
            if (userInfoDao.count() != 0) {
                userInfo = userInfoDao.loadByRowId(1);
            }
            // Sorting by RecordTime descending makes position count from the newest record, so
            // position must be below the list size.
            List<WalkModel> walkModels = walkModelDao.queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime).list();
            if (walkModels != null && walkModels.size() > 0) {
                walkModel = walkModels.get(position);
                recordTime = walkModel.getRecordTime();
                total_distence = walkModel.getTotal_distence();
                total_time = walkModel.getTotal_time();
                cal = walkModel.getCal();
                // Each point is converted from the com.amap LatLng type to the Google Maps LatLng
                // type, so the stored route can be drawn on a GoogleMap.
                List<com.amap.api.maps.model.LatLng> walkModelPathLine = walkModel.getPathLine();
                if (walkModelPathLine.size() > 0) {
                    for (int i = 0; i < walkModelPathLine.size(); i++) {
                        LatLng latLng = new LatLng(walkModelPathLine.get(i).latitude,
                                walkModelPathLine.get(i).longitude);
                        pathLine.add(latLng);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_date.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            tv_record_time.setText(TimeUtils.milliseconds2YMDHM(recordTime));
            // total_time is taken as seconds. For 3725, 3725/3600 gives 1 hour, 3725/60%60 gives 2
            // minutes and 3725%60 gives 5 seconds, shown as 01:02:05. The fixed en-US locale keeps
            // ASCII digits and a dot as the decimal separator.
            tv_time.setText(String.format(new Locale("en", "US"),"%02d:%02d:%02d", total_time / (60 * 60), total_time / 60 % 60, total_time % 60));
            tv_cal.setText(String.format(new Locale("en", "US"),"%.2f", cal));
            // Zero distance is handled on its own branch because the pace divides by distance.
            if (total_distence != 0) {
                tv_distance.setText(String.format(new Locale("en", "US"),"%.2f", total_distence / distanceScale));
                // Pace is seconds per display unit, total_time * distanceScale / total_distence,
                // split into minutes and seconds. For example, 1800 s over 5000 with scale 1000
                // gives 360, shown as 6'00''.
                tv_speed.setText(String.format(new Locale("en", "US"),"%d'%02d''", (int) (total_time * distanceScale / total_distence / 60), (int) (total_time * distanceScale / total_distence % 60)));
            }else {
                tv_distance.setText("0.00");
                tv_speed.setText("0'00''");
            }
            // The handler applies userInfo, set in doInBackground, on a later pass of the main
            // loop, and onDestroy drops the message if the activity is closing.
            mHandler.sendEmptyMessage(0);
            // Draws only if onMapReady has already run; otherwise onMapReady draws it later.
            polyLine();
        }
    }

    /**
     * Runs only after location permission is granted, or directly below Android 6.0. getMapAsync
     * leads to onMapReady.
     */
    private void initGoogleMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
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
        // Theme types 0, 1 and 2 each pick a status bar colour; any other value leaves the colour
        // unchanged.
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
        commonTopBar.setTvTitle(getString(R.string.walk));
        commonTopBar.setTitleColor(Color.WHITE);
        // Unlike setStatusBarColor, here any theme type other than 0 or 1 falls through to the red
        // colour.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalkRecordDetailGoogleActivity.this, MapScreenShotGoogleActivity.class);
                intent.putExtra("TYPE", 1);
                // walkModel stays null until ReadDataTask has loaded a record, so a tap before
                // then passes null as SHARE_MAP.
                intent.putExtra("SHARE_MAP", walkModel);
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

    /**
     * 请求GPS权限
     */
    private void initPermissions() {
        // Runtime permission requests exist only from Android 6.0 on; older versions set up the
        // map at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                    initGoogleMap();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    ToastUtils.showSingleToast(WalkRecordDetailGoogleActivity.this, getString(R.string.no_turned_on_location_permission));
                    // Because the screen closes on denial, initGoogleMap is never called and
                    // onMapReady never runs.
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
        if (readDataTask != null) {
            // cancel(false) lets doInBackground finish but prevents onPostExecute from running, so
            // no view is filled after destroy.
            readDataTask.cancel(false);
        }
        // Drops a pending message 0 so the handler does not update the views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils, which calls back the listener given in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        // Draws here only if the data task has already ended; if it is still running, its
        // onPostExecute draws once it finds mMap set.
        if (readDataTask != null && readDataTask.getStatus() == AsyncTask.Status.FINISHED) {
            polyLine();
        }
    }

    /**
     * Only polyLine calls this, after its empty check, because LatLngBounds.Builder.build fails
     * when no point was included.
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : pathLine) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * Returns without drawing until both the map and a non-empty route exist, which lets
     * onPostExecute and onMapReady both call it unconditionally.
     */
    private void polyLine() {
        if (mMap == null || pathLine == null || pathLine.size() == 0)
            return;
        mMap.addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.green))
                .addAll(pathLine));
        // The start marker is always placed. An end marker is added only when there are at least
        // two points, so a one-point route shows just the start.
        mMap.addMarker(new MarkerOptions().position(pathLine.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        if (pathLine.size() > 1) {
            mMap.addMarker(new MarkerOptions().position(pathLine.get(pathLine.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }
        // Fits the route into an area two thirds of the screen in each direction, with 50 px
        // padding. The division is integer and happens first: a 1080 px width gives 1080/3*2 =
        // 720.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), ScreenUtils.getScreenWidth(this) / 3 * 2, ScreenUtils.getScreenHeight(this) / 3 * 2, 50));

    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // On suspension the client reconnects at once; onConnected does nothing with the
        // connection.
        mGoogleApiClient.connect();
    }

}
