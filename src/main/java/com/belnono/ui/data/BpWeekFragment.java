/*
 * Shows one week of blood pressure readings for the host activity's device as a seven-bar chart
 * plus four summary rows. A time-picker change starts a ReadBPDataTask, which queries the week's
 * readings off the main thread and groups them by day index 0 to 6. It reduces each day to its
 * systolic and diastolic highs and lows, and totals the period's extremes and average.
 * onPostExecute copies the week start back to the fragment, fills the summary rows, chooses which
 * bar to select and hands the per-day map to the chart. Tapping a bar rewrites the date and the
 * two range labels from that bar's entry, while tapping a summary row only moves the highlight
 * among the four rows.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.db.DBModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.DBModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.BpBarChartView;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 血压按周统计数据: one bar per day, Sunday first.
 */
public class BpWeekFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onViewCreated; every use of these views happens after that
     * call.
     */
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sys_range)
    TextView tv_sys_range;
    @BindView(R.id.tv_dias_range)
    TextView tv_dias_range;
    @BindView(R.id.barChartView)
    BpBarChartView barChartView;
    @BindView(R.id.rl_bp_range)
    RelativeLayout rl_bp_range;//血压范围
    @BindView(R.id.tv_bp_range_value)
    TextView tv_bp_range_value;
    @BindView(R.id.rl_dialy_bp)
    RelativeLayout rl_dialy_bp;//每日血压
    @BindView(R.id.tv_dialy_bp_value)
    TextView tv_dialy_bp_value;
    @BindView(R.id.rl_max_bp)
    RelativeLayout rl_max_bp;//最大血压
    @BindView(R.id.tv_max_bp_value)
    TextView tv_max_bp_value;
    @BindView(R.id.rl_min_bp)
    RelativeLayout rl_min_bp;//最小血压
    @BindView(R.id.tv_min_bp_value)
    TextView tv_min_bp_value;


    /**
     * -1 matches no bar, so the first load always falls back to the latest bar that has data.
     */
    private int selectedPosition = -1;//选择的柱状图位置
    /**
     * Set from the task's results and read when a bar is tapped, to turn a day index into a date.
     */
    private long startTimeStampOfWeek;
    /**
     * Written only from a task's result; it holds the 1-based day-of-week of the last loaded
     * timestamp.
     */
    private int currentWeekIndex = 1;
    /**
     * The task reads dbModelDao and macAddress from this activity, so the fragment must be hosted
     * by a BpDataActivity or the cast in onViewCreated throws ClassCastException.
     */
    private BpDataActivity bpDataActivity;
    /**
     * Index of the highlighted summary row, 0 to 3 in the order range, daily, max, min; the
     * default 0 highlights the range row on first display.
     */
    private int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and the fragment's container receives it once it
        // is returned.
        return inflater.inflate(R.layout.fragment_bp_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which reads the bound views and registers listeners
        // on them.
        ButterKnife.bind(this, view);
        bpDataActivity = (BpDataActivity) baseActivity;
        initView();
    }


    private void initView() {
        // Applied first, so one summary row is highlighted before any data arrives.
        updateBpStatus();
        barChartView.setupWithTimeClick(timeClickView);
        // Each time change starts a new task, so the period totals are fresh for every load.
        timeClickView.setOnTimeChangeListener((position, timestamp) -> {
            new ReadBPDataTask().execute(timestamp);
        });
        // Both listeners are registered before position 0 is selected, so if that selection
        // notifies the time listener, it triggers the first load.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener((position, entry) -> {
            // The stored position also guides the next load, which keeps it when the new week has
            // data at the same day index.
            selectedPosition = position;
            // The position is a 0-based day offset from Sunday.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            // A null entry resets both labels to their placeholder text.
            if (entry != null) {
                int max_sys_value = (int) entry.getValue1();
                int min_sys_value = (int) entry.getValue2();
                int max_dia_value = (int) entry.getValue3();
                int min_dia_value = (int) entry.getValue4();
                // Equal high and low collapse to one number: a day whose systolic readings are all
                // 120 shows label:120, while a low of 110 and a high of 130 show label:110-130.
                // The US locale keeps ASCII digits whatever the device locale.
                if (max_sys_value == min_sys_value) {
                    tv_sys_range.setText(String.format(new Locale("en", "US"), "%s:%d", getString(R.string.systolic), max_sys_value));
                } else {
                    tv_sys_range.setText(String.format(new Locale("en", "US"), "%s:%d-%d", getString(R.string.systolic), min_sys_value, max_sys_value));
                }

                if (max_dia_value == min_dia_value) {
                    tv_dias_range.setText(String.format(new Locale("en", "US"), "%s:%d", getString(R.string.diastolic), max_dia_value));
                } else {
                    tv_dias_range.setText(String.format(new Locale("en", "US"), "%s:%d-%d", getString(R.string.diastolic), min_dia_value, max_dia_value));
                }

            } else {
                tv_sys_range.setText(getString(R.string.systolic_pressure_));
                tv_dias_range.setText(getString(R.string.diastolic_pressure_));
            }
        });
    }

    @OnClick({R.id.rl_bp_range, R.id.rl_dialy_bp, R.id.rl_max_bp, R.id.rl_min_bp})
    public void onClick(View v) {
        // An id outside the four rows leaves selectedIndex unchanged; only the highlight changes,
        // and the chart and labels are not touched.
        switch (v.getId()) {
            case R.id.rl_bp_range:
                selectedIndex = 0;
                break;
            case R.id.rl_dialy_bp:
                selectedIndex = 1;
                break;
            case R.id.rl_max_bp:
                selectedIndex = 2;
                break;
            case R.id.rl_min_bp:
                selectedIndex = 3;
                break;
        }
        updateBpStatus();
    }

    private void updateBpStatus() {
        // selectedIndex holds a single value from 0 to 3, so exactly one row is selected at a
        // time.
        rl_bp_range.setSelected(selectedIndex == 0);
        rl_dialy_bp.setSelected(selectedIndex == 1);
        rl_max_bp.setSelected(selectedIndex == 2);
        rl_min_bp.setSelected(selectedIndex == 3);
    }

    /**
     * 读取数据库最近的血压数据和历史数据
     */
    private class ReadBPDataTask extends AsyncTask<Long, Void, Void> {
        //用来存储每一柱的血压最大最小值
        Map<Integer, BarChartEntry> values = null;
        // Computed in the background and copied to the fragment in onPostExecute.
        long startTimeStampOfWeek;
        int currentWeekIndex = 1;
        /**
         * The average and the period extremes stay 0 unless readings exist, and onPostExecute
         * reads 0 as no data for the matching row.
         */
        int dialy_systolic = 0;
        int dialy_diastolic = 0;
        int period_max_systolic = 0;
        int period_min_systolic = 0;
        int period_max_diastolic = 0;
        int period_min_diastolic = 0;

        @Override
        protected Void doInBackground(Long... param) {
            // param[0] is the timestamp the time picker reported; only the first argument is used.
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(param[0]));
            // The week index is 1-based (Sunday 1), so stepping back index-1 days reaches Sunday.
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(param[0], -(currentWeekIndex - 1))));
            // The readings of the period for this device, oldest first; rows without a blood
            // pressure value are left out.
            List<DBModel> list = bpDataActivity.dbModelDao.queryBuilder().where(DBModelDao.Properties.MacAddress.eq(bpDataActivity.macAddress),
                    DBModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek), DBModelDao.Properties.TimeInMillis.lt(TimeUtils.addDays(startTimeStampOfWeek, 7)),
                    DBModelDao.Properties.Systolic.gt(0)).orderAsc(DBModelDao.Properties.TimeInMillis).list();
            Map<Integer, List<DBModel>> map = new HashMap<>();
            for (DBModel dbModel : list) {
                // Subtracting 1 turns the 1-based day-of-week into a 0-based bar key, from 0 for
                // Sunday to 6 for Saturday, the same offset the tap listener adds to the week
                // start.
                int key = TimeUtils.getWeekIndex(new Date(dbModel.getTimeInMillis())) - 1;
                List<DBModel> keyList = map.get(key);
                if (keyList == null) {
                    keyList = new ArrayList<>();
                    map.put(key, keyList);
                }
                keyList.add(dbModel);
            }
            // An empty week returns early, leaving values null and every total at 0; map itself is
            // never null at this point.
            if (map == null || map.isEmpty()) {
                return null;
            }
            values = new HashMap<>();
            int all_systolic = 0;
            int all_diastolic = 0;
            int count = 0;
            // HashMap iteration order is unspecified, but every result here is a sum, minimum or
            // maximum, so the order in which days are visited does not change it.
            for (Map.Entry<Integer, List<DBModel>> entry : map.entrySet()) {
                int key = entry.getKey();
                List<DBModel> valueList = entry.getValue();
                if (valueList == null || valueList.isEmpty()) {
                    continue;
                }
                // Lows start from the day's first reading while highs start from 0; the query
                // keeps only systolic values above 0, so each day's systolic high ends positive.
                int systolic = valueList.get(0).getSystolic();//最小值
                int diastolic = valueList.get(0).getDiastolic();//最小值
                int max_systolic = 0;
                int max_diastolic = 0;
                // count and the sums cover every reading of the period, so the daily average is
                // weighted by reading count rather than by month.
                count += valueList.size();
                for (DBModel item : valueList) {
                    int sys = item.getSystolic();
                    int dia = item.getDiastolic();

                    all_systolic += sys;
                    all_diastolic += dia;
                    if (systolic > sys) {
                        systolic = sys;
                    }
                    if (max_systolic < sys) {
                        max_systolic = sys;
                    }
                    if (diastolic > dia) {
                        diastolic = dia;
                    }
                    if (max_diastolic < dia) {
                        max_diastolic = dia;
                    }
                }
                // The entry holds high systolic, low systolic, high diastolic and low diastolic,
                // in that order, matching how value1 to value4 are read back in the tap listener
                // and in onPostExecute.
                BarChartEntry barChartEntry = new BarChartEntry();
                barChartEntry.setValue1(max_systolic);
                barChartEntry.setValue2(systolic);
                barChartEntry.setValue3(max_diastolic);
                barChartEntry.setValue4(diastolic);
                values.put(key, barChartEntry);

                // 0 marks an unset period minimum, so the first day always sets it; for example,
                // day lows of 118 and then 112 leave 112.
                if (period_min_systolic == 0 || period_min_systolic > systolic) {
                    period_min_systolic = systolic;
                }
                if (period_max_systolic  <  max_systolic) {
                    period_max_systolic  =  max_systolic;
                }
                if (period_min_diastolic == 0 || period_min_diastolic > diastolic) {
                    period_min_diastolic = diastolic;
                }
                if (period_max_diastolic  <  max_diastolic) {
                    period_max_diastolic  =  max_diastolic;
                }

            }
            if (count != 0) {
                // Integer division truncates: systolic readings of 120, 121 and 124 sum to 365
                // over a count of 3 and give 121.
                dialy_systolic = all_systolic / count;
                dialy_diastolic = all_diastolic / count;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // A detached fragment is skipped, because getString needs an attached context and its
            // views are no longer shown.
            if (!isAdded()) return;
            // These are copied only here on the main thread, so a bar tap uses the week start of
            // the last load to finish.
            BpWeekFragment.this.currentWeekIndex = currentWeekIndex;
            BpWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            // The range row shows the period's highest systolic over its lowest diastolic; either
            // being 0 means no data.
            if (period_max_systolic == 0 || period_min_diastolic == 0) {
                tv_bp_range_value.setText("--");
            }else {
                tv_bp_range_value.setText(String.format(new Locale("en", "US"), "%d/%d", period_max_systolic, period_min_diastolic));
            }

            if (dialy_systolic == 0 || dialy_diastolic == 0) {
                tv_dialy_bp_value.setText("--");
            }else {
                tv_dialy_bp_value.setText(String.format(new Locale("en", "US"), "%d/%d", dialy_systolic, dialy_diastolic));
            }

            if (period_max_systolic == 0) {
                tv_max_bp_value.setText("--");
            }else {
                // The max and min rows pair the period's highest or lowest systolic with its
                // highest or lowest diastolic, and the two numbers may come from different
                // readings or days.
                tv_max_bp_value.setText(String.format(new Locale("en", "US"), "%d/%d", period_max_systolic, period_max_diastolic));
            }

            if (period_min_diastolic == 0) {
                tv_min_bp_value.setText("--");
            }else {
                tv_min_bp_value.setText(String.format(new Locale("en", "US"), "%d/%d", period_min_systolic, period_min_diastolic));
            }

            if (values == null || values.isEmpty()) {
                // With no data today is selected.
                selectedPosition = currentWeekIndex - 1;
                tv_sys_range.setText(String.format(new Locale("en", "US"), getString(R.string.systolic_pressure_)));
                tv_dias_range.setText(String.format(new Locale("en", "US"), getString(R.string.diastolic_pressure_)));
            } else {
                // A previous selection survives a reload when the new week has data at that index.
                // For example, day 3 selected last week stays selected if this week has a reading
                // on day 3; otherwise the latest day with data is chosen.
                if (!values.containsKey(selectedPosition)) {
                    //如果不存在选中的key则选择最后一个
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    // Sorting makes the last key the latest bar that has data.
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                BarChartEntry barChartEntry = values.get(selectedPosition);
                if (barChartEntry != null) {
                    int max_sys_value = (int) barChartEntry.getValue1();
                    int min_sys_value = (int) barChartEntry.getValue2();
                    int max_dia_value = (int) barChartEntry.getValue3();
                    int min_dia_value = (int) barChartEntry.getValue4();
                    if (max_sys_value == min_sys_value) {
                        tv_sys_range.setText(String.format(new Locale("en", "US"), "%s:%d", getString(R.string.systolic), max_sys_value));
                    } else {
                        tv_sys_range.setText(String.format(new Locale("en", "US"), "%s:%d-%d", getString(R.string.systolic), min_sys_value, max_sys_value));
                    }

                    if (max_dia_value == min_dia_value) {
                        tv_dias_range.setText(String.format(new Locale("en", "US"), "%s:%d", getString(R.string.diastolic), max_dia_value));
                    } else {
                        tv_dias_range.setText(String.format(new Locale("en", "US"), "%s:%d-%d", getString(R.string.diastolic), min_dia_value, max_dia_value));
                    }

                }
            }
            // The date shown is the week start plus selectedPosition days; for example, position 4
            // shows the Thursday of that week.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            // values may be null when the period has no data; the chart receives it as is.
            barChartView.setDatas(values);
        }
    }


}
