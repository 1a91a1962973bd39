/*
 * Shows one week of bt readings as a bar chart, with a daily range and the week's max, min and
 * average. Each time the TimeClickView reports a time, a ReadHeartRateDataTask loads that week's
 * BTModel records through DataManager on a worker thread. It reduces each day to a max/min
 * BarChartEntry, then fills the chart and text views in onPostExecute. Tapping a bar shows that
 * day's date and range. The tap handler depends on startTimeStampOfWeek, which the task copies
 * onto the fragment once its results are shown.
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
import java.util.Objects;

public class BtWeekFragment extends BaseFragment {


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

    private BtDataActivity btDataActivity;

    private int selectedIndex;
    /**
     * -1 until a bar is tapped or a load picks a day; onPostExecute keeps the value only when the
     * loaded map has that key.
     */
    private int selectedPosition = -1;
    /**
     * Set when the task's results are shown and read when a bar is tapped, to turn a day index
     * into a date.
     */
    private long startTimeStampOfWeek;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root view's layout params from the XML are not applied against a
        // container.
        return inflater.inflate(R.layout.fragment_bt_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this, view);
        // The hosting activity must be a BtDataActivity, or this cast throws ClassCastException;
        // its macAddress and btModelDao feed the task.
        btDataActivity = (BtDataActivity) baseActivity;
        initView();
    }

    private void initView() {

        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int index, long currentTimeMillis) {
                // Each reported time starts a fresh task; whichever finishes last sets what the
                // chart shows.
                new ReadHeartRateDataTask().execute(currentTimeMillis);
            }
        });
        // Runs after the listener is registered, so if selecting a position reports a time, the
        // first load starts.
        timeClickView.setSelectedPosition(0);
        barChartView.setBT(true);
        barChartView.setOnChartValueSelectedListener(new HrBarChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int selectedIndex, BarChartEntry entry) {
                selectedPosition = selectedIndex;

                // The day is the week start plus the bar index in days, so index 2 gives the third
                // day of the loaded week.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedIndex)));
                if (entry != null) {
                    float min;
                    float max;
                    // value1 holds the day max and value2 the day min, so equal values mean a
                    // single temperature and one number is shown; otherwise the text reads
                    // "min-max", for example "36.2-37.1". The en_US locale keeps a dot as the
                    // decimal mark.
                    if (entry.getValue1() == entry.getValue2()) {
                        min = entry.getValue1();
                        tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f", min));
                    } else {
                        min = entry.getValue2();
                        max = entry.getValue1();
                        tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f-%.1f", min, max));
                    }
                } else {
                    // A bar with no entry shows "0".
                    tv_bt_value.setText(String.valueOf(0));
                }
            }
        });

    }

    @OnClick({})
    public void onClick(View view) {
    }


    /**
     * Holds per-run results that doInBackground writes and onPostExecute reads; week_max_bt and
     * week_min_bt start at 0, which the min check treats as "not set".
     */
    private class ReadHeartRateDataTask extends AsyncTask<Long, Void, Void> {

        Map<Integer, BarChartEntry> values = null;
        private float day_max_bt;
        private float day_min_bt;
        private float day_avg_bt;
        private float week_max_bt;
        private float week_min_bt;
        /**
         * Day of the week, starting at 1 for the first day, since subtracting index - 1 days gives
         * the week start.
         */
        int currentWeekIndex = 1;
        /**
         * Kept separate from the fragment field until onPostExecute, so the tap handler never
         * reads a half-computed value.
         */
        long startTimeStampOfWeek;

        @Override
        protected Void doInBackground(Long... params) {
            long currentTimeMillis = params[0];
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(currentTimeMillis));
            // For example index 3 steps back 2 days, then takes the start of that day.
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(currentTimeMillis, -(currentWeekIndex - 1))));
            int dayCount = 7;
            // When the chosen time is less than a day before now, only days up to today are
            // requested; index 4 then asks for 4 days instead of 7.
            if (System.currentTimeMillis() - currentTimeMillis < TimeUtils.timeInMillisPerDay) {
                dayCount = currentWeekIndex;
            }
            // Keyed by day index within the week; those keys become the chart's bar positions.
            Map<Integer, List<BTModel>> datas = DataManager.getBTDatas(btDataActivity.macAddress, dayCount, startTimeStampOfWeek, btDataActivity.btModelDao);
            if (datas != null && !datas.isEmpty()) {
                // Total and count run across every day, so the average is per nonzero reading over
                // the whole week, not an average of daily values.
                float day_total_bt = 0;
                int day_count = 0;
                values = new HashMap<>();
                for (Map.Entry<Integer, List<BTModel>> entry : datas.entrySet()) {
                    float cur_max_bt = 0;
                    // Day max and min start from the day's first record before the loop compares
                    // the rest.
                    day_max_bt = entry.getValue().get(0).getBt_value1();
                    day_min_bt = entry.getValue().get(0).getBt_value1();
                    int week_index = entry.getKey();
                    List<BTModel> dayList = entry.getValue();

                    if (dayList != null && !dayList.isEmpty()) {
                        for (BTModel hp : dayList) {
                            cur_max_bt = hp.getBt_value1();
                            // Zero readings are left out of the average but still take part in the
                            // min and max checks.
                            if (cur_max_bt != 0) {
                                day_total_bt += cur_max_bt;
                                day_count++;
                            }
                            if (day_min_bt > cur_max_bt) {
                                day_min_bt = cur_max_bt;
                            }

                            if (day_max_bt < cur_max_bt) {
                                day_max_bt = cur_max_bt;
                            }
                        }

                        if (!values.containsKey(week_index)) {
                            BarChartEntry entity = new BarChartEntry();
                            entity.setValue1(cur_max_bt);
                            values.put(week_index, entity);
                        }

                        // value1 = day max, value2 = day min; the tap handler and onPostExecute
                        // both read them in that order.
                        BarChartEntry hrmhighestAndLowest = new BarChartEntry();
                        hrmhighestAndLowest.setValue1(day_max_bt);
                        hrmhighestAndLowest.setValue2(day_min_bt);
                        values.put(week_index, hrmhighestAndLowest);
                        // A week min of 0 counts as unset, so day mins 36.4 then 36.1 give 36.1.
                        if (week_min_bt == 0 || week_min_bt > day_min_bt)
                            week_min_bt = day_min_bt;
                        if (week_max_bt < day_max_bt)
                            week_max_bt = day_max_bt;
                    }
                }
                // For readings 36.0, 0 and 37.0 the total is 73.0 over a count of 2, giving 36.5;
                // with no nonzero readings it stays 0.
                day_avg_bt = day_count == 0 ? 0 : day_total_bt / day_count;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Once the fragment is detached, getString would throw, so results are dropped.
            if (!isAdded()) return;
            BtWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            if (values != null && !values.isEmpty()) {
                // The tapped day is kept if it has data, otherwise the highest day index with data
                // is chosen; keys {0, 2, 5} with selection 3 give 5.
                if (!values.containsKey(selectedPosition)) {

                    List<Integer> indexList = new ArrayList<>(values.keySet());
                    Collections.sort(indexList);

                    selectedPosition = indexList.get(indexList.size() - 1);
                }

                tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f-%.1f", Objects.requireNonNull(values.get(selectedPosition)).getValue2(), Objects.requireNonNull(values.get(selectedPosition)).getValue1()));
            } else {
                // With no data, the selection falls on today's 0-based position within the week.
                selectedPosition = currentWeekIndex - 1;
                tv_bt_value.setText(String.valueOf(0));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            tv_max_bt.setText(String.format(new Locale("en", "US"), "%.1f", week_max_bt));
            tv_min_bt.setText(String.format(new Locale("en", "US"), "%.1f", week_min_bt));
            tv_avg_bt.setText(String.format(new Locale("en", "US"), "%.1f", day_avg_bt));
            // The selection is set before the data, so the chart draws with the chosen bar already
            // highlighted.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
