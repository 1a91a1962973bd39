/*
 * Shows a 3-column grid of nine step medals and a count of the earned ones, unlocked from the
 * paired device's stored step records. onCreate reads the saved daily target and device address
 * and fills the grid with gray images. Only when an address is saved does it start
 * ReadStepDataTask. The task's background step groups records by day. Its UI-thread step totals
 * steps and distances, finds runs of days that meet the target, swaps earned entries of imgs to
 * colored images, and pushes imgs and contents back into the adapter.
 */
package com.belnono.ui.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.MyDedalRecyAdapter;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.ShareUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.layout.CommonTopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyDedalActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_medal_count)
    TextView tv_medal_count;
    /**
     * Drawable ids in the same order as contents: three step totals, three distance goals, three
     * streak lengths. Entries start gray and onPostExecute overwrites earned ones in place, so
     * index i must keep matching contents[i].
     */
    private int[] imgs = {
            R.drawable.step_10000_gray,
            R.drawable.step_10wan_gray,
            R.drawable.step_100wan_gray,
            R.drawable.step_5km_gray,
            R.drawable.step_10km_gray,
            R.drawable.step_100km_gray,
            R.drawable.step_7_day_gray,
            R.drawable.step_21_day_gray,
            R.drawable.step_100_day_gray
    };
    private String[] contents;
    private MyDedalRecyAdapter myDedalRecyAdapter;
    /**
     * Starts at 0 and is raised only in onPostExecute, so the first label shows zero until the
     * task finishes.
     */
    private int dedalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal);
        // Built here rather than at the declaration because getString needs the activity's
        // resources.
        contents = new String[]{getString(R.string.accumulative_10000_steps),
                getString(R.string.accumulative_100000_steps), getString(R.string.accumulative_1000000_steps),
                getString(R.string.challenge_5_km), getString(R.string.challenge_10_km), getString(R.string.challenge_100_km),
                getString(R.string.compliance_7_days), getString(R.string.compliance_21_days), getString(R.string.compliance_100_days)};

        // A fixed US locale keeps the number formatting the same whatever the device language.
        tv_medal_count.setText(String.format(new Locale("en", "US"), getString(R.string.dedal_count), dedalCount));
        stepAndSleepModelDao = AppApplication.getInstance().getDaoSession().getStepAndSleepModelDao();
        // The daily step goal used for the streak medals; 8000 when none was saved.
        target_step = SPUtils.getInt(this, SPUtils.TARGET_STEP, 8000);
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        initAdapter();
        // With no saved device address the task never runs, so every medal stays gray and the
        // count stays 0.
        if (!TextUtils.isEmpty(macAddress)) {
            readStepDataTask = new ReadStepDataTask();
            readStepDataTask.execute();
        }
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myDedalRecyAdapter = new MyDedalRecyAdapter();
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(myDedalRecyAdapter);
        // Shows the all-gray set first; onPostExecute calls setDatas again with the updated
        // arrays.
        myDedalRecyAdapter.setDatas(imgs, contents);
    }

    @Override
    public void setStatusBarColor() {
        // themeType 0 selects the day color; any other value selects the night color.
        StatusBarUtils.setColor(MyDedalActivity.this, getResources().getColor(AppApplication.getInstance().themeType ==
                0 ? R.color.theme_color : R.color.theme_color_night));
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.my_medal));
        commonTopBar.setTitleColor(getResources().getColor(R.color.white));
        // Unlike the status bar, the top bar has a third case: themeType 0 is day, 1 is night,
        // anything else is red.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType ==
                0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDedalActivity.this.finish();
            }
        });
        commonTopBar.setIvRight(R.drawable.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the root view of the medal screen to the share dialog.
                ShareUtils.showShareDialog(MyDedalActivity.this, root, null);
            }
        });
    }

    private StepAndSleepModelDao stepAndSleepModelDao;
    private String macAddress;
    private int target_step;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) makes AsyncTask skip onPostExecute, so a task that finishes later does not
        // touch the views of a destroyed activity.
        if (readStepDataTask != null && !readStepDataTask.isCancelled()) {
            readStepDataTask.cancel(true);
        }
    }

    private ReadStepDataTask readStepDataTask;

    private class ReadStepDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Per-day totals keyed by the yyyy-MM-dd string. Both stay null when the query finds
         * nothing, and onPostExecute then treats the totals as zero.
         */
        Map<String, Integer> steps;
        Map<String, Integer> distances;

        @Override
        protected Void doInBackground(Void... params) {
            // Reads only records of the saved device with Data_type 0 and a positive step count.
            // The newest-first order does not affect the results, since values are summed per day.
            List<StepAndSleepModel> modelList = stepAndSleepModelDao
                    .queryBuilder()
                    .orderDesc(StepAndSleepModelDao.Properties.TimeInMillis)
                    .where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress),
                            StepAndSleepModelDao.Properties.Data_type.eq(0),
                            StepAndSleepModelDao.Properties.Step.gt(0))
                    .list();
            if (modelList == null || modelList.size() == 0)
                return null;
            steps = new HashMap<>();
            distances = new HashMap<>();
            for (StepAndSleepModel model : modelList) {
                String yyyy_MM_dd = TimeUtils.getYYYY_MM_dd(model.getTimeInMillis());
                int step = model.getStep();
                int distance = model.getDistance();
                // Several records can fall on one day, so their values are added under the same
                // key; e.g. 3000 and 2500 steps on one day give 5500.
                if (steps.containsKey(yyyy_MM_dd)) {
                    steps.put(yyyy_MM_dd, steps.get(yyyy_MM_dd) + step);
                    distances.put(yyyy_MM_dd, distances.get(yyyy_MM_dd) + distance);
                } else {
                    steps.put(yyyy_MM_dd, step);
                    distances.put(yyyy_MM_dd, distance);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, so it may update imgs, the label and the
            // adapter directly.
            int stepSum = 0;
            int disSum = 0;
            List<Long> continueList = null;
            // continueList stays null when there is no data, which skips the streak check below.
            if (steps != null && steps.size() != 0) {
                continueList = new ArrayList<>();
                Iterator iterator = steps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry != null) {
                        String key = (String) entry.getKey();
                        int stepValue = (int) entry.getValue();
                        stepSum += stepValue;
                        disSum += distances.get(key);
                        // Only days whose total reaches the target count toward streaks. Each is
                        // stored as the millisecond value of its date string.
                        if (stepValue >= target_step) {
                            continueList.add(TimeUtils.string2Milliseconds(key, new SimpleDateFormat("yyyy-MM-dd")));
                        }
                    }
                }
                // HashMap order is arbitrary, so the day values are sorted ascending before the
                // adjacency check.
                if (continueList.size() > 1) {
                    Collections.sort(continueList);
                }
            }
            //积累步数
            if (stepSum >= 10000) {
                // The three step checks are independent. A total of 150000 passes both 10000 and
                // 100000, unlocking two medals and adding 2 to the count.
                imgs[0] = R.drawable.step_10000;
                dedalCount = dedalCount + 1;
            }
            if (stepSum >= 100000) {
                imgs[1] = R.drawable.step_10wan;
                dedalCount = dedalCount + 1;
            }
            if (stepSum >= 1000000) {
                imgs[2] = R.drawable.step_100wan;
                dedalCount = dedalCount + 1;
            }
            //挑战距离
            int disAsKm = disSum / 1000;
            // disAsKm is truncated by integer division; e.g. disSum 9999 gives 9, which passes 5
            // but not 10.
            if (disAsKm >= 5) {
                imgs[3] = R.drawable.step_5km;
                dedalCount = dedalCount + 1;
            }
            if (disAsKm >= 10) {
                imgs[4] = R.drawable.step_10km;
                dedalCount = dedalCount + 1;
            }
            if (disAsKm >= 100) {
                imgs[5] = R.drawable.step_100km;
                dedalCount = dedalCount + 1;
            }
            //依从性，连续天数
            if (continueList != null && continueList.size() >= 7) {
                // Fewer than 7 qualifying days cannot form any streak, so this block needs at
                // least 7. conti counts adjacent pairs in the current run, so a run of n days
                // reaches n - 1: 6 means 7 days, 20 means 21 and 99 means 100.
                int conti = 0;
                for (int i = 0; i < continueList.size(); i++) {
                    // The last day has no successor to compare with, so it is skipped.
                    if (i == continueList.size() - 1)
                        continue;
                    // the list is sorted ascending, so the next day comes later
                    if (continueList.get(i + 1) <= TimeUtils.addDays(continueList.get(i), 1)) {
                        // Example: qualifying days on the 1st through the 7th give the pairs 1-2
                        // up to 6-7, so conti reaches 6 at the last pair and the 7-day medal is
                        // earned.
                        conti = conti + 1;
                        // each medal is counted only once
                        if (conti >= 6 && imgs[6] != R.drawable.step_7_day) {
                            imgs[6] = R.drawable.step_7_day;
                            dedalCount = dedalCount + 1;
                        }
                        if (conti >= 20 && imgs[7] != R.drawable.step_21_day) {
                            imgs[7] = R.drawable.step_21_day;
                            dedalCount = dedalCount + 1;
                        }
                        if (conti >= 99 && imgs[8] != R.drawable.step_100_day) {
                            imgs[8] = R.drawable.step_100_day;
                            dedalCount = dedalCount + 1;
                        }
                    } else {
                        // A gap of more than one day between qualifying days restarts the run
                        // count.
                        conti = 0;
                    }
                }
            }
            // Refreshes the label and the grid with the final count and images.
            tv_medal_count.setText(String.format(new Locale("en", "US"), getString(R.string.dedal_count), dedalCount));
            myDedalRecyAdapter.setDatas(imgs, contents);
        }
    }
}
