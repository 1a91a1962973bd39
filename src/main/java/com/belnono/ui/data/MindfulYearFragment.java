/*
 * Shows a year of mindful-session minutes as a monthly bar chart plus yearly total and
 * daily-average figures. Picking a time in the time picker starts ReadDataTask, which reads that
 * year's records in the background, sums minutes per month, and then fills the text views and both
 * charts on the UI thread. Tapping a bar only updates the month label and value text. The selected
 * month is kept in selectedPosition and shared between the task and the bar listeners, and it
 * indexes months directly.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MindfulYearFragment extends BaseFragment {
    /**
     * Taken from the hosting activity once the view exists; the background task reads its DAO, so
     * the fragment must sit in a MindfulDataActivity.
     */
    private MindfulDataActivity mindfulDataActivity;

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
     * Written by the background task and used as the query bounds, with the end being exclusive.
     */
    private long startTimeStampOfYear;
    private long endTimeStampOfYear;

    private String[] months;
    /**
     * Starts at -1, which is never a month key, so the first load falls back to the latest month
     * that has data.
     */
    private int selectedPosition = -1;
    private int currentTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mindful_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast fails with a ClassCastException if the base activity is any other type.
        mindfulDataActivity = (MindfulDataActivity) baseActivity;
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
                getString(R.string.december)
        };
        initView();
    }

    private void initView() {
        // Only one of the two charts is visible, decided by theme type 2. Both are still wired and
        // fed the same data, so switching visibility shows correct content.
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);
        // This listener is the only place a ReadDataTask starts, and each time change starts a new
        // one. It is registered before position 0 is selected.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int type, long timeMillis) {
                new ReadDataTask().execute(timeMillis);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                // The chart position is used directly as the months index, so it must be in 0 to
                // 11.
                tv_time.setText(months[selectedPosition]);
                if (entry != null) {
                    // Value1 holds the month's total minutes, and the cast truncates it for
                    // display.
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
                tv_time.setText(months[selectedPosition]);
                if (entry != null) {
                    currentTime = (int) entry.getValue1();
                } else {
                    currentTime = 0;
                }
                tv_value.setText(String.valueOf(currentTime));
            }
        });
    }

    /**
     * Fields start as null and 0 per task, so a year with no records shows 0 totals and a null
     * dataset.
     */
    private class ReadDataTask extends AsyncTask<Long, Void, Void> {
        private Map<Integer, BarChartEntry> values = null;
        int year_total_duration = 0;
        int daily_duration = 0;
        @Override
        protected Void doInBackground(Long... params) {
            int year = com.belnono.util.TimeUtils.getYear(params[0]);
            int dayCount = com.belnono.util.TimeUtils.getDayCountForYear(params[0]);
            startTimeStampOfYear = TimeUtils.getStartTimeStampOfYear(year);
            // The year spans dayCount whole days from its start. For example, 366 days covers a
            // leap year.
            endTimeStampOfYear = startTimeStampOfYear + dayCount * TimeUtils.timeInMillisPerDay;

            // Loads records with TimeInMillis in the range from the start (inclusive) to the end
            // (exclusive), newest first. The order does not affect the sums.
            List<MindfulModel> list = mindfulDataActivity.mindfulModelDao.queryBuilder()
                    .orderDesc(MindfulModelDao.Properties.TimeInMillis)
                    .where(MindfulModelDao.Properties.TimeInMillis.lt(endTimeStampOfYear)
                            , MindfulModelDao.Properties.TimeInMillis.ge(startTimeStampOfYear))
                    .list();
            if (list != null && !list.isEmpty()) {
                values = new HashMap<>();
                for (MindfulModel mindfulModel : list) {
                    LogUtils.i("lq", "mindfulModel:" + mindfulModel.toString());
                    int month = com.belnono.util.TimeUtils.getMonth(mindfulModel.getTimeInMillis());
                    // Each record's duration is divided by 60 with integer division before
                    // summing, so 150 becomes 2 and 59 becomes 0. The remainders are lost per
                    // record, not per month.
                    int value1 = mindfulModel.getDuration() / 60;//分钟
                    year_total_duration += value1;
                    BarChartEntry entry = null;
                    // Entries are keyed by getMonth's result and created on first use, so each
                    // month's entry gathers every record in that month.
                    if (values.containsKey(month)) {
                        entry = values.get(month);
                    }
                    if (entry == null) {
                        entry = new BarChartEntry();
                    }

                    entry.setValue1(entry.getValue1() + value1);

                    values.put(month, entry);
                }
                // Divides the total by a fixed 365 rather than dayCount. For example, 730 minutes
                // gives 2.
                daily_duration = year_total_duration / 365;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_total_time.setText(String.valueOf(year_total_duration));
            tv_dialy_time.setText(String.valueOf(daily_duration));
            if (values != null && !values.isEmpty()) {
                // This keeps the user's chosen month if it has data. Otherwise it picks the
                // largest month key: with keys {2, 5, 7}, the value 7 is chosen.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();//key的集合
                    List<Integer> mKeyList = new ArrayList<Integer>(keySet);
                    Collections.sort(mKeyList);//从小到大排序
                    selectedPosition = mKeyList.get(mKeyList.size() - 1);
                }
                tv_value.setText(String.valueOf((int) values.get(selectedPosition).getValue1()));
            } else {
                // With no data, the current month is highlighted with a value of 0, and the charts
                // receive null.
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_value.setText(String.valueOf(0));
            }
            tv_time.setText(months[selectedPosition]);
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
        }
    }

}
