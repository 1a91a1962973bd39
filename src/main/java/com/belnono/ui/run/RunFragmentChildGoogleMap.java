/*
 * Shows the sport home screen: a map with the current position, the cumulative totals for one
 * sport, and buttons that open history, settings and the start screen. The fragment is its own
 * location source, so enabling my-location in initMap makes the map call activate. activate starts
 * a single high-accuracy fix with a foreground notification, and onLocationChanged forwards that
 * fix to the map and updates the GPS icon. Each onStart runs ReadDataTask, which sums distances
 * and calories off the main thread and writes them into the views that init looked up.
 * cumulativeType is kept across recreation in the saved state and selects the history screen and
 * the sport type that the clicks use.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.RunModel;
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
import java.util.Objects;

/**
 * Implements the map, location-source, location and click callbacks itself, so one instance
 * receives all these events; the map-loaded and screenshot callbacks do nothing.
 */
public class RunFragmentChildGoogleMap extends BaseFragment implements AMap.OnMapLoadedListener,
        AMap.OnMapScreenShotListener, LocationSource, AMapLocationListener, View.OnClickListener {

    private RelativeLayout rlCumulativeRunning;

    private TextViewFont textDistance;

    private TextView textConsumption;

    private TextView cumulativeCunning;

    private ImageView ivGps;

    private ImageView iv_go;

    private ImageView iv_setting;

    private OnLocationChangedListener mListener;

    private MapView mapView;

    private AMap aMap;//显示在MapView上的地图
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MainActivity mainActivity;
    /**
     * Label shown in the cumulative box; it comes from the two-argument constructor and is
     * restored in onCreate after recreation.
     */
    private String cumulativeText;
    /**
     * 0 opens run history, 1 walk history and any other value cycling history; the value is also
     * passed as sport_type to RunStartActivity, and ReadDataTask only sums totals for 0.
     */
    private int cumulativeType;
    /**
     * Kept across onCreateView calls, so the inflated layout, including the MapView, is reused
     * rather than inflated again when the fragment's view is rebuilt.
     */
    View view = null;
    private RunModelDao runModelDao;
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;
    private DecimalFormat df;
    /**
     * Satellite count of the latest successful fix; it is only written and logged.
     */
    private int satellites;

    public RunFragmentChildGoogleMap() {
    }

    /**
     * Values passed here are lost when the system recreates the fragment through the no-argument
     * constructor, which is why onSaveInstanceState stores them and onCreate reads them back.
     */
    public RunFragmentChildGoogleMap(String cumulativeText, int cumulativeType) {
        this.cumulativeText = cumulativeText;
        this.cumulativeType = cumulativeType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity, and any other host throws
        // ClassCastException here; the activity is later the root of the circular reveal
        // animation.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_run_child, container, false);
        }
        return view;
    }

    /**
     * Looks up the three DAOs and the widgets, shows the restored label and wires the click
     * handlers; it must run before ReadDataTask posts its result, because onPostExecute writes
     * into textDistance and textConsumption.
     */
    private void init(View view) {
        AppApplication instance = AppApplication.getInstance();
        DaoSession session = instance.getDaoSession();
        runModelDao = session.getRunModelDao();
        walkModelDao = session.getWalkModelDao();
        cyclingModelDao = session.getCyclingModelDao();
        rlCumulativeRunning = view.findViewById(R.id.rl_cumulative_running);
        textDistance = view.findViewById(R.id.tv_run_distance);
        textConsumption = view.findViewById(R.id.tv_consumption);
        cumulativeCunning = view.findViewById(R.id.cumulative_running);
        ivGps = view.findViewById(R.id.iv_gps);
        iv_go = view.findViewById(R.id.iv_go);
        iv_setting = view.findViewById(R.id.iv_setting);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapView);
        // The MapView must receive onCreate before initMap calls getMap, and the same
        // savedInstanceState lets it restore its own state.
        mapView.onCreate(savedInstanceState);// 必须要写
        initMap();
        init(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle carries the values written in onSaveInstanceState only on recreation; on
        // first creation the constructor values stay.
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }
    }

    private void initMap() {
        // The map and its UI settings are fetched only once, so the reused view keeps the same
        // AMap instance; all settings below are applied again on every onViewCreated.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // As the location source, this fragment supplies positions through activate and deactivate
        // instead of the map locating on its own.
        aMap.setLocationSource(this);//设置了定位的监听,这里要实现LocationSource接口
        //显示系统小蓝点
        aMap.setMyLocationEnabled(true);
        // With every gesture off, the user cannot pan or zoom, so the map stays at the zoom level
        // set below.
        mUiSettings.setAllGesturesEnabled(false);//是否可以触发所有的手势
        mUiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        mUiSettings.setZoomControlsEnabled(false);//控制缩放按钮是否显示
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The custom marker has no stroke around the accuracy circle and a semi-transparent fill;
        // the style is applied before my-location is enabled again.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.point_location));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(Color.parseColor("#50f07c01"));
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        // Any system language other than zh gets the English map.
        String language = SettingUtils.systemLanguage(getContext().getApplicationContext());
        if ("zh".equals(language)) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause are forwarded so the MapView pauses and resumes together with the
        // fragment.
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
        // The map's state and the two sport values share the fragment's bundle; these keys must
        // match the ones read in onCreate.
        mapView.onSaveInstanceState(outState);
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();//在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
    }

    /**
     * The map calls this once my-location is enabled and passes the callback that draws the
     * position dot. The client is built only when none exists, so a repeated activation does not
     * start a second client. It is set up for one GPS-first fix in high-accuracy mode, and that
     * fix arrives in onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setGpsFirst(true);//这个属性表示:是否优先返回GPS定位结果
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置后停止连续定位
            mLocationOption.setOnceLocation(true);//表示:单次定位

            mLocationOption.setOnceLocationLatest(true);//表示:可以保证在单次定位中返回最近几秒的卫星数量最多的定位结果

            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
            // Background location is enabled after startLocation, using the notification built in
            // createForegroundNotification; deactivate undoes this before stopping the client.
            mlocationClient.enableBackgroundLocation(2002, createForegroundNotification());
        }
    }


    /**
     * The map calls this when my-location stops. It tears the client down in the reverse order of
     * activate and nulls it, so the next activate builds a fresh client with the same options.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    //定位回调监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a usable fix; only then is the fix forwarded to the map and the GPS
        // icon updated.
        if (aMapLocation.getErrorCode() == 0) {
            satellites = aMapLocation.getSatellites();
            LogUtils.i("lq", "satellites:" + satellites);
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            // The accuracy status values 1, 0 and -1 each pick one of three icons; any other value
            // leaves the previous icon in place.
            int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
            if (gpsAccuracyStatus == 1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_3);
            } else if (gpsAccuracyStatus == 0) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_2);
            } else if (gpsAccuracyStatus == -1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_1);
            }
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            String errText = "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo();
            // The detailed error code and message go only to the log; the user sees a generic
            // localized toast.
            LogUtils.i("lq", "errText:" + errText);
            ToastUtils.showSingleToast(getContext(), getString(R.string.location_failed));
        }
    }

    /**
     * Builds the notification that the location client shows while locating in the background. On
     * Android 8.0 and later a notification must name an existing channel, so the high-importance
     * channel is created before the builder uses its id.
     */
    private Notification createForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "notification_channel_id_02";
        // requireNonNull throws NullPointerException straight away if the fragment has no activity
        // at this point.
        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android8.0以上的系统，新建消息通道
            //用户可见的通道名称
            String channelName = "Fore ground Service Notification";
            //通道的重要程度
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

            notificationChannel.setDescription("Channel description");
            //LED灯
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cumulative_running:
                // cumulativeType picks the history screen: 0 run, 1 walk, any other value cycling.
                if (cumulativeType == 0) {
                    startAct(RunHistoryRecordActivity.class);
                } else if (cumulativeType == 1) {
                    startAct(WalkHistoryRecordActivity.class);
                } else {
                    startAct(CyclingHistoryRecordActivity.class);
                }
                break;
            case R.id.iv_setting:
                startAct(SportSettingActivity.class);
                break;
            case R.id.iv_go:
                int res;
                // themeType 0 and 1 pick their own theme colours and any other value picks red, so
                // the reveal colour matches the current theme.
                if (AppApplication.getInstance().themeType == 0) {
                    res = R.color.theme_color;
                } else if (AppApplication.getInstance().themeType == 1) {
                    res = R.color.theme_color_night;
                } else {
                    res = R.color.theme_color_red;
                }
                // The reveal expands from the go button over the whole activity; RunStartActivity
                // starts only once the animation ends, carrying cumulativeType as sport_type.
                CircularAnimUtils.fullActivity(mainActivity, iv_go)
                        .colorOrImageRes(res)
                        .go(new CircularAnimUtils.OnAnimationEndListener() {

                            @Override
                            public void onAnimationEnd() {
                                Intent intent = new Intent(getContext(), RunStartActivity.class);
                                intent.putExtra("sport_type", cumulativeType);
                                startActivity(intent);

                            }
                        });

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The totals are recomputed on every start, so records added or deleted on other screens
        // are reflected when the user comes back.
        new ReadDataTask().execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Reads the totals off the main thread and applies them on it. Only cumulativeType 0 is
     * summed, so for the other types the totals stay at zero and the views show 0.00.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private int count;
        private float totalDistance = 0f;
        private float totalCal = 0f;
        private float totalKcal = 0f;

        @Override
        protected Void doInBackground(Void... voids) {
            if (cumulativeType == 0) {
                count = (int) runModelDao.count();
                // A count of zero skips the query; otherwise only records with a distance above
                // zero are summed.
                if (count != 0) {
                    List<RunModel> runModels = runModelDao.queryBuilder()
                            .where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel runModel : runModels) {
                        totalDistance += runModel.getTotal_distence();
                        totalCal += runModel.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment has been detached; getString and the views
            // need an attached fragment, so the result is dropped in that case.
            if (!isAdded()) return;
            boolean lengthUnit = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            // The length-unit preference defaults to true, which divides by 1000; false divides by
            // 1609. A total of 5000 therefore shows as 5.00 or as 3.11.
            float v = totalDistance / (lengthUnit ? 1000 : 1609);
            // Locales with a decimal comma would format 3,11, so the replace keeps a dot in the
            // display.
            String format = String.format("%.2f", v).replace(",", ".");
            textDistance.setText(format);
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Calories are divided by 1000 and rounded to two places through a string round-trip:
            // 123456 becomes 123.456, then "123.46", then 123.46. The comma replace has to come
            // before Float.parseFloat, which rejects a decimal comma.
            totalKcal = totalCal / 1000;
            String format2 = String.format("%.2f", totalKcal).replace(",", ".");
            totalCal = Float.parseFloat(format2);
            // The rounded value is formatted through the consumption_kcal string resource, and any
            // decimal comma is again swapped for a dot.
            textConsumption.setText(String.format(getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }
}
