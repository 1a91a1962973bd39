/*
 * Shows the run home screen on an AMap map: a fixed, zoomed map that takes a location fix and
 * marks it, a GPS-quality icon, and a three-page pager of activity summaries switched by a themed
 * tab indicator. onViewCreated builds the page list and creates the map view. initView then binds
 * the indicator and pager through initIndicator, and initMap makes this fragment the map's
 * LocationSource, so the map calls activate, whose client reports back in onLocationChanged. The
 * selected page index is kept in cumulativeType and sent as sport_type when the go button starts a
 * session. A theme-change event reruns initView, and map lifecycle calls are forwarded to mapView.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.util.CircularAnimUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.view.MyViewPager;
import com.belnono.widget.view.ViewPagerIndicator2;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RunFragment2 extends BaseFragment implements LocationSource, AMapLocationListener, View.OnClickListener {
    /**
     * Root view from onCreateView, kept so the theme-change event can rerun initView on it.
     */
    View view = null;
    private FragmentManager mManager;
    private MyViewPager viewPager;
    /**
     * Replaced by a new adapter on every initIndicator call, so after a theme change the pager
     * holds the newest one.
     */
    private TabPageIndicatorAdapter mAdapter;
    private ViewPagerIndicator2 viewPagerIndicator1;
    private ViewPagerIndicator2 viewPagerIndicator2;
    private ViewPagerIndicator2 viewPagerIndicator3;
    private String[] title;

    /**
     * GPS accuracy icon, changed only by a successful fix in onLocationChanged.
     */
    private ImageView ivGps;
    private ImageView iv_go;
    private ImageView iv_setting;

    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings; //定义一个UiSettings对象

    /**
     * Given by the map in activate and used by onLocationChanged to draw the location marker; null
     * until activate runs.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created at most once, guarded by the null check in activate; stopped, destroyed and nulled
     * in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Satellite count of the latest successful fix; here it is only logged.
     */
    private int satellites;
    /**
     * Set by casting the attaching context, so this fragment must be hosted by MainActivity or
     * onAttach throws ClassCastException.
     */
    private MainActivity mainActivity;

    /**
     * Pages served by the adapter: index i is pager page i, indicator tab i and the cumulativeType
     * value i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_run2, container, false);
        return view;
    }

    /**
     * aMap and mUiSettings are fetched only on the first call, but the settings below are
     * reapplied each time. Enabling the location layer with this fragment as LocationSource is
     * what makes the map call activate. All gestures are off and the zoom level is set to 16, so
     * the user cannot pan or zoom the map.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mUiSettings.setAllGesturesEnabled(false);  // 禁止所有手势
        mUiSettings.setScaleControlsEnabled(true); //显示缩放比例尺
        mUiSettings.setZoomControlsEnabled(false); //隐藏放大缩小按钮

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));

        // The marker uses a custom icon and an accuracy circle with no border and a translucent
        // fill.
        MyLocationStyle locationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point_location));
        // 自定义精度范围的圆形边框的边框宽度
        locationStyle.strokeWidth(0f);
        // 设置定位模式
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.parseColor("#50f07c01"));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(locationStyle);

        aMap.setMyLocationEnabled(true);
        locationStyle.showMyLocation(true);
        /*是否显示定位图层
        如果先调用aMap.setMyLocationEnabled(true),
        可在此方法中更新maplocationstyle*/

        if ("zh".equals(SettingUtils.systemLanguage(AppApplication.getInstance()))) {
            aMap.setMapLanguage(AMap.CHINESE);
        } else {
            aMap.setMapLanguage(AMap.ENGLISH);
        }
    }

    /**
     * Shows exactly one of the three indicators by themeType (0 the first, 1 the second, any other
     * value the third), and only that one is bound to the pager. Rerunning on a theme change finds
     * the views again and rebinds the pager with a fresh adapter.
     */
    private void initView(View view) {

        ivGps = view.findViewById(R.id.iv_gps);
        iv_go = view.findViewById(R.id.iv_go);
        iv_setting = view.findViewById(R.id.iv_setting);

        viewPagerIndicator1 = (ViewPagerIndicator2) view.findViewById(R.id.indicator_run_fragment);
        viewPagerIndicator2 = (ViewPagerIndicator2) view.findViewById(R.id.indicator_run_fragment2);
        viewPagerIndicator3 = (ViewPagerIndicator2) view.findViewById(R.id.indicator_run_fragment3);
        viewPagerIndicator1.setmChangeSize(false);
        viewPagerIndicator2.setmChangeSize(false);
        viewPagerIndicator3.setmChangeSize(false);
        viewPager = (MyViewPager) view.findViewById(R.id.viewpager_run);

        if (AppApplication.getInstance().themeType == 0) {
            viewPagerIndicator1.setVisibility(View.VISIBLE);
            viewPagerIndicator2.setVisibility(View.GONE);
            viewPagerIndicator3.setVisibility(View.GONE);
            initIndicator(viewPagerIndicator1);
        } else if (AppApplication.getInstance().themeType == 1) {
            viewPagerIndicator1.setVisibility(View.GONE);
            viewPagerIndicator2.setVisibility(View.VISIBLE);
            viewPagerIndicator3.setVisibility(View.GONE);
            initIndicator(viewPagerIndicator2);
        } else {
            viewPagerIndicator1.setVisibility(View.GONE);
            viewPagerIndicator2.setVisibility(View.GONE);
            viewPagerIndicator3.setVisibility(android.view.View.VISIBLE);
            initIndicator(viewPagerIndicator3);
        }

        initListener();
    }

    /**
     * Both buttons go to onClick, which dispatches on the view id.
     */
    private void initListener() {
        iv_go.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
    }

    /**
     * Order matters: mFragments is filled before initView because the adapter created there reads
     * it, and mapView.onCreate runs before initMap, which calls mapView.getMap().
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment unregisters only in onDestroy, so a recreated view would register twice
        // without this check, and EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Cleared first so a recreated view does not append three more pages to the old ones. When
        // AppApplication.google is 1 the pages are RunFragmentChild, WalkFragmentChild and
        // CyclingFragmentChild, otherwise the classes ending in Google; each gets its title and
        // its index 0 to 2.
        mFragments.clear();
        if (AppApplication.google == 1) {
            mFragments.add(0, new RunFragmentChild(getString(R.string.cumulative_running), 0));
            mFragments.add(1, new WalkFragmentChild(getString(R.string.cumulative_walking), 1));
            mFragments.add(2, new CyclingFragmentChild(getString(R.string.cumulative_riding), 2));
        } else {
            mFragments.add(0, new RunFragmentChildGoogle(getString(R.string.cumulative_running), 0));
            mFragments.add(1, new WalkFragmentChildGoogle(getString(R.string.cumulative_walking), 1));
            mFragments.add(2, new CyclingFragmentChildGoogle(getString(R.string.cumulative_riding), 2));
        }


        //获取地图控件引用
        mapView = (MapView) view.findViewById(R.id.mapView);
        //在onViewCreated时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);


        initView(view);
        initMap();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Only UPDATE_THEME is handled, by rerunning initView on the stored root view so the indicator
     * for the new themeType is shown and bound; other event types are ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_THEME:
                initView(view);
                break;
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Selected page index, 0 to 2, starting at 0 for the first page. For example, tapping the
     * second tab sets it to 1, so the go button starts RunStartActivity with sport_type 1, the
     * page at mFragments index 1.
     */
    private int cumulativeType;

    /**
     * Each call creates a new adapter on the child fragment manager and rebinds the given
     * indicator to the pager. The titles must stay in the same order as mFragments.
     */
    private void initIndicator(ViewPagerIndicator2 indicator) {
        title = new String[]{
                getString(R.string.run),
                getString(R.string.walking),
                getString(R.string.in_door_cycling)};
        mManager = getChildFragmentManager();
        mAdapter = new TabPageIndicatorAdapter(mManager);
        indicator.setTitles(title);//设置 ViewPagerIndicator 标题
        viewPager.setAdapter(mAdapter);//设置 adapter
        indicator.setViewPager(viewPager);//设置 ViewPager 和 ViewPagerIndicator 的切换关联
        indicator.setChangeColor(true);
        indicator.setChangeSize(true);
        // A tab tap moves the visible indicator to that position and records it; a swipe records
        // the page through onPageSelected. For a themeType outside 0 to 2 no indicator is moved on
        // a tap, though cumulativeType is still set.
        indicator.setListener(new ViewPagerIndicator2.OnPageChangeListener() {//设置 ViewPager 页面滚动监听
            @Override
            public void onTabClick(int i) {
                if (AppApplication.getInstance().themeType == 0) {
                    viewPagerIndicator1.setPosition(i);
                } else if (AppApplication.getInstance().themeType == 1) {
                    viewPagerIndicator2.setPosition(i);
                } else if (AppApplication.getInstance().themeType == 2) {
                    viewPagerIndicator3.setPosition(i);
                }
                cumulativeType = i;
            }

            @Override
            public void onPageSelected(int i) {
                cumulativeType = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Called by the map once its location layer is enabled. The newest listener is always stored,
     * but a client is built only when none exists, so repeated activation keeps the first client.
     * The options ask for a single high-accuracy fix, sent to onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener mListener) {
        this.mListener = mListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(AppApplication.getInstance());
            mLocationOption = new AMapLocationClientOption();
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
    }

    /**
     * mListener is set before this runs, because the client is only started inside activate after
     * storing it. Error code 0 means success: the fix goes to the marker, and getGpsAccuracyStatus
     * picks the icon, 1 giving icon 3, 0 icon 2 and -1 icon 1, while any other value keeps the
     * current icon. Any other code is logged with its info and shown as a localized failure toast.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation.getErrorCode() == 0) {
            satellites = amapLocation.getSatellites();
            LogUtils.i("lq", "satellites:" + satellites);
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            int status = amapLocation.getGpsAccuracyStatus();
            if (status == 1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_3);
            } else if (status == 0) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_2);
            } else if (status == -1) {
                ivGps.setImageResource(R.drawable.icon_gps_bg_1);
            }
        } else {
            String errText = "定位失败:" + amapLocation.getErrorCode() + "," + amapLocation.getErrorInfo();
            LogUtils.i("lq", "errText:" + errText);
            ToastUtils.showSingleToast(AppApplication.getInstance(), AppApplication.getInstance().getString(R.string.location_failed));
        }
    }

    /**
     * The go button plays a circular reveal from iv_go in the theme colour (0 normal, 1 night, any
     * other red) and starts RunStartActivity only when the animation ends, reading cumulativeType
     * at that moment. The settings button opens SportSettingActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go:
                CircularAnimUtils.fullActivity(mainActivity, iv_go)
                        .colorOrImageRes(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                                AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)
                        .go(new CircularAnimUtils.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                Intent intent = new Intent(AppApplication.getInstance(), RunStartActivity.class);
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
     * The map view writes its state into the same bundle that a later onViewCreated passes to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Serves mFragments by position, three pages. FragmentPagerAdapter calls getItem only when the
     * child manager has no fragment for that position yet, so on a rebind, pages already added may
     * be reused instead of the current list entries.
     */
    public class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("第几个", "getItem: " + position);
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    /**
     * mapView must receive the fragment's resume, pause and destroy calls; this method, onPause
     * and onDestroy forward them.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        Log.d("homefragment", "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.d("homefragment", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("homefragment", "onStop: ");
    }

    /**
     * Releases the EventBus subscription, stops and destroys the location client and nulls it so a
     * later activate would build a new one, then destroys the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        Log.d("homefragment", "onDestroy: ");
    }

}
