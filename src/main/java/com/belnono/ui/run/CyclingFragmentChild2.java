/*
 * Shows a map that centres once on the device's position through the AMap SDK. It also shows the
 * accumulated distance and energy for one sport type, read from the local database. onViewCreated
 * creates the MapView, configures it in initMap, then binds widgets and DAOs in init. The map
 * calls activate and deactivate as its LocationSource, and each fix is forwarded to the map and
 * sets the GPS-strength icon. Each onStart runs ReadDataTask, which sums the stored records off
 * the main thread and writes the formatted totals afterwards.
 */
package com.belnono.ui.run;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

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

/**
 * A simple {@link Fragment} subclass.
 * 使用高德地图
 */
public class CyclingFragmentChild2 extends BaseFragment implements AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener, LocationSource, AMapLocationListener, View.OnClickListener {
    /**
     * Fetched from mapView only while still null, and mUiSettings is taken at the same moment.
     */
    private AMap aMap;
    private MainActivity mainActivity;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MapView mapView;
    // 定位相关
    private OnLocationChangedListener mListener;//定位监听
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Kept across onCreateView calls so the inflated layout is reused instead of inflated again.
     */
    View view = null;
    private RelativeLayout rlCumulativeRunning;
    private TextViewFont textDistance;
    private TextView cumulativeCunning;
    private TextView textConsumption;
    private DecimalFormat df;
    private RunModelDao runModelDao;
    private String cumulativeText;//累计的字符串
    /**
     * Every check below treats any value other than 0 or 1 as cycling.
     */
    private int cumulativeType;//0：累计跑步 1:累计步行 2：累计骑行
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;

    /**
     * Used when the system re-creates the fragment. onCreate then takes cumulativeText and
     * cumulativeType back from the saved state.
     */
    public CyclingFragmentChild2() {
    }

    /**
     * Both values are also written in onSaveInstanceState, so they survive when the system
     * re-creates the fragment through the no-argument constructor.
     */
    public CyclingFragmentChild2(String cumulativeString, int type) {
        this.cumulativeText = cumulativeString;
        this.cumulativeType = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws; the reference is later used as the
        // host for the start animation.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view may still sit in its previous container, and a view can have only one
        // parent, so it is detached before being returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_cycling_child, container, false);
        }
        return view;
    }

    /**
     * Holds the satellite count of the latest successful fix; it is only logged.
     */
    private int satellites;//卫星数量
    private ImageView ivGps;
    private ImageView iv_go, iv_setting;

    /**
     * 初始化View
     */
    private void init(View view) {
        // These DAOs must be set before ReadDataTask runs; onViewCreated runs before onStart, so
        // they are ready when the task starts.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();
        rlCumulativeRunning = view.findViewById(R.id.rl_cumulative_running);
        textDistance = view.findViewById(R.id.tv_run_distance);
        textConsumption = view.findViewById(R.id.tv_consumption);
        cumulativeCunning = view.findViewById(R.id.cumulative_running);
        ivGps = view.findViewById(R.id.iv_gps);
        iv_go = view.findViewById(R.id.iv_go);
        iv_setting = view.findViewById(R.id.iv_setting);
        // Null when the no-argument constructor was used without saved state; the layout's own
        // text then stays.
        if (cumulativeText != null)
            cumulativeCunning.setText(cumulativeText);
        listener();
    }

    /**
     * 点击事件处理
     */
    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
        iv_go.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 设置地图
         */
        mapView = view.findViewById(R.id.mapView);
        // The MapView needs every lifecycle call; this one must come before initMap, which asks it
        // for the map, and the overrides below forward the rest.
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        initMap();
        init(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; getInt gives 0, the running type, if the key is
        // absent.
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }


    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Only the first call fetches the map and its UI settings; the configuration below is
        // applied on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        //设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位按钮
        aMap.setMyLocationEnabled(true);
        //禁止设置所有手势
        mUiSettings.setAllGesturesEnabled(false);
        //设置是否允许显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        // 设置是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        // 设置默认缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The style is filled in and then applied to the map with setMyLocationStyle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//定位蓝点
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.point_location));
        //设置圆形的边框粗细
        myLocationStyle.strokeWidth(0f);
        //定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(Color.parseColor("#50f07c01"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // 显示
        myLocationStyle.showMyLocation(true);
        // Only a "zh" result selects Chinese labels; any other value, null included, falls through
        // to English because the constant is on the left of equals.
        String language = SettingUtils.systemLanguage(getContext().getApplicationContext());
        if ("zh".equals(language)) {
            /*
             *设置显示的语言：（仅针对标注文字有效）
             *zh_cn：中文简体
             *en：英文
             */
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map pauses and resumes together with the fragment.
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
        // The map state goes into the same bundle as the two keys that onCreate reads back.
        mapView.onSaveInstanceState(outState);
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map together with the fragment.
        mapView.onDestroy();
    }

    /**
     * Screenshot results are not used, so both overloads required by the listener are empty.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    /**
     * Nothing is done when the map finishes loading.
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, so fixes always go to the most recent one.
        mListener = onLocationChangedListener;
        // The client is built only on the first activation and the first after deactivate. Later
        // activate calls just swap the listener that receives the location.
        if (mlocationClient == null) {
            // Built on the first activation and again after each deactivate, which nulls it.
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //GPS优先
            mLocationOption.setGpsFirst(true);
            //设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 单次定位
            mLocationOption.setOnceLocation(true);
            // 单次定位是否返回最近3秒内精度最高的一次定位
            mLocationOption.setOnceLocationLatest(true);
            // The fragment receives the raw results in onLocationChanged and forwards them to
            // mListener.
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();

            // Runs right after startLocation and attaches the notification built by
            // createForegroundNotification under the given id, so location can keep running in the
            // background.
            mlocationClient.enableBackgroundLocation(2002, createForegroundNotification());
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first means no late fix is forwarded; nulling the client
        // afterwards makes the next activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 通知参数
     */
    private Notification createForegroundNotification() {

        // getActivity must be non-null here, so this only works while the fragment is attached,
        // which holds during activate.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26); on older versions the
        // builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String CHANNEL_ID = "notification_channel_id_02";
            CharSequence name = "Fore ground Service Notification";
            String Description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // This id must match CHANNEL_ID above, or on Android 8.0 and later the notification would
        // have no channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), "notification_channel_id_02");
        //创建通知
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful fix; any other code is logged with its info, and
        // the user sees a generic failure toast.
        if (aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息

            //可在其中解析amapLocation获取相应内容。
            satellites = aMapLocation.getSatellites();//* @return 当前定位结果来源于定位位置的卫星个数
            LogUtils.i("lq", "satellites:" + satellites);
            // Passing the fix on is what moves the position marker on the map.
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            /**
             *  定位质量报告
             *  GPS状态:
             * GPS开关是否打开、GPS信号强弱
             * 搜到的GPS卫星数和可见的卫星数
             * 设备是否处于飞行模式
             * 网络类型:
             *  有网情况
             * 网络类型（2G/3G/4G/wifi）
             * wifi开关，Android api >23 以上需要位置权限。wifi列表、wifi信号强度
             * gprs开关
             * 网络质量
             * 手机当前的网络状态；
             * 当前基站信息；
             * 附近基站
             * 网络异常会返回给调用者错误码和错误详情。
             */
            int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
            // Each of the three accuracy states gets its own icon; any other value leaves the
            // current icon unchanged.
            if (gpsAccuracyStatus == 1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_3);
            } else if (gpsAccuracyStatus == 0) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_2);
            } else if (gpsAccuracyStatus == -1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_1);
            }
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            String errText = "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo();
            LogUtils.i("lq", "errText:" + errText);
            // Only the localized message is shown; the code and details go to the log.
            ToastUtils.showSingleToast(getContext(), getString(R.string.location_failed));
        }
    }


    @Override
    public void onClick(View v) {
        // The summary area opens the history screen for the current type, the go button animates
        // and then starts a session, and the settings button opens sport settings.
        switch (v.getId()) {
            case R.id.rl_cumulative_running://累计接口
                if (cumulativeType == 0)
                    startAct(RunHistoryRecordActivity.class);
                else if (cumulativeType == 1)
                    startAct(WalkHistoryRecordActivity.class);
                else
                    startAct(CyclingHistoryRecordActivity.class);
                break;
            case R.id.iv_go:
                // themeType picks the fill colour: 0 gives theme_color, 1 gives the night colour,
                // and any other value gives red; RunStartActivity starts only after the animation
                // ends and receives cumulativeType as "sport_type".
                CircularAnimUtils.fullActivity(mainActivity, iv_go)
                        .colorOrImageRes(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                        .go(new CircularAnimUtils.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                Intent intent = new Intent(getContext(), RunStartActivity.class);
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

    /**
     * The totals are reloaded each time the fragment starts, so records saved elsewhere show up on
     * return.
     */
    @Override
    public void onStart() {
        super.onStart();
        //读取累计数据
        new ReadDataTask().execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * A non-static inner class, so it reads cumulativeType and the DAOs of the fragment directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Used only to skip the query when the chosen table has no rows.
         */
        private int count;
        private float totalDistance = 0;
        private float totalCal = 0;
        private float totalKcal = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            if (cumulativeType == 0) {
                count = (int) runModelDao.count();
                if (count != 0) {
                    // Only records with a distance above zero add to both sums, so a record with
                    // calories but no distance is left out of the energy total too.
                    List<RunModel> listModel = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            } else if (cumulativeType == 1) {
                count = (int) walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> listModel = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).list();
                    for (WalkModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            } else {
                count = (int) cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> listModel = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).list();
                    for (CyclingModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment has been detached; returning early avoids
            // getString and view access on a fragment with no host.
            if (!isAdded()) return;

            // Kilometres unless the stored preference is false.
            boolean isKMUnit = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            if (isKMUnit) {
                // The sum is divided as metres, for example 12340 gives "12.34" km, or 12340 /
                // 1609 gives "7.67" miles; the US locale already writes a dot, so the replace only
                // acts if a comma appears.
                textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (totalDistance / 1000)).replace(",", "."));//保留两位小数
            } else {
                textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (totalDistance / 1609)).replace(",", ".") );
            }
            if (df == null)
                df = new DecimalFormat("#.00");
            // totalCal is reused to hold the rounded kilocalories: for example 250500 becomes
            // 250.5, formatted "250.50", then parsed back to 250.5.
            totalKcal = totalCal / 1000.0f;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            // The consumption_kcal string must contain a float placeholder that takes the rounded
            // value.
            textConsumption.setText(String.format(new Locale("en", "US"), getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }

}
