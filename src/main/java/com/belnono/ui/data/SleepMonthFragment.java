/*
 * Shows a month of sleep data: a bar per day, daily averages of each sleep stage, a grade, stage
 * shares and a pie chart. When the TimeClickView reports a new month, the listener sizes the bar
 * chart and starts a ReadSleepDataTask. The task totals each day's SleepModel records off the main
 * thread, averages them over the days returned, and then fills every view in onPostExecute. The
 * fragment fields startTimeStampOfMonth, dayCountInMonth and selectedPosition carry state between
 * loads and the bar-tap listener, and only onPostExecute and that listener write them.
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

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.SleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.PieChartView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SleepMonthFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;

    @BindView(R.id.sleepBarChartView)
    SleepBarChartView2 sleepBarChartView;

    @BindView(R.id.tv_time)
    TextView tv_time;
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
    @BindView(R.id.tv_cur_sleep_h)
    TextView tv_cur_sleep_h;
    @BindView(R.id.tv_cur_sleep_m)
    TextView tv_cur_sleep_m;

    @BindView(R.id.pieChartView)
    PieChartView pieChartView;
    @BindView(R.id.tv_sleep_score)
    TextView tv_sleep_score;
    @BindView(R.id.tv_sleep_state)
    TextView tv_sleep_state;
    @BindView(R.id.tv_sleep_tip)
    TextView tv_sleep_tip;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_deep_sleep_state)
    TextView tv_deep_sleep_state;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_light_sleep_state)
    TextView tv_light_sleep_state;
    @BindView(R.id.tv_eye_movement_time)
    TextView tv_eye_movement_time;
    @BindView(R.id.tv_eye_movement_state)
    TextView tv_eye_movement_state;
    @BindView(R.id.tv_wakeup_time)
    TextView tv_wakeup_time;
    @BindView(R.id.tv_wakeup_state)
    TextView tv_wakeup_state;

    @BindView(R.id.tv_deep_sleep_name)
    TextView tv_deep_sleep_name;
    @BindView(R.id.tv_light_sleep_name)
    TextView tv_light_sleep_name;
    @BindView(R.id.tv_eye_movement_name)
    TextView tv_eye_movement_name;
    @BindView(R.id.tv_wakeup_name)
    TextView tv_wakeup_name;

    @BindView(R.id.tv_deep_sleep_time2)
    TextView tv_deep_sleep_time2;
    @BindView(R.id.tv_light_sleep_time2)
    TextView tv_light_sleep_time2;
    @BindView(R.id.tv_eye_movement_time2)
    TextView tv_eye_movement_time2;
    @BindView(R.id.tv_wakeup_time2)
    TextView tv_wakeup_time2;

    /**
     * Set in onViewCreated; the task reads the device address and the DAO from it, so no load may
     * start before onViewCreated runs.
     */
    private SleepActivity sleepActivity;


    /**
     * Start of the first day of the loaded month, written only in onPostExecute; it stays 0 until
     * the first load finishes, so a date computed before then counts days from 0.
     */
    private long startTimeStampOfMonth;
    /**
     * Set by the time listener to the full month length before a task is built, then narrowed by
     * onPostExecute to the number of days actually fetched.
     */
    private int dayCountInMonth = 30; //一月多少天
    /**
     * Bar position of the day whose sleep is shown in tv_cur_sleep_h and tv_cur_sleep_m; -1
     * matches no data key, so the first load picks a day itself.
     */
    private int selectedPosition = -1;

    public SleepMonthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are bound later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_sleep_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this, view);
        sleepActivity = (SleepActivity) baseActivity;
        initView();
    }

    /**
     * Wires the month picker to the bar chart and to data loading, and wires bar taps to the date
     * and selected-day labels.
     */
    private void initView() {
        sleepBarChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int time, long timeInMillis) {
                // dayCountInMonth is set before the task is created because the task copies it
                // into its own dayCount field when constructed.
                dayCountInMonth = TimeUtils.getDayCountForMonth(timeInMillis);
                sleepBarChartView.setItemCount(dayCountInMonth);
                // A new task runs for each month change; each one rewrites the shared fields when
                // it finishes.
                new ReadSleepDataTask().execute(timeInMillis);
            }
        });
        // The time listener is registered before this call, so a change it reports reaches
        // onTimeValue, the only place a load is started.
        timeClickView.setSelectedPosition(0);

        sleepBarChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                // Stored so the next load can keep this day selected if it still has data.
                selectedPosition = position;

                // The tapped day's date is the month start plus position days, e.g. position 4
                // gives the 5th.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, position)));

                int allSleep = 0;

                // A day with no entry arrives as null and reads 0 h 0 m.
                if (null != barChartEntry) {
                    int sleep1 = (int) barChartEntry.getValue1();
                    int sleep2 = (int) barChartEntry.getValue2();
                    int sleep3 = (int) barChartEntry.getValue3();
                    allSleep = sleep1 + sleep2 + sleep3;
                }

                // Awake time (value4) is left out, so this shows time asleep only; 425 minutes
                // shows as 7 and 5.
                tv_cur_sleep_h.setText(String.valueOf(allSleep / 60));
                tv_cur_sleep_m.setText(String.valueOf(allSleep % 60));

            }
        });
    }

    /**
     * Loads and summarizes one month: doInBackground fills the fields below and datas, and
     * onPostExecute publishes them to the fragment and its views; with no data every average stays
     * 0 and datas stays null.
     */
    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {

        int dialy_deep_sleep_time = 0; //日均深度睡眠时长（分钟）
        int dialy_light_sleep_time = 0;//日均浅睡眠时长（分钟）
        int dialy_eye_movement_time = 0;//日均快速眼动时长（分钟）
        int dialy_wakeup_sleep_time = 0;//日均清醒时长（分钟）
        int dialy_wakeup_times = 0;//清醒次数
        /**
         * Mean of the per-day scores, each being asleep minutes times 100 over 480.
         */
        int dialy_sleep_score = 0;

        /**
         * Bar entries keyed by the day index from the data map; null when nothing was found, and
         * passed to the chart as-is.
         */
        Map<Integer, BarChartEntry> datas = null;

        int dayIndexOfMonth = 1;

        /**
         * Start of the first day of the requested month, computed in doInBackground.
         */
        long startTimeStamp;
        /**
         * Initialized when the task is constructed, so it holds the month length set just before
         * by the time listener.
         */
        int dayCount = dayCountInMonth;

        @Override
        protected Void doInBackground(Long... params) {
            // Finds how far into its month the given time falls, so the month start can be reached
            // by stepping back.
            dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(params[0]);
            // Steps back dayIndexOfMonth - 1 days and takes that day's start; for a time on the
            // 12th it moves back 11 days to the 1st.
            startTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(params[0], -(dayIndexOfMonth - 1))));

            // When the chosen time is less than a day before now, the month is the current one, so
            // only days up to the chosen day are fetched; the 12th fetches 12 days, not the whole
            // month.
            if (System.currentTimeMillis() - params[0] < TimeUtils.timeInMillisPerDay)
                dayCount = dayIndexOfMonth;

            // Returns records grouped by day index within the range; days without records are
            // absent from the map.
            Map<Integer, List<SleepModel>> map = DataManager.getSleepNewDatas(sleepActivity.macAddress, dayCount, startTimeStamp, sleepActivity.sleepModelDao);

            // Leaves every average at 0 and datas null, which onPostExecute shows as empty values.
            if (null == map || map.isEmpty()) {
                return null;
            }

            // Built only once data exists, so a null datas always means no data for the month.
            datas = new HashMap<>();

            int deepSleep = 0;
            int shallowSleep = 0;
            int rdmSleep = 0;

            int wakeTime = 0;
            int wakeTimes = 0;
            int sleep_time;

            int sleep_type = -1;

            // Per-day scores are added here and divided by the number of days at the end.
            int sleepScoreSum = 0;
            //一个月哪天有数据 map里的就是哪天
            for (Map.Entry<Integer, List<SleepModel>> entry : map.entrySet()) {
                int dayIndex = entry.getKey();
                List<SleepModel> list = entry.getValue();

                int mDeepSleep = 0;
                int mShallowSleep = 0;
                int mRdmSleep = 0;
                int mWakeTime = 0;
                int mWakeCount = 0;

                // An empty day is skipped without a bar, yet it still counts in the map size used
                // as the divisor below.
                if (list == null || list.size() == 0) continue;
                for (SleepModel sleepModel : list) {
                    LogUtils.i("lq", "sleepModel:" + sleepModel.toString());
                    sleep_type = sleepModel.getSleep_type();
                    sleep_time = sleepModel.getSleep_time();

                    // Any sleep_type outside 0 to 3 is ignored and adds to no total; only type 0
                    // counts as a wake-up.
                    switch (sleep_type) {
                        case 3: //深睡
                            mDeepSleep += sleep_time;
                            break;
                        case 1: //浅睡
                            mShallowSleep += sleep_time;
                            break;
                        case 2: //eye 睡眠
                            mRdmSleep += sleep_time;
                            break;
                        case 0: //醒来
                            mWakeTime += sleep_time;
                            mWakeCount += 1;
                            break;
                    }
                }

                //一个月中每天的睡眠数据
                int sleepScore = (int) (((mDeepSleep + mShallowSleep + mRdmSleep) * 100L) / (480L));

                deepSleep += mDeepSleep;
                shallowSleep += mShallowSleep;
                rdmSleep += mRdmSleep;
                wakeTime += mWakeTime;
                wakeTimes += mWakeCount;

                // Value1 to value4 hold deep, light, eye-movement and awake minutes; the tap
                // handler and onPostExecute sum only the first three.
                BarChartEntry barChartEntry = new BarChartEntry();
                barChartEntry.setValue1(mDeepSleep);
                barChartEntry.setValue2(mShallowSleep);
                barChartEntry.setValue3(mRdmSleep);
                barChartEntry.setValue4(mWakeTime);

                datas.put(dayIndex, barChartEntry);
                // For 420 asleep minutes the day's score is 420 * 100 / 480 = 87; more than 480
                // minutes gives a score above 100.
                sleepScoreSum += sleepScore;
            }
            // Integer averages over the days in the map, remainders dropped: 1000 deep minutes
            // over 3 days gives 333.
            dialy_deep_sleep_time = deepSleep / map.size();
            dialy_light_sleep_time = shallowSleep / map.size();
            dialy_eye_movement_time = rdmSleep / map.size();
            dialy_wakeup_sleep_time = wakeTime / map.size();
            dialy_wakeup_times = wakeTimes / map.size();
            dialy_sleep_score = sleepScoreSum / map.size();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Stops when the fragment has left its activity, since the views and resources below
            // need it.
            if (!isAdded()) return;
            // The month's start and day count are published only here, on the main thread, after
            // the data they describe is ready.
            startTimeStampOfMonth = startTimeStamp;
            dayCountInMonth = dayCount;
            // A null, empty or "xitong" preference falls back to the system language.
            String languageStr = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
            if (null == languageStr || languageStr.equals("") || languageStr.equals("xitong")) {
                languageStr = SettingUtils.systemLanguage(Objects.requireNonNull(getContext()));
            }
            // Only "zh" gets the fixed Chinese labels; any other language uses the string
            // resources.
            if (languageStr.equals("zh")) {
                tv_deep_sleep_name.setText("平均深睡");
                tv_light_sleep_name.setText("平均浅睡");
                tv_eye_movement_name.setText("平均快速眼动");
                tv_wakeup_name.setText("平均清醒");
            } else {
                tv_deep_sleep_name.setText(R.string.deep_sleep);
                tv_light_sleep_name.setText(R.string.light_sleep);
                tv_eye_movement_name.setText(R.string.eye_movement);
                tv_wakeup_name.setText(R.string.wakeup);
            }

            // Built from the already rounded averages, so it can differ by a minute or two from
            // the true average total.
            long allSleepTime = dialy_deep_sleep_time + dialy_light_sleep_time + dialy_eye_movement_time;

            int deepSleepPercent = 0;
            int lightSleepPercent = 0;
            int eyeMovementPercent = 0;
            int wakeupPercent = 0;

            //----------本月平均深睡----------
            tv_deep_sleep_time.setText(String.format(getString(R.string.sleep_h_m), dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            //----------本月平均浅睡----------
            tv_light_sleep_time.setText(String.format(getString(R.string.sleep_h_m), dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            //----------本月平均快速眼动----------
            tv_eye_movement_time.setText(String.format(getString(R.string.sleep_h_m), dialy_eye_movement_time / 60, dialy_eye_movement_time % 60));
            //----------本月平均清醒----------
            tv_wakeup_time.setText(String.format(getString(R.string.sleep_h_m), dialy_wakeup_sleep_time / 60, dialy_wakeup_sleep_time % 60));

            // With no asleep minutes the grade is "--" whatever dialy_sleep_score holds.
            if (0 == allSleepTime) {
                tv_sleep_score.setText("--");
            } else {
                // Bands are 90, 80, 70 and 60 and above; 87 grades as good, anything under 60 as
                // failed.
                if (dialy_sleep_score >= 90) {
                    tv_sleep_score.setText(getString(R.string.excellent));
                } else if (dialy_sleep_score >= 80) {
                    tv_sleep_score.setText(getString(R.string.good));
                } else if (dialy_sleep_score >= 70) {
                    tv_sleep_score.setText(getString(R.string.medium));
                } else if (dialy_sleep_score >= 60) {
                    tv_sleep_score.setText(getString(R.string.pass));
                } else {
                    tv_sleep_score.setText(getString(R.string.failed));
                }
            }


            List<Integer> list = new ArrayList<>();
            List<Integer> colorList = new ArrayList<>();

            // With no asleep time every state label is cleared and all four percents stay 0, so
            // the pie gets no slices.
            if (0 == allSleepTime) {
                tv_sleep_state.setText("");
                tv_deep_sleep_state.setText("");
                tv_light_sleep_state.setText("");
                tv_eye_movement_state.setText("");
                tv_wakeup_state.setText("");
            } else {
                // Shares are of asleep time only and rounded down: with 90 deep, 240 light and 60
                // eye-movement minutes (390 total) they are 23, 61 and 15.
                deepSleepPercent = (int) (dialy_deep_sleep_time * 100 / allSleepTime);
                lightSleepPercent = (int) (dialy_light_sleep_time * 100 / allSleepTime);
                eyeMovementPercent = (int) (dialy_eye_movement_time * 100 / allSleepTime);
                // This is what remains after the three rounded shares, not a share of awake time;
                // in the example above it is 100 - 23 - 61 - 15 = 1.
                wakeupPercent = 100 - deepSleepPercent - lightSleepPercent - eyeMovementPercent;
                //低于6h或高于10h为异常

                if (allSleepTime < 6 * 60) {
                    // Judged on average asleep minutes per day: under 360 is low, over 600 is
                    // high.
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_sleep_state.setText(getString(R.string.low));
                } else if (allSleepTime > 10 * 60) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_sleep_state.setText(getString(R.string.normal));
                }

                //清醒次数超过2次为异常
                if (dialy_wakeup_times <= 2) {
                    // The averaged wake-up count is rounded down, so 2.9 wake-ups a night still
                    // counts as 2 and is normal.
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.green));
                    tv_wakeup_state.setText(getString(R.string.normal));
                } else {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.red));
                    tv_wakeup_state.setText(getString(R.string.high));
                }

                //----------深度睡眠饼状图---------
                if (deepSleepPercent != 0) {
                    // Zero shares get no slice, and each slice's color is added in step with its
                    // value so the two lists stay aligned.
                    list.add(deepSleepPercent);
                    colorList.add(getResources().getColor(R.color.deep_sleep_blue));
                }
                //----------深度睡眠质量状态----------
                //低于20%偏低，高于60%偏高
                if (deepSleepPercent < 20) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_deep_sleep_state.setText(getString(R.string.low));
                } else if (deepSleepPercent > 60) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_deep_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_deep_sleep_state.setText(getString(R.string.normal));
                }

                //----------浅睡饼状图----------
                if (lightSleepPercent != 0) {
                    list.add(lightSleepPercent);
                    colorList.add(getResources().getColor(R.color.light_sleep_blue));
                }
                //----------浅睡眠质量状态---------
                //高于55%偏高
                if (lightSleepPercent > 55) {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_light_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_light_sleep_state.setText(getString(R.string.normal));
                }
                //----------快速眼动状态----------
                if (eyeMovementPercent != 0) {
                    list.add(eyeMovementPercent);
                    colorList.add(getResources().getColor(R.color.eye_movement_blue));
                }

                if (eyeMovementPercent < 10) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_eye_movement_state.setText(getString(R.string.low));
                } else if (eyeMovementPercent > 30) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.red));
                    tv_eye_movement_state.setText(getString(R.string.high));
                } else {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.green));
                    tv_eye_movement_state.setText(getString(R.string.normal));
                }
            }
            // The same averages as the first set of time labels, shown in a second place in the
            // layout.
            tv_deep_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            tv_light_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            tv_eye_movement_time2.setText(String.format(getString(R.string.sleep_h_m), dialy_eye_movement_time / 60, dialy_eye_movement_time % 60));
            tv_wakeup_time2.setText(String.format(getString(R.string.sleep_h_m), dialy_wakeup_sleep_time / 60, dialy_wakeup_sleep_time % 60));

            // Average asleep time per night in hours and minutes; 390 shows as 6 and 30.
            tv_sleep_time.setText(String.format(getString(R.string.avg_night_sleep_time_), allSleepTime / 60, allSleepTime % 60));
            tv_deep_sleep_percent.setText(String.format(getString(R.string.avg_deep_sleep_percent_), deepSleepPercent));
            tv_light_sleep_percent.setText(String.format(getString(R.string.avg_light_sleep_percent_), lightSleepPercent));
            tv_eye_movement_percent.setText(String.format(getString(R.string.avg_eye_movement_percent_), eyeMovementPercent));
            tv_wakeup_times.setText(String.format(getString(R.string.avg_wakeup_times), dialy_wakeup_times));

            //----------清醒饼状图----------
            if (wakeupPercent != 0) {
                // Added after the three stage slices, so the pie order is deep, light,
                // eye-movement, then remainder.
                list.add(wakeupPercent);
                colorList.add(getResources().getColor(R.color.wakeup_blue));
            }

            // Keeps the previous selection when that day still has data; otherwise selects the
            // latest day that does.
            if (null != datas && !datas.isEmpty()) {
                // The keys are sorted ascending, so the last one is the highest day index with
                // data.
                if (!datas.containsKey(selectedPosition)) {
                    Set<Integer> keySet = datas.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList); //排完是升序
                    selectedPosition = keyList.get(keyList.size() - 1); //所以这里选择最后一个
                }
                // The key is known to exist at this point, so this entry is never null.
                BarChartEntry barChartEntry = datas.get(selectedPosition);

                int sleep1 = (int) barChartEntry.getValue1();
                int sleep2 = (int) barChartEntry.getValue2();
                int sleep3 = (int) barChartEntry.getValue3();

                // Sums asleep minutes only, the same rule as the bar-tap handler.
                int sleepCount = sleep1 + sleep2 + sleep3;

                tv_cur_sleep_h.setText(String.valueOf(sleepCount / 60));
                tv_cur_sleep_m.setText(String.valueOf(sleepCount % 60));
            } else {
                // With no data the last fetched day is selected; for the current month
                // dayCountInMonth was just narrowed, so that is the chosen day.
                selectedPosition = dayCountInMonth - 1;
                tv_cur_sleep_h.setText(String.valueOf(0));
                tv_cur_sleep_m.setText(String.valueOf(0));
            }

            // The date label is set from the fields just published, keeping it in line with the
            // chosen bar.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfMonth, selectedPosition)));

            // The selection is set before the data, so the chart has it when the new bars arrive.
            sleepBarChartView.setSelectedItemPosition(selectedPosition);
            sleepBarChartView.setDatas(datas);

            // When there is no sleep both lists are empty and the pie gets no slices.
            pieChartView.setDatas(list, colorList);
        }
    }

}
