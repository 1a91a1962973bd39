/*
 * Shows a year of sleep statistics. A time selector starts a background task that loads sleep
 * records grouped by month and then by night. The task averages each month per night, and then
 * averages those monthly figures across the months that have data. The results fill the summary
 * text views, a bar chart with one bar per month key and a pie chart of stage shares. Both the
 * chart's selection listener and the task's UI step read and write selectedPosition, so the
 * highlighted month survives reloads when that month still has data.
 */
package com.belnono.ui.data;

import android.content.Context;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Must be hosted by SleepActivity, which supplies the device address and DAO used for loading. The
 * views are bound in onViewCreated before any listener can touch them.
 */
public class SleepYearFragment extends BaseFragment {

    @BindView(R.id.tv_deep_sleep_name)
    TextView tv_deep_sleep_name;
    @BindView(R.id.tv_light_sleep_name)
    TextView tv_light_sleep_name;
    @BindView(R.id.tv_eye_movement_name)
    TextView tv_eye_movement_name;
    @BindView(R.id.tv_wakeup_name)
    TextView tv_wakeup_name;
    @BindView(R.id.tv_sleep_score)
    TextView tv_sleep_score;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_eye_movement_time)
    TextView tv_eye_movement_time;
    @BindView(R.id.tv_wakeup_time)
    TextView tv_wakeup_time;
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
    @BindView(R.id.tv_deep_sleep_time2)
    TextView tv_deep_sleep_time2;
    @BindView(R.id.tv_light_sleep_time2)
    TextView tv_light_sleep_time2;
    @BindView(R.id.tv_eye_movement_time2)
    TextView tv_eye_movement_time2;
    @BindView(R.id.tv_wakeup_time2)
    TextView tv_wakeup_time2;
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
    @BindView(R.id.tv_sleep_tip)
    TextView tv_sleep_tip;
    @BindView(R.id.tv_cur_sleep_h)
    TextView tv_cur_sleep_h;
    @BindView(R.id.tv_cur_sleep_m)
    TextView tv_cur_sleep_m;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.sleepBarChartView)
    SleepBarChartView2 sleepBarChartView;
    @BindView(R.id.pieChartView)
    PieChartView pieChartView;
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;

    /**
     * Set once in onViewCreated from baseActivity. The background task reads its macAddress and
     * sleepModelDao.
     */
    private SleepActivity sleepActivity;

    /**
     * Bar index of the highlighted month, and also the index into months. It starts at -1, which
     * no datas key can match, so the first load falls back to the latest month with data.
     */
    private int selectedPosition = -1;
    /**
     * Twelve localized month labels indexed 0..11. Every bar key or selectedPosition shown through
     * it must stay in that range.
     */
    private String[] months;

    /**
     * Both are rewritten by each ReadSleepDataTask run before it loads data. monthCount tells the
     * loader how many months to fetch.
     */
    private int year = 0;
    private int monthCount = 12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sleep_year, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Throws ClassCastException if the fragment is placed in any other activity.
        sleepActivity = (SleepActivity) baseActivity;

        // Built before initView, because the chart listener indexes this array as soon as a bar is
        // selected.
        months = new String[]{getString(R.string.january), getString(R.string.february), getString(R.string.march), getString(R.string.april), getString(R.string.may), getString(R.string.june), getString(R.string.july), getString(R.string.august),
                getString(R.string.september), getString(R.string.october), getString(R.string.november), getString(R.string.december)};

        initView();
    }

    private void initView() {
        // Links the bar chart to the time selector before any listeners are set.
        sleepBarChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int position, long times) {
                // Each change of period starts a fresh task, so its result fields begin at zero
                // and datas begins null. The task only uses times to find which year to load.
                new ReadSleepDataTask().execute(times);
            }
        });

        // Selects the first time slot, which is the entry point for the initial load through the
        // listener above.
        timeClickView.setSelectedPosition(0);

        sleepBarChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int position, BarChartEntry barChartEntry) {
                // Stored so the next reload can keep this month highlighted if it still has data.
                selectedPosition = position;

                tv_time.setText(months[selectedPosition]);

                // Sums value1 to value3 (deep, light and eye movement) and leaves out value4, the
                // wake time. A month without a bar gives a null entry and shows 0 h 0 m.
                int totalSleepTime = 0;
                if (barChartEntry != null) {
                    totalSleepTime = (int) (barChartEntry.getValue1() + barChartEntry.getValue2() + barChartEntry.getValue3());
                }

                // Values are minutes. For example, 437 splits into 7 h and 17 m.
                tv_cur_sleep_h.setText(String.valueOf(totalSleepTime / 60));
                tv_cur_sleep_m.setText(String.valueOf(totalSleepTime % 60));
            }
        });
    }


    /**
     * Loads and averages off the main thread in doInBackground. onPostExecute then renders the
     * results on the main thread. The result fields carry data between the two steps, and
     * AsyncTask makes the background writes visible to onPostExecute.
     */
    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Yearly figures in minutes, plus the wake count and score. Each is an average over months
         * with data, not over nights. They stay 0 when nothing is loaded.
         */
        int year_avg_deep_sleep_time = 0;
        int year_avg_light_sleep_time = 0;
        int year_avg_eye_movement_time = 0;
        int year_avg_wakeup_sleep_time = 0;
        int year_avg_wakeup_times = 0;
        int year_avg_sleep_score = 0;

        /**
         * Maps the outer key of the loaded data to that month's averaged bar. It stays null when
         * the loader returns nothing, and is an empty map when months exist but hold no nights.
         */
        Map<Integer, BarChartEntry> datas = null;

        @Override
        protected Void doInBackground(Long... longs) {

            int curMonth = TimeUtils.getCurrentMonth();

            year = TimeUtils.getYear(longs[0]);

            // A past year fetches all 12 months. The current or a later year fetches curMonth + 1
            // months.
            if (year < TimeUtils.getCurrentYear()) {
                monthCount = 12;
            } else {
                monthCount = curMonth + 1;
            }

            long year_timestamp = TimeUtils.getStartTimeStampOfYear(year);

            // Returns outer key to inner key to record list. The code treats the outer key as the
            // month/bar index and each inner entry as one night.
            Map<Integer, Map<Integer, List<SleepModel>>> sleepMap = DataManager.getSleepNewDatasByYear(sleepActivity.macAddress, monthCount, year_timestamp, sleepActivity.sleepModelDao);

            // On null or empty input every field keeps its default. onPostExecute then shows "--",
            // blank states and zero durations.
            if (sleepMap != null && !sleepMap.isEmpty()) {

                datas = new HashMap<>();

                int year_deep_sleep_time = 0;
                int year_light_sleep_time = 0;
                int year_eye_movement_time = 0;
                int year_wakeup_sleep_time = 0;
                int year_wakeup_times = 0;
                int year_sleep_score = 0;
                int monthsWithData = 0;

                for (Map.Entry<Integer, Map<Integer, List<SleepModel>>> monthEntry : sleepMap.entrySet()) {

                    // Despite its name this holds the outer (month) key. It becomes the datas key,
                    // the bar position and the months index.
                    int day = monthEntry.getKey();

                    Map<Integer, List<SleepModel>> sleepModelMap = monthEntry.getValue();

                    int month_deep_sleep_time = 0;
                    int month_light_sleep_time = 0;
                    int month_eye_movement_time = 0;
                    int month_wakeup_sleep_time = 0;
                    int month_wakeup_times = 0;
                    int month_sleep_score = 0;

                    if (sleepModelMap != null && !sleepModelMap.isEmpty()) {
                        int nights = 0;
                        for (Map.Entry<Integer, List<SleepModel>> night : sleepModelMap.entrySet()) {

                            List<SleepModel> sleepModels = night.getValue();

                            // Empty nights are skipped and not counted, so they do not dilute the
                            // monthly average.
                            if (sleepModels == null || sleepModels.isEmpty())
                                continue;
                            nights++;

                            long deep_sleep_time = 0;
                            long light_sleep_time = 0;
                            long eye_movement_time = 0;
                            long wakeup_sleep_time = 0;
                            int wakeup_times = 0;

                            // Type 0 counts as one wake-up and adds wake minutes. Types 1, 2 and 3
                            // add to light, eye movement and deep. Any other type is ignored.
                            for (SleepModel sleepModel : sleepModels) {
                                LogUtils.i("lq", "sleepModel:" + sleepModel.toString());
                                int sleep_type = sleepModel.getSleep_type();
                                int sleep_time = sleepModel.getSleep_time();
                                if (sleep_type == 0) {
                                    wakeup_times++;
                                    wakeup_sleep_time += sleep_time;

                                } else if (sleep_type == 1) {
                                    light_sleep_time += sleep_time;
                                } else if (sleep_type == 2) {
                                    eye_movement_time += sleep_time;
                                } else if (sleep_type == 3) {
                                    deep_sleep_time += sleep_time;
                                }
                            }
                            // Score is the percent of a 480-minute night spent asleep, truncated.
                            // For example, 420 minutes gives 42000 / 480 = 87.
                            int sleep_score = (int) ((deep_sleep_time + light_sleep_time + eye_movement_time) * 100 / 480);

                            // The int += long assignments narrow implicitly, so nightly totals are
                            // stored as ints.
                            month_deep_sleep_time += deep_sleep_time;
                            month_light_sleep_time += light_sleep_time;
                            month_eye_movement_time += eye_movement_time;
                            month_wakeup_times += wakeup_times;
                            month_wakeup_sleep_time += wakeup_sleep_time;
                            month_sleep_score += sleep_score;
                        }

                        // A month whose nights were all empty gets no bar and does not count
                        // toward the yearly average.
                        if (nights == 0)
                            continue;

                        // Integer division truncates. For example, 250 deep minutes over 3 nights
                        // gives 83.
                        int avg_deep_sleep_time = month_deep_sleep_time / nights;
                        int avg_light_sleep_time = month_light_sleep_time / nights;
                        int avg_eye_movement_time = month_eye_movement_time / nights;
                        int avg_wakeup_sleep_time = month_wakeup_sleep_time / nights;

                        int ave_wakeup_times = month_wakeup_times / nights;
                        int avg_sleep_score = month_sleep_score / nights;

                        BarChartEntry barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(avg_deep_sleep_time);
                        barChartEntry.setValue2(avg_light_sleep_time);
                        barChartEntry.setValue3(avg_eye_movement_time);
                        barChartEntry.setValue4(avg_wakeup_sleep_time);

                        // Only months with at least one non-empty night get an entry, so datas can
                        // have gaps between keys.
                        datas.put(day, barChartEntry);

                        // Each month adds one equal weight to the yearly sum, however many nights
                        // it had.
                        year_deep_sleep_time += avg_deep_sleep_time;
                        year_light_sleep_time += avg_light_sleep_time;
                        year_eye_movement_time += avg_eye_movement_time;
                        year_wakeup_sleep_time += avg_wakeup_sleep_time;
                        year_wakeup_times += ave_wakeup_times;
                        year_sleep_score += avg_sleep_score;
                        monthsWithData++;

                    }
                }

                // Leaves the yearly fields at 0 while datas is empty but not null. onPostExecute
                // then takes its no-data branches.
                if (monthsWithData == 0)
                    return null;

                // Example: monthly deep averages of 90, 100 and 80 over 3 months give 270 / 3 =
                // 90.
                year_avg_deep_sleep_time = year_deep_sleep_time / monthsWithData;
                year_avg_light_sleep_time = year_light_sleep_time / monthsWithData;
                year_avg_eye_movement_time = year_eye_movement_time / monthsWithData;
                year_avg_wakeup_sleep_time = year_wakeup_sleep_time / monthsWithData;
                year_avg_wakeup_times = year_wakeup_times / monthsWithData;
                year_avg_sleep_score = year_sleep_score / monthsWithData;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment may have been detached while the task ran. getString and getResources
            // need it attached, so rendering stops here.
            if (!isAdded()) return;
            // A null, empty or "xitong" preference falls back to the system language. Only "zh"
            // gets the literal labels below, and every other language uses string resources.
            String lg = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
            if (lg == null || lg.equals("") || lg.equals("xitong")) {
                Context context = getContext();
                Objects.requireNonNull(context);
                lg = SettingUtils.systemLanguage(context);
            }

            if (lg.equals("zh")) {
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

            // Wake time is left out of nightly sleep time, matching the per-night score formula.
            long sleeptime = year_avg_deep_sleep_time + year_avg_light_sleep_time + year_avg_eye_movement_time;
            int sleep_score = (int) (sleeptime * 100 / 480);
            // A zero total shows "--" instead of a grade. Otherwise 90+ is excellent, 80+ good,
            // 70+ medium, 60+ pass, and anything lower is failed. For example, 400 minutes gives a
            // score of 83, which reads as good.
            if (sleeptime == 0) {
                tv_sleep_score.setText("--");
            } else if (sleep_score >= 90) {
                tv_sleep_score.setText(getString(R.string.excellent));
            } else if (sleep_score >= 80) {
                tv_sleep_score.setText(getString(R.string.good));
            } else if (sleep_score >= 70) {
                tv_sleep_score.setText(getString(R.string.medium));
            } else if (sleep_score >= 60) {
                tv_sleep_score.setText(getString(R.string.pass));
            } else {
                tv_sleep_score.setText(getString(R.string.failed));
            }


            // Duration labels use the same hours and minutes split, such as 95 becoming 1 h 35 m.
            // They are filled even when every value is 0.
            tv_deep_sleep_time.setText(String.format(getString(R.string.sleep_h_m), year_avg_deep_sleep_time / 60, year_avg_deep_sleep_time % 60));
            tv_light_sleep_time.setText(String.format(getString(R.string.sleep_h_m), year_avg_light_sleep_time / 60, year_avg_light_sleep_time % 60));
            tv_eye_movement_time.setText(String.format(getString(R.string.sleep_h_m), year_avg_eye_movement_time / 60, year_avg_eye_movement_time % 60));
            tv_wakeup_time.setText(String.format(getString(R.string.sleep_h_m), year_avg_wakeup_sleep_time / 60, year_avg_wakeup_sleep_time % 60));

            int deep_sleep_percent = 0;
            int light_sleep_percent = 0;
            int eye_movement_percent = 0;
            int wakeup_sleep_percent = 0;

            List<Integer> percents = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            if (sleeptime != 0) {

                // The stage shares are truncated percentages of sleeptime. For example, 100, 200
                // and 60 out of 360 give 27, 55 and 16.
                deep_sleep_percent = (int) (year_avg_deep_sleep_time * 100 / sleeptime);
                light_sleep_percent = (int) (year_avg_light_sleep_time * 100 / sleeptime);
                eye_movement_percent = (int) (year_avg_eye_movement_time * 100 / sleeptime);
                // The wake slice is whatever 100 minus the three truncated shares leaves. With the
                // numbers above that is 2.
                wakeup_sleep_percent = 100 - deep_sleep_percent - light_sleep_percent - eye_movement_percent;

                // Under 360 minutes reads as low, over 600 as high, and the range from 360 to 600
                // inclusive as normal.
                if (sleeptime < 360) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_sleep_state.setText(getString(R.string.low));
                } else if (sleeptime > 600) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_sleep_state.setText(getString(R.string.normal));
                }

                // The wake-up state is set only in this branch. Up to 2 average wake-ups a night
                // reads as normal, and more reads as high.
                if (year_avg_wakeup_times <= 2) {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.green));
                    tv_wakeup_state.setText(getString(R.string.normal));
                } else {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.red));
                    tv_wakeup_state.setText(getString(R.string.high));
                }

                //深睡比例
                if (deep_sleep_percent != 0) {
                    percents.add(deep_sleep_percent);
                    colors.add(getResources().getColor(R.color.deep_sleep_blue));
                }
                // Deep sleep below 20% reads as low, above 60% as high, and anything else as
                // normal.
                if (deep_sleep_percent < 20) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_deep_sleep_state.setText(getString(R.string.low));
                } else if (deep_sleep_percent > 60) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_deep_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_deep_sleep_state.setText(getString(R.string.normal));
                }

                //浅睡比例
                if (light_sleep_percent != 0) {
                    percents.add(light_sleep_percent);
                    colors.add(getResources().getColor(R.color.light_sleep_blue));
                }
                // Light sleep only has a high state, above 55%. Any lower share reads as normal.
                if (light_sleep_percent > 55) {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_light_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_light_sleep_state.setText(getString(R.string.normal));
                }

                //快速眼动比例
                if (eye_movement_percent != 0) {
                    percents.add(eye_movement_percent);
                    colors.add(getResources().getColor(R.color.eye_movement_blue));
                }
                // Eye movement below 10% reads as low, above 30% as high, and anything else as
                // normal.
                if (eye_movement_percent < 10) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_eye_movement_state.setText(getString(R.string.low));
                } else if (eye_movement_percent > 30) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.red));
                    tv_eye_movement_state.setText(getString(R.string.high));
                } else {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.green));
                    tv_eye_movement_state.setText(getString(R.string.normal));
                }

            } else {
                // With no sleep the state labels are cleared and all shares are zero, so the pie
                // receives empty lists.
                tv_sleep_state.setText("");
                tv_deep_sleep_state.setText("");
                tv_light_sleep_state.setText("");
                tv_eye_movement_state.setText("");
                tv_wakeup_state.setText("");
                deep_sleep_percent = 0;
                light_sleep_percent = 0;
                eye_movement_percent = 0;
                wakeup_sleep_percent = 0;
            }

            tv_deep_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), year_avg_deep_sleep_time / 60, year_avg_deep_sleep_time % 60));
            tv_light_sleep_time2.setText(String.format(getString(R.string.sleep_h_m), year_avg_light_sleep_time / 60, year_avg_light_sleep_time % 60));
            tv_eye_movement_time2.setText(String.format(getString(R.string.sleep_h_m), year_avg_eye_movement_time / 60, year_avg_eye_movement_time % 60));
            tv_wakeup_time2.setText(String.format(getString(R.string.sleep_h_m), year_avg_wakeup_sleep_time / 60, year_avg_wakeup_sleep_time % 60));

            // Every format argument here is computed even in the no-data case, so each text view
            // is rewritten on every load.
            tv_sleep_time.setText(String.format(getString(R.string.avg_night_sleep_time_), sleeptime / 60, sleeptime % 60));
            tv_deep_sleep_percent.setText(String.format(getString(R.string.avg_deep_sleep_percent_), deep_sleep_percent));
            tv_light_sleep_percent.setText(String.format(getString(R.string.avg_light_sleep_percent_), light_sleep_percent));
            tv_eye_movement_percent.setText(String.format(getString(R.string.avg_eye_movement_percent_), eye_movement_percent));
            tv_wakeup_times.setText(String.format(getString(R.string.avg_wakeup_times), year_avg_wakeup_times));

            // Zero slices are skipped, as for each stage above. This keeps percents and colors the
            // same length and paired in the order deep, light, eye movement, wake.
            if (wakeup_sleep_percent != 0) {
                percents.add(wakeup_sleep_percent);
                colors.add(getResources().getColor(R.color.wakeup_blue));
            }

            if (datas != null && !datas.isEmpty()) {

                // If the previous selection has no bar, the largest key, which is the latest month
                // with data, is chosen instead. For example, with keys {0, 2, 5} and a prior
                // selection of 3, position 5 is selected.
                if (!datas.containsKey(selectedPosition)) {
                    Set<Integer> keySet = datas.keySet();
                    List<Integer> keyList = new ArrayList<>(keySet);
                    Collections.sort(keyList);
                    selectedPosition = keyList.get(keyList.size() - 1);
                }
                // Headline total for the selected month uses the same deep + light + eye sum as
                // the chart listener.
                BarChartEntry barChartEntry = datas.get(selectedPosition);
                int totalSleepTime = 0;
                if (barChartEntry != null) {
                    totalSleepTime = (int) (barChartEntry.getValue1() + barChartEntry.getValue2() + barChartEntry.getValue3());
                }

                tv_cur_sleep_h.setText(String.valueOf(totalSleepTime / 60));
                tv_cur_sleep_m.setText(String.valueOf(totalSleepTime % 60));

            } else {
                // With no data the current month is highlighted, so months[] indexing relies on
                // getCurrentMonth returning 0..11.
                selectedPosition = TimeUtils.getCurrentMonth();

                tv_cur_sleep_h.setText(String.valueOf(0));
                tv_cur_sleep_m.setText(String.valueOf(0));
            }
            tv_time.setText(months[selectedPosition]);

            // The selection is set before the data, and datas may be null here.
            sleepBarChartView.setSelectedItemPosition(selectedPosition);
            sleepBarChartView.setDatas(datas);

            // Receives only the non-zero shares and their paired colors. Both lists are empty when
            // there is no sleep time.
            pieChartView.setDatas(percents, colors);
        }
    }

}
