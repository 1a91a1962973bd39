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

import java.util.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 血氧月数据图表: one bar per day of the month with the day's average.
 */

public class BoMonthFragment extends BaseFragment {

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
	 * Starts at 0, so the range card is selected first.
	 */
	private int selectedIndex;
	private BoDataActivity boDataActivity;
	/**
	 * -1 means nothing chosen yet, so the first load falls back to the latest bar that has data.
	 */
	private int selectedPosition = -1;
	/**
	 * Replaced by the length of each selected month; the task cuts its own copy to today.
	 */
	private int dayCountInMonth = 30;
	/**
	 * Set from the task's results and read when a bar is tapped, to turn a day index into a date.
	 */
	private long startTimeStampOfMonth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bo_month, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		boDataActivity = (BoDataActivity) baseActivity;
		initView();
	}

	private void initView() {
		updateBoStatus();
		barChartView.setupWithTimeClick(timeClickView);
		timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
			@Override
			public void onTimeValue(int currentIndex, long timeInMillis) {
				// The item count is set before the query, so the chart has the right number of
				// bars when the data arrives.
				dayCountInMonth = TimeUtils.getDayCountForMonth(timeInMillis);
				barChartView.setItemCount(dayCountInMonth);
				new ReadBoDataTask().execute(timeInMillis);
			}
		});
		timeClickView.setSelectedPosition(0);
		barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(int position, BarChartEntry entry) {
				selectedPosition = position;
				// The position is a 0-based day offset from the period start.
				tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
				int bloodOxygen = 0;
				if(entry != null) {
					// An hour with no entry shows 0.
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
		updateBoStatus();
	}

	private void updateBoStatus() {
		ll_bo_range.setSelected(selectedIndex == 0);
		ll_dialy_bo.setSelected(selectedIndex == 1);
		ll_max_bo.setSelected(selectedIndex == 2);
		ll_min_bo.setSelected(selectedIndex == 3);
	}

	/**
	 * Loads one month's readings: each day's average for the bars plus the month's average, minimum and maximum.
	 */
	private class ReadBoDataTask extends AsyncTask<Long, Void, Void> {

		/**
		 * Stays null when the period has no readings; the chart then receives null.
		 */
		Map<Integer, BarChartEntry> values = null;
		int avg_bo = 0;
		int min_bo = 0;
		int max_bo = 0;
		int dayIndexOfMonth = 1;
		long startTimeStampOfMonth;

		@Override
		protected Void doInBackground(Long... params) {
			dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
			// Steps back dayIndexOfMonth - 1 days to reach the first day of the month.
			startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
			int dayCount = TimeUtils.getDayCountForMonth(params[0]);
			// In the current month only the days up to today are queried.
			if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay) {
				dayCount = dayIndexOfMonth;
			}
			Map<Integer, List<DBModel>> datas = DataManager.getBloodOxygenDatas(boDataActivity.macAddress, dayCount, startTimeStampOfMonth, boDataActivity.dbModelDao);
			if(datas != null && !datas.isEmpty()) {
				values = new HashMap<>();
				Map<Integer, int[]> sums = new HashMap<>();
				int totalValue = 0;
				int count = 0;
				for (Map.Entry<Integer, List<DBModel>> entry : datas.entrySet()) {
					if (entry.getValue() == null) {
						continue;
					}
					for (DBModel dbModel : entry.getValue()) {
						int value = dbModel.getBloodOxygen();
						int key = entry.getKey();
						// Each bar shows the average of its readings: sums holds {total, count}.
						int[] sum = sums.get(key);
						if (sum == null) {
							sum = new int[2];
							sums.put(key, sum);
						}
						sum[0] += value;
						sum[1]++;

						//获取平均值、最小值、最大值
						totalValue += value;
						count++;
						if (min_bo == 0 || min_bo > value) {
							min_bo = value;
						}
						if (max_bo < value) {
							max_bo = value;
						}
					}
				}
				for (Map.Entry<Integer, int[]> sum : sums.entrySet()) {
					BarChartEntry barChartEntry = new BarChartEntry();
					barChartEntry.setValue1(sum.getValue()[0] / sum.getValue()[1]);
					values.put(sum.getKey(), barChartEntry);
				}
				if (count != 0) {
					// Integer division truncates, e.g. readings 97 and 98 average to 97.
					avg_bo = totalValue / count;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			if (!isAdded()) return;
			BoMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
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

			// With no data today is selected and shown with 0.
			if(values == null || values.isEmpty()) {
				selectedPosition = dayIndexOfMonth - 1;
				tv_bo_value.setText(String.valueOf(0));
			} else {
				// If the chosen bar has no reading, the latest one with data is used.
				if(!values.containsKey(selectedPosition)) {
					Set<Integer> hours = values.keySet();
					List<Integer> lastHours = new ArrayList<Integer>(hours);
					Collections.sort(lastHours);
					selectedPosition = lastHours.get(lastHours.size() - 1);
				}
				int value = (int) values.get(selectedPosition).getValue1();
				tv_bo_value.setText(String.valueOf(value));
			}
			tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
			barChartView.setSelectedItemPosition(selectedPosition);
			barChartView.setDatas(values);
		}
	}
}
