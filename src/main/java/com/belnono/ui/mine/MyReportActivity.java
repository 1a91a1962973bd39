/*
 * Loads stored health records for the paired device and aggregates them over the current week and
 * the current month on a background task. The results fill two scrollable report pages, one per
 * period, which the user switches between and can share. onCreate reads targets and the sedentary
 * hour window, initView fixes the period boundaries, and only then ReadDataTask starts, because
 * its queries read those boundaries. doInBackground writes every total, average and chart map into
 * the task's own fields, and onPostExecute reads them on the main thread to set charts, texts and
 * section visibility. Cancelling the task in onDestroy keeps results from reaching a finished
 * screen.
 */
package com.belnono.ui.mine;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.AllDedalAdapter4;
import com.belnono.db.BTModelDao;
import com.belnono.db.DBModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.DedalModelDao;
import com.belnono.db.MindfulModelDao;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.WaterModelDao;
import com.belnono.manager.DataManager;
import com.belnono.model.BTModel;
import com.belnono.model.BarChartEntry;
import com.belnono.model.DBModel;
import com.belnono.model.DedalModel;
import com.belnono.model.MindfulModel;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.SleepModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.WaterModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.DataUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.SleepBarChartView2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the view bindings, the period boundaries and the user targets that ReadDataTask reads.
 * None of them is recomputed after onCreate, so the report reflects the moment the screen was
 * opened.
 */
public class MyReportActivity extends BaseActivity {

    /**
     * Views whose names end in _moth or _month receive month results in onPostExecute; the others
     * receive week results.
     */
    @BindView(R.id.recycler_dedal)
    RecyclerView recycler_dedal;
    @BindView(R.id.stepBarChartView)
    SleepBarChartView2 stepBarChartView;
    @BindView(R.id.sleepBarChartView)
    SleepBarChartView2 sleepBarChartView;
    @BindView(R.id.tv_bt_desc)
    TextView tv_bt_desc;
    @BindView(R.id.drinkBarChartView)
    SleepBarChartView2 drinkBarChartView;
    @BindView(R.id.tv_drink_desc)
    TextView tv_drink_desc;
    @BindView(R.id.tv_step_desc)
    TextView tv_step_desc;
    @BindView(R.id.tv_sleep_desc)
    TextView tv_sleep_desc;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.sportBarChartView)
    SleepBarChartView2 sportBarChartView;
    @BindView(R.id.tv_sport_desc)
    TextView tv_sport_desc;
    @BindView(R.id.btBarChartView)
    HrBarChartView btBarChartView;
    @BindView(R.id.boBarChartView)
    HrBarChartView boBarChartView;
    @BindView(R.id.tv_target_step_value)
    TextView tv_target_step_value;
    @BindView(R.id.tv_weekly_date)
    TextView tv_weekly_date;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_moth)
    TextView tv_moth;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.week_view)
    ScrollView week_view;
    @BindView(R.id.moth_view)
    ScrollView moth_view;
    @BindView(R.id.stepBarChartView_moth)
    SleepBarChartView2 stepBarChartView_moth;
    @BindView(R.id.tv_step_desc_moth)
    TextView tv_step_desc_moth;
    @BindView(R.id.tv_dedal_moth)
    TextView tv_dedal_moth;
    @BindView(R.id.recycler_dedal_moth)
    RecyclerView recycler_dedal_moth;
    @BindView(R.id.tv_target_step_value_moth)
    TextView tv_target_step_value_moth;
    @BindView(R.id.tv_weekly_date_moth)
    TextView tv_weekly_date_moth;
    @BindView(R.id.tv_bt_desc_moth)
    TextView tv_bt_desc_moth;
    @BindView(R.id.btBarChartView_moth)
    HrBarChartView btBarChartView_moth;
    @BindView(R.id.boBarChartView_moth)
    HrBarChartView boBarChartView_moth;
    @BindView(R.id.drinkBarChartView_moth)
    SleepBarChartView2 drinkBarChartView_moth;
    @BindView(R.id.tv_drink_desc_moth)
    TextView tv_drink_desc_moth;
    @BindView(R.id.tv_sleep_desc_moth)
    TextView tv_sleep_desc_moth;
    @BindView(R.id.sleepBarChartView_moth)
    SleepBarChartView2 sleepBarChartView_moth;
    @BindView(R.id.tv_deep_sleep_time_moth)
    TextView tv_deep_sleep_time_moth;
    @BindView(R.id.tv_light_sleep_time_moth)
    TextView tv_light_sleep_time_moth;
    @BindView(R.id.tv_sport_desc_moth)
    TextView tv_sport_desc_moth;
    @BindView(R.id.sportBarChartView_moth)
    SleepBarChartView2 sportBarChartView_moth;
    @BindView(R.id.mindfulBarChartView)
    SleepBarChartView2 mindfulBarChartView;
    @BindView(R.id.tv_mindful_desc)
    TextView tv_mindful_desc;
    @BindView(R.id.mindfulBarChartView_moth)
    SleepBarChartView2 mindfulBarChartView_moth;
    @BindView(R.id.tv_mindful_desc_moth)
    TextView tv_mindful_desc_moth;
    @BindView(R.id.tv_sedentary_desc)
    TextView tv_sedentary_desc;
    @BindView(R.id.sedentaryBarChartView)
    SleepBarChartView2 sedentaryBarChartView;
    @BindView(R.id.sedentaryBarChartView_moth)
    SleepBarChartView2 sedentaryBarChartView_moth;
    @BindView(R.id.tv_sedentary_desc_moth)
    TextView tv_sedentary_desc_moth;
    @BindView(R.id.tv_eye_movement_time)
    TextView tv_eye_movement_time;
    @BindView(R.id.tv_eye_movement_time_moth)
    TextView tv_eye_movement_time_moth;
    @BindView(R.id.tv_wakeup_times)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_wakeup_times_moth)
    TextView tv_wakeup_times_moth;
    @BindView(R.id.tv_dedal)
    TextView tv_dedal;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom_month)
    LinearLayout ll_bottom_month;

    /**
     * Data access objects taken from the application's shared DaoSession in onCreate; ReadDataTask
     * queries through them on its worker thread.
     */
    private StepAndSleepModelDao stepAndSleepModelDao;
    private SleepModelDao sleepModelDao;
    private DBModelDao dbModelDao;
    private DedalModelDao dedalModelDao;
    private SportDataModelDao sportDataModelDao;
    private BTModelDao btModelDao;
    private WaterModelDao waterModelDao;
    private MindfulModelDao mindfulModelDao;
    private SedentarinessModelDao sedentarinessModelDao;
    /**
     * Kept so onDestroy can cancel the single task started in onCreate.
     */
    private ReadDataTask readDataTask;
    /**
     * Daily step target read from preferences with a default of 8000; here it is only displayed on
     * both pages and takes part in no calculation.
     */
    private int target_step;
    /**
     * Stored device address string. Medal, step, sleep, sport, BT, blood oxygen and heart-rate
     * queries filter on it, while water and mindful queries do not; onPostExecute also compares
     * its first eight characters to choose the visible sections.
     */
    private String macAddress;
    private int sportCountTarget;//每周运动目标
    private int waterTarget;//每日饮水目标

    /**
     * Order matters: DAOs and targets are set first, initView then fixes the week and month
     * boundaries, and the sedentary hour window is loaded before the task starts, since
     * doInBackground reads all of these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        // The DaoSession comes from the application singleton, so every DAO below belongs to that
        // one session.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        dedalModelDao = daoSession.getDedalModelDao();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        sleepModelDao = daoSession.getSleepModelDao();
        dbModelDao = daoSession.getDBModelDao();
        sportDataModelDao = daoSession.getSportDataModelDao();
        btModelDao = daoSession.getBTModelDao();
        waterModelDao = daoSession.getWaterModelDao();
        mindfulModelDao = daoSession.getMindfulModelDao();
        sedentarinessModelDao = daoSession.getSedentarinessModelDao();

        // Preference values fall back to 8000 steps, 5 sport sessions per week and 2400 for daily
        // water when unset; sportCountTarget and waterTarget later become divisors in the
        // completion percentages.
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        target_step = SPUtils.getInt(this, SPUtils.TARGET_STEP, 8000);
        sportCountTarget = SPUtils.getInt(this, SPUtils.TARGET_SPORT_COUNT, 5);
        waterTarget = SPUtils.getInt(this, SPUtils.WATER_TARGET, 2400);
        initView();
        // The window is taken from the stored row only when the table holds exactly one row; with
        // zero or several rows the defaults of 9 and 17 declared on startHour and endHour stay in
        // effect.
        SedentarinessModel model;
        if (sedentarinessModelDao.count() == 1) {
            model = sedentarinessModelDao.loadByRowId(1);
            startHour = model.getStartHour();
            endHour = model.getEndHour();
        }
        // Runs the aggregation once; nothing in this class starts it again, so the figures stay
        // those computed when the screen opened.
        readDataTask = new ReadDataTask();
        readDataTask.execute();
        Log.d("本月起始时间", "onCreate: "+ TimeUtils.getTimeOfMonthStart());
    }

    /**
     * Applies the theme background to three sections, computes the period boundaries that every
     * query in ReadDataTask depends on, and prepares the two horizontal medal lists.
     */
    private void initView() {
        LinearLayout ll_medal = findViewById(R.id.ll_medal);
        RelativeLayout rlSteps =  findViewById(R.id.rl_steps);
        RelativeLayout rlSleep = findViewById(R.id.rl_sleep);
        LinearLayout linearBottom =  findViewById(R.id.ll_bottom);

        // themeType 1 selects the dark background for the step, sleep and bottom sections; any
        // other value selects white.
        if (AppApplication.getInstance().themeType==1){
            rlSteps.setBackgroundColor(getResources().getColor(R.color.black_171A));
            rlSleep.setBackgroundColor(getResources().getColor(R.color.black_171A));
            linearBottom.setBackgroundColor(getResources().getColor(R.color.black_171A));
        }else {
            rlSteps.setBackgroundColor(getResources().getColor(R.color.white));
            rlSleep.setBackgroundColor(getResources().getColor(R.color.white));
            linearBottom.setBackgroundColor(getResources().getColor(R.color.white));

        }


        // Captures a single current moment from which the week and month ranges, the elapsed day
        // counts and the upper bound of some month queries are all measured.
        lastWeekTimeMillis = System.currentTimeMillis();//当前时间;
        weekIndex = TimeUtils.getWeekIndex(new Date(System.currentTimeMillis()));
        // weekIndex is used as the 1-based position of today in the week: the start goes back
        // weekIndex-1 days and the end forward 8-weekIndex days, both truncated to the start of
        // the day. For weekIndex 3 that is two days back and five forward, a seven-day span whose
        // end is exclusive in the queries.
        startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(lastWeekTimeMillis, -(weekIndex - 1))));
        endTimeStampofWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(lastWeekTimeMillis, 8 - weekIndex)));
        // The label shows the last included day, so one day is taken off the exclusive end before
        // formatting.
        tv_weekly_date.setText(TimeUtils.getMMdd(startTimeStampOfWeek) + "-" + TimeUtils.getMMdd(TimeUtils.addDays(endTimeStampofWeek, -1)));
        tv_target_step_value.setText(String.valueOf(target_step));
        tv_target_step_value_moth.setText(String.valueOf(target_step));
        // monthDay counts the days from the start of the month to now as getTimeDay returns them;
        // it later sizes the month queries and serves as the per-day divisor for month averages
        // and targets.
        startTimeMonth = TimeUtils.getTimeOfMonthStart();
        monthDay = TimeUtils.getTimeDay(lastWeekTimeMillis - startTimeMonth);
        // The value from getMonth is incremented by one before it is shown with the localized
        // month suffix.
        month = TimeUtils.getMonth(lastWeekTimeMillis);
        month=month+1;
        tv_weekly_date_moth.setText(month+getString(R.string.month));
        Log.d("月份", "initView: "+month+" -- "+lastWeekTimeMillis+" -- "+startTimeMonth);
        // Both medal lists scroll horizontally; setHasFixedSize tells RecyclerView that adapter
        // changes do not alter the list's own size, so it can skip relayout of the list itself.
        recycler_dedal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_dedal.setHasFixedSize(true);
        recycler_dedal_moth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_dedal_moth.setHasFixedSize(true);
    }

    /**
     * The week and month toggles swap which ScrollView is visible, restyle the two tabs with the
     * same highlight colour, and record the choice in weekOrMonth so that sharing captures the
     * page the user is looking at.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_week, R.id.tv_moth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The ScrollView handed to ShareUtils is chosen by weekOrMonth, so it always
                // matches the visible page.
                if (weekOrMonth == 0) {
                   ShareUtils.showShareDialog(this, week_view, null);
                } else {
                    ShareUtils.showShareDialog(this, moth_view, null);
                }

                break;
            case R.id.tv_week:
                tv_week.setTextColor(Color.WHITE);
                tv_week.setBackgroundColor(0xFFFBE085);
                tv_moth.setTextColor(Color.DKGRAY);
                tv_moth.setBackgroundColor(Color.WHITE);
                week_view.setVisibility(View.VISIBLE);
                moth_view.setVisibility(View.GONE);
                weekOrMonth = 0;
                break;
            case R.id.tv_moth:
                tv_moth.setTextColor(Color.WHITE);
                tv_moth.setBackgroundColor(0xFFFBE085);
                tv_week.setTextColor(Color.DKGRAY);
                tv_week.setBackgroundColor(Color.WHITE);
                week_view.setVisibility(View.GONE);
                moth_view.setVisibility(View.VISIBLE);
                weekOrMonth = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Period state written by initView and read by ReadDataTask; lastWeekTimeMillis holds the
     * moment the screen was set up, not a time in the previous week.
     */
    private long lastWeekTimeMillis;
    /**
     * Week bounds are start-of-day timestamps; queries use greater-or-equal on the start and
     * less-than on the end, so the end is exclusive.
     */
    private long startTimeStampOfWeek, endTimeStampofWeek;
    private long startTimeMonth;
    /**
     * Days elapsed since the month start; used as the day count for month queries and as the
     * divisor for month averages.
     */
    private int monthDay;
    private int month;
    private int weekIndex;
    /**
     * Hour window, inclusive at both ends, within which step records are examined for sedentary
     * hours; onCreate overwrites it when the sedentariness table holds exactly one row.
     */
    private int startHour = 9, endHour = 17;
    private int weekOrMonth = 0;//1月，0周

    /**
     * cancel(true) may interrupt the worker, and once a task is cancelled AsyncTask calls
     * onCancelled instead of onPostExecute, so the result handler does not write to the views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readDataTask != null && !readDataTask.isCancelled()) {
            readDataTask.cancel(true);
        }
    }

    /**
     * Each field holds one result produced in doInBackground and consumed in onPostExecute;
     * AsyncTask runs the two in that order, so the fields need no locking. Maps built here are
     * keyed by weekIndex-1 or getDayIndexOfMonth-1, those taken from DataManager keep its keys,
     * and a map stays null when its category has no data.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Medal records found for each day index, with the week and the month lists filled by
         * separate loops.
         */
        List<DedalModel> dedalModelList = null;
        List<DedalModel> dedalModelList_month = null;
        /**
         * Step results: the largest single-day total and the average per elapsed day, for the week
         * and for the month.
         */
        int dayMaxStep = 0;
        int dialy_step_value = 0, month_total_step = 0, dialy_step = 0, dayMaxStep_month = 0;
        /**
         * Weekly step bars are keyed weekIndex-1; month bars keep the keys that
         * DataManager.getStepDatas returns.
         */
        Map<Integer, BarChartEntry> stepDatas;
        Map<Integer, BarChartEntry> stepMonthDatas;

        Map<Integer, BarChartEntry> sleepEntrys;
        Map<Integer, BarChartEntry> sleepEntrys_month;
        /**
         * Weekly sleep averages per day entry, in the units of getSleep_time, plus the averaged
         * wake-up count and score; the month set below mirrors them.
         */
        int dialy_deep_sleep_time = 0, dialy_light_sleep_time = 0, dialy_eye_movement_sleep_time = 0, dialy_wakeup_times = 0, dialy_sleep_score = 0;
        int dialy_deep_sleep_time_month = 0, dialy_light_sleep_time_month = 0, dialy_eye_movement_sleep_time_month = 0, dialy_wakeup_times_month = 0, dialy_sleep_score_month = 0;

        /**
         * Raw heart-rate and pressure rows for each period, reduced to the three ints below with
         * zero readings excluded.
         */
        List<DBModel> dbModels;
        List<DBModel> dbModels_month;
        int avg_heart_rate = 0, avg_sys_pressure = 0, avg_dias_pressure = 0;
        int avg_heart_rate_month = 0, avg_sys_pressure_month = 0, avg_dias_pressure_month = 0;

        /**
         * Sport bars count sessions per day; the two counters hold all sessions since the week
         * start and since the month start.
         */
        Map<Integer, BarChartEntry> sportDatas = null, sportDatas_month = null;
        int weekSportCount = 0, weekSportCount_month = 0;

        /**
         * BT summary values; day_avg_bt and day_avg_bt_month first accumulate a sum and only
         * become an average at the end of their blocks.
         */
        float day_max_bt, day_min_bt, day_avg_bt;
        float day_max_bt_month, day_min_bt_month, day_avg_bt_month;
        Map<Integer, BarChartEntry> btDatas = null, btDatas_month = null;
        Map<Integer, BarChartEntry> boDatas = null, boDatas_month = null;

        /**
         * Water and mindful maps hold per-day sums in value1, and the ints hold the period totals
         * used for the completion percentages.
         */
        Map<Integer, BarChartEntry> waterDatas = null, waterDatas_month = null;
        int waterValue = 0, waterValue_month = 0;
        Map<Integer, BarChartEntry> mindfulDatas = null, mindfulDatas_month = null;
        int mindfulValue = 0, mindfulValue_month = 0;
        /**
         * Sedentary maps hold a day's count of qualifying hours under the day key; the ints count
         * qualifying hours across the whole period.
         */
        Map<Integer, BarChartEntry> sedentaryDatas = null, sedentaryDatas_month = null;
        int sedentaryHour = 0, sedentaryHour_month = 0;

        /**
         * Runs every query and aggregation one after another on the worker thread. Each category
         * has a week block and a month block that mirror each other, differing in time range, day
         * key and sometimes in the averaging rule.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Both counts come from getTimeDay on the elapsed milliseconds; they bound the medal
            // loops, and size_week also divides the weekly step total.
            int size_week = TimeUtils.getTimeDay(lastWeekTimeMillis - startTimeStampOfWeek);//本周天数
            int size_week_month = TimeUtils.getTimeDay(lastWeekTimeMillis - startTimeMonth);//本月天数
            dedalModelList = new ArrayList<>();
            dedalModelList_month = new ArrayList<>();
            // One query per index i from 0 up to size_week-1, matching the device address and the
            // date string getTimeYMD(i) returns; every match is appended, so several medals on one
            // date all appear.
            if (size_week > 0) {
                for (int i = 0; i < size_week; i++) {
                    List<DedalModel> dedalModels = dedalModelDao.queryBuilder().where(DedalModelDao.Properties.Dedal_address.eq(macAddress)
                            , DedalModelDao.Properties.Dedal_data.eq(TimeUtils.getTimeYMD(i))).list();
                    if (dedalModels != null && dedalModels.size() > 0) {
                        dedalModelList.addAll(dedalModels);
                    }
                }
            }

            // The same per-index query runs over the longer month range, so indexes below
            // size_week are queried again and their medals appear in both lists.
            if (size_week_month > 0) {
                for (int i = 0; i < size_week_month; i++) {
                    List<DedalModel> dedalModels_month = dedalModelDao.queryBuilder().where(DedalModelDao.Properties.Dedal_address.eq(macAddress)
                            , DedalModelDao.Properties.Dedal_data.eq(TimeUtils.getTimeYMD(i))).list();
                    if (dedalModels_month != null && dedalModels_month.size() > 0) {
                        dedalModelList_month.addAll(dedalModels_month);
                    }
                }
            }
            // Only type-0 rows with a positive step count inside the week are read; each row's
            // steps are added to the bar of its weekday, keyed weekIndex-1 so that the first day
            // of the week is key 0.
            List<StepAndSleepModel> stepModels = stepAndSleepModelDao.queryBuilder().where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress),
                    StepAndSleepModelDao.Properties.Data_type.eq(0), StepAndSleepModelDao.Properties.Step.gt(0)
                    , StepAndSleepModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek), StepAndSleepModelDao.Properties.TimeInMillis.lt(endTimeStampofWeek))
                    .list();
            if (stepModels != null && stepModels.size() != 0) {
                stepDatas = new HashMap<>();
                for (StepAndSleepModel stepModel : stepModels) {
                    long timeMillis = stepModel.getTimeInMillis();

                    int timeOflong = TimeUtils.getWeekIndex(new Date(timeMillis)) - 1;
                    int sateps = stepModel.getStep();
                    BarChartEntry barChartEntry;
                    if (stepDatas.containsKey(timeOflong)) {
                        barChartEntry = stepDatas.get(timeOflong);
                        barChartEntry.setValue1(barChartEntry.getValue1() + sateps);
                        stepDatas.put(timeOflong, barChartEntry);
                    } else {
                        barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(sateps);
                        stepDatas.put(timeOflong, barChartEntry);
                    }
                }
            }
            // The average divides by the days elapsed in the week, not by the number of days with
            // data: totals of 6000 and 4000 with size_week 4 give a daily value of 2500 and a
            // maximum of 6000.
            if (stepDatas != null && stepDatas.size() != 0) {
                int totalSteps = 0;
                for (Map.Entry<Integer, BarChartEntry> entry : stepDatas.entrySet()) {
                    int value = (int) entry.getValue().getValue1();
                    totalSteps += value;
                    if (value > dayMaxStep) {
                        dayMaxStep = value;
                    }
                }
                dialy_step_value = totalSteps / size_week;
            }

            // Month steps arrive grouped per day from DataManager; each day's records are summed
            // into one bar, into the month total and into the daily maximum, and the total is
            // divided by monthDay, again counting elapsed days rather than days with data.
            Map<Integer, List<StepAndSleepModel>> new_stepList = DataManager.getStepDatas(macAddress, monthDay, startTimeMonth, stepAndSleepModelDao);
            if (new_stepList != null && !new_stepList.isEmpty()){
                stepMonthDatas = new HashMap<>();
                for (Map.Entry<Integer,List<StepAndSleepModel>> entry:new_stepList.entrySet()){
                    if (entry==null){
                        continue;
                    }
                    int key = entry.getKey();
                    List<StepAndSleepModel> stepListItem = entry.getValue();
                    if (stepListItem==null||stepListItem.size()==0){
                        continue;
                    }
                    int stepCount = 0;
                    for (StepAndSleepModel stepModel:stepListItem){
                        LogUtils.i("lq","stepModel:"+stepModel.toString());
                        int step = stepModel.getStep();
                        stepCount+=step;

                    }

                    month_total_step += stepCount;
                    if (stepCount > dayMaxStep_month) {
                        dayMaxStep_month = stepCount;
                    }
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1(stepCount);
                    stepMonthDatas.put(key, e);
                }
                dialy_step = month_total_step / monthDay;
            }

            // Weekly sleep arrives grouped by day for weekIndex days from the week start. Each
            // day's records are split by sleep type: 0 counts a wake-up and adds awake time, 1 is
            // light, 2 eye movement, 3 deep, and any other type is ignored.
            Map<Integer, List<SleepModel>> new_sleepList = DataManager.getSleepNewDatas(macAddress,weekIndex, startTimeStampOfWeek,sleepModelDao);
            if (new_sleepList != null && new_sleepList.size() != 0) {
                sleepEntrys = new HashMap<>();
                int deep_sleep_time_value=0,light_sleep_time_value=0,eye_movement_sleep_time_value = 0, wakeup_times_value = 0, sleep_score_value = 0;
                for (Map.Entry<Integer, List<SleepModel>> entry :new_sleepList.entrySet()){
                    int key = entry.getKey();
                    List<SleepModel> sleepListItem = entry.getValue();
                    if (sleepListItem==null||sleepListItem.size()==0){
                        continue;
                    }
                    long deep_sleep_time_item=0,light_sleep_time_item=0,eye_movement_sleep_time_item = 0, wakeup_times_item= 0, awake_time_item = 0;

                        for (SleepModel sleepModel:sleepListItem){
                            LogUtils.i("lq","sleepModel:"+sleepModel.toString());
                            int sleep_type = sleepModel.getSleep_type();
                            int value = sleepModel.getSleep_time();

                            if (sleep_type == 0) {
                                wakeup_times_item++;
                                awake_time_item += value;
                            } else if (sleep_type == 1) {
                                light_sleep_time_item += value;
                            } else if (sleep_type == 2) {
                                eye_movement_sleep_time_item += value;
                            } else if (sleep_type == 3) {
                                deep_sleep_time_item += value;
                            }
                        }
                        // Awake time is part of the divisor but earns no weight. Example: deep
                        // 120, light 240, eye movement 60 and awake 60 give a total of 480 and a
                        // weight of 900, so 90000/480 = 187 and 187/3 = 62.
                        long totalSleepTime = deep_sleep_time_item + light_sleep_time_item + eye_movement_sleep_time_item + awake_time_item;
                        // weighted score: deep x3, light x2, eye movement x1, over the whole time including awake
                        int score = (int) ((deep_sleep_time_item * 3 + 2 * light_sleep_time_item + eye_movement_sleep_time_item) * 100 / totalSleepTime / 3);
                        light_sleep_time_value += light_sleep_time_item;
                        eye_movement_sleep_time_value += eye_movement_sleep_time_item;
                        wakeup_times_value += wakeup_times_item;
                        sleep_score_value += score;

                    // The bar keeps deep, light and eye-movement time in value1 to value3; awake
                    // time is not charted for the week.
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1((int) deep_sleep_time_item);
                    e.setValue2((int) light_sleep_time_item);
                    e.setValue3((int) eye_movement_sleep_time_item);
                        sleepEntrys.put(key, e);
                    deep_sleep_time_value += deep_sleep_time_item;
                    }

                // Every average divides by the map size, which also counts day entries skipped
                // above for being empty; all divisions are integer.
                dialy_deep_sleep_time = deep_sleep_time_value / new_sleepList.size();
                dialy_light_sleep_time = light_sleep_time_value / new_sleepList.size();
                dialy_eye_movement_sleep_time = eye_movement_sleep_time_value / new_sleepList.size();
                dialy_wakeup_times = wakeup_times_value / new_sleepList.size();
                dialy_sleep_score = sleep_score_value / new_sleepList.size();
            }

            // The month pass splits by the same sleep types, but the awake time goes into value4
            // of each bar, and the wake-up count is kept apart in wakeup_count_item.
            Map<Integer, List<SleepModel>> new_sleepList_m = DataManager.getSleepNewDatas(macAddress,monthDay, startTimeMonth,sleepModelDao);
            if (new_sleepList_m != null && !new_sleepList_m.isEmpty()){
                sleepEntrys_month = new HashMap();

                int deep_sleep_time_value=0,light_sleep_time_value=0,eye_movement_sleep_time_value_m = 0, wakeup_times_value = 0, sleep_score_value = 0;

                for (Map.Entry<Integer, List<SleepModel>> entry :new_sleepList_m.entrySet()){
                    int key = entry.getKey();
                    List<SleepModel> sleepListItem = entry.getValue();
                    if (sleepListItem==null||sleepListItem.size()==0){
                        continue;
                    }
                    long deep_sleep_time_item=0,light_sleep_time_item=0 ,eye_movement_sleep_time_item_m = 0, wakeup_times_item = 0;
                    int wakeup_count_item = 0;
                    for (SleepModel sleepModel:sleepListItem){
                        LogUtils.i("lq","sleepModel:"+sleepModel.toString());
                        int sleep_type = sleepModel.getSleep_type();
                        int value = sleepModel.getSleep_time();

                        if (sleep_type == 0) {
                            wakeup_count_item++;
                            wakeup_times_item += value;
                        } else if (sleep_type == 1) {
                            light_sleep_time_item += value;
                        } else if (sleep_type == 2) {
                            eye_movement_sleep_time_item_m+= value;
                        } else if (sleep_type == 3) {
                            deep_sleep_time_item += value;
                        }
                    }

                    BarChartEntry e= new BarChartEntry();
                    // This month score leaves awake time out of the total: 420 minutes give
                    // 420*100/480 = 87, and anything above 480 gives a score above 100.
                    long totalSleepTime = deep_sleep_time_item + light_sleep_time_item + eye_movement_sleep_time_item_m;
                    // score against a reference of 480 minutes of sleep
                    int score= (int) (totalSleepTime*100/480L);

                    e.setValue1((int) deep_sleep_time_item);
                    e.setValue2((int) light_sleep_time_item);
                    e.setValue3((int) eye_movement_sleep_time_item_m);
                    e.setValue4((int) wakeup_times_item);
                    sleepEntrys_month.put(key, e);

                    light_sleep_time_value+=light_sleep_time_item;
                    sleep_score_value+=score;
                    wakeup_times_value+=wakeup_count_item;
                    eye_movement_sleep_time_value_m +=eye_movement_sleep_time_item_m;
                    deep_sleep_time_value += deep_sleep_time_item;
                }

                dialy_deep_sleep_time_month = deep_sleep_time_value / new_sleepList_m.size();
                dialy_light_sleep_time_month = light_sleep_time_value / new_sleepList_m.size();
                dialy_eye_movement_sleep_time_month = eye_movement_sleep_time_value_m / new_sleepList_m.size();
                dialy_wakeup_times_month = wakeup_times_value / new_sleepList_m.size();
                dialy_sleep_score_month = sleep_score_value / new_sleepList_m.size();
            }

            // The sport list from DataManager has no time limit here, so rows before the week
            // start are skipped in the loop. There is no upper bound, and each remaining session
            // adds one to its weekday bar and to weekSportCount.
            List<SportDataModel> sportDataModels = DataManager.getSportDatas(macAddress, sportDataModelDao);
            if (sportDataModels != null && !sportDataModels.isEmpty()) {
                sportDatas = new HashMap<>();
                for (SportDataModel sportDataModel : sportDataModels) {
                    long time_in_mills = sportDataModel.getStart_timeInMillis();
                    if (time_in_mills < startTimeStampOfWeek) {
                        continue;
                    }
                    int timeOflong = TimeUtils.getWeekIndex(new Date(time_in_mills)) - 1;
                    BarChartEntry barChartEntry;
                    weekSportCount++;
                    if (sportDatas.containsKey(timeOflong)) {
                        barChartEntry = sportDatas.get(timeOflong);
                        if (barChartEntry != null) {
                            barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                            sportDatas.put(timeOflong, barChartEntry);
                        }
                    } else {
                        barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(1);
                        sportDatas.put(timeOflong, barChartEntry);
                    }
                }
            }


            // The same list is fetched again for the month, filtered from the month start and
            // keyed by day of month minus one.
            List<SportDataModel> sportDataModels_month = DataManager.getSportDatas(macAddress, sportDataModelDao);
            if (sportDataModels_month != null && !sportDataModels_month.isEmpty()) {
                sportDatas_month = new HashMap();
                for (SportDataModel sportDataModel : sportDataModels_month) {
                    long time_in_mills = sportDataModel.getStart_timeInMillis();
                    if (time_in_mills < startTimeMonth) {
                        continue;
                    }
                    int timeOflong = TimeUtils.getDayIndexOfMonth(time_in_mills) - 1;
                    BarChartEntry barChartEntry;
                    weekSportCount_month++;
                    if (sportDatas_month.containsKey(timeOflong)) {
                        barChartEntry = sportDatas_month.get(timeOflong);
                        if (barChartEntry != null) {
                            barChartEntry.setValue1(barChartEntry.getValue1() + 1);
                            sportDatas_month.put(timeOflong, barChartEntry);
                        }
                    } else {
                        barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(1);
                        sportDatas_month.put(timeOflong, barChartEntry);
                    }
                }
            }

            // BT readings for seven days from the week start. Each day's max and min start from
            // its first reading; nonzero readings add to a sum and a count shared by all days,
            // while every reading, zero included, takes part in the min and max comparisons.
            Map<Integer, List<BTModel>> btModelMap = DataManager.getBTDatas(macAddress, 7, startTimeStampOfWeek, btModelDao);
            if (btModelMap != null && !btModelMap.isEmpty()) {
                btDatas = new HashMap<>();
                float btValue = 0;
                int count = 0;
                for (Map.Entry<Integer, List<BTModel>> entry : btModelMap.entrySet()) {
                    day_max_bt = entry.getValue().get(0).getBt_value1();
                    day_min_bt = entry.getValue().get(0).getBt_value1();
                    int key = entry.getKey();
                    List<BTModel> btModels = entry.getValue();
                    if (btModels == null || btModels.isEmpty()) {
                        continue;
                    }
                    for (BTModel btModel : btModels) {
                        btValue = btModel.getBt_value1();
                        if (btValue != 0) {
                            day_avg_bt += btValue;
                            count++;
                        }

                        if (day_min_bt > btValue) {
                            day_min_bt = btValue;
                        }
                        if (day_max_bt < btValue) {
                            day_max_bt = btValue;
                        }
                    }
                    // The entry put here holds the day's last reading and is replaced under the
                    // same key just below, so each bar ends with the day's maximum in value1 and
                    // its minimum in value2.
                    if (!btDatas.containsKey(key)) {
                        BarChartEntry e= new BarChartEntry();
                        e.setValue1(btValue);

                        btDatas.put(key, e);
                    }
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1(day_max_bt);
                    e.setValue2(day_min_bt);

                    btDatas.put(key, e);
                }
                // After the loop, day_max_bt and day_min_bt hold the values of the last day
                // iterated, and day_avg_bt turns from a sum into the mean of all nonzero readings
                // of the week; these are what the summary text shows.
                day_avg_bt /= count;
            }

            // The month pass repeats the same rules over monthDay days from the month start, with
            // its own sum, count and min and max fields.
            Map<Integer, List<BTModel>> btModelMap_month = DataManager.getBTDatas(macAddress,monthDay, startTimeMonth, btModelDao);
            if (btModelMap_month != null&&!btModelMap_month.isEmpty()){
                btDatas_month = new HashMap<>();
                float btValue_m = 0;
                int count_m = 0;
                for (Map.Entry<Integer,List<BTModel>>entry:btModelMap_month.entrySet()){
                    day_max_bt_month = entry.getValue().get(0).getBt_value1();
                    day_min_bt_month = entry.getValue().get(0).getBt_value1();
                    int key1 = entry.getKey();
                    List<BTModel> btModel_mon = entry.getValue();
                    if(btModel_mon == null||btModel_mon.isEmpty()){
                        continue;
                    }
                    for (BTModel btModel:btModel_mon){
                        btValue_m = btModel.getBt_value1();
                        if (btValue_m != 0) {
                            day_avg_bt_month += btValue_m;
                            count_m++;
                        }
                        if (day_min_bt_month > btValue_m) {
                            day_min_bt_month = btValue_m;
                        }
                        if (day_max_bt_month < btValue_m) {
                            day_max_bt_month= btValue_m;
                        }
                    }
                    if (!btDatas_month.containsKey(key1)) {
                        BarChartEntry e= new BarChartEntry();
                        e.setValue1(btValue_m);
                        btDatas_month.put(key1, e);
                    }
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1(day_max_bt_month);
                    e.setValue2(day_min_bt_month);
                    btDatas_month.put(key1, e);
                }
                day_avg_bt_month/=count_m;
            }


            // Blood oxygen per day over seven days from the week start: each bar is the integer
            // mean of that day's readings, so 97, 98 and 96 give 291/3 = 97.
            Map<Integer, List<DBModel>> boModelMap = DataManager.getBloodOxygenDatas(macAddress, 7, startTimeStampOfWeek, dbModelDao);
            if (boModelMap != null && !boModelMap.isEmpty()) {
                boDatas = new HashMap<>();
                List<DBModel> dbModelList;
                int boValue = 0, totalBOValue = 0, bo_min = 0, bo_max = 0;
                for (Map.Entry<Integer, List<DBModel>> entry : boModelMap.entrySet()) {
                    int key = entry.getKey();
                    dbModelList = entry.getValue();
                    if (dbModelList == null || dbModelList.size() == 0) {
                        continue;
                    }
                    boValue = dbModelList.get(0).getBloodOxygen();
                    bo_min = boValue;
                    bo_max = boValue;
                    totalBOValue = 0;
                    for (DBModel dbModel : dbModelList) {
                        int new_boValue = dbModel.getBloodOxygen();
                        totalBOValue += new_boValue;
                        if (bo_min > new_boValue) {
                            bo_min = new_boValue;
                        } else if (bo_max < new_boValue) {
                            bo_max = new_boValue;
                        }
                    }
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1(totalBOValue / dbModelList.size());

                    boDatas.put(key, e);
                }
            }


            // Month blood oxygen uses the same per-day integer mean over monthDay days from the
            // month start.
            Map<Integer, List<DBModel>> boModelMap_month = DataManager.getBloodOxygenDatas(macAddress,monthDay, startTimeMonth, dbModelDao);
            if (boModelMap_month != null&&!boModelMap_month.isEmpty()){
                boDatas_month = new HashMap();
                List<DBModel> dbModelList_month;
                int boValue_m = 0, totalBOValue_m = 0, bo_min = 0, bo_max = 0;

                for (Map.Entry<Integer,List<DBModel>> entry:boModelMap_month.entrySet()){
                    int key = entry.getKey();
                    dbModelList_month = entry.getValue();
                    if (dbModelList_month == null || dbModelList_month.size() == 0) {
                        continue;
                    }
                    boValue_m = dbModelList_month.get(0).getBloodOxygen();
                    bo_min = boValue_m;
                    bo_max = boValue_m;
                    totalBOValue_m = 0;
                    for (DBModel dbModel : dbModelList_month) {
                        int new_boValue = dbModel.getBloodOxygen();
                        totalBOValue_m += new_boValue;
                        if (bo_min > new_boValue) {
                            bo_min = new_boValue;
                        } else if (bo_max < new_boValue) {
                            bo_max = new_boValue;
                        }
                    }
                    BarChartEntry e= new BarChartEntry();
                    e.setValue1(totalBOValue_m / dbModelList_month.size());

                    boDatas_month.put(key, e);
                }
            }

            // All water rows are read newest first, and rows outside the week's start-inclusive,
            // end-exclusive range are skipped; each amount is added to the week total and to its
            // weekday bar.
            List<WaterModel> waterModelList = waterModelDao.queryBuilder().orderDesc(WaterModelDao.Properties.TimeInMillis).list();
            if (waterModelList != null && !waterModelList.isEmpty()) {
                waterDatas = new HashMap<>();
                for (WaterModel waterModel : waterModelList) {
                    long time_in_mills = waterModel.getTimeInMillis();
                    if (time_in_mills < startTimeStampOfWeek || time_in_mills >= endTimeStampofWeek) {
                        continue;
                    }
                    int timeOflong = TimeUtils.getWeekIndex(new Date(time_in_mills)) - 1;
                    int currentWaterValue = waterModel.getWater();
                    waterValue += currentWaterValue;
                    BarChartEntry barChartEntry = null;
                    if (waterDatas.containsKey(timeOflong)) {
                        barChartEntry = waterDatas.get(timeOflong);
                    }
                    // Whether the key was absent or mapped to null, a fresh entry is created and
                    // stored, so later amounts for that day accumulate in that one entry.
                    if (barChartEntry == null) {
                        barChartEntry = new BarChartEntry();
                    }
                    barChartEntry.setValue1(barChartEntry.getValue1() + currentWaterValue);
                    waterDatas.put(timeOflong, barChartEntry);

                }
            }
            //查询月份
            List<WaterModel> waterModelMonthList = waterModelDao.queryBuilder().orderDesc(WaterModelDao.Properties.TimeInMillis).list();
            // The month pass reads all rows again and keeps those from the month start on, with no
            // upper bound, keyed by day of month minus one.
            if (waterModelMonthList != null && !waterModelMonthList.isEmpty()) {
                waterDatas_month = new HashMap<>();
                for (WaterModel waterModel : waterModelMonthList) {
                    long time_in_mills = waterModel.getTimeInMillis();//获取数据时间时间戳
                    if (time_in_mills < startTimeMonth) {//时间小于月起始时间跳过
                        continue;
                    }
                    int timeOflong = TimeUtils.getDayIndexOfMonth((time_in_mills)) - 1;
                    int currentWaterValue_m = waterModel.getWater();//喝水的数值
                    waterValue_month += currentWaterValue_m;
                    BarChartEntry barChartEntry_m = null;
                    if (waterDatas_month.containsKey(timeOflong)) {
                        barChartEntry_m = waterDatas_month.get(timeOflong);
                    }
                    if (barChartEntry_m == null) {
                        barChartEntry_m = new BarChartEntry();
                    }
                    barChartEntry_m.setValue1(barChartEntry_m.getValue1() + currentWaterValue_m);
                    waterDatas_month.put(timeOflong, barChartEntry_m);
                }
            }

            // Mindful records are limited to the week in the query and again in the loop. Each
            // duration is divided by 60 with integer truncation before summing, so 150 contributes
            // 2 and anything under 60 contributes nothing.
            List<MindfulModel> mindfulModelList = mindfulModelDao.queryBuilder().orderDesc(MindfulModelDao.Properties.TimeInMillis)
                    .where(MindfulModelDao.Properties.TimeInMillis.lt(endTimeStampofWeek), MindfulModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek))
                    .list();
            if (mindfulModelList != null && !mindfulModelList.isEmpty()) {
                mindfulDatas = new HashMap<>();
                for (MindfulModel mindfulModel : mindfulModelList) {
                    long time_in_mills = mindfulModel.getTimeInMillis();
                    if (time_in_mills < startTimeStampOfWeek || time_in_mills >= endTimeStampofWeek) {
                        continue;
                    }
                    int timeOflong = TimeUtils.getWeekIndex(new Date(time_in_mills)) - 1;
                    int currentMindfulValue = mindfulModel.getDuration() / 60;
                    mindfulValue += currentMindfulValue;
                    BarChartEntry barChartEntry = null;
                    if (mindfulDatas.containsKey(timeOflong)) {
                        barChartEntry = mindfulDatas.get(timeOflong);
                    }
                    if (barChartEntry == null) {
                        barChartEntry = new BarChartEntry();
                    }
                    barChartEntry.setValue1(barChartEntry.getValue1() + currentMindfulValue);
                    mindfulDatas.put(timeOflong, barChartEntry);
                }
            }

            //查询月份
            List<MindfulModel> mindfulModelList_moth = mindfulModelDao.queryBuilder().orderDesc(MindfulModelDao.Properties.TimeInMillis)
                    .where(MindfulModelDao.Properties.TimeInMillis.lt(lastWeekTimeMillis), MindfulModelDao.Properties.TimeInMillis.ge(startTimeMonth))
                    .list();
            // The month query runs from the month start up to the captured current moment, keyed
            // by day of month minus one, with the same per-record truncation.
            if (mindfulModelList_moth != null && !mindfulModelList_moth.isEmpty()) {
                mindfulDatas_month = new HashMap<>();
                for (MindfulModel mindfulModel : mindfulModelList_moth) {
                    long time_in_mills = mindfulModel.getTimeInMillis();
                    if (time_in_mills < startTimeMonth) {
                        continue;
                    }
                    int timeOflong = TimeUtils.getDayIndexOfMonth(time_in_mills) - 1;
                    int currentMindfulValue_moth = mindfulModel.getDuration() / 60;
                    mindfulValue_month += currentMindfulValue_moth;
                    BarChartEntry barChartEntry_mo = null;
                    if (mindfulDatas_month.containsKey(timeOflong)) {
                        barChartEntry_mo = mindfulDatas_month.get(timeOflong);
                    }
                    if (barChartEntry_mo == null) {
                        barChartEntry_mo = new BarChartEntry();
                    }
                    barChartEntry_mo.setValue1(barChartEntry_mo.getValue1() + currentMindfulValue_moth);
                    mindfulDatas_month.put(timeOflong, barChartEntry_mo);
                }
            }


            // Sedentary detection reads step records for seven days from the week start, grouped
            // per day, and looks only at records whose hour lies within startHour to endHour
            // inclusive.
            StepAndSleepModelDao stepAndSleepModelDao = AppApplication.getInstance().getDaoSession().getStepAndSleepModelDao();
            Map<Integer, List<StepAndSleepModel>> stepModels_sedentary = DataManager.getStepDatas(macAddress, 7, startTimeStampOfWeek, stepAndSleepModelDao);
            if (stepModels_sedentary != null && !stepModels_sedentary.isEmpty()) {
                sedentaryDatas = new HashMap<>();
                // lastHour and lastStep carry over from record to record and across days; lastHour
                // 0 means no record has been seen yet, so the first qualifying record only sets
                // the hour. stub counts the qualifying hours of the current day.
                int lastHour = 0, lastStep = 0;//上一小时的小时值 和步数值数据
                int stub = 0;
                int lastKey = 0;
                BarChartEntry e;
                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : stepModels_sedentary.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    int key = entry.getKey();//获取key,这是属于第几天
                    List<StepAndSleepModel> stepModelList = entry.getValue();
                    if (stepModelList == null || stepModelList.isEmpty()) {
                        continue;
                    }
                    for (StepAndSleepModel stepModel : stepModelList) {
                        long time_in_mills = stepModel.getTimeInMillis();
                        int currentStep = stepModel.getStep();
                        int currentHour = TimeUtils.getHour(time_in_mills);
                        if (currentHour < startHour || currentHour > endHour) {
                            continue;
                        }
                        // A change of day key restarts stub, so each day's value counts only its
                        // own hours; lastHour and lastStep are not reset here.
                        if (lastKey != key) {
                            lastKey = key;
                            stub = 0;
                        }

                        // Within the same hour, steps are summed while the running sum is below
                        // 250. The hour counts once, at the record that lifts the sum to 250 or
                        // more, and later records in that hour are passed over because lastStep is
                        // then no longer below 250. Example: 100 then 200 in one hour give 300 and
                        // count that hour.
                        if (lastHour != 0) {
                            if (lastHour == currentHour) {
                                //连续
                                if (lastStep < 250) {
                                    int sumStep = lastStep + currentStep;
                                    lastStep = sumStep;
                                    if (sumStep >= 250) {

                                        //统计久坐数据
                                        int index = key * 9 + currentHour - startHour;
                                        // index is a per-day, per-hour slot; the default window of
                                        // 9 to 17 spans nine hours, matching the multiplier 9. The
                                        // stored value is stub, the day's running count, put under
                                        // the day key.
                                        BarChartEntry e1 = null;
                                        if (sedentaryDatas.containsKey(index)) {
                                            e1 = sedentaryDatas.get(key);
                                        }
                                        if (e1 == null) {
                                            e1 = new BarChartEntry();
                                        }

                                        sedentaryHour++;
                                        stub += 1;
                                        e1.setValue1((float) stub);
                                        sedentaryDatas.put(key, e1);
                                    }

                                }
                            } else {
                                currentStep += 0;
                                // On a new hour, a single record counts by itself when it holds
                                // 250 or more steps, and its step count becomes lastStep, the base
                                // for further records in that hour.
                                if (currentStep >= 250) {
                                    int index = key * 9 + currentHour - startHour;
                                    e = null;
                                    if (sedentaryDatas.containsKey(index)) {
                                        e = sedentaryDatas.get(key);
                                    }
                                    if (e == null) {
                                        e = new BarChartEntry();
                                    }
                                    sedentaryHour += 1;
                                    stub += 1;
                                    e.setValue1((float) stub);
                                    sedentaryDatas.put(key, e);
                                }
                                lastStep = currentStep;

                            }

                            lastHour = currentHour;

                        } else {
                            lastHour = currentHour;
                        }
                    }

                }

            }

            // The month pass applies the same hour-by-hour rules over monthDay days from the month
            // start, with its own stub_m and sedentaryHour_month.
            Map<Integer, List<StepAndSleepModel>> stepModels_sedentary_moth = DataManager.getStepDatas(macAddress, monthDay, startTimeMonth, stepAndSleepModelDao);
            if (stepModels_sedentary_moth != null && !stepModels_sedentary_moth.isEmpty()) {

                sedentaryDatas_month = new HashMap<>();
                int lastHour = 0, lastStep = 0;//上一小时的小时值 和步数值数据
                int stub_m = 0;
                int lastKey = 0;
                BarChartEntry e = null;

                for (Map.Entry<Integer, List<StepAndSleepModel>> entry : stepModels_sedentary_moth.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    int key = entry.getKey();//获取key,这是属于第几天
                    List<StepAndSleepModel> stepModelList = entry.getValue();
                    if (stepModelList == null || stepModelList.isEmpty()) {
                        continue;
                    }
                    for (StepAndSleepModel stepModel : stepModelList) {
                        long time_in_mills = stepModel.getTimeInMillis();
                        int currentStep = stepModel.getStep();
                        int currentHour = TimeUtils.getHour(time_in_mills);
                        if (currentHour < startHour || currentHour > endHour) {
                            continue;
                        }
                        if (lastKey != key) {
                            lastKey = key;
                            stub_m = 0;
                        }

                        if (lastHour != 0) {
                            if (lastHour == currentHour) {
                                //连续
                                if (lastStep < 250) {
                                    int sumStep = lastStep + currentStep;
                                    lastStep = sumStep;
                                    if (sumStep >= 250) {

                                        //统计久坐数据
                                        int index = key * 9 + currentHour - startHour;
                                        e = null;
                                        if (sedentaryDatas_month.containsKey(index)) {
                                            e = sedentaryDatas_month.get(key);
                                        }
                                        if (e == null) {
                                            e = new BarChartEntry();
                                    }
                                    sedentaryHour_month++;
                                    stub_m += 1;
                                    e.setValue1((float) stub_m);
                                        sedentaryDatas_month.put(key, e);
                                }
                            }
                            } else {
                                currentStep += 0;
                                if (currentStep >= 250) {
                        int index = key * 9 + currentHour - startHour;
                        e = null;
                                    if (sedentaryDatas_month.containsKey(index)) {
                                        e = sedentaryDatas_month.get(key);
                            }
                            if (e == null) {
                                e = new BarChartEntry();
                        }
                                    sedentaryHour_month++;
                                    stub_m += 1;
                                    e.setValue1((float) stub_m);
                                    sedentaryDatas_month.put(key, e);
                            }
                                lastStep = currentStep;
                        }

                            lastHour = currentHour;

                    } else {
                            lastHour = currentHour;
                    }
                    }

                }
            }
            // Heart rate and blood pressure for the week leave zero values out: heart rate
            // averages its nonzero rows, and pressure averages rows where both systolic and
            // diastolic are nonzero. Rates of 70, 0 and 80 give 150/2 = 75.
            dbModels = dbModelDao.queryBuilder().where(
                    DBModelDao.Properties.MacAddress.eq(macAddress),
                    DBModelDao.Properties.TimeInMillis.ge(startTimeStampOfWeek),
                    DBModelDao.Properties.TimeInMillis.lt(endTimeStampofWeek)).list();
            if (dbModels != null && dbModels.size() != 0) {
                int sumAvgHr = 0, sumSysPressure = 0, sumDiasPressure = 0;
                int hrCount = 0, pressureCount = 0;
                for (DBModel dbModel : dbModels) {
                    if (dbModel.getAvg_hr() != 0) {
                        sumAvgHr += dbModel.getAvg_hr();
                        hrCount++;
                    }
                    if (dbModel.getSystolic() != 0 && dbModel.getDiastolic() != 0) {
                        sumSysPressure += dbModel.getSystolic();
                        sumDiasPressure += dbModel.getDiastolic();
                        pressureCount++;
                    }
                }
                // A count stays 0 when every matching value is zero, and the average then keeps
                // its initial 0.
                if (hrCount != 0) {
                    avg_heart_rate = sumAvgHr / hrCount;
                }
                if (pressureCount != 0) {
                    avg_sys_pressure = sumSysPressure / pressureCount;
                    avg_dias_pressure = sumDiasPressure / pressureCount;
                }
            }
            //月数据
            dbModels_month = dbModelDao.queryBuilder().where(DBModelDao.Properties.MacAddress.eq(macAddress),
                    DBModelDao.Properties.TimeInMillis.ge(startTimeMonth),
                    DBModelDao.Properties.TimeInMillis.lt(lastWeekTimeMillis)).list();
            // The month query runs from the month start to the captured current moment and applies
            // the same nonzero rules.
            if (dbModels_month != null && dbModels_month.size() != 0){
                int sumAvgHr = 0, sumSysPressure = 0, sumDiasPressure = 0;
                int hrCount_m = 0, pressureCount_m = 0;
                for (DBModel dbModel_m:dbModels_month){
                    if (dbModel_m.getAvg_hr()!=0){
                        sumAvgHr+=dbModel_m.getAvg_hr();
                        hrCount_m++;
                    }
                    if (dbModel_m.getSystolic()!=0&&dbModel_m.getDiastolic()!=0){
                        sumSysPressure+=dbModel_m.getSystolic();
                        sumDiasPressure+=dbModel_m.getDiastolic();
                        pressureCount_m++;
                }
                }
                if (hrCount_m!=0){
                    avg_heart_rate_month = sumAvgHr / hrCount_m;
                }
                if (pressureCount_m!=0){
                    avg_sys_pressure_month = sumSysPressure/pressureCount_m;
                    avg_dias_pressure_month = sumDiasPressure/pressureCount_m;
                }
            }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground and pushes each period's results into its
         * charts and summary texts. Charts receive the maps directly, null ones included, except
         * where a check below guards them.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            // Both medal lists are non-null here because doInBackground always creates them; an
            // empty list shows a count of 0 and an empty adapter.
            if (dedalModelList != null) {
                tv_dedal.setText(String.format(getString(R.string.medal_awarded), dedalModelList.size()));
                // Both periods use the same item layout, and each adapter receives the list built
                // in doInBackground.
                AllDedalAdapter4 mAdapter = new AllDedalAdapter4(R.layout.item_dedal_list_week, dedalModelList);
                recycler_dedal.setAdapter(mAdapter);
            }

            if (dedalModelList_month != null) {
                tv_dedal_moth.setText(String.format(getString(R.string.medal_awarded), dedalModelList_month.size()));
                AllDedalAdapter4 mAdapter_moth = new AllDedalAdapter4(R.layout.item_dedal_list_week, dedalModelList_month);
                recycler_dedal_moth.setAdapter(mAdapter_moth);
            }
            stepBarChartView.setPassTouchesToParent(true);
            stepBarChartView.setDatas(stepDatas);
            // The step text takes the busiest day's total and the per-day average computed over
            // elapsed days.
            tv_step_desc.setText(String.format(getString(R.string.step_weekly_data), dayMaxStep, dialy_step_value));

            stepBarChartView_moth.setPassTouchesToParent(true);
            stepBarChartView_moth.setDatas(stepMonthDatas);
            tv_step_desc_moth.setText(String.format(getString(R.string.step_weekly_data), dayMaxStep_month, dialy_step));

            sleepBarChartView.setDatas(sleepEntrys);
            sleepBarChartView.setPassTouchesToParent(true);
            // Minutes are split into hours and remaining minutes, so 135 shows as 2h15min.
            tv_deep_sleep_time.setText(String.format("%dh%dmin", dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            tv_light_sleep_time.setText(String.format("%dh%dmin", dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            tv_eye_movement_time.setText(String.format("%dh%dmin", dialy_eye_movement_sleep_time / 60, dialy_eye_movement_sleep_time % 60));
            tv_wakeup_times.setText(String.format(getString(R.string.times_d), dialy_wakeup_times));
            // The headline sleep total sums the three averaged stages without awake time and is
            // shown in the same hour and minute split next to the averaged score.
            long sumTime = dialy_deep_sleep_time + dialy_light_sleep_time + dialy_eye_movement_sleep_time;
            tv_sleep_desc.setText(String.format(getString(R.string.sleep_weekly_data), sumTime / 60, sumTime % 60, dialy_sleep_score));

            // The month sleep chart also receives value4, the per-day awake time, which the week
            // bars lack.
            sleepBarChartView_moth.setDatas(sleepEntrys_month);
            sleepBarChartView_moth.setPassTouchesToParent(true);
            tv_deep_sleep_time_moth.setText(String.format("%dh%dmin", dialy_deep_sleep_time_month / 60, dialy_deep_sleep_time_month % 60));
            tv_light_sleep_time_moth.setText(String.format("%dh%dmin", dialy_light_sleep_time_month / 60, dialy_light_sleep_time_month % 60));
            tv_eye_movement_time_moth.setText(String.format("%dh%dmin", dialy_eye_movement_sleep_time_month / 60, dialy_eye_movement_sleep_time_month % 60));
            tv_wakeup_times_moth.setText(String.format(getString(R.string.times_d), dialy_wakeup_times_month));
            long sumTime_month = dialy_deep_sleep_time_month + dialy_light_sleep_time_month + dialy_eye_movement_sleep_time_month;
            tv_sleep_desc_moth.setText(String.format(getString(R.string.sleep_weekly_data), sumTime_month / 60, sumTime_month % 60, dialy_sleep_score_month));

            sportBarChartView.setPassTouchesToParent(true);
            if (sportDatas != null) {
                sportBarChartView.setDatas(sportDatas);
            }
            // Weekly sport completion is sessions times 100 divided by the weekly target in
            // integer math, so 3 sessions against a target of 5 show 60. The US locale keeps the
            // number formatting independent of the device language.
            tv_sport_desc.setText(String.format(new Locale("en", "US"), getString(R.string.week_sport_target_complete_d), weekSportCount * 100 / sportCountTarget));

            // The month target is the weekly target scaled to the elapsed days, monthDay*target/7
            // in double math: with monthDay 14 and a target of 5 that is 10, so 4 sessions show
            // 40.
            sportBarChartView_moth.setPassTouchesToParent(true);
            if (sportDatas_month != null){
                sportBarChartView_moth.setDatas(sportDatas_month);
            }tv_sport_desc_moth.setText(String.format(new Locale("en", "US"), getString(R.string.moth_sport_target_complete_d), (int) (weekSportCount_month * 100 / (monthDay * 1.0 * sportCountTarget /7))));

            btBarChartView.setPassTouchesToParent(true);
            btBarChartView.setBT(true);
            btBarChartView.setDatas(btDatas);
            // The summary shows the max and min left from the last day iterated and the overall
            // mean formatted by getDataFloat2, each followed by the celsius unit string.
            tv_bt_desc.setText(getString(R.string.tv_max_bt) + day_max_bt + getString(R.string.celsius_unit) + "," + getString(R.string.tv_min_bt) + day_min_bt + getString(R.string.celsius_unit) + "," + getString(R.string.tv_avg_bt) + DataUtils.getDataFloat2(day_avg_bt) + getString(R.string.celsius_unit));

            btBarChartView_moth.setPassTouchesToParent(true);
            btBarChartView_moth.setBT(true);
            btBarChartView_moth.setDatas(btDatas_month);
            tv_bt_desc_moth.setText(getString(R.string.tv_max_bt)+day_max_bt_month+getString(R.string.celsius_unit)+","
                    +getString(R.string.tv_min_bt)+day_min_bt_month+getString(R.string.celsius_unit)+","
                    +getString(R.string.tv_avg_bt)+DataUtils.getDataFloat2(day_avg_bt_month)+getString(R.string.celsius_unit));

            // Blood oxygen charts show only per-day means; no summary text is set for them here.
            boBarChartView.setPassTouchesToParent(true);
            boBarChartView.setDatas(boDatas);

            boBarChartView_moth.setPassTouchesToParent(true);
            boBarChartView_moth.setDatas(boDatas_month);

            drinkBarChartView.setPassTouchesToParent(true);
            drinkBarChartView.setDatas(waterDatas);
            // Water completion compares the week total with seven daily targets: 8400 against
            // 2400*7 = 16800 shows 50. The month text uses monthDay daily targets instead.
            tv_drink_desc.setText(String.format(new Locale("en", "US"), getString(R.string.drink_target_percent_d), waterValue * 100 / (waterTarget * 7)));

            drinkBarChartView_moth.setPassTouchesToParent(true);
            drinkBarChartView_moth.setDatas(waterDatas_month);
            tv_drink_desc_moth.setText(String.format(new Locale("en", "US"), getString(R.string.drink_target_percent_d), waterValue_month * 100 / (waterTarget * monthDay)));

            mindfulBarChartView.setPassTouchesToParent(true);
            mindfulBarChartView.setDatas(mindfulDatas);
            // Mindful completion divides the summed values by 70 for the week and by monthDay*10
            // for the month, so the weekly divisor is seven times the per-day amount used for the
            // month.
            tv_mindful_desc.setText(String.format(new Locale("en", "US"), getString(R.string.target_completed_d), mindfulValue * 100 / 70));

            mindfulBarChartView_moth.setPassTouchesToParent(true);
            mindfulBarChartView_moth.setDatas(mindfulDatas_month);
            tv_mindful_desc_moth.setText(String.format(new Locale("en", "US"), getString(R.string.target_completed_d), mindfulValue_month *100 / (monthDay*10)));

            sedentaryBarChartView.setPassTouchesToParent(true);
            sedentaryBarChartView.setDatas(sedentaryDatas);
            // Sedentary completion is counted hours times 100 over the window length
            // endHour-startHour times the number of days holding an entry; with the defaults and 3
            // days that is 8*3 = 24, so six hours show 25. The zero check keeps the division
            // defined when the window length is zero.
            if (sedentaryDatas != null && sedentaryDatas.size() > 0&&(endHour - startHour)*sedentaryDatas.size()!=0) {
                tv_sedentary_desc.setText(String.format(new Locale("en", "US"), getString(R.string.target_completed_d), sedentaryHour * 100 / ((endHour - startHour) * sedentaryDatas.size())));

                }

            // The month sedentary chart receives data only when at least one day has an entry;
            // otherwise the chart and its text are left untouched.
            if (sedentaryDatas_month != null && sedentaryDatas_month.size() > 0){
                sedentaryBarChartView_moth.setPassTouchesToParent(true);
                sedentaryBarChartView_moth.setDatas(sedentaryDatas_month);
                if ((endHour-startHour)*sedentaryDatas_month.size()!=0){
                    tv_sedentary_desc_moth.setText(String.format(new Locale("en", "US"), getString(R.string.target_completed_d),sedentaryHour_month *100 /((endHour-startHour)*sedentaryDatas_month.size())));

                }
            }
            // Heart rate and pressure show 0 and 0/0 when no nonzero readings exist for the
            // period.
            tv_hr_value.setText(String.valueOf(avg_heart_rate));
            tv_bp_value.setText(avg_sys_pressure + "/" + avg_dias_pressure);
            tv_hr_value_moth.setText(String.valueOf(avg_heart_rate_month));
            tv_bp_value_moth.setText(avg_sys_pressure_month +"/"+ avg_dias_pressure_month);

            // The BT sections of both pages stay visible only when the stored address is longer
            // than eight characters and its first eight characters equal one of the listed
            // prefixes; any other address, null included, hides them.
            if (macAddress != null && macAddress.length() > 8 && macAddress.substring(0, 8).equals("43:3C:E1")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("43:3C:E9")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("43:9C:E1")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("13:0D:C3")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("13:0D:C4")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("13:1A:A9")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("13:8F:81")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("13:8F:83")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("43:9C:E2")
                    ||macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("1A:98:6C")

            ) {
                rl_bt.setVisibility(View.VISIBLE);
                rl_bt_mont.setVisibility(View.VISIBLE);

            } else {
                rl_bt.setVisibility(View.GONE);
                rl_bt_mont.setVisibility(View.GONE);
            }

            // Checked after the block above, so it wins: for these two prefixes the BT, blood
            // oxygen, mindful and bottom sections and their separator views are all hidden on both
            // pages.
            if (macAddress != null && macAddress.length() > 8 && macAddress.substring(0, 8).equals("13:3C:C9")
            ||(macAddress != null&&macAddress.length()>8 && macAddress.substring(0,8).equals("04:8A:41"))
            ){
                rl_bt.setVisibility(View.GONE);
                rl_bt_mont.setVisibility(View.GONE);
                view_bt.setVisibility(View.GONE);
                view_bt_mont.setVisibility(View.GONE);
                rl_bo.setVisibility(View.GONE);
                rl_bo_month.setVisibility(View.GONE);
                view_bo.setVisibility(View.GONE);
                view_bo_mont.setVisibility(View.GONE);
                rl_mindful.setVisibility(View.GONE);
                rl_mindful_month.setVisibility(View.GONE);
                view_mindful.setVisibility(View.GONE);
                view_mindful_mont.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                ll_bottom_month.setVisibility(View.GONE);
                view_bottom.setVisibility(View.GONE);
                view_bottom_month.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Section containers and separator views toggled by the address checks in onPostExecute,
     * followed by the heart rate and pressure labels it fills.
     */
    @BindView(R.id.rl_bt)
    RelativeLayout rl_bt;
    @BindView(R.id.view_bt)
    View view_bt;
    @BindView(R.id.rl_bt_mont)
    RelativeLayout rl_bt_mont;
    @BindView(R.id.view_bt_mont)
    View view_bt_mont;
    @BindView(R.id.rl_bo)
    RelativeLayout rl_bo;
    @BindView(R.id.view_bo)
    View view_bo;
    @BindView(R.id.rl_bo_month)
    RelativeLayout rl_bo_month;
    @BindView(R.id.view_bo_mont)
    View view_bo_mont;
    @BindView(R.id.rl_mindful)
    RelativeLayout rl_mindful;
    @BindView(R.id.view_mindful)
    View view_mindful;
    @BindView(R.id.rl_mindful_month)
    RelativeLayout rl_mindful_month;
    @BindView(R.id.view_mindful_mont)
    View view_mindful_mont;
    @BindView(R.id.tv_hr_value)
    TextView tv_hr_value;
    @BindView(R.id.tv_bp_value)
    TextView tv_bp_value;
    @BindView(R.id.tv_hr_value_moth)
    TextView tv_hr_value_moth;
    @BindView(R.id.tv_bp_value_moth)
    TextView tv_bp_value_moth;
    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.view_bottom_month)
    View view_bottom_month;
}
