/*
 * Shows one year of water-intake records: a bar chart of monthly totals, the selected month's
 * total, the year total, a per-day average, and a swipe-to-delete list of records. Picking a year
 * on the TimeClickView runs ReadDrinkDataTask. The task reads every record in the background and
 * sums the ones inside that year by month. onPostExecute then publishes the list, the month map
 * and the year bounds into shared fields and refreshes the views. A swipe delete removes the
 * record from the database and posts DELETE_WATER_DATA. The event handler patches the cached list
 * and month totals in place instead of querying again. Only one of the two charts is visible,
 * depending on the theme, but both always receive the same data and selection.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrinkYearFragment extends BaseFragment {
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
    private DrinkDataRecordAdapter adapter;
    /**
     * Month index shared by the charts, the months array and the values map. It stays -1 until the
     * first load or chart tap sets it.
     */
    private int selectedPosition = -1;
    /**
     * All records from the last completed load, across every year, newest first. The adapter shows
     * this list, and swipe positions index into it.
     */
    private List<WaterModel> waterModels = null;
    /**
     * Summed water per month for the loaded year, keyed by the same month numbers used to index
     * months. A month with no records has no key.
     */
    private Map<Integer, BarChartEntry> values = null;
    /**
     * Month names indexed by month number, so the month values coming from TimeUtils and the
     * charts must lie within 0 to 11.
     */
    private String[] months;
    private int currentWater = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        return inflater.inflate(R.layout.fragment_drink_year, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again for the same fragment instance while it stays registered
        // until onDestroy, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host must be a DrinkDataActivity; its waterModelDao is used by both the load task
        // and the swipe delete.
        drinkDataActivity = (DrinkDataActivity) baseActivity;
        months = new String[]{getString(R.string.january), getString(R.string.february), getString(R.string.march),
                getString(R.string.april), getString(R.string.may), getString(R.string.june), getString(R.string.july), getString(R.string.august)
                , getString(R.string.september), getString(R.string.october), getString(R.string.november), getString(R.string.december)};
        initView();
    }

    private void initView() {
        if (AppApplication.getInstance().themeType == 2) {
            barChartViewRed.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        } else {
            barChartViewRed.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }
        initAdapter();
        //关联
        barChartView.setupWithTimeClick(timeClickView);
        barChartViewRed.setupWithTimeClick(timeClickView);

        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int selectedPosition, long timeInMillis) {
                new ReadDrinkDataTask().execute(timeInMillis);
            }
        });
        // This must come after setOnTimeChangeListener, or the first selection would not reach the
        // listener and no first load would start.
        timeClickView.setSelectedPosition(0);//自动读取数据

        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                // Storing the tapped month lets the next year's load keep the same month selected
                // when that month has data.
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                if (barChartEntry != null) {
                    currentWater = (int) barChartEntry.getValue1();
                } else {
                    currentWater = 0;
                }
                tv_drink_value.setText(String.valueOf(currentWater));
            }
        });

        barChartViewRed.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                selectedPosition = position;
                tv_time.setText(months[selectedPosition]);
                if (barChartEntry != null) {
                    currentWater = (int) barChartEntry.getValue1();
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
        // Every row gets a single 50dp red delete button on its right side; the left menu stays
        // empty.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(Color.parseColor("#FE3F35"))
                        .setImage(R.drawable.ic_delete)
                        .setWidth(ConvertUtils.dp2px(getContext(), 50))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // adapterPosition is used directly as an index into waterModels, which relies on
                // the adapter showing that same list in the same order.
                WaterModel delWaterModel = waterModels.get(adapterPosition);
                // Only the database row is removed here; the in-memory list and totals are updated
                // when this fragment receives its own posted event.
                drinkDataActivity.waterModelDao.delete(delWaterModel);
                //本地删除
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.DELETE_WATER_DATA);
                baseEvent.setmObject(delWaterModel);
                EventBus.getDefault().post(baseEvent);
            }
        };
        swipeRecyclerView.setOnItemMenuClickListener(onItemMenuClickListener);
        adapter = new DrinkDataRecordAdapter(getContext());
        swipeRecyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case DELETE_WATER_DATA:
                WaterModel delWaterModel = (WaterModel) baseEvent.getmObject();
                // Records are matched by measure time rather than by identity, because the event
                // may carry an object loaded somewhere else.
                if (delWaterModel != null && waterModels != null && !waterModels.isEmpty()) {
                    for (WaterModel waterModel : waterModels) {
                        if (waterModel.getMeasureTime().equals(delWaterModel.getMeasureTime())) {
                            long timeInMillis = waterModel.getTimeInMillis();
                            // Removing inside the for-each is followed by an immediate break,
                            // which avoids a ConcurrentModificationException; only the first
                            // record with that time is removed.
                            waterModels.remove(waterModel);
                            adapter.setDatas(waterModels);
                            // A record outside the loaded year changes only the list, not the
                            // chart or the totals.
                            if (timeInMillis >= startTimeStampOfYear && timeInMillis < endTimeStampOfYear) {
                                int month = TimeUtils.getMonth(timeInMillis);
                                if (values != null && values.containsKey(month)) {
                                    BarChartEntry barChartEntry = values.get(month);
                                    // The deleted amount is subtracted from its month. For
                                    // example, 1500 minus 300 leaves 1200; a month that drops to 0
                                    // keeps its key.
                                    barChartEntry.setValue1((int) barChartEntry.getValue1() - waterModel.getWater());
                                    values.put(month, barChartEntry);
                                    if (selectedPosition == month) {
                                        currentWater = (int) barChartEntry.getValue1();
                                        tv_drink_value.setText(String.valueOf(currentWater));
                                    }
                                    // Both figures are rebuilt from what remains. For example,
                                    // 1200 over 3 distinct recorded days in the year gives an
                                    // average of 400, by integer division. A day whose only record
                                    // was deleted no longer counts.
                                    int yearTotal = 0;
                                    for (BarChartEntry entry : values.values())
                                        yearTotal += (int) entry.getValue1();
                                    List<String> dayStrings = new ArrayList<>();
                                    for (WaterModel model : waterModels) {
                                        String day = TimeUtils.getYYYYMMdd(model.getTimeInMillis());
                                        if (model.getTimeInMillis() >= startTimeStampOfYear && model.getTimeInMillis() < endTimeStampOfYear && !dayStrings.contains(day))
                                            dayStrings.add(day);
                                    }
                                    tv_total_drink.setText(String.valueOf(yearTotal));
                                    tv_avg_drink.setText(String.valueOf(dayStrings.isEmpty() ? 0 : yearTotal / dayStrings.size()));
                                    barChartView.setDatas(values);
                                    barChartViewRed.setDatas(values);
                                }
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, rather than when the view is destroyed, matches the guarded register
        // in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private DrinkDataActivity drinkDataActivity;
    private long startTimeStampOfYear;
    private long endTimeStampOfYear;

    private class ReadDrinkDataTask extends AsyncTask<Long, Void, Void> {
        /**
         * Results are built on the worker thread in these fields and copied into the fragment's
         * fields only in onPostExecute, on the main thread.
         */
        int year_total_water = 0;
        int daily_water = 0;
        long yearStart;
        long yearEnd;
        List<WaterModel> newWaterModels;
        Map<Integer, BarChartEntry> newValues;

        @Override
        protected Void doInBackground(Long... longs) {
            // longs[0] can be any instant inside the wanted year; only its year is used.
            int currentYear = TimeUtils.getYear(longs[0]);
            int yearRealDayCount = TimeUtils.getDayCountForYear(longs[0]);
            yearStart = TimeUtils.getStartTimeStampOfYear(currentYear);
            // The end bound is exclusive and is derived from the real day count, so a leap year
            // spans 366 days from its start.
            yearEnd = yearStart + yearRealDayCount * TimeUtils.timeInMillisPerDay;
            //查询db
            newWaterModels = drinkDataActivity.waterModelDao.queryBuilder().orderDesc(WaterModelDao.Properties.TimeInMillis).list();
            // With no records at all, newValues stays null and both totals stay 0.
            if (newWaterModels != null && !newWaterModels.isEmpty()) {
                newValues = new HashMap<>();
                List<String> dayStrings = new ArrayList<>();
                for (WaterModel waterModel : newWaterModels) {
                    LogUtils.i("lq", "waterModel:" + waterModel.toString());
                    long timeInMillis = waterModel.getTimeInMillis();
                    if (timeInMillis >= yearStart && timeInMillis < yearEnd) {
                        int month = TimeUtils.getMonth(timeInMillis);
                        //日期集合
                        final String yyyyMMddDate = TimeUtils.getYYYYMMdd(timeInMillis);
                        if (!dayStrings.contains(yyyyMMddDate)) {
                            dayStrings.add(yyyyMMddDate);
                        }

                        int water = waterModel.getWater();
                        year_total_water += water;
                        BarChartEntry barChartEntry = null;
                        if (newValues.containsKey(month)) {
                            barChartEntry = newValues.get(month);
                        }
                        if (barChartEntry == null) {
                            barChartEntry = new BarChartEntry();
                        }
                        // Each month accumulates its records' water. For example, 250 and 400 on
                        // two days in the same month give a month entry of 650.
                        barChartEntry.setValue1(barChartEntry.getValue1() + water);
                        newValues.put(month, barChartEntry);
                    }
                }
                if (dayStrings.size() == 0) {
                    daily_water = 0;
                } else {
                    // The average is per day that has at least one record, not per calendar day.
                    // For example, 2000 over 3 recorded days gives 666.
                    daily_water = year_total_water / dayStrings.size();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            startTimeStampOfYear = yearStart;
            endTimeStampOfYear = yearEnd;
            waterModels = newWaterModels;
            if (newValues != null) {
                values = newValues;
            }
            tv_total_drink.setText(String.valueOf(year_total_water));
            tv_avg_drink.setText(String.valueOf(daily_water));

            if (values != null && !values.isEmpty()) {
                // If the kept month has no data in this year, the latest month with data is chosen
                // instead. For example, with keys {2, 5, 7} and a selection of 9, the selection
                // becomes 7.
                if (!values.containsKey(selectedPosition)) {
                    Set<Integer> integers = values.keySet();
                    List<Integer> valuesIntegers = new ArrayList<>(integers);
                    Collections.sort(valuesIntegers);
                    selectedPosition = valuesIntegers.get(valuesIntegers.size() - 1);
                }
                BarChartEntry barChartEntry = values.get(selectedPosition);
                tv_drink_value.setText(String.valueOf((int) barChartEntry.getValue1()));
            } else {
                // With nothing to show, the selection falls back to the current month and the
                // displayed value is 0.
                selectedPosition = TimeUtils.getCurrentMonth();
                tv_drink_value.setText(String.valueOf(0));
            }
            tv_time.setText(months[selectedPosition]);
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);
            barChartViewRed.setSelectedItemPosition(selectedPosition);
            barChartViewRed.setDatas(values);

            // The list is refreshed after the charts, from the same waterModels reference that
            // swipe positions index into.
            adapter.setDatas(waterModels);
        }
    }
}
