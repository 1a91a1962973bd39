/*
 * Shows one week of meditation records as a seven-bar chart, plus the selected day's value and a
 * progress figure derived from it. Changing the period in the TimeClickView starts a ReadDataTask.
 * The task queries the DAO off the main thread and sums durations into zero-based weekday buckets.
 * On the main thread it then stores the week bounds, picks the selected bar and updates the value,
 * percent text, both progress views and both charts. Tapping a bar repeats the value and progress
 * update for that day; the edit icon opens MindfulSettingActivity.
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
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.MindfulModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.MindfulModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.device.MindfulSettingActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HorizontalProgressView;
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
 * @描述 冥想一周界面
 */
public class MindfulWeekFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewRed;
    @BindView(R.id.tv_mindful_percent)
    TextView tv_mindful_percent;
    @BindView(R.id.progressView)
    HorizontalProgressView progressView;
    @BindView(R.id.progressViewRed)
    HorizontalProgressView progressViewRed;

    /**
     * Cast from baseActivity in onViewCreated; the task reads its mindfulModelDao through it.
     */
    private MindfulDataActivity mindfulDataActivity;
    /**
     * Start of the first day of the week last displayed, copied in by onPostExecute; bar positions
     * are added to it in days to date a tapped bar.
     */
    private long startTimeStampOfWeek;
    private long endTimeStampOfWeek;
    /**
     * Zero-based weekday of the selected bar; -1 is never a key, so the first load picks the
     * latest day with data.
     */
    private int selectedPosition = -1;
    /**
     * Value of the selected bar, shared by the bar listeners and onPostExecute.
     */
    private int currentDuration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mindful_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mindfulDataActivity = (MindfulDataActivity) baseActivity;
        initView();
    }

    private void initView() {
        // themeType 2 shows the red chart and red progress bar and hides the others; both pairs
        // still get every update so either can be shown.
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
            progressViewRed.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
            progressViewRed.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int type, long currentTimeStamp) {
                new ReadDataTask().execute(currentTimeStamp);
            }
        });
        // Called after the time listener is registered so any callback this selection triggers
        // reaches it.
        timeClickView.setSelectedPosition(0);

        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                // Position 0 is the week start, so position 3 shows the fourth day of the week.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, position)));
                if (null != entry) {
                    currentDuration = (int) entry.getValue1();
                } else {
                    currentDuration = 0;
                }
                tv_value.setText(String.valueOf(currentDuration));
                // Integer math: a bar value of 5 gives 5 * 100 / 10 = 50, 12 gives 120, and 0
                // gives 0; the same figure feeds the percent text and both progress views.
                int progress = currentDuration * 100 / 10;
                tv_mindful_percent.setText(String.format(getString(R.string.target_completed_d), progress));
                progressView.setProgress(progress);
                progressViewRed.setProgress(progress);
            }
        });
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, position)));
                if (null != entry) {
                    currentDuration = (int) entry.getValue1();
                } else {
                    currentDuration = 0;
                }
                tv_value.setText(String.valueOf(currentDuration));
                int progress = currentDuration * 100 / 10;
                tv_mindful_percent.setText(String.format(getString(R.string.target_completed_d), progress));
                progressView.setProgress(progress);
                progressViewRed.setProgress(progress);
            }
        });
    }

    /**
     * Only iv_edit is routed here through the generated binder; it opens the settings screen.
     */
    @OnClick(R.id.iv_edit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                startAct(MindfulSettingActivity.class);
                break;
        }
    }

    /**
     * Holds its results in its own fields until onPostExecute, so the fragment only sees a fully
     * built week.
     */
    private class ReadDataTask extends AsyncTask<Long, Void, Void> {
        private Map<Integer, BarChartEntry> values = null;
        int currentWeekIndex = 1;
        private long startTimeStampOfWeek;
        private long endTimeStampOfWeek;

        @Override
        protected Void doInBackground(Long... params) {
            // getWeekIndex is treated as 1-based: stepping back (index - 1) days and taking the
            // start of that day gives the first day of the week, and 7 days later is the exclusive
            // end.
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(params[0]));
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(currentWeekIndex - 1))));
            endTimeStampOfWeek = TimeUtils.addDays(startTimeStampOfWeek, 7);

            // Half-open range, start inclusive and end exclusive, matching the per-record bounds
            // check below.
            List<MindfulModel> mindfulModels = mindfulDataActivity.mindfulModelDao.queryBuilder().orderDesc(MindfulModelDao.Properties.TimeInMillis).where(MindfulModelDao.Properties.TimeInMillis.lt(endTimeStampOfWeek), MindfulModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek)).list();
            if (null != mindfulModels && !mindfulModels.isEmpty()) {
                values = new HashMap<>();
                for (MindfulModel model : mindfulModels) {
                    long startTimeStamp = model.getTimeInMillis();
                    // Skips any record outside the start-inclusive, end-exclusive week range
                    // before it is bucketed.
                    if (startTimeStamp < startTimeStampOfWeek || startTimeStamp >= endTimeStampOfWeek) {
                        continue;
                    }
                    // Shifts the 1-based weekday to a 0-based bar position, so the first day of
                    // the week is bucket 0.
                    int position = TimeUtils.getWeekIndex(new Date(startTimeStamp)) - 1;
                    // Integer division drops the remainder, e.g. 150 adds 2 and 59 adds 0 to that
                    // day's bucket.
                    int time = model.getDuration() / 60;
                    BarChartEntry temp = null;
                    // Several records on one day are summed into a single entry.
                    if (values.containsKey(position)) {
                        temp = values.get(position);
                    }
                    if (null == temp) {
                        temp = new BarChartEntry();
                    }
                    temp.setValue1(temp.getValue1() + time);
                    values.put(position, temp);
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The fragment may have been detached while the query ran; getString and the views are
            // skipped then.
            if (!isAdded()) return;
            MindfulWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            MindfulWeekFragment.this.endTimeStampOfWeek = endTimeStampOfWeek;
            if (null != values && !values.isEmpty()) {
                // Keeps the previous selection when that day has data, otherwise picks the highest
                // key, i.e. the latest day with records.
                if (!values.containsKey(selectedPosition)) {
                    Set keys = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keys);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                currentDuration = (int) (values.get(selectedPosition).getValue1());
            } else {
                // With no records the selection goes to the weekday of the requested timestamp,
                // and values stays null for the charts.
                selectedPosition = currentWeekIndex - 1;
                currentDuration = 0;
            }
            tv_value.setText(String.valueOf(currentDuration));
            // Same formula as the bar listeners, so the figure matches whether it comes from a
            // reload or a tap.
            int progress = currentDuration * 100 / 10;
            tv_mindful_percent.setText(String.format(getString(R.string.target_completed_d), progress));
            progressView.setProgress(progress);
            progressViewRed.setProgress(progress);
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            // The selection is set before the data on each chart, and both charts get the same map
            // instance.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }
}
