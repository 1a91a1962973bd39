/*
 * Sets up the blood-pressure screen. onCreate reads the starting position extra, the database
 * access object and the stored device address into public fields, then builds the four fragments
 * and the tab bar in matching order. The fragments read those fields, so they are set before
 * initFragments and initTabLayout run. Selecting a tab shows the fragment at the same index in
 * mFragmentList.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DBModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the day, week, month and year blood-pressure fragments under one tab bar.
 */
public class BpDataActivity extends BaseActivity {

	@BindView(R.id.common_topbar)
	CommonTopBar commonTopBar;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	/**
	 * Device address the fragments use to limit stored readings to one device.
	 */
	public String macAddress;
	public DBModelDao dbModelDao;
	/**
	 * Starting selection for the day fragment's time picker; 0 when no extra is passed.
	 */
	public int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bp_data);
		Intent intent = getIntent();
		if(intent != null) {
			position = intent.getIntExtra("position", 0);
		}
		dbModelDao = AppApplication.getInstance().getDaoSession().getDBModelDao();
		macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
		initFragments();
		initTabLayout();
		initView();
	}

	private void initView() {
		//根据主题设置AppBarLayout背景
		AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
		// Theme types 0 and 2 share the red and white background; any other value keeps the
		// layout's own background.
		if (AppApplication.getInstance().themeType == 1) {
			appBarLayout.setBackground(getResources().getDrawable(R.drawable.tablayout_bg_night));
		} else if (AppApplication.getInstance().themeType == 0) {
			appBarLayout.setBackground(getResources().getDrawable(R.drawable.tablayout_bg_red_white));
		} else if (AppApplication.getInstance().themeType == 2) {
			appBarLayout.setBackground(getResources().getDrawable(R.drawable.tablayout_bg_red_white));
		}
	}

	@Override
	public void initTopBar() {
		commonTopBar.setTvTitle(getString(R.string.blood_pressure));
		// The right icon opens measuring on the band.
		commonTopBar.setIvRight(R.drawable.bp_icon, v -> startActivity(new Intent(this, BpMeasureActivity.class)));
		commonTopBar.setUpNavigateMode();
	}

	@Override
	public void initFragments() {
		super.initFragments();
		// The order here must match the tab titles in initTabLayout, because the tab index is used
		// as the list index.
		mFragmentList.add(new BpDayFragment());
		mFragmentList.add(new BpWeekFragment());
		mFragmentList.add(new BpMonthFragment());
		mFragmentList.add(new BpYearFragment());
	}

	private void initTabLayout() {
		String[] tabTitles = new String[] { getString(R.string.day), getString(R.string.week), getString(R.string.month), getString(R.string.year) };
		for (String title : tabTitles) {
			tabLayout.addTab(tabLayout.newTab().setText(title));
		}
		//初始化默认显示第一个fragment
		showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
		//监听tab切换事件
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				//切换对应位置的fragment
				int position = tab.getPosition();
				// Tab 2, for example, shows BpMonthFragment.
				showAndHide(R.id.fl_container, mFragmentList.get(position).getClass());
			}

			// Unselect and reselect do nothing, so tapping the current tab again does not reload
			// it.
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}
}
