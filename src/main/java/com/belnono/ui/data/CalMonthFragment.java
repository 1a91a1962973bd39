/*
 * Shows one month of calorie data for the connected device: a bar chart with one bar per day, the
 * month total, the daily average and the share each sport type takes. Picking a month in the time
 * picker resets the bar count and starts a background task that reads step and sport records
 * through DataManager. The task's results are applied on the main thread, which also sets the
 * month start used to date a tapped bar. Tapping a bar shows that day's date and calorie value.
 */
package com.belnono.ui.data;

import android.content.Context;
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
import com.belnono.util.SPUtils;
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
import java.util.Objects;
import java.util.Set;

public class CalMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_total_cal)
    TextView tv_total_cal;
    @BindView(R.id.tv_avg_cal)
    TextView tv_avg_cal;
    @BindView(R.id.scaleProgressView)
    ScaleProgressView scaleProgressView;
    @BindView(R.id.tv_walk_cal)
    TextView tv_walk_cal;
    @BindView(R.id.tv_run_cal)
    TextView tv_run_cal;
    @BindView(R.id.tv_cycling_cal)
    TextView tv_cycling_cal;
    @BindView(R.id.tv_swim_cal)
    TextView tv_swim_cal;
    @BindView(R.id.tv_other_cal)
    TextView tv_other_cal;
    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_kcal2)
    TextView tv_kcal2;
    @BindView(R.id.tv_kcal3)
    TextView tv_kcal3;
    @BindView(R.id.ll_swimming)
    LinearLayout ll_swimming;
    @BindView(R.id.ll_sport_view)
    LinearLayout ll_sport_view;


    /**
     * Chooses the kcal or cal label for the three unit views; read from SPUtils.LENGTH_UNIT,
     * defaulting to true.
     */
    private boolean isMetricSystem;
    /**
     * Only the default until a month is picked; each load resets it and its task may cut its own
     * copy to today's day number.
     */
    private int dayCountInMonth = 30;
    /**
     * Bar index of the chosen day, -1 until set; a load keeps it only if that day has data,
     * otherwise moves it to the last day with data or to the picked day's slot.
     */
    private int selectedPosition = -1;
    /**
     * Start of the month on screen; written only in onPostExecute, so bar taps are dated against
     * the last finished load.
     */
    private long startTimeStampOfMonth;
    private CalActivity calActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cal_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the host is not a CalActivity; the task reads its
        // macAddress and DAOs.
        calActivity = (CalActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Hides the swimming row for devices whose address starts with either prefix; a null
        // address, or one of 8 characters or fewer, keeps it visible.
        if ((AppApplication.getInstance().macAddress != null &&
                AppApplication.getInstance().macAddress.length() > 8 &&
                AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E"))
                || (AppApplication.getInstance().macAddress != null &&
                AppApplication.getInstance().macAddress.length() > 8 &&
                AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03"))) {
            ll_swimming.setVisibility(View.GONE);
        } else {
            ll_swimming.setVisibility(View.VISIBLE);
        }
        // Same prefix test with three other prefixes, hiding the whole sport breakdown instead.
        if ((AppApplication.getInstance().macAddress != null &&
                AppApplication.getInstance().macAddress.length() > 8 &&
                AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E")) ||
                (AppApplication.getInstance().macAddress != null &&
                        AppApplication.getInstance().macAddress.length() > 8 &&
                        AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E")) ||
                (AppApplication.getInstance().macAddress != null &&
                        AppApplication.getInstance().macAddress.length() > 8 &&
                        AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2"))
        ) {
            ll_sport_view.setVisibility(View.GONE);
        } else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }
        isMetricSystem = SPUtils.getBoolean(Objects.requireNonNull(getContext()), SPUtils.LENGTH_UNIT, true);
        tv_kcal.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        tv_kcal2.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        tv_kcal3.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        barChartView.setupWithTimeClick(timeClickView);
        // The listener is set before setSelectedPosition(0) so it is in place if that call reports
        // a time.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int type, long timeInMillis) {
                // Bar count must match the new month before the task fills it; the task may lower
                // its own copy for the current month.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeInMillis);
                barChartView.setItemCount(dayCountInMonth);
                new ReadStepDataTask().execute(timeInMillis);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
                // A tap on a day without data gives a null entry, which is shown as 0.
                int cal = (entry != null ? (int) entry.getValue1() : 0);
                tv_cal.setText(String.valueOf(cal));
            }
        });
    }

    /**
     * Loads one month off the main thread and keeps all totals in the task instance, so one task's
     * sums never mix with another's; only onPostExecute touches views.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        int month_total_cal = 0;
        int month_total_run_cal = 0;
        int month_total_cycling_cal = 0;
        int month_total_swim_cal = 0;
        int month_total_other_cal = 0;
        float dialy_cal = 0f;
        private Map<Integer, BarChartEntry> values = null;
        int dayIndexOfMonth = 1;
        /**
         * Captured when the task is built, right after the listener set dayCountInMonth for this
         * month.
         */
        int dayCount = dayCountInMonth;
        /**
         * Shadows the fragment field until onPostExecute copies it over.
         */
        long startTimeStampOfMonth;

        @Override
        protected Void doInBackground(Long... params) {
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            // Steps back dayIndexOfMonth - 1 days to reach the first of the month, e.g. index 12
            // goes back 11 days, then takes that day's start.
            Date dayOfMonth = new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1)));
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(dayOfMonth);
            // When the picked time is less than a day before now, only days up to the picked day
            // are counted, e.g. 12 when the 12th is picked.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay) {
                dayCount = dayIndexOfMonth;
            }

            Map<Integer, List<StepAndSleepModel>> result = DataManager.getCalDatas(calActivity.macAddress, dayCount, startTimeStampOfMonth, calActivity.stepAndSleepModelDao);
            // values stays null when there is no step data, which onPostExecute treats as a month
            // without bars.
            if (result != null && !result.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : result.entrySet()) {
                    if (entry == null) continue;
                    int dayIndex = entry.getKey();
                    List<StepAndSleepModel> dayList = entry.getValue();
                    // Days with no records get no bar entry at all.
                    if (dayList == null || dayList.size() == 0) continue;
                    int cal = 0;
                    for (StepAndSleepModel model : dayList) {
                        cal += model.getCal();
                    }
                    month_total_cal += cal;
                    BarChartEntry value = new BarChartEntry();
                    value.setValue1(cal);
                    values.put(dayIndex, value);
                }

                // The average spreads the total over every counted day, empty ones included: 1000
                // over 30 days is about 33.33 before getFloatRoundFloor(2, ...).
                dialy_cal = DataUtils.getFloatRoundFloor(2, month_total_cal * 1f / dayCount);
            }

            List<SportDataModel> dbData = DataManager.getSportCalDatas(calActivity.macAddress, dayCount, startTimeStampOfMonth, calActivity.sportDataModelDao);
            if (dbData != null && !dbData.isEmpty()) {
                for (SportDataModel sportDataModel : dbData) {
                    int sport_type = sportDataModel.getSport_type();
                    int cal = sportDataModel.getCal();
                    // Sport records are split by type: 3 and 4 go to run, 6 to cycling, 12 to
                    // swim, 2 to none, anything else to other.
                    if (sport_type == 3 || sport_type == 4) {
                        month_total_run_cal += cal;
                    } else if (sport_type == 6) {
                        month_total_cycling_cal += cal;
                    } else if (sport_type == 12) {
                        month_total_swim_cal += cal;
                    } else if (sport_type == 2) {
                        // type 2 is left out of every sport total
                    } else {
                        month_total_other_cal += cal;
                    }

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment may be detached by the time the task ends; views and getString need it
            // attached.
            if (!isAdded()) return;
            CalMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            tv_total_cal.setText(String.valueOf(month_total_cal));
            tv_avg_cal.setText(String.valueOf(dialy_cal));
            if (month_total_cal != 0) {
                // Each share is truncated by integer division and walk takes what is left, e.g.
                // total 1000, run 333 and other 125 give run 33, other 12 and walk 55.
                int other = month_total_other_cal * 100 / month_total_cal;
                int run = month_total_run_cal * 100 / month_total_cal;
                int cycling = month_total_cycling_cal * 100 / month_total_cal;
                int swim = month_total_swim_cal * 100 / month_total_cal;
                int walk = 100 - other - run - cycling - swim;
                tv_walk_cal.setText(String.format("%d%%", walk));
                tv_run_cal.setText(String.format("%d%%", run));
                tv_cycling_cal.setText(String.format("%d%%", cycling));
                tv_swim_cal.setText(String.format("%d%%", swim));
                tv_other_cal.setText(String.format("%d%%", other));
                // Only walk, run, cycling and swim go to the progress bar.
                scaleProgressView.setValues(new int[]{walk, run, cycling, swim});
            } else {
                tv_walk_cal.setText("0%");
                tv_run_cal.setText("0%");
                tv_cycling_cal.setText("0%");
                tv_swim_cal.setText("0%");
                tv_other_cal.setText("0%");
                scaleProgressView.setValues(null);
            }
            if (values != null && !values.isEmpty()) {
                // A selection with no data moves to the highest day key, the latest day with data.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keys = values.keySet();
                    List<Integer> list = new ArrayList<>(keys);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                BarChartEntry value = values.get(selectedPosition);
                int cal = (int) value.getValue1();
                tv_cal.setText(String.valueOf(cal));
            } else {
                // With no data the selection falls on the bar at the picked day's index.
                selectedPosition = dayIndexOfMonth - 1;
                tv_cal.setText(String.valueOf(0));
            }

            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            // values may be null here, for a month with no step data.
            barChartView.setDatas(values);
        }
    }
}
