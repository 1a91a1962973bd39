/*
 * Builds a weekly health report screen for the device address stored in preferences. onCreate
 * loads the DAOs and settings, then calls initView to compute weekIndex, startTimeStampOfWeek and
 * endTimeStampofWeek, and only after that starts ReadDataTask, whose queries read those fields.
 * The task reads step, sleep and heart-rate/blood-pressure rows for the week in the background and
 * keeps its totals and averages in its own fields. onPostExecute then writes those results to the
 * two bar charts and the text views on the main thread. The top-bar share icon and the tv_share
 * button both open the same share dialog over the top bar and the scroll view.
 */
package com.belnono.ui.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DBModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.SleepModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.DBModel;
import com.belnono.model.SleepModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.SleepBarChartView2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWeeklyActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    private StepAndSleepModelDao stepAndSleepModelDao;
    private SleepModelDao sleepModelDao;
    private DBModelDao dbModelDao;
    /**
     * Every query in ReadDataTask filters on this address.
     */
    private String macAddress;
    /**
     * Daily step goal, 8000 when none is stored; it is only displayed and plays no part in the
     * averages.
     */
    private int target_step;

    @BindView(R.id.tv_weekly_date)
    TextView tv_weekly_date;
    @BindView(R.id.tv_target_step_value)
    TextView tv_target_step_value;
    @BindView(R.id.stepBarChartView)
    SleepBarChartView2 stepBarChartView;
    @BindView(R.id.tv_step_desc)
    TextView tv_step_desc;

    @BindView(R.id.sleepBarChartView)
    SleepBarChartView2 sleepBarChartView;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_eye_movement_time)
    TextView tv_eye_movement_time;
    @BindView(R.id.tv_wakeup_times)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_sleep_desc)
    TextView tv_sleep_desc;

    @BindView(R.id.tv_hr_value)
    TextView tv_hr_value;
    @BindView(R.id.tv_bp_value)
    TextView tv_bp_value;

    private ReadDataTask readDataTask;
    /**
     * Together with endTimeStampofWeek this is a half-open range [start, end) of day starts, set
     * once in initView and read by the background task.
     */
    private long startTimeStampOfWeek;
    private long endTimeStampofWeek;
    /**
     * Today's position as returned by TimeUtils.getWeekIndex; it is also passed to DataManager so
     * sleep rows are grouped on the same basis.
     */
    private int weekIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_weekly);
        // The DAOs must be set before the task starts, because doInBackground uses them.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        sleepModelDao = daoSession.getSleepModelDao();
        dbModelDao = daoSession.getDBModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        target_step = SPUtils.getInt(this, SPUtils.TARGET_STEP, 8000);
        // initView must run before execute, because it sets the week bounds that the task's
        // queries read; starting the task first would query with zero bounds.
        initView();
        readDataTask = new ReadDataTask();
        readDataTask.execute();

        // A themeType of 1 selects the black colour resources, and any other value selects white;
        // initView applies the same rule to the inner panels.
        if(AppApplication.getInstance().themeType == 1){
            scrollView.setBackgroundColor(getResources().getColor(R.color.black_171A));
            commonTopBar.setBackgroundColor(getResources().getColor(R.color.black));
        }else{
            scrollView.setBackgroundColor(getResources().getColor(R.color.white));
            commonTopBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.my_weekly_report));
        if(AppApplication.getInstance().themeType == 1){
            // Only the icon drawable depends on the theme; both branches open the same share
            // dialog.
            commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.showShareDialog(MyWeeklyActivity.this, commonTopBar,scrollView);
                }
            });
        }else{
            commonTopBar.setIvRight(R.drawable.share_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.showShareDialog(MyWeeklyActivity.this, commonTopBar,scrollView);
                }
            });
        }
        commonTopBar.setUpNavigateMode();
    }

    private void initView() {
        LinearLayout ll_medal =  ((LinearLayout) findViewById(R.id.ll_medal));
        RelativeLayout rl_steps = (RelativeLayout) findViewById(R.id.rl_steps);
        RelativeLayout rl_sleep = (RelativeLayout) findViewById(R.id.rl_sleep);
        LinearLayout ll_bottom = ((LinearLayout) findViewById(R.id.ll_bottom));
        if(AppApplication.getInstance().themeType == 1){
            rl_steps.setBackgroundColor(getResources().getColor(R.color.black_171A));
            rl_sleep.setBackgroundColor(getResources().getColor(R.color.black_171A));
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.black_171A));
        }else{
            rl_steps.setBackgroundColor(getResources().getColor(R.color.white));
            rl_sleep.setBackgroundColor(getResources().getColor(R.color.white));
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.white));
        }


        // One timestamp is used for both day offsets, so the two bounds are measured from the same
        // instant.
        long timeInMillis = System.currentTimeMillis();
        weekIndex = TimeUtils.getWeekIndex(new Date(System.currentTimeMillis()));
        // The start is moved back (weekIndex - 1) days and the end forward (8 - weekIndex) days,
        // both to the start of the day, so they are seven days apart. For example, with weekIndex
        // 3 the start is midnight two days ago and the end is midnight five days ahead.
        startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(timeInMillis, -(weekIndex - 1))));
        endTimeStampofWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(timeInMillis, 8 - weekIndex)));
        // The end bound is exclusive, so one day is subtracted to show the last day that is
        // actually covered.
        tv_weekly_date.setText(TimeUtils.getMMdd(startTimeStampOfWeek) + "-" + TimeUtils.getMMdd(TimeUtils.addDays(endTimeStampofWeek, -1)));

        tv_target_step_value.setText(String.valueOf(target_step));
    }

    @OnClick({R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                ShareUtils.showShareDialog(this, commonTopBar,scrollView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) stops onPostExecute from running, so a task that finishes late does not
        // write into views of a destroyed activity.
        if (readDataTask != null && !readDataTask.isCancelled()) {
            readDataTask.cancel(true);
        }
    }


    /**
     * Runs the three database reads off the main thread, then fills the views in onPostExecute;
     * the fields below carry results between the two methods.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * These counters stay 0 when no matching rows exist, and the display then shows zeros.
         */
        int dayMaxStep = 0;
        int dialy_step_value = 0;
        int dialy_deep_sleep_time = 0;
        int dialy_light_sleep_time = 0;
        int dialy_eye_movement_sleep_time = 0;
        int dialy_wakeup_times = 0;
        int dialy_sleep_score = 0;

        /**
         * Both maps are keyed by a 0-based day index within the week; they stay null when no data
         * is found and are handed to the charts as they are.
         */
        Map<Integer, BarChartEntry> stepDatas;
        Map<Integer, BarChartEntry> sleepEntrys;

        int avg_heart_rate = 0;
        int avg_sys_pressure = 0;
        int avg_dias_pressure = 0;
        List<DBModel> dbModels;

        @Override
        protected Void doInBackground(Void... params) {

            // Selects data_type 0 rows with a positive step count for this device inside
            // [startTimeStampOfWeek, endTimeStampofWeek).
            List<StepAndSleepModel> stepAndSleepModels = stepAndSleepModelDao.queryBuilder().
                    where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress),
                            StepAndSleepModelDao.Properties.Data_type.eq(0),
                            StepAndSleepModelDao.Properties.Step.gt(0),
                            StepAndSleepModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek),
                            StepAndSleepModelDao.Properties.TimeInMillis.lt(endTimeStampofWeek)).list();
            if (stepAndSleepModels != null && stepAndSleepModels.size() != 0) {
                stepDatas = new HashMap<Integer, BarChartEntry>();
                for (StepAndSleepModel stepAndSleepModel : stepAndSleepModels) {
                    long timeInMillis = stepAndSleepModel.getTimeInMillis();
                    // Subtracting 1 turns the 1-based week position into a chart key; rows from
                    // the same day share a key, so their steps are added together below.
                    int index = TimeUtils.getWeekIndex(new Date(timeInMillis)) - 1;

                    int step = stepAndSleepModel.getStep();
                    if (stepDatas.containsKey(index)) {
                        BarChartEntry barChartEntry = stepDatas.get(index);
                        barChartEntry.setValue1(barChartEntry.getValue1() + step);
                        stepDatas.put(index, barChartEntry);
                    } else {
                        BarChartEntry barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(step);
                        stepDatas.put(index, barChartEntry);
                    }
                }
                //遍历最大的步数
                // 遍历计算一周的总计步数
                if (stepDatas.size() != 0) {
                    // dayMaxStep is the largest daily total, and the average divides by the number
                    // of days that have data, not by seven. For example, days holding 5000 and
                    // 7001 steps give a maximum of 7001 and an average of 12001 / 2 = 6000.
                    int allStep = 0;
                    for (Map.Entry<Integer, BarChartEntry> e : stepDatas.entrySet()) {
                        int step = (int) e.getValue().getValue1();
                        allStep += step;
                        if (step > dayMaxStep) {
                            dayMaxStep = step;
                        }
                    }
                    dialy_step_value = allStep / stepDatas.size();
                }
            }

            // Sleep rows grouped by day index; a null or empty result leaves sleepEntrys null and
            // every sleep average at 0.
            Map<Integer, List<SleepModel>> sleepNewDatas = DataManager.getSleepNewDatas(macAddress, weekIndex, startTimeStampOfWeek, sleepModelDao);
            if (sleepNewDatas != null && sleepNewDatas.size() != 0) {
                sleepEntrys = new HashMap<>();
                //总深睡眠时间
                int allDeepSleepTime = 0;
                //总浅睡眠时间
                int allLightSleepTime = 0;
                //总快速眼动时间
                int allEyeMovementSleepTime = 0;
                //总唤醒次数
                int allWakeUpTimes = 0;
                int allSleepScore = 0;
                for (Map.Entry<Integer, List<SleepModel>> e : sleepNewDatas.entrySet()) {
                    int index = e.getKey();
                    List<SleepModel> value1 = e.getValue();
                    //遍历循环某一天的睡眠数据
                    if (value1 != null && value1.size() != 0) {
                        long allAwakeTime = 0;
                        long allLightTime = 0;
                        long allDeepTime = 0;
                        long allEyeTime = 0;
                        int wakeTimes = 0;
                        //某一天的睡眠评分
                        int sleepScore;
                        for (SleepModel sleepModel : value1) {
                            LogUtils.i("lq", "sleepModel:" + sleepModel.toString());

                            // Type 0 counts as awake and adds one wake-up per row, 1 is light, 2
                            // is eye movement and 3 is deep; rows of any other type are ignored.
                            int sleep_type = sleepModel.getSleep_type();
                            int sleep_time = sleepModel.getSleep_time();
                            if (sleep_type == 0) {
                                wakeTimes++;
                                allAwakeTime += sleep_time;
                            } else if (sleep_type == 1) {
                                allLightTime += sleep_time;
                            } else if (sleep_type == 2) {
                                allEyeTime += sleep_time;
                            } else if (sleep_type == 3) {
                                allDeepTime += sleep_time;
                            }
                        }
                        // The total includes awake time, so a night with more time awake scores
                        // lower.
                        long totalTime = allAwakeTime + allLightTime + allEyeTime + allDeepTime;
                        // The score weights deep time 3, light time 2 and eye-movement time 1,
                        // then scales the result to 0–100. For example, deep 60, light 120, eye 30
                        // and awake 30 give a total of 240 and a weighted sum of 450, so the score
                        // is 45000 / 240 = 187, and 187 / 3 = 62.
                        sleepScore = (int) ((allEyeTime + allDeepTime * 3 + allLightTime * 2) * 100 / totalTime / 3);
                        //累加
                        allDeepSleepTime += allDeepTime;
                        allLightSleepTime += allLightTime;
                        allEyeMovementSleepTime += allEyeTime;
                        allWakeUpTimes += wakeTimes;
                        allSleepScore += sleepScore;

                        // Each day's bar holds deep, light and eye-movement time; awake time is
                        // not drawn.
                        BarChartEntry barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1((int) allDeepTime);
                        barChartEntry.setValue2((int) allLightTime);
                        barChartEntry.setValue3((int) allEyeTime);
                        sleepEntrys.put(index, barChartEntry);
                    }
                }
                //平均深睡眠时间
                dialy_deep_sleep_time = allDeepSleepTime / sleepNewDatas.size();
                //平均浅睡眠时间
                dialy_light_sleep_time = allLightSleepTime / sleepNewDatas.size();
                //平均快速眼动眼动时间
                dialy_eye_movement_sleep_time = allEyeMovementSleepTime / sleepNewDatas.size();
                //平均唤醒次数
                dialy_wakeup_times = allWakeUpTimes / sleepNewDatas.size();
                //平均睡眠评分
                dialy_sleep_score = allSleepScore / sleepNewDatas.size();

            }
            // Heart-rate and blood-pressure rows are taken over the same half-open week range as
            // the steps.
            dbModels = dbModelDao.queryBuilder().where(DBModelDao.Properties.MacAddress.eq(macAddress),
                    DBModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek),
                    DBModelDao.Properties.TimeInMillis.lt(endTimeStampofWeek)).list();
            if (dbModels != null && dbModels.size() != 0) {
                int allDiastolic = 0;
                int allSystolic = 0;
                int allHeartRate = 0;
                int heartRateTimes = 0;
                int BP_Times = 0;
                for (DBModel dbModel : dbModels) {
                    int avg_hr = dbModel.getAvg_hr();
                    // A zero heart rate is treated as "not measured", so it is left out of both
                    // the sum and the count.
                    if (avg_hr != 0) {
                        allHeartRate += avg_hr;
                        heartRateTimes++;
                    }
                    int systolic = dbModel.getSystolic();
                    int diastolic = dbModel.getDiastolic();
                    // A pressure reading counts only when both values are nonzero, so systolic and
                    // diastolic always share the same divisor.
                    if (systolic != 0 && diastolic != 0) {
                        allDiastolic += diastolic;
                        allSystolic += systolic;
                        BP_Times++;
                    }
                }
                // These guards keep the averages at 0 rather than dividing by zero when no reading
                // qualifies.
                if (heartRateTimes != 0) {
                    avg_heart_rate = allHeartRate / heartRateTimes;
                }
                if (BP_Times != 0) {
                    avg_sys_pressure = allSystolic / BP_Times;
                    avg_dias_pressure = allDiastolic / BP_Times;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            stepBarChartView.setPassTouchesToParent(true);
            stepBarChartView.setDatas(stepDatas);
            tv_step_desc.setText(String.format(getString(R.string.step_weekly_data), dayMaxStep, dialy_step_value));

            sleepBarChartView.setDatas(sleepEntrys);
            sleepBarChartView.setPassTouchesToParent(true);
            // Sleep times are treated as minutes here; for example, 135 is shown as 2h15min.
            tv_deep_sleep_time.setText(String.format("%dh%dmin", dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            tv_light_sleep_time.setText(String.format("%dh%dmin", dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            tv_eye_movement_time.setText(String.format("%dh%dmin", dialy_eye_movement_sleep_time / 60, dialy_eye_movement_sleep_time % 60));
            tv_wakeup_times.setText(String.format(getString(R.string.times_d), dialy_wakeup_times));
            // The nightly total adds the three averaged sleep stages and leaves out awake time.
            long allSleepTime = dialy_deep_sleep_time + dialy_light_sleep_time + dialy_eye_movement_sleep_time;
            tv_sleep_desc.setText(String.format(getString(R.string.sleep_weekly_data), allSleepTime / 60, allSleepTime % 60, dialy_sleep_score));


            tv_hr_value.setText(String.valueOf(avg_heart_rate));
            // When no valid pressure reading exists, this shows 0/0.
            tv_bp_value.setText(avg_sys_pressure + "/" + avg_dias_pressure);

        }
    }
}
