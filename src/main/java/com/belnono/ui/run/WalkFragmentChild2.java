/*
 * Shows the user's current position on a locked map with a GPS signal icon, beside the stored
 * distance and calorie totals for one sport type, with links to its history, its settings and a
 * new session. onViewCreated starts the MapView, sets up the map, then binds the views. Because
 * the map uses this fragment as its location source, it calls activate, which requests one
 * high-accuracy fix; onLocationChanged hands that fix back to the map and picks the GPS icon from
 * it. Each onStart runs a ReadDataTask that sums the records of the type in cumulativeType off the
 * main thread. The two constructor values survive re-creation through the saved-state bundle.
 */
package com.belnono.ui.run;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.util.CircularAnimUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.view.TextViewFont;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WalkFragmentChild2 extends BaseFragment implements AMap.OnMapLoadedListener,
        AMap.OnMapScreenShotListener, LocationSource, AMapLocationListener, View.OnClickListener {

    /**
     * Created in onViewCreated; its onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * are called from the matching fragment callbacks below.
     */
    private MapView mapView;
    /**
     * Fetched in initMap; the null check there keeps the same map and UI settings when the view is
     * set up again.
     */
    private AMap aMap;
    /**
     * Callback the map passes to activate; each successful fix is handed to it to move the
     * position marker. It is null after deactivate until the next activate.
     */
    private OnLocationChangedListener mListener;
    /**
     * Non-null only between activate and deactivate; activate treats null as the sign that a new
     * client must be built and started.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private UiSettings mUiSettings;
    private RelativeLayout rlCumulativeRunning;
    private TextViewFont textDistance;
    private RunModelDao runModelDao;
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;
    private TextView textConsumption;
    private TextView cumulativeCunning;
    private DecimalFormat df;
    private int satellites;
    private ImageView ivGps;
    private ImageView iv_go;
    private ImageView iv_setting;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once and the same view
     * is returned afterwards.
     */
    View view = null;
    /**
     * Set in onAttach from the host context; used as the starting activity for the circular
     * animation on the go button.
     */
    private MainActivity mainActivity;
    /**
     * Label for the totals row; init writes it only when non-null, otherwise the layout's own text
     * stays.
     */
    private String cumulativeText;
    /**
     * Picks both the record table and the history screen: 0 for runs, 1 for walks, any other value
     * for cycling. It is also passed on as the sport_type extra.
     */
    private int cumulativeType;

    /**
     * Used when the system re-creates the fragment. onCreate then takes cumulativeText and
     * cumulativeType back from the saved state.
     */
    public WalkFragmentChild2() {
    }

    /**
     * Both values live in plain fields, not fragment arguments, so onSaveInstanceState must write
     * them out for the no-argument constructor path to get them back.
     */
    public WalkFragmentChild2(String cumulativeText, int cumulativeType) {
        this.cumulativeText = cumulativeText;
        this.cumulativeType = cumulativeType;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The cached view may still sit in the container from an earlier pass; a view with a
        // parent cannot be added again, so it is detached before being returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_walk_child, container, false);
        }
        return view;
    }

    /**
     * Gets the three DAOs from the application's shared session and looks up the views. It runs in
     * onViewCreated, so the DAOs are set before onStart starts the task that reads them.
     */
    private void init(View view) {
        final DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();

        rlCumulativeRunning = (RelativeLayout) view.findViewById(R.id.rl_cumulative_running);
        textDistance = (TextViewFont) view.findViewById(R.id.tv_run_distance);
        textConsumption = (TextView) view.findViewById(R.id.tv_consumption);
        cumulativeCunning = (TextView) view.findViewById(R.id.cumulative_running);
        ivGps = (ImageView) view.findViewById(R.id.iv_gps);
        iv_go = (ImageView) view.findViewById(R.id.iv_go);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);

        if (cumulativeText != null) {
            cumulativeCunning.setText(cumulativeText);
        }

        listener();
    }

    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
        iv_go.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = (MapView) view.findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);

        initMap();
        init(view);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // On a reused view the existing map and its settings are kept; the setup below still runs
        // on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }

        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        mUiSettings.setAllGesturesEnabled(false);// 禁用地图的所有手势
        mUiSettings.setScaleControlsEnabled(true);// 显示比例尺
        mUiSettings.setZoomControlsEnabled(false);// 隐藏缩放控件

        // This is a fixed zoom; with gestures and zoom controls turned off, it is the only zoom
        // the user sees.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        //设置SDK自定义定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point_location));
        myLocationStyle.strokeWidth(0.0f);
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(Color.parseColor("#50f07c01"));
        aMap.setMyLocationStyle(myLocationStyle);    //设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);    //启动显示定位蓝点
        myLocationStyle.showMyLocation(true);

        // Map labels follow the system language: Chinese for a zh system, English for anything
        // else.
        if ("zh".equals(SettingUtils.systemLanguage(getContext().getApplicationContext()))) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * The client is built only on the first call and the first after deactivate. Later calls only
     * replace mListener, so locating does not start again.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            // 初始化定位

            mlocationClient = new AMapLocationClient(getActivity());

            // 初始化定位参数
            mLocationOption = new AMapLocationClientOption();

            // GPS优先
            mLocationOption.setGpsFirst(true);

            // High-accuracy mode with GPS first; combined with the once-location flag below, the
            // client delivers a single fix rather than continuous updates.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();

            //启用后台定位，第一个参数为通知的id，第二个参数为前台服务使用的notification对象
            mlocationClient.enableBackgroundLocation(2002, createForegroundNotification());

        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
    }

    @Override
    public void deactivate() {
        // Clearing both references lets the next activate build a fresh client. Background
        // location is switched off before the client is stopped and destroyed.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 is success. Any other code leaves the marker and GPS icon unchanged, logs
        // the code and message, and shows a toast.
        if (amapLocation.getErrorCode() == 0) {
            // 定位成功
            satellites = amapLocation.getSatellites();
            LogUtils.i("lq", "satellites:" + satellites);

            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

            // GPS精度状态
            int status = amapLocation.getGpsAccuracyStatus();

            // Each of the three accuracy states gets its own icon; any other value keeps whatever
            // icon was shown before.
            if (status == 1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_3);
            } else if (status == 0) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_2);
            } else if (status == -1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_1);
            }
        } else {
            // 定位失败，记录错误码和错误信息
            String errText = "定位失败" + ":" + amapLocation.getErrorCode() + "," + amapLocation.getErrorInfo();
            LogUtils.i("lq", "errText:" + errText);
            Log.d("定位失败", "onLocationChanged: " + errText);
            ToastUtils.showSingleToast(getContext(), getString(R.string.location_failed));
        }
    }

    private Notification createForegroundNotification() {
        // requireNonNull makes this throw when the fragment has no activity, instead of going on
        // with a null one.
        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26); on older versions the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notification_channel_id_02";
            String channelName = "Fore ground Service Notification";
            String channelDescription = "Channel description";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The id must match the channel registered above; on Android 8.0 and later, a notification
        // posted to an unregistered channel is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), "notification_channel_id_02");
        notificationBuilder.setSmallIcon(R.drawable.app_logo);
        notificationBuilder.setContentTitle("AdorHealth");
        notificationBuilder.setContentText("Location");
        notificationBuilder.setWhen(System.currentTimeMillis());
        return notificationBuilder.build();
    }

    @Override
    public void onClick(View v) {
        // The totals row opens the history screen using the same 0/1/other split that chooses the
        // table in ReadDataTask.
        switch (v.getId()) {
            case R.id.rl_cumulative_running:
                if (cumulativeType == 0) {
                    startAct(RunHistoryRecordActivity.class);
                } else if (cumulativeType == 1) {
                    startAct(WalkHistoryRecordActivity.class);
                } else {
                    startAct(CyclingHistoryRecordActivity.class);
                }
                break;
            case R.id.iv_go:

                // Plays a circular reveal from the go button in one of three colours chosen by
                // themeType (0, 1 or anything else). The session screen opens only once the
                // animation ends.
                CircularAnimUtils.fullActivity(mainActivity, iv_go)
                        .colorOrImageRes(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)
                        .go(new CircularAnimUtils.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                Intent intent = new Intent(getContext(), RunStartActivity.class);
                                // The session screen receives the same type value that drives the
                                // totals on this page.
                                intent.putExtra("sport_type", cumulativeType);
                                startActivity(intent);

                            }
                        });

                break;
            case R.id.iv_setting:
                startAct(SportSettingActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new task runs on each start, so the totals are read again after returning from another
        // screen, including any records saved there.
        new ReadDataTask().execute();
    }

    /**
     * The fields carry the sums from doInBackground to onPostExecute. A fresh instance is created
     * on each start, so every run begins from zero.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private float totalDistance = 0f;
        private float totalCal = 0f;
        private float totalKcal = 0f;
        private int count;

        @Override
        protected Void doInBackground(Void... params) {
            // Counting first lets an empty table skip the query. Only rows with a distance above
            // zero are summed, so a zero-distance record adds neither distance nor calories.
            if (cumulativeType == 0) {
                count = (int) runModelDao.count();
                if (count != 0) {
                    List<RunModel> sportEntities = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (RunModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            } else if (cumulativeType == 1) {
                count = (int) walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> sportEntities = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (WalkModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            } else {
                count = (int) cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> sportEntities = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (CyclingModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment may have been detached while the query ran; getString needs an attached
            // fragment and would throw.
            if (!isAdded()) return;
            // LENGTH_UNIT defaults to true, which divides the stored distance by 1000; false
            // divides it by 1609. A stored 12340 shows as 12.34 with true and 7.67 with false.
            boolean flag = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            String distance;
            if (flag) {
                // The US locale always gives a dot as the decimal separator, whatever the device
                // language.
                distance = String.format(new Locale("en", "US"), "%.2f", totalDistance / 1000);
            } else {
                distance = String.format(new Locale("en", "US"), "%.2f", totalDistance / 1609);
            }
            distance = distance.replace(",", ".");
            textDistance.setText(distance);
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Calories are scaled down by 1000 and rounded to two decimals through a formatted
            // string. For example, a sum of 250400 becomes 250.4 before the string resource
            // formats it.
            totalKcal = totalCal / 1000f;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            textConsumption.setText(String.format(getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }
}
