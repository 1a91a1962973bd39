/*
 * Shows one month of water-intake records as a per-day bar chart, month totals and a
 * swipe-to-delete record list. A change on the time picker records the month's day count, resizes
 * both charts and starts a background task. That task loads the records, keeps those inside the
 * month and sums them per zero-based day index. Its onPostExecute then publishes the month bounds,
 * record list and day map into fields that the chart-selection listeners and the delete handler
 * read. A swipe delete removes the row from the database and posts DELETE_WATER_DATA; the
 * subscriber then subtracts that record from its day bar and recomputes the totals.
 */
package com.belnono.ui.data;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DrinkDataRecordAdapter;
import com.belnono.db.WaterModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.WaterModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.SleepBarChartView2;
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

public class DrinkMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_drink_value)
    TextView tv_drink_value;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewRed;
    @BindView(R.id.tv_total_drink)
    TextView tv_total_drink;
    @BindView(R.id.tv_avg_drink)
    TextView tv_avg_drink;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    private DrinkDataActivity drinkDataActivity;
    /**
     * Holds 30 until the first time change replaces it with the real length of the selected month;
     * each new load task copies it when it is created.
     */
    private int dayCountInMonth = 30;

    /**
     * Zero-based day index of the selected bar, where 0 is the 1st of the month; -1 until a load
     * or a chart tap sets it.
     */
    private int selectedPosition = -1;
    private DrinkDataRecordAdapter adapter;

    /**
     * Every record from the database, newest first, not only this month's, because the load task
     * assigns its unfiltered query result here; list positions in the swipe menu index into it.
     */
    private List<WaterModel> waterModels = null;
    /**
     * Keyed by zero-based day index, with an entry only for days that had at least one record in
     * the loaded month.
     */
    private Map<Integer, BarChartEntry> values = null;

    private int currentWater = 0;
    /**
     * Midnight of the month's first day (inclusive); the end below is that value plus the day
     * count (exclusive).
     */
    private long startTimeStampOfMonth;
    private long endTimeStampOfMonth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drink_month, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Registration is guarded because the view can be created again for the same fragment
        // instance, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The host must be DrinkDataActivity, whose waterModelDao both the load task and the
        // delete action use.
        drinkDataActivity = (DrinkDataActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Theme type 2 shows the red chart; both charts are still wired and fed the same data, so
        // switching visibility needs no other change.
        if (AppApplication.getInstance().themeType==2){
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        }else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }

        initAdapter();

        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int type, long timeInMillis) {
                // Must run before the task is created, because the task copies dayCountInMonth
                // for the month end. For a 29-day month, end = start + 29 days.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeInMillis);
                barChartView.setItemCount(dayCountInMonth);
                barChartViewRed.setItemCount(dayCountInMonth);
                new ReadDrinkDataTask().execute(timeInMillis);
            }
        });
        // Set after the listener is attached, so any callback this selection raises already
        // reaches the loader.
        timeClickView.setSelectedPosition(0);

        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, @Nullable BarChartEntry sleepData) {
                selectedPosition = position;
                // Position is the zero-based day index, so the shown date is the month start plus
                // that many days; position 4 gives the 5th.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));

                if (sleepData != null) {
                    // A null entry means the day has no records, so 0 is shown.
                    currentWater = (int) sleepData.getValue1();
                } else {
                    currentWater = 0;
                }
                tv_drink_value.setText(String.valueOf(currentWater));
            }
        });
        // Mirrors the listener above so the red chart keeps the same selection, date and value
        // state.
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, @Nullable BarChartEntry sleepData) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));

                if (sleepData != null) {
                    currentWater = (int) sleepData.getValue1();
                } else {
                    currentWater = 0;
                }
                tv_drink_value.setText(String.valueOf(currentWater));
            }
        });
    }

    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // One delete item, 50dp wide and full row height, is added to the right menu of
                // every row.
                SwipeMenuItem item_left = new SwipeMenuItem(getContext())
                        .setBackgroundColor(Color.parseColor("#FE3F35"))
                        .setImage(R.drawable.ic_delete)
                        .setWidth(ConvertUtils.dp2px(getContext(), 50))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(item_left); // 添加一个删除按钮到右侧菜单
            }
        };

        // 设置菜单创建器。
        swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                //删除数据
                WaterModel waterModel = waterModels.get(position);
                drinkDataActivity.waterModelDao.delete(waterModel);

                //发送eventbus更新数据
                BaseEvent event = new BaseEvent(BaseEvent.EventType.DELETE_WATER_DATA);
                event.setmObject(waterModel);
                EventBus.getDefault().post(event);
            }
        });
        adapter = new DrinkDataRecordAdapter(getContext());
        swipeRecyclerView.setAdapter(adapter);
    }

    //更新删除数据显示
    @Subscribe
    public void onEventMainThread(final BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case DELETE_WATER_DATA:
                WaterModel waterModel = (WaterModel) baseEvent.getmObject();
                //删除数据
                if (waterModel == null || waterModels == null || waterModels.isEmpty())
                    return;
                // If no record matches, timeStamp stays 0, which lies before any month start, so
                // the range check below exits without touching the chart.
                long timeStamp = 0;
                int removedWater = 0;
                // Matches on measure time rather than object identity, because the event carries
                // the deleted object; the break after remove stops the loop before it iterates a
                // changed list.
                for (WaterModel waterModel_temp : waterModels) {
                    if (waterModel_temp.getMeasureTime().equals(waterModel.getMeasureTime())) {
                        timeStamp = waterModel_temp.getTimeInMillis();
                        removedWater = waterModel_temp.getWater();
                        waterModels.remove(waterModel_temp);
                        adapter.setDatas(waterModels);
                        break;
                    }
                }
                //更新单个Value,如果删除的数据在本月显示范围内
                if (timeStamp < startTimeStampOfMonth || timeStamp >= endTimeStampOfMonth)
                    break;
                //删除位置
                int position = TimeUtils.getDayIndexOfMonth(timeStamp) - 1;
                if (values == null || !values.containsKey(position)) {
                    return;
                }
                BarChartEntry barChartEntry = values.get(position);
                // The day entry is kept even when it drops to 0; for example, 1500 minus a 250
                // record leaves 1250.
                int currentWaterCount = (int) barChartEntry.getValue1() - removedWater;
                barChartEntry.setValue1(currentWaterCount);
                values.put(position, barChartEntry);
                //更新画面
                if (selectedPosition == position) {
                    currentWater = currentWaterCount;
                    tv_drink_value.setText(String.valueOf(currentWater));
                }
                // The average divides only by days with a positive total, using integer division:
                // 3000 over 2 such days gives 1500, and a day reduced to 0 no longer counts.
                int monthTotal = 0;
                int dayCount = 0;
                for (BarChartEntry entry : values.values()) {
                    monthTotal += (int) entry.getValue1();
                    if (entry.getValue1() > 0)
                        dayCount++;
                }
                tv_total_drink.setText(String.valueOf(monthTotal));
                tv_avg_drink.setText(String.valueOf(dayCount != 0 ? monthTotal / dayCount : 0));
                barChartView.setDatas(values);
                barChartViewRed.setDatas(values);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private class ReadDrinkDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * These fields are filled off the main thread and read only in onPostExecute, so nothing
         * shared is written in the background.
         */
        int dayIndexOfMonth = 1;
        int month_total_water = 0;
        int daily_water = 0;
        long taskStartTimeStamp;
        long taskEndTimeStamp;
        int taskDayCount = dayCountInMonth;
        List<WaterModel> taskWaterModels = null;
        Map<Integer, BarChartEntry> taskValues = null;

        @Override
        protected Void doInBackground(Long... params) {
            // Day index is 1-based; stepping back index-1 days and taking the start of that day
            // gives the 1st at midnight. For the 15th, that means stepping back 14 days.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            taskStartTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));
            taskEndTimeStamp = TimeUtils.addDays(taskStartTimeStamp, taskDayCount);

            // Loads every record newest first; the month filter is applied in the loop, and the
            // whole list later feeds the record list.
            taskWaterModels = drinkDataActivity.waterModelDao.queryBuilder().orderDesc(WaterModelDao.Properties.TimeInMillis).list();
            // With no records, taskValues stays null and both totals stay 0; onPostExecute treats
            // null like an empty map.
            if (taskWaterModels == null || taskWaterModels.isEmpty())
                return null;

            taskValues = new HashMap<>();
            BarChartEntry barChartEntry;
            for (WaterModel waterModel : taskWaterModels) {
                LogUtils.i("lq","waterModel:" + waterModel.toString());
                long timeStamp = waterModel.getTimeInMillis();
                if (timeStamp < taskStartTimeStamp || timeStamp >= taskEndTimeStamp)
                    continue;

                int position = TimeUtils.getDayIndexOfMonth(timeStamp) - 1;
                int water = waterModel.getWater();
                month_total_water += water;
                // Records on the same day add into one entry, so three records of 200 on the 3rd
                // give key 2 a value of 600.
                if (taskValues.containsKey(position))
                    barChartEntry = taskValues.get(position);
                else
                    barChartEntry = null;
                if (barChartEntry == null)
                    barChartEntry = new BarChartEntry();
                barChartEntry.setValue1(barChartEntry.getValue1() + water);
                taskValues.put(position, barChartEntry);
            }

            // Divides by the number of days that have any record: 4000 over 3 days gives 1333.
            if (taskValues.size() != 0)
                daily_water = month_total_water / taskValues.size();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the update once the fragment is detached, since the views and getString below
            // need an attached fragment.
            if (!isAdded()) return;
            // Fields are replaced together on the main thread, so listeners and the delete handler
            // always see the bounds, list and map of the same load.
            startTimeStampOfMonth = taskStartTimeStamp;
            endTimeStampOfMonth = taskEndTimeStamp;
            waterModels = taskWaterModels;
            values = taskValues;
            tv_total_drink.setText(String.valueOf(month_total_water));
            tv_avg_drink.setText(String.valueOf(daily_water));
            if (values == null || values.isEmpty()) {
                // With no data, the selection falls on the day of the chosen time, so the 15th
                // selects index 14.
                selectedPosition = (dayIndexOfMonth - 1);
                tv_drink_value.setText(String.valueOf(0));
            } else {
                // Keeps the previous selection if that day has data; otherwise it picks the latest
                // day with data, so keys {2, 9, 20} give 20.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> set = values.keySet();
                    List<Integer> list = new ArrayList<>(set);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                tv_drink_value.setText(String.valueOf((int) values.get(selectedPosition).getValue1()));
            }
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
            adapter.setDatas(waterModels);
        }
    }
}
