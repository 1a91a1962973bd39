/*
 * Hosts the body-temperature history screen, with one tab per period (day, week, month, year) each
 * backed by its own fragment. On creation it reads the optional "position" extra, takes the
 * BTModel DAO from the application's session and the stored device address from SPUtils, then
 * builds the fragments and tabs. The DAO and address are public fields that the hosted fragments
 * can read. The tab index picks the fragment to show, so the fragment list and the tab titles must
 * stay in the same order.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.BTModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

/**
 * 历史数据界面
 */
public class BtDataActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    public BTModelDao btModelDao;
    public String macAddress;//设备mac地址
    /**
     * Taken from the "position" intent extra; 0 when the extra or the intent is absent.
     */
    public int position;//要展示的坐标

    @Override
    protected void onCreate(Bundle savedInstanceStatem) {
        super.onCreate(savedInstanceStatem);
        setContentView(R.layout.activity_bt_data);
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
        }
        btModelDao = AppApplication.getInstance().getDaoSession().getBTModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        initFragments();
        initTabLayout();
    }


    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.body_temperature));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // Added in the same order as the tab titles, because the selected tab's index picks the
        // fragment from this list.
        mFragmentList.add(new BtDayFragment());
        mFragmentList.add(new BtWeekFragment());
        mFragmentList.add(new BtMonthFragment());
        mFragmentList.add(new BtYearFragment());
    }

    private void initTabLayout() {
        String[] titles = new String[]{getString(R.string.day),
                getString(R.string.week), getString(R.string.month), getString(R.string.year)};
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The day fragment is shown at start, to match the first tab, which is selected by
        // default.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showAndHide(R.id.fl_container, mFragmentList.get(tab.getPosition()).getClass());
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
