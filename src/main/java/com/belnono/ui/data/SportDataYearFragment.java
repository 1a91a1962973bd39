/*
 * Shows one year of a device's sport records as a month bar chart, a yearly total, a monthly
 * average and a list of matching records whose rows open a detail screen. The time selector drives
 * the flow: each time change stores the chosen moment and starts ReadSportDataTask. The task reads
 * all records in the background, filters them by the sport type taken from the hosting
 * SportDataActivity, and counts the ones inside the chosen year per month; onPostExecute then
 * fills the text views, list and chart on the main thread. An UPDATE_SPORT_DATA event rereads the
 * sport type and reruns the task with the last chosen time, so selectedTimeInMillis and
 * sportTypeId are shared between the listeners, the event handler and the task.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportDataYearFragment extends BaseFragment {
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
     * Moment last chosen in timeClickView, kept so that an update event can rerun the read for the
     * same year.
     */
    private long selectedTimeInMillis;
    /**
     * Month index of the highlighted bar, used directly as an index into months, so it must end up
     * in 0..11; it stays -1 until the chart reports a selection or onPostExecute picks one.
     */
    private int selectedPosition = -1;
    /**
     * Localized month names in calendar order; month indexes from the chart and from the task
     * results are looked up here.
     */
    private String months[];
    private SportDataActivity sportDataActivity;
    /**
     * Filter used by ReadSportDataTask: -1 keeps every record, 4 keeps types 3 and 4, and any
     * other value keeps only that exact type.
     */
    private int sportTypeId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_data_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The guard prevents a second registration if the view is created again while this
        // fragment instance still exists, since registration is undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The cast requires the host to be SportDataActivity; its sportTypeIds,
        // selectedSportTypePosition, macAddress and sportDataModelDao are read here and by the
        // task.
        sportDataActivity = (SportDataActivity) baseActivity;
        // Index 0 must be January, because chart positions and month keys are turned into names by
        // indexing this array.
        months = new String[]{getString(R.string.january), getString(R.string.february), getString(R.string.march), getString(R.string.april), getString(R.string.may),
                getString(R.string.june), getString(R.string.july), getString(R.string.august), getString(R.string.september),
                getString(R.string.october), getString(R.string.november), getString(R.string.december)};
        // Read before initView, because selecting the first time position there can already start
        // a read that uses sportTypeId.
        sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
        initView();
    }

    private void initView() {
        initAdapter();
        barChartView.setupWithTimeClick(timeClickView);
        // Every time change starts a fresh task and none is cancelled, so overlapping reads each
        // update the views when they finish.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int fragmentPosition, long timeInMillis) {
                selectedTimeInMillis = timeInMillis;
                new ReadSportDataTask().execute(selectedTimeInMillis);
            }
        });
        // Set after the listener is attached, so any callback this first selection triggers
        // reaches it.
        timeClickView.setSelectedPosition(0);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                // A null entry means the month has no data and shows 0; for example, tapping
                // position 2 with an entry of value1 4.0 shows the third month name and "4".
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                int sportCount = entry != null ? (int) entry.getValue1() : 0;
                tv_sport_count.setText(String.valueOf(sportCount));
            }
        });
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SportDataRecordAdapter(getContext());
        // The record type is recognized from the row's displayed label, and a row opens a detail
        // screen only when its trajectory icon is visible; any other row does nothing.
        adapter.setOnItemClickListener(new SportDataRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView tv_sport_type = view.findViewById(R.id.tv_sport_type);
                ImageView iv_trajectory = view.findViewById(R.id.iv_trajectory);
                // Rows lacking either view are ignored.
                if (tv_sport_type == null || iv_trajectory == null)
                    return;
                if (tv_sport_type.getText().toString().trim().equals(getString(R.string.out_door_run))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {
                    // Loads all run records newest first; the detail screen receives a position in
                    // this same ordering.
                    List<RunModel> runModels = AppApplication.getInstance().runModelDao
                            .queryBuilder().orderDesc(RunModelDao.Properties.RecordTime)
                            .list();
                    // The position stays 0 when no record start time equals the clicked row's
                    // start time, and when several match, the last match wins. Example: if the
                    // row's start time equals the record at index 2 of five newest-first records,
                    // position 2 is sent.
                    int index = 0;
                    if (runModels != null && runModels.size() > 0) {
                        for (int i = 0; i < runModels.size(); i++) {
                            long timeStamp = adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis();
                            if (timeStamp == runModels.get(i).getRecordTime())
                                index = i;
                        }
                    }
                    Intent intent;
                    // The AppApplication.google flag picks which of the two detail activities
                    // opens; both get the same position extra.
                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), RunRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), RunRecordDetailGoogleActivity.class);
                    }
                    intent.putExtra("position", index);
                    startActivity(intent);
                } else if (tv_sport_type.getText().toString().trim().equals(getString(R.string.walk))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {
                    // Same lookup as the run branch, done against walk records.
                    List<WalkModel> walkModels = AppApplication.getInstance().walkModelDao
                            .queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime)
                            .list();
                    int index = 0;
                    if (walkModels != null && walkModels.size() > 0) {
                        for (int i = 0; i < walkModels.size(); i++) {
                            long timeStamp = adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis();
                            if (timeStamp == walkModels.get(i).getRecordTime())
                                index = i;
                        }
                    }
                    Intent intent;
                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), WalkRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), WalkRecordDetailGoogleActivity.class);
                    }
                    intent.putExtra("position", index);
                    startActivity(intent);
                } else if (tv_sport_type.getText().toString().trim().equals(getString(R.string.in_door_cycling))
                        && iv_trajectory.getVisibility() == View.VISIBLE) {
                    // Same lookup against cycling records, entered only for rows labelled with the
                    // indoor-cycling string.
                    List<CyclingModel> cyclingModels = AppApplication.getInstance().cyclingModelDao
                            .queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime)
                            .list();
                    int index = 0;
                    if (cyclingModels != null && cyclingModels.size() > 0) {
                        for (int i = 0; i < cyclingModels.size(); i++) {
                            long timeStamp = adapter.getItem(recyclerView.getChildAdapterPosition(view)).getStart_timeInMillis();
                            if (timeStamp == cyclingModels.get(i).getRecordTime())
                                index = i;
                        }
                    }
                    Intent intent;
                    if (AppApplication.google == 1) {
                        intent = new Intent(getContext(), CyclingRecordDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), CyclingRecordDetailGoogleActivity.class);
                    }
                    intent.putExtra("position", index);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case UPDATE_SPORT_DATA:
                // The activity's selected sport type may have changed, so the filter is read again
                // before the reload with the last chosen time.
                sportTypeId = sportDataActivity.sportTypeIds[sportDataActivity.selectedSportTypePosition];
                new ReadSportDataTask().execute(selectedTimeInMillis);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Results are held in fields, so doInBackground can fill them off the main thread and
     * onPostExecute can read them on it.
     */
    private class ReadSportDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * Holds filtered records from all years, not just the chosen one; it stays null when the
         * data source returns nothing.
         */
        List<SportDataModel> selectedSportDataModels = null;
        int totalSportCount;
        /**
         * Maps month index to a count entry for the chosen year only; it is null when no records
         * were read and empty when none fall in the year.
         */
        Map<Integer, BarChartEntry> values = null;

        @Override
        protected Void doInBackground(Long... timeInMillises) {
            // The year window is [start of year, start + day count × ms per day), so a 366-day
            // year ends one day later than a 365-day one, and a record exactly at the end stamp is
            // left out.
            int year = TimeUtils.getYear(timeInMillises[0]);
            int daycountY = TimeUtils.getDayCountForYear(timeInMillises[0]);
            long start_yearStamp = TimeUtils.getStartTimeStampOfYear(year);
            long end_yearStamp = start_yearStamp + daycountY * TimeUtils.timeInMillisPerDay;
            // Reads every stored sport record for the device's address from the activity's DAO.
            List<SportDataModel> sportDataModels = DataManager.getSportDatas(sportDataActivity.macAddress, sportDataActivity.sportDataModelDao);
            if (sportDataModels != null && !sportDataModels.isEmpty()) {
                List<Long> timeList = new ArrayList<>();
                values = new HashMap();
                selectedSportDataModels = new ArrayList<>();
                for (SportDataModel sportDataModel : sportDataModels) {
                    int sport_type = sportDataModel.getSport_type();
                    long timeStamp = sportDataModel.getStart_timeInMillis();
                    // skip records whose start time was already seen
                    if (timeList.size() > 0 && timeList.contains(timeStamp))
                        continue;
                    // The first record with a given start time is kept and later copies are
                    // dropped from both the list and the counts, so the order returned by
                    // getSportDatas decides which copy survives.
                    timeList.add(timeStamp);
                    // -1 means all types: every record goes to the list, and those inside the year
                    // are also counted by month.
                    if (sportTypeId == -1) {
                        selectedSportDataModels.add(sportDataModel);
                        if (timeStamp >= start_yearStamp && timeStamp < end_yearStamp) {
                            int month = TimeUtils.getMonth(timeStamp);
                            // The first record in a month creates its entry with value 1 and later
                            // ones add 1; three records in one month give that month a value1 of 3
                            // and add 3 to totalSportCount.
                            if (values.containsKey(month)) {
                                BarChartEntry barChartEntry = values.get(month);
                                if (barChartEntry != null) {
                                    barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                    values.put(month, barChartEntry);
                                }
                            } else {
                                BarChartEntry barChartEntry = new BarChartEntry();
                                barChartEntry.setValue1(1);
                                values.put(month, barChartEntry);
                            }
                            totalSportCount++;
                        }
                    } else if (sportTypeId == 4) {
                        if (sport_type == 3 || sport_type == 4) {
                            selectedSportDataModels.add(sportDataModel);
                            if (timeStamp >= start_yearStamp && timeStamp < end_yearStamp) {
                                int month = TimeUtils.getMonth(timeStamp);
                                if (values.containsKey(month)) {
                                    BarChartEntry barChartEntry = values.get(month);
                                    if (barChartEntry != null) {
                                        barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                        values.put(month, barChartEntry);
                                    }
                                } else {
                                    BarChartEntry barChartEntry = new BarChartEntry();
                                    barChartEntry.setValue1(1);
                                    values.put(month, barChartEntry);
                                }
                                totalSportCount++;
                            }
                        }
                    } else {
                        // Any other filter matches the record's sport type exactly.
                        if (sport_type == sportTypeId) {
                            selectedSportDataModels.add(sportDataModel);
                            if (timeStamp >= start_yearStamp && timeStamp < end_yearStamp) {
                                int month = TimeUtils.getMonth(timeStamp);
                                if (values.containsKey(month)) {
                                    BarChartEntry barChartEntry = values.get(month);
                                    if (barChartEntry != null) {
                                        barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                                        values.put(month, barChartEntry);
                                    }
                                } else {
                                    BarChartEntry barChartEntry = new BarChartEntry();
                                    barChartEntry.setValue1(1);
                                    values.put(month, barChartEntry);
                                }
                                totalSportCount++;
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_total_sport_count.setText(String.valueOf(totalSportCount));
            // Integer division over all 12 months, whether or not they have records; 25 records
            // show an average of 2.
            tv_avg_sport_count.setText(String.valueOf(totalSportCount / 12));
            // Receives every filtered record, or null when nothing was read.
            adapter.setDatas(selectedSportDataModels);
            // With no counts, the current month is highlighted and shows 0.
            if (values == null || values.isEmpty()) {
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_sport_count.setText(String.valueOf(0));
            } else {
                // If the highlighted month has no entry (this includes the initial -1), the latest
                // month with records is chosen; for example, entries for months 1 and 4 with
                // selection 7 move the selection to 4.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keys = values.keySet();
                    List<Integer> keyList = new ArrayList<Integer>(keys);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                BarChartEntry valueEntity = values.get(selectedPosition);
                tv_sport_count.setText(String.valueOf((int) valueEntity.getValue1()));
            }
            tv_time.setText(months[selectedPosition]);
            // The chart receives the selection before the data, and values may still be null here.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
        }
    }
}
