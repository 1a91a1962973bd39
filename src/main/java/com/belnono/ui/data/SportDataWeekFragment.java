/*
 * Shows one week of sport sessions for the sport type chosen in the hosting SportDataActivity: a
 * per-day bar chart, the count for one selected day, progress toward a weekly session target, and
 * a list of matching records. A time chosen in TimeClickView starts ReadSportDataTask, which reads
 * stored records off the main thread, drops repeated start times, filters by type and counts this
 * week's sessions per day. Its onPostExecute then fills the chart, labels and list on the main
 * thread. EventBus events either reload the data or recompute the target percentage, and tapping a
 * record row opens a run, walk or cycling detail screen located by the record's start time.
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
import butterknife.OnClick;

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
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HorizontalProgressView;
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

public class SportDataWeekFragment extends BaseFragment {
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sport_count)
    TextView tv_sport_count;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.tv_sport_percent)
    TextView tv_sport_percent;
    @BindView(R.id.progressView)
    HorizontalProgressView progressView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private SportDataRecordAdapter adapter;
    /**
     * Chart day slot, 0 to 6, shown in the labels; -1 until a load or a chart tap sets it, so the
     * first load falls back to the latest day that has sessions.
     */
    private int selectedPosition = -1;
    /**
     * Start of the displayed week's first day, written in onPostExecute and read by the chart
     * listener to turn a bar position into a date.
     */
    private long startTimeStampOfWeek;
    /**
     * Sport type filter taken from the activity; -1 keeps every type, and 4 also keeps records of
     * type 3.
     */
    private int sportTypeId = -1;
    private SportDataActivity sportDataActivity;
    /**
     * Sessions counted in the displayed week, kept so a changed target can recompute the
     * percentage without reloading.
     */
    private int weekSportCount;
    /**
     * Weekly session target read from SPUtils with a default of 5; it is the divisor of the
     * completion percentage.
     */
    private int sportCountTarget;
    /**
     * Last time chosen in TimeClickView, reused on UPDATE_SPORT_DATA to reload the same week.
     */
    private long selectedTimeInMillis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params in the root XML element are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_sport_data_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The check avoids a second registration when the view is created again while this
        // fragment instance, registered until onDestroy, still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast throws unless the host is a SportDataActivity; its selected type position
        // indexes sportTypeIds.
        sportDataActivity = (SportDataActivity) baseActivity;
        sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
        sportCountTarget = SPUtils.getInt(getContext(), SPUtils.TARGET_SPORT_COUNT, 5);
        initView();
    }

    private void initView() {
        initAdapter();
        barChartView.setupWithTimeClick(timeClickView);
        // Each time change stores the time and starts a new background load, and each load updates
        // the views when it finishes.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int selectedPosition, long timeInMillis) {
                selectedTimeInMillis = timeInMillis;
                new ReadSportDataTask().execute(timeInMillis);
            }
        });
        // Called after the listener is attached so that any callback from this initial selection
        // starts the first load.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                selectedPosition = position;
                // The date is the week start plus position days, so position 2 gives the third day
                // of the week.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, position)));
                // A null entry means that day has no sessions, shown as 0.
                if (barChartEntry != null) {
                    tv_sport_count.setText(String.valueOf((int) barChartEntry.getValue1()));
                } else {
                    tv_sport_count.setText(String.valueOf(0));
                }
            }
        });
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SportDataRecordAdapter(getContext());
        adapter.setOnItemClickListener(new SportDataRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                TextView textView = view.findViewById(R.id.tv_sport_type);

                ImageView imageView = view.findViewById(R.id.iv_trajectory);

                Intent intent;

                // The row's kind is read from its label text, and a detail screen opens only when
                // the trajectory icon is visible; rows that match none of the three labels do
                // nothing.
                if (null != textView && null != imageView && textView.getText().toString().trim().equals(getString(R.string.out_door_run)) && imageView.getVisibility() == View.VISIBLE) {

                    // All run records, newest first; the detail screen receives an index into this
                    // order.
                    List<RunModel> runModels = AppApplication.getInstance().runModelDao

                            .queryBuilder().orderDesc(RunModelDao.Properties.RecordTime).list();

                    int newPosition = 0;

                    if (runModels != null && runModels.size() > 0) {
                        // Finds the index whose record time equals the tapped row's start time; a
                        // later match overwrites an earlier one, and with no match the index stays
                        // 0.
                        for (int i = 0; i < runModels.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == runModels.get(i).getRecordTime()) {
                                newPosition = i;
                            }
                        }
                    }

                    // When AppApplication.google is 1 the plain detail activity opens, otherwise
                    // the Google variant; the same choice is made for walk and cycling below.
                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), RunRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), RunRecordDetailGoogleActivity.class);
                    }

                    intent.putExtra("position", newPosition);
                    startActivity(intent);
                } else if (null != textView && null != imageView && textView.getText().toString().trim().equals(getString(R.string.walk)) && imageView.getVisibility() == View.VISIBLE) {

                    // Same lookup as for runs, over walk records newest first.
                    List<WalkModel> walkModels = AppApplication.getInstance().walkModelDao

                            .queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime).list();

                    int newPosition = 0;

                    if (walkModels != null && walkModels.size() > 0) {
                        for (int i = 0; i < walkModels.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == walkModels.get(i).getRecordTime()) {
                                newPosition = i;
                            }
                        }
                    }

                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), WalkRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), WalkRecordDetailGoogleActivity.class);
                    }

                    intent.putExtra("position", newPosition);
                    startActivity(intent);
                } else if (null != textView && null != imageView && textView.getText().toString().trim().equals(getString(R.string.in_door_cycling)) && imageView.getVisibility() == View.VISIBLE) {

                    // Same lookup again, over cycling records newest first.
                    List<CyclingModel> cyclingModels = AppApplication.getInstance().cyclingModelDao

                            .queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime).list();

                    int newPosition = 0;

                    if (cyclingModels != null && cyclingModels.size() > 0) {
                        for (int i = 0; i < cyclingModels.size(); i++) {
                            if (adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis() == cyclingModels.get(i).getRecordTime()) {
                                newPosition = i;
                            }
                        }
                    }

                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), CyclingRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), CyclingRecordDetailGoogleActivity.class);
                    }

                    intent.putExtra("position", newPosition);
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_edit) {
            // The new target comes back through the UPDATE_SPORT_COUNT_TARGET event.
            startAct(SportCountTargetSettingActivity.class);
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent eventCenter) {
        switch (eventCenter.getEventType()) {
            case UPDATE_SPORT_COUNT_TARGET:
                // The payload is cast to Integer, and the percentage is redrawn only when the
                // target actually changed.
                if (sportCountTarget != (Integer) eventCenter.getmObject()) {
                    sportCountTarget = (Integer) eventCenter.getmObject();
                    // Integer division: 3 sessions with a target of 5 give 60, and 7 sessions with
                    // a target of 5 give 140.
                    int percent = weekSportCount * 100 / sportCountTarget;
                    tv_sport_percent.setText(String.format(getString(R.string.week_sport_target_complete_d), percent));
                    progressView.setProgress(percent);
                }
                break;
            case UPDATE_SPORT_DATA:
                // The type is read again because the activity may have changed its selection, then
                // the last chosen week is reloaded.
                sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
                new ReadSportDataTask().execute(selectedTimeInMillis);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated; it runs only when the fragment is
        // destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Filters the stored records for the selected type and counts this week's sessions per day.
     * doInBackground writes this task's own weekSportCount and startTimeStampOfWeek off the main
     * thread; onPostExecute copies them to the fragment and updates the views on the main thread.
     */
    private class ReadSportDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Stays null when there are no stored records, in which case the adapter and chart receive
         * null.
         */
        List<SportDataModel> selectedSportDataModels = null;
        /**
         * Keyed by 0-based day of the week; value1 holds that day's session count.
         */
        Map<Integer, BarChartEntry> values = null;
        /**
         * Kept for onPostExecute, which selects this day slot when the week has no sessions.
         */
        int currentWeekIndex = 1;
        // Per-load values, copied to the fragment's fields in onPostExecute.
        int weekSportCount;
        long startTimeStampOfWeek;

        @Override
        protected Void doInBackground(Long... timeInMillis) {
            // Reset on every run.
            weekSportCount = 0;
            // The day index is 1-based: if it is 3, stepping back 2 days and taking that day's
            // start gives the week start, and the end is seven days after it.
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(timeInMillis[0]));
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(timeInMillis[0], -(currentWeekIndex - 1))));
            long endTimeStampOfWeek = TimeUtils.addDays(startTimeStampOfWeek, 7);
            // Records stored for the activity's device address.
            List<SportDataModel> sportDatas = DataManager.getSportDatas(sportDataActivity.macAddress, sportDataActivity.sportDataModelDao);
            if (sportDatas != null && !sportDatas.isEmpty()) {
                List<Long> startTimeList = new ArrayList<>();
                selectedSportDataModels = new ArrayList<>();
                values = new HashMap<>();
                for (SportDataModel sportDataModel : sportDatas) {
                    int sportTypeOfRecord = sportDataModel.getSport_type();
                    long startTimeStamp = sportDataModel.getStart_timeInMillis();
                    // A record whose start time was already seen is skipped whatever its type, so
                    // the first record with a given start time wins.
                    if (startTimeList.size() > 0 && startTimeList.contains(startTimeStamp)) {
                        continue;
                    }
                    startTimeList.add(startTimeStamp);
                    if (sportTypeId == -1) {
                        // Every matching record goes into the list, not only this week's; only the
                        // count and bars are limited to the week.
                        selectedSportDataModels.add(sportDataModel);
                        // Half-open range, so a session starting exactly at endTimeStampOfWeek
                        // belongs to the next week.
                        if (startTimeStamp >= startTimeStampOfWeek && startTimeStamp < endTimeStampOfWeek) {
                            // Bar key 0 to 6, matching the chart positions.
                            int weekIndex = TimeUtils.getWeekIndex(new Date(startTimeStamp)) - 1;
                            weekSportCount++;
                            if (values.containsKey(weekIndex)) {
                                BarChartEntry barChartEntry = values.get(weekIndex);
                                if (barChartEntry != null) {
                                    barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                    values.put(weekIndex, barChartEntry);
                                }
                            } else {
                                BarChartEntry barChartEntry = new BarChartEntry();
                                barChartEntry.setValue1(1);
                                values.put(weekIndex, barChartEntry);
                            }
                        }
                    } else if (sportTypeId == 4) {
                        // selected type 4 also covers records of sport type 3
                        if (sportTypeOfRecord != 3 && sportTypeOfRecord != 4) {
                            continue;
                        }
                        selectedSportDataModels.add(sportDataModel);
                        if (startTimeStamp >= startTimeStampOfWeek && startTimeStamp < endTimeStampOfWeek) {
                            int weekIndex = TimeUtils.getWeekIndex(new Date(startTimeStamp)) - 1;
                            weekSportCount++;
                            if (values.containsKey(weekIndex)) {
                                BarChartEntry barChartEntry = values.get(weekIndex);
                                if (barChartEntry != null) {
                                    barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                    values.put(weekIndex, barChartEntry);
                                }
                            } else {
                                BarChartEntry barChartEntry = new BarChartEntry();
                                barChartEntry.setValue1(1);
                                values.put(weekIndex, barChartEntry);
                            }
                        }
                    } else if (sportTypeOfRecord == sportTypeId) {
                        selectedSportDataModels.add(sportDataModel);
                        if (startTimeStamp >= startTimeStampOfWeek && startTimeStamp < endTimeStampOfWeek) {
                            int weekIndex = TimeUtils.getWeekIndex(new Date(startTimeStamp)) - 1;
                            weekSportCount++;
                            if (values.containsKey(weekIndex)) {
                                BarChartEntry barChartEntry = values.get(weekIndex);
                                if (barChartEntry != null) {
                                    barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                    values.put(weekIndex, barChartEntry);
                                }
                            } else {
                                BarChartEntry barChartEntry = new BarChartEntry();
                                barChartEntry.setValue1(1);
                                values.put(weekIndex, barChartEntry);
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Once the fragment is detached, getString and the bound views cannot be used, so the
            // results are dropped.
            if (!isAdded()) return;
            // Copied here on the main thread, where the chart listener and the event handler read
            // these fields.
            SportDataWeekFragment.this.weekSportCount = weekSportCount;
            SportDataWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            adapter.setDatas(selectedSportDataModels);
            int sportCount = 0;
            if (values != null && !values.isEmpty()) {
                // The current selection stays if that day has sessions, otherwise the latest day
                // with sessions is chosen: with keys 1 and 4 and selection 2, slot 4 is selected.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> set = values.keySet();
                    List<Integer> list = new ArrayList<>(set);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                sportCount = (int) values.get(selectedPosition).getValue1();
            } else {
                // A week with no sessions highlights the slot of the chosen day and shows a count
                // of 0.
                selectedPosition = currentWeekIndex - 1;
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            tv_sport_count.setText(String.valueOf(sportCount));
            int percent = weekSportCount * 100 / sportCountTarget;
            tv_sport_percent.setText(String.format(getString(R.string.week_sport_target_complete_d), percent));
            progressView.setProgress(percent);
            // The selected position is passed before the data.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
