/*
 * Shows one month of distance data for the device selected in the hosting DistanceActivity, as a
 * per-day bar chart with a total, a daily average and a share for each sport type. Each change on
 * the time picker resets the month length on the chart and starts a ReadStepDataTask. That task
 * reads step and sport records off the main thread, then writes the month start, the totals and
 * the selected day back to the views. The chart's value listener and the task share
 * selectedPosition and startTimeStampOfMonth, so tapping a bar and reloading a month keep the same
 * day selected where it still has data.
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
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DistanceMonthFragment extends BaseFragment {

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
    @BindView(R.id.tv_avg_distance)
    TextView tv_avg_distance;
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
    @BindView(R.id.tv_distance_unit3)
    TextView tv_distance_unit3;
    @BindView(R.id.ll_swimming)
    LinearLayout ll_swimming;
    @BindView(R.id.ll_sport_view)
    LinearLayout ll_sport_view;
    private DistanceActivity distanceActivity;
    /**
     * Length of the month on screen, reset on each time change; each new task copies it and may
     * shorten its copy.
     */
    private int dayCountInMonth = 30;
    /**
     * Zero-based day offset of the highlighted bar, or -1 before anything is chosen; kept across
     * month changes and replaced when that day has no bar.
     */
    private int selectedPosition = -1;
    /**
     * Divisor from stored distance to the shown unit: 1000 for kilometres or 1609 for miles, set
     * in initView.
     */
    private float distanceScale = 1000f;
    /**
     * The first millisecond of day 1 of the loaded month. ReadStepDataTask sets it in
     * onPostExecute, and bar and date lookups read it.
     */
    private long startTimeStampOfMonth;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it gets no layout params from the container.
        return inflater.inflate(R.layout.fragment_distance_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless the hosting activity is a DistanceActivity,
        // whose unit flag, MAC address and DAOs the rest of the code reads.
        distanceActivity = (DistanceActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Devices with these MAC prefixes hide the swimming / sport sections
        if((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E")) ||(AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03"))){
            ll_swimming.setVisibility(View.GONE);
        }else{
            ll_swimming.setVisibility(View.VISIBLE);
        }
        if((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E")) || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E")) ||(AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2"))){
            ll_sport_view.setVisibility(View.GONE);
        }else{
            ll_sport_view.setVisibility(View.VISIBLE);
        }
        // Sets the divisor for every distance shown, e.g. 3218 stored units read as 3218 / 1609 =
        // 2 miles, or 3.218 before rounding in kilometres.
        if (distanceActivity.isMetricSystem) {
            distanceScale = 1000f;
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
            tv_distance_unit3.setText(getString(R.string.km));
        } else {
            distanceScale = 1609f;
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
            tv_distance_unit3.setText(getString(R.string.miles));
        }
        // Links the chart to the time picker before any data arrives.
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long timestamp) {
                // The month's full length is reset on every change. ReadStepDataTask may then
                // shorten its own copy for the current month.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timestamp);
                barChartView.setItemCount(dayCountInMonth);
                new ReadStepDataTask().execute(timestamp);
            }
        });
        // Called after the time listener is registered, so a change notice from this call reaches
        // the loader.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry barChartEntry) {
                // The index is a zero-based offset from day 1, so index 0 shows the month's first
                // date and index 14 the fifteenth.
                selectedPosition = index;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, index)));
                if (barChartEntry != null) {
                    tv_distance.setText(String.format("%.2f", barChartEntry.getValue1()));
                } else {
                    tv_distance.setText("0.00");
                }
            }
        });
    }

    /**
     * Fields are filled in doInBackground and read only in onPostExecute, after the background
     * work has finished.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        private Map<Integer, BarChartEntry> values = null;
        int month_total_distance = 0;
        int month_total_other_distance = 0;
        int month_total_run_distance = 0;
        int month_total_cycling_distance = 0;
        int month_total_swim_distance = 0;
        float dialy_distance = 0;
        int dayIndexOfMonth = 1;
        long startTimeStampOfMonth;
        /**
         * Copied when the task is created, so this task's shortening never changes the outer
         * field.
         */
        int dayCountInMonth = DistanceMonthFragment.this.dayCountInMonth;

        @Override
        protected Void doInBackground(Long... params) {
            // For a timestamp on the 15th, dayIndexOfMonth is 15, and stepping back 14 days and
            // taking that day's start gives midnight of the 1st.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            // True for timestamps less than a day before now, or later than now; the month is then
            // cut to the days up to the given one.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay) {
                dayCountInMonth = dayIndexOfMonth;
            }
            // The result is keyed by day index and gives that day's records; the same key is used
            // for bars and selection.
            Map<Integer, List<StepAndSleepModel>> stepData = DataManager.getDistanceDatas(distanceActivity.macAddress, dayCountInMonth, startTimeStampOfMonth, distanceActivity.stepAndSleepModelDao);
            if (stepData != null && !stepData.isEmpty()) {
                values = new HashMap<>();

                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : stepData.entrySet()) {
                    if (entry != null) {
                        int dayIndex = entry.getKey();
                        List<StepAndSleepModel> stepAndSleepModels = entry.getValue();
                        if (stepAndSleepModels != null && !stepAndSleepModels.isEmpty()) {
                            // Each day's records are summed in stored units, and the month total
                            // gets the raw sum before any scaling.
                            int distance = 0;

                            for (StepAndSleepModel stepAndSleepModel : stepAndSleepModels) {
                                distance += stepAndSleepModel.getDistance();
                            }
                            month_total_distance += distance;
                            float value = DataUtils.getFloatRoundFloor(2,distance / distanceScale);
                            // A day whose scaled value comes out as 0 gets no entry, so the chart
                            // shows no bar for it.
                            if (value != 0) {
                                BarChartEntry barChartEntry = new BarChartEntry();
                                barChartEntry.setValue1(value);
                                values.put(dayIndex, barChartEntry);
                            }
                        }
                    }
                }
                // The division is done on ints before the float call, e.g. 10000 / 30 gives 333,
                // so the fraction is lost; the result stays in stored units and is scaled in
                // onPostExecute.
                dialy_distance = DataUtils.getFloatRoundFloor(2,month_total_distance / dayCountInMonth);
            }
            // Sport records are read even when no step data was found, but the shares are only
            // shown when the step total is not zero.
            List<SportDataModel> sportModelsList = DataManager.getSportDistanceDatas(distanceActivity.macAddress, dayCountInMonth, startTimeStampOfMonth, distanceActivity.sportDataModelDao);
            if(sportModelsList!=null && !sportModelsList.isEmpty()){
                for (SportDataModel sport : sportModelsList) {
                    int snt_type = sport.getSport_type();
                    int cdistance = sport.getDistance();
                    // 3 and 4 count as running, 6 cycling, 12 swimming; type 2 is not counted
                    if (snt_type == 3 || snt_type == 4) {
                        month_total_run_distance += cdistance;
                    } else if (snt_type == 6) {
                        month_total_cycling_distance += cdistance;
                    } else if (snt_type == 12) {
                        month_total_swim_distance += cdistance;
                    } else if (snt_type != 2) {
                        month_total_other_distance += cdistance;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A fragment that is no longer added cannot resolve strings, so results that arrive
            // after it is detached are dropped.
            if (!isAdded()) return;
            // Published here on the main thread, so the bar listener gets the new month start only
            // with the new data.
            DistanceMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            if (month_total_distance != 0) {
                // Multiplying before dividing keeps integer percentages, e.g. 2000 * 100 / 10000 =
                // 20; any fraction is cut off.
                int run_distance_per = month_total_run_distance * 100 / month_total_distance;
                int walk_distance_per = month_total_other_distance * 100  / month_total_distance;
                int cycling_distance_per = month_total_cycling_distance * 100 / month_total_distance;
                int swim_distance_per =  month_total_swim_distance * 100  / month_total_distance;
                // This is what is left after the run, other, cycling and swim shares, e.g.
                // 100 - 20 - 30 - 0 - 0 = 50. It
                // goes to tv_walk_distance, while walk_distance_per goes to tv_other_distance.
                int other_distance_per = 100 - walk_distance_per - run_distance_per - cycling_distance_per - swim_distance_per;
                tv_walk_distance.setText(String.format("%d%%", other_distance_per));
                tv_run_distance.setText(String.format("%d%%", run_distance_per));
                tv_cycling_distance.setText(String.format("%d%%", cycling_distance_per));
                tv_swim_distance.setText(String.format("%d%%", swim_distance_per));
                tv_other_distance.setText(String.format("%d%%", walk_distance_per));
                tv_total_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2,month_total_distance / distanceScale)));
                // dialy_distance is still in stored units here, so it is scaled only once.
                tv_avg_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2,dialy_distance / distanceScale)));
                // The segments are ordered: remainder, run, cycling, swim.
                scaleProgressView.setValues(new int[]{other_distance_per, run_distance_per, cycling_distance_per, swim_distance_per});
            } else {
                // With no step distance the labels are zeroed and the bar view gets null values.
                tv_total_distance.setText("0");
                tv_avg_distance.setText("0");
                tv_walk_distance.setText("0%");
                tv_run_distance.setText("0%");
                tv_cycling_distance.setText("0%");
                tv_swim_distance.setText("0%");
                tv_other_distance.setText("0%");
                scaleProgressView.setValues(null);
            }

            if (values != null && !values.isEmpty()) {
                // If the previous selection has no bar this month, the latest day with data is
                // chosen, e.g. bars on days 3, 9 and 12 select 12.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> indexs = values.keySet();
                    List<Integer> list = new ArrayList<>(indexs);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                tv_distance.setText(String.format("%.2f", values.get(selectedPosition).getValue1()));
            } else {
                // With no bars at all, the selection moves to the zero-based offset of the
                // requested day.
                selectedPosition = dayIndexOfMonth - 1;
                tv_distance.setText("0.00");
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            // The selection is set before the data, so both reach the chart in the same update.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
