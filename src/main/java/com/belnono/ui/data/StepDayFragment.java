/*
 * Shows one day's steps as hourly bars, plus the day total and the percentage of the step target.
 * onViewCreated binds views, registers for events and reads the target; onStart rereads the target
 * and calls initView. initView picks the chart and progress views for the theme, wires both charts
 * to the time picker and selects the host activity's position, and that selection starts a
 * ReadStepDataTask. The task sums detail records into hour buckets in the background, and for
 * today adds any shortfall from the daily total record. onPostExecute publishes the results, and a
 * target-change event recomputes the percentage from the last published total.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.setting.StepSettingActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HorizontalProgressView;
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

/**
 * 日步行信息
 */

public class StepDayFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewred;
    @BindView(R.id.tv_total_step)
    TextView tv_total_step;
    @BindView(R.id.tv_target_percent)
    TextView tv_target_percent;
    @BindView(R.id.progressView)
    HorizontalProgressView progressView;

    @BindView(R.id.progressViewRed)
    HorizontalProgressView progressViewRed;

    /**
     * Day total shown in the header. The task's onPostExecute writes it, and the target-step event
     * handler also reads it to recompute the percentage.
     */
    private int detail_total_step;
    /**
     * Step target read from SPUtils, defaulting to 8000; it is the divisor of every percentage
     * here. Example: 6000 steps against 8000 gives 600000 / 8000 = 75.
     */
    private int target_step;

    /**
     * Hour (0-23) of the highlighted bar. It is -1 until the first load or bar tap, and it is kept
     * between loads so the same hour stays highlighted when the new day has data there.
     */
    private int selectedPosition = -1;
    /**
     * Set before each load starts and copied by each task when created. Daily-total records (data_type 1)
     * count only when this is true.
     */
    private boolean isToday;
    /**
     * Host activity cast from baseActivity; the task reads the device address and DAO from it, and
     * initView reads the starting picker position.
     */
    private StepActivity stepActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_day, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // onViewCreated can run again on the same instance while registration lasts until
        // onDestroy, and EventBus rejects a second register of the same subscriber, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        stepActivity = (StepActivity) baseActivity;
        target_step = SPUtils.getInt(stepActivity, SPUtils.TARGET_STEP, 8000);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reread on every start so that a target saved while this fragment was stopped is used for
        // the next percentage.
        target_step = SPUtils.getInt(stepActivity, SPUtils.TARGET_STEP, 8000);
        // initView runs on every start, so listeners are re-attached and the picker is reselected,
        // which starts a fresh load each time.
        initView();
    }

    private void initView() {
        // theme type 2 uses the red chart and progress views
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewred.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);

            progressViewRed.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            barChartViewred.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);

            progressViewRed.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }

        // Both charts follow the picker even though only one is visible, so either theme shows the
        // same selection.
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewred.setupWithTimeClick(timeClickView);

        // The listener is registered before setSelectedPosition, so that selection already
        // reaches it.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int timeType, long timestamp) {
                // Each change starts its own task, and the task copies isToday when it is
                // constructed, so a later change does not alter a task that is already running.
                isToday = (timeType == 0);
                new ReadStepDataTask().execute(timestamp);
            }
        });
        timeClickView.setSelectedPosition(stepActivity.position);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry entry) {
                // index is the hour of the tapped bar: index 9 gives "09:00 - 10:00". A null entry
                // means an hour with no data and shows 0.
                selectedPosition = index;
                tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, (selectedPosition + 1)));
                int step_value = 0;
                if (entry != null) {
                    step_value = (int) entry.getValue1();
                }
                tv_step_value.setText(String.valueOf(step_value));
            }
        });

        barChartViewred.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, BarChartEntry entry) {
                selectedPosition = index;
                tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, (selectedPosition + 1)));
                int step_value = 0;
                if (entry != null) {
                    step_value = (int) entry.getValue1();
                }
                tv_step_value.setText(String.valueOf(step_value));
            }
        });
    }

    @OnClick({R.id.iv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // Opens the step settings screen; the new target reaches this fragment through the
                // UPDATE_TARGET_STEP event or the reread in onStart.
                startAct(StepSettingActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent o) {
        // Only UPDATE_TARGET_STEP is handled, and its payload is the new target as an Integer. The
        // percentage uses the total stored by the last finished task. Example: 4000 steps with a
        // new target of 10000 gives 40, and integer division truncates, so 7999 of 8000 shows 99.
        switch (o.getEventType()) {
            case UPDATE_TARGET_STEP:
                target_step = (Integer) o.getmObject();
                int target_percent = (detail_total_step * 100) / target_step;
                progressView.setProgress(target_percent);
                progressViewRed.setProgress(target_percent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One load of one day. Its fields hold results computed off the main thread and are copied to
     * the fragment only in onPostExecute; detail_total_step here shadows the fragment field of the
     * same name.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        Map<Integer, BarChartEntry> values = null;
        int detail_total_distance = 0;
        int detail_total_cal = 0;
        int detail_total_step = 0;
        /**
         * Captured on the main thread when the task is built, since the fragment field can change
         * while doInBackground runs.
         */
        final boolean today = isToday;

        @Override
        protected Void doInBackground(Long... params) {

            // params[0] is the timestamp passed by the picker callback.
            List<StepAndSleepModel> stepList = DataManager.getStepDayDatas(stepActivity.macAddress, params[0], stepActivity.stepAndSleepModelDao);
            detail_total_step = 0;
            // With no records, values stays null and the totals stay 0; onPostExecute handles that
            // as the empty case.
            if (stepList == null || stepList.size() == 0) {
                return null;
            }

            values = new HashMap<>();

            int dialy_totalsteps = 0, dialy_totaldistance = 0, dialy_totalcal = 0;

            for (StepAndSleepModel stepModel : stepList) {
                int data_type = stepModel.getData_type();
                long date = stepModel.getTimeInMillis();
                int step = stepModel.getStep();
                int distance = stepModel.getDistance();
                int cal = stepModel.getCal();
                // Type 0 detail records add to the totals and to the bucket for their hour.
                // Example: records at 09:10 with 300 steps and at 09:40 with 200 give bucket 9 =
                // 500.
                if (data_type == 0) {
                    detail_total_step += step;
                    detail_total_distance += distance;
                    detail_total_cal += cal;
                    int hour = TimeUtils.getHour(date);
                    if (values.containsKey(hour)) {
                        BarChartEntry entry = values.get(hour);
                        if (entry != null) {
                            entry.setValue1(entry.getValue1() + step);
                            values.put(hour, entry);
                        }
                    } else {
                        BarChartEntry value = new BarChartEntry();
                        value.setValue1(step);
                        values.put(hour, value);
                    }
                } else if (data_type == 1 && today) {
                    dialy_totalsteps = step;
                    dialy_totaldistance = distance;
                    dialy_totalcal = cal;
                }
            }

            // today's daily total is ahead of the detail records: put the difference into the current hour
            if (today && dialy_totalsteps > detail_total_step) {
                // Example: a daily total of 5000 against a detail sum of 4200 at 15:xx adds 800 to
                // bucket 15, and the totals become the daily record's values.
                int hour = TimeUtils.getHour(System.currentTimeMillis());
                if (values.containsKey(hour)) {
                    BarChartEntry entry = values.get(hour);
                    if (entry != null) {
                        entry.setValue1(entry.getValue1() + (dialy_totalsteps - detail_total_step));
                        values.put(hour, entry);
                    }
                } else {
                    BarChartEntry value = new BarChartEntry();
                    value.setValue1(dialy_totalsteps - detail_total_step);
                    values.put(hour, value);
                }
                detail_total_step = dialy_totalsteps;
                detail_total_distance = dialy_totaldistance;
                detail_total_cal = dialy_totalcal;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment is detached, when getString and the bound
            // views are no longer usable.
            if (!isAdded()) return;
            // Published so that the target-change handler computes from this day's total.
            StepDayFragment.this.detail_total_step = detail_total_step;
            tv_total_step.setText(String.valueOf(detail_total_step));
            // The value is not capped: 12000 steps against 8000 gives 150.
            int target_percent = (detail_total_step * 100) / target_step;
            tv_target_percent.setText(String.format(getString(R.string.target_completed_d), target_percent));
            progressView.setProgress(target_percent);
            progressViewRed.setProgress(target_percent);

            // With no data, the current hour is highlighted with a value of 0.
            if (values == null || values.isEmpty()) {
                selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
                tv_step_value.setText(String.valueOf(0));
            } else {
                // The previous hour is kept if it has data; otherwise the latest hour with data is
                // chosen. Example: keys {7, 9, 13} with a selection of 10 (or -1) select 13.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList);
                    selectedPosition = (keyList.get(keyList.size() - 1));
                }
                // The lookup cannot miss, because the branch above leaves selectedPosition as a
                // key of values.
                tv_step_value.setText(String.valueOf((int) values.get(selectedPosition).getValue1()));
            }

            tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, (selectedPosition + 1)));

            // The selection is set before the data on both charts, and the charts also receive a
            // null map when the day has no records.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);

            barChartViewred.setSelectedItemPosition(selectedPosition);
            barChartViewred.setDatas(values);
        }
    }


}
