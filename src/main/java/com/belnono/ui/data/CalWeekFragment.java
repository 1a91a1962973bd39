/*
 * Shows one week of calorie data for the connected device. Choosing a time on the time picker
 * starts a background task that reads per-day calorie records and sport records for that week.
 * When the task finishes, it fills the bar chart, the weekly total, the daily average and the
 * percentage split by sport kind. Tapping a bar updates the date label and that day's value from
 * the chart entry. selectedPosition and startTimeStampOfWeek are shared between the chart listener
 * and the task, and the task writes them only in onPostExecute.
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

public class CalWeekFragment extends BaseFragment {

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
     * Host activity; the task reads macAddress and both DAOs from it.
     */
    private CalActivity calActivity;
    /**
     * Zero-based day offset within the shown week; -1 means nothing is chosen yet, so the first
     * load falls back to the latest day that has data.
     */
    private int selectedPosition = -1;
    /**
     * Start of the first day of the shown week, set only once a load completes; it turns
     * selectedPosition into a date.
     */
    private long startTimeStampOfWeek;
    /**
     * Read once in initView and used only to pick the kcal or cal label.
     */
    private boolean isMetricSystem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cal_week, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which uses every bound field.
        ButterKnife.bind(this, view);
        // The host must be a CalActivity, or this cast throws ClassCastException.
        calActivity = (CalActivity) baseActivity;
        initView();
    }

    private void initView() {

        // Hides the swimming row when the stored address is longer than 8 characters and its first
        // 8 match either prefix; a null or short address leaves it visible.
        if (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E")
                || AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03")) {
            ll_swimming.setVisibility(View.GONE);
        } else {
            ll_swimming.setVisibility(View.VISIBLE);
        }

        // The same prefix test with three other prefixes hides the whole sport split section.
        if (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E")
                || AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E")
                || AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2")) {
            ll_sport_view.setVisibility(View.GONE);
        } else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }

        // requireNonNull throws if the fragment has no context; an unset preference counts as
        // true.
        isMetricSystem = SPUtils.getBoolean(Objects.requireNonNull(getContext()), SPUtils.LENGTH_UNIT, true);
        tv_kcal.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        tv_kcal2.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        tv_kcal3.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        barChartView.setupWithTimeClick(timeClickView);
        // Each time change starts a new ReadStepDataTask with the chosen timestamp.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int calendarType, long timeStamp) {
                new ReadStepDataTask().execute(timeStamp);
            }
        });
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                // Position is a zero-based offset from the week start, so position 2 with addDays
                // gives the week's third day.
                selectedPosition = position;
                //更新时间
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
                //更新下方列表
                int cal = 0;
                // A null entry is a day without data, shown as 0.
                if (barChartEntry != null) {
                    cal = (int) barChartEntry.getValue1();
                }
                tv_cal.setText(String.valueOf(cal));
            }
        });
    }

    /**
     * Reads one week's data off the main thread. Its fields carry results from doInBackground to
     * onPostExecute, which AsyncTask runs on the main thread afterwards. Its own
     * startTimeStampOfWeek shadows the fragment's and is copied across only when results are
     * shown.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {
        int week_total_cal = 0;
        int week_total_run_cal = 0;
        int week_total_cycling_cal = 0;
        int week_total_swim_cal = 0;
        int week_total_other_cal = 0;
        /**
         * Weekly step calories divided by the number of days read; stays 0 when no step data
         * exists.
         */
        float dialy_cal = 0;
        /**
         * Day offset to chart entry; null when nothing was found, and only days with a non-empty
         * list get a key.
         */
        Map<Integer, BarChartEntry> values = null;
        /**
         * Weekday index of the requested date; the week start lies index - 1 days before it.
         */
        int currentWeekIndex = 1;
        long startTimeStampOfWeek;

        @Override
        protected Void doInBackground(Long... params) {
            //获取日期为星期几
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(params[0]));
            int endIndex = 7;
            // If the timestamp is less than a day before now, reading stops at the requested day.
            // For example, index 3 reads three days and the average divides by 3 rather than 7.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay) {
                endIndex = currentWeekIndex;
            }
            //1,获取周的开始时间戳
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(currentWeekIndex - 1))));
            // The keys of this map become the chart positions used by selectedPosition.
            Map<Integer, List<StepAndSleepModel>> mmap = DataManager.getCalDatas(calActivity.macAddress, endIndex, startTimeStampOfWeek, calActivity.stepAndSleepModelDao);
            if (mmap != null && !mmap.isEmpty()) {
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : mmap.entrySet()) {
                    if (entry != null) {
                        int key = entry.getKey();
                        List<StepAndSleepModel> list = entry.getValue();
                        if (list != null && list.size() != 0) {
                            int total_cal = 0;
                            // A day's value is the sum of cal over all its records.
                            for (StepAndSleepModel model : list) {
                                total_cal += model.getCal();
                            }
                            // The weekly total counts step records only; sport records feed just
                            // the split below.
                            week_total_cal += total_cal;
                            BarChartEntry barChartEntry = new BarChartEntry();
                            barChartEntry.setValue1(total_cal);
                            values.put(key, barChartEntry);
                        }
                    }
                }
                // For example, 1000 over 3 days passes 333.33… to getFloatRoundFloor with 2.
                dialy_cal = DataUtils.getFloatRoundFloor(2, week_total_cal * 1f / endIndex);
            }
            // 运动数据卡路里
            List<SportDataModel> sportDataModelList = DataManager.getSportCalDatas(calActivity.macAddress, endIndex, startTimeStampOfWeek, calActivity.sportDataModelDao);
            if (sportDataModelList != null && !sportDataModelList.isEmpty()) {
                for (SportDataModel sportDataModel : sportDataModelList) {
                    int sportType = sportDataModel.getSport_type();
                    int cal = sportDataModel.getCal();

                    // Types 3 and 4 go to run, 6 to cycling and 12 to swim. Type 2 is added to no
                    // total, and any other type goes to other.
                    switch (sportType) {
                        case 3:
                        case 4:
                            week_total_run_cal += cal;
                            break;
                        case 6:
                            week_total_cycling_cal += cal;
                            break;
                        case 12:
                            week_total_swim_cal += cal;
                            break;
                        case 2:
                            break;
                        default:
                            week_total_other_cal += cal;
                            break;

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // getString throws once the fragment is detached, so a late result is dropped.
            if (!isAdded()) return;
            // Copied only now, so chart taps date the week whose data is on screen.
            CalWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            tv_total_cal.setText(String.valueOf(week_total_cal));
            tv_avg_cal.setText(String.valueOf(dialy_cal));
            // Guards the divisions below against a zero total.
            if (week_total_cal != 0) {
                int other_percent = week_total_other_cal * 100 / week_total_cal;
                int run_percent = week_total_run_cal * 100 / week_total_cal;
                int cycling_percent = week_total_cycling_cal * 100 / week_total_cal;
                int swim_percent = week_total_swim_cal * 100 / week_total_cal;
                // Walk is the remainder and absorbs the truncation. For example, with total 1000,
                // other 150 and run 333, we get other 15, run 33 and walk 52.
                int walk_percent = 100 - other_percent - run_percent - cycling_percent - swim_percent;
                tv_walk_cal.setText(String.format("%d%%", walk_percent));
                tv_run_cal.setText(String.format("%d%%", run_percent));
                tv_cycling_cal.setText(String.format("%d%%", cycling_percent));
                tv_swim_cal.setText(String.format("%d%%", swim_percent));
                tv_other_cal.setText(String.format("%d%%", other_percent));
                // Only four shares are drawn; other is shown as text only.
                scaleProgressView.setValues(new int[]{walk_percent, run_percent, cycling_percent, swim_percent});
            } else {
                tv_walk_cal.setText("0%");
                tv_run_cal.setText("0%");
                tv_cycling_cal.setText("0%");
                tv_swim_cal.setText("0%");
                tv_other_cal.setText("0%");
                scaleProgressView.setValues(null);
            }
            if (values != null && !values.isEmpty()) {
                // A day that still has data stays selected; otherwise the largest key, the latest
                // day with data, wins. For example, keys {0,1,4} with selection -1 select 4.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keys = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keys);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                int cal = (int) values.get(selectedPosition).getValue1();
                //更新列表
                tv_cal.setText(String.valueOf(cal));
            } else {
                // Without data the requested day itself is selected and shows 0.
                selectedPosition = currentWeekIndex - 1;
                tv_cal.setText(String.valueOf(0));
            }
            // Label date is the week start plus the selected offset.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
