/*
 * Shows one week of water-intake records as a bar chart, a day total with a progress bar against
 * the user's target, and a swipe-to-delete list. Picking a week in timeClickView starts
 * ReadDrinkDataTask, which computes the week bounds and per-weekday sums off the main thread, then
 * copies them into the fragment's fields and refreshes every view. Tapping a bar updates the day
 * readout. A swipe delete removes the row from the DAO and posts DELETE_WATER_DATA, which the
 * event handler uses to patch the list and bar sums in place. A target change arrives by the same
 * event bus. Only the chart and progress pair that match the theme are visible, but both are
 * always kept updated.
 */
package com.belnono.ui.data;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DrinkDataRecordAdapter;
import com.belnono.db.WaterModelDao;
import com.belnono.model.BarChartEntry;
import com.belnono.model.BaseEvent;
import com.belnono.model.WaterModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HorizontalProgressView;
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

public class DrinkWeekFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_drink_value)
    TextView tv_drink_value;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_drink_percent)
    TextView tv_drink_percent;
    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;
    @BindView(R.id.barChartViewRed)
    SleepBarChartView2 barChartViewRed;
    @BindView(R.id.progressView)
    HorizontalProgressView progressView;
    @BindView(R.id.progressViewRed)
    HorizontalProgressView progressViewRed;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    private DrinkDataRecordAdapter adapter;
    private DrinkDataActivity drinkDataActivity;
    private int selectedPosition;
    /**
     * These bounds are written only in onPostExecute. They form a half-open range, start inclusive
     * and end exclusive, seven days long, and both the task and the delete handler test membership
     * with it.
     */
    private long startTimeStampOfWeek;//当前周起始时间
    private long endTimeStampOfWeek;//当前周结束时间
    /**
     * Holds every stored record, not only the current week's. Its order is the adapter's row
     * order, which the swipe-menu handler relies on when it indexes by position.
     */
    private List<WaterModel> waterModels = null;
    /**
     * Maps a 0-based weekday position to that day's summed water. It is shared with both chart
     * views, and the delete handler edits its entries in place.
     */
    private Map<Integer, BarChartEntry> values = null;
    private int currentWater = 0;
    private int waterTarget = 2400;//饮水目标量

    public DrinkWeekFragment() {
        // Starts at -1, which is never a key in values, so the first load falls through to
        // choosing a day that has data.
        selectedPosition = -1;
        waterModels = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own root layout parameters are not resolved
        // against a parent here.
        return inflater.inflate(R.layout.fragment_drink_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again for the same instance when the view is recreated, so the
        // check prevents a duplicate registration. The single unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        drinkDataActivity = (DrinkDataActivity) baseActivity;
        // The stored target overrides the 2400 default. Every percent calculation divides by this
        // value, so it must be non-zero.
        waterTarget = SPUtils.getInt(getContext(), SPUtils.WATER_TARGET, waterTarget);
        initView();
    }

    private void initView() {
        // Hides the edit button when the connected device's address begins with one of six fixed
        // prefixes. Addresses of 8 characters or fewer keep it visible.
        if (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 && (AppApplication.getInstance().macAddress.substring(0, 8)
                .equals("C3:1A:43") ||
                AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:1A:44") ||
                AppApplication.getInstance().macAddress.substring(0, 8).equals("A5:08:E3") ||
                AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:1A:49") ||
                AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:1A:39") ||
                AppApplication.getInstance().macAddress.substring(0, 8).equals("A5:48:E3"))) {
            iv_edit.setVisibility(View.GONE);
        } else {
            iv_edit.setVisibility(View.VISIBLE);
        }
        // Theme 2 shows the red chart and progress views. Otherwise the default pair is shown.
        // Both pairs still receive data below, so switching needs no reload.
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
            progressViewRed.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
            progressViewRed.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        initAdapter();
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);
        // Each week change starts a fresh task with the chosen time. Tasks are not cancelled, so
        // if two run at once the later onPostExecute wins.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int i, long l) {
                new ReadDrinkDataTask().execute(l);
            }
        });
        // Set after the listener is attached, so a change reported by this default selection
        // reaches it and starts the first load.
        timeClickView.setSelectedPosition(0);//默认选择本周
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                // A bar's position is a day offset from the week start. For example, position 3
                // shows the date three days after startTimeStampOfWeek.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, position)));
                if (entry != null) {
                    currentWater = (int) entry.getValue1();
                } else {
                    currentWater = 0;
                }
                tv_drink_value.setText(String.valueOf(currentWater));
                // Integer percent truncates and is not capped. For example, 1800 against a target
                // of 2400 gives 75, and 3000 gives 125.
                int percent = currentWater * 100 / waterTarget;
                tv_drink_percent.setText(String.format(getString(R.string.drink_target_percent_d), percent));
                progressView.setProgress(percent);
                progressViewRed.setProgress(percent);
            }


        });
        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry entry) {
                selectedPosition = position;
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, position)));
                if (entry != null) {
                    currentWater = (int) entry.getValue1();
                } else {
                    currentWater = 0;
                }
                tv_drink_value.setText(String.valueOf(currentWater));
                int percent = currentWater * 100 / waterTarget;
                tv_drink_percent.setText(String.format(getString(R.string.drink_target_percent_d), percent));
                progressView.setProgress(percent);
                progressViewRed.setProgress(percent);
            }
        });
    }

    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = ConvertUtils.dp2px(getContext(), 50);

                // MATCH_PARENT 自适应高度，保持和Item一样高;
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#FE3F35"))
                            .setImage(R.drawable.ic_delete)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
                }
            }
        };
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 监听侧滑菜单的点击。
        swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The position indexes waterModels directly. This holds because the adapter is
                // always given this same list.
                WaterModel waterModel = waterModels.get(position);
                // The row is removed from the database here, but the in-memory list and bar sums
                // change only when the posted event is handled.
                drinkDataActivity.waterModelDao.delete(waterModel);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.DELETE_WATER_DATA);
                baseEvent.setmObject(waterModel);
                EventBus.getDefault().post(baseEvent);
            }
        });
        adapter = new DrinkDataRecordAdapter(getContext());
        swipeRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                startAct(DrinkTargetSettingActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case UPDATE_WATER_ALERT_AND_TARGET://更新提醒或目标饮水量回调
                // Only the percent and progress are recomputed, from the day total already shown.
                // The bars stay as they are.
                waterTarget = (Integer) baseEvent.getmObject2();
                int percent = currentWater * 100 / waterTarget;
                tv_drink_percent.setText(String.format(getString(R.string.drink_target_percent_d), percent));
                progressView.setProgress(percent);
                progressViewRed.setProgress(percent);
                break;
            case DELETE_WATER_DATA:
                WaterModel waterModel = (WaterModel) baseEvent.getmObject();
                if (waterModel != null && waterModels != null && !waterModels.isEmpty()) {
                    WaterModel targetWaterModel = null;
                    for (WaterModel model : waterModels) {
                        // The deleted item is matched by measureTime rather than by reference, so
                        // the copy held in this fragment's list is the one removed.
                        if (model.getMeasureTime().equals(waterModel.getMeasureTime())) {
                            targetWaterModel = model;
                            break;
                        }
                    }
                    if (targetWaterModel == null) {
                        return;
                    }
                    long targetTimestamp = targetWaterModel.getTimeInMillis();
                    waterModels.remove(targetWaterModel);
                    adapter.setDatas(waterModels);
                    // Bar sums change only when the deleted record falls inside the displayed
                    // week. Records from other weeks leave only the list changed.
                    if (targetTimestamp >= startTimeStampOfWeek && targetTimestamp < endTimeStampOfWeek) {
                        int targetSelectedPosition = TimeUtils.getWeekIndex(new Date(targetTimestamp)) - 1;//在星期中的位置
                        if (values != null && values.containsKey(targetSelectedPosition)) {
                            BarChartEntry barChartEntry = values.get(targetSelectedPosition);
                            // This local shadows the field. It holds the patched day total, and
                            // the field is assigned only when that day is the one shown.
                            int currentWater = (int) barChartEntry.getValue1();
                            currentWater -= targetWaterModel.getWater();
                            barChartEntry.setValue1(currentWater);
                            values.put(targetSelectedPosition, barChartEntry);
                            // The readout is refreshed only when the selected day is the one
                            // affected. The charts are redrawn in either case.
                            if (selectedPosition == targetSelectedPosition) {
                                this.currentWater = currentWater;
                                tv_drink_value.setText(String.valueOf(this.currentWater));
                                tv_drink_percent.setText(String.format(getString(R.string.drink_target_percent_d), this.currentWater * 100 / waterTarget));
                                progressView.setProgress(this.currentWater * 100 / waterTarget);
                                progressViewRed.setProgress(this.currentWater * 100 / waterTarget);
                            }
                            barChartView.setDatas(values);
                            barChartViewRed.setDatas(values);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The task keeps its own week bounds and results and writes them into the fragment only in
     * onPostExecute, so the fragment's fields are never changed off the main thread.
     */
    private class ReadDrinkDataTask extends AsyncTask<Long, Void, Void> {

        int currentWeekIndex;
        List<WaterModel> loadedModels;
        Map<Integer, BarChartEntry> loadedValues;
        long startTimeStampOfWeek;
        long endTimeStampOfWeek;

        private ReadDrinkDataTask() {
            currentWeekIndex = 1;
        }

        @Override
        protected Void doInBackground(Long... params) {
            Date currentDate = new Date(params[0]);
            currentWeekIndex = TimeUtils.getWeekIndex(currentDate);
            // Steps back (weekIndex - 1) days to the first day of the week and then to that day's
            // start. For example, a weekIndex of 3 goes back two days.
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(currentWeekIndex - 1))));
            endTimeStampOfWeek = TimeUtils.addDays(startTimeStampOfWeek, 7);
            // Loads every record, newest first, and filters by week in memory. The full result
            // becomes the list shown in the adapter.
            List<WaterModel> models = drinkDataActivity.waterModelDao.queryBuilder().orderDesc(WaterModelDao.Properties.TimeInMillis).list();
            if (models != null && !models.isEmpty()) {
                Map<Integer, BarChartEntry> dayValues = new HashMap<>();
                for (WaterModel w : models) {
                    long timeInMillis = w.getTimeInMillis();
                    //判断是否在当前周
                    if (timeInMillis >= startTimeStampOfWeek && timeInMillis < endTimeStampOfWeek) {
                        // Records on the same weekday accumulate into one entry. For example,
                        // entries of 200 and 300 on the same day give 500.
                        int position = TimeUtils.getWeekIndex(new Date(timeInMillis)) - 1;//在星期中的位置

                        int waterValue = w.getWater();
                        BarChartEntry barChartEntry = null;
                        if (dayValues.containsKey(position)) {
                            barChartEntry = dayValues.get(position);
                        }
                        if (barChartEntry == null) {
                            barChartEntry = new BarChartEntry();
                        }
                        barChartEntry.setValue1(barChartEntry.getValue1() + waterValue);
                        dayValues.put(position, barChartEntry);
                    }
                }
                loadedValues = dayValues;
            }
            // Set even when null or empty, so the adapter always shows the latest query result.
            loadedModels = models;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips all view updates if the fragment has been detached while the query ran, since
            // getString and the bound views need an attached fragment.
            if (!isAdded()) return;
            DrinkWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            DrinkWeekFragment.this.endTimeStampOfWeek = endTimeStampOfWeek;
            waterModels = loadedModels;
            // loadedValues stays null when the table has no records at all. In that case the
            // previous map is kept, while an empty week replaces it with an empty map.
            if (loadedValues != null) {
                values = loadedValues;
            }
            if (values != null && !values.isEmpty()) {
                // A selected weekday that has data in the new week is kept. Otherwise the highest
                // position with data is chosen. For example, keys {0, 2, 4} pick 4.
                if (!values.containsKey(selectedPosition)) {
                    //所选日无饮水数据时取本周最后一天有数据的
                    Set<Integer> keys = values.keySet();
                    List<Integer> keyList = new ArrayList<>(keys);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);//排在最后的数据
                }
                BarChartEntry barChartEntry = values.get(selectedPosition);
                currentWater = (int) barChartEntry.getValue1();
            } else {
                // With no data for the week, today's weekday position is selected and the total
                // shows 0.
                selectedPosition = currentWeekIndex - 1;//当天星期中的位置
                currentWater = 0;
            }
            tv_drink_value.setText(String.valueOf(currentWater));
            int percent = currentWater * 100 / waterTarget;
            tv_drink_percent.setText(String.format(getString(R.string.drink_target_percent_d), percent));
            progressView.setProgress(percent);
            progressViewRed.setProgress(percent);
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);
            adapter.setDatas(waterModels);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onViewCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
