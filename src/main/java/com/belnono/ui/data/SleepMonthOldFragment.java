/*
 * Shows a month of sleep totals as a bar chart with daily averages beside it. After binding,
 * initView links the chart to a scrolling month timeline; each selected month resets the bar count
 * to that month's day count and starts a background task. The task sums the stored records of the
 * saved device per day and hands bar values and averages back to the UI thread, which fills the
 * chart and text views.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.BarChartView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SleepMonthOldFragment extends BaseFragment {

    /**
     * Set in onViewCreated; the task uses it as the context for preferences and as the source of
     * its record DAO, so no task may start before then.
     */
    private SleepActivity sleepActivity;
    /**
     * Number of days in the selected month, shown as the denominator of the completed count; stays
     * 30 until the first selection.
     */
    private int dayCountInMonth = 30;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.timeLineView)
    TimeLineView timeLineView;
    @BindView(R.id.tv_completed_count)
    TextViewFont tv_completed_count;
    @BindView(R.id.tv_deep_sleep_h)
    TextViewFont tv_deep_sleep_h;
    @BindView(R.id.tv_deep_sleep_m)
    TextViewFont tv_deep_sleep_m;
    @BindView(R.id.tv_sleep_h)
    TextViewFont tv_sleep_h;
    @BindView(R.id.tv_sleep_m)
    TextViewFont tv_sleep_m;
    @BindView(R.id.tv_light_sleep_h)
    TextViewFont tv_light_sleep_h;
    @BindView(R.id.tv_light_sleep_m)
    TextViewFont tv_light_sleep_m;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_month_old, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast requires the host activity to be a SleepActivity.
        sleepActivity = (SleepActivity) baseActivity;
        initView();
    }


    private void initView() {
        barChartView.setupWithTimeLine(timeLineView);
        timeLineView.setParameter(3, TimeUtils.getMonths(getContext()), 3, 0, new TimeLineView.ScrollListener() {
            @Override
            public void onSelectedItem(int position, long selectedTimeInMillis) {
                // Set before the task starts, so the chart's bar count and the later
                // completed-count text use this month's length, e.g. 28 or 31.
                dayCountInMonth = TimeUtils.getDayCountForMonth(selectedTimeInMillis);
                barChartView.setItemCount(dayCountInMonth);
                // A fresh task per selection means its counters and map start empty each time.
                new ReadSleepDataTask().execute(selectedTimeInMillis);
            }
        });
    }

    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Filled on the worker thread and read in onPostExecute; values stays null and the
         * averages stay 0 when the month has no records, giving a display such as 0/31.
         */
        int standardCount = 0;
        Map<Integer, BarChartModel> values = null;
        int dialy_sleep_time = 0;
        int dialy_deep_sleep_time = 0;

        @Override
        protected Void doInBackground(Long... objects) {
            String macAddress = SPUtils.getString(sleepActivity, SPUtils.MAC_ADDRESS);
            // 3 selects the month mode
            Map<Integer, List<StepAndSleepModel>> sleepDatasByDate = DataManager.getSleepDatasByDate(3, macAddress, objects[0], sleepActivity.stepAndSleepModelDao);
            if (sleepDatasByDate != null && sleepDatasByDate.size() != 0) {
                values = new HashMap<>();
                int total_sleep_time = 0;
                int total_deep_sleep_time = 0;
                Iterator<Map.Entry<Integer, List<StepAndSleepModel>>> iterator = sleepDatasByDate.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, List<StepAndSleepModel>> entry = iterator.next();
                    int index = entry.getKey();
                    List<StepAndSleepModel> list = entry.getValue();
                    if (list == null || list.size() == 0)
                        continue;
                    long dayCount_total_sleep_time = 0;
                    long dayCount_deep_sleep_time = 0;
                    for (StepAndSleepModel model : list) {
                        dayCount_total_sleep_time += model.getTotal_sleep_time();
                        dayCount_deep_sleep_time += model.getDeep_sleep_time();
                    }
                    total_sleep_time += dayCount_total_sleep_time;
                    total_deep_sleep_time += dayCount_deep_sleep_time;
                    // Counts days with at least 480 minutes in total: 500 counts, 470 does not.
                    if (dayCount_total_sleep_time >= 8 * 60) {
                        standardCount++;
                    }

                    BarChartModel model = new BarChartModel();
                    model.setMax_value((int) dayCount_total_sleep_time);
                    model.setMax_value2((int) dayCount_deep_sleep_time);
                    // Keys are shifted down by one, so key 1 goes to bar slot 0.
                    values.put(index - 1, model);
                }
                // Divides by every key in the map, including keys skipped above for empty lists;
                // 1260 minutes over 3 keys gives 420, shown as 7 h 0 m.
                dialy_sleep_time = total_sleep_time / sleepDatasByDate.size();
                dialy_deep_sleep_time = total_deep_sleep_time / sleepDatasByDate.size();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            barChartView.setDatas(values);
            // Light sleep is the part of the average total that is not deep sleep: 420 - 150 =
            // 270, shown as 4 and 30.
            int dialy_light_sleep_time = dialy_sleep_time - dialy_deep_sleep_time;
            tv_sleep_h.setText(String.valueOf(dialy_sleep_time / 60));
            tv_sleep_m.setText(String.valueOf(dialy_sleep_time % 60));
            tv_completed_count.setText(standardCount + "/" + dayCountInMonth);
            tv_deep_sleep_h.setText(String.valueOf(dialy_deep_sleep_time / 60));
            tv_deep_sleep_m.setText(String.valueOf(dialy_deep_sleep_time % 60));
            tv_light_sleep_h.setText(String.valueOf(dialy_light_sleep_time / 60));
            tv_light_sleep_m.setText(String.valueOf(dialy_light_sleep_time % 60));
        }
    }
}
