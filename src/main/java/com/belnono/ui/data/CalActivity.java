/*
 * Hosts four fragments (day, week, month and year) under a tab bar and switches between them in
 * one container with showAndHide. onCreate reads the "position" extra, the two DAOs from the
 * application's DaoSession and the saved MAC address into public fields for the fragments. Only
 * after that does it build the fragment list and tabs.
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

public class CalActivity extends BaseActivity {


    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Taken from the "position" intent extra, 0 when the extra is missing.
     */
    public int position;
    public StepAndSleepModelDao stepAndSleepModelDao;
    public SportDataModelDao sportDataModelDao;

    public String macAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal);
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
        }
        // The DAOs and MAC address are set before initFragments, so they are already filled when
        // the fragments are created.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        sportDataModelDao = daoSession.getSportDataModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        initFragments();
        initTabLayout();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.heat));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // The list order has to match the tab title order, because the tab position indexes this
        // list.
        mFragmentList.add(new CalDayFragment());
        mFragmentList.add(new CalWeekFragment());
        mFragmentList.add(new CalMonthFragment());
        mFragmentList.add(new CalYearFragment());
    }

    private void initTabLayout() {
        String[] titles = new String[]{
                getString(R.string.day),
                getString(R.string.week),
                getString(R.string.month),
                getString(R.string.year),
        };
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        /**
         * 设置默认
         */
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The selected tab's position picks the fragment class that showAndHide displays
                // in fl_container.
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
