/*
 * Shows a year of calorie data for the device address held by the host activity: a time picker
 * chooses the year, a bar chart shows one bar per month, and text fields plus a segmented progress
 * bar show the year's total, its daily average and each sport's share. Each time the picker
 * reports a time, a fresh ReadStepDataTask reads the step and sport tables on a worker thread,
 * keeps its sums in its own fields, and in onPostExecute writes them to the views and hands the
 * monthly map to the chart. Tapping a bar changes only the shown month and value. selectedPosition
 * is shared by the chart callback and the task.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CalYearFragment extends BaseFragment {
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
     * Host activity that supplies the device address and both DAOs; it is set in onViewCreated, so
     * no load may start before that.
     */
    private CalActivity calActivity;
    /**
     * Month index into months and key into the chart map; -1 means nothing chosen yet, and
     * onPostExecute always replaces it with a month it can show.
     */
    private int selectedPosition = -1;
    private String[] months;
    private int year = 0;
    /**
     * Months requested from DataManager: 12 for a past year, otherwise the current month index
     * plus one.
     */
    private int monthCount = 12;
    private int dayCountForMonth;
    private boolean isMetricSystem;
    private ReadStepDataTask readStepDataTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout is inflated without a container, so root layout attributes
        // that need a parent are not applied.
        return inflater.inflate(R.layout.fragment_cal_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which touches every bound view; the cast below throws
        // if the host is not a CalActivity.
        ButterKnife.bind(this, view);
        calActivity = (CalActivity) baseActivity;
        // Names are resolved once the fragment is attached, and their order matches the month keys
        // 0 to 11 used by the chart and the task.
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
        initView();
    }

    @Override
    public void onDestroyView() {
        // cancel(false) lets a running doInBackground finish but keeps onPostExecute from running,
        // so the task never writes to views after they are gone.
        if (readStepDataTask != null) {
            readStepDataTask.cancel(false);
            readStepDataTask = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        // Hides the swimming row when the stored address starts with either of these two prefixes;
        // a null address or one of eight characters or fewer keeps it visible.
        if ((AppApplication.getInstance().macAddress!=null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0,8).equals("C3:A3:0E")) || (AppApplication.getInstance().macAddress!=null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0,8).equals("43:1A:03"))){
            ll_swimming.setVisibility(View.GONE);
        }else{
            ll_swimming.setVisibility(View.VISIBLE);
        }

        // The same prefix test with three other prefixes hides the whole sport breakdown.
        if ((AppApplication.getInstance().macAddress!=null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0,8).equals("04:8A:4E")) || (AppApplication.getInstance().macAddress!=null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0,8).equals("14:8A:4E")) || (AppApplication.getInstance().macAddress!=null && AppApplication.getInstance().macAddress.length()>8 && AppApplication.getInstance().macAddress.substring(0,8).equals("E3:E2:E2"))){
            ll_sport_view.setVisibility(View.GONE);
        }else{
            ll_sport_view.setVisibility(View.VISIBLE);
        }

        Context context = getContext();
        Objects.requireNonNull(context);
        // The length-unit flag, true by default, also picks the energy label: kcal when true, cal
        // otherwise; the values themselves are not converted here.
        isMetricSystem = SPUtils.getBoolean(context, SPUtils.LENGTH_UNIT, true);
        tv_kcal.setText(isMetricSystem ? getString(R.string.kcal)
                : getString(R.string.cal));

        tv_kcal2.setText(isMetricSystem ? getString(R.string.kcal)
                : getString(R.string.cal));

        tv_kcal3.setText(isMetricSystem ? getString(R.string.kcal)
                : getString(R.string.cal));

        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int direction, long time) {
                // Cancelling the older task keeps a slower earlier load from overwriting the newer
                // year's views; a new task is needed each time because an AsyncTask runs only once
                // and its totals must start at zero.
                if (readStepDataTask != null) {
                    readStepDataTask.cancel(false);
                }
                readStepDataTask = new ReadStepDataTask();
                readStepDataTask.execute(time);
            }
        });
        // The listener is registered first so that, if this initial selection fires a time
        // callback, it already starts a load.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                // Only the shown month and value change here; the kept index is what the next load
                // tries to stay on.
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                int step = 0;
                if (entry != null) {
                    // value1 is the month's average per day, truncated here to whole calories; a
                    // null entry shows 0.
                    step = (int) entry.getValue1();
                }
                tv_cal.setText(String.valueOf(step));
            }
        });
    }

    /**
     * Sums are kept in fields of the task instance, written in doInBackground and read in
     * onPostExecute, so each load starts from zero.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        int year_total_cal = 0;
        int year_total_run_cal = 0;
        int year_total_cycling_cal = 0;
        int year_total_swim_cal = 0;
        int year_total_other_cal = 0;

        /**
         * Stays null when no step data came back, which onPostExecute treats the same as an empty
         * map.
         */
        private Map<Integer, BarChartEntry> values = null;
        float dialy_cal = 0;

        @Override
        protected Void doInBackground(Long... date) {
            int currentYear = TimeUtils.getCurrentYear();
            int currentMonth = TimeUtils.getCurrentMonth();
            year = TimeUtils.getYear(date[0]);
            // This uses whichever month was selected last, before the data loads. Each month's sum
            // below is divided by that month's own day count.
            dayCountForMonth = TimeUtils.getDayCountForMonth(year, selectedPosition);
            // Days the yearly total is averaged over: the current day of the year when the date
            // falls in the current month of the current year, otherwise the full day count of the
            // date's year.
            int dayCount = 0;
            //选择的月份是本月
            int currentTimeMonth = TimeUtils.getMonth(date[0]);
            if (year == currentYear && currentMonth == currentTimeMonth) {
                dayCount = TimeUtils.getCurrentDayIndexForYear();
                if (currentMonth == currentTimeMonth) {
                    dayCountForMonth = TimeUtils.getDayIndexOfMonth(date[0]);
                }
            } else {
                dayCount = TimeUtils.getDayCountForYear(date[0]);
                dayCountForMonth = TimeUtils.getDayCountForMonth(year, selectedPosition);
            }
            // For example, with a current month index of 2, months 0 to 2 are requested.
            if (year < currentYear) {
                monthCount = 12;
            } else {
                monthCount = currentMonth + 1;
            }
            long yearFirstDayTime = TimeUtils.getStartTimeStampOfYear(year);
            //获取本年数据
            Map<Integer, List<StepAndSleepModel>> monthCalDatas = DataManager
                    .getCalDatasByYear(calActivity.macAddress, monthCount, yearFirstDayTime, calActivity.stepAndSleepModelDao);
            if (monthCalDatas != null && !monthCalDatas.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : monthCalDatas.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    int month = entry.getKey();
                    List<StepAndSleepModel> stepAndSleepModels = entry.getValue();
                    if (stepAndSleepModels == null || stepAndSleepModels.size() == 0) {
                        continue;
                    }

                    // Adds up every entry's calories for the month.
                    int monthcal = 0;
                    for (int i = 0; i < stepAndSleepModels.size(); i++) {
                        StepAndSleepModel stepAndSleepModel = stepAndSleepModels.get(i);
                        monthcal = monthcal + (stepAndSleepModel.getCal());
                    }
                    year_total_cal = year_total_cal + (monthcal);
                    BarChartEntry value = new BarChartEntry();
                    // The monthly bar is an average per day by integer division: 3100 over 31 days
                    // gives 100, and 3130 also gives 100.
                    int monthDays = TimeUtils.getDayCountForMonth(year, month);
                    // For the running month of the current year only the days up to the date
                    // count, so 1500 by day 10 gives 150.
                    if (year == currentYear && month == currentMonth && currentMonth == currentTimeMonth) {
                        monthDays = TimeUtils.getDayIndexOfMonth(date[0]);
                    }
                    value.setValue1(monthcal / monthDays);
                    values.put(month, value);
                }
                // For example, 36500 over 365 days gives 100.0 before getFloatRoundFloor with 2;
                // the value stays 0 when no step data came back.
                dialy_cal = DataUtils.getFloatRoundFloor(2, year_total_cal * 1.0f / dayCount);
            }

            //获取运动数据
            List<SportDataModel> calDatas = DataManager.getSportCalDatas(calActivity.macAddress, TimeUtils.getDayCountForYear(date[0]), date[0], calActivity.sportDataModelDao);
            if (calDatas != null && !calDatas.isEmpty()) {
                for (SportDataModel sportDataModel : calDatas) {
                    int type = sportDataModel.getSport_type();
                    int cal = sportDataModel.getCal();
                    // Types 3 and 4 both count as running; type 2 adds to no total, and every
                    // unlisted type goes to other.
                    if (type == 3 || type == 4) {
                        year_total_run_cal = year_total_run_cal + cal;
                    } else if (type == 6) {
                        year_total_cycling_cal = year_total_cycling_cal + cal;
                    } else if (type == 12) {
                        year_total_swim_cal = year_total_swim_cal + cal;
                    } else if (type == 2) {

                    } else {
                        year_total_other_cal = year_total_other_cal + cal;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            tv_total_cal.setText(String.valueOf(year_total_cal));
            tv_avg_cal.setText(String.valueOf(dialy_cal));
            int progress_swim = 0;
            int progress_other = 0;
            int progress_walk = 0;
            int progress_run = 0;
            int progress_cycling = 0;
            // Guarded so the shares never divide by zero. Example: total 1000, run 250, cycling
            // 100, swim 0, other 53 gives 25, 10, 0 and 5 (5300 / 1000 truncated), and walk takes
            // the remaining 60, so the five shares always add to 100.
            if(year_total_cal!=0){
                progress_other = year_total_other_cal * 100 / year_total_cal;
                progress_run = year_total_run_cal * 100 / year_total_cal;
                progress_cycling = year_total_cycling_cal * 100 / year_total_cal;
                progress_swim = year_total_swim_cal * 100 / year_total_cal;
                progress_walk = 100 - progress_other - progress_run - progress_cycling - progress_swim;
                tv_walk_cal.setText(String.format("%d%%", progress_walk));
                tv_run_cal.setText(String.format("%d%%", progress_run));
                tv_cycling_cal.setText(String.format("%d%%", progress_cycling));
                tv_swim_cal.setText(String.format("%d%%", progress_swim));
                tv_other_cal.setText(String.format("%d%%", progress_other));
                // Other appears only as text; the progress view gets four values in walk, run,
                // cycling, swim order.
                scaleProgressView.setValues(new int[]{progress_walk, progress_run, progress_cycling, progress_swim});
            }else{
                tv_walk_cal.setText("0%");
                tv_run_cal.setText("0%");
                tv_cycling_cal.setText("0%");
                tv_swim_cal.setText("0%");
                tv_other_cal.setText("0%");
                scaleProgressView.setValues(null);
            }

            if (values == null || values.isEmpty()) {
                // With no monthly data the current month is shown with 0.
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_cal.setText("0");
            } else {
                // If the chosen month has no data, the highest key wins, e.g. keys {0, 1, 4} with
                // selectedPosition -1 gives 4.
                if(!values.containsKey(selectedPosition)){
                    Set<Integer> set = values.keySet();
                    List<Integer> temp = new ArrayList<>(set);
                    Collections.sort(temp);
                    selectedPosition = temp.get(temp.size()-1);
                }
                // The key exists here, either chosen or just picked, so get does not return null.
                tv_cal.setText(String.valueOf((int) values.get(selectedPosition).getValue1()));
            }
            tv_time.setText(months[selectedPosition]);
            // The selection is set before the data so the chart draws with it in place.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }

}
