/*
 * Shows one week of sleep records in a bar chart, a pie chart and a set of stage labels. Each time
 * the time picker reports a new time, a background task loads that week's records per day and sums
 * the minutes of each sleep stage for every day. It then divides the totals by the number of day
 * entries it got back and fills the views on the main thread. The bar chart's selection listener
 * and the task both write selectedPosition, and both use startTimeStampOfWeek, which the task
 * copies into the fragment before it updates any label.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SleepWeekFragment extends BaseFragment {


    @BindView(R.id.sleepBarChartView)
    SleepBarChartView2 sleepBarChartView;
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.pieChartView)
    PieChartView pieChartView;

    @BindView(R.id.tv_sleep_score)
    TextView tv_sleep_score;
    @BindView(R.id.tv_sleep_state)
    TextView tv_sleep_state;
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
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_deep_sleep_time2)
    TextView tv_deep_sleep_time2;
    @BindView(R.id.tv_light_sleep_time2)
    TextView tv_light_sleep_time2;
    @BindView(R.id.tv_eye_movement_time2)
    TextView tv_eye_movement_time2;
    @BindView(R.id.tv_wakeup_time2)
    TextView tv_wakeup_time2;

    @BindView(R.id.tv_sleep_tip)
    TextView tv_sleep_tip;//睡眠建议
    @BindView(R.id.tv_deep_sleep_name)
    TextView tv_deep_sleep_name;//深睡眠
    @BindView(R.id.tv_light_sleep_name)
    TextView tv_light_sleep_name;//浅睡眠
    @BindView(R.id.tv_eye_movement_name)
    TextView tv_eye_movement_name;//眼动
    @BindView(R.id.tv_wakeup_name)
    TextView tv_wakeup_name;//唤醒

    /**
     * Host activity cast in onViewCreated; the task reads its macAddress and sleepModelDao to load
     * records.
     */
    private SleepActivity sleepActivity;
    /**
     * Set by the task's onPostExecute and read on the main thread for the date labels.
     */
    private long startTimeStampOfWeek;

    /**
     * Offset in days from the week start of the highlighted bar; -1 is never a key in the task's
     * map, so the first result selects the latest day that has data.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_sleep_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the hosting activity is not a SleepActivity.
        sleepActivity = (SleepActivity) baseActivity;
        // Must come after ButterKnife.bind, since initView uses the bound views.
        initView();
    }

    private void initView() {
        //设置关联
        sleepBarChartView.setupWithTimeClick(timeClickView);
        // Every time change starts a new task and none of the earlier ones are cancelled, so each
        // task applies its own result whenever it finishes.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int index, long timeInMillis) {
                //获取数据，刷新。
                new ReadSleepDataTask().execute(timeInMillis);
            }
        });
        timeClickView.setSelectedPosition(0);

        sleepBarChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(int selectedPosition, BarChartEntry model) {
                SleepWeekFragment.this.selectedPosition = selectedPosition;
                // Before the first task finishes, startTimeStampOfWeek is still 0, so this label
                // is counted from the epoch.
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
                int totalTime = 0;
                if (model != null) {
                    // Sums only deep, light and eye movement minutes; value4 (wake) is left out,
                    // e.g. 120 + 200 + 60 = 380 minutes.
                    totalTime = (int) (model.getValue1() + model.getValue2() + model.getValue3());//排除清醒
                }
                // Splits minutes into hours and minutes, e.g. 380 gives 6 and 20.
                tv_cur_sleep_h.setText(String.valueOf(totalTime / 60));
                tv_cur_sleep_m.setText(String.valueOf(totalTime % 60));
            }
        });
    }

    /**
     * doInBackground fills the fields below and onPostExecute reads them on the main thread; if no
     * records come back, they keep 0 and null.
     */
    private class ReadSleepDataTask extends AsyncTask<Long, Void, Void> {

        int dialy_deep_sleep_time = 0;
        int dialy_light_sleep_time = 0;
        int dialy_eye_movement_time = 0;
        int dialy_wakeup_sleep_time = 0;
        int dialy_wakeup_times = 0;
        int dialy_sleep_score = 0;

        /**
         * Per-day bar values keyed by day offset from the week start; stays null when the loader
         * returns nothing.
         */
        Map<Integer, BarChartEntry> datas = null;
        int currentWeekIndex = 0;
        /**
         * Shadows the fragment field and is copied into it in onPostExecute, so the bar listener
         * uses the week that was last shown.
         */
        long startTimeStampOfWeek;

        @Override
        protected Void doInBackground(Long... timeInMillis) {
            currentWeekIndex = TimeUtils.getWeekIndex(new Date(timeInMillis[0]));//1,2,3,4,5,6,7
            int dayCount = 7;
            // A time less than a day before now counts as the current week, so only days up to
            // today are loaded, e.g. index 3 loads 3 days.
            if (System.currentTimeMillis() - timeInMillis[0] < TimeUtils.timeInMillisPerDay) {
                dayCount = currentWeekIndex;//如果是本周数据，就取当前为天数。
            }
            // Steps back (index - 1) days to the first day of the week and takes the start of that
            // day, e.g. index 3 steps back 2 days.
            startTimeStampOfWeek = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(timeInMillis[0], -(currentWeekIndex - 1))));
            Map<Integer, List<SleepModel>> map = DataManager.getSleepNewDatas(sleepActivity.macAddress,
                    dayCount, startTimeStampOfWeek, sleepActivity.sleepModelDao);
            if (map != null && map.size() != 0) {
                datas = new HashMap<>();
                int totalDeep = 0;
                int totalLight = 0;
                int toatlEM = 0;
                int totalWake = 0;
                int toatlSleepScore = 0;
                int totalWakeTimes = 0;
                // Each entry is one day's list of records; its key becomes the bar position and
                // the day offset used for the date label.
                for (Map.Entry<Integer, List<SleepModel>> entry : map.entrySet()) {
                    int dayWeek = entry.getKey();
                    List<SleepModel> sleepModels = entry.getValue();
                    //计算当天的数据。
                    long deep_sleep_time = 0;
                    long shallow_sleep_time = 0;
                    long wakeUp_sleep_time = 0;
                    long eye_movement_time = 0;
                    int wakeup_times = 0;
                    if (sleepModels != null && sleepModels.size() != 0) {
                        for (SleepModel sleepModel : sleepModels) {
                            LogUtils.i("lq", "sleepModel:" + sleepModel.toString() + "");
                            int sleep_type = sleepModel.getSleep_type();
                            int sleep_time = sleepModel.getSleep_time();
                            // Type 0 is wake and also adds one wake-up per record, 1 is light, 2
                            // is eye movement, 3 is deep; any other type is ignored.
                            if (sleep_type == 0) {
                                wakeup_times++;
                                wakeUp_sleep_time += sleep_time;
                            } else if (sleep_type == 1) {
                                shallow_sleep_time += sleep_time;//浅睡
                            } else if (sleep_type == 2) {
                                eye_movement_time += sleep_time;//眼动
                            } else if (sleep_type == 3) {
                                deep_sleep_time += sleep_time;//深睡
                            }
                        }
                        long totalSleepTime = deep_sleep_time + shallow_sleep_time + eye_movement_time;
                        // Score is sleep minutes as a percentage of 8 hours: 420 minutes gives 87,
                        // and 540 gives 112, so it can exceed 100.
                        int sleepScore = (int) (totalSleepTime * 100 / (8 * 60));

                        toatlEM += eye_movement_time;
                        totalWake += wakeUp_sleep_time;
                        toatlSleepScore += sleepScore;

                        BarChartEntry model = new BarChartEntry();
                        model.setValue1((int) deep_sleep_time);
                        model.setValue2((int) shallow_sleep_time);
                        model.setValue3((int) eye_movement_time);
                        model.setValue4((int) wakeUp_sleep_time);
                        // A day whose list is null or empty gets no bar entry and adds nothing to
                        // the totals.
                        datas.put(dayWeek, model);
                        totalWakeTimes += wakeup_times;
                        totalDeep += deep_sleep_time;
                        totalLight += shallow_sleep_time;
                    }
                }
                // Divides by every entry in the map, empty days included, and truncates: deep
                // totals of 600 over 3 entries, one of them empty, give 200.
                dialy_deep_sleep_time = totalDeep / map.size();
                dialy_light_sleep_time = totalLight / map.size();
                dialy_eye_movement_time = toatlEM / map.size();
                dialy_wakeup_sleep_time = totalWake / map.size();
                dialy_wakeup_times = totalWakeTimes / map.size();
                dialy_sleep_score = toatlSleepScore / map.size();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the update once the fragment is detached, since getString and getResources
            // would throw there.
            if (!isAdded()) return;
            // Published first, so that a bar selected from now on labels its date within this
            // week.
            SleepWeekFragment.this.startTimeStampOfWeek = startTimeStampOfWeek;
            // A null, empty or "xitong" setting falls back to the system language.
            String language = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
            if (language == null || language.equals("") || language.equals("xitong")) {
                Context context = getContext();
                Objects.requireNonNull(context);
                language = SettingUtils.systemLanguage(context);
            }
            // Only "zh" gets these fixed labels; every other language takes the string resources.
            if(language.equals("zh")){
                tv_deep_sleep_name.setText("平均深睡");
                tv_light_sleep_name.setText("平均浅睡");
                tv_eye_movement_name.setText("平均快速眼动");
                tv_wakeup_name.setText("平均清醒");
            }else {
                tv_deep_sleep_name.setText(R.string.deep_sleep);
                tv_light_sleep_name.setText(R.string.light_sleep);
                tv_eye_movement_name.setText(R.string.eye_movement);
                tv_wakeup_name.setText(R.string.wakeup);
            }
            int deepPercent = 0;
            int lightPercent = 0;
            int eyeMovePercent = 0;
            int wakePercent = 0;
            // Sum of the per-stage averages, each one already truncated, with wake time left out.
            long sleepTotalTime = dialy_deep_sleep_time + dialy_light_sleep_time + dialy_eye_movement_time;//排除清醒
            tv_deep_sleep_time.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            tv_light_sleep_time.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            tv_eye_movement_time.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_eye_movement_time / 60, dialy_eye_movement_time % 60));
            tv_wakeup_time.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_wakeup_sleep_time / 60, dialy_wakeup_sleep_time % 60));

            //更新评分等级。
            int sleepScore = 0;
            // No sleep minutes shows "--" instead of a grade.
            if (sleepTotalTime == 0) {
                tv_sleep_score.setText("--");
            } else {
                sleepScore = dialy_sleep_score;
                // Grade bands by score: 90 and above, 80-89, 70-89 falls to the next check, down
                // to below 60 for a fail; e.g. 87 grades as good.
                if (sleepScore >= 90) {
                    tv_sleep_score.setText(getString(R.string.excellent));
                } else if (sleepScore >= 80) {
                    tv_sleep_score.setText(getString(R.string.good));
                } else if (sleepScore >= 70) {
                    tv_sleep_score.setText(getString(R.string.medium));
                } else if (sleepScore >= 60) {
                    tv_sleep_score.setText(getString(R.string.pass));
                } else {
                    tv_sleep_score.setText(getString(R.string.failed));
                }
            }

            //更新睡眠等级
            List<Integer> percents = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            if (sleepTotalTime != 0) {
                // Each percentage is truncated, so wakePercent takes what is left over, not wake
                // time: 100, 200 and 33 minutes give 30, 60 and 9, leaving 1.
                deepPercent = (int) (dialy_deep_sleep_time * 100 / sleepTotalTime);
                lightPercent = (int) (dialy_light_sleep_time * 100 / sleepTotalTime);
                eyeMovePercent = (int) (dialy_eye_movement_time * 100 / sleepTotalTime);
                wakePercent = 100 - deepPercent - lightPercent - eyeMovePercent;
                //高 正常 低
                if (sleepTotalTime < 360) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_sleep_state.setText(getString(R.string.low));
                } else if (sleepTotalTime > 600) {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_sleep_state.setText(getString(R.string.normal));
                }

                // An average of up to 2 wake-ups is normal; more is high.
                if (dialy_wakeup_times <= 2) {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.green));
                    tv_wakeup_state.setText(getString(R.string.normal));
                } else {
                    tv_wakeup_state.setTextColor(getResources().getColor(R.color.red));
                    tv_wakeup_state.setText(getString(R.string.high));
                }

                // Stages at 0% are left out of the pie, and each percent is added together with
                // its color so the two lists stay in step.
                if (deepPercent != 0) {
                    percents.add(deepPercent);
                    colors.add(getResources().getColor(R.color.deep_sleep_blue));
                }

                // Deep sleep between 20% and 60% of sleep time counts as normal.
                if (deepPercent < 20) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_deep_sleep_state.setText(getString(R.string.low));
                } else if (deepPercent > 60) {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_deep_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_deep_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_deep_sleep_state.setText(getString(R.string.normal));
                }

                if (lightPercent != 0) {
                    percents.add(lightPercent);
                    colors.add(getResources().getColor(R.color.light_sleep_blue));
                }

                // Light sleep has no low band; only above 55% is flagged.
                if (lightPercent > 55) {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.red));
                    tv_light_sleep_state.setText(getString(R.string.high));
                } else {
                    tv_light_sleep_state.setTextColor(getResources().getColor(R.color.green));
                    tv_light_sleep_state.setText(getString(R.string.normal));
                }

                if (eyeMovePercent != 0) {
                    percents.add(eyeMovePercent);
                    colors.add(getResources().getColor(R.color.eye_movement_blue));
                }

                // Eye movement between 10% and 30% is normal.
                if (eyeMovePercent < 10) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.blue));
                    tv_eye_movement_state.setText(getString(R.string.low));
                } else if (eyeMovePercent > 30) {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.red));
                    tv_eye_movement_state.setText(getString(R.string.high));
                } else {
                    tv_eye_movement_state.setTextColor(getResources().getColor(R.color.green));
                    tv_eye_movement_state.setText(getString(R.string.normal));
                }
            } else {//没有数据
                // With no sleep time the percentages stay 0, so the pie gets no slices.
                tv_sleep_state.setText("");
                tv_deep_sleep_state.setText("");
                tv_light_sleep_state.setText("");
                tv_eye_movement_state.setText("");
                tv_wakeup_state.setText("");
            }


            // Second copy of the stage durations for the other part of the layout, set whether or
            // not there is data.
            tv_deep_sleep_time2.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_deep_sleep_time / 60, dialy_deep_sleep_time % 60));
            tv_light_sleep_time2.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_light_sleep_time / 60, dialy_light_sleep_time % 60));
            tv_eye_movement_time2.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_eye_movement_time / 60, dialy_eye_movement_time % 60));
            tv_wakeup_time2.setText(String.format(getString(R.string.sleep_h_m),
                    dialy_wakeup_sleep_time / 60, dialy_wakeup_sleep_time % 60));


            // Average nightly sleep, without wake time, as hours and minutes.
            tv_sleep_time.setText(String.format(getString(R.string.avg_night_sleep_time_),
                    sleepTotalTime / 60, sleepTotalTime % 60));//排除清醒时间
            tv_deep_sleep_percent.setText(String.format(getString(R.string.avg_deep_sleep_percent_), deepPercent));
            tv_light_sleep_percent.setText(String.format(getString(R.string.avg_light_sleep_percent_), lightPercent));
            tv_eye_movement_percent.setText(String.format(getString(R.string.avg_eye_movement_percent_), eyeMovePercent));
            tv_wakeup_times.setText(String.format(getString(R.string.avg_wakeup_times), dialy_wakeup_times));
            //绘制饼图。
            if (wakePercent != 0) {
                percents.add(wakePercent);
                colors.add(getResources().getColor(R.color.wakeup_blue));
            }
            //计算title
            if (datas == null || datas.isEmpty()) {// 没有数据
                // With no data the selection falls back to the picked day's offset within the
                // week, and the day totals show zero.
                selectedPosition = currentWeekIndex - 1;
                //清空选中的data数据，刷新。
                tv_cur_sleep_h.setText(String.valueOf(0));
                tv_cur_sleep_m.setText(String.valueOf(0));
            } else {
                // The previous selection is kept if that day has data; otherwise the latest day
                // with data is used, e.g. keys {0, 2, 4} with 5 selected give 4.
                if (!datas.containsKey(selectedPosition)) {
                    Set<Integer> keySet = datas.keySet();
                    List<Integer> list = new ArrayList<>(keySet);
                    Collections.sort(list);
                    selectedPosition = list.get(list.size() - 1);
                }
                tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
                // Cannot be null here, because selectedPosition is a key of datas at this point.
                BarChartEntry itemModel = datas.get(selectedPosition);

                int totalSleep = (int) (itemModel.getValue1() + itemModel.getValue2() + itemModel.getValue3());
                tv_cur_sleep_h.setText(String.valueOf(totalSleep / 60));//有数据
                tv_cur_sleep_m.setText(String.valueOf(totalSleep % 60));
            }
            // Sets the date again so that the no-data branch also gets a label for its fallback
            // position.
            tv_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), TimeUtils.addDays(startTimeStampOfWeek, selectedPosition)));
            // The selection is passed before the data, and datas may be null when the week has no
            // records.
            sleepBarChartView.setSelectedItemPosition(selectedPosition);
            sleepBarChartView.setDatas(datas);
            pieChartView.setDatas(percents, colors);
        }
    }

}
