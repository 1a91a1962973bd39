/*
 * Shows one day of blood-oxygen readings as an hourly bar chart, with range, average, maximum and
 * minimum summaries. Each date change from the time selector starts a ReadBoDataTask. The task
 * loads that day's records off the main thread, keeps one value per hour and computes the summary
 * numbers, then fills the text views and chart on the main thread. Tapping a bar shows that hour's
 * value, while tapping a summary box only changes which box is highlighted. It must be hosted by
 * BoDataActivity, whose address, database object and position it reads.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.DBModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 血氧日数据图表
 */

public class BoDayFragment extends BaseFragment {

	@BindView(R.id.timeClickView)
	TimeClickView timeClickView;
	@BindView(R.id.barChartView)
	HrBarChartView barChartView;
	@BindView(R.id.ll_bo_range)
	LinearLayout ll_bo_range;
	@BindView(R.id.ll_dialy_bo)
	LinearLayout ll_dialy_bo;
	@BindView(R.id.ll_max_bo)
	LinearLayout ll_max_bo;
	@BindView(R.id.ll_min_bo)
	LinearLayout ll_min_bo;
	@BindView(R.id.tv_bo_value)
	TextView tv_bo_value;
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_bo_range_value)
	TextView tv_bo_range_value;
	@BindView(R.id.tv_dialy_bo_value)
	TextView tv_dialy_bo_value;
	@BindView(R.id.tv_max_bo_value)
	TextView tv_max_bo_value;
	@BindView(R.id.tv_min_bo_value)
	TextView tv_min_bo_value;
	/**
	 * Which summary box is highlighted, from 0 to 3; it starts at 0, the range box.
	 */
	private int selectedIndex;
	private BoDataActivity boDataActivity;
	/**
	 * Hour currently selected on the chart, -1 until a bar tap or a load sets it; onPostExecute
	 * replaces -1, or any hour without data.
	 */
	private int selectedPosition = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bo_day, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// This cast fails if the host is not a BoDataActivity.
		boDataActivity = (BoDataActivity) baseActivity;
		initView();
	}

	private void initView() {
		updateBoStatus();
		barChartView.setupWithTimeClick(timeClickView);
		timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
			@Override
			public void onTimeValue(int currentIndex, long timeInMillis) {
				// Each change starts a new task, each with its own fresh totals.
				new ReadBoDataTask().execute(timeInMillis);
			}
		});
		timeClickView.setSelectedPosition(boDataActivity.position);
		barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(int position, BarChartEntry entry) {
				selectedPosition = position;
				// The bar position is taken as the hour, so 9 reads "09:00 - 10:00".
				tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));
				int bloodOxygen = 0;
				if(entry != null) {
					// A bar without an entry shows 0.
					bloodOxygen = (int) entry.getValue1();
				}
				tv_bo_value.setText(String.valueOf(bloodOxygen));
			}
		});
	}

	@OnClick({ R.id.ll_bo_range, R.id.ll_dialy_bo, R.id.ll_max_bo, R.id.ll_min_bo })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_bo_range:
				selectedIndex = 0;
				break;
			case R.id.ll_dialy_bo:
				selectedIndex = 1;
				break;
			case R.id.ll_max_bo:
				selectedIndex = 2;
				break;
			case R.id.ll_min_bo:
				selectedIndex = 3;
				break;
		}
		// Only the highlight changes; the shown values stay the same.
		updateBoStatus();
	}

	private void updateBoStatus() {
		ll_bo_range.setSelected(selectedIndex == 0);
		ll_dialy_bo.setSelected(selectedIndex == 1);
		ll_max_bo.setSelected(selectedIndex == 2);
		ll_min_bo.setSelected(selectedIndex == 3);
	}

	private class ReadBoDataTask extends AsyncTask<Long, Void, Void> {

		/**
		 * Maps hour of day to its bar entry. It stays null when the day has no records, and all
		 * three statistics then stay 0.
		 */
		Map<Integer, BarChartEntry> values = null;
		int avg_bo = 0;
		int min_bo = 0;
		int max_bo = 0;

		@Override
		protected Void doInBackground(Long... params) {
			String macAddress = boDataActivity.macAddress;
			List<DBModel> humanDatas = DataManager.getBloodOxygenDayDatas(macAddress, params[0], boDataActivity.dbModelDao);
			if(humanDatas != null && !humanDatas.isEmpty()) {
				values = new HashMap<>();
				int value = 0;
				int totalValue = 0;
				DBModel dbModel;

				// The minimum starts from the first reading so it can drop; the maximum starts at
				// 0, below any positive reading.
				min_bo = humanDatas.get(0).getBloodOxygen();
				for (int i = 0; i < humanDatas.size(); i++) {
					dbModel = humanDatas.get(i);
					value = dbModel.getBloodOxygen();
					int hour = TimeUtils.getHour(dbModel.getTimeInMillis());
					// Only the first reading met for each hour, in the order DataManager returns
					// them, is kept for the bar; later ones in that hour count only toward the
					// statistics.
					if(!values.containsKey(hour)) {
						BarChartEntry entry = new BarChartEntry();
						entry.setValue1(value);
						values.put(hour, entry);
					}

					//获取平均值、最小值、最大值
					totalValue += value;
					if (min_bo > value) {
						min_bo = value;
					}
					if (max_bo < value) {
						max_bo = value;
					}
				}
				// Integer division truncates: readings 97, 95 and 98 give 290 / 3 = 96.
				avg_bo = totalValue / humanDatas.size();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			//设置血氧范围
			if (max_bo == 0 && min_bo == 0) {
				tv_bo_range_value.setText("--%");
			} else if (max_bo == min_bo) {
				tv_bo_range_value.setText(String.format("%d%%", max_bo));
			} else {
				tv_bo_range_value.setText(String.format("%d%%-%d%%", min_bo, max_bo));
			}

			//设置平均值
			if(avg_bo == 0) {
				tv_dialy_bo_value.setText("--%");
			} else {
				tv_dialy_bo_value.setText(String.format("%d%%", avg_bo));
			}

			//设置最大值
			if(max_bo == 0) {
				tv_max_bo_value.setText("--%");
			} else {
				tv_max_bo_value.setText(String.format("%d%%", max_bo));
			}

			//设置最小值
			if(min_bo == 0) {
				tv_min_bo_value.setText("--%");
			} else {
				tv_min_bo_value.setText(String.format("%d%%", min_bo));
			}

			// With no data, the selection moves to the current hour and shows 0.
			if(values == null || values.isEmpty()) {
				selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
				tv_bo_value.setText(String.valueOf(0));
			} else {
				// If the selected hour, including the initial -1, has no reading, the latest hour
				// with data is chosen: with hours 8, 13 and 21 and 10 selected, 21 is shown.
				if(!values.containsKey(selectedPosition)) {
					Set<Integer> hours = values.keySet();
					List<Integer> lastHours = new ArrayList<Integer>(hours);
					Collections.sort(lastHours);
					selectedPosition = lastHours.get(lastHours.size() - 1);
				}
				int value = (int) values.get(selectedPosition).getValue1();
				tv_bo_value.setText(String.valueOf(value));
			}
			tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));
			// The chart receives the final selection and the map, which may be null when the day
			// is empty.
			barChartView.setSelectedItemPosition(selectedPosition);
			barChartView.setDatas(values);
		}
	}
}
