/*
 * Hosts the distance screen: a top bar, a four-tab layout and a container that switches between
 * day, week, month and year fragments. onCreate reads the position extra, opens the step and sport
 * DAOs from the application's session, and loads the device address and unit flag from preferences
 * before building fragments and tabs, so these public fields are set before any fragment is shown.
 * Tabs and mFragmentList share index order, which is how a selected tab finds its fragment.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class DistanceActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    public String macAddress;
    public int position;
    public StepAndSleepModelDao stepAndSleepModelDao;
    public SportDataModelDao sportDataModelDao;
    public boolean isMetricSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance);

        Intent data = getIntent();
        if (data != null) {
            // Without the extra the position stays 0.
            position = data.getIntExtra("position", 0);
        }

        DaoSession mDaoSession = AppApplication.getInstance().getDaoSession();
        stepAndSleepModelDao = mDaoSession.getStepAndSleepModelDao();
        sportDataModelDao = mDaoSession.getSportDataModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        initFragments();
        initTabLayout();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.distance));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // The order here must match the titles in initTabLayout, because tab i shows
        // mFragmentList.get(i).
        mFragmentList.add(new DistanceDayFragment());
        mFragmentList.add(new DistanceWeekFragment());
        mFragmentList.add(new DistanceMonthFragment());
        mFragmentList.add(new DistanceYearFragment());
    }

    private void initTabLayout() {
        String[] titles = {getString(R.string.day), getString(R.string.week), getString(R.string.month), getString(R.string.year)};
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // The first fragment is shown directly, and the listener is attached only after the tabs
        // are added, so TabLayout's automatic selection of the first tab does not show it a second
        // time.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showAndHide(R.id.fl_container, mFragmentList.get(position).getClass());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
