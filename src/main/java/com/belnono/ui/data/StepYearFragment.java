/*
 * Shows one year of steps as a bar chart with one bar per month, alongside the year's total and a
 * daily average. A time picker reports a timestamp, and a background task reads per-month step
 * records for that year up to the last month to show. The task turns each month's total into an
 * average per day and sums the year. The UI thread then picks a selected month, labels it from the
 * localized month names and gives the same data to both chart views, of which the theme decides
 * the visible one.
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
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StepYearFragment extends BaseFragment {
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewRed;
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_total_step)
    TextView tv_total_step;
    @BindView(R.id.tv_avg_step)
    TextView tv_avg_step;

    private StepActivity stepActivity;
    private int selectedPosition = -1;
    private int year = 0;
    /**
     * Divisor for the current month's bar: the days elapsed so far when viewing the current month,
     * or the month's length for another year. The background task writes it.
     */
    private int dayCountForMonth;
    /**
     * Number of months read: 12 for a past year, otherwise every month up to and including the
     * current one.
     */
    private int monthCount = 12;
    private String[] months;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        stepActivity = (StepActivity) baseActivity;

        // Built before initView because the chart listeners and onPostExecute index this array by
        // the zero-based month position.
        months = new String[]{
                getString(R.string.january),
                getString(R.string.february),
                getString(R.string.march),
                getString(R.string.april),
                getString(R.string.may),
                getString(R.string.june),
                getString(R.string.july),
                getString(R.string.august),
                getString(R.string.september),
                getString(R.string.october),
                getString(R.string.november),
                getString(R.string.december)};
        initView();
    }

    private void initView() {
        // Theme type 2 shows the red chart. Both charts are wired either way; only visibility
        // differs.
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
            public void onTimeValue(int mode, long timeStamp) {
                new ReadStepDataTask().execute(timeStamp);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry e) {
                selectedPosition = position;
                // The position is a zero-based month, so 0 labels the January string.
                tv_time.setText(months[selectedPosition]);
                int stepValue = 0;
                if (e != null) {
                    stepValue = (int) e.getValue1();
                }
                tv_step_value.setText(String.valueOf(stepValue));
            }
        });
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry e) {
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                int stepValue = 0;
                if (e != null) {
                    stepValue = (int) e.getValue1();
                }
                tv_step_value.setText(String.valueOf(stepValue));
            }
        });
    }

    /**
     * Each time change runs a new task. The fragment fields year, dayCountForMonth and monthCount
     * are written from the background thread and read back there.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        private Map<Integer, BarChartEntry> values = null;
        int year_total_step = 0;
        int dialy_step = 0;

        @Override
        protected Void doInBackground(Long... params) {
            int currentYear = TimeUtils.getCurrentYear();
            int currentMonth = TimeUtils.getCurrentMonth();
            int currentYearDays = 0;
            // Year and zero-based month of the picked timestamp, compared with today's to decide
            // how many days each average divides by.
            year = TimeUtils.getYear(params[0]);
            int month = TimeUtils.getMonth(params[0]);
            // For the current year, the yearly average divides by the days elapsed so far. For
            // another year, it divides by that year's full length, for example 365.
            if (year == currentYear) {
                currentYearDays = TimeUtils.getCurrentDayIndexForYear();
                if (currentMonth == month) {
                    dayCountForMonth = TimeUtils.getDayIndexOfMonth(params[0]);
                }
            } else {
                currentYearDays = TimeUtils.getDayCountForYear(params[0]);
                dayCountForMonth = TimeUtils.getDayCountForMonth(year, month);
            }
            if (year < currentYear) {
                monthCount = 12;
            } else {
                // getCurrentMonth is zero-based, so currentMonth + 1 counts the months up to now;
                // for example, 4 (May) reads 5 months.
                monthCount = currentMonth + 1;
            }
            long startTimeStampOfYear = TimeUtils.getStartTimeStampOfYear(year);
            Map<Integer, List<StepAndSleepModel>> map = DataManager.getStepDatasByYear(stepActivity.macAddress, monthCount, startTimeStampOfYear, stepActivity.stepAndSleepModelDao);
            if (map == null || map.isEmpty()) {
                return null;
            }
            values = new HashMap<Integer, BarChartEntry>();
            for (Map.Entry<Integer, List<StepAndSleepModel>> entry : map.entrySet()) {
                if (entry != null) {
                    int key = entry.getKey();
                    List<StepAndSleepModel> value = entry.getValue();
                    // Months without records get no entry, so the chart and the selection see a
                    // gap.
                    if (value != null && !value.isEmpty()) {
                        int stepTotalForMonth = 0;
                        for (StepAndSleepModel model : value) {
                            stepTotalForMonth += model.getStep();
                        }
                        year_total_step += stepTotalForMonth;
                        BarChartEntry barChartEntry = new BarChartEntry();
                        // Each bar holds the month's average per day, and the current month
                        // divides only by the days elapsed. For example, 60000 steps after 20 days
                        // gives 3000, as does 90000 over a full 30-day month.
                        int dayCount = (year == currentYear && key == currentMonth) ? dayCountForMonth : TimeUtils.getDayCountForMonth(year, key);
                        barChartEntry.setValue1(stepTotalForMonth / dayCount);
                        values.put(key, barChartEntry);
                    }
                }
            }
            // Guards the yearly average against a zero divisor. For example, 730000 steps over 365
            // days gives 2000.
            if (currentYearDays != 0)
                dialy_step = year_total_step / currentYearDays;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_total_step.setText(String.valueOf(year_total_step));
            tv_avg_step.setText(String.valueOf(dialy_step));
            // With no data, the current month is selected and its value is shown as 0.
            if (values == null || values.isEmpty()) {
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_step_value.setText(String.valueOf(0));
            } else {
                // Keeps the chosen month if it has data. Otherwise it selects the highest key,
                // which is the latest month with steps.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keys = new ArrayList<>(keySet);
                    Collections.sort(keys);
                    selectedPosition = keys.get(keys.size() - 1);
                }
                // The value shown is the month's daily average, not its total, while tv_total_step
                // shows the year total.
                int sleepCount = (int) values.get(selectedPosition).getValue1();
                tv_step_value.setText(String.valueOf(sleepCount));
            }
            tv_time.setText(months[selectedPosition]);

            // Both charts get the same position and data, which is null when nothing was read.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }
}
