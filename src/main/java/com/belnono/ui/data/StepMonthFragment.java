/*
 * Shows a month's steps as one bar per day, with the month total and the daily average.
 * onViewCreated binds views and runs initView once; initView picks the chart for the theme, wires
 * both charts to the time picker and selects its first position. The picker callback sets the bar
 * count to the month's length and starts a ReadStepDataTask, which finds the month start, reads
 * per-day record lists, sums them and computes the average in the background. onPostExecute
 * publishes the month start, which bar taps use to turn an index into a date, and chooses the
 * highlighted day.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.LogUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 月步行信息
 */
public class StepMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;

    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewRed;

    @BindView(R.id.tv_step_value)
    TextView tv_step_value;

    @BindView(R.id.tv_total_step)
    TextView tv_total_step;
    @BindView(R.id.tv_avg_step)
    TextView tv_avg_step;

    /**
     * Stays 30 until a month is chosen. It then becomes the month's day count; the task cuts its
     * own copy to the current day number when the current date is chosen, so the average covers
     * only elapsed days.
     */
    private int dayCountInMonth = 30;//当前月包含的天数

    /**
     * Midnight of the first day of the loaded month. It is written only by onPostExecute and is 0
     * before the first load finishes; bar labels add the tapped index in days to it.
     */
    private long startTimeStampOfMonth;

    private StepActivity stepActivity;

    /**
     * Zero-based day index of the highlighted bar; -1 until the first load or tap.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        stepActivity = (StepActivity) baseActivity;

        initView();
    }

    private void initView() {

        // theme type 2 uses the red chart view
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }

        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);

        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int timeType, long timeStamp) {
                // The bar count is the full month even when the task later limits its own count to
                // the days elapsed.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeStamp);

                barChartView.setItemCount(dayCountInMonth);
                barChartViewRed.setItemCount(dayCountInMonth);

                new ReadStepDataTask().execute(timeStamp);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry entry) {
                selectedPosition = index;
                // Index 0 is the month's first day, and index n labels the date n days after it.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, index)));

                int step_value = 0;
                if (entry != null) {
                    step_value = (int) entry.getValue1();
                }
                tv_step_value.setText(String.valueOf(step_value));
            }
        });

        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry entry) {
                selectedPosition = index;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, index)));

                int step_value = 0;
                if (entry != null) {
                    step_value = (int) entry.getValue1();
                }
                tv_step_value.setText(String.valueOf(step_value));
            }
        });
    }

    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        private Map<Integer, BarChartEntry> values = null;
        int month_total_step = 0, dialy_step = 0;
        int dayIndexOfMonth = 1;
        long startTimeStampOfMonth;
        /**
         * Copied when the task is built, on the main thread, so that the limit below changes only
         * this task's count.
         */
        int dayCount = dayCountInMonth;

        @Override
        protected Void doInBackground(Long... timeStamp) {
            // One-based day of the month of the picked timestamp, for example 14 on the 14th.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(timeStamp[0]);
            // Example: the 14th at 15:30 goes back 13 days to the 1st at 15:30, and the start of
            // that day is the 1st at 00:00.
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(timeStamp[0], -(dayIndexOfMonth - 1)))) ;
            // A timestamp less than a day before now counts as the current date, so the query and
            // average cover only days up to today, for example 14 days on the 14th.
            if (System.currentTimeMillis() - timeStamp[0] < TimeUtils.timeInMillisPerDay) {
                //选择当前日期
                dayCount = dayIndexOfMonth;
            }

            // Keys of the returned map are used as bar positions.
            Map<Integer, List<StepAndSleepModel>> stepListMap = DataManager.getStepDatas(stepActivity.macAddress, dayCount,
                    startTimeStampOfMonth, stepActivity.stepAndSleepModelDao);
            if (stepListMap == null || stepListMap.isEmpty()) {
                return null;
            }

            values = new HashMap<>();
            for (Map.Entry<Integer, List<StepAndSleepModel>> entry : stepListMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                int position = entry.getKey();
                List<StepAndSleepModel> list = entry.getValue();
                // Days without records get no entry, and the chart receives no bar for them.
                if (list == null || list.size() == 0) {
                    continue;
                }
                int step = 0;
                for (StepAndSleepModel stepModel : list) {
                    LogUtils.i("lq", "stepModel:" + stepModel.toString());
                    step += stepModel.getStep();

                }
                month_total_step += step;
                BarChartEntry value = new BarChartEntry();
                value.setValue1(step);
                values.put(position, value);
            }

            // Days without data still count in the divisor, and integer division truncates.
            // Example: 42000 steps over 14 days gives 3000. On the empty return above, both
            // figures stay 0.
            dialy_step = month_total_step / dayCount;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!isAdded()) return;
            // Published here on the main thread so that later bar taps label dates from the loaded
            // month.
            StepMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            tv_total_step.setText(String.valueOf(month_total_step));
            tv_avg_step.setText(String.valueOf(dialy_step));

            if (values == null || values.isEmpty()) {
                // With no data, the picked day is highlighted: the 14th selects index 13.
                selectedPosition = dayIndexOfMonth - 1;
                tv_step_value.setText(String.valueOf(0));
            } else {
                // The previous day is kept if it has data; otherwise the latest day with data is
                // chosen, the same as the hourly view.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList);
                    selectedPosition = (keyList.get(keyList.size() - 1));
                }
                int step_value = (int) values.get(selectedPosition).getValue1();
                tv_step_value.setText(String.valueOf(step_value));
            }
            // The label is built from the month start just published plus the chosen index.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));


            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);

            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }

}
