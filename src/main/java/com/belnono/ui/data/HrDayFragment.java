/*
 * Shows one day of heart-rate data inside HrDataActivity. A day change on the time view starts
 * ReadHeartRateDataTask. The task reads the day's records in the background with the host's MAC
 * address and DAO. It folds them into per-hour max/min bar entries and day-wide totals. It then
 * fills the summary texts, picks the hour to show and hands the map to the bar chart. Tapping a
 * bar changes only the hour label and value. Tapping a summary row changes only which row is
 * marked selected.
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

/**
 * Day view of heart rate: one bar per hour showing that hour's min-max range, plus day-wide
 * range, resting, max and min summaries.
 */
public class HrDayFragment extends BaseFragment {

    /**
     * Its time-change listener drives every data load; initView attaches it.
     */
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
     * Set from baseActivity in onViewCreated; supplies the start position, MAC address and DAO
     * that the task reads.
     */
    private HrDataActivity hrDataActivity;
    /**
     * -1 matches no hour, so the first load always falls back to an hour that has data.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hr_day, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which touches the bound views; the cast below throws
        // if the host is not HrDataActivity.
        ButterKnife.bind(this, view);
        hrDataActivity = (HrDataActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Applies the initial row selection; selectedIndex starts at 0, so the range row is
        // marked.
        updateHrStatus();
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long timeInmills) {
                // execute() queues on AsyncTask's serial executor, so loads run one after another
                // in request order.
                new ReadHeartRateDataTask().execute(timeInmills);
            }
        });
        // The listener is attached first so any change this call reports reaches it; the host's
        // position comes from its launching intent and defaults to 0.
        timeClickView.setSelectedPosition(hrDataActivity.position);

        // Bar taps only update the hour label and value text; they do not reload data.
        barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                // Remembered so the next load keeps this hour if it still has data.
                selectedPosition = position;
                // Position is the hour 0-23, e.g. 9 shows "09:00 - 10:00".
                tv_time.setText(String.format(new Locale("en", "US"), "%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));
                if (barChartEntry != null) {
                    // value1 holds the day's max and value2 the day's min. Equal values show as
                    // one number, otherwise as "min-max".
                    int max_hr = (int) barChartEntry.getValue1();
                    int min_hr = (int) barChartEntry.getValue2();
                    if (max_hr == min_hr)
                        tv_hr_value.setText(String.valueOf(max_hr));
                    else
                        tv_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", min_hr, max_hr));
                } else {
                    // A bar without an entry shows 0 rather than "--".
                    tv_hr_value.setText(String.valueOf(0));
                }
            }
        });
    }

    /**
     * Each row maps to the index updateHrStatus checks, 0 to 3 in this order; an unknown id keeps
     * the old index.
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
        // Reapplies the selection so exactly the tapped row is marked.
        updateHrStatus();
    }

    /**
     * Defaults to 0, so the range summary starts selected.
     */
    private int selectedIndex;

    /**
     * For indices 0-3 exactly one row is selected; any other value would mark none.
     */
    private void updateHrStatus() {
        rl_hr_range.setSelected(selectedIndex == 0);
        rl_resting_hr.setSelected(selectedIndex == 1);
        rl_max_hr.setSelected(selectedIndex == 2);
        rl_min_hr.setSelected(selectedIndex == 3);
    }


    /**
     * The database read runs in doInBackground and views are touched only in onPostExecute on the
     * main thread; the fields carry results between the two.
     */
    private class ReadHeartRateDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Stays null when the query returns nothing; keys are hours 0-23.
         */
        Map<Integer, BarChartEntry> values = null;
        int day_min_hr = 0;
        int day_max_hr = 0;
        /**
         * Resting totals count only records with hr_type 1 and follow the same 0-means-unset rule
         * as the day totals.
         */
        int day_resting_min_hr = 0;
        int day_resting_max_hr = 0;

        @Override
        protected Void doInBackground(Long... params) {
            // Only params[0] is read: the picked time, turned into a day-start timestamp by
            // TimeUtils.
            long startTimeStampOfDay = TimeUtils.getStartTimeStampOfDay(new Date(params[0]));
            Map<Integer, List<DBModel>> heartRateArrayMap = DataManager.getHRDatas(hrDataActivity.macAddress, 1, startTimeStampOfDay, hrDataActivity.dbModelDao);
            // A null or empty result leaves values null and every total 0, which onPostExecute
            // shows as "--".
            if (heartRateArrayMap != null && !heartRateArrayMap.isEmpty()) {
                values = new HashMap<>();
                // Lists from every key are merged; each record's hour comes from its own
                // timestamp, and null lists are skipped.
                for (List<DBModel> heartRateOneDay : heartRateArrayMap.values()) {
                    if (heartRateOneDay == null)
                        continue;
                    for (DBModel dbModel : heartRateOneDay) {
                        int hour = TimeUtils.getHour(dbModel.getTimeInMillis());
                        // value1 holds the hour's max and value2 the hour's min.
                        BarChartEntry entry = values.get(hour);
                        // E.g. records at 09:10 (min 60, max 80) and 09:40 (min 55, max 75) leave
                        // hour 9 with value1 80 and value2 55.
                        if (entry == null) {
                            entry = new BarChartEntry();
                            entry.setValue1(dbModel.getMax_hr());
                            entry.setValue2(dbModel.getMin_hr());
                            values.put(hour, entry);
                        } else {
                            if (entry.getValue1() < dbModel.getMax_hr())
                                entry.setValue1(dbModel.getMax_hr());
                            if (entry.getValue2() > dbModel.getMin_hr())
                                entry.setValue2(dbModel.getMin_hr());
                        }
                        // 0 means no record has been counted yet.
                        if (day_min_hr == 0 || day_min_hr > dbModel.getMin_hr())
                            day_min_hr = dbModel.getMin_hr();
                        // The max starts at 0, so the first positive max always replaces it.
                        if (day_max_hr < dbModel.getMax_hr())
                            day_max_hr = dbModel.getMax_hr();
                        // hr_type 1 marks resting records.
                        if (dbModel.getHr_type() == 1) {
                            if (day_resting_min_hr == 0 || day_resting_min_hr > dbModel.getMin_hr())
                                day_resting_min_hr = dbModel.getMin_hr();
                            if (day_resting_max_hr < dbModel.getMax_hr())
                                day_resting_max_hr = dbModel.getMax_hr();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // All values are still 0 when the day has no data, and those are shown as "--".
            if (day_max_hr == 0 && day_min_hr == 0)
                tv_hr_range_value.setText("--");
            else if (day_max_hr == day_min_hr)
                tv_hr_range_value.setText(String.format(new Locale("en", "US"), "%d", day_max_hr));
            else tv_hr_range_value.setText(String.format(new Locale("en", "US"), "%d-%d", day_min_hr, day_max_hr));
            // Resting is "--" unless some hr_type 1 record had a max above 0; a single value shows
            // when min equals max.
            if (day_resting_max_hr == 0)
                tv_resting_hr_value.setText("--");
            else if (day_resting_max_hr == day_resting_min_hr)
                tv_resting_hr_value.setText(String.format(new Locale("en", "US"), "%d", day_resting_max_hr));
            else tv_resting_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", day_resting_min_hr, day_resting_max_hr));
            // A zero total means no record set it, so a dash replaces the number.
            if (day_max_hr == 0)
                tv_max_hr_value.setText("--");
            else tv_max_hr_value.setText(String.valueOf(day_max_hr));
            if (day_min_hr == 0)
                tv_min_hr_value.setText("--");
            else tv_min_hr_value.setText(String.valueOf(day_min_hr));
            // With no data, the current hour is selected and 0 is shown.
            if (values == null || values.isEmpty()) {
                // The chart then highlights the current hour even though it has no bar.
                selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
                tv_hr_value.setText(String.valueOf(0));
            } else {
                // Keeps the hour the user picked if it has data; otherwise selects the latest hour
                // that has data (the largest key).
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    // Sorting ascending puts the largest hour last, e.g. keys {3, 14, 9} select
                    // 14.
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                // selectedPosition is now a key of values, so this lookup is non-null.
                int max_hr = (int) values.get(selectedPosition).getValue1();
                int min_hr = (int) values.get(selectedPosition).getValue2();
                if (max_hr == min_hr)
                    tv_hr_value.setText(String.valueOf(max_hr));
                else
                    tv_hr_value.setText(String.format(new Locale("en", "US"), "%d-%d", min_hr, max_hr));
            }
            // Runs in both branches; e.g. hour 14 gives "14:00 - 15:00", and 23 gives "23:00 -
            // 24:00".
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));
            // The chart gets the selection before the data, and a null map when the day had no
            // records.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
