/*
 * Shows a week-based sleep summary. A timeline picks an entry, and a background task totals the
 * sleep records for that time from the database. The result fills a bar chart, a marker view and
 * hour/minute text fields for average total, deep and light sleep. onViewCreated binds the views
 * and takes the hosting SleepActivity, whose record DAO the task reads; initView wires the
 * timeline's selection callback to start each task. onDestroyView clears the bindings, and the
 * task checks for that before it touches any view.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.BarChartView;
import com.belnono.widget.view.PointView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepWeekOldFragment extends BaseFragment {

    @BindView(R.id.timeLineView)
    TimeLineView timeLineView;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_sleep_h)
    TextViewFont tv_sleep_h;
    @BindView(R.id.tv_sleep_m)
    TextViewFont tv_sleep_m;
    @BindView(R.id.pointView)
    PointView pointView;
    @BindView(R.id.tv_deep_sleep_h)
    TextViewFont tv_deep_sleep_h;
    @BindView(R.id.tv_deep_sleep_m)
    TextViewFont tv_deep_sleep_m;
    @BindView(R.id.tv_light_sleep_h)
    TextViewFont tv_light_sleep_h;
    @BindView(R.id.tv_light_sleep_m)
    TextViewFont tv_light_sleep_m;

    private SleepActivity sleepActivity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container. The fragment framework still attaches the returned view.
        return inflater.inflate(R.layout.fragment_sleep_week_old, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The cast requires this fragment to be hosted by a SleepActivity; any other host throws
        // ClassCastException here.
        sleepActivity = (SleepActivity) baseActivity;
        initView();
    }

    private void initView() {
        barChartView.setupWithTimeLine(timeLineView);
        // Each selected timeline item starts a fresh ReadSleepDataTask, with that item's time as
        // the query value. The callback itself only starts the task and does no loading.
        timeLineView.setParameter(2, TimeUtils.getWeeks(getContext()), 3, 0, new TimeLineView.ScrollListener() {
            @Override
            public void onSelectedItem(int position, long time) {
                new ReadSleepDataTask().execute(time);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a second onDestroyView from calling unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * These four fields are written in doInBackground and read in onPostExecute. When no
         * records come back they stay null and zero, so the chart and point view receive null and
         * every text field shows 0.
         */
        List<Integer> standardDays = null;
        Map<Integer, BarChartModel> values = null;
        int dialy_sleep_time = 0;
        int dialy_deep_sleep_time = 0;

        @Override
        protected Void doInBackground(Long... params) {
            String mac = SPUtils.getString(sleepActivity, SPUtils.MAC_ADDRESS);
            int total_sleep_time = 0;
            int total_deep_sleep_time = 0;
            // The map is keyed by a date value and holds that date's records for the time in
            // params[0]. The leading 2 and the DAO from the activity are passed through as they
            // are.
            Map<Integer, List<StepAndSleepModel>> map = DataManager.getSleepDatasByDate(2, mac, params[0], sleepActivity.stepAndSleepModelDao);
            if (map != null && map.size() != 0) {
                standardDays = new ArrayList<>();
                values = new HashMap<>();
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : map.entrySet()) {
                    Integer date = entry.getKey();
                    List<StepAndSleepModel> list = entry.getValue();
                    // Empty days are left out of the totals, the chart and the standard-day list.
                    // They are still counted in map.size() below, so they lower the averages.
                    if (list == null || list.size() == 0) {
                        continue;
                    }
                    long sleep_time = 0;
                    long deep_sleep_time = 0;
                    for (StepAndSleepModel stepAndSleepModel : list) {
                        sleep_time += stepAndSleepModel.getTotal_sleep_time();
                        deep_sleep_time += stepAndSleepModel.getDeep_sleep_time();
                    }
                    total_sleep_time += sleep_time;
                    total_deep_sleep_time += deep_sleep_time;
                    // a day with at least 8 hours of sleep counts as meeting the standard
                    if (sleep_time >= 8 * 60) {
                        standardDays.add(date);
                    }
                    BarChartModel barChartModel = new BarChartModel();
                    // The sums are longs but the chart model takes ints, so each day's minutes are
                    // narrowed here.
                    barChartModel.setMax_value((int) sleep_time);
                    barChartModel.setMax_value2((int) deep_sleep_time);
                    values.put(date, barChartModel);
                }
                // Integer division truncates the average. For example, seven entries totalling
                // 2950 minutes give 421 minutes per day.
                dialy_sleep_time = total_sleep_time / map.size();
                dialy_deep_sleep_time = total_deep_sleep_time / map.size();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The view may have been destroyed and unbound while the task ran. In that case the
            // bound fields are null and nothing is shown.
            if (barChartView == null) {
                return;
            }
            barChartView.setDatas(values);
            // Light sleep is derived as total minus deep, and both values are already averaged and
            // truncated.
            int dialy_light_sleep_time = dialy_sleep_time - dialy_deep_sleep_time;
            // Minutes are split into hours and a remainder, so 421 shows as 7 and 1.
            tv_sleep_h.setText(String.valueOf(dialy_sleep_time / 60));
            tv_sleep_m.setText(String.valueOf(dialy_sleep_time % 60));
            pointView.setSelectedCount(standardDays);
            tv_deep_sleep_h.setText(String.valueOf(dialy_deep_sleep_time / 60));
            tv_deep_sleep_m.setText(String.valueOf(dialy_deep_sleep_time % 60));
            tv_light_sleep_h.setText(String.valueOf(dialy_light_sleep_time / 60));
            tv_light_sleep_m.setText(String.valueOf(dialy_light_sleep_time % 60));
        }
    }
}
