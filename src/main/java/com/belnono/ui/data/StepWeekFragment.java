/*
 * Shows one week of step counts as a bar chart with a selected day, that day's steps, the week
 * total and a daily average. A time picker reports a timestamp, and each report starts a
 * background task. The task reads per-day step records for that week, sums them into one bar entry
 * per day and computes the totals. The UI thread then publishes the week start, picks a selected
 * day and hands the same data to both chart views. Only one of the two charts is visible, chosen
 * by theme, but both are kept in step with the selection and the data.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StepWeekFragment extends BaseFragment {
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
    /**
     * Index of the selected day within the week. It starts at -1, which never matches a day key,
     * so the first load with data falls back to the latest day that has steps.
     */
    private int selectedPosition = -1;
    /**
     * Start of the first day of the displayed week. The background task computes it and it is set
     * on the UI thread with the week's data, which reads it to build day labels.
     */
    private long startTimeStampOfWeek;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment must be hosted by a StepActivity, or this cast throws. The background task
        // later reads that activity's device address and DAO.
        stepActivity = (StepActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Theme type 2 shows the red chart and hides the other. Both charts are still wired below,
        // so visibility alone decides which one the user sees.
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);
        // Each time change starts a fresh task. Its results arrive in onPostExecute and overwrite
        // this fragment's selection, labels and chart data.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int mode, long timeStamp) {
                new ReadStepDataTask().execute(timeStamp);
            }
        });
        // This call comes after the listener is registered so that, if selecting a position
        // reports a time, the first load is started.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry e) {
                selectedPosition = position;
                // The label date is the week start plus the position in days, e.g. position 2
                // gives the week start's day + 2.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
                // A day without records has no entry, so e may be null and the label then shows 0.
                int stepValue = 0;
                if (e != null) {
                    stepValue = (int) e.getValue1();
                }
                tv_step_value.setText(String.valueOf(stepValue));
            }
        });
        // Same handling as the other chart, so the selection behaves alike under either theme.
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry e) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
                int stepValue = 0;
                if (e != null) {
                    stepValue = (int) e.getValue1();
                }
                tv_step_value.setText(String.valueOf(stepValue));
            }
        });
    }

    /**
     * Loads one week in the background. Its fields carry the results to onPostExecute, and each
     * time change creates a new instance, so no totals leak between loads.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        Map<Integer, BarChartEntry> values = null;
        int week_total_step = 0;
        int dialy_step = 0;
        int currentWeekIndex = 1;
        long weekStart;

        @Override
        protected Void doInBackground(Long... params) {
            // Day number within the week, counted from 1, since the week start below subtracts
            // currentWeekIndex - 1 days.
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(params[0]));
            //获取每周每天的的步数
            int n = 7;
            // For a timestamp less than a day before now, only the days up to that one are read
            // and averaged. For example, index 3 gives n = 3. Any older timestamp uses all 7 days.
            if ((System.currentTimeMillis() - params[0]) < TimeUtils.timeInMillisPerDay) {
                n = currentWeekIndex;
            }
            // Steps back to the first day of the week and takes the start of that day. For
            // example, index 3 goes back 2 days.
            weekStart = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(currentWeekIndex - 1))));
            Map<Integer, List<StepAndSleepModel>> map = DataManager.getStepDatas(stepActivity.macAddress, n, weekStart, stepActivity.stepAndSleepModelDao);
            if (map != null && !map.isEmpty()) {
                values = new HashMap<Integer, BarChartEntry>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : map.entrySet()) {
                    if (entry != null) {
                        int key = entry.getKey();
                        List<StepAndSleepModel> value = entry.getValue();
                        // Days with no records get no entry, leaving gaps that the chart and the
                        // selection logic must tolerate.
                        if (value != null && !value.isEmpty()) {
                            int stepTotalForDay = 0;
                            for (StepAndSleepModel model : value) {
                                stepTotalForDay += model.getStep();
                            }
                            week_total_step += stepTotalForDay;

                            BarChartEntry barChartEntry = new BarChartEntry();
                            barChartEntry.setValue1(stepTotalForDay);
                            values.put(key, barChartEntry);
                        }
                    }
                }
                // Averages over n days, so days without records count as zero. For example, 3000
                // and 6000 steps with n = 7 give 9000 / 7 = 1285 by integer division.
                dialy_step = week_total_step / n;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment may have been detached while the task ran, in which case getString and
            // the views would fail. The results are dropped instead.
            if (!isAdded()) return;
            // Published here rather than in the background, so the day labels read it on the UI
            // thread together with the matching data.
            startTimeStampOfWeek = weekStart;
            tv_total_step.setText(String.valueOf(week_total_step));
            tv_avg_step.setText(String.valueOf(dialy_step));
            if (values == null || values.isEmpty()) {
                // With no data, the current day of the week is selected as a zero-based position
                // and its steps are shown as 0.
                selectedPosition = currentWeekIndex - 1;
                tv_step_value.setText(String.valueOf(0));
            } else {
                // Keeps the user's day if it still has data. Otherwise it selects the highest key,
                // the latest day with steps; for example, keys {0, 2, 4} select 4.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keys = new ArrayList<>(keySet);
                    Collections.sort(keys);
                    selectedPosition = keys.get(keys.size() - 1);
                }
                int sleepCount = (int) values.get(selectedPosition).getValue1();
                tv_step_value.setText(String.valueOf(sleepCount));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));

            // Both charts receive the same position and data, which is null when nothing was read,
            // so switching theme shows the same state.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }
}
