/*
 * Hosts weight history in two tabs, month and year, each backed by its own fragment. onCreate puts
 * the weight DAO from the application's DAO session and the stored unit preference into public
 * fields. It then builds the fragment list before the tabs, because the tabs show fragments by
 * list position.
 */
package com.belnono.ui.data;

import android.os.Bundle;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WeightModelDao;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.google.android.material.tabs.TabLayout;

public class WeightDataActivity extends BaseActivity {
	@BindView(R.id.common_topbar)
	CommonTopBar commonTopBar;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	public WeightModelDao weightModelDao;
	public boolean weightUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight_data);
		weightModelDao = AppApplication.getInstance()
				.getDaoSession().getWeightModelDao();
		// A missing preference defaults to true.
		weightUnit = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT, true);
		initFragments();
		initTabLayout();
	}

	@Override
	public void initTopBar() {
		commonTopBar.setTvTitle(getString(R.string.weight));
		commonTopBar.setUpNavigateMode();
	}

	@Override
	public void initFragments() {
		super.initFragments();
		// This order must match the tab titles below, since a tab's position indexes this list.
		mFragmentList.add(new WeightMonthFragment());
		mFragmentList.add(new WeightYearFragment());
	}

	private void initTabLayout() {
		String[] titles = new String[]{
				getString(R.string.month),
				getString(R.string.year)};
		for (int i = 0; i < titles.length; i++) {
			tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
		}
		// Shows the first fragment directly. The listener is attached after the tabs are added, so
		// it only reacts to later selections.
		showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				showAndHide(R.id.fl_container,
						mFragmentList.get(position).getClass());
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
