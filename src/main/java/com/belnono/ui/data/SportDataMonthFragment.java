/*
 * Shows one month of sport records for the selected type: a per-day bar chart, a total, an
 * average, the tapped day's count and a list of matching records. Choosing a month in the time
 * picker sizes the chart and starts a background task that reads the records for the activity's
 * macAddress, filters them by type and counts them per day; its result fills the chart, labels and
 * list. Tapping a bar relabels the day from the month start that the last finished task stored. An
 * UPDATE_SPORT_DATA event reloads the same month with the activity's current sport type.
 */
package com.belnono.ui.data;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.SportDataRecordAdapter;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.run.CyclingRecordDetailActivity;
import com.belnono.ui.run.CyclingRecordDetailGoogleActivity;
import com.belnono.ui.run.RunRecordDetailActivity;
import com.belnono.ui.run.RunRecordDetailGoogleActivity;
import com.belnono.ui.run.WalkRecordDetailActivity;
import com.belnono.ui.run.WalkRecordDetailGoogleActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportDataMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sport_count)
    TextView tv_sport_count;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.tv_total_sport_count)
    TextView tv_total_sport_count;
    @BindView(R.id.tv_avg_sport_count)
    TextView tv_avg_sport_count;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private SportDataRecordAdapter adapter;
    /**
     * Time last reported by the time picker; the UPDATE_SPORT_DATA handler reloads with it so a
     * refresh stays on the same month.
     */
    private long selectedTimeInMillis;
    /**
     * Midnight of the first day of the shown month, copied in only when a load task finishes; it
     * stays 0 until then, and bar taps add their index in days to it for the day label.
     */
    private long startTimeStampOfMonth;
    /**
     * Day count of the selected month, set before each load; each task copies it when constructed,
     * so the task sees the value set just before execute.
     */
    private int dayCountInMonth = 30;
    /**
     * Zero-based day of the month shown as selected; -1 matches no chart key, so the first load
     * with data falls back to the latest day that has records.
     */
    private int selectedPosition = -1;
    /**
     * Sport type filter: -1 takes every record, 4 takes types 3 and 4, and any other value takes
     * only that exact type.
     */
    private int sportTypeId = -1;
    private SportDataActivity sportDataActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_data_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        // The host must be a SportDataActivity or the cast fails; its sportTypeIds array and
        // selected position give the initial filter.
        sportDataActivity = (SportDataActivity) baseActivity;
        sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
        initView();
    }

    private void initView() {
        initAdapter();
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long timeInMillis) {
                selectedTimeInMillis = timeInMillis;
                // The month length is reset before the task is created, because the task copies
                // dayCountInMonth in its field initializer.
                dayCountInMonth = TimeUtils.getDayCountForMonth(selectedTimeInMillis);
                // The chart keeps the full month's day count even when the task later shortens
                // its copy of dayCountInMonth to today's date. Only the query range shrinks.
                barChartView.setItemCount(dayCountInMonth);
                new ReadSportDataTask().execute(timeInMillis);
            }
        });
        // The listener is set before this call, so a change reported for position 0 starts the
        // first load.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry entryData) {
                // The tapped index is kept so the next reload keeps the same day selected if that
                // day still has records.
                selectedPosition = index;
                tv_time.setText(TimeUtils.getMMdd(
                        getString(R.string.time_format_mmdd),
                        TimeUtils.addDays(startTimeStampOfMonth, index)));
                // A day without records gives a null entry, shown as 0.
                int sportCount = 0;
                if (entryData != null) {
                    sportCount = (int) entryData.getValue1();
                }
                tv_sport_count.setText(String.valueOf(sportCount));
            }
        });
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SportDataRecordAdapter(getContext());
        // Opens a detail screen only when the row's type text matches outdoor run, walk or indoor
        // cycling and its trajectory icon is visible; other rows do nothing.
        adapter.setOnItemClickListener(new SportDataRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView tv_sport_type = view.findViewById(R.id.tv_sport_type);
                ImageView iv_trajectory = view.findViewById(R.id.iv_trajectory);
                if (tv_sport_type == null || iv_trajectory == null)
                    return;
                if (tv_sport_type.getText().toString().trim().equals(getString(R.string.out_door_run))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {
                    // All run records are read newest first, and the loop finds the index whose
                    // RecordTime equals the tapped row's start time; with several matches the last
                    // one wins, and with none the index stays 0.
                    List<RunModel> lsRunModel = AppApplication.getInstance().runModelDao.
                            queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();
                    int id = 0;
                    if (lsRunModel != null && lsRunModel.size() > 0) {
                        for (int i = 0; i < lsRunModel.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == lsRunModel.get(i).getRecordTime()) {
                                id = i;
                            }
                        }
                    }
                    Intent intent = null;
                    // AppApplication.google equal to 1 selects RunRecordDetailActivity, and any
                    // other value selects the Google variant.
                    if (AppApplication.google == 1){
                        intent = new Intent(getContext(), RunRecordDetailActivity.class);

                    }else{
                        intent = new Intent(getContext(), RunRecordDetailGoogleActivity.class);
                    }
                    // The extra is an index into the descending RecordTime order of the list just
                    // read.
                    intent.putExtra("position", id);
                    startActivity(intent);

                } else if (tv_sport_type.getText().toString().trim().equals(getString(R.string.walk))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {
                    // Same lookup as for runs, over walk records newest first.
                    List<WalkModel> walkModels = AppApplication.getInstance().walkModelDao.
                            queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime).list();
                    int id = 0;
                    if (walkModels != null && walkModels.size() > 0) {
                        for (int i = 0; i < walkModels.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == walkModels.get(i).getRecordTime()) {
                                id = i;
                            }
                        }
                    }
                    Intent intent =null;
                    if (AppApplication.google == 1){
                        intent = new Intent(getContext(), WalkRecordDetailActivity.class);

                    }else{
                        intent = new Intent(getContext(), WalkRecordDetailGoogleActivity.class);
                    }
                    intent.putExtra("position", id);
                    startActivity(intent);
                } else if (tv_sport_type.getText().toString().trim().equals(getString(R.string.in_door_cycling))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {

                    // Same lookup as for runs, over cycling records newest first.
                    List<CyclingModel> cyclingModells = AppApplication.getInstance().cyclingModelDao.
                            queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime).list();
                    int id = 0;
                    if (cyclingModells != null && cyclingModells.size() > 0) {
                        for (int i = 0; i < cyclingModells.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == cyclingModells.get(i).getRecordTime()) {
                                id = i;
                            }
                        }
                    }
                    Intent intent =null;
                    if (AppApplication.google == 1){
                        intent = new Intent(getContext(), CyclingRecordDetailActivity.class);

                    }else{
                        intent = new Intent(getContext(), CyclingRecordDetailGoogleActivity.class);
                    }
                    intent.putExtra("position", id);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_SPORT_DATA:
                // The filter is read again because the activity's selected sport type may have
                // changed; the month stays the one last picked.
                sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
                new ReadSportDataTask().execute(selectedTimeInMillis);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onViewCreated; without it the bus would keep delivering
        // events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Computes the month's per-day counts off the main thread and applies them in onPostExecute.
     * Its fields shadow the fragment's startTimeStampOfMonth and dayCountInMonth, so a running
     * task changes nothing that bar taps read until it finishes.
     */
    private class ReadSportDataTask extends AsyncTask<Long, Void, Void> {
        List<SportDataModel> selectedSportDataModels = null;
        Map<Integer, BarChartEntry> values = null;
        int totalSportCount;
        int dayIndexOfMonth = 1;
        long startTimeStampOfMonth;
        /**
         * Copied when the task object is created on the main thread, right after the picker
         * listener set the fragment's value for the new month.
         */
        int dayCountInMonth = SportDataMonthFragment.this.dayCountInMonth;

        @Override
        protected Void doInBackground(Long... params) {
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            // Steps back dayIndexOfMonth - 1 days and takes that day's midnight: for a time on the
            // 15th it goes back 14 days to the 1st at 00:00.
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            // When the given time is less than a day before now, the range stops at that day: on
            // the 15th the count becomes 15 and the range runs from the 1st to the 16th at 00:00.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay) {
                dayCountInMonth = dayIndexOfMonth;
            }

            // The end is exclusive: for a 30-day month starting on the 1st it is the next month's
            // 1st at 00:00.
            long endTimeInMillis = TimeUtils.addDays(startTimeStampOfMonth, dayCountInMonth);
            List<SportDataModel> sportDataModels = DataManager.getSportDatas(sportDataActivity.macAddress, sportDataActivity.sportDataModelDao);
            // Without records the task returns with values and the record list still null, so
            // onPostExecute shows 0 counts and passes null to the adapter and chart.
            if (sportDataModels == null || sportDataModels.isEmpty()) {
                return null;
            }
            // Start times are checked across all types before the type filter, so of records
            // sharing a start time only the first in the list is considered.
            List<Long> lsTime = new ArrayList<>();
            values = new HashMap<>();
            selectedSportDataModels = new ArrayList<>();
            for (SportDataModel sportDataModel : sportDataModels) {
                int type = sportDataModel.getSport_type();
                long time = sportDataModel.getStart_timeInMillis();
                // skip records sharing a start time with one already handled
                if (lsTime.size() > 0 && lsTime.contains(time)) {
                    continue;
                }
                lsTime.add(time);
                // Every matching record goes into the list whatever its date, while only those
                // inside the month range are counted for the chart.
                if (sportTypeId == -1) {
                    selectedSportDataModels.add(sportDataModel);
                    if (time >= startTimeStampOfMonth && time < endTimeInMillis) {
                        // Chart keys are zero-based: a record on the 1st lands at key 0.
                        int dayIndex = TimeUtils.getDayIndexOfMonth(time) - 1;
                        if (values.containsKey(dayIndex)) {
                            BarChartEntry entryData = values.get(dayIndex);
                            if (entryData != null) {
                                // The entry is changed in place; the put stores the same object
                                // again.
                                entryData.setValue1(entryData.getValue1() + 1);
                                values.put(dayIndex, entryData);
                            }
                        } else {
                            BarChartEntry entryData = new BarChartEntry();
                            entryData.setValue1(1);
                            values.put(dayIndex, entryData);
                        }
                        ++totalSportCount;
                    }
                } else if (sportTypeId == 4) {
                    // Filter value 4 accepts both type 3 and type 4 records; the counting below
                    // repeats the steps of the all-types branch.
                    if (type == 3 || type == 4) {
                        selectedSportDataModels.add(sportDataModel);
                        if (time >= startTimeStampOfMonth && time < endTimeInMillis) {
                            int dayIndex = TimeUtils.getDayIndexOfMonth(time) - 1;
                            if (values.containsKey(dayIndex)) {
                                BarChartEntry entryData = values.get(dayIndex);
                                if (entryData != null) {
                                    entryData.setValue1(entryData.getValue1() + 1);
                                    values.put(dayIndex, entryData);
                                }
                            } else {
                                BarChartEntry entryData = new BarChartEntry();
                                entryData.setValue1(1);
                                values.put(dayIndex, entryData);
                            }
                            ++totalSportCount;
                        }
                    }
                } else if (type == sportTypeId) {
                    selectedSportDataModels.add(sportDataModel);
                    if (time >= startTimeStampOfMonth && time < endTimeInMillis) {
                        int dayIndex = TimeUtils.getDayIndexOfMonth(time) - 1;
                        if (values.containsKey(dayIndex)) {
                            BarChartEntry entryData = values.get(dayIndex);
                            if (entryData != null) {
                                entryData.setValue1(entryData.getValue1() + 1);
                                values.put(dayIndex, entryData);
                            }
                        } else {
                            BarChartEntry entryData = new BarChartEntry();
                            entryData.setValue1(1);
                            values.put(dayIndex, entryData);
                        }
                        ++totalSportCount;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment is detached; without this check getString and
            // the view updates would fail.
            if (!isAdded()) return;
            // The month start is published only now, so bar taps use the same month as the data on
            // screen.
            SportDataMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            tv_total_sport_count.setText(String.valueOf(totalSportCount));
            // Integer division by 4: a total of 10 shows 2, and totals below 4 show 0.
            tv_avg_sport_count.setText(String.valueOf(totalSportCount / 4));
            adapter.setDatas(selectedSportDataModels);
            if (values == null || values.isEmpty()) {
                // With no counted days the selection moves to the picked day itself, e.g. key 14
                // for the 15th.
                selectedPosition = dayIndexOfMonth - 1;
                tv_sport_count.setText(String.valueOf(0));
            } else {
                // A selection with no entry, including the initial -1, moves to the largest key:
                // keys {2, 9, 20} with selection 5 give 20.
                if (!values.containsKey(selectedPosition)) {
                    Set keySet = values.keySet();
                    List<Integer> lsKey = new ArrayList<>(keySet);
                    Collections.sort(lsKey);
                    selectedPosition = lsKey.get(lsKey.size() - 1);
                }
                tv_sport_count.setText(String.valueOf((int) values.get(selectedPosition).getValue1()));
            }
            // The label uses the task's month start plus the selected index in days.
            tv_time.setText(TimeUtils.getMMdd(
                    getString(R.string.time_format_mmdd),
                    TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            // values is null here when the task found no records at all.
            barChartView.setDatas(values);
        }
    }
}
