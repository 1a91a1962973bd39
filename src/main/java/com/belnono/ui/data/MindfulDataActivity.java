/*
 * Shows mindfulness data as three fragments (week, month and year) in fl_container, switched by a
 * tab bar. onCreate opens the MindfulModelDao into a public field, builds the fragment list, then
 * the tabs. The tabs come second because the first fragment is shown at once and each tab's
 * position is used as an index into mFragmentList.
 */
package com.belnono.ui.data;

import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.MindfulModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts week, month and year mindfulness views, switched by tabs.
 */
public class MindfulDataActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Opened in onCreate; null before that.
     */
    public MindfulModelDao mindfulModelDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindful_data);
        mindfulModelDao = AppApplication.getInstance().getDaoSession().getMindfulModelDao();
        // Must run before initTabLayout, which reads entry 0.
        initFragments();
        initTabLayout();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.mindful_decompression));
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // Index 0 week, 1 month, 2 year, matching the tab titles.
        mFragmentList.add(new MindfulWeekFragment());
        mFragmentList.add(new MindfulMonthFragment());
        mFragmentList.add(new MindfulYearFragment());
    }

    private void initTabLayout() {
        String[] titles = new String[]{
                getString(R.string.week),
                getString(R.string.month),
                getString(R.string.year),
        };
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A fourth tab without a fourth fragment would make get throw here.
                showAndHide(R.id.fl_container, mFragmentList.get(position).getClass());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the selected tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
