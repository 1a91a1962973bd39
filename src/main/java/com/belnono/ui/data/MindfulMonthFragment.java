/*
 * Shows one month of meditation records as a per-day bar chart, with a month total and an average
 * over the days that have records. Changing the period in the TimeClickView resizes both charts to
 * that month's day count and starts a ReadDataTask. The task queries the DAO off the main thread
 * and sums durations into zero-based day buckets. On the main thread it then stores the month
 * bounds, picks the selected bar and hands the same map to both charts. Tapping a bar shows that
 * day's date and value, using the month start saved by the last finished task.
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
import com.belnono.db.MindfulModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.MindfulModel;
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
 * @描述 冥想月界面
 */
public class MindfulMonthFragment extends BaseFragment {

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
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_dialy_time)
    TextView tv_dialy_time;

    /**
     * Cast from baseActivity in onViewCreated; the task reads its mindfulModelDao, so this
     * fragment has to be hosted by MindfulDataActivity or the cast throws.
     */
    private MindfulDataActivity mindfulDataActivity;
    /**
     * Start of day 1 of the month last displayed, copied in by onPostExecute; the bar listeners
     * add a bar position in days to it to get the tapped date.
     */
    private long startTimeStampOfMonth;
    private long endTimeStampOfMonth;
    private int dayCountInMonth = 30;
    /**
     * Zero-based day of the selected bar; -1 is never a key, so on the first load onPostExecute
     * falls through to choosing the latest day with data.
     */
    private int selectedPosition = -1;
    private int currentTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mindful_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mindfulDataActivity = (MindfulDataActivity) baseActivity;
        initView();
    }


    private void initView() {
        // Only one of the two identically wired charts is visible, the red one when themeType is
        // 2, but both get the same listeners, item count and data so either can be shown.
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
            public void onTimeValue(int type, long currentTimeStamp) {
                // The bar count and dayCountInMonth must be set before the task is created, since
                // the task copies dayCountInMonth to compute the exclusive month end.
                dayCountInMonth = TimeUtils.getDayCountForMonth(currentTimeStamp);
                barChartView.setItemCount(dayCountInMonth);
                barChartViewRed.setItemCount(dayCountInMonth);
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
                // Position 0 is the month start, so tapping position 14 shows the 15th of the
                // month.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));
                if (null != entry) {
                    currentTime = (int) entry.getValue1();
                } else {
                    currentTime = 0;
                }
                tv_value.setText(String.valueOf(currentTime));
            }
        });
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));
                if (null != entry) {
                    currentTime = (int) entry.getValue1();
                } else {
                    currentTime = 0;
                }
                tv_value.setText(String.valueOf(currentTime));
            }
        });
    }

    /**
     * Keeps its results in its own fields and only copies them into the fragment in onPostExecute,
     * so bar taps never see a half-built month.
     */
    private class ReadDataTask extends AsyncTask<Long, Void, Void> {
        private Map<Integer, BarChartEntry> values = null;
        int month_total_duration = 0;
        int daily_duration = 0;
        int dayIndexOfMonth = 1;
        private long startTimeStampOfMonth;
        private long endTimeStampOfMonth;
        private int dayCountInMonth = MindfulMonthFragment.this.dayCountInMonth;

        @Override
        protected Void doInBackground(Long... params) {
            // The day index is 1-based: for a timestamp on the 15th it is 15, stepping back 14
            // days reaches the 1st, and with 31 days the exclusive end is the 1st of the next
            // month.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            endTimeStampOfMonth = TimeUtils.addDays(startTimeStampOfMonth, dayCountInMonth);
            // Half-open range, start inclusive and end exclusive, so a record at the exact start
            // of the next month is left out.
            List<MindfulModel> mindfulModels = mindfulDataActivity.mindfulModelDao.queryBuilder().orderDesc(MindfulModelDao.Properties.TimeInMillis).where(MindfulModelDao.Properties.TimeInMillis.lt(endTimeStampOfMonth), MindfulModelDao.Properties.TimeInMillis.ge(startTimeStampOfMonth)).list();
            if (null != mindfulModels && !mindfulModels.isEmpty()) {
                values = new HashMap<>();
                for (MindfulModel mindfulModel : mindfulModels) {
                    LogUtils.i("lq", "mindfulModel:" + mindfulModel.toString());
                    // Shifts the 1-based day of the record to a 0-based bar position, so a record
                    // on the 1st goes into bucket 0.
                    int position = TimeUtils.getDayIndexOfMonth(mindfulModel.getTimeInMillis()) - 1;
                    // Integer division drops the remainder, e.g. a duration of 150 adds 2 and one
                    // of 59 adds 0, to both the total and the day bucket.
                    int time = mindfulModel.getDuration() / 60;
                    month_total_duration += time;
                    BarChartEntry temp = null;
                    // Several records on the same day are summed into one entry rather than
                    // overwriting each other.
                    if (values.containsKey(position)) {
                        temp = values.get(position);
                    }
                    if (null == temp) {
                        temp = new BarChartEntry();
                    }
                    temp.setValue1(temp.getValue1() + time);
                    values.put(position, temp);
                }
                if (values.size() != 0) {
                    // Divides by days that have records, not by days in the month: 30 and 20 on
                    // two days give 50 / 2 = 25; the map is non-empty here, so the size check only
                    // guards zero.
                    daily_duration = month_total_duration / (values.size());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The fragment may have been detached while the query ran; getString and the views are
            // skipped then.
            if (!isAdded()) return;
            MindfulMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            MindfulMonthFragment.this.endTimeStampOfMonth = endTimeStampOfMonth;
            tv_total_time.setText(String.valueOf(month_total_duration));
            tv_dialy_time.setText(String.valueOf(daily_duration));
            if (null != values && !values.isEmpty()) {
                // Keeps the previous selection if that day has data, otherwise picks the highest
                // key, i.e. the latest day with records.
                if (!values.containsKey(selectedPosition)) {
                    Set keys = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keys);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                // selectedPosition is a key of values at this point, so the get returns an entry.
                tv_value.setText(String.valueOf((int) (values.get(selectedPosition).getValue1())));
            } else {
                // With no records the selection goes to the day of the requested timestamp, e.g.
                // the 15th gives position 14, and values stays null for the charts.
                selectedPosition = dayIndexOfMonth - 1;
                tv_value.setText(String.valueOf(0));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            // The selection is set before the data on each chart, and the two charts get the same
            // map instance.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }
}
