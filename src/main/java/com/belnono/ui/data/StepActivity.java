/*
 * Hosts the step-count screens, with day, week, month and year fragments switched by a tab row
 * inside one container. onCreate reads the optional position extra, gets the step-and-sleep DAO
 * and the saved device address, and then builds the fragment list before the tabs. That order
 * matters because tab setup shows list entry 0 and looks up fragments by tab index. position,
 * stepAndSleepModelDao and macAddress are public fields set once during onCreate.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class StepActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    public int position;
    public StepAndSleepModelDao stepAndSleepModelDao;
    public String macAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            position = intent.getIntExtra("position", 0);
        }
        stepAndSleepModelDao = AppApplication.getInstance().getDaoSession().getStepAndSleepModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        initFragments();
        initTabLayout();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.step_count));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // The order must match the tab titles in initTabLayout, because tab i shows
        // mFragmentList.get(i).
        mFragmentList.add(new StepDayFragment());
        mFragmentList.add(new StepWeekFragment());
        mFragmentList.add(new StepMonthFragment());
        mFragmentList.add(new StepYearFragment());
    }

    private void initTabLayout() {
        String tabTitle[] = {getString(R.string.day), getString(R.string.week), getString(R.string.month), getString(R.string.year)};
        for (int i = 0; i < tabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle[i]));
        }
        // The day fragment is shown directly, since adding tabs here does not go through the
        // listener attached below.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // The fragment is looked up by class, so each of the four entries needs a distinct
                // class.
                showAndHide(R.id.fl_container, mFragmentList.get(tabPosition).getClass());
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
