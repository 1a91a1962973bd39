/*
 * Shows one month of heart-rate data as a per-day bar chart plus month-wide summaries. Choosing a
 * month in TimeClickView sizes the chart to that month's day count and starts a background task.
 * The task fetches the per-day records through DataManager, builds min/max bars and accumulates
 * the month's range, resting range, maximum and minimum. onPostExecute writes the summary texts,
 * chooses which day is selected and passes the bars to the chart. Tapping a bar shows that day's
 * date and range. The host must be HrDataActivity, which supplies the device address and DAO.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HrMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_hr_value)
    TextView tv_hr_value;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.barChartView)
    HrBarChartView barChartView;
    @BindView(R.id.tv_hr_range_value)
    TextView tv_hr_range_value;
    @BindView(R.id.tv_resting_hr_value)
    TextView tv_resting_hr_value;
    @BindView(R.id.tv_max_hr_value)
    TextView tv_max_hr_value;
    @BindView(R.id.tv_min_hr_value)
    TextView tv_min_hr_value;
    @BindView(R.id.rl_hr_range)
    RelativeLayout rl_hr_range;
    @BindView(R.id.rl_resting_hr)
    RelativeLayout rl_resting_hr;
    @BindView(R.id.rl_max_hr)
    RelativeLayout rl_max_hr;
    @BindView(R.id.rl_min_hr)
    RelativeLayout rl_min_hr;
    /**
     * Cast from baseActivity in onViewCreated; the task reads macAddress and dbModelDao from it.
     */
    private HrDataActivity hrDataActivity;
    /**
     * Replaced by the length of each selected month. For the current month the query is cut to
     * today's day number.
     */
    private int dayCountInMonth = 30;
    /**
     * Zero-based day of the month highlighted in the chart. It starts at -1, so the first load
     * falls back to a day that has data.
     */
    private int selectedPosition = -1;
    /**
     * Midnight at the start of the displayed month's first day, copied from the task; a bar index
     * plus this many days gives that bar's date.
     */
    private long startTimeStampOfMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hr_month, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        hrDataActivity = (HrDataActivity) baseActivity;
        initView();
    }

    private void initView() {
        updateHrStatus();
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long timeInmills) {

                // Each month change resizes the chart before loading, e.g. a 28-day month gives 28
                // bars.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeInmills);
                barChartView.setItemCount(dayCountInMonth);
                new ReadHeartRateDataTask().execute(timeInmills);
            }
        });
        timeClickView.setSelectedPosition(0);

        barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                selectedPosition = position;
                // Bar position 4 maps to the 5th day of the month.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
                if (barChartEntry != null) {
                    // value1 holds the day's maximum and value2 its minimum, as set by the task.
                    // Equal values show one number; otherwise the text is "min-max".
                    int max_hr = (int) barChartEntry.getValue1();
                    int min_hr = (int) barChartEntry.getValue2();
                    if (max_hr == min_hr)
                        tv_hr_value.setText(String.valueOf(max_hr));
                    else
                        tv_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", min_hr, max_hr));
                } else {
                    tv_hr_value.setText(String.valueOf(0));
                }
            }
        });
    }

    /**
     * Only changes which summary row is highlighted; the chart data and texts stay the same.
     */
    @OnClick({R.id.rl_hr_range, R.id.rl_resting_hr, R.id.rl_max_hr, R.id.rl_min_hr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_hr_range:
                selectedIndex = 0;
                break;
            case R.id.rl_resting_hr:
                selectedIndex = 1;
                break;
            case R.id.rl_max_hr:
                selectedIndex = 2;
                break;
            case R.id.rl_min_hr:
                selectedIndex = 3;
                break;
        }
        updateHrStatus();
    }

    /**
     * Defaults to 0, so the range row is highlighted when initView first calls updateHrStatus.
     */
    private int selectedIndex;

    private void updateHrStatus() {
        rl_hr_range.setSelected(selectedIndex == 0);
        rl_resting_hr.setSelected(selectedIndex == 1);
        rl_max_hr.setSelected(selectedIndex == 2);
        rl_min_hr.setSelected(selectedIndex == 3);
    }


    private class ReadHeartRateDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Stays null when no records come back; otherwise it maps a day index from DataManager to
         * that day's bar.
         */
        Map<Integer, BarChartEntry> values = null;
        /**
         * In these month totals 0 means no value yet, so a stored 0 is treated as absent.
         */
        int month_min_hr = 0;
        int month_max_hr = 0;
        int month_resting_min_hr = 0;
        int month_resting_max_hr = 0;
        int dayIndexOfMonth = 1;
        /**
         * Read when the task is created, which is after the listener has updated dayCountInMonth
         * for the chosen month.
         */
        int dayCount = dayCountInMonth;
        long startTimeStampOfMonth;

        @Override
        protected Void doInBackground(Long... params) {
            // Steps back dayIndexOfMonth - 1 days to reach the first day of the month, e.g. on day
            // 15 it subtracts 14 days. onPostExecute copies the result to the fragment for the
            // chart listener.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            // Steps back dayIndexOfMonth - 1 days to reach the first day of the month, e.g. on day
            // 15 it subtracts 14 days. onPostExecute copies it to the fragment for the chart
            // listener.
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            // When the chosen time is within a day of now, the query stops at that day, e.g. on
            // the 15th only 15 days are requested.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay)
                dayCount = dayIndexOfMonth;
            Map<Integer, List<DBModel>> heartRateArrayMap = DataManager.getHRDatas(hrDataActivity.macAddress, dayCount, startTimeStampOfMonth, hrDataActivity.dbModelDao);
            if (heartRateArrayMap != null && !heartRateArrayMap.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<DBModel>> entry : heartRateArrayMap.entrySet()) {
                    int key = entry.getKey();
                    List<DBModel> heartRateOneDay = entry.getValue();
                    if (heartRateOneDay == null || heartRateOneDay.isEmpty())
                        continue;
                    // The day minimum starts from the first record rather than 0; otherwise the
                    // comparison below could never lower it.
                    int day_min_hr = heartRateOneDay.get(0).getMin_hr();//min hr for whole day
                    int day_max_hr = 0;
                    int day_resting_min_hr = 0;
                    int day_resting_max_hr = 0;
                    for (DBModel dbModel : heartRateOneDay) {
                        if (day_min_hr > dbModel.getMin_hr()) {
                            day_min_hr = dbModel.getMin_hr();
                        }
                        if (day_max_hr < dbModel.getMax_hr()) {
                            day_max_hr = dbModel.getMax_hr();
                        }
                        // Records with hr_type 1 also feed the resting range; a resting minimum of
                        // 0 means none has been found yet.
                        if (dbModel.getHr_type() == 1) {
                            if (day_resting_min_hr == 0 || day_resting_min_hr > dbModel.getMin_hr())
                                day_resting_min_hr = dbModel.getMin_hr();
                            if (day_resting_max_hr < dbModel.getMax_hr())
                                day_resting_max_hr = dbModel.getMax_hr();
                        }
                    }
                    BarChartEntry entry1 = new BarChartEntry();
                    entry1.setValue1(day_max_hr);
                    entry1.setValue2(day_min_hr);
                    values.put(key, entry1);
                    // Zero acts as "unset" here, so the first day with data always sets the month
                    // minimum.
                    if (month_min_hr == 0 || month_min_hr > day_min_hr)
                        month_min_hr = day_min_hr;
                    if (month_max_hr < day_max_hr)
                        month_max_hr = day_max_hr;
                    // Days without resting records leave the resting minimum at 0 and are skipped.
                    if (day_resting_min_hr != 0 && (month_resting_min_hr == 0 || month_resting_min_hr > day_resting_min_hr))
                        month_resting_min_hr = day_resting_min_hr;
                    if (month_resting_max_hr < day_resting_max_hr)
                        month_resting_max_hr = day_resting_max_hr;

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Views may no longer exist once the fragment is detached, so the result is dropped.
            if (!isAdded()) return;
            HrMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            // Each summary shows "--" when it has no data, one number when min equals max, and
            // "min-max" otherwise.
            if (month_max_hr == 0 && month_min_hr == 0)
                tv_hr_range_value.setText("--");
            else if (month_max_hr == month_min_hr)
                tv_hr_range_value.setText(String.format(new Locale("en", "US"), "%d", month_max_hr));
            else tv_hr_range_value.setText(String.format(new Locale("en", "US"), "%d-%d", month_min_hr, month_max_hr));
            if (month_resting_max_hr == 0)
                tv_resting_hr_value.setText("--");
            else if (month_resting_max_hr == month_resting_min_hr)
                tv_resting_hr_value.setText(String.format(new Locale("en", "US"), "%d", month_resting_max_hr));
            else tv_resting_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", month_resting_min_hr, month_resting_max_hr));
            if (month_max_hr == 0)
                tv_max_hr_value.setText("--");
            else tv_max_hr_value.setText(String.valueOf(month_max_hr));
            if (month_min_hr == 0)
                tv_min_hr_value.setText("--");
            else tv_min_hr_value.setText(String.valueOf(month_min_hr));
            // With no data, today's bar is selected, e.g. day 15 gives position 14.
            if (values == null || values.isEmpty()) {
                selectedPosition = dayIndexOfMonth - 1;
                tv_hr_value.setText(String.valueOf(0));
            } else {
                // The previous selection is kept if that day has data; otherwise the latest day
                // with data is chosen, e.g. keys {2, 5, 9} with selection 3 gives 9.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                int max_hr = (int) values.get(selectedPosition).getValue1();
                int min_hr = (int) values.get(selectedPosition).getValue2();
                if (max_hr == min_hr)
                    tv_hr_value.setText(String.valueOf(max_hr));
                else
                    tv_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", min_hr, max_hr));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            // The selection is set before the data, so the chart receives both in one pass; a null
            // map is passed on as well.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
