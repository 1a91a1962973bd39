/*
 * Shows a year of weight records as a chart of monthly averages, with a swipe-to-delete list of
 * records below it. Picking a year in the time selector stores its timestamp and starts
 * ReadWightDataTask, which reads every record newest first, groups that year's records by month
 * and averages each month in kilograms or pounds. onPostExecute then picks the month to show,
 * fills the labels and passes the data to the chart and the list. Tapping a chart point updates
 * the month label and the gain or loss against the start weight. A deleted row or a delete event
 * reruns the task for the same timestamp, and a target-update event replaces the start weight.
 */
package com.belnono.ui.data;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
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
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeightYearFragment extends BaseFragment {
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

    private WeightDataRecordAdapter adapter;

    private long selectedTimeInMillis; // 选中的时间戳，日月年
    /**
     * Starts at -1. onPostExecute replaces any position that has no data before it indexes months,
     * so -1 never reaches months.
     */
    private int selectedPosition = -1;
    private WeightDataActivity weightDataActivity;
    /**
     * The full record list last loaded by the task and handed to the adapter. Swipe-delete reads
     * rows from it by adapter position, so it must stay the same list the adapter shows.
     */
    private List<WeightModel> weightModels = null;
    /**
     * The selected year's bounds, written by the background task: the start is inclusive and the
     * end is exclusive.
     */
    private long startTimeStampOfYear;
    private long endTimeStampOfYear;
    /**
     * Month labels indexed by chart position. They are filled in onViewCreated because getString
     * needs the fragment to be attached.
     */
    private String[] months;
    /**
     * Average weight of the shown month, or 0 when that month has no data. A zero value is what
     * switches the labels to the no-data form.
     */
    private float currentWeight = 0f;
    private float scaleWeight = 1f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_year, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check covers a view that
        // is created again while this fragment instance lives on.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment relies on the host's weightUnit and weightModelDao, so any host other than
        // WeightDataActivity fails this cast.
        weightDataActivity = (WeightDataActivity) baseActivity;
        months = new String[]{
                getString(R.string.january),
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
        // Runs after months is filled, because the listeners wired here index into it.
        initView();
    }

    private void initView() {
        // The adapter is created before the selector is given a position, so any load started by
        // that selection finds it ready.
        initAdapter();
        lineChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int selectedPosition, long selectedTimeInMillis) {
                WeightYearFragment.this.selectedTimeInMillis = selectedTimeInMillis;
                new ReadWightDataTask().execute(selectedTimeInMillis);
            }
        });
        // Set after the listener is attached, so any change this call reports reaches it.
        timeClickView.setSelectedPosition(0);
        lineChartView.setOnChartValueSelectedListener(new BpLineChartView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int selectedPosition, BarChartEntry barChartEntry) {
                WeightYearFragment.this.selectedPosition = selectedPosition;
                tv_time.setText(months[WeightYearFragment.this.selectedPosition]);
                if(barChartEntry != null) {
                    currentWeight = barChartEntry.getValue1();
                } else {
                    currentWeight = 0f;
                }
                tv_weight_value.setText(String.format("%.1f", currentWeight));
                // A zero weight means the month has no data. The state then reads as subed with a
                // difference of 0.0.
                if(currentWeight == 0f) {
                    tv_weight_state.setText(getString(R.string.subed));
                    tv_weight_diff.setText(String.format("%.1f", 0f));
                } else {
                    // For example, a current weight of 61.0 and a start weight of 65.0 give a diff
                    // of -4.0. That shows subed and 4.0, because only the absolute value is
                    // printed.
                    float diff = currentWeight - startWeight;
                    if(diff <= 0) {
                        tv_weight_state.setText(getString(R.string.subed));
                    } else {
                        tv_weight_state.setText(getString(R.string.added));
                    }
                    tv_weight_diff.setText(String.format("%.1f", Math.abs(diff)));
                }
            }
        });
        // Defaults to 0 when no start weight has been stored.
        startWeight = SPUtils.getFloat(getContext(), SPUtils.WEIGHT_START_VALUE, 0f);
        SPUtils.getBoolean(getContext(), SPUtils.WEIGHT_UNIT2);
        // All three unit labels follow the activity's weightUnit: false shows pounds and true
        // shows kilograms.
        if(!weightDataActivity.weightUnit) {
            tv_unit.setText(getString(R.string.pound));
            tv_unit2.setText(getString(R.string.pound));
            tv_unit3.setText(getString(R.string.pound));
        } else {
            tv_unit.setText(getString(R.string.kg));
            tv_unit2.setText(getString(R.string.kg));
            tv_unit3.setText(getString(R.string.kg));
        }
        tv_start_weight.setText(String.format("%.1f", startWeight));
    }

    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置侧滑菜单（上下文、Item类型）
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体高;
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each delete button is 50 dp wide, converted to pixels for the current screen
                // density.
                int width = ConvertUtils.dp2px(getContext(), 50f);
                SwipeMenuItem addItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(Color.parseColor("#FE3F35"))
                        .setImage(R.drawable.ic_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(addItem);
            }
        };
        swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // adapterPosition indexes the fragment's list, which is valid only while it is the
                // same list the adapter was given.
                WeightModel weightModel = weightModels.get(adapterPosition);
                // The record is removed from the database first. The posted event then makes this
                // fragment's own subscriber reload, which refreshes the chart and the list.
                weightDataActivity.weightModelDao.delete(weightModel);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.DELETE_WEIGHT_DATA);
                baseEvent.setmObject(weightModel);
                EventBus.getDefault().post(baseEvent);
            }
        };
        swipeRecyclerView.setOnItemMenuClickListener(onItemMenuClickListener);

        adapter = new WeightDataRecordAdapter(getContext(), weightDataActivity.weightUnit);
        swipeRecyclerView.setAdapter(adapter);
    }

    /**
     * The reference weight for the gain or loss labels. It comes from preferences in initView and
     * is replaced by UPDATE_WEIGHT_TARGET events.
     */
    private float startWeight;

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DELETE_WEIGHT_DATA:
                // Reloads with the last timestamp the selector reported, so the same year stays on
                // screen.
                new ReadWightDataTask().execute(selectedTimeInMillis);
                break;
            case UPDATE_WEIGHT_TARGET:
                // The event carries the new start weight as a Float in mObject2. The label and,
                // when a weight is shown, the difference follow the new start weight.
                startWeight = (Float) event.getmObject2();
                tv_start_weight.setText(String.format("%.1f", startWeight));
                if(currentWeight != 0f) {
                    float diff = currentWeight - startWeight;
                    tv_weight_state.setText(getString(diff <= 0 ? R.string.subed : R.string.added));
                    tv_weight_diff.setText(String.format("%.1f", Math.abs(diff)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the fragment receives events until it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs its query and grouping off the main thread and keeps the results in its own fields.
     * onPostExecute publishes them on the main thread.
     */
    private class ReadWightDataTask extends AsyncTask<Long, Void, Void> {
        Map<Integer, BarChartEntry> values = null;
        List<WeightModel> weightModels = null;
        @Override
        protected Void doInBackground(Long... longs) {
            // 获取所有数据，筛选出该年的数据并划分到月份里面去
            int year = TimeUtils.getYear(longs[0]);
            int dayCountForYear = TimeUtils.getDayCountForYear(longs[0]);
            startTimeStampOfYear = TimeUtils.getStartTimeStampOfYear(year);
            // The end bound is the year's start plus its day count in days, and it is excluded in
            // the filter below.
            endTimeStampOfYear = startTimeStampOfYear + dayCountForYear * TimeUtils.timeInMillisPerDay;
            // Loads every record, not just this year's. The year filter is applied in the loop
            // below.
            weightModels = weightDataActivity.weightModelDao
                    .queryBuilder()
                    .orderDesc(WeightModelDao.Properties.TimeInMillis)
                    .list();
            // Returning here leaves values null, which onPostExecute treats as a year with no
            // data.
            if(weightModels == null || weightModels.isEmpty()) {
                return null;
            }

            Map<Integer, List<WeightModel>> dataLists = new HashMap<>();
            for(WeightModel weightModel : weightModels) {
                long timeInMillis = weightModel.getTimeInMillis();
                if(timeInMillis >= startTimeStampOfYear && timeInMillis < endTimeStampOfYear) {
                    // 获取月份
                    int position = TimeUtils.getMonth(timeInMillis);
                    List<WeightModel> monthDatas;
                    // A month's list is created on its first record and stored by the put below.
                    if(dataLists.containsKey(position)) {
                        monthDatas = dataLists.get(position);
                        monthDatas.add(weightModel);
                    } else {
                        monthDatas = new ArrayList<>();
                        monthDatas.add(weightModel);
                    }
                    dataLists.put(position, monthDatas);
                }
            }

            if(dataLists.isEmpty()) {
                return null;
            }

            values = new HashMap<>();
            //获取设置的单位
            boolean isKg = SPUtils.getBoolean(baseActivity, SPUtils.WEIGHT_UNIT, true);
            for(Map.Entry<Integer, List<WeightModel>> entry : dataLists.entrySet()) {
                if(entry == null) {
                    continue;
                }
                int key = entry.getKey();
                // Inside this loop, values names the month's list, so this.values is needed to
                // reach the task's map.
                List<WeightModel> values = entry.getValue();
                if(values == null || values.isEmpty()) {
                    continue;
                }
                float sum = 0f;
                for(int i=0;i<values.size();i++) {
                    WeightModel weightModel = values.get(i);
                    if(isKg) {
                        sum += weightModel.getWeight();
                    } else {
                        // Stored weights are treated as kilograms: dividing by 0.45359236 gives
                        // pounds, so 61 kg becomes about 134.5.
                        sum += weightModel.getWeight() / 0.45359236f;
                    }
                }
                // 该月份的平均值
                float value = sum / values.size();
                BarChartEntry barChartEntry = new BarChartEntry();
                barChartEntry.setValue1(value);

                this.values.put(key, barChartEntry);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // If the fragment was detached while the task ran, the views and getString are no
            // longer usable, so the result is dropped.
            if (!isAdded()) return;
            // Publishes the loaded list so that swipe-delete positions match the rows the adapter
            // is about to show.
            WeightYearFragment.this.weightModels = weightModels;
            if(values == null || values.isEmpty()) {
                // 该年没有数据，选中当前月份
                selectedPosition = TimeUtils.getCurrentMonth();
                currentWeight = 0.f;
            } else {
                // 选中的月份没有数据时，显示有数据的最后一个月
                if(!values.containsKey(selectedPosition)) {
                    Set<Integer> keySet = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                currentWeight = values.get(selectedPosition).getValue1();
            }
            tv_time.setText(months[selectedPosition]);
            tv_weight_value.setText(String.format("%.1f", currentWeight));
            if(currentWeight == 0f) {
                tv_weight_state.setText(getString(R.string.subed));
                tv_weight_diff.setText(String.format("%.1f", 0f));
            } else {
                float diff = currentWeight - startWeight;
                if(diff <= 0) {
                    tv_weight_state.setText(getString(R.string.subed));
                } else {
                    tv_weight_state.setText(getString(R.string.added));
                }
                tv_weight_diff.setText(String.format("%.1f", Math.abs(diff)));
            }
            // The chart's selection is set before its data.
            lineChartView.setSelectedItemPosition(selectedPosition);
            lineChartView.setDatas(values);
            // The list gets every record, not just the selected year's.
            adapter.setDatas(weightModels);
            // INVISIBLE hides the record header but keeps its space in the layout.
            if(weightModels == null || weightModels.isEmpty()) {
                tv_weight_record.setVisibility(View.INVISIBLE);
            } else {
                tv_weight_record.setVisibility(View.VISIBLE);
            }
        }
    }
}
