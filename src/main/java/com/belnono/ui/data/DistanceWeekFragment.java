/*
 * Shows one week of distance data: a tappable per-day bar chart, the selected day's distance, the
 * week's total and daily average, and a percentage split across walk, run, cycling, swim and
 * other. Each period chosen in timeClickView starts a new ReadStepDataTask, which sums step
 * records per day and sport records per type off the UI thread and then fills every view in
 * onPostExecute. The task and the chart listener share selectedPosition and startTimeStampOfWeek,
 * so a tapped day stays selected across reloads when it still has data. distanceScale must be set
 * in initView before any task runs, since both the bars and the totals are divided by it.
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DistanceWeekFragment extends BaseFragment {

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
    /**
     * Set from baseActivity in onViewCreated; supplies isMetricSystem, the device address and the
     * two DAOs the task queries.
     */
    private DistanceActivity distanceActivity;
    /**
     * Day index within the week (0 = first day) of the highlighted bar; -1 until a bar is tapped
     * or a load picks a day.
     */
    private int selectedPosition = -1;
    /**
     * Start-of-day timestamp of the loaded week; the date label is this plus selectedPosition
     * days.
     */
    private long startTimeStampOfWeek;
    /**
     * Divisor from raw distance to the displayed unit: 1000 alongside km labels, 1609 alongside
     * miles labels, so a raw 3218 shows as about 2 miles.
     */
    private float distanceScale = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_distance_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast requires the host activity to be a DistanceActivity; any other host throws
        // ClassCastException here.
        distanceActivity = (DistanceActivity) baseActivity;
        initView();
    }


    private void initView() {
        // The length check keeps substring(0, 8) from throwing on short addresses; a null or short
        // address leaves the swimming row visible.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03"))) {
            ll_swimming.setVisibility(View.GONE);
        } else {
            ll_swimming.setVisibility(View.VISIBLE);
        }
        // Same prefix test as above, but it hides the whole sport breakdown for three other
        // address prefixes.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E"))
                || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2"))) {
            ll_sport_view.setVisibility(View.GONE);
        } else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }
        if (distanceActivity.isMetricSystem) {
            distanceScale = 1000;
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
            tv_distance_unit3.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_distance_unit.setText(getString(R.string.miles));
            tv_distance_unit2.setText(getString(R.string.miles));
            tv_distance_unit3.setText(getString(R.string.miles));
        }
        barChartView.setupWithTimeClick(timeClickView);
        // Each period change starts a fresh task, so the per-run totals always begin at zero.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long startTime) {
                ReadStepDataTask readStepDataTask = new ReadStepDataTask();
                readStepDataTask.execute(startTime);
            }
        });
        // Done after the listener is set, so that if selecting a position notifies it, the first
        // week is loaded.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int pos, BarChartEntry entry) {
                // Saving the tapped index lets the next load keep this day selected if it has
                // data.
                selectedPosition = pos;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, pos)));
                if (entry != null) {
                    // Forcing the en-US locale keeps a dot as the decimal separator whatever the
                    // device language.
                    tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", entry.getValue1()));
                } else {
                    tv_distance.setText("0.00");
                }
            }
        });
    }

    /**
     * Holds the results as fields: doInBackground fills them off the UI thread and onPostExecute
     * reads them on it.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Bar values keyed by day index; stays null when the step query returns nothing, which
         * onPostExecute treats as an empty week.
         */
        Map<Integer, BarChartEntry> values = null;
        int week_total_distance = 0;
        int week_total_other_distance = 0;
        int week_total_run_distance = 0;
        int week_total_cycling_distance = 0;
        int week_total_swim_distance = 0;
        float dialy_distance = 0;
        int currentWeekIndex = 1;
        long weekStart;

        @Override
        protected Void doInBackground(Long... params) {
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(params[0]));
            // If less than a day has passed since the period start, only the days elapsed so far
            // are queried, e.g. index 3 gives 3; otherwise all 7.
            int weekLen = System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay ? currentWeekIndex : 7;
            // Steps back currentWeekIndex - 1 days, so index 1 keeps the date and index 3 goes
            // back two days, then snaps to midnight.
            weekStart = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(currentWeekIndex - 1))));
            Map<Integer, List<StepAndSleepModel>> map = DataManager.getDistanceDatas(distanceActivity.macAddress, weekLen, weekStart, distanceActivity.stepAndSleepModelDao);
            if (map != null && !map.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : map.entrySet()) {
                    if (entry != null) {
                        int dayIndex = entry.getKey();
                        List<StepAndSleepModel> list = entry.getValue();
                        if (list != null && !list.isEmpty()) {
                            int dayDistance = 0;
                            for (StepAndSleepModel value : list) {
                                dayDistance += value.getDistance();
                            }
                            week_total_distance = week_total_distance + dayDistance;
                            BarChartEntry barChartEntry = new BarChartEntry();
                            // A day's raw total is converted to km or miles and cut to 2 decimals,
                            // e.g. 2537 with scale 1000 is about 2.53.
                            barChartEntry.setValue1(DataUtils.getFloatRoundFloor(2, dayDistance / distanceScale));
                            values.put(dayIndex, barChartEntry);
                        }
                    }
                }
                // Integer division on raw units, e.g. 10000 / 7 = 1428; it is converted to the
                // display unit only in onPostExecute.
                dialy_distance = DataUtils.getFloatRoundFloor(2, week_total_distance / weekLen);
            }
            List<SportDataModel> sportDataModels = DataManager.getSportDistanceDatas(distanceActivity.macAddress, weekLen, weekStart, distanceActivity.sportDataModelDao);
            if (sportDataModels != null && !sportDataModels.isEmpty()) {
                for (SportDataModel sportDataModel : sportDataModels) {
                    int sport_type = sportDataModel.getSport_type();
                    int distance = sportDataModel.getDistance();
                    // Each sport record goes to exactly one total by type: 3 or 4 to run, 6 to
                    // cycling, 12 to swim, and any other type except 2 to other.
                    if (sport_type == 3 || sport_type == 4) {
                        week_total_run_distance = week_total_run_distance + distance;
                    } else if (sport_type == 6) {
                        week_total_cycling_distance = week_total_cycling_distance + distance;
                    } else if (sport_type == 12) {
                        week_total_swim_distance = week_total_swim_distance + distance;
                    } else if (sport_type == 2) {
                        // sport type 2 is not added to any sport total
                    } else {
                        week_total_other_distance = week_total_other_distance + distance;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment may be detached by the time the task finishes; getString and the view
            // updates below need it attached.
            if (!isAdded()) return;
            // Assigned only here on the UI thread, so the chart listener never sees a half-updated
            // week start.
            startTimeStampOfWeek = weekStart;
            if (week_total_distance != 0) {
                // Each share is a truncated integer percent of the step total, e.g. 2450 * 100 /
                // 10000 = 24.
                int other = (week_total_other_distance * 100) / week_total_distance;
                int run = (week_total_run_distance * 100) / week_total_distance;
                int cycling = (week_total_cycling_distance * 100) / week_total_distance;
                int swim = (week_total_swim_distance * 100) / week_total_distance;
                // Walk is what remains after other, run, cycling and swim, e.g. 100 - 10 - 24 - 0
                // - 0 = 66, and never goes below zero. Other has no bar segment.
                int walk = Math.max(0, 100 - other - run - cycling - swim);
                tv_walk_distance.setText(String.format(new Locale("en", "US"), "%d%%", walk));
                tv_run_distance.setText(String.format(new Locale("en", "US"), "%d%%", run));
                tv_cycling_distance.setText(String.format(new Locale("en", "US"), "%d%%", cycling));
                tv_swim_distance.setText(String.format(new Locale("en", "US"), "%d%%", swim));
                tv_other_distance.setText(String.format(new Locale("en", "US"), "%d%%", other));
                // The total is converted to km or miles here, while the bars were converted per
                // day in the background.
                tv_total_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, week_total_distance / distanceScale)));
                tv_avg_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, dialy_distance / distanceScale)));
                // Only four segments are passed to the bar, in walk, run, cycling, swim order.
                scaleProgressView.setValues(new int[]{walk, run, cycling, swim});
            } else {
                tv_total_distance.setText("0");
                tv_avg_distance.setText("0");
                tv_walk_distance.setText("0%");
                tv_run_distance.setText("0%");
                tv_cycling_distance.setText("0%");
                tv_swim_distance.setText("0%");
                tv_other_distance.setText("0%");
                // A week with zero step distance shows zeros and clears the bar, whatever the
                // sport totals hold.
                scaleProgressView.setValues(null);
            }
            if (values != null && !values.isEmpty()) {
                // Keeps the earlier selection if that day has data; otherwise it selects the
                // latest day that does.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> set = values.keySet();
                    List<Integer> list = new ArrayList<>(set);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);

                }
                tv_distance.setText(String.format(new Locale("en", "US"), "%.2f", values.get(selectedPosition).getValue1()));
            } else {
                // With no data, the selection falls on today's index, counted from 0.
                selectedPosition = currentWeekIndex - 1;
                tv_distance.setText("0.00");
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }

}
