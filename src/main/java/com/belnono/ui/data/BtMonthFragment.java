/*
 * Shows one month of BT readings as one bar per day, each bar spanning that day's min to max, with
 * month-wide max, min and average labels. When the TimeClickView reports a month, the listener
 * sizes the chart to that month's day count and starts a ReadHeartRateDataTask. The task finds the
 * month's first day, loads readings per day through DataManager in the background and builds the
 * bar map. On the UI thread it publishes startTimeStampOfMonth, which the chart's selection
 * listener uses to turn a bar position into a date. The task and the listener share
 * selectedPosition as the selected bar.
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

import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BTModel;
import com.belnono.model.BarChartEntry;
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

public class BtMonthFragment extends BaseFragment {
    private BtDataActivity btDataActivity;
    /**
     * Number of days shown for the current month. It is 30 only until the first time change
     * replaces it, and each task copies it when created.
     */
    private int dayCountInMonth = 30;
    private int selectedPosition = -1;
    private int selectedIndex;

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_bt_value)
    TextView tv_bt_value;

    @BindView(R.id.barChartView)
    HrBarChartView barChartView;
    @BindView(R.id.tv_max_bt)
    TextView tv_max_bt;
    @BindView(R.id.tv_min_bt)
    TextView tv_min_bt;
    @BindView(R.id.tv_avg_bt)
    TextView tv_avg_bt;
    /**
     * Start of the month's first day, set by the last finished task. Selection positions are added
     * to it as day offsets.
     */
    private long startTimeStampOfMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bt_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        btDataActivity = (BtDataActivity) baseActivity;

        initView();
    }

    private void initView() {
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int index, long timeValue) {
                // Set before the task is created, because the task's dayCount field copies
                // dayCountInMonth when it is constructed.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeValue);
                barChartView.setItemCount(dayCountInMonth);
                new ReadHeartRateDataTask().execute(timeValue);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setBT(true);

        barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;

                // The date label is the month start plus position days, e.g. position 4 gives the
                // fifth day.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
                if (entry != null) {
                    float max = entry.getValue1();
                    float min = entry.getValue2();
                    // A day whose readings were all equal shows one value; otherwise it shows
                    // min-max, e.g. 36.2-37.0.
                    if (max == min) {
                        tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f", max));
                    } else {
                        tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f" + "-" + "%.1f", min, max));
                    }
                } else {
                    tv_bt_value.setText(String.valueOf(0));
                }
            }
        });
    }

    @OnClick({})
    public void onClick(View v) {
    }


    /**
     * Loads one month of readings and reduces them. Field initializers run on the UI thread at
     * creation, doInBackground fills the remaining fields, and onPostExecute reads them back on
     * the UI thread.
     */
    private class ReadHeartRateDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * Maps each day key from DataManager to a bar whose value1 is the max and value2 is the
         * min. It stays null when nothing was found.
         */
        Map<Integer, BarChartEntry> values = null;
        private float day_max_bt;
        private float day_min_bt;
        private float day_avg_bt;
        private float month_max_bt;
        private float month_min_bt;
        int month_min_hr = 0;
        int month_max_hr = 0;

        int month_resting_min_hr = 0;
        int month_resting_max_hr = 0;

        int dayIndexOfMonth = 1;
        int dayCount = dayCountInMonth;
        long startTimeStamp;

        @Override
        protected Void doInBackground(Long... longs) {

            long fromTimeInMillis = longs[0];
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(fromTimeInMillis);
            // Steps back dayIndexOfMonth - 1 days and takes the start of that day, e.g. an index
            // of 15 moves back 14 days.
            startTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(fromTimeInMillis, -(dayIndexOfMonth - 1))));
            // When the given time is less than a day before now, only days up to its day index are
            // queried instead of the whole month.
            if (System.currentTimeMillis() - fromTimeInMillis < TimeUtils.timeInMillisPerDay){
                dayCount = dayIndexOfMonth;
            }
            Map<Integer, List<BTModel>> multiBTModels = DataManager.getBTDatas(btDataActivity.macAddress, dayCount, startTimeStamp, btDataActivity.btModelDao);

            if (multiBTModels != null && !multiBTModels.isEmpty()) {
                values = new HashMap<>();


                // Counts non-zero readings over the whole month, because it is declared outside
                // the day loop.
                int daybt = 0;

                for (Map.Entry<Integer, List<BTModel>> entry : multiBTModels.entrySet()) {
                    int dayIndexOfMonth = entry.getKey();

                    // Each day's min and max are seeded from that day's first reading.
                    day_max_bt = entry.getValue().get(0).getBt_value1();
                    day_min_bt = entry.getValue().get(0).getBt_value1();
                    List<BTModel> dayBTModels = entry.getValue();
                    if (dayBTModels == null || dayBTModels.isEmpty()) {
                        continue;
                    }
                    for (BTModel btModel : dayBTModels) {
                        float bt_value1=btModel.getBt_value1();
                        // Zero readings are left out of the average but still take part in min and
                        // max below.
                        if (bt_value1!=0){
                            day_avg_bt+=bt_value1;
                            daybt++;
                        }
                        if (day_min_bt > bt_value1) {
                            day_min_bt = bt_value1;
                        }
                        if (day_max_bt < bt_value1) {
                            day_max_bt = bt_value1;
                        }

                        // The bar is rebuilt on every reading and replaces the previous one, so
                        // the last put holds the day's final max and min.
                        BarChartEntry barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(day_max_bt);
                        barChartEntry.setValue2(day_min_bt);
                        values.put(dayIndexOfMonth, barChartEntry);
                    }
                    // A value of 0 marks month_min_bt as not yet set, so the first day's min is
                    // taken as is.
                    if (month_min_bt == 0 || month_min_bt > day_min_bt)
                        month_min_bt = day_min_bt;
                    if (month_max_bt < day_max_bt)
                        month_max_bt = day_max_bt;
                }
                // day_avg_bt is never reset between days, so this is the mean of every non-zero
                // reading in the month, or 0 if there were none.
                day_avg_bt = daybt == 0 ? 0 : day_avg_bt / daybt;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A task that finishes after the fragment is detached stops here, before getString,
            // which needs an attached fragment.
            if (!isAdded()) return;
            // Published only now, on the UI thread, so the selection listener uses the start that
            // matches the charted data.
            startTimeStampOfMonth = startTimeStamp;
            if (values == null || values.isEmpty()) {
                // Without data, the selection falls on dayIndexOfMonth - 1.
                selectedPosition = dayIndexOfMonth - 1;
                tv_bt_value.setText(String.valueOf(0));
            } else {
                // Keeps the chosen day if it has data; otherwise takes the highest day key, e.g.
                // {3, 10, 17} gives 17.
                if (!values.containsKey(selectedPosition)) {
                    List<Integer> integers = new ArrayList<>(values.keySet());
                    Collections.sort(integers);
                    selectedPosition = integers.get(integers.size() - 1);
                }

                // Always formatted as min-max here, even when both are equal, unlike the selection
                // listener.
                tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f" + "-" + "%.1f", values.get(selectedPosition).getValue2(), values.get(selectedPosition).getValue1()));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));

            // Month extremes and average, all 0.0 when there was no data.
            tv_max_bt.setText(String.format(new Locale("en", "US"), "%.1f", month_max_bt));
            tv_min_bt.setText(String.format(new Locale("en", "US"), "%.1f", month_min_bt));
            tv_avg_bt.setText(String.format(new Locale("en", "US"), "%.1f", day_avg_bt));

            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }

}
