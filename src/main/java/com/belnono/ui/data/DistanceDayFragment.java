/*
 * Shows one day's distance as an hourly bar chart, the selected hour's value, the day total and
 * the share of walking, running, cycling, swimming and other sport. Picking a day on the time
 * selector starts a background task that reads hourly records and sport records through
 * DataManager and sums them in meters. The task converts hourly values to kilometers or miles with
 * distanceScale. onPostExecute applies the results on the main thread and chooses which hour stays
 * selected. The chart's own selection callback updates the hour label and value directly, without
 * reloading.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.DataUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DistanceDayFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_total_distance)
    TextView tv_total_distance;
    @BindView(R.id.scaleProgressView)
    ScaleProgressView scaleProgressView;
    @BindView(R.id.tv_walk_distance)
    TextView tv_walk_distance;
    @BindView(R.id.tv_run_distance)
    TextView tv_run_distance;
    @BindView(R.id.tv_cycling_distance)
    TextView tv_cycling_distance;
    @BindView(R.id.tv_swim_distance)
    TextView tv_swim_distance;
    @BindView(R.id.tv_other_distance)
    TextView tv_other_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_distance_unit2)
    TextView tv_distance_unit2;

    @BindView(R.id.ll_swimming)
    LinearLayout ll_swimming;
    @BindView(R.id.ll_sport_view)
    LinearLayout ll_sport_view;
    private DistanceActivity distanceActivity;
    /**
     * Hour of day from 0 to 23 shown in the detail label; while it is -1, or any hour without
     * data, the task falls back to the latest hour that has data.
     */
    private int selectedPosition = -1;

    /**
     * Meters per displayed unit: 1000 for kilometers, 1609 for miles. Every stored distance is
     * divided by it before display.
     */
    private float distanceScale = 1000f;
    /**
     * Written by the time selector just before each task is created.
     */
    private boolean isToday;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distance_day, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast requires a DistanceActivity host, whose unit setting, position, address and
        // DAOs are read later.
        distanceActivity = (DistanceActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Hides the swimming row when the stored address starts with either of two prefixes. A
        // null address, or one of 8 characters or fewer, keeps the row visible.
        if(AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                &&AppApplication.getInstance().macAddress.substring(0,8).equals("C3:A3:0E")||
                AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8&&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("43:1A:03")){
            ll_swimming.setVisibility(View.GONE);
        }else {
            ll_swimming.setVisibility(View.VISIBLE);
        }
        // Hides the whole sport breakdown for three other prefixes, with the same null and length
        // checks.
        if(AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8&&
                AppApplication.getInstance().macAddress.substring(0,8).equals("04:8A:4E")||
                AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8&&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("14:8A:4E")||
                AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8&&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("E3:E2:E2")){
            ll_sport_view.setVisibility(View.GONE);
        }else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }
        if (distanceActivity.isMetricSystem) {
            distanceScale = 1000f;
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));

        } else {
            //英制
            distanceScale = 1609f;
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
        }

        barChartView.setupWithTimeClick(timeClickView);

        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long valueMillis) {
                // Position 0 is today; isToday is copied by the background task when it is created
                // and changes how type 1 records are used.
                isToday = position == 0;
                ReadStepDataTask task = new ReadStepDataTask();
                task.execute(valueMillis);
            }
        });

        // The time listener is already registered, so if setting the position reports a time
        // change, the first load runs from here.
        timeClickView.setSelectedPosition(distanceActivity.position);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry chartEntry) {
                selectedPosition = position;
                // Each label covers one hour: position 9 gives "09:00 - 10:00", and 23 gives
                // "23:00 - 24:00".
                tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, (selectedPosition + 1)));
                if (chartEntry != null) {
                    tv_distance.setText(DataUtils.getDataFloat(chartEntry.getValue1()));
                } else {
                    tv_distance.setText("0.00");
                }
            }
        });
    }

    /**
     * Loads one day off the main thread and keeps the results in its own fields, which
     * onPostExecute reads afterwards. Each time change creates a new task.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * Day total in meters: the sum of type 0 records, raised to today's type 1 value when that
         * value is larger.
         */
        int detail_total_distance = 0;
        /**
         * Per-sport totals in meters from sport records. They are used only as percentages of the
         * day total.
         */
        int total_other_distance = 0;
        int total_run_distance = 0;
        int total_cycling_distance = 0;
        int total_swim_distance = 0;
        /**
         * Maps hour of day to a chart entry in display units. It stays null when no hourly records
         * exist, which onPostExecute treats as the empty state.
         */
        Map<Integer, BarChartEntry> values = null;
        /**
         * Copied when the task is created, so a later time change cannot alter how this task
         * treats type 1 records.
         */
        final boolean taskIsToday = isToday;

        @Override
        protected Void doInBackground(Long... params) {

            // params[0] is the millisecond value the time selector reported for the chosen day.
            List<StepAndSleepModel> sportDatas = DataManager.getDistanceDayDatas(distanceActivity.macAddress, params[0], distanceActivity.stepAndSleepModelDao);

            if (sportDatas != null && !sportDatas.isEmpty()) {
                values = new HashMap<>();
                int lastDatailStep = 0;
                for (StepAndSleepModel stepModel : sportDatas) {
                    LogUtils.i("lq", "stepModel:"+stepModel.toString());
                    int data_type = stepModel.getData_type();//老款0
                    long timeInMillis = stepModel.getTimeInMillis();
                    int distance = stepModel.getDistance();
                    // Type 0 records are bucketed by their hour. The running sum goes back through
                    // getFloatRoundFloor(2, …) after every addition: at scale 1000, 1500 m then
                    // 800 m in hour 9 give 1.5, then 2.3.
                    if (data_type == 0) {//老款数据
                        detail_total_distance = detail_total_distance + distance;
                        int hourOfDay = TimeUtils.getHour(timeInMillis);
                        if (values.containsKey(hourOfDay)) {
                            BarChartEntry chartEntry = values.get(hourOfDay);
                            if (chartEntry != null) {
                                chartEntry.setValue1(DataUtils.getFloatRoundFloor(2, chartEntry.getValue1() + (distance / distanceScale)));
                                values.put(hourOfDay, chartEntry);
                            }
                        } else {
                            BarChartEntry chartEntry = new BarChartEntry();
                            chartEntry.setValue1(DataUtils.getFloatRoundFloor(2, (distance / distanceScale)));
                            values.put(hourOfDay, chartEntry);
                        }
                    } else if (data_type == 1) {//新款数据
                        // Only the last type 1 record read is kept, and only for today. Other days
                        // ignore type 1 records.
                        if (taskIsToday) {//只有今天才累计
                            lastDatailStep = distance;
                        }
                    }
                }
                if (taskIsToday) {
                    // The amount by which today's type 1 value exceeds the hourly sum goes into
                    // the current clock hour. With a sum of 3000 m and a value of 4200 m, 1.2 km
                    // is added and the total becomes 4200.
                    if (lastDatailStep > detail_total_distance) {
                        int hourOfDay = TimeUtils.getHour(System.currentTimeMillis());
                        float currentValue = (lastDatailStep - detail_total_distance) / distanceScale;
                        if (values.containsKey(hourOfDay)) {
                            BarChartEntry chartEntry = values.get(hourOfDay);
                            if (chartEntry != null) {
                                chartEntry.setValue1(DataUtils.getFloatRoundFloor(2, chartEntry.getValue1() + currentValue));
                                values.put(hourOfDay, chartEntry);
                            }
                        } else {
                            BarChartEntry chartEntry = new BarChartEntry();
                            chartEntry.setValue1(DataUtils.getFloatRoundFloor(2, currentValue));
                            values.put(hourOfDay, chartEntry);
                        }
                        detail_total_distance = lastDatailStep;
                    }
                }

            }

            // Sport records for the same day are split by sport type: 3 or 4 count as running, 6
            // as cycling and 12 as swimming. Type 2 adds to no total, and every other type counts
            // as other.
            List<SportDataModel> allSportDatas = DataManager.getSportDistanceDatas(distanceActivity.macAddress, 1, params[0], distanceActivity.sportDataModelDao);
            if (allSportDatas != null && !allSportDatas.isEmpty()) {
                for (SportDataModel sportDataModel : allSportDatas) {
                    int type = sportDataModel.getSport_type();
                    int distance = sportDataModel.getDistance();

                    if (type == 3 || type == 4) {
                        total_run_distance = total_run_distance + distance;
                    } else if (type == 6) {
                        total_cycling_distance = total_cycling_distance + distance;
                    }else if(type == 12){
                        total_swim_distance = total_swim_distance + distance;
                    }
                            else if (type == 2) {
                    }else {
                        total_other_distance = total_other_distance + distance;
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // A zero total avoids division by zero. Percentages use integer division and truncate:
            // 2000 m of running out of 5000 m gives 40.
            if (detail_total_distance != 0) {
                int otherDistancePercent = total_other_distance * 100 / detail_total_distance;
                int runDistancePercent = total_run_distance * 100 / detail_total_distance;
                int cyclingDistancePercent = total_cycling_distance * 100 / detail_total_distance;
                int swimDistancePercent = total_swim_distance * 100 / detail_total_distance;
                // Walk is the remainder after other, run, cycling and swim, and never goes below
                // zero.
                int walkDistancePercent = Math.max(0, 100 - otherDistancePercent - runDistancePercent - cyclingDistancePercent - swimDistancePercent);

                tv_walk_distance.setText(String.format("%d%%", walkDistancePercent));
                tv_run_distance.setText(String.format("%d%%", runDistancePercent));
                tv_cycling_distance.setText(String.format("%d%%", cyclingDistancePercent));
                tv_swim_distance.setText(String.format("%d%%", swimDistancePercent));
                tv_other_distance.setText(String.format("%d%%", otherDistancePercent));

                tv_total_distance.setText(DataUtils.getDataFloat(detail_total_distance / distanceScale));
                // The progress view gets four shares in the order walk, run, cycling, swim. Other
                // appears only as text.
                scaleProgressView.setValues(new int[]{walkDistancePercent, runDistancePercent, cyclingDistancePercent, swimDistancePercent});
            } else {
                // Empty state shown when no type 0 distance, and for today no larger type 1 value,
                // was found.
                tv_total_distance.setText("0");
                tv_walk_distance.setText("0%");
                tv_run_distance.setText("0%");
                tv_cycling_distance.setText("0%");
                tv_swim_distance.setText("0%");
                tv_other_distance.setText("0%");
                scaleProgressView.setValues(null);
            }

            // Keeps the current hour if it has data. Otherwise it selects the highest hour with an
            // entry: with entries at 7, 9 and 14 and -1 selected, it picks 14.
            if (values != null && !values.isEmpty()) {
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();//0~23
                    List<Integer> list = new ArrayList<>(keySet);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                BarChartEntry chartEntry = values.get(selectedPosition);
                tv_distance.setText(String.format("%.2f", chartEntry.getValue1()));
            } else {//空状态
                // With no hourly data the current clock hour is selected, even when a past day is
                // shown.
                selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
                tv_distance.setText("0.00");
            }

            tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, (selectedPosition + 1)));


            barChartView.setSelectedItemPosition(selectedPosition);
            // values may be null here, and is passed to the chart as is.
            barChartView.setDatas(values);
        }
    }
}
