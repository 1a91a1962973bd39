/*
 * Shows one day of BT readings for the device chosen in BtDataActivity as an hourly line chart,
 * with max, min and average labels. Each time the TimeClickView reports a day, a new
 * ReadHRDataTask loads that day's BTModel rows through DataManager on a background thread and
 * reduces them to one entry per hour. Back on the UI thread, the task fills the labels and hands
 * the hour map to the chart. The chart's selection listener and the task both write
 * selectedPosition, which is the hour whose value and time span the two top labels show. Views
 * must be bound in onViewCreated before initView wires the listeners.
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
import com.belnono.widget.view.BpLineChartView;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BtDayFragment extends BaseFragment {
    private BtDataActivity btDataActivity;
    /**
     * Selected hour of day, 0..23 once set. -1 means nothing is chosen yet; it is never a chart
     * key, so the first load falls back to the latest hour with data.
     */
    private int selectedPosition=-1;
    private int selectedIndex;

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_bt_value)
    TextView tv_bt_value;
    @BindView(R.id.lineChartView)
    BpLineChartView lineChartView;

    @BindView(R.id.tv_max_bt)
    TextView tv_max_bt;
    @BindView(R.id.tv_min_bt)
    TextView tv_min_bt;
    @BindView(R.id.tv_avg_bt)
    TextView tv_avg_bt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bt_day, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields through the generated BtDayFragment_ViewBinding. initView
        // dereferences those fields, so it must run after this.
        ButterKnife.bind(this, view);

        // The cast means this fragment only works inside a BtDataActivity. Its macAddress,
        // btModelDao and position are read later.
        btDataActivity = (BtDataActivity) baseActivity;

        initView();
    }

    private void initView() {
        lineChartView.setupWithTimeClick(timeClickView);


        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int index, long timeValue) {
                // A new task is made for every change, and it holds its own result fields, so each
                // load starts from zero statistics.
                new ReadHRDataTask().execute(timeValue);
            }
        });
        timeClickView.setSelectedPosition(btDataActivity.position);
        lineChartView.setBT(true);

        lineChartView.setOnChartValueSelectedListener(new BpLineChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;

                // Labels the one-hour bucket, e.g. position 9 gives 09:00 - 10:00. The fixed en-US
                // locale keeps the digits and decimal point the same on every device.
                tv_time.setText(String.format(new Locale("en", "US"), "%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));

                // An hour without a chart entry shows 0.0 instead of a blank.
                float hrValue = 0;
                if (entry != null) {
                    hrValue = entry.getValue1();
                }

                tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f", hrValue));

            }
        });
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Loads one day of readings and reduces them. doInBackground only writes the task's fields;
     * onPostExecute runs on the UI thread after it, reads those fields and updates the views.
     */
    private class ReadHRDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * Maps hour of day to its chart entry. It stays null when the query returns nothing, and
         * onPostExecute treats that like an empty map.
         */
        Map<Integer, BarChartEntry> values = null;

        private float day_max_bt;
        private float day_min_bt;
        private float day_avg_bt;


        @Override
        protected Void doInBackground(Long... longs) {


            String macAddress = btDataActivity.macAddress;
            long timeInMillisDay = longs[0];
            List<BTModel> btModels = DataManager.getBTDayDatas(macAddress, timeInMillisDay, btDataActivity.btModelDao);

            if (btModels != null && !btModels.isEmpty()) {
                values = new HashMap<>();

                day_avg_bt = 0;
                day_min_bt = 0;
                day_max_bt = 0;
                int noneZeroHrCount = 0;
                 for (BTModel btModel : btModels) {
                    // The hour key comes from each reading's own timestamp, so readings from the
                    // same hour share one chart slot.
                    int hour = TimeUtils.getHour(btModel.getTimeInMillis());
                    // fall back to the next reading while the value lies outside 31..41
                    float bt_value1=btModel.getBt_value1();
                    if(bt_value1>41f||bt_value1<31f){
                        bt_value1=btModel.getBt_value2();
                    }
                    if(bt_value1>41f||bt_value1<31f){
                        bt_value1=btModel.getBt_value3();
                    }
                    if(bt_value1>41f||bt_value1<31f){
                        bt_value1=btModel.getBt_value4();
                    }
                    if(bt_value1>41f||bt_value1<31f){
                        bt_value1=btModel.getBt_value5();
                    }
                    if(bt_value1>41f||bt_value1<31f){
                        bt_value1=btModel.getBt_value6();
                    }
                    // Only an exact 0 is skipped. A value still outside 31..41 after the last
                    // fallback is counted like any other.
                    if (bt_value1 != 0) {
                        day_avg_bt += bt_value1;
                        noneZeroHrCount++;

                        // The first non-zero reading seeds both min and max, so the zero starting
                        // values never win. For example, readings 36.5, 37.1 and 36.2 give min
                        // 36.2 and max 37.1.
                        if (noneZeroHrCount == 1 || day_min_bt > bt_value1) {
                            day_min_bt = bt_value1;
                        }
                        if (noneZeroHrCount == 1 || day_max_bt < bt_value1) {
                            day_max_bt = bt_value1;
                        }

                        // Only the first usable reading of each hour is charted, so which one
                        // appears depends on the order DataManager returns. Later readings in that
                        // hour still count toward min, max and average.
                        if (!values.containsKey(hour)) {
                            BarChartEntry entry = new BarChartEntry();
                            entry.setValue1(bt_value1);
                            values.put(hour, entry);
                        }
                    }

                }
                // Guards the division when every reading was 0, in which case the average stays 0.
                // Example: 36.5 + 37.1 + 36.2 = 109.8, divided by 3, gives 36.6.
                if (noneZeroHrCount > 0) {
                    day_avg_bt = day_avg_bt / noneZeroHrCount;
                }


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // With no data, the label falls back to the current hour and the value shows 0.
            if (values == null || values.isEmpty()) {
                selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
                tv_bt_value.setText(String.valueOf(0));
            } else {
                // Keeps the chosen hour if it has data on the new day. Otherwise it picks the
                // latest hour with data, e.g. keys {8, 13, 20} with selection -1 give 20.
                if (!values.containsKey(selectedPosition)) {
                    List<Integer> integers = new ArrayList<>(values.keySet());
                    Collections.sort(integers);
                    selectedPosition = integers.get(integers.size() - 1);
                }
                tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f", values.get(selectedPosition).getValue1()));
            }
            tv_time.setText(String.format(new Locale("en", "US"), "%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));



            // With no data these show 0.0, the task fields' defaults.
            tv_max_bt.setText(String.format(new Locale("en", "US"), "%.1f", day_max_bt));
            tv_min_bt.setText(String.format(new Locale("en", "US"), "%.1f", day_min_bt));
            tv_avg_bt.setText(String.format(new Locale("en", "US"), "%.1f", day_avg_bt));
            lineChartView.setSelectedItemPosition(selectedPosition);
            // values is null here when the day had no readings.
            lineChartView.setDatas(values);
        }

    }
}
