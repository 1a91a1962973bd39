/*
 * Shows one year of bt readings as a bar chart with one bar per month, plus the year's max, min
 * and average. Each time reported by the TimeClickView starts a ReadHeartRateDataTask. The task
 * loads the year's BTModel records through DataManager, reduces each month to a max/min
 * BarChartEntry and fills the views in onPostExecute. Bar positions are 0-based month indexes,
 * shared with the months label array, so a selection must stay within 0 to 11.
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class BtYearFragment extends BaseFragment {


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
    private int selectedPosition = -1;
    /**
     * year and monthCount are written by the task on its worker thread.
     */
    private int year = 0;
    private int monthCount = 12;

    /**
     * Localized month names, January at index 0, indexed by selectedPosition for the time label.
     */
    private String[] months;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bt_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        btDataActivity = (BtDataActivity) baseActivity;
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

        // Runs after months is built, because the tap handler and onPostExecute index into it.
        initView();
    }

    private void initView() {
        barChartView.setupWithTimeClick(timeClickView);

        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int index, long currentTimeMillis) {
                // Each reported time starts a new task; the last one to finish decides what the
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

                // The bar index is used directly as a month index, so a tapped index outside 0 to
                // 11 would throw.
                tv_time.setText(months[selectedPosition]);
                if (entry != null) {
                    float min;
                    float max;
                    // value1 is the month max and value2 the month min; when they are equal one
                    // number is shown, otherwise "min-max", such as "36.1-37.2".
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

    private class ReadHeartRateDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Per-run results from doInBackground; year_max_bt and year_min_bt start at 0, and the min
         * check treats 0 as unset.
         */
        Map<Integer, BarChartEntry> values = null;
        private float day_max_bt;
        private float day_min_bt;
        private float day_avg_bt;
        private float year_max_bt;
        private float year_min_bt;

        @Override
        protected Void doInBackground(Long... params) {
            int currentYear = TimeUtils.getCurrentYear();
            int currentMonth = TimeUtils.getCurrentMonth();
            year = TimeUtils.getYear(params[0]);
            // Past years request all 12 months. The current year requests getCurrentMonth() + 1
            // months, so that value is 0-based: May gives 4 and requests 5 months.
            if (year < currentYear) {
                monthCount = 12;
            } else {
                monthCount = currentMonth + 1;
            }
            long startYearTimeStamp = TimeUtils.getStartTimeStampOfYear(year);
            // Keyed by month index from the year start; those keys become the bar positions.
            Map<Integer, List<BTModel>> datas = DataManager.getBtDatasByYear(btDataActivity.macAddress, monthCount, startYearTimeStamp, btDataActivity.btModelDao);
            if (datas != null && !datas.isEmpty()) {
                // The total and count cover the whole year, so the average is per nonzero reading,
                // not per month.
                float day_total_bt = 0;
                int day_count = 0;
                values = new HashMap<>();
                BarChartEntry entity;
                for (Map.Entry<Integer, List<BTModel>> entry : datas.entrySet()) {
                    int month_index = entry.getKey();
                    List<BTModel> entryList = entry.getValue();

                    if (entryList != null && entryList.size() != 0) {
                        // The min starts from the month's first record and the max from 0, and
                        // both are then updated from every record.
                        day_min_bt = entryList.get(0).getBt_value1();
                        day_max_bt = 0;
                        for (BTModel hp : entryList) {
                            float cur_max_bt = hp.getBt_value1();
                            // Zero readings are kept out of the average but still count for the
                            // min and max.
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

                        entity = new BarChartEntry();
                        entity.setValue1(day_max_bt);
                        entity.setValue2(day_min_bt);
                        values.put(month_index, entity);
                        // 0 means no year minimum yet, so month mins 36.5 then 36.2 give 36.2.
                        if (year_min_bt == 0 || year_min_bt > day_min_bt)
                            year_min_bt = day_min_bt;
                        if (year_max_bt < day_max_bt)
                            year_max_bt = day_max_bt;
                    }
                }
                // For readings 36.0, 0 and 37.0 the result is 73.0 / 2 = 36.5; with no nonzero
                // readings it stays 0.
                day_avg_bt = day_count == 0 ? 0 : day_total_bt / day_count;

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (values != null && !values.isEmpty()) {
                // The tapped month is kept if it has data, otherwise the highest month index with
                // data is chosen; keys {0, 3, 7} with selection 5 give 7.
                if (!values.containsKey(selectedPosition)) {

                    List<Integer> indexList = new ArrayList<>(values.keySet());
                    Collections.sort(indexList);

                    selectedPosition = indexList.get(indexList.size() - 1);
                }

                tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f-%.1f",  Objects.requireNonNull(values.get(selectedPosition)).getValue2(), Objects.requireNonNull(values.get(selectedPosition)).getValue1()));
            } else {
                // With no data the selection goes to the current 0-based month.
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_bt_value.setText(String.valueOf(0));
            }

            tv_time.setText(months[selectedPosition]);
            tv_max_bt.setText(String.format(new Locale("en", "US"),"%.1f",  year_max_bt));
            tv_min_bt.setText(String.format(new Locale("en", "US"),"%.1f",  year_min_bt));
            tv_avg_bt.setText(String.format(new Locale("en", "US"),"%.1f",  day_avg_bt));
            // The selection is set before the data, so the redraw shows the chosen bar
            // highlighted.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
