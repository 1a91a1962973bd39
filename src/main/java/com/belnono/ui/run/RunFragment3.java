/*
 * Shows the run home screen on Google Maps: a three-page pager of activity summaries switched by a
 * themed tab indicator, a map at zoom 16, and buttons to start a session or open settings.
 * onViewCreated fills the page list and binds the visible indicator and pager through initView and
 * initIndicator. initMap then asks the map fragment for its map asynchronously and builds a Google
 * API client with a location request. onMapReady enables the my-location layer when fine location
 * is granted and hides default controls. The selected page index is kept in cumulativeType and
 * sent as sport_type when a session starts.
 */
package com.belnono.ui.run;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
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
import com.belnono.util.PermissionUtils;
import com.belnono.widget.view.MyViewPager;
import com.belnono.widget.view.ViewPagerIndicator2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RunFragment3 extends BaseFragment implements View.OnClickListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Root view from onCreateView, kept so the theme-change event can rerun initView on it.
     */
    View view = null;
    private FragmentManager mManager;
    private MyViewPager viewPager;
    private TabPageIndicatorAdapter mAdapter;
    private ViewPagerIndicator2 viewPagerIndicator1;
    private ViewPagerIndicator2 viewPagerIndicator2;
    private ViewPagerIndicator2 viewPagerIndicator3;
    private String[] title;

    private ImageView ivGps;
    private ImageView iv_go;
    private ImageView iv_setting;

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
        view = inflater.inflate(R.layout.fragment_run3, container, false);
        return view;
    }

    /**
     * The map fragment is looked up by R.id.mapView in the child fragment manager and cast, so
     * that id must belong to a SupportMapFragment already added there. getMapAsync reports through
     * onMapReady later, not during this call.
     */
    private void initMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        supportMapFragment.getMapAsync(this);
        buildGoogleApiClient();
    }

    /**
     * Registers this fragment for connection and failure callbacks on a client with the
     * LocationServices API, then prepares the request. Building does not connect, so onConnected
     * only runs once connect is called on the client.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    protected LocationRequest mLocationRequest;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the update interval: 10000 / 2 = 5000 ms, the fastest rate at which updates are
     * accepted.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Fills mLocationRequest with updates about every 10 s, no faster than every 5 s, at
     * high-accuracy priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // 设置最快更新间隔
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        /**
         * PRIORITY_BALANCED_POWER_ACCURACY：较高的精确度，可能会与Wi-Fi接入点，蜂窝网络或传感器信息和GPS。
         PRIORITY_HIGH_ACCURACY：优先考虑要求和费用是最准确的位置。如果使用 GPS 位置比其他位置来源更准确。
         PRIORITY_LOW_POWER：可以选择一个等效的精度街级别精度，这可以选择使用蜂窝电源网络或电源访问点 如果使用 Wi-Fi，定位精度将是街级。
         PRIORITY_NO_POWER：被动，节能。只有当其他应用程序触发位置请求时才获取位置，不可能电池优先级增加，即不自行触发位置请求。
         */
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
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
     * mFragments is filled before initView because the adapter created there reads it; initMap
     * comes last, once the views are bound.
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

        // Cleared first so a recreated view does not append three more pages. When
        // AppApplication.google is 1 the pages are RunFragmentChild, WalkFragmentChild and
        // CyclingFragmentChild, otherwise the classes ending in Google, each given its title and
        // index 0 to 2.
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

        initView(view);
        initMap();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Only UPDATE_THEME is handled, by rerunning initView on the stored root view; other event
     * types are ignored.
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
     * Selected page index, 0 to 2, starting at 0. For example, swiping to the third page sets it
     * to 2, so a session started next gets sport_type 2, the page at mFragments index 2.
     */
    private int cumulativeType;

    /**
     * Each call makes a new adapter on the child fragment manager and rebinds the given
     * indicator. The title order must match mFragments.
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
        // A tab tap moves the visible indicator and records the position; a swipe records it
        // through onPageSelected. For a themeType outside 0 to 2 no indicator is moved on a tap,
        // though cumulativeType is still set.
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
     * The go button plays a circular reveal from iv_go in the theme colour (0 normal, 1 night, any
     * other red) and starts RunStartActivity only when it ends, reading cumulativeType then. The
     * settings button opens SportSettingActivity.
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
     * Only default fragment state is saved; the map is a child fragment and saves its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
     * Null until onMapReady stores the map; enableMyLocation checks it before use.
     */
    private GoogleMap mMap;
    private UiSettings mUiSettings;
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Stores the map, tries to enable the location layer, hides the my-location button and
     * compass, and sets the zoom level to 16; gestures keep their defaults.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        enableMyLocation();

        mUiSettings = mMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏默认的定位按钮
        mUiSettings.setCompassEnabled(false); //设置地图默认的指南针是否显示
        mMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
    }

    /**
     * The permission check runs first: without fine location it asks through PermissionUtils with
     * request code 1 and leaves the layer off on this call. With permission granted, the layer is
     * enabled only if mMap is set.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(AppApplication.getInstance(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(getActivity(), 1, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * The SupportMapFragment is a child fragment and follows this fragment's lifecycle itself, so
     * no map calls are forwarded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("homefragment", "onResume: ");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("homefragment", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("homefragment", "onStop: ");
    }

    /**
     * Matches the guarded registration in onViewCreated by releasing the EventBus subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d("homefragment", "onDestroy: ");
    }

}
