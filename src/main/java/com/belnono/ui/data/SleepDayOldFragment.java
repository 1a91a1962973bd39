/*
 * Shows one day of sleep for a date picked on a time line. A background task loads that day's
 * sleep records, and the result is drawn as a line chart of 15-minute slots together with total,
 * deep and light sleep durations. Views are bound in onViewCreated and configured in initView.
 * Each selection on the time line starts a ReadSleepDataTask, whose onPostExecute runs on the UI
 * thread, builds the chart map and fills the text and progress views.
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
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.MyAxisValueFormatter;
import com.belnono.widget.view.MyMarkerView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SleepDayOldFragment extends BaseFragment {
    @BindView(R.id.timeLineView)
    TimeLineView timeLineView;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;
    @BindView(R.id.tv_sleep_h)
    TextViewFont tv_sleep_h;      // 睡眠时长，小时
    @BindView(R.id.tv_sleep_m)
    TextViewFont tv_sleep_m;      // 睡眠时长，分钟
    @BindView(R.id.horizontalProgressView)
    HorizontalProgressView horizontalProgressView; // 睡眠时长进度条
    @BindView(R.id.tv_deep_sleep_h)
    TextViewFont tv_deep_sleep_h;   // 深睡时长，小时
    @BindView(R.id.tv_deep_sleep_m)
    TextViewFont tv_deep_sleep_m;   // 深睡时长，分钟
    @BindView(R.id.tv_light_sleep_h)
    TextViewFont tv_light_sleep_h;   // 浅睡时长，小时
    @BindView(R.id.tv_light_sleep_m)
    TextViewFont tv_light_sleep_m;   // 浅睡时长，分钟
    /**
     * Host activity, set in onViewCreated; initView reads its selected position, and the task uses
     * it as the preference context and for its model DAO.
     */
    private SleepActivity sleepActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_day_old, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which dereferences timeLineView and lineChartView.
        // The cast below throws ClassCastException if the host is not a SleepActivity.
        ButterKnife.bind(this, view);
        sleepActivity = (SleepActivity) baseActivity;
        initView();
    }

    private void initView() {
        // Every selection passes its millis to a fresh ReadSleepDataTask, because an AsyncTask
        // instance can be executed only once.
        timeLineView.setParameter(1, TimeUtils.getDays(getContext()), 3, sleepActivity.position, new TimeLineView.ScrollListener() {
            @Override
            public void onSelectedItem(int itemPosition, long millis) {
                new ReadSleepDataTask().execute(millis);
            }
        });
        // 设置峰值显示的模板
        MyMarkerView markerView = new MyMarkerView(getContext());
        markerView.setMarkerTextColor(getResources().getColor(R.color.textColor4));
        markerView.setMarkerTextSize(10);
        markerView.setMarkerType(1);
        lineChartView.setValueMarker(markerView);
        lineChartView.setupWithTimeLine(timeLineView);
        lineChartView.setYValueFormatter(new MyAxisValueFormatter(getContext(), 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 读取当天睡眠数据
     */
    private class ReadSleepDataTask extends AsyncTask<Long, Void, List<StepAndSleepModel>> {
        @Override
        protected List<StepAndSleepModel> doInBackground(Long... params) {
            // Runs off the UI thread. The device key is read from preferences, and params[0] is
            // the selected day's millis, so exactly one argument is expected.
            return DataManager.getSleepDayDatas(SPUtils.getString(sleepActivity, SPUtils.MAC_ADDRESS), params[0], sleepActivity.stepAndSleepModelDao);
        }

        @Override
        protected void onPostExecute(List<StepAndSleepModel> sleepDatas) {
            // 总睡眠时长
            long totalSleep = 0;
            // 深睡时长
            long deep_sleep = 0;
            int xLabelCount = 0;
            Map<Integer, Integer> sleepMap = null;
            // With null or empty data, sleepMap stays null, the chart receives null, and every
            // duration and the progress bar show 0.
            if (sleepDatas != null && sleepDatas.size() != 0) {
                sleepMap = new HashMap<>();
                // 第一条数据的时间
                long timeInMillis0 = sleepDatas.get(0).getTimeInMillis();
                // 最后一条数据的时间
                long stillTimeInMillis = sleepDatas.get(sleepDatas.size() - 1).getTimeInMillis();
                // 开始时间对应x轴的位置
                int xAxisMin = (int) (TimeUtils.getHour(timeInMillis0) * 4 + TimeUtils.getMinute(timeInMillis0) / 15);
                // 结束时间对应x轴的位置
                int xAxisMax = (int) ((stillTimeInMillis - timeInMillis0) / 1000 / 60 / 15) + xAxisMin;
                xLabelCount = xAxisMax - xAxisMin + 1;
                for (StepAndSleepModel sleepModel : sleepDatas) {
                    LogUtils.i("lq", "sleep:" + sleepModel.toString());
                    // Totals are summed over every record and treated as minutes below. A second
                    // record that falls in the same slot overwrites the earlier quality in the
                    // map.
                    totalSleep += sleepModel.getTotal_sleep_time();
                    deep_sleep += sleepModel.getDeep_sleep_time();
                    long timeMillis = sleepModel.getTimeInMillis();
                    int index = (int) ((timeMillis - timeInMillis0) / 1000 / 60 / 15) + xAxisMin;
                    // 因为索引是从0开始的，所以,index=index-1
                    sleepMap.put(index - 1, sleepModel.getSleep_quality());
                }
                if (sleepMap.size() != 0) {
                    Set<Integer> xValues = sleepMap.keySet();
                    // Fills each slot that has no record with quality 0, so the line has a point
                    // at every key from xAxisMin - 1 to xAxisMax - 1, using the same minus-one
                    // offset as above.
                    for (int i = xAxisMin; i <= xAxisMax; i++) {
                        if (xValues == null || !xValues.contains(i - 1)) {
                            sleepMap.put(i - 1, 0);
                        }
                    }
                }
                lineChartView.setXLabelCount(xLabelCount, true);
                lineChartView.setXAxisMinimum(xAxisMin);
                lineChartView.setXAxisMaximum(xAxisMax);
                MyAxisValueFormatter myAxisValueFormatter = new MyAxisValueFormatter(sleepActivity, 1);
                lineChartView.setXValueFormatter(myAxisValueFormatter);
            }
            lineChartView.setDatas(sleepMap, null);
            // 浅睡时长
            long light_sleep = totalSleep - deep_sleep;
            // Minutes are split into hours and the remainder: 390 gives 6 and 30.
            tv_sleep_h.setText(String.valueOf(totalSleep / 60));
            tv_sleep_m.setText(String.valueOf(totalSleep % 60));
            // Progress is a percentage of 480 minutes: 390 minutes gives 390*100/480 = 81 after
            // integer division, and more than 480 minutes gives over 100.
            int sleepProgress = (int) (totalSleep * 100 / 480);
            horizontalProgressView.setProgress(sleepProgress);
            tv_deep_sleep_h.setText(String.valueOf(deep_sleep / 60));
            tv_deep_sleep_m.setText(String.valueOf(deep_sleep % 60));
            tv_light_sleep_h.setText(String.valueOf(light_sleep / 60));
            tv_light_sleep_m.setText(String.valueOf(light_sleep % 60));
        }
    }

}
