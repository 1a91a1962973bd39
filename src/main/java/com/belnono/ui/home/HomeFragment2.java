/*
 * Drives the home dashboard: it builds health cards from a bitmask, fills them with seven days of
 * database records, runs the band sync chain and pushes weather to the band. A pull-to-refresh
 * posts Handler messages that send CommandManager commands, and the band's replies come back as
 * EventBus events on the main thread that send the next command, so sync moves one step per reply.
 * ReadDataTask queries the DAOs off the main thread and writes cards and labels in onPostExecute.
 * Location from the AMap client or the fused provider leads to a weather request whose results
 * land in shared fields (city, liveTemp, weather_bytes), which the UPDATE_WEATHER message sends to
 * the band.
 */
package com.belnono.ui.home;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.bean.weather.CurrentObservation;
import com.belnono.bean.weather.Forecasts;
import com.belnono.bean.weather.WeatherJsonBean;
import com.belnono.ble.BleService;
import com.belnono.db.DBModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.MindfulModelDao;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.WaterModelDao;
import com.belnono.db.WeightModelDao;
import com.belnono.db.WomanHealthModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.manager.WeatherInfoManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DBModel;
import com.belnono.model.MindfulModel;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.SleepModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.WaterModel;
import com.belnono.model.WeightModel;
import com.belnono.model.WomanHealthModel;
import com.belnono.network.OkHttpManager;
import com.belnono.ui.BaseFragment;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandBOView;
import com.belnono.widget.band.BandBPView;
import com.belnono.widget.band.BandDrinkView;
import com.belnono.widget.band.BandEcgView;
import com.belnono.widget.band.BandHRView;
import com.belnono.widget.band.BandMindfulView;
import com.belnono.widget.band.BandSedentaryView;
import com.belnono.widget.band.BandSleepView;
import com.belnono.widget.band.BandSportView;
import com.belnono.widget.band.BandStepView;
import com.belnono.widget.band.BandWeightView;
import com.belnono.widget.band.BandWomanHealthView;
import com.belnono.yahoo.ExampleRequest;
import com.belnono.yahoo.ExampleRequestManager;
import com.belnono.yahoo.YahooWeatherManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements GeocodeSearch.OnGeocodeSearchListener, but both callbacks only log or do nothing;
 * weather locations come from mLocationListener, mLocationCallback and the web requests below.
 */
public class HomeFragment2 extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Pulling down calls the listener set in initView; autoRefresh from SYNC_INIT or
     * CLEAR_PHONE_DATA starts the same listener, and handler message 10 ends the animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its primary color follows application.themeType in initView and on UPDATE_THEME; theme
     * values other than 0, 1 and 2 keep the color from the layout.
     */
    @BindView(R.id.header)
    ClassicsHeader2 header;

    /**
     * Both unit labels are rewritten by initWeightUnit together with scaleWeight, so the labels
     * and the divisor used for weight values change at the same time.
     */
    @BindView(R.id.tv_weight_unit)
    TextView tv_weight_unit;
    @BindView(R.id.tv_weight_unit2)
    TextView tv_weight_unit2;
    /**
     * The tv_yesterday_* labels show figures for the day before today; ReadDataTask.onPostExecute
     * writes all of them, and the water and weight events adjust some of them in place.
     */
    @BindView(R.id.tv_yesterday_sport_count)
    TextView tv_yesterday_sport_count;
    @BindView(R.id.tv_yesterday_step)
    TextView tv_yesterday_step;
    @BindView(R.id.tv_yesterday_hr)
    TextView tv_yesterday_hr;
    @BindView(R.id.tv_yesterday_highest_hr)
    TextView tv_yesterday_highest_hr;
    @BindView(R.id.tv_yesterday_cal)
    TextView tv_yesterday_cal;
    @BindView(R.id.tv_yesterday_weight)
    TextView tv_yesterday_weight;
    @BindView(R.id.tv_yesterday_sleep_h)
    TextView tv_yesterday_sleep_h;
    @BindView(R.id.tv_yesterday_sleep_m)
    TextView tv_yesterday_sleep_m;
    @BindView(R.id.tv_yesterday_drink)
    TextView tv_yesterday_drink;

    /**
     * The tv_dialy_* labels show figures over the last seven days; most are averages, but
     * tv_dialy_sport_count shows the summed session count held in latest_7_day_sport_count.
     */
    @BindView(R.id.tv_dialy_sport_count)
    TextView tv_dialy_sport_count;
    @BindView(R.id.tv_dialy_step)
    TextView tv_dialy_step;
    @BindView(R.id.tv_dialy_hr)
    TextView tv_dialy_hr;
    @BindView(R.id.tv_dialy_cal)
    TextView tv_dialy_cal;
    @BindView(R.id.tv_dialy_weight)
    TextView tv_dialy_weight;
    @BindView(R.id.tv_dialy_sleep_h)
    TextView tv_dialy_sleep_h;
    @BindView(R.id.tv_dialy_sleep_m)
    TextView tv_dialy_sleep_m;
    @BindView(R.id.tv_dialy_drink)
    TextView tv_dialy_drink;

    /**
     * Parent of the cards built by creatItem, which appear in the order of
     * AppApplication.HEALTH_ARRAY; UPDATE_HOME_CARD clears it with removeAllViews before building
     * a new set.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Card fields stay null when their bit in homeShowType is off, which is why most updates test
     * them first; the ECG card is added without a field.
     */
    private BandStepView bandStepView;
    private BandHRView bandHRView;
    private BandSleepView bandSleepView;
    private BandBPView bandBPView;
    private BandDrinkView bandDrinkView;
    private BandBOView bandBOView;
    private BandSportView bandSportView;
    private BandWeightView bandWeightView;
    private BandSedentaryView bandSedentaryView;
    private BandWomanHealthView bandWomanHealthView;
    private BandMindfulView bandMindfulView;

    /**
     * Set from getContext at the start of init; creatItem and the preference reads depend on it,
     * so it must be assigned before them.
     */
    private Context context;

    /**
     * DAOs come from the application's DaoSession in init; ReadDataTask uses them on a pool
     * thread, and the measurement event uses dbModelDao on the main thread.
     */
    private StepAndSleepModelDao stepAndSleepModelDao;
    private SleepModelDao sleepModelDao;
    private DBModelDao dbModelDao;
    private SportDataModelDao sportDataModelDao;
    private WaterModelDao waterModelDao;
    private WeightModelDao weightModelDao;
    private SedentarinessModelDao sedentarinessModelDao;
    private WomanHealthModelDao womanHealthModelDao;
    private MindfulModelDao mindfulModelDao;

    private AppApplication application;
    private DaoSession daoSession;

    private String deviceName;
    /**
     * Singleton obtained in init; every band command sent by this fragment goes through it.
     */
    private CommandManager mManager;

    /**
     * Created in the constructor with the no-argument Handler, so it serves the looper of the
     * thread that constructs the fragment. Messages carry the codes below plus the literal 10,
     * which ends the refresh animation; onDestroyView drops every pending one.
     */
    private Handler mHandler;
    /**
     * Message codes for mHandler. REFRESH_COMPLETED is removed and re-posted while band data
     * flows, so it fires DELAY_REFRESH_TIME after the last reply; REPOSITION and REPOSITION2 form
     * the retry chains of the two location paths.
     */
    private static final int SYNC_INIT = 0;
    private static final int REFRESH_COMPLETED = 1;
    private static final int SYNC_BAND_DATA = 3;
    private static final int GET_FORECASTS_WEATHER = 4;
    private static final int UPDATE_WEATHER = 5;
    private static final int REPOSITION = 6;        //高德重新定位
    private static final int REPOSITION2 = 7;          //Google重新定位
    /**
     * Set true by mLocationCallback on the first non-null fix; REPOSITION2 stops requesting once
     * it is true, and nothing in this class sets it back to false.
     */
    private boolean googleLocation;         //是否定位成功



    /**
     * Day offsets still to sync, taken from the application field by reference, so removals in
     * sendSyncDataCommand also shrink the application's list. A null value makes
     * sendSyncDataCommand jump straight to the mindful request.
     */
    private List<Integer> dataDistributes;//数据分布 0-7

    /**
     * Set by the CLEAR_PHONE_DATA event and read by the next refresh, which blanks the cards
     * instead of syncing and then clears the flag.
     */
    private boolean isClearPhoneData;//是否清除了数据
    /**
     * Delay before REFRESH_COMPLETED is posted. Every assignment in this class uses
     * DELAY_REFRESH_TIME (3000), so the test for 1000 in onPostExecute does not pass and
     * ReadDataTask leaves the step card to the live-data event.
     */
    private long refresh_completed_delay = DELAY_REFRESH_TIME;//刷新完毕的延迟时间
    private static final int DELAY_REFRESH_TIME = 3000;//刷新延时

    //主页显示小卡片，按位标记
    private int homeShowType = 127;
    /**
     * Displayed weight is the stored value divided by this factor: with pounds (0.45) a stored
     * 72.0 shows as 160.0, with kilograms (1.0) it shows 72.0. Only initWeightUnit sets it.
     */
    private float scaleWeight = 1.0f;//体重单位换算比率
    /**
     * true means kilograms; read from preferences in init with true as default, and replaced by
     * UPDATE_WEIGHT_UNIT events.
     */
    private boolean weightUnit;

    private List<Integer> updateTimeArray = new ArrayList<>();
    /**
     * Pool threads are named demo-pool-0, demo-pool-1 and so on. The executor below keeps one core
     * thread and adds up to two more only once its 1024-slot queue is full; past that, AbortPolicy
     * makes execute throw RejectedExecutionException, as does any execute after onDestroy shuts it
     * down. It runs the weather and geocoder work.
     */
    ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
            .setNameFormat("demo-pool-%d").build();
    //Common Thread Pool
    ExecutorService singleThreadPool = new ThreadPoolExecutor(1, 3, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024),
            namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());


    /**
     * Inflates without attaching to the container; views are bound later in onViewCreated, not
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home2, null);
        return view;
    }

    /**
     * ButterKnife binding must come first because init uses refreshLayout, header and
     * ll_container; the EventBus registration made here is undone in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Only creates the handler, so it exists before any view or event can post to it. Its switch
     * runs each step of the refresh, sync, weather and location-retry flows on the handler's
     * thread.
     */
    public HomeFragment2() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Posted 4000 ms after the SYNC_INIT event: starts a refresh as if the user
                    // had pulled down, then pushes the current weather fields to the band.
                    case SYNC_INIT:
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                        mHandler.sendEmptyMessage(UPDATE_WEATHER);
                        break;
                    // Reads the last 7 days from the database once the band has sent nothing for
                    // DELAY_REFRESH_TIME; the task's onPostExecute later posts message 10.
                    case REFRESH_COMPLETED:
                        new ReadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 7);
                        break;
                    case SYNC_BAND_DATA:
                        if (dataDistributes == null || dataDistributes.isEmpty()) {//未同步数据分布，先同步数据分布
                            // With no distribution yet only the request is sent; its reply arrives
                            // as DATA_DISTRIBUTES, which continues with sendSyncDataCommand.
                            mManager.sendFindDataDistribute();
                        }else{
                            sendSyncDataCommand();
                        }
                        break;
                    case UPDATE_WEATHER://同步天气
                        // Sends city, live values and forecast bytes from the shared fields as
                        // they stand; before any weather response city is empty and weather_bytes
                        // is null. Humidity is also passed through
                        // WeatherInfoManager.getAirQuality for the air-quality argument.
                        mManager.sendCityInfoCommand(city);
                        mManager.sendLiveWeatherCommand(liveTemp, liveWeatherCode, WeatherInfoManager.getAirQuality(liveHumidity), liveHumidity, weather_bytes);
                        mManager.sendForecastWeatherCommand(weather_bytes);
                        break;
                    case GET_FORECASTS_WEATHER:
                        // Requests the multi-day forecast for adCode; getWeatherInfo's onFailure
                        // posts this same message, so each network failure starts another request
                        // at once.
                        getWeatherInfo("all",adCode);
                        break;
                    case REPOSITION2:       //Google定位重试
                        // Each createLocationRequest call posts this again after 5000 ms, so while
                        // no fix has arrived the request repeats until locationNumber reaches 10,
                        // which resets the counter and ends the chain. When AppApplication.google
                        // is not 2 or Play services are missing, the counter still advances but no
                        // request, and so no further message, is made. requireNonNull throws if
                        // the fragment is no longer attached.
                        FragmentActivity activity = getActivity();
                        Objects.requireNonNull(activity);
                        if (!isBackground(activity)) {
                            if (!googleLocation) {
                                if (locationNumber < 10) {
                                    if (AppApplication.google == 2 && onCheckGooglePlayServices()) {
                                        createLocationRequest();

                                    }
                                    locationNumber++;
                                } else {
                                    locationNumber = 0;
                                }
                            }
                        }
                        break;
                    case REPOSITION:        //高德定位重试
                        // Posted 10 s after a failed AMap fix: location counts restarts from 1 to
                        // 4, and the message after the fourth resets it to 0 without restarting,
                        // which ends that chain. startLocation runs only when
                        // AppApplication.google is 1; in the background nothing is restarted and
                        // the counter is left as is.
                        FragmentActivity activityStorage = getActivity();
                        Objects.requireNonNull(activityStorage);
                        if (!isBackground(activityStorage)) {
                            if (location > 3) {
                                location = 0;
                            } else {
                                location++;
                                if (AppApplication.google == 1) {
                                    mLocationClient.startLocation();
                                }
                            }
                            Log.d("天气", "onStart: 处于前台");
                        } else {
                            Log.d("天气", "onStart: 处于后台");
                        }
                        break;
                        case 10: {//停止刷新
                            // Posted 1000 ms after ReadDataTask finishes; it ends the pull
                            // animation only while a refresh is still marked as running.
                            if (isRefreshing) {
                                refreshLayout.finishRefresh(0);
                                isRefreshing = false;
                            }
                        }
                break;
                }
            }
        };
    }

    /**
     * 天气
     */
    private int OPEN_BT = 0;
    /**
     * AMap location client, created in queryWeather only when AppApplication.google is 1,
     * restarted by REPOSITION, and destroyed and nulled in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Live weather for the band. A negative temperature is stored as -t + 128, so -5 becomes 133,
     * while 0 and above are kept. They are written on network and pool callback threads and read
     * on the main thread by UPDATE_WEATHER and TIME_SYNC_COMPLETED.
     */
    private int liveTemp, liveHumidity, liveWeatherCode;
    /**
     * Forecast block for the band: 20 bytes, 5 per day for 4 days, holding month, day, weather
     * code, low and high. The packing tests temperature > 0, so 0 degrees is sent as 128 and -4 as
     * 132.
     */
    private byte[] weather_bytes;
    /**
     * City name for the band; starts empty and is overwritten by whichever location path answers,
     * which can store null when the source has no city.
     */
    private String city = "";
    private String country;
    /**
     * Area code used by getWeatherInfo and by onStart's four-hour refresh; only the AMap listener
     * and reverseGeocode write it.
     */
    private String adCode;
    /**
     * START_TIME is stamped in init and again whenever onStart refreshes weather; END_TIME holds
     * the time of the latest foreground onStart.
     */
    private long START_TIME = 0;
    private long END_TIME = 0;
    /**
     * Fused location client; createLocationRequest replaces it on every call, and onDestroy
     * unregisters mLocationCallback from the one held last.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Retry counter of the REPOSITION chain. Inside mLocationListener the callback parameter of
     * the same name hides this field.
     */
    private int location;
    /**
     * Retry counter of the REPOSITION2 chain, reset to 0 when it reaches 10.
     */
    private int locationNumber;
    private double googleWeidu;
    private double googleJingdu;

    /**
     * Raw stored weights kept so a unit change can be reformatted without a new query;
     * ReadDataTask resets them to 0 and refills them on a pool thread.
     */
    private float yesterday_weight = 0.0f;
    private float dialy_weight = 0.0f;

    /**
     * Order matters: context must be set before creatItem builds cards with it, and the DAOs
     * before any ReadDataTask runs. The band is asked to reconnect to the saved MAC address, then
     * the weather path is chosen: AppApplication.google == 1 starts the AMap client, any other
     * value tries the fused provider when Play services are available.
     */
    private void init() {
        START_TIME = System.currentTimeMillis();

        context = getContext();


        // A saved bitmask replaces the 127 default; UPDATE_HOME_CARD later changes the field
        // without saving it here.
        homeShowType = SPUtils.getInt(context, SPUtils.HOME_SHOW_TYPE, homeShowType);
        weightUnit = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT,true);

        creatItem();
        mManager = CommandManager.getInstance(context);
        application = AppApplication.getInstance();
        daoSession = AppApplication.getInstance().getDaoSession();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        sleepModelDao = daoSession.getSleepModelDao();
        dbModelDao = daoSession.getDBModelDao();
        sportDataModelDao = daoSession.getSportDataModelDao();
        waterModelDao = daoSession.getWaterModelDao();
        weightModelDao = daoSession.getWeightModelDao();
        sedentarinessModelDao = daoSession.getSedentarinessModelDao();
        womanHealthModelDao = daoSession.getWomanHealthModelDao();
        mindfulModelDao = daoSession.getMindfulModelDao();

        // May still be null at this point; the DATA_DISTRIBUTES event reads the application field
        // again once the band answers.
        dataDistributes = AppApplication.getInstance().dataDistributes;

        BleService bleService = application.getBleService();
        // Connects only when the service already exists; the saved MAC address and true are passed
        // as they are.
        if (bleService != null) bleService.connect(SPUtils.getString(context, SPUtils.MAC_ADDRESS), true);

        initView();
        if (AppApplication.google ==1) {
            queryWeather();
        } else {
            if (onCheckGooglePlayServices()) {
                createLocationRequest();
            }
        }
    }

    /**
     * Bit n of homeShowType enables the card with code n. The default 127 (binary 1111111) enables
     * codes 0 to 6, so code 8 (bit 256) stays hidden. The order of AppApplication.HEALTH_ARRAY
     * sets the card order, and it must hold at least 12 codes.
     */
    private void creatItem() {
        // Looks only at the first 12 entries, so later entries are ignored and codes above 11 fall
        // into default and add nothing. Example: homeShowType 259 (256 + 2 + 1) has bits 0, 1 and
        // 8 set, so only the step, heart-rate and mindful cards are added. A code listed twice
        // adds two cards, and the field keeps the later one.
        int[] itemArray = AppApplication.HEALTH_ARRAY;
        for (int i = 0; i < 12; i++) {
            if ((homeShowType & (1 << itemArray[i])) != 0) {
                switch (itemArray[i]) {//排序
                    case 0://步数
                        bandStepView = new BandStepView(context);
                        ll_container.addView(bandStepView);
                        break;
                    case 1://心率
                        bandHRView = new BandHRView(context);
                        ll_container.addView(bandHRView);
                        break;
                    case 2://睡眠
                        bandSleepView = new BandSleepView(context);
                        ll_container.addView(bandSleepView);
                        break;
                    case 3://血压
                        bandBPView = new BandBPView(context);
                        ll_container.addView(bandBPView);
                        break;
                    case 4://饮水
                        bandDrinkView = new BandDrinkView(context);
                        ll_container.addView(bandDrinkView);
                        break;
                    case 5://体重
                        bandWeightView = new BandWeightView(context);
                        ll_container.addView(bandWeightView);
                        break;
                    case 6://运动
                        bandSportView = new BandSportView(context);
                        ll_container.addView(bandSportView);
                        break;
                    case 7://妇女保健
                        bandWomanHealthView = new BandWomanHealthView(context);
                        ll_container.addView(bandWomanHealthView);
                        break;
                    case 8://冥想
                        bandMindfulView = new BandMindfulView(context);
                        ll_container.addView(bandMindfulView);
                        break;
                    case 9://久坐
                        bandSedentaryView = new BandSedentaryView(context);
                        ll_container.addView(bandSedentaryView);
                        break;
                    case 10://血氧
                        bandBOView = new BandBOView(context);
                        ll_container.addView(bandBOView);
                        break;
                    case 11://心电
                        // This card is not kept in a field, so no event or ReadDataTask result
                        // reaches it after creation.
                        ll_container.addView(new BandEcgView(context));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sets the header color, then installs the refresh listener that starts every sync. A
     * connected band whose time sync is done gets SYNC_BAND_DATA at once; if time sync is still
     * pending, TIME_SYNC_COMPLETED sends it later because isRefreshing is already true. Outside
     * the clear branch REFRESH_COMPLETED is posted after 3000 ms, and each SYNC_DATA reply pushes
     * it back.
     */
    private void initView() {
        if (application.themeType == 0) {
            header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2));
        } else if (application.themeType == 1) {
            header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2_night));
        } else if (application.themeType == 2) {
            header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2_red));//主页界面下拉背景
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set first so the TIME_SYNC_COMPLETED and SYNC_DATA handlers treat the band's
                // replies as part of this refresh.
                isRefreshing = true;
                // The band's language is sent again on every pull.
                language();
                if (!isClearPhoneData) {
                    if (application.isConnected) {
                        refresh_completed_delay = DELAY_REFRESH_TIME;
                        if (application.isTimeSyncCompleted) {
                            mHandler.sendEmptyMessage(SYNC_BAND_DATA);
                        }
                    } else {
                        refresh_completed_delay = DELAY_REFRESH_TIME;
                    }

                    mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETED, refresh_completed_delay);
                } else {    //清除手环数据


                    // Clear branch: only the step, sleep, heart-rate, BandBPView, BandBOView and
                    // sport cards are blanked; the drink and weight cards and all labels keep
                    // their values, and no database read or band command follows.
                    if (bandStepView != null) {
                        bandStepView.setDatas(null, 0);
                    }
                    if (bandSleepView != null) {
                        bandSleepView.setDatas(null, 0, 0);
                    }
                    if (bandHRView != null) {
                        bandHRView.setDatas(null, 0);
                    }
                    if (bandBPView != null) {
                        bandBPView.setDatas(null, 0);
                    }
                    if (bandBOView != null) {
                        bandBOView.setDatas(null, 0);
                    }
                    if (bandSportView != null) {
                        bandSportView.setDatas(null, 0);
                    }
                    refreshLayout.finishRefresh();

                    isClearPhoneData = false;
                }
            }
        });
        // Called last so scaleWeight and the unit labels are set before the first ReadDataTask
        // formats weights.
        initWeightUnit();
    }
    //手环语言
    public void language() {
        // Maps the code from SettingUtils.systemLanguage to the band's language index: zh 1, es 2,
        // fr 3, de 4, ja 5, it 6, pt 7, ru 8, ar 9, rTW 10, ko 11. Each test calls equals on the
        // constant, so a null code falls through to 0 like any unmatched one.
        String language = SettingUtils.systemLanguage(getContext());
        LogUtils.i("lq", "language:" + "语言" + language);

        //中文
        if ("zh".equals(language)) {
            mManager.sendLanuageCommand(1);
        } else if ("es".equals(language)) {
            //西班牙语
            mManager.sendLanuageCommand(2);
        } else if ("fr".equals(language)) {
            mManager.sendLanuageCommand(3);
        } else if ("de".equals(language)) {
            mManager.sendLanuageCommand(4);
        } else if ("ja".equals(language)) {
            mManager.sendLanuageCommand(5);
        } else if ("it".equals(language)) {
            mManager.sendLanuageCommand(6);
        } else if ("pt".equals(language)) {
            mManager.sendLanuageCommand(7);
        } else if ("ru".equals(language)) {
            mManager.sendLanuageCommand(8);
        } else if ("ar".equals(language)) {
            mManager.sendLanuageCommand(9);
        } else if ("rTW".equals(language)) {
            mManager.sendLanuageCommand(10);
        } else if ("ko".equals(language)) {
            mManager.sendLanuageCommand(11);
        } else {//默认语言  英语
            mManager.sendLanuageCommand(0);
        }
    }

    private void initWeightUnit() {
        // Switches scaleWeight and both label texts together; numbers already on screen are not
        // touched, so callers reformat them, as UPDATE_WEIGHT_UNIT does.
        if (weightUnit) {
            //体重
            scaleWeight = 1.0f;
            tv_weight_unit.setText(getString(R.string.kilogram));
            tv_weight_unit2.setText(getString(R.string.kilogram_dialy));
        } else {
            scaleWeight = 0.45f;
            tv_weight_unit.setText(getString(R.string.pound));
            tv_weight_unit2.setText(getString(R.string.pound_dialog));
        }
    }

    @OnClick({R.id.tv_edit_card})
    public void onClick(View view) {
        // Opens EditHomeActivity; the cards here are rebuilt only when an UPDATE_HOME_CARD event
        // arrives carrying a different bitmask.
        switch (view.getId()) {
            case R.id.tv_edit_card:
                startAct(EditHomeActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        BaseEvent.EventType eventType = event.getEventType();
        switch (eventType) {
            case SYNC_INIT: {
                deviceName = SPUtils.getString(getContext(), SPUtils.MAC_ADDRESS);
                // 设备MAC前缀判断，结果未使用
                if (deviceName != null && !deviceName.substring(0, 8).equals("C4:A2:2D")
                        && !deviceName.substring(0, 8).equals("C4:A2:2C")) {
                    deviceName.substring(0, 8).equals("C5:AA:CB");
                }
                // SYNC_INIT then auto-refreshes and pushes weather 4000 ms after this event.
                mHandler.sendEmptyMessageDelayed(SYNC_INIT, 4000);
                break;
            }
            case MINDFUL_DATA_SYNC_COMPLETED://冥想数据同步返回

                // Last step of the chain in this class: after the mindful reply only the
                // sport-history request is sent.
                mManager.sendSyncSportHistoryDataCommand();

                break;
            case WATER_DATA_SYNC_COMPLETED://饮水数据同步完成
                // The arguments (0, 0, null) match those sendSyncDataCommand uses when no
                // distribution list exists.
                mManager.sendMindfulCommand(0, 0, null);
                break;
            case TIME_SYNC_COMPLETED:
                // bleType 1 gets the full city, live and forecast weather; other band types get
                // only liveTemp, already in the +128 form when negative.
                if (application.bleType == 1) {
                    mHandler.sendEmptyMessage(UPDATE_WEATHER);
                } else {
                    mManager.sendTempCommand(liveTemp);
                }

                // Only during a refresh: start the data sync, and replace any pending
                // REFRESH_COMPLETED so the database read waits 3000 ms from now.
                if (isRefreshing) {
                    LogUtils.i("lq", "TIME_SYNC_COMPLETED");
                    mHandler.sendEmptyMessage(SYNC_BAND_DATA);
                    mHandler.removeMessages(REFRESH_COMPLETED);
                    mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETED, DELAY_REFRESH_TIME);
                }
                break;
            case DATA_DISTRIBUTES://同步数据分布返回
                // Read again because the application fills its field when this reply arrives;
                // current-day data is requested before the per-day sync begins.
                dataDistributes = AppApplication.getInstance().dataDistributes;
                mManager.sendSyncCurrentDataCommand();
                sendSyncDataCommand();
                break;
            case SYNC_DATA://同步BBB数据
                // Each data packet restarts the 3000 ms wait; with packets every second, the
                // database read runs 3 s after the last one.
                if (isRefreshing) {
                    mHandler.removeMessages(REFRESH_COMPLETED);
                    mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETED, DELAY_REFRESH_TIME);
                }
                break;
            case SYNC_REAL_TIME_DATA://实时数据同步返回
                // The live packet's model goes straight to the step card; it is not written to the
                // database here.
                StepAndSleepModel model = (StepAndSleepModel) event.getmObject();
                //更新today(实时)
                bandStepView.setDatas(model, 0);
                break;
            case SYNC_CUR_DAY_DATA_FINISH:// 同步完某一天的数据
                LogUtils.e("lq", "发送下一条同步数据指令");
                // Each finished day triggers the next call, which sends at most one more day.
                sendSyncDataCommand();
                break;

            //根据广播更新数据
            case UPDATE_MEASURE_DATA://手动测量数据，心率——>>广播
                byte[] array = (byte[]) event.getmObject();
                // Needs at least 7 bytes; bytes 2 to 5 hold heart rate, systolic, diastolic and
                // blood oxygen, each masked to 0-255 so values above 127 do not turn negative. A
                // reading with no heart rate, no complete pressure pair and no oxygen is dropped.
                if (array != null && array.length > 6) {
                    int hr = array[2] & 0xff;
                    int sbp = array[3] & 0xff;
                    int dbp = array[4] & 0xff;
                    int bo = array[5] & 0xff;
                    if (hr == 0 && (sbp == 0 || dbp == 0) && bo == 0) {
                        return;
                    }
                    long timeInMillis = System.currentTimeMillis();
                    // Readings are keyed by MAC address and a minute-resolution time string, so
                    // several readings within one minute share one row; unique() returns null when
                    // none match and throws if more than one does.
                    String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);
                    DBModel dbModel = dbModelDao.queryBuilder()
                            .where(DBModelDao.Properties.MacAddress.eq(application.macAddress))
                            .where(DBModelDao.Properties.MeasureTime.eq(measureTime))
                            .unique();
                    if (dbModel == null) {//数据库不存在相同时间的数据
                        dbModel = new DBModel();
                        dbModel.setMacAddress(application.macAddress);
                        dbModel.setTimeInMillis(timeInMillis);
                        dbModel.setMeasureTime(measureTime);
                        dbModel.setMax_hr(hr);
                        dbModel.setAvg_hr(hr);
                        dbModel.setMin_hr(hr);
                        dbModel.setSystolic(sbp);
                        dbModel.setDiastolic(dbp);
                        dbModel.setBloodOxygen(bo);
                        dbModelDao.insert(dbModel);
                        LogUtils.e("lq", "0x14 测量数据保存成功");
                    } else {//数据库存在相同时间的数据
                        // Merge: only non-zero parts of the new reading overwrite the row, so a
                        // row holding 120/80 that receives a reading of heart rate 75 with
                        // pressure 0 ends as heart rate 75 and 120/80.
                        dbModel.setTimeInMillis(timeInMillis);
                        if (hr != 0) {
                            dbModel.setMax_hr(hr);
                            dbModel.setAvg_hr(hr);
                            dbModel.setMin_hr(hr);
                        }
                        if (sbp != 0 && dbp != 0) {
                            dbModel.setSystolic(sbp);
                            dbModel.setDiastolic(dbp);
                        }
                        if (bo != 0) {
                            dbModel.setBloodOxygen(bo);
                        }
                        dbModelDao.update(dbModel);
                        LogUtils.e("lq", "0x14 测量数据更新成功");
                    }

                    // Each card is updated only for the parts this reading carried, using the type
                    // codes 3, 4 and 5 of updateDatas.
                    if (hr != 0) {
                        updateDatas(dbModel, 3);
                    }
                    if (sbp != 0 && dbp != 0) {
                        updateDatas(dbModel, 4);
                    }
                    if (bo != 0) {
                        updateDatas(dbModel, 5);
                    }
                }


                break;
            case CLEAR_PHONE_DATA://清空手机数据
                // The flag makes the refresh started by autoRefresh take the clear branch of the
                // listener.
                isClearPhoneData = true;
                refreshLayout.autoRefresh();
                Log.d("清除数据", "onEventMainThread: ");
                break;
            case UPDATE_TARGET_STEP://目标步数

                bandStepView.setTargetStep((Integer) event.getmObject());
                break;
            case UPDATE_LENGTH_UNIT:

                bandStepView.setLengthUnit((boolean) event.getmObject());
                break;
            case ADD_WATER_DATA://添加饮水数据返回
                // Entries are sorted into windows by time: today replaces any entry with the same
                // measureTime in the drink card's list, yesterday adds to the shown total, and the
                // five days before yesterday adjust the shown seven-day average; older entries
                // change nothing.
                WaterModel addWaterModel = (WaterModel) event.getmObject();
                if (addWaterModel != null) {
                    long timeInMillis = addWaterModel.getTimeInMillis();
                    long timeStart = TimeUtils.getStartTimeStampOfDay(new Date());
                    if (timeInMillis >= timeStart) {
                        List<WaterModel> waterModels = bandDrinkView.getWaterModels();
                        if (waterModels != null) {
                            WaterModel tempModel = null;
                            for (WaterModel waterModel : waterModels) {
                                if (waterModel.getMeasureTime().equals(addWaterModel.getMeasureTime())) {
                                    tempModel = waterModel;
                                    break;
                                }
                            }
                            if (tempModel != null) {
                                waterModels.remove(tempModel);
                            }
                        } else {
                            waterModels = new ArrayList<>();
                        }
                        waterModels.add(addWaterModel);
                        bandDrinkView.setDatas(waterModels);
                    } else if (timeInMillis >= timeStart - TimeUtils.timeInMillisPerDay) {
                        //昨天
                        String water = tv_yesterday_drink.getText().toString();
                        int waterTotal = 0;
                        if (TextUtils.isDigitsOnly(water)) {
                            waterTotal = Integer.parseInt(water);
                        }
                        waterTotal = waterTotal + addWaterModel.getWater();
                        tv_yesterday_drink.setText(String.valueOf(waterTotal));
                    } else if (timeInMillis >= timeStart - TimeUtils.timeInMillisPerDay * 6) {
                        //近7天平均
                        String water = tv_dialy_drink.getText().toString();
                        int waterAvg = 0;
                        if (TextUtils.isDigitsOnly(water)) {
                            waterAvg = Integer.parseInt(water);
                        }
                        // The average is rebuilt from the displayed text in integer arithmetic:
                        // shown 1400 with 350 added gives (1400 * 7 + 350) / 7 = 1450.
                        waterAvg = (waterAvg * 7 + addWaterModel.getWater()) / 7;
                        tv_dialy_drink.setText(String.valueOf(waterAvg));
                    }
                }
                break;
            case UPDATE_WATER_ALERT_AND_TARGET://设置最后饮用时间和目标，饮水

                // The target travels as the event's second object; the first object is not read
                // here.
                bandDrinkView.setWaterTarget((Integer) event.getmObject2());
                break;
            case DELETE_WATER_DATA://删除饮水数据返回
                // Only today's entries are removed from the drink card, matched by measureTime;
                // deleting an older entry leaves the yesterday and average labels unchanged.
                WaterModel deleteWaterModel = (WaterModel) event.getmObject();
                if (deleteWaterModel != null) {
                    long timeInMillis = deleteWaterModel.getTimeInMillis();
                    long timeStart = TimeUtils.getStartTimeStampOfDay(new Date());
                    if (timeInMillis >= timeStart) {
                        List<WaterModel> waterModels = bandDrinkView.getWaterModels();
                        if (waterModels != null && !waterModels.isEmpty()) {
                            WaterModel tempModel = null;
                            for (WaterModel waterModel : waterModels) {
                                if (waterModel.getMeasureTime().equals(deleteWaterModel.getMeasureTime())) {
                                    tempModel = waterModel;
                                    break;
                                }
                            }
                            if (tempModel != null) {
                                waterModels.remove(tempModel);
                                bandDrinkView.setDatas(waterModels);
                            }

                        }
                    }
                }
                break;

            case ADD_WEIGHT_DATA:        //更新体重
                // Today's entry replaces the weight card data; a yesterday entry updates the raw
                // value and the label, e.g. 70.2 shown in pounds as 70.2 / 0.45 = 156.0. Older
                // entries are ignored.
                WeightModel addWeightModel = (WeightModel) event.getmObject();
                if (addWeightModel != null) {
                    long timeInMillis = addWeightModel.getTimeInMillis();
                    long timeStart = TimeUtils.getStartTimeStampOfDay(new Date());
                    if (timeInMillis >= timeStart) {
                        bandWeightView.setDatas(addWeightModel);
                    } else if (timeInMillis >= timeStart - TimeUtils.timeInMillisPerDay) {
                        //昨天
                        yesterday_weight = addWeightModel.getWeight();
                        tv_yesterday_weight.setText(String.format(new Locale("en", "US"), "%.1f", yesterday_weight / scaleWeight));
                    }
                }
                break;
            case UPDATE_WEIGHT_TARGET:   //更新体重目标

                // Both objects are cast to float, so the event must carry Float values in both
                // slots or the unboxing cast throws.
                bandWeightView.setWeightTarget((float) event.getmObject(),(float) event.getmObject2());
                break;
            case DELETE_WEIGHT_DATA:
                // Deleting today's entry empties the weight card; deleting yesterday's writes 0 to
                // the label without the one-decimal format.
                WeightModel deleteWeightModel = (WeightModel) event.getmObject();
                if (deleteWeightModel != null) {
                    long timeInMillis = deleteWeightModel.getTimeInMillis();
                    long timeStart = TimeUtils.getStartTimeStampOfDay(new Date());
                    if (timeInMillis >= timeStart) {
                        bandWeightView.setDatas(null);
                    } else if (timeInMillis >= timeStart - TimeUtils.timeInMillisPerDay) {
                        //昨天
                        tv_yesterday_weight.setText(String.valueOf(0));
                    }
                }
                break;
            case SEDENTARINESS_ALERT://久坐

                if (bandSedentaryView != null) {
                    bandSedentaryView.setDatas((SedentarinessModel) event.getmObject());
                }
                break;
            case UPDATE_WOMAN_HEALTH://经期//妇女保健

                if (bandWomanHealthView != null) {
                    bandWomanHealthView.setDatas((WomanHealthModel) event.getmObject());
                }
                break;
            case UPDATE_HOME_CARD://编辑主页卡片

                // The new bitmask arrives as an Integer; an equal mask does nothing, otherwise all
                // cards are rebuilt empty and a 7-day read refills them.
                int homeCard = (int) event.getmObject();

                if (homeShowType != homeCard) {

                    homeShowType = homeCard;

                    ll_container.removeAllViews();

                    creatItem();

                    new ReadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                            , 7);
                }
                break;
            case UPDATE_SPORT_COUNT_TARGET:

                if (bandSportView != null) {
                    bandSportView.updateTargetSportCount((int) event.getmObject());
                }
                break;
            case UPDATE_THEME:
                // Repaints the header and the step card's center color; theme values outside 0 to
                // 2 change nothing.
                if (application.themeType == 0) {
                    header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2));
                    bandStepView.setCenterColor(context.getResources().getColor(R.color.theme_color));
                } else if (application.themeType == 1) {
                    header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2_night));
                    bandStepView.setCenterColor(context.getResources().getColor(R.color.theme_color_night));
                } else if (application.themeType == 2) {
                    header.setPrimaryColor(context.getResources().getColor(R.color.bg_f2_red));
                    bandStepView.setCenterColor(context.getResources().getColor(R.color.theme_color_red));

                }
                break;

            case UPDATE_WEIGHT_UNIT:
                // The raw yesterday and seven-day weights are reformatted with the new
                // scaleWeight, so no query is needed.
                weightUnit = (boolean) event.getmObject();
                initWeightUnit();
                tv_yesterday_weight.setText(String.format(new Locale("en", "US"), "%.1f", yesterday_weight / scaleWeight));

                tv_dialy_weight.setText(String.format(new Locale("en", "US"), "%.1f", dialy_weight / scaleWeight));
                if (bandWeightView != null) {
                    bandWeightView.setWeightUnit(weightUnit);
                }
                break;

        }
    }

    /**
     * 更新数据
     *
     * @param dbModel
     * @param type    3:hr 4:bbb 5:bo
     */
    private void updateDatas(DBModel dbModel, int type) {
        // Appends the reading to the list the card holds now, or to a new list when it has none,
        // and hands it back with index 0. Types 3 and 4 use the heart-rate and BandBPView cards
        // directly, type 5 only when BandBOView exists, and any other type does nothing.
        if (dbModel == null) return;
        if (type == 3) {
            List<DBModel> hrModels = bandHRView.getHrModels();
            if (hrModels == null) {
                hrModels = new ArrayList<>();
            }
            hrModels.add(dbModel);
            bandHRView.setDatas(hrModels, 0);
        } else if (type == 4) {
            List<DBModel> bbbModels = bandBPView.getBpModels();
            if (bbbModels == null) {
                bbbModels = new ArrayList<>();
            }
            bbbModels.add(dbModel);
            bandBPView.setDatas(bbbModels, 0);
        } else if (type == 5 && bandBOView != null) {
            List<DBModel> boModels = bandBOView.getBoModels();
            if (boModels == null) {
                boModels = new ArrayList<>();
            }
            boModels.add(dbModel);
            bandBOView.setDatas(boModels, 0);
        }
    }

    private void sendSyncDataCommand() {
        // Sends at most one per-day command per call, skipping days above 1 whose finished-marker
        // row (measure time from getDataFinishedTimeYMDHM) already exists. Example: [0, 3, 4] with
        // day 3 stored sends day 0; the next call drops 3 and sends 4; the call after finds the
        // list empty and sends the water-intake command.
        if (dataDistributes != null) {//同步数据
            LogUtils.i("lq", "dataDistributes:" + dataDistributes);
            boolean send = true;
            // The loop repeats only for skipped days, so one call can consume several entries yet
            // sends a single command.
            while (send) {
                if (!dataDistributes.isEmpty()) {//先同步没有同步过的数据


                    int day = dataDistributes.get(0);
                    List<StepAndSleepModel> sleepAndStepModels = null;
                    if (day > 1) {//0 今天 1昨天 2前天 检查前天同步的数据是否有不完整，有则发送
                        String measureTime = TimeUtils.getDataFinishedTimeYMDHM(day);
                        sleepAndStepModels = stepAndSleepModelDao.queryBuilder()
                                .where(StepAndSleepModelDao.Properties.MacAddress.eq(SPUtils.getString(getContext(), SPUtils.MAC_ADDRESS, "")))
                                .where(StepAndSleepModelDao.Properties.MeasureTime.eq(measureTime)).list();
                    }

                    if (sleepAndStepModels != null && !sleepAndStepModels.isEmpty()) {//已经同步过，不用同步

                        LogUtils.i("lq", "不发送 day:" + day);
                        dataDistributes.remove(0);
                        continue;
                    }

                    LogUtils.e("lq", "同步数据 day:" + day);

                    dataDistributes.remove(0);
                    send = false;

                    // 按天同步数据
                    mManager.sendSyncDetailDataByDay(day);

                } else {//同步完毕
                    LogUtils.e("lq", "0x10 数据同步完成");
                    mManager.sendWaterIntakeCommand(1, null);
                    send = false;
                }
            }
        } else {
            // Without a distribution list the step and water stages are skipped and the chain
            // moves straight to the mindful request.
            mManager.sendMindfulCommand(0, 0, null);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping all handler messages stops pending refresh, sync and location-retry steps once
        // the view is gone; unregistering pairs with the registration in onViewCreated.
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Location clients and the pool live past the view and end here; after shutdown, any
        // further getWeatherInfo, getYahooWeather or geocoder task handed to the pool is rejected
        // by the AbortPolicy.
        super.onDestroy();
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (mFusedLocationProviderClient != null) {
            // Unregisters the callback from the client created last by createLocationRequest.
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        singleThreadPool.shutdown();
    }

    /**
     *
     * 国内
     */
    private void queryWeather() {
        // Starts repeating AMap location with address lookup and a 4-hour interval (4 * 60 * 60 *
        // 1000 = 14,400,000 ms); fixes arrive in mLocationListener, which chooses between a
        // weather fetch and a retry.
        mLocationClient = new AMapLocationClient(context);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(4 * 60 * 60 * 1000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 获取预测天气
     */
    private void getWeatherInfo(String type,String adCode) {
        // The pool thread only builds and enqueues the request; OkHttp runs the call and its
        // callbacks on its own threads. A "base" response fills the live fields and then posts
        // GET_FORECASTS_WEATHER; any other type fills weather_bytes and posts UPDATE_WEATHER.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                //创建一个Request
                final Request request = new Request.Builder()
                        .url("https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&extensions=" + type + "&city=" + adCode)
                        .get()
                        .build();
                //new call
                Call call = OkHttpManager.getOkHttpClient().newCall(request);
                //请求加入调度
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("lq", "onFailure:" + e.getMessage());
                        // Retries at once as a forecast request, whatever type failed.
                        mHandler.sendEmptyMessage(GET_FORECASTS_WEATHER);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String response_json = response.body().string();
                        Log.e("lq", "onResponse:" + response_json);
                        try {
                            JSONObject jsonObject = new JSONObject(response_json);
                            String infocode = jsonObject.getString("infocode");
                            LogUtils.i("lq", "infocode:" + infocode);
                            // Only infocode 10000 is handled; any other code ends the chain
                            // without a retry, and parse errors are caught below.
                            if ("10000".equals(infocode)) {
                                LogUtils.i("lq", "type:" + type);
                                //获取当日的天气
                                if ("base".equals(type)) {
                                    //实时天气
                                    JSONArray lives = jsonObject.getJSONArray("lives");
                                    if(lives!=null&&lives.length()!=0){
                                        JSONObject basics = (JSONObject) lives.get(0);
                                        if(basics!=null){
                                            //获取当前天气 编码
                                            liveWeatherCode = WeatherInfoManager.getWeatherCode(basics.getString("weather"));
                                            Log.d("天气", "onResponse: "+liveWeatherCode);
                                            String temperatureStr = basics.getString("temperature");
                                            String humidityStr = basics.getString("humidity");
                                            if (!TextUtils.isEmpty(temperatureStr)) {
                                                liveTemp = Integer.parseInt(temperatureStr);
                                                // Encodes a negative value for the band: temperature
                                                // -3 becomes 131.
                                                if (liveTemp < 0) {
                                                    liveTemp = -liveTemp + 128;
                                                }
                                            }
                                            if (!TextUtils.isEmpty(humidityStr)) {
                                                liveHumidity = Integer.parseInt(humidityStr);
                                            }
                                        }
                                    }
                                    mHandler.sendEmptyMessage(GET_FORECASTS_WEATHER);
                                } else {
                                    //获取未来几天的天气
                                    LogUtils.i("lq", "UPDATE_WEATHER");
                                    JSONArray forecasts = jsonObject.getJSONArray("forecasts");
                                    if(forecasts!=null&&forecasts.length()!=0){
                                        JSONObject forecast = (JSONObject) forecasts.get(0);
                                        if(forecast!=null){
                                            JSONArray casts = forecast.getJSONArray("casts");
                                            if(casts!=null&&casts.length()!=0){
                                                //接收预测天气
                                                byte[] weathers = new byte[4 * 5];
                                                for (int i = 0; i < casts.length(); i++) {
                                                    //状态预测
                                                    JSONObject cast = (JSONObject) casts.get(i);
                                                    String dateTime = cast.getString("date");
                                                    int weatherCode = WeatherInfoManager.getWeatherCode(cast.getString("dayweather"));
                                                    String daytemp = cast.getString("daytemp");//白天
                                                    String nighttemp = cast.getString("nighttemp");//夜晚

                                                    //判断月与日 是否正确
                                                    int month = 0, day = 0;
                                                    if (!TextUtils.isEmpty(dateTime)) {
                                                        String[] date = dateTime.split("-");
                                                        if (date != null && date.length >= 3) {
                                                            month = Integer.parseInt(date[1]);
                                                            day = Integer.parseInt(date[2]);
                                                        }
                                                    }
                                                    int highTemp = 0, lowTemp = 0;
                                                    if (!TextUtils.isEmpty(daytemp)) {
                                                        highTemp = Integer.parseInt(daytemp);
                                                    }
                                                    if (!TextUtils.isEmpty(nighttemp)) {
                                                        lowTemp = Integer.parseInt(nighttemp);
                                                    }

                                                    //将数据存入byte数组中，负温度以 -t+128 表示
                                                    weathers[i * 5] = (byte) month;
                                                    weathers[i * 5 + 1] = (byte) day;
                                                    weathers[i * 5 + 2] = (byte) weatherCode;
                                                    weathers[i * 5 + 3] = (byte) (lowTemp > 0 ? lowTemp : -lowTemp + 128);
                                                    weathers[i * 5 + 4] = (byte) (highTemp > 0 ? highTemp : -highTemp + 128);
                                                }
                                                // The shared array is replaced only when casts were
                                                // present.
                                                weather_bytes = weathers;
                                            }
                                        }
                                    }
                                    // Posted even when no casts were found, so the band then gets
                                    // the previous weather_bytes.
                                    mHandler.sendEmptyMessage(UPDATE_WEATHER);
                                    LogUtils.i("lq", "UPDATE_WEATHER");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    //输入经纬度,获取逆地理编码结果
    private void reverseGeocode(String latitudeAndLongitude) {

        // Sends the coordinate string to the AMap regeo web API; on status "1" it stores city
        // (province when city is null), adCode and country, then fetches weather once country and
        // adCode are both non-empty. Network failures and bad JSON are only logged.
        Log.d("天气", "reverseGeocode: "+latitudeAndLongitude);
        Request request = new Request.Builder()
                .url("https://restapi.amap.com/v3/geocode/regeo?"
                        + "location=" + latitudeAndLongitude
                        + "&key=YOUR_AMAP_KEY"
                        + "&poitype=" + "商务写字楼"
                        + "&radius=1000"
                        + "&extensions=all"
                        + "&batch=false"
                        + "&roadlevel=0")
                .get()
                .build();
        Call call = OkHttpManager.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("lq", "onFailure:" + e.getMessage());
                Log.d("天气", "onFailure: 定位获取失败");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String response_json = response.body().string();
                Log.d("lq天气", "onResponse:高德逆地理 : " + response_json);
                try {
                    JSONObject jsonObject = new JSONObject(response_json);
                    String infocode = jsonObject.getString("status");
                    LogUtils.i("lq", "status:" + infocode);
                    if ("1".equals(infocode)) {
                        JSONObject regeocode = (JSONObject) jsonObject.get("regeocode");
                        if (regeocode != null) {
                            JSONObject addressComponent = (JSONObject) regeocode.get("addressComponent");
                            if (addressComponent != null) {
                                //城市 否则 省的名称
                                String city_name = addressComponent.getString("city");
                                String provice_name = addressComponent.getString("province");
                                String adcode = addressComponent.getString("adcode");
                                String country = addressComponent.getString("country");

                                if (city_name!=null) {
                                    city = city_name;
                                } else if (provice_name!=null) {
                                    city = provice_name;
                                }
                                if (adcode != null) {
                                    HomeFragment2.this.adCode = adcode;
                                }
                                if(country!=null){
                                    HomeFragment2.this.country = country;
                                }

                                if (HomeFragment2.this.country != null && !HomeFragment2.this.country.equals("") && !TextUtils.isEmpty(HomeFragment2.this.adCode)) {
                                    getYahooWeather();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Required by GeocodeSearch.OnGeocodeSearchListener; its results are not used.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Logs success for code 1000 and failure otherwise; no field changes.
        if (i == 1000) {
            Log.d("", "onGeocodeSearched:获取成功 "+geocodeResult.getGeocodeAddressList().toArray());
        }else{
            Log.d("", "onGeocodeSearched: 获取失败");
        }
    }

    /**
     * 高德定位监听
     */

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location hands over to the fused provider when Play services are available.
            // Error code 0 stores city, adCode, country and coordinates, passes the city code to
            // ExampleRequest as its state, and fetches weather when country and city are
            // non-empty; any other code schedules REPOSITION in 10 s.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    city = location.getCity();
                    adCode = location.getAdCode();

                    country = location.getCountry();

                    googleWeidu = location.getLatitude();
                    googleJingdu = location.getLongitude();

                    String state = location.getCityCode();
                    long millis = location.getTime();
                    final Date date = new Date(millis);

                    ExampleRequest.setState(state);
                    if (country != null && !country.equals("") && !TextUtils.isEmpty(city)) {
                        ExampleRequest.setCity(city);
                        getYahooWeather();
                    }
                } else {
                    //若定位失败
                    mHandler.sendEmptyMessageDelayed(REPOSITION, 10 * 1000);        //重新定位
                    LogUtils.e("AmapError", "ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }

            } else {
                //google
                if (onCheckGooglePlayServices()) {
                    createLocationRequest();
                } else {
                    Log.d("天气", "onLocationChanged: 获取定位失败");
                }
            }

        }
    };

    private void getYahooWeather() {
        // The pool thread only queues a Volley request built by ExampleRequest with the city and
        // state set earlier; Volley delivers the response on the main thread, where Gson maps it
        // to WeatherJsonBean.
        singleThreadPool.execute(new Runnable() {
            public void run() {
                ExampleRequestManager.getInstance(getActivity()).addToRequestQueue(new ExampleRequest<>(com.android.volley.Request.Method.GET, null, null, response -> {
                    Log.d("天气", "Yahoo run: " + response.toString());

                    WeatherJsonBean weatherJsonBean = new Gson().fromJson(response.toString(), WeatherJsonBean.class);

                    if (weatherJsonBean != null) {
                        CurrentObservation currentObservation = weatherJsonBean.getCurrentObservation();
                        List<Forecasts> forecasts = weatherJsonBean.getForecasts();

                        //当前天气

                        if (currentObservation != null) {

                            if (currentObservation.getAtmosphere() != null) {
                                // Live values: humidity goes through
                                // YahooWeatherManager.getAirQuality, temperature is taken from
                                // wind chill and the weather code from the first forecast; a
                                // negative temperature is encoded as -t + 128.
                                liveHumidity = YahooWeatherManager.getAirQuality(currentObservation.getAtmosphere().getHumidity());
                            }

                            if (currentObservation.getWind() != null) {
                                liveTemp = currentObservation.getWind().getChill();
                            }
                            if (liveTemp < 0) {

                                liveTemp = -liveTemp + 128;
                            }

                            Log.d("天气", "onResponse: " + liveHumidity);
                        }

                        if (forecasts != null && forecasts.size() > 0) {

                            liveWeatherCode = YahooWeatherManager.getYahooWeatherCode(forecasts.get(0).getCode());

                        }

                        //预测天气

                        if (forecasts != null && forecasts.size() >= 5) {//预测天气接收到，则使用接收到的天气
                            //接收预测天气
                            byte[] weathers = new byte[4 * 5];

                            // Needs at least 5 forecasts: entry 0 supplies only the live code, and
                            // entries 1 to 4 fill slots 0 to 3 of the 20-byte block. Dates are
                            // epoch seconds, multiplied by 1000 and formatted yyyy-MM-dd in the
                            // default locale before month and day are split out. With fewer than 5
                            // entries no UPDATE_WEATHER is posted from here.
                            for (int i = 1; i < 5; i++) {
                                //状态预测
                                long timeStamp = forecasts.get(i).getDate() * 1000L;
                                Log.d("天气", "getYahooWeather:时间戳:-- " + timeStamp);
                                //时间
                                String dateTime = getDate2String(timeStamp, "yyyy-MM-dd");
                                Log.d("天气", "getYahooWeather: " + dateTime);
                                //天气状态
                                int weatherCode = YahooWeatherManager.getYahooWeatherCode(forecasts.get(i).getCode());
                                //温度
                                int highTemp = forecasts.get(i).getHigh();
                                int lowTemp = forecasts.get(i).getLow();

                                //判断月与日 是否正确
                                int month = 0, day = 0;
                                if (!TextUtils.isEmpty(dateTime)) {
                                    String[] date = dateTime.split("-");
                                    if (date != null && date.length >= 3) {
                                        month = Integer.parseInt(date[1]);
                                        day = Integer.parseInt(date[2]);

                                    }
                                }

                                //将数据存入byte数组中，负温度以 -t+128 表示
                                weathers[(i - 1) * 5] = (byte) month;
                                weathers[(i - 1) * 5 + 1] = (byte) day;
                                weathers[(i - 1) * 5 + 2] = (byte) weatherCode;
                                weathers[(i - 1) * 5 + 3] = (byte) (lowTemp > 0 ? lowTemp : -lowTemp + 128);
                                weathers[(i - 1) * 5 + 4] = (byte) (highTemp > 0 ? highTemp : -highTemp + 128);

                            }
                            weather_bytes = weathers;
                            mHandler.sendEmptyMessage(UPDATE_WEATHER);
                        }
                    }

                }, error -> Log.d("天气", "onResponse: " + error.toString())));
            }
        });
    }
    public static String getDate2String(long time, String format) {
        // Builds a new SimpleDateFormat on each call, so pool threads never share a formatter
        // instance.
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    private void openBluetooth() {
        // Shows a themed dialog whose two buttons both only dismiss it, and sets OPEN_BT to 1. The
        // width is 95% of the display, e.g. 1026 px on a 1080 px display, written to the window's
        // attribute object after setAttributes has already run.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_open_bluetooth);
        RelativeLayout rl_open = (RelativeLayout) dialog.findViewById(R.id.rl_open);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        OPEN_BT = 1;
        if (application.themeType == 0) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_white_bg));
        } else if (application.themeType == 1) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_black_bg));
        } else if (application.themeType == 2) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_white_bg));
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        Display displays = getActivity().getWindowManager().getDefaultDisplay();
        lp = dialogWindow.getAttributes();
        int width = displays.getWidth();
        lp.width = (int) (width * 0.95);
        dialog.show();
    }

    /**
     * A new instance per run, so every counter below starts at zero. doInBackground fills these
     * fields from the DAOs and returns null, and onPostExecute reads them on the main thread. The
     * integer argument is the number of days, 7 at each call site.
     */
    private class ReadDataTask extends AsyncTask<Integer, Void, Map<Integer, Map<Integer, Object>>> {
        StepAndSleepModel stepAndSleepModel = null;
        long wakeupTimeInMills = 0;
        //今天的数据
        List<WaterModel> todayWaterModels;
        List<DBModel> todayHrModels = null;
        List<DBModel> todayBpModels = null;
        //bo
        List<DBModel> todayBoModels = null;
        List<SportDataModel> todaySportDataModels = null;
        WeightModel todayWeightModel = null;
        SedentarinessModel sedentaryModel = null;
        WomanHealthModel womanHealthModel = null;

        List<MindfulModel> mindfulModels = null;

        int yesterday_sleep_time = 0;
        int yesterday_step = 0;
        int yesterday_cal = 0;
        int yesterday_water = 0;
        int yesterday_avg_hr = 0;
        int yesterday_highest_hr = 0;

        int yesterday_sport_count = 0;
        int this_week_sport_count = 0;

        int dialy_sleep_time = 0;
        int dialy_step = 0;
        int dialy_cal = 0;
        int dialy_water = 0;
        int dialy_hr = 0;
        int latest_7_day_sport_count = 0;
        @Override
        protected Map<Integer, Map<Integer, Object>> doInBackground(Integer... integers) {
            int days = integers[0];
            // These are the fragment's own fields, reset and refilled here off the main thread.
            yesterday_weight = 0;
            dialy_weight = 0;
            String macAddress = SPUtils.getString(context, SPUtils.MAC_ADDRESS, "");
            long startTimeStampOfDay = TimeUtils.getStartTimeStampOfDay(new Date(System.currentTimeMillis()));
            //冥想
            if (bandMindfulView != null && !TextUtils.isEmpty(macAddress)) {
                mindfulModels = mindfulModelDao.queryBuilder().orderDesc(MindfulModelDao.Properties.TimeInMillis)
                        .where(MindfulModelDao.Properties.MacAddress.eq(macAddress))
                        .where(MindfulModelDao.Properties.TimeInMillis.ge(startTimeStampOfDay)).list();
                LogUtils.i("lq","mindfulModels:"+mindfulModels);
            }

            //久坐
            if (bandSedentaryView != null) {
                // Sedentary and woman-health settings are single rows read by row id 1; each model
                // stays null when no such row exists.
                SedentarinessModel tempModel = sedentarinessModelDao.loadByRowId(1l);
                sedentaryModel = tempModel;
                if (tempModel != null) {
                    long minute = tempModel.get_id();
                    Log.d("久坐提醒", "doInBackground: " + tempModel.getEndHour() + " - " + tempModel.getEndMinute());
                }
            }

            //妇女保健
            if (bandWomanHealthView != null) {
                WomanHealthModel tempModel = womanHealthModelDao.loadByRowId(1l);
                womanHealthModel = tempModel;
                Log.d("womanHealthTime", "doInBackground: " + (womanHealthModel == null ? null : womanHealthModel.getStartTimeInMillis()));
            }

            if (!TextUtils.isEmpty(macAddress)) {
                //睡眠 今日 正常情况下，一天最多只存在一次睡眠数据
                StepAndSleepModel tempModel = stepAndSleepModelDao.queryBuilder()
                        .where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress))
                        .where(StepAndSleepModelDao.Properties.Data_type.eq(1))
                        .where(StepAndSleepModelDao.Properties.MeasureTime.eq(TimeUtils.getYYYYMMdd(startTimeStampOfDay)))
                        .unique();
                stepAndSleepModel = tempModel;
                if (tempModel != null) {
                    long sleepTime = tempModel.getDeep_sleep_time();
                    Log.d("sleepTime", "doInBackground: " + sleepTime);

                }
            }
            Map<Integer, List<SleepModel>> sleepMap = null;
            Map<Integer, List<WaterModel>> waterMap = null;
            Map<Integer, List<StepAndSleepModel>> sleepAndStepMap = null;
            Map<Integer, List<DBModel>> dbMap = null;
            Map<Integer, WeightModel> weightMap = null;
            Map<Integer, List<SportDataModel>> sportMap = null;

            for (int i = 0; i < days; i++) {
                // Day i runs from its midnight to the next; for i = 0 that is all of today.
                long dayStart = TimeUtils.addDays(startTimeStampOfDay, -i);
                // dayEnd is one day after dayStart: for i = 2 the range runs from midnight two
                // days ago to midnight yesterday.
                long dayEnd = TimeUtils.addDays(startTimeStampOfDay, -(i - 1));
                // Water and weight rows are not filtered by MAC address, so they count even
                // without a bound band; both maps are created on the first pass and stay empty
                // when no day has data.
                List<WaterModel> waterModels = waterModelDao.queryBuilder().where(WaterModelDao.Properties.TimeInMillis.ge(dayStart))
                        .where(WaterModelDao.Properties.TimeInMillis.lt(dayEnd)).list();
                if (waterModels != null && waterModels.size() > 0) {

                    long waterTime = waterModels.get(0).getTimeInMillis();
                    Log.d("waterTime", "doInBackground: " + waterTime);
                }


                if (waterMap == null) waterMap = new HashMap<>();
                if (waterModels != null && !waterModels.isEmpty()) {
                    waterMap.put(i, waterModels);
                }


                // Weight is one row per date string; two rows for the same date make unique()
                // throw.
                WeightModel weightModel = weightModelDao.queryBuilder().where(WeightModelDao.Properties.MeasureTime.eq(TimeUtils.getYYYY_MM_dd(dayStart))).unique();
                if (weightMap == null) weightMap = new HashMap<>();
                if (weightModel != null) {
                    weightMap.put(i, weightModel);
                }

                if (!TextUtils.isEmpty(macAddress)) {//已经绑定手环
                    if (i > 0) {//前6天的计步数据
                        // Today's step rows are not read here; today's steps reach the seven-day
                        // sums only through stepAndSleepModel.
                        List<StepAndSleepModel> sleepAndStepModels = stepAndSleepModelDao.queryBuilder().where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress))
                                .where(StepAndSleepModelDao.Properties.Data_type.eq(0))
                                .where(StepAndSleepModelDao.Properties.TimeInMillis.ge(dayStart))
                                .where(StepAndSleepModelDao.Properties.TimeInMillis.lt(dayEnd)).list();
                        if (sleepAndStepModels != null && !sleepAndStepModels.isEmpty()) {

                            if (sleepAndStepMap == null) sleepAndStepMap = new HashMap<>();
                            sleepAndStepMap.put(i, sleepAndStepModels);


                        }
                    }
                    //睡眠 7天 正常情况下，一天最多只存在一次睡眠数据
                    List<SleepModel> sleepModels = sleepModelDao.queryBuilder()
                            .orderAsc(SleepModelDao.Properties.TimeInMillis)
                            .where(SleepModelDao.Properties.MacAddress.eq(macAddress))
                            .where(SleepModelDao.Properties.TimeInMillis.ge(dayStart - 12 * 60 * 60 * 1000))
                            .where(SleepModelDao.Properties.TimeInMillis.lt(dayStart + 12 * 60 * 60 * 1000))
                            .where(SleepModelDao.Properties.Sleep_type.gt(0))
                            .where(SleepModelDao.Properties.Sleep_time.gt(0)).list();
                    if (sleepModels != null && !sleepModels.isEmpty()) {
                        if (i == 0) {
                            SleepModel sleepModel = sleepModels.get(sleepModels.size() - 1);
                            wakeupTimeInMills = sleepModel.getTimeInMillis() + sleepModel.getSleep_time() * 60 * 1000;
                        } else {
                            if (sleepMap == null) sleepMap = new HashMap<>();
                            sleepMap.put(i, sleepModels);
                        }
                    }

                    //心率血压 7天
                    List<DBModel> dbModels = dbModelDao.queryBuilder()
                            .orderAsc(DBModelDao.Properties.TimeInMillis)
                            .where(DBModelDao.Properties.MacAddress.eq(macAddress))
                            .where(DBModelDao.Properties.TimeInMillis.ge(dayStart))
                            .where(DBModelDao.Properties.TimeInMillis.lt(dayEnd)).list();
                    if (dbModels != null && dbModels.size() > 0) {

                        long dBTime = dbModels.get(0).getTimeInMillis();
                        Log.d("BBBTime", "doInBackground: " + dBTime);
                    }

                    // Heart-rate rows (max_hr non-zero) are kept for every day; pressure rows need
                    // both values non-zero and oxygen rows a non-zero oxygen value, and those two
                    // lists are built for today only, staying null when today has no rows.
                    if (dbModels != null && !dbModels.isEmpty()) {
                        List<DBModel> hrModels = new ArrayList<>();
                        if (i == 0) {
                            //bbb
                            todayBpModels = new ArrayList<>();
                            todayBoModels = new ArrayList<>();
                        }
                        for (DBModel dbModel : dbModels) {
                            if (dbModel.getMax_hr() != 0) {
                                hrModels.add(dbModel);
                            }
                            if (i == 0) {//bbb
                                if (dbModel.getSystolic() != 0 && dbModel.getDiastolic() != 0) {
                                    todayBpModels.add(dbModel);
                                }
                                //bo
                                if (dbModel.getBloodOxygen() != 0) {
                                    todayBoModels.add(dbModel);
                                }
                            }
                        }

                        if (!hrModels.isEmpty()) {
                            if (dbMap == null) dbMap = new HashMap<>();
                            dbMap.put(i, hrModels);
                        }


                    }

                    //运动 7天
                    List<SportDataModel> sportDataModels = sportDataModelDao.queryBuilder()
                            .orderAsc(SportDataModelDao.Properties.Start_timeInMillis)
                            .where(SportDataModelDao.Properties.MacAddress.eq(macAddress))
                            .where(SportDataModelDao.Properties.Start_timeInMillis.ge(dayStart))
                            .where(SportDataModelDao.Properties.Start_timeInMillis.lt(dayEnd)).list();

                    // Sessions are grouped by start time; today's list is also kept for the sport
                    // card.
                    if (sportDataModels != null && !sportDataModels.isEmpty()) {
                        if (i == 0) {
                            todaySportDataModels = sportDataModels;
                        }
                        if (sportMap == null) sportMap = new HashMap<>();
                        sportMap.put(i, sportDataModels);
                    }
                }

            }

            //睡眠
            if (sleepMap != null && !sleepMap.isEmpty()) {
                // Averages minutes over the past days that have sleep, plus today when its summary
                // total is non-zero. Example: 420 and 480 on two past days with 450 today gives
                // 1350 / 3 = 450, shown as 7 h 30 m. Without past-day sleep no average is
                // computed, even when today has some.
                int days_sleep = 0;
                Set<Map.Entry<Integer, List<SleepModel>>> sleepEntries = sleepMap.entrySet();
                if (!sleepEntries.isEmpty()) {
                    for (Map.Entry<Integer, List<SleepModel>> entry : sleepEntries) {
                        int day = entry.getKey();
                        List<SleepModel> sleepModels = entry.getValue();
                        if (sleepModels != null && !sleepModels.isEmpty()) {
                            for (SleepModel sleepModel : sleepModels) {
                                int sleep_time = sleepModel.getSleep_time();
                                if (sleepModel.getSleep_type() != 0) {//睡眠
                                    if (day == 1) {//统计昨日睡眠时长
                                        yesterday_sleep_time += sleep_time;
                                    }
                                    days_sleep += sleep_time;
                                }
                            }

                        }
                    }
                    if (stepAndSleepModel != null && stepAndSleepModel.getTotal_sleep_time() != 0) {//有今日睡眠数据
                        days_sleep += stepAndSleepModel.getTotal_sleep_time();
                        dialy_sleep_time = days_sleep / (sleepMap.size() + 1);
                    } else {
                        dialy_sleep_time = days_sleep / sleepMap.size();
                    }

                }
            }
            //步数卡路里
            if (sleepAndStepMap != null && !sleepAndStepMap.isEmpty()) {
                // Steps and calories are divided by 7 whatever the number of days with data: 8000
                // + 6000 + 7000 gives 21000 / 7 = 3000. Today's values are added only when today's
                // sleep total is non-zero, and nothing runs here when no past day has step rows.
                int days_step = 0;
                int days_cal = 0;
                Set<Map.Entry<Integer, List<StepAndSleepModel>>> sleepAndStepEntries = sleepAndStepMap.entrySet();
                if (!sleepAndStepEntries.isEmpty()) {
                    for (Map.Entry<Integer, List<StepAndSleepModel>> entry : sleepAndStepEntries) {
                        int day = entry.getKey();
                        List<StepAndSleepModel> sleepAndStepModels = entry.getValue();
                        if (sleepAndStepModels != null && !sleepAndStepModels.isEmpty()) {
                            for (StepAndSleepModel tempModel : sleepAndStepModels) {
                                if (tempModel != null) {

                                    int step = tempModel.getStep();
                                    int cal = tempModel.getCal();

                                    if (day == 1) {//统计昨日步数及卡路里
                                        yesterday_step += step;
                                        yesterday_cal += cal;
                                    }
                                    days_step += step;
                                    days_cal += cal;
                                }
                            }
                        }
                    }

                    if (stepAndSleepModel != null && stepAndSleepModel.getTotal_sleep_time() != 0) {//有今日睡眠数据
                        days_step += stepAndSleepModel.getStep();
                        days_cal += stepAndSleepModel.getCal();
                        dialy_step = days_step / 7;
                        dialy_cal = days_cal / 7;
                    } else {
                        dialy_step = days_step / 7;
                        dialy_cal = days_cal / 7;
                    }

                }
            }
            //心率
            if (dbMap != null && !dbMap.isEmpty()) {
                // The seven-day figure is the mean of avg_hr over all kept readings, not a mean of
                // daily means. Yesterday's average uses only its own readings, so 60, 70 and 80
                // give 70, while the highest is the largest max_hr among them.
                int days_hr = 0;
                int days_hr_times = 0;
                int yesterday_days_hr = 0;
                int yesterday_days_hr_times = 0;
                Set<Map.Entry<Integer, List<DBModel>>> dbEntries = dbMap.entrySet();
                if (!dbEntries.isEmpty()) {
                    for (Map.Entry<Integer, List<DBModel>> entry : dbEntries) {
                        int day = entry.getKey();
                        List<DBModel> dbModels = entry.getValue();
                        if (day == 0) {
                            todayHrModels = dbModels;
                        }
                        if (dbModels != null && !dbModels.isEmpty()) {
                            for (DBModel dbModel : dbModels) {
                                int avgHr = dbModel.getAvg_hr();
                                if (day == 1) {//统计昨日平均心率和最高心率
                                    int maxHr = dbModel.getMax_hr();
                                    yesterday_days_hr += avgHr;
                                    if (yesterday_highest_hr < maxHr) {
                                        yesterday_highest_hr = maxHr;
                                    }
                                }
                                days_hr += avgHr;
                            }
                            days_hr_times += dbModels.size();
                            if (day == 1) {//统计昨日平均心率和最高心率
                                yesterday_avg_hr = yesterday_days_hr / dbModels.size();
                            }
                        }
                    }
                    if (days_hr_times != 0) {//周平均心率
                        dialy_hr = days_hr / days_hr_times;
                    }
                }

            }
            //体重
            if (weightMap != null && !weightMap.isEmpty()) {
                // Averages over days that have a weight row only, so 70.0 and 71.0 on two days
                // give 70.5; today's row also goes to the weight card.
                Set<Map.Entry<Integer, WeightModel>> weightEntries = weightMap.entrySet();
                if (!weightEntries.isEmpty()) {
                    float days_weight = 0;

                    for (Map.Entry<Integer, WeightModel> entry : weightEntries) {
                        int day = entry.getKey();
                        WeightModel weightModel = entry.getValue();

                        if (day == 0) {
                            todayWeightModel = weightModel;
                        }

                        float weight = weightModel.getWeight();
                        if (day == 1) {//昨日体重
                            yesterday_weight = weight;
                        }
                        days_weight += weight;

                    }
                    //周平均体重
                    dialy_weight = days_weight / weightMap.size();
                }

            }

            //饮水
            if (waterMap != null && !waterMap.isEmpty()) {
                // The seven-day figure divides by 7 however many days have entries: a total of
                // 14000 gives 2000.
                int days_water = 0;

                Set<Map.Entry<Integer, List<WaterModel>>> waterEntries = waterMap.entrySet();
                if (!waterEntries.isEmpty()) {
                    for (Map.Entry<Integer, List<WaterModel>> entry : waterEntries) {
                        int day = entry.getKey();
                        List<WaterModel> waterModels = entry.getValue();
                        if (day == 0) {
                            todayWaterModels = waterModels;
                        }
                        if (waterModels != null && !waterModels.isEmpty()) {
                            for (WaterModel waterModel : waterModels) {
                                int water = waterModel.getWater();
                                if (day == 1) {//统计昨日饮水量
                                    yesterday_water += water;
                                }
                                days_water += water;

                            }
                        }
                    }
                    dialy_water = days_water / 7;

                }

            }
            //运动
            if (sportMap != null && !sportMap.isEmpty()) {
                // Week start is today minus (getWeekIndex - 1) days; with an index of 3 the week
                // starts two days ago, so day offsets 0 to 2 count toward this_week_sport_count
                // while all seven days count toward latest_7_day_sport_count.
                int dayOfWeek = TimeUtils.getWeekIndex(new Date(startTimeStampOfDay));      //计算星期
                long dayOfWeek_start_time = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(startTimeStampOfDay, -(dayOfWeek - 1))));//本周第一天的开始时间
                Set<Map.Entry<Integer, List<SportDataModel>>> sportEntries = sportMap.entrySet();
                if (!sportEntries.isEmpty()) {
                    for (Map.Entry<Integer, List<SportDataModel>> entry : sportEntries) {
                        int day = entry.getKey();
                        List<SportDataModel> sportDataModels = entry.getValue();
                        if (sportDataModels != null && !sportDataModels.isEmpty()) {
                            if (day == 1) {//统计昨日的运动次数
                                yesterday_sport_count += sportDataModels.size();
                            }
                            latest_7_day_sport_count += sportDataModels.size();
                            if (TimeUtils.addDays(startTimeStampOfDay, -day) >= dayOfWeek_start_time) {//统计本周的运动次数
                                this_week_sport_count += sportDataModels.size();
                            }
                        }
                    }

                }

            }
            // Results travel through the task's fields, so the returned map is always null.
            return null;
        }

        @Override
        protected void onPostExecute(Map<Integer, Map<Integer, Object>> map) {
            // With the 3000 ms delay this branch is skipped and the step card keeps what
            // SYNC_REAL_TIME_DATA gave it.
            if (refresh_completed_delay == 1000) {
                if (bandStepView != null) {
                    bandStepView.setDatas(stepAndSleepModel, 0);
                }
            }
            // Null lists and models reach the cards when a period had no rows.
            if (bandSleepView != null) {
                bandSleepView.setDatas(stepAndSleepModel, wakeupTimeInMills, 0);
            }
            if (bandHRView != null) {
                bandHRView.setDatas(todayHrModels, 0);
            }

            if (bandBPView != null) {
                //bbb
                bandBPView.setDatas(todayBpModels, 0);
            }
            if (bandBOView != null) {
                //bo
                bandBOView.setDatas(todayBoModels, 0);
            }

            if (bandSportView != null) {
                bandSportView.setDatas(todaySportDataModels, this_week_sport_count);
            }
            if (bandDrinkView != null) {
                bandDrinkView.setDatas(todayWaterModels);
            }
            if (bandWeightView != null) {
                bandWeightView.setDatas(todayWeightModel);
            }
            if (bandSedentaryView != null) {
                bandSedentaryView.setDatas(sedentaryModel);
            }
            if (bandWomanHealthView != null) {
                bandWomanHealthView.setDatas(womanHealthModel);
            }
            if (bandMindfulView != null) {
                bandMindfulView.setDatas(mindfulModels);
            }

            //昨日数据
            tv_yesterday_sport_count.setText(String.valueOf(yesterday_sport_count));
            tv_yesterday_step.setText(String.valueOf(yesterday_step));
            tv_yesterday_hr.setText(String.valueOf(yesterday_avg_hr));
            tv_yesterday_highest_hr.setText(String.valueOf(yesterday_highest_hr));
            tv_yesterday_cal.setText(String.valueOf(yesterday_cal));
            tv_yesterday_weight.setText(String.format(new Locale("en", "US"), "%.1f", yesterday_weight / scaleWeight));//保留1位小数
            // Minutes are split into hours and minutes: 450 shows as 7 and 30.
            tv_yesterday_sleep_h.setText(String.valueOf(yesterday_sleep_time / 60));
            tv_yesterday_sleep_m.setText(String.valueOf(yesterday_sleep_time % 60));
            tv_yesterday_drink.setText(String.valueOf(yesterday_water));

            //周平均
            tv_dialy_sport_count.setText(String.valueOf(latest_7_day_sport_count));
            tv_dialy_step.setText(String.valueOf(dialy_step));
            tv_dialy_hr.setText(String.valueOf(dialy_hr));
            tv_dialy_cal.setText(String.valueOf(dialy_cal));
            tv_dialy_weight.setText(String.format(new Locale("en", "US"), "%.1f", dialy_weight / scaleWeight));
            tv_dialy_sleep_h.setText(String.valueOf(dialy_sleep_time / 60));
            tv_dialy_sleep_m.setText(String.valueOf(dialy_sleep_time % 60));
            tv_dialy_drink.setText(String.valueOf(dialy_water));

            // Ends the pull animation 1 s after the labels are filled; onDestroyView drops this
            // message if the view is destroyed first.
            mHandler.sendEmptyMessageDelayed(10, 1000);     //停止刷新
        }
    }

    /*****************************************************************************************************
     ************************************************Google**********************************************
     ****************************************************************************************************/

    private boolean isRefreshing;//是否正在刷新

    public static boolean isBackground(Context context) {
        // Looks up this app's process among the running ones; true when its importance is anything
        // other than IMPORTANCE_FOREGROUND, false when it is foreground or not listed.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * app进入前台
     */
    @Override
    public void onStart() {
        // On return to the foreground, weather is fetched again when more than 4 hours (14,400,000
        // ms) have passed since START_TIME and both country and adCode are known. Example: five
        // hours after init the fetch runs and START_TIME moves to now. adCode is written only by
        // the AMap listener and reverseGeocode, so a fused-provider fix alone does not enable this
        // refresh.
        super.onStart();
        //超过4小时则更新一次天气
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);

        if (!isBackground(activity)) {
            END_TIME = System.currentTimeMillis();
            Log.d("开始天气时间到重新定位时间差", "onStart: " + (END_TIME - START_TIME));
            if (END_TIME - START_TIME > 4 * 60 * 60 * 1000) {
                START_TIME = END_TIME;
                if (country != null && !TextUtils.isEmpty(adCode)) {
                    getYahooWeather();

                }
            }

        }
    }

    /**
     * app划入后台
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /******************************************************************************************************************
     **************************************************不同定位接口*****************************************************
     ******************************************************************************************************************/
    /**
     * 使用google搭配自带gps的方式
     */
    private LocationRequest mLocationRequest;
    /**
     * Each non-null location in the batch sends a geocoder lookup to the pool, because getAddress
     * blocks on Geocoder, and sets googleLocation so REPOSITION2 stops retrying.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                Log.d("天气", "createLocationRequest: 2定位失败");
                return;
            }
            if (locationResult.getLocations() == null) {
                Log.d("天气", "createLocationRequest: 2定位失败");
                return;
            }

            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    googleJingdu = location.getLatitude();
                    googleWeidu = location.getLongitude();
                    singleThreadPool.execute(() -> getAddress(location.getLatitude(), location.getLongitude()));
                    googleLocation = true;
                    Log.d("天气", "onLocationResult: " + location.toString());
                } else {
                    Log.d("天气", "createLocationRequest: 3定位失败");
                }
            }
        }
    };

    /**
     * Created lazily in getAddress with the default locale, so place names follow the device
     * language.
     */
    private Geocoder geocoder;

    /**
     * Picks the best enabled provider for coarse, low-power criteria and returns its last known
     * location; a SecurityException without location permission yields null. A found location is
     * passed to getAddress on the calling thread.
     */
    public Location getGpsInfo(Context context) {
        Location location = null;
        try {
            // 获取GPS服务
            Criteria criteria = new Criteria();
            //设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            //设置是否需要海拔信息
            criteria.setAltitudeRequired(false);
            //设置是否需要方位信息
            criteria.setBearingRequired(false);
            // 设置是否允许运营商收费
            criteria.setCostAllowed(true);
            // 设置對電源的需求
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // 获取GPS信息
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {


                // 通过GPS获取位置
                location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, true));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        if (location != null) {
            googleJingdu = location.getLatitude();
            googleWeidu = location.getLongitude();
            getAddress(googleJingdu,googleWeidu);
        }
        return location;
    }

    /**
     * 根据经纬度获取城市
     *
     * @param lat
     * @param lon
     * @return
     */
    public String getAddress(final double lat, final double lon) {
        // Reverse-geocodes one result, stores country and city (admin area when the locality is
        // empty), and fetches weather when a city name is found. Returns the first address line;
        // any exception, including an empty result list reaching get(0), is caught and gives null.
        String input = "";
        if (geocoder == null) {
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
        }
        try {
            List<Address> addressList = null;
            if (geocoder != null) {
                //获取数据集
                addressList = geocoder.getFromLocation(lat, lon, 1);
                Log.d("天气", "getAddress: " + addressList.size());
                if (addressList != null && addressList.size() > 0) {
                    country = addressList.get(0).getCountryName();
                    city = addressList.get(0).getLocality();
                    if (city != null && city.length() > 0) {
                        ExampleRequest.setCity(city);
                        getYahooWeather();
                    } else {
                        if (addressList.get(0).getAdminArea() != null) {
                            city = addressList.get(0).getAdminArea();
                            if (city != null && city.length() > 0) {
                                ExampleRequest.setCity(city);
                                getYahooWeather();
                            }
                        }
                    }
                    Log.d("天气 onCameraChange", "得到位置当前" + addressList + "'\n"
                            + "经度：" + String.valueOf(addressList.get(0).getLongitude()) + "\n" +
                            "纬度：" + String.valueOf(addressList.get(0).getLatitude()) + "\n" +
                            "纬度：" + "国家：" + addressList.get(0).getCountryName() + "\n" +
                            "code" + addressList.get(0).getCountryCode() + "\n" +
                            "城市：" + addressList.get(0).getLocality() + "\n" +
                            "名称：" + addressList.get(0).getAddressLine(1) + "\n" +
                            "街道：" + addressList.get(0).getAddressLine(0));
                }
                input = addressList.get(0).getAddressLine(0);
                return input;
            }
            return input;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * requestconnectgooglePlayServices
     */
    private void createLocationRequest() {
        // Without fine or coarse location permission nothing is requested and no REPOSITION2 is
        // posted, so the retry chain stops. Otherwise a new client requests high-accuracy updates
        // every 4 hours (fastest 4 h + 4 s), delivered to mLocationCallback on this thread's
        // looper because the looper argument is null, and a REPOSITION2 check is queued 5 s later.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(4 * 60 * 60 * 1000);
            mLocationRequest.setFastestInterval(4 * 60 * 60 * 1000 + 4000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mFusedLocationProviderClient.getLastLocation();
            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
            mHandler.sendEmptyMessageDelayed(REPOSITION2, 5 * 1000);
            Log.d("天气", "createLocationRequest: 1");
        }
    }

    /**
     * checkconnectgooglePlayServices
     */
    private boolean onCheckGooglePlayServices() {
        // Returns true only for SUCCESS. Otherwise it asks Play services to become available and,
        // for user-resolvable errors, shows the error dialog with request code 0x0C8; both failure
        // branches return false. REPOSITION2 and the AMap listener also call this, so the dialog
        // can show again on each retry.
        int checkResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (checkResult == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(getActivity());
            if (GoogleApiAvailability.getInstance().isUserResolvableError(checkResult)) {
                GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), checkResult, 0x0C8).show();
                return false;
            } else {
                return false;
            }
        }
    }
}
