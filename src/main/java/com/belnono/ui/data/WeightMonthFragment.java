/*
 * Shows one month of weight records: a line chart with one point per day, the selected day's
 * weight, its change from the start weight, progress toward the target, and a swipe-to-delete list
 * of records. Picking a month in timeClickView resets the chart item count and starts
 * ReadWeightDataTask. That task queries every record off the main thread and keeps the ones inside
 * the month as day-keyed chart entries. Its onPostExecute copies the month bounds, list and
 * entries into the fragment fields and redraws. Chart taps and EventBus events then update those
 * same fields, and a swipe delete removes the record from the database and posts
 * DELETE_WEIGHT_DATA, which this fragment also receives to drop the row and the chart point.
 */
package com.belnono.ui.data;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.WeightDataRecordAdapter;
import com.belnono.db.WeightModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.WeightModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.BpLineChartView;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeightMonthFragment extends BaseFragment {
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_weight_value)
    TextView tv_weight_value;
    @BindView(R.id.lineChartView)
    BpLineChartView lineChartView;
    @BindView(R.id.tv_start_weight)
    TextView tv_start_weight;
    @BindView(R.id.tv_weight_state)
    TextView tv_weight_state;
    @BindView(R.id.tv_weight_diff)
    TextView tv_weight_diff;
    @BindView(R.id.tv_weight_target)
    TextView tv_weight_target;
    @BindView(R.id.progressView)
    HorizontalProgressView progressView;
    @BindView(R.id.tv_weight_record)
    TextView tv_weight_record;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_unit2)
    TextView tv_unit2;
    @BindView(R.id.tv_unit3)
    TextView tv_unit3;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * Read from preferences in initView and replaced by UPDATE_WEIGHT_TARGET events; together with
     * startWeight it sets the denominator of the progress formula.
     */
    private float weightTarget;
    private float startWeight;
    /**
     * Month bounds form a half-open range: a record counts as in the month only when start <= time
     * < end. They are copied in from ReadWeightDataTask.onPostExecute.
     */
    private long startTimeStampOfMonth;
    private long endTimeStampOfMonth;
    /**
     * Stays 30 only until the first month selection replaces it with
     * TimeUtils.getDayCountForMonth.
     */
    private int dayCountInMonth = 30;
    /**
     * Zero-based day position of the shown day in the chart. -1 matches no chart key, so the first
     * load falls back to the latest day with data or to the requested day.
     */
    private int selectedPosition = -1;
    private WeightDataRecordAdapter adapter;
    /**
     * All records, newest first, exactly as loaded. The swipe menu indexes this list by adapter
     * position, so it must match the adapter's rows.
     */
    private List<WeightModel> weightModels = null;
    /**
     * Chart entries keyed by zero-based day position; a day without a record has no key.
     */
    private Map<Integer, BarChartEntry> values = null;
    private WeightDataActivity weightDataActivity;
    /**
     * A value of 0 means "no record on the selected day": the fragment then shows zero change, the
     * subed state and zero progress.
     */
    private float currentWeight = 0;
    private Boolean weightUnit;
    /**
     * Multiplier for the displayed difference; nothing in this class changes it from 1.
     */
    private float scaleWeight = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout root without attaching it, as
        // onCreateView requires.
        View view = inflater.inflate(R.layout.fragment_weight_month, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, which uses the bound views. The isRegistered guard
        // matters because EventBus throws if the same subscriber registers twice, for example when
        // the view is created again.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host must be a WeightDataActivity, because its weightModelDao and weightUnit are
        // used by the adapter, the delete handler and the load task.
        weightDataActivity = (WeightDataActivity) baseActivity;
        initView();
    }

    private void initView() {
        // The adapter is created first so it exists before any load result reaches onPostExecute.
        initAdapter();
        lineChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int timeType, long timeValue) {
                // Each month change recomputes the day count before the task is built, because the
                // task copies dayCountInMonth when it is constructed.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeValue);
                lineChartView.setItemCount(dayCountInMonth);
                new ReadWeightDataTask().execute(timeValue);
            }
        });
        timeClickView.setSelectedPosition(0);
        lineChartView.setOnChartValueSelectedListener(new BpLineChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                // The chart position is a zero-based day, so adding it as days to the month start
                // gives the date. For example, position 4 gives the fifth day of the month.
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));
                if (entry != null) {
                    currentWeight = (float) entry.getValue1();
                } else {
                    currentWeight = 0;
                }
                tv_weight_value.setText(String.format("%.1f", currentWeight));
                if (currentWeight == 0) {
                    tv_weight_state.setText(getString(R.string.subed));
                    tv_weight_diff.setText(String.format("%.1f", 0 * scaleWeight));
                    progressView.setProgress(0);
                } else {
                    float diffValue = currentWeight - startWeight;
                    if (diffValue <= 0) {
                        tv_weight_state.setText(getString(R.string.subed));
                    } else {
                        tv_weight_state.setText(getString(R.string.added));
                    }
                    tv_weight_diff.setText(String.format("%.1f", Math.abs(diffValue * scaleWeight)));
                    // Losing goal example: start 80, target 70, current 75 gives allDiffValue 10
                    // and progress 100*(80-75)/10 = 50. A weight above the start gives a negative
                    // progress value.
                    float allDiffValue = startWeight - weightTarget;
                    if (allDiffValue > 0) {  //减重 100*每天减掉的/总共要减的
                        progressView.setProgress((int) (100 * (startWeight - currentWeight) / allDiffValue));
                        Log.d("已减重:", "onValueSelected:currentWeight " + currentWeight + " -- startWeight" + startWeight);
                    } else if (allDiffValue < 0) { //长胖谩
                        progressView.setProgress((int) (100 * diffValue / Math.abs(allDiffValue)));
                    } else {
                        progressView.setProgress(0);
                    }
                }
            }
        });

        // Both values default to 0 when nothing has been stored.
        weightTarget = SPUtils.getFloat(getContext(), SPUtils.WEIGHT_TARGET, 0);
        startWeight = SPUtils.getFloat(getContext(), SPUtils.WEIGHT_START_VALUE, 0);
        SPUtils.getBoolean(getContext(), SPUtils.WEIGHT_UNIT2);
        // The activity's weightUnit decides the labels: false shows pounds and the lb target
        // format, true shows kilograms.
        if (!weightDataActivity.weightUnit) {
            tv_unit.setText(getString(R.string.pound));
            tv_unit2.setText(getString(R.string.pound));
            tv_unit3.setText(getString(R.string.pound));
            tv_weight_target.setText(String.format(getString(R.string.weight_target_lb_f), weightTarget));
        } else {
            tv_unit.setText(getString(R.string.kg));
            tv_unit2.setText(getString(R.string.kg));
            tv_unit3.setText(getString(R.string.kg));
            tv_weight_target.setText(String.format(getString(R.string.weight_target_f), weightTarget));
        }
        tv_start_weight.setText(String.format("%.1f", startWeight));
    }

    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerView.addItemDecoration(new DividerDecoration(getContext()));
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // A height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the red delete
                // button fills the row height; its width is 50dp converted to pixels.
                SwipeMenuItem deleteItem2 = new SwipeMenuItem(getContext())
                        .setBackgroundColor(Color.parseColor("#FE3F35"))
                        .setImage(R.drawable.ic_delete)
                        .setWidth(ConvertUtils.dp2px(getContext(), 50))
                        .setHeight(-1);

                swipeRightMenu.addMenuItem(deleteItem2);// 添加菜单到右侧。
            }
        };

        // 设置菜单创建器。
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // 设置菜单Item点击监听。
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The adapter position indexes weightModels directly. Only the database is changed
                // here; the list and the chart are updated when the posted event comes back
                // through onEventMainThread.
                WeightModel weightModel = weightModels.get(adapterPosition);
                weightDataActivity.weightModelDao.delete(weightModel);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.DELETE_WEIGHT_DATA);
                baseEvent.setmObject(weightModel);
                EventBus.getDefault().post(baseEvent);
            }
        };

        swipeRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        adapter = new WeightDataRecordAdapter(getContext(), weightDataActivity.weightUnit);
        swipeRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit: {
                startAct(WeightTargetSettingActivity.class);
                break;
            }
        }
    }

    /**
     * Uses EventBus's default posting thread mode, so this runs on the thread that posted. The
     * delete event in this class is posted from the swipe click on the main thread.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case DELETE_WEIGHT_DATA: {
                WeightModel itemWeightModel = (WeightModel) baseEvent.getmObject();
                if (itemWeightModel != null && weightModels != null && !weightModels.isEmpty()) {
                    for (WeightModel weightModel : weightModels) {
                        // Records are matched by measure time, not by identity. Only the first
                        // match is removed, and the break right after removal keeps the for-each
                        // loop from continuing over a list it has just modified.
                        if (weightModel.getMeasureTime().equals(itemWeightModel.getMeasureTime())) {
                            long currentDateTimeMillis = weightModel.getTimeInMillis();
                            weightModels.remove(weightModel);
                            adapter.setDatas(weightModels);
                            //处理月曲线更新
                            if (weightModels.isEmpty()) {
                                tv_weight_record.setVisibility(View.INVISIBLE);
                            }
                            // The chart changes only if the deleted record lies in the shown
                            // month. Its day index minus one gives the chart key; if that day was
                            // selected, the readouts reset to the no-record state.
                            if (currentDateTimeMillis >= startTimeStampOfMonth && currentDateTimeMillis < endTimeStampOfMonth) {
                                int dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(currentDateTimeMillis) - 1;
                                if (values != null) {
                                    values.remove(dayIndexOfMonth);
                                    if (selectedPosition == dayIndexOfMonth) {
                                        currentWeight = 0;
                                        tv_weight_value.setText(String.format("%.1f", 0 * scaleWeight));
                                        tv_weight_diff.setText("0.0");
                                        tv_weight_state.setText(getString(R.string.subed));
                                        progressView.setProgress(0);
                                    }
                                    lineChartView.setDatas(values);
                                }
                            }
                            // This exits only the for loop; the break after the case block then
                            // leaves the switch.
                            break;
                        }
                    }
                }
            }
            break;
            case UPDATE_WEIGHT_TARGET: {
                // The event carries the target in mObject and the start weight in mObject2, both
                // as boxed floats.
                weightTarget = (float) baseEvent.getmObject();
                startWeight = (float) baseEvent.getmObject2();
                if (weightDataActivity.weightUnit) {
                    tv_weight_target.setText(String.format(getString(R.string.weight_target_f), weightTarget));
                } else {
                    tv_weight_target.setText(String.format(getString(R.string.weight_target_lb_f), weightTarget));
                }
                tv_start_weight.setText(String.format("%.1f", startWeight));
                float diffValue = currentWeight - startWeight;
                // The state and difference texts change only when a weight is selected; otherwise
                // they keep their earlier zero values.
                if (currentWeight != 0) {
                    tv_weight_state.setText(getString(diffValue <= 0 ? R.string.subed : R.string.added));
                    tv_weight_diff.setText(String.format("%.1f", Math.abs(diffValue * scaleWeight)));
                }
                float allDiffValue = startWeight - weightTarget;
                // The progress value uses the same formula and worked cases as onValueSelected.
                if (currentWeight == 0) {
                    progressView.setProgress(0);
                } else if (allDiffValue > 0) {  //减重 100*每天减掉的/总共要减的
                    progressView.setProgress((int) (100 * (startWeight - currentWeight) / allDiffValue));
                } else if (allDiffValue < 0) { //长胖谩
                    progressView.setProgress((int) (100 * (currentWeight - startWeight) / Math.abs(allDiffValue)));
                } else {
                    progressView.setProgress(0);
                }
            }
            break;
            default:
                break;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * doInBackground runs off the main thread and loads the records into task fields. onPostExecute
     * then stores them in the fragment on the main thread and updates the views.
     */
    private class ReadWeightDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * The day of month of the requested time. The code subtracts one to get a chart position,
         * so the first day of the month is position 0; this also serves as the selection when the
         * month has no data.
         */
        int dayIndexOfMonth = 1;
        private List<WeightModel> loadedModels = null;
        private Map<Integer, BarChartEntry> loadedValues = null;
        /**
         * The task keeps its own copies of the month bounds and the day count, so doInBackground
         * never writes the fragment's bounds. The day count is copied when the task is built,
         * right after onTimeValue updates it.
         */
        private long startTimeStampOfMonth;
        private long endTimeStampOfMonth;
        private int dayCountInMonth = WeightMonthFragment.this.dayCountInMonth;

        @Override
        protected Void doInBackground(Long... params) {
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            weightUnit=SPUtils.getBoolean(baseActivity,SPUtils.WEIGHT_UNIT,true);
            // Example: a time on the 15th gives index 15. Going back 14 days and taking the start
            // of that day gives the first of the month at its start. The end is start plus the day
            // count, for example 31 days later, which is the first of the next month.
            startTimeStampOfMonth = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            endTimeStampOfMonth = TimeUtils.addDays(startTimeStampOfMonth, dayCountInMonth);
            // Every record is loaded, not just this month's: the whole list goes to the adapter,
            // and only the in-month records go to the chart.
            loadedModels = weightDataActivity.weightModelDao.queryBuilder().orderDesc(WeightModelDao.Properties.TimeInMillis).list();
            if (loadedModels != null && !loadedModels.isEmpty()) {
                loadedValues = new HashMap<>();
                for (WeightModel weightModel : loadedModels) {
                    //更新当前月曲线
                    long currentDateTimeMillis = weightModel.getTimeInMillis();
                    if (currentDateTimeMillis >= startTimeStampOfMonth && currentDateTimeMillis < endTimeStampOfMonth) {
                        int currentDayIndexOfMonth = TimeUtils.getDayIndexOfMonth(currentDateTimeMillis) - 1;
                        // kilograms are divided by kg-per-pound when the unit is pounds
                        float value1 = weightUnit ? weightModel.getWeight() : weightModel.getWeight() / 0.45359236F;
                        BarChartEntry entry = new BarChartEntry();
                        entry.setValue1(value1);
                        // When a day has several records, the newest-first order means each later
                        // put replaces the entry with an older record, so the earliest record of
                        // that day remains.
                        loadedValues.put(currentDayIndexOfMonth, entry);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The fragment may have been detached while the query ran; getString and the views
            // need it to be attached.
            if (!isAdded()) return;
            WeightMonthFragment.this.startTimeStampOfMonth = startTimeStampOfMonth;
            WeightMonthFragment.this.endTimeStampOfMonth = endTimeStampOfMonth;
            weightModels = loadedModels;
            if (loadedValues != null) {
                values = loadedValues;
            }
            if (values != null && !values.isEmpty()) {
                // If the current selection has no entry, the highest key is chosen. For example,
                // keys {2, 9, 17} with selection 5 select 17, the last day with data.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> positions = values.keySet();
                    ArrayList<Integer> list = new ArrayList<>(positions);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                currentWeight = values.get(selectedPosition).getValue1();
            } else {
                // With no data, the requested day is shown, and its weight counts as zero.
                selectedPosition = dayIndexOfMonth - 1;
                currentWeight = 0;
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            tv_weight_value.setText(String.format("%.1f", currentWeight));
            if (currentWeight == 0) {
                tv_weight_state.setText(getString(R.string.subed));
                tv_weight_diff.setText(String.format("%.1f", 0 * scaleWeight));
                progressView.setProgress(0);
            } else {
                float diffValue = currentWeight - startWeight;
                if (diffValue <= 0) {
                    tv_weight_state.setText(getString(R.string.subed));
                } else {
                    tv_weight_state.setText(getString(R.string.added));
                }
                tv_weight_diff.setText(String.format("%.1f", Math.abs(diffValue * scaleWeight)));
                float allDiffValue = startWeight - weightTarget;
                if (allDiffValue > 0) { //减重 100*每天减掉的/总共要减的
                    progressView.setProgress((int) (100 * (startWeight - currentWeight) / allDiffValue));
                } else if (allDiffValue < 0) { //长胖谩
                    progressView.setProgress((int) (100 * diffValue / Math.abs(allDiffValue)));
                } else {
                    progressView.setProgress(0);
                }
            }
            // The selection is set before the data, so the redraw highlights the chosen day.
            lineChartView.setSelectedItemPosition(selectedPosition);
            lineChartView.setDatas(values);
            adapter.setDatas(weightModels);
            // The records heading is hidden when there is nothing to list.
            if (weightModels == null || weightModels.isEmpty()) {
                tv_weight_record.setVisibility(View.INVISIBLE);
            } else {
                tv_weight_record.setVisibility(View.VISIBLE);
            }
        }
    }
}
