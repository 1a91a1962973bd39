/*
 * Shows one day's calorie data: when the time picker reports a day, a background task reads that
 * day's step records and sport sessions through DataManager, builds a per-hour map of
 * BarChartEntry values and per-activity totals, and onPostExecute writes the total, the percentage
 * shares, the selected hour and the chart. The calActivity cast in onViewCreated must come before
 * initView, because the picker's initial selection starts a task that reads the activity's mac
 * address and DAOs. selectedPosition is shared between chart taps and task results, so a tapped
 * hour stays shown across day changes when that hour has data.
 */
package com.belnono.ui.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.DataManager;
import com.belnono.model.BarChartEntry;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CalDayFragment extends BaseFragment {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;


    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.barChartView)
    SleepBarChartView2 barChartView;

    @BindView(R.id.tv_cal)
    TextView tv_cal;


    @BindView(R.id.tv_total_cal)
    TextView tv_total_cal;
    @BindView(R.id.scaleProgressView)
    ScaleProgressView scaleProgressView;

    @BindView(R.id.tv_walk_cal)
    TextView tv_walk_cal;
    @BindView(R.id.tv_run_cal)
    TextView tv_run_cal;
    @BindView(R.id.tv_cycling_cal)
    TextView tv_cycling_cal;
    @BindView(R.id.tv_swim_cal)
    TextView tv_swim_cal;
    @BindView(R.id.tv_other_cal)
    TextView tv_other_cal;

    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_kcal2)
    TextView tv_kcal2;

    @BindView(R.id.ll_swimming)
    LinearLayout ll_swimming;

    @BindView(R.id.ll_sport_view)
    LinearLayout ll_sport_view;

    /**
     * True when the picker's selected position is 0; it is read only when a ReadStepDataTask is
     * constructed.
     */
    private boolean isToday;


    /**
     * Read from the LENGTH_UNIT preference, defaulting to true; it only switches the unit label
     * between the kcal and cal strings, and no calorie number is converted.
     */
    private boolean isMetricSystem;


    /**
     * Starts at -1; onPostExecute replaces any value missing from the day's hour map with the
     * largest hour key, or with the current hour when the map is empty.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied; the fragment framework attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_cal_day, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initView, which reads the @BindView fields; without it they are
        // null.
        ButterKnife.bind(this, view);

        // The cast throws ClassCastException if the host is not a CalActivity; the mac address,
        // DAOs and initial position all come from it.
        this.calActivity = (CalActivity) baseActivity;

        initView();
    }

    private void initView() {
        // Hides the swimming row when the device mac address starts with either of two listed
        // prefixes; a null address, or one of 8 characters or fewer, shows the row.
        if (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                && AppApplication.getInstance().macAddress.substring(0, 8).equals("C3:A3:0E") ||  AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                && AppApplication.getInstance().macAddress.substring(0, 8).equals("43:1A:03") )
        {
            ll_swimming.setVisibility(View.GONE);
        } else {
            ll_swimming.setVisibility(View.VISIBLE);
        }

        // Same prefix test against three other prefixes, here hiding the whole sport breakdown
        // view.
        if(AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                && AppApplication.getInstance().macAddress.substring(0, 8).equals("04:8A:4E")||
                AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                && AppApplication.getInstance().macAddress.substring(0, 8).equals("14:8A:4E")||
                AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8
                        && AppApplication.getInstance().macAddress.substring(0, 8).equals("E3:E2:E2")){
            ll_sport_view.setVisibility(View.GONE);
        } else {
            ll_sport_view.setVisibility(View.VISIBLE);
        }

        // requireNonNull throws NullPointerException if the fragment has no context when this
        // runs.
        isMetricSystem = SPUtils.getBoolean(Objects.requireNonNull(getContext()), SPUtils.LENGTH_UNIT, true);
        tv_kcal.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));
        tv_kcal2.setText(isMetricSystem ? getString(R.string.kcal) : getString(R.string.cal));

        barChartView.setupWithTimeClick(timeClickView);
        // The listener is registered before setSelectedPosition so that the initial selection
        // can reach it and load the first day.
        timeClickView.setOnTimeChangeListener(new TimeClickView.OnTimeChangeListener() {
            @Override
            public void onTimeValue(int selectedPosition, long timeInMillis) {
                // isToday is written on the UI thread before the task is created; the task copies
                // it to decide whether type-1 totals apply.
                isToday = selectedPosition == 0;
                new ReadStepDataTask().execute(timeInMillis);
            }
        });
        timeClickView.setSelectedPosition(calActivity.position);
        barChartView.setOnChartValueSelectedListener(new SleepBarChartView2.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(int selectedPosition, BarChartEntry barChartEntry) {
                // A tap stores the hour so the next day's result keeps showing it if that hour has
                // data; the label spans one hour, so 9 gives 09:00 - 10:00.
                CalDayFragment.this.selectedPosition = selectedPosition;
                tv_time.setText(String.format("%02d:00 - %02d:00", CalDayFragment.this.selectedPosition, CalDayFragment.this.selectedPosition + 1));
                // A null entry, meaning an hour without data, shows 0; the cast drops any
                // fractional part.
                int cal = 0;
                if (barChartEntry != null) {
                    cal = (int) barChartEntry.getValue1();
                }
                tv_cal.setText(String.valueOf(cal));
            }
        });

    }

    /**
     * Assigned in onViewCreated before initView runs, so the task can rely on it.
     */
    private CalActivity calActivity;

    /**
     * Fields are written in doInBackground and read in onPostExecute, which AsyncTask runs on the
     * UI thread after the background work; each instance keeps its own totals.
     */
    private class ReadStepDataTask extends AsyncTask<Long, Void, Void> {

        /**
         * Sum of type-0 record calories, raised to the type-1 value for today when that is larger;
         * it is the denominator of every percentage.
         */
        int detail_total_cal = 0;

        int total_run_cal = 0;
        int total_cycling_cal = 0;
        int total_swim_cal = 0;
        int total_other_cal = 0;


        /**
         * Hour mapped to an entry summing that hour's type-0 calories; stays null when there are
         * no step records, which onPostExecute treats like an empty map.
         */
        Map<Integer, BarChartEntry> values = null;
        /**
         * Captured at construction on the UI thread, so a later day change that rewrites isToday
         * cannot affect a running task.
         */
        final boolean taskIsToday = isToday;

        @Override
        protected Void doInBackground(Long... timeInMillis) {
            // Loads the records for the day containing timeInMillis[0]; only the first vararg is
            // used.
            List<StepAndSleepModel> detail = DataManager.getCalDayDatas(calActivity.macAddress, timeInMillis[0], calActivity.stepAndSleepModelDao);


            if (detail != null && !detail.isEmpty()) {
                values = new HashMap<>();
                int type1_cal = 0;
                for (StepAndSleepModel stepModel : detail) {
                    LogUtils.i("lq","stepModel:"+stepModel.toString());
                    // Type-0 records feed the hourly bars and the day total; for today each type-1
                    // record overwrites type1_cal, so the last one in list order wins; other types
                    // are ignored.
                    int data_type = stepModel.getData_type();
                    long stepModelTimeInMillis = stepModel.getTimeInMillis();
                    int cal = stepModel.getCal();

                    //计算总共消耗的卡路里
                    if (data_type == 0) {
                        detail_total_cal += cal;
                        //24个小时，每个小时是卡路里
                        int hour = TimeUtils.getHour(stepModelTimeInMillis);
                        // Records in the same hour accumulate, so 30 at 09:10 and 20 at 09:40 give
                        // hour 9 a value of 50.
                        if (values.containsKey(hour)) {
                            BarChartEntry barChartEntry = values.get(hour);
                            if (barChartEntry != null) {
                                barChartEntry.setValue1(barChartEntry.getValue1() + cal);
                                values.put(hour, barChartEntry);
                            }
                        } else {
                            BarChartEntry barChartEntry = new BarChartEntry();
                            barChartEntry.setValue1(cal);
                            values.put(hour, barChartEntry);
                        }
                    } else if (data_type == 1 && taskIsToday) {
                        // 当天类型1记录的全天卡路里
                        type1_cal = cal;
                    }


                }
                //如果存在类型1计算出来的全天卡路里大于类型0计算出来的全天卡路里，那么用类型1来计算
                if (taskIsToday && type1_cal > detail_total_cal) {
                    // The surplus of the type-1 value over the type-0 sum goes to the current
                    // hour: a sum of 400 and a type-1 value of 450 add 50 to that hour's bar, and
                    // the day total becomes 450.
                    int hour = TimeUtils.getHour(System.currentTimeMillis());
                    if (values.containsKey(hour)) {
                        BarChartEntry barChartEntry = values.get(hour);
                        if (barChartEntry != null) {
                            barChartEntry.setValue1(barChartEntry.getValue1() + type1_cal - detail_total_cal);
                            values.put(hour, barChartEntry);
                        }
                    } else {
                        BarChartEntry barChartEntry = new BarChartEntry();
                        barChartEntry.setValue1(type1_cal - detail_total_cal);//使用barChartView显示实时动态卡路里
                        values.put(hour, barChartEntry);
                    }
                    detail_total_cal = type1_cal;
                }


            }


            // Sport totals are filled even without step records, but onPostExecute only shows
            // shares when detail_total_cal is nonzero.
            List<SportDataModel> sports = DataManager.getSportCalDatas(calActivity.macAddress,1,timeInMillis[0], calActivity.sportDataModelDao);


            //            sports运动数据
            if (sports != null && !sports.isEmpty()) {
                for (SportDataModel sportModel : sports) {
                    int sport_type = sportModel.getSport_type();
                    int cal = sportModel.getCal();
                    // Types 3 and 4 go to run, 6 to cycling, 12 to swim, type 2 to no total, and
                    // every other type to other.
                    if (sport_type == 3 || sport_type == 4) {
                        //跑步 run

                        total_run_cal += cal;
                    }else if (sport_type == 6) {
                        //骑行cycling
                        total_cycling_cal += cal;
                    }else if (sport_type == 12){
                        //游泳swim
                        total_swim_cal += cal;
                    }else if(sport_type != 2){
                        //other
                        total_other_cal += cal;
                    }
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            tv_total_cal.setText(String.valueOf(detail_total_cal));

            // Each share is integer-divided and truncated, and walking takes the remainder so the
            // five add to 100: total 450 with run 90 and other 45 gives run 20, other 10, walking
            // 70. If sport calories exceed the day total, walking comes out negative.
            if (detail_total_cal != 0) {
                //合计100%
                int cyclingPointer = total_cycling_cal * 100 / detail_total_cal;
                int swimmingPointer = total_swim_cal * 100 / detail_total_cal;
                int runningPointer = total_run_cal * 100 / detail_total_cal;
                int otherPointer = total_other_cal * 100 / detail_total_cal;
                int walkingPointer = 100 - otherPointer - runningPointer - cyclingPointer - swimmingPointer;
                //设置百分比
                tv_walk_cal.setText(String.format("%d%%", walkingPointer));
                tv_other_cal.setText(String.format("%d%%", otherPointer));
                tv_run_cal.setText(String.format("%d%%", runningPointer));
                tv_cycling_cal.setText(String.format("%d%%", cyclingPointer));
                tv_swim_cal.setText(String.format("%d%%", swimmingPointer));
                // The bar receives walking, run, cycling and swim; the other share appears only as
                // text.
                scaleProgressView.setValues(new int[]{walkingPointer, runningPointer, cyclingPointer, swimmingPointer});
            } else {
                tv_walk_cal.setText("0%");
                tv_run_cal.setText("0%");
                tv_cycling_cal.setText("0%");
                tv_swim_cal.setText("0%");
                tv_other_cal.setText("0%");

                // With a zero day total the bar gets null instead of an array.
                scaleProgressView.setValues(null);
            }


            if (values != null && !values.isEmpty()) {
                // If the remembered hour has no bar this day, the highest hour present is used:
                // keys 7, 9 and 14 with selection 18 select 14. Every stored entry is non-null, so
                // the lookup below cannot return null.
                if (!values.containsKey(selectedPosition)) {
                    //当前还未到需要显示的时间点，取最后一个值显示
                    Set<Integer> integers = values.keySet();
                    List<Integer> integers1 = new ArrayList<>(integers);
                    Collections.sort(integers1);
                    selectedPosition = integers1.get(integers1.size() - 1);
                }
                BarChartEntry barChartEntry = values.get(selectedPosition);
                tv_cal.setText(String.valueOf((int) barChartEntry.getValue1()));
            } else {
                // With no hourly data the current clock hour is selected, whichever day is shown.
                selectedPosition = TimeUtils.getHour(System.currentTimeMillis());
                tv_cal.setText(String.valueOf(0));
            }

            tv_time.setText(String.format("%02d:00 - %02d:00", selectedPosition, selectedPosition + 1));
            // Selection is set before the data, and both use the same selectedPosition; values may
            // be null here.
            barChartView.setSelectedItemPosition(selectedPosition);
            barChartView.setDatas(values);

        }
    }

}
