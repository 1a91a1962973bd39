/*
 * Shows one day's sleep summary for the device chosen in SleepActivity. A time picker selects a
 * day, and a background task loads that day's sleep records from the DAO and adds up the minutes
 * for each sleep type. The main thread then fills in totals, percentages, status labels, a score,
 * a pie chart and the timeline view. Each day change starts a new ReadSleepDataTask and stores it
 * in readSleepDataTask, and only that latest task may touch the views. Tapping a timeline segment
 * shows its type, duration and clock range, and each load shows the first record that way by
 * default.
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

import com.belnono.R;
import com.belnono.db.SleepModelDao;
import com.belnono.model.SleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.PieChartView;
import com.belnono.widget.view.SleepTimeSlotDetailView;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.List;

public class SleepDayFragment extends BaseFragment {

    @BindView(R.id.tv_sleep_h_value)
    TextView tv_sleep_h_value;
    @BindView(R.id.tv_sleep_m_value)
    TextView tv_sleep_m_value;
    @BindView(R.id.tv_sleep_state)
    TextView tv_sleep_state;
    @BindView(R.id.tv_deep_sleep_state)
    TextView tv_deep_sleep_state;
    @BindView(R.id.tv_light_sleep_state)
    TextView tv_light_sleep_state;
    @BindView(R.id.tv_eye_movement_state)
    TextView tv_eye_movement_state;
    @BindView(R.id.tv_wakeup_state)
    TextView tv_wakeup_state;
    @BindView(R.id.tv_sleep_time)
    TextView tv_sleep_time;
    @BindView(R.id.tv_deep_sleep_percent)
    TextView tv_deep_sleep_percent;
    @BindView(R.id.tv_light_sleep_percent)
    TextView tv_light_sleep_percent;
    @BindView(R.id.tv_eye_movement_percent)
    TextView tv_eye_movement_percent;
    @BindView(R.id.tv_wakeup_times)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_eye_movement_time)
    TextView tv_eye_movement_time;
    @BindView(R.id.tv_wakeup_time)
    TextView tv_wakeup_time;
    @BindView(R.id.sleepTimeSlotDetailView)
    SleepTimeSlotDetailView sleepTimeSlotDetailView;
    @BindView(R.id.pieChartView)
    PieChartView pieChartView;
    @BindView(R.id.tv_sleep_analysis)
    TextView tv_sleep_analysis;
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.tv_sleep_tip)
    TextView tv_sleep_tip;
    @BindView(R.id.tv_sleep_score)
    TextView tv_sleep_score;
    @BindView(R.id.tv_deep_sleep_time2)
    TextView tv_deep_sleep_time2;
    @BindView(R.id.tv_light_sleep_time2)
    TextView tv_light_sleep_time2;
    @BindView(R.id.tv_eye_movement_time2)
    TextView tv_eye_movement_time2;
    @BindView(R.id.tv_wakeup_time2)
    TextView tv_wakeup_time2;
    @BindView(R.id.tv_cur_sleep_h)
    TextView tv_cur_sleep_h;
    @BindView(R.id.tv_cur_sleep_m)
    TextView tv_cur_sleep_m;
    @BindView(R.id.tv_sleep_type)
    TextView tv_sleep_type;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Host activity, cast from the base fragment's activity. It supplies the DAO, the device
     * address used to filter rows and the day position selected at start; the cast throws if
     * another activity hosts this fragment.
     */
    private SleepActivity sleepActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_day, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView runs, because initView uses the bound views at once.
        ButterKnife.bind(this, view);
        sleepActivity = (SleepActivity) baseActivity;
        initView();
    }

    /**
     * Shows a 0% summary until the first load finishes, links the timeline to the time picker, and
     * then registers the picker and chart listeners.
     */
    private void initView() {
        //日睡眠总结
        tv_sleep_analysis.setText(String.format(getString(R.string.sleep_summary), "0%"));

        //时间滚动条
        sleepTimeSlotDetailView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long timeInMillis) {
                // Each day change starts a fresh task on the shared thread pool, so several
                // queries can run at once and finish in any order. Replacing readSleepDataTask
                // first marks every older task as stale for onPostExecute.
                readSleepDataTask = new ReadSleepDataTask();
                readSleepDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, timeInMillis);
            }
        });
        // The listener is registered first so that the selection change can reach it and load data
        // for the day the card asked for.
        timeClickView.setSelectedPosition(sleepActivity.position);

        //对睡眠图的点击事件
        sleepTimeSlotDetailView.setOnChartValueSelectedListener(new SleepTimeSlotDetailView.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int index, SleepModel model) {
                //选择的Index
                selectedPosition = index;
                int type = model.getSleep_type();
                long timeInMillis = model.getTimeInMillis();
                int sleep_time = model.getSleep_time();

                // Types 0, 1 and 2 are labelled wakeup, light sleep and eye movement, and every
                // other value, not only 3, is labelled deep sleep here. The tally in
                // doInBackground ignores types outside 0 to 3.
                if (type == 0) {
                    tv_sleep_type.setText(getString(R.string.wakeup));
                } else if (type == 1) {
                    tv_sleep_type.setText(getString(R.string.light_sleep));
                } else if (type == 2) {
                    tv_sleep_type.setText(getString(R.string.eye_movement));
                } else {
                    tv_sleep_type.setText(getString(R.string.deep_sleep));
                }
                // sleep_time is in minutes, so 95 is shown as 1 hour and 35 minutes.
                tv_cur_sleep_h.setText(String.valueOf(sleep_time / 60));//时间Hour
                tv_cur_sleep_m.setText(String.valueOf(sleep_time % 60));//时间Min

                // The end of the range adds the duration converted to milliseconds. For example, a
                // 22:30 start with 95 minutes reads 22:30 - 00:05.
                tv_time.setText(String.format("%s - %s", TimeUtils.getHHmm(timeInMillis), TimeUtils.getHHmm(timeInMillis + sleep_time * 60 * 1000)));//00:00 - 00:00
            }
        });
    }

    /**
     * Index of the timeline segment tapped last; it stays -1 until the first tap.
     */
    private int selectedPosition = -1;//选择的时间段Index

    /**
     * onPostExecute compares its own task with this field to decide whether its results are still
     * current.
     */
    private ReadSleepDataTask readSleepDataTask;//最近一次启动的查询

    /**
     * Holds one query's results in its own fields. doInBackground writes them on a worker thread
     * and onPostExecute reads them on the main thread, and AsyncTask runs these two in that order.
     * A new instance is made for each request, so every counter starts at zero.
     */
    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {
        List<SleepModel> sleepModels = null;
        long deep_sleep_time = 0, light_sleep_time = 0, movement_sleep_time = 0;
        int wakeup_sleep_time = 0, wakeup_times = 0;

        @Override
        protected Void doInBackground(Long... params) {
            // Keeps rows for the current device whose start lies in a 24-hour window centred on t:
            // from half a day before t, inclusive, to half a day after t, exclusive. It drops
            // zero-length segments and sorts by start time, so index 0 is the earliest segment.
            long t = params[0];
            //查询对应时间的睡眠数据
            sleepModels = sleepActivity.sleepModelDao.queryBuilder()
                    .orderAsc(SleepModelDao.Properties.TimeInMillis)
                    .where(SleepModelDao.Properties.MacAddress.eq(sleepActivity.macAddress),
                            SleepModelDao.Properties.TimeInMillis.ge(t - TimeUtils.timeInMillisPerDay / 2),
                            SleepModelDao.Properties.TimeInMillis.lt(t + TimeUtils.timeInMillisPerDay / 2),
                            SleepModelDao.Properties.Sleep_time.gt(0))
                    .list();
            // An empty or null result leaves every total at zero, and onPostExecute treats that as
            // a day without data.
            if (sleepModels != null && sleepModels.size() != 0) {
                //遍历各睡眠状态的睡眠时间
                for (SleepModel model : sleepModels) {
                    int type = model.getSleep_type();
                    int sleep_time = model.getSleep_time();
                    // A wakeup row adds both minutes and one occurrence, so wakeup_times is the
                    // count of type-0 rows.
                    if (type == 0) {
                        //清醒
                        wakeup_times++;
                        wakeup_sleep_time = wakeup_sleep_time + sleep_time;
                    }
                    //轻度睡眠
                    else if (type == 1) {
                        light_sleep_time = light_sleep_time + sleep_time;
                    }
                    //眼部运动
                    else if (type == 2) {
                        movement_sleep_time = movement_sleep_time + sleep_time;
                    }
                    //深度睡眠
                    else if (type == 3) {
                        deep_sleep_time = deep_sleep_time + sleep_time;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the update when the fragment is no longer attached, since getString and
            // getResources need a host. It also skips it when a newer task has replaced this one,
            // so an older day's data never overwrites the current day.
            if (!isAdded() || this != readSleepDataTask) return;
            // Total sleep leaves out wakeup minutes, and every rate and the score below are
            // measured against it.
            long total = deep_sleep_time + light_sleep_time + movement_sleep_time;//总睡眠时间
            int deep_sleep_rate = 0;
            int light_sleep_rate = 0;
            int eye_wakeup_sleep_rate = 0;
            int eye_movement_sleep_rate = 0;
            // Minutes are split into hours and minutes; for example, 450 gives 7 and 30.
            tv_sleep_h_value.setText(String.valueOf(total / 60));
            tv_sleep_m_value.setText(String.valueOf(total % 60));

            //睡眠时间
            tv_deep_sleep_time.setText(String.format(getString(R.string.sleep_h_m), deep_sleep_time / 60, deep_sleep_time % 60));
            tv_light_sleep_time.setText(String.format(getString(R.string.sleep_h_m), light_sleep_time / 60, light_sleep_time % 60));
            tv_eye_movement_time.setText(String.format(getString(R.string.sleep_h_m), movement_sleep_time / 60, movement_sleep_time % 60));
            tv_wakeup_time.setText(String.format(getString(R.string.sleep_h_m), wakeup_sleep_time / 60, wakeup_sleep_time % 60));

            List<Integer> percents = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            if (total != 0) {//总时间不为0

                //睡眠态势
                tv_sleep_analysis.setText(String.format(getString(R.string.sleep_summary), (deep_sleep_time * 100 / total) + "%"));

                //睡眠占比
                deep_sleep_rate = (int) (deep_sleep_time * 100 / total);
                // Rates are whole percentages with the fraction dropped. With deep 100, light 200
                // and movement 150 minutes, the total of 450 gives 22, 44 and 33. The leftover 100
                // - 99 = 1 becomes eye_wakeup_sleep_rate, which is the last pie slice.
                light_sleep_rate = (int) (light_sleep_time * 100 / total);
                eye_movement_sleep_rate = (int) (movement_sleep_time * 100 / total);
                eye_wakeup_sleep_rate = 100 - deep_sleep_rate - light_sleep_rate - eye_movement_sleep_rate;

                //总睡眠时长状态
                if (total < 360) {
                    // Under 360 minutes (6 h) is low, over 600 minutes (10 h) is high, and the
                    // range between them, ends included, is normal.
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_sleep_state.setText(getString(R.string.low));
                } else if (total > 600) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_sleep_state.setText(getString(R.string.normal));
                }

                //清醒次数状态
                if (wakeup_times <= 2) {
                    // Up to two wakeup rows count as normal; three or more count as high.
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.green));
                    tv_wakeup_state.setText(getString(R.string.normal));
                } else {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.red));
                    tv_wakeup_state.setText(getString(R.string.high));
                }

                //深度睡眠
                if (deep_sleep_rate != 0) {
                    // A category at zero percent gets no pie slice. percents and colors are always
                    // appended together, so their indices stay paired.
                    percents.add(deep_sleep_rate);
                    colors.add(getResources().getColor(R.color.deep_sleep_blue));
                }
                if (deep_sleep_rate < 20) {
                    // Deep sleep below 20% is low, above 60% is high, and 20 to 60 inclusive is
                    // normal.
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_deep_sleep_state.setText(getString(R.string.low));
                } else if (deep_sleep_rate > 60) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_deep_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_deep_sleep_state.setText(getString(R.string.normal));
                }

                //轻度睡眠
                if (light_sleep_rate != 0) {
                    percents.add(light_sleep_rate);
                    colors.add(getResources().getColor(R.color.light_sleep_blue));
                }
                if (light_sleep_rate > 55) {
                    // Light sleep has only an upper bound: above 55% is high, and anything else,
                    // zero included, is normal.
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_light_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_light_sleep_state.setText(getString(R.string.normal));
                }

                //眼部运动
                if (eye_movement_sleep_rate != 0) {
                    percents.add(eye_movement_sleep_rate);
                    colors.add(getResources().getColor(R.color.eye_movement_blue));
                }
                if (eye_movement_sleep_rate < 10) {
                    // Eye movement below 10% is low, above 30% is high, and 10 to 30 inclusive is
                    // normal.
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_eye_movement_state.setText(getString(R.string.low));
                } else if (eye_movement_sleep_rate > 30) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.red));
                    tv_eye_movement_state.setText(getString(R.string.high));
                } else {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.green));
                    tv_eye_movement_state.setText(getString(R.string.normal));
                }
            } else {//总时间为0
                // With no sleep minutes the status labels are cleared and the pie lists stay
                // empty, because eye_wakeup_sleep_rate also stays zero.
                tv_sleep_analysis.setText(String.format(getString(R.string.sleep_summary), "0%"));

                tv_sleep_state.setText("");//无

                tv_deep_sleep_state.setText("");//无
                tv_light_sleep_state.setText("");//无
                tv_eye_movement_state.setText("");//无
                tv_wakeup_state.setText("");//无
            }

            //睡眠评分，以8小时为满分
            int score = (int) (total * 100 / (60 * 8));
            //判断Total=0，若为0则睡眠评分为无
            if (total == 0) {
                // A zero total shows -- whatever the score. Otherwise the score is the total as a
                // percentage of 480 minutes, with the fraction dropped: 432 minutes gives 90 and
                // excellent, and 300 gives 62 and pass. Above 480 minutes the score goes past 100
                // and still reads excellent.
                tv_sleep_score.setText("--");
            }
            //评分 >= 90，为优秀状态
            else if (score >= 90) {
                tv_sleep_score.setText(getString(R.string.excellent));
            }
            //评分 >= 80，为良好状态
            else if (score >= 80) {
                tv_sleep_score.setText(getString(R.string.good));
            }
            //评分 >= 70，为中等状态
            else if (score >= 70) {
                tv_sleep_score.setText(getString(R.string.medium));
            }
            //评分 >= 60，为及格状态
            else if (score >= 60) {
                tv_sleep_score.setText(getString(R.string.pass));
            }
            //否则不及格
            else {
                tv_sleep_score.setText(getString(R.string.failed));
            }

            //睡眠明细
            tv_eye_movement_time2.setText(String.format(getString(R.string.sleep_h_m), movement_sleep_time / 60, movement_sleep_time % 60));
            tv_deep_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), deep_sleep_time / 60, deep_sleep_time % 60));
            tv_light_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), light_sleep_time / 60, light_sleep_time % 60));
            tv_wakeup_time2.setText(String.format(getString(R.string.sleep_h_m), wakeup_sleep_time / 60, wakeup_sleep_time % 60));

            tv_sleep_time.setText(String.format(getString(R.string.night_sleep_time_), total / 60, total % 60));
            tv_deep_sleep_percent.setText(String.format(getString(R.string.deep_sleep_percent_), deep_sleep_rate));
            tv_light_sleep_percent.setText(String.format(getString(R.string.light_sleep_percent_), light_sleep_rate));
            tv_eye_movement_percent.setText(String.format(getString(R.string.eye_movement_percent_), eye_movement_sleep_rate));
            tv_wakeup_times.setText(String.format(getString(R.string.wakeup_times_), wakeup_times));
            if (eye_wakeup_sleep_rate != 0) {
                // The remainder slice is added last, after the three sleep categories, and only
                // when the truncation left something over.
                percents.add(eye_wakeup_sleep_rate);
                colors.add(getResources().getColor(R.color.wakeup_blue));
            }
            
            //选中
            if (sleepModels != null && !sleepModels.isEmpty()) {
                // After each load the earliest segment fills the detail fields by default, using
                // the same type mapping and time range as the chart listener.
                SleepModel model = sleepModels.get(0);
                int type = model.getSleep_type();
                long timeInMillis = model.getTimeInMillis();
                int sleep_time = model.getSleep_time();
                if (type == 0) {
                    tv_sleep_type.setText(getString(R.string.wakeup));
                } else if (type == 1) {
                    tv_sleep_type.setText(getString(R.string.light_sleep));
                } else if (type == 2) {
                    tv_sleep_type.setText(getString(R.string.eye_movement));
                } else {
                    tv_sleep_type.setText(getString(R.string.deep_sleep));
                }
                tv_time.setText(String.format("%s - %s", TimeUtils.getHHmm(timeInMillis), TimeUtils.getHHmm(timeInMillis + sleep_time * 60 * 1000)));//00:00 - 00:00
                tv_cur_sleep_h.setText(String.valueOf(sleep_time / 60));//时间Hour
                tv_cur_sleep_m.setText(String.valueOf(sleep_time % 60));//时间Min
            } else {
                tv_sleep_type.setText("");
                // With no rows, the detail range falls back to the current clock hour, so hour 14
                // gives 14:00 - 15:00 and hour 23 gives 23:00 - 24:00.
                int h = TimeUtils.getHour(System.currentTimeMillis());
                tv_time.setText(String.format("%02d:00 - %02d:00", h, h + 1));
                tv_cur_sleep_h.setText(String.valueOf(0));
                tv_cur_sleep_m.setText(String.valueOf(0));
            }

            // The timeline gets the list as it came from the query, possibly empty, and the pie
            // chart gets the paired percentage and colour lists.
            sleepTimeSlotDetailView.setDatas(sleepModels);
            pieChartView.setDatas(percents, colors);
        }
    }
}
