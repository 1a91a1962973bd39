/*
 * Shows one year of distance data for the device held by the hosting DistanceActivity. The screen
 * has a per-month bar chart, the selected month's value, the year total and daily average, and a
 * split of the total by sport type. Each time a year is picked in the TimeClickView, a
 * ReadStepDataTask reads step records by month and sport records for the year in the background.
 * Its onPostExecute then writes every label and the chart on the main thread. The fields year,
 * monthCount, dayCountForMonth and selectedPosition are shared between the task and the UI
 * callbacks, and distanceScale turns stored distances into the shown unit.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 年
 */

public class DistanceYearFragment extends BaseFragment {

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
     * Host activity, cast from baseActivity in onViewCreated. It supplies the unit flag, the
     * device address and both DAOs the task reads, so the cast throws ClassCastException if the
     * fragment is placed in any other activity.
     */
    private DistanceActivity distanceActivity;

    /**
     * Month labels for indices 0 to 11. selectedPosition indexes straight into this array, so it
     * must stay in that range whenever tv_time is set.
     */
    private String[] months;
    /**
     * Chosen month index. It is -1 until the chart reports a tap or onPostExecute picks a month.
     */
    private int selectedPosition = -1;
    /**
     * Written by the background task from the picked timestamp; 0 until the first run.
     */
    private int year = 0;
    /**
     * Written by the task: the day index of the picked timestamp when it falls in the current
     * month of the current year, or the full month length for a past year.
     */
    private int dayCountForMonth;
    /**
     * Number of months to query: 12 for a past year, otherwise current month index + 1, so a
     * current month index of 4 gives 5 months.
     */
    private int monthCount = 12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_distance_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        distanceActivity = (DistanceActivity) baseActivity;
        // The order must match the month indices 0 to 11 used by the chart and by
        // selectedPosition.
        months = new String[]{getString(R.string.january),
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
                getString(R.string.december)};

        // initView reads the bound views, distanceActivity and months, so it must run after all
        // three are set.
        initView();
    }

    /**
     * Divisor from stored distance to the shown unit: 1000 for kilometers, 1609 for miles. For
     * example, a stored 16090 shows as 10.00 miles.
     */
    private float distanceScale = 1000;

    private void initView() {
        // Hides the swimming row when the app's device address starts with either of two
        // 8-character prefixes. A null address, or one of 8 characters or fewer, never matches and
        // leaves the row visible.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E")) || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03"))) {
            ll_swimming.setVisibility(View.GONE);
        } else {
            ll_swimming.setVisibility(View.VISIBLE);
        }
        // The same prefix test, with three other prefixes, hides the whole sport breakdown block.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E")) || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E")) || (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2"))) {
            ll_sport_view.setVisibility(View.GONE);
        } else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }
        // The unit labels and distanceScale must agree, and both follow the activity's
        // isMetricSystem flag.
        if (distanceActivity.isMetricSystem) {
            distanceScale = 1000;
            tv_distance_unit.setText(getString(R.string.km));
            tv_distance_unit2.setText(getString(R.string.km));
            tv_distance_unit3.setText(getString(R.string.km));
        } else {
            distanceScale = 1609;
            tv_distance_unit.setText(R.string.miles);
            tv_distance_unit2.setText(R.string.miles);
            tv_distance_unit3.setText(R.string.miles);
        }
        barChartView.setupWithTimeClick(timeClickView);
        // Every time change starts a new ReadStepDataTask with the picked timestamp; the type
        // argument is not used.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int type, long timeStamp) {
                new ReadStepDataTask().execute(timeStamp);
            }
        });
        timeClickView.setSelectedPosition(0);

        // A chart tap updates the month label and value. A null entry means that month has no bar
        // and shows 0.00, and the position must be 0 to 11 to index months.
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                if (barChartEntry != null) {
                    // %.2f uses the default locale, so the decimal separator follows the device
                    // settings.
                    tv_distance.setText(String.format("%.2f", barChartEntry.getValue1()));
                } else {
                    tv_distance.setText("0.00");
                }
            }
        });
    }

    /**
     * Reads one year of data in doInBackground and keeps the results in its own fields.
     * onPostExecute, on the main thread, is the only place in the task that touches views.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Month index to the average daily distance shown as a bar. It stays null when no step
         * data comes back, and onPostExecute treats that as empty.
         */
        private Map<Integer, BarChartEntry> values = null;
        /**
         * Yearly step distance in stored units, summed only over months that have records.
         */
        int year_total_distance = 0;
        /**
         * Per-sport totals from the sport records. They are later taken as percentages of the step
         * total.
         */
        int year_total_other_distance = 0;
        int year_total_run_distance = 0;
        int year_total_cycling_distance = 0;
        int year_total_swim_distance = 0;
        /**
         * Average per day over the year in stored units, floored to two decimals, and scaled to
         * the shown unit only in onPostExecute.
         */
        float avg_distance = 0.00f;

        @Override
        protected Void doInBackground(Long... longs) {
            int nowYear = TimeUtils.getCurrentYear();
            int nowMonth = TimeUtils.getCurrentMonth();
            int day = 0;
            year = TimeUtils.getYear(longs[0]);
            int month = TimeUtils.getMonth(longs[0]);
            // For the current year the divisor is today's index in the year, and for any other
            // year it is the year's full day count.
            if (year == nowYear) {
                day = TimeUtils.getCurrentDayIndexForYear();
                if (nowMonth == month) {
                    dayCountForMonth = TimeUtils.getDayIndexOfMonth(longs[0]);
                }
            } else {
                day = TimeUtils.getDayCountForYear(longs[0]);
                // For a past year, the month length is looked up with selectedPosition as the
                // month index.
                dayCountForMonth = TimeUtils.getDayCountForMonth(year, selectedPosition);
            }
            // A year later than the current one also takes nowMonth + 1.
            if (year < nowYear) {
                monthCount = 12;
            } else {
                monthCount = nowMonth + 1;
            }

            long startTimeStamp = TimeUtils.getStartTimeStampOfYear(year);
            // Step records grouped by month index, from the first moment of the year across
            // monthCount months. A null or empty map leaves values null and avg_distance 0.
            Map<Integer, List<StepAndSleepModel>> monthDatas = DataManager.getDistanceDatasByYear(distanceActivity.macAddress,
                    monthCount, startTimeStamp, distanceActivity.stepAndSleepModelDao);
            if (monthDatas != null && !monthDatas.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : monthDatas.entrySet()) {
                    if (entry != null) {
                        int key = entry.getKey();
                        List<StepAndSleepModel> value = entry.getValue();
                        // A null or empty month adds no bar, so that month has no key in values.
                        if (value != null && !value.isEmpty()) {
                            int distance = 0;
                            for (StepAndSleepModel model : value) {
                                distance += model.getDistance();
                            }
                            year_total_distance += distance;
                            BarChartEntry calorieEntry = new BarChartEntry();
                            // This is integer division before the float scale. For example, 10000
                            // over 31 days gives 322, then 0.322, floored to 0.32 km.
                            // Each month uses its own day count, or the days so far for the current month.
                            int monthDays = (year == nowYear && key == nowMonth)
                                    ? TimeUtils.getCurrentDay()
                                    : TimeUtils.getDayCountForMonth(year, key);
                            float average = distance / monthDays / distanceScale;
                            calorieEntry.setValue1(DataUtils.getFloatRoundFloor(2, average));
                            values.put(key, calorieEntry);
                        }
                    }
                }
                // Integer division happens before flooring: 36500 over 365 days gives 100.00,
                // still in stored units.
                avg_distance = DataUtils.getFloatRoundFloor(2, year_total_distance / day);
            }
            // Sport records are read separately for the whole year, from the timestamp and the
            // year's day count, even when there were no step records.
            List<SportDataModel> sportDistanceModels = DataManager.getSportDistanceDatas(distanceActivity.macAddress,
                    TimeUtils.getDayCountForYear(longs[0]), longs[0],
                    distanceActivity.sportDataModelDao);
            if (sportDistanceModels != null && !sportDistanceModels.isEmpty()) {
                for (SportDataModel model : sportDistanceModels) {
                    int sport_type = model.getSport_type();
                    int distance = model.getDistance();
                    // Types 3 and 4 add to run, 6 to cycling and 12 to swim. Type 2 is skipped,
                    // and every other type adds to other.
                    if (sport_type == 3 || sport_type == 4) {
                        year_total_run_distance += distance;
                    } else if (sport_type == 6) {
                        year_total_cycling_distance += distance;
                    } else if (sport_type == 12) {
                        year_total_swim_distance += distance;
                    } else {
                        if (sport_type != 2) {
                            year_total_other_distance += distance;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A zero step total shows zeros everywhere and clears the progress view, and the
            // division below never runs with a zero divisor.
            if (year_total_distance != 0) {
                // These are integer percentages of the step total. For example, with a total of
                // 10000, other 1000, run 2000, cycling 500 and swim 0, the results are other 10,
                // run 20, cycling 5 and walk 65.
                int other_percent = year_total_other_distance * 100 / year_total_distance;
                int run_percent = year_total_run_distance * 100 / year_total_distance;
                int cycliung_percent = year_total_cycling_distance * 100 / year_total_distance;
                int swim_percent = year_total_swim_distance * 100 / year_total_distance;
                // Walk takes whatever the other four leave, so truncation loss lands in walk. For
                // example, a total of 10000 with other 333, run 333, cycling 333 and swim 0 gives
                // 3, 3, 3 and 0, and walk 91.
                int walk_percent = 100 - other_percent - run_percent - cycliung_percent - swim_percent;
                tv_walk_distance.setText(String.format("%d%%", walk_percent));
                tv_run_distance.setText(String.format("%d%%", run_percent));
                tv_cycling_distance.setText(String.format("%d%%", cycliung_percent));
                tv_swim_distance.setText(String.format("%d%%", swim_percent));
                // The total is cast to float before scaling, so 12345 with scale 1000 floors to
                // 12.34.
                tv_total_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, (float) year_total_distance / distanceScale)));
                tv_other_distance.setText(String.format("%d%%", other_percent));
                // avg_distance is still in stored units and is scaled here, so 100 over 1000 shows
                // 0.1.
                tv_avg_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, avg_distance / distanceScale)));

                // The first segment is walk, 65 in the example above, so the four segments add up
                // to walk, run, cycling and swim.
                scaleProgressView.setValues(new int[]{walk_percent, run_percent, cycliung_percent, swim_percent});
            } else {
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
                // If the chosen month has no bar, the highest month index with data is chosen
                // instead. For example, keys 0, 2 and 5 with selectedPosition -1 pick 5.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> set = values.keySet();
                    List<Integer> indexList = new ArrayList<>(set);
                    Collections.sort(indexList);
                    selectedPosition = indexList.get(indexList.size() - 1);
                }
                // values.get cannot return null here, because selectedPosition is now a key of
                // values.
                tv_distance.setText(String.format("%.2f", values.get(selectedPosition).getValue1()));
            } else {
                // With no data the current month index is shown, even for a past year.
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_distance.setText("0.00");
            }
            tv_time.setText(months[selectedPosition]);
            // The chart gets the same index shown in tv_time, then the new month map, which may be
            // null.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
