/*
 * Hosts the sleep screens, with day, week, month and year fragments switched by a four-tab bar. In
 * onCreate it reads the optional "position" extra, gets the sleep DAOs and the saved device MAC
 * address into public fields, then builds the fragment list and tabs. The order of the fragment
 * list must match the order of the tab titles, because the selected tab's index picks the
 * fragment.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.db.SleepModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class SleepActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Public so the hosted fragments can reach the DAOs and address through their activity.
     */
    public SleepModelDao sleepModelDao;
    public StepAndSleepModelDao stepAndSleepModelDao;
    public String macAddress;

    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        Intent intent = getIntent();
        if (intent != null) {
             // Defaults to 0 when the extra is missing.
             position = intent.getIntExtra("position", 0);
        }

        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        sleepModelDao = AppApplication.getInstance().getDaoSession().getSleepModelDao();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        // Fragments must be added before the tabs are built, because initTabLayout reads
        // mFragmentList right away.
        initFragments();
        initTabLayout();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.sleep));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // The super call runs first, then the order added (day, week, month, year) fixes each
        // tab's index.
        mFragmentList.add(new SleepDayFragment());
        mFragmentList.add(new SleepWeekFragment());
        mFragmentList.add(new SleepMonthFragment());
        mFragmentList.add(new SleepYearFragment());
    }

    private void initTabLayout() {
        String[] titles = new String[]{
                getString(R.string.day),
                getString(R.string.week),
                getString(R.string.month),
                getString(R.string.year)
        };
        // The fixed count of 4 has to equal the lengths of both titles and mFragmentList.
        for (int i = 0;i<4;i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // The day fragment is shown at start, matching the first tab, which TabLayout selects by
        // default.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Index 0 to 3 maps to the fragment added at the same position in initFragments.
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
