/*
 * Shows a summary card with the total distance and energy summed from stored run records, plus a
 * label, and a tap on the card opens the run, walk or cycling history screen. The label and the
 * activity type come from the constructor or, after recreation, from saved state. onCreateView
 * inflates the layout once and reuses it, and onViewCreated binds the views and the click
 * listener. Each onStart launches a background task that reads the database and writes the
 * formatted totals on the main thread. Both the unit label and the distance divisor follow the
 * same length-unit preference.
 */
package com.belnono.ui.run;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.RunModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.view.TextViewFont;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RunFragmentChild extends BaseFragment implements View.OnClickListener {
    private RunModelDao runModelDao;
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;
    private RelativeLayout rlCumulativeRunning;
    private TextViewFont textDistance;
    private TextView textConsumption;
    private int satellites;
    private DecimalFormat df;
    private String cumulativeText;
    private TextView cumulativeCunning;
    /**
     * Selects the record type: 0 means run, 1 walk, and any other value cycling; it decides which
     * history screen opens and whether totals are read at all.
     */
    private int cumulativeType;
    private TextView tv_km;
    private MainActivity mainActivity;

    public RunFragmentChild() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor; onCreate then takes
     * cumulativeText and cumulativeType back from the saved state.
     */
    public RunFragmentChild(String cumulativeText, int cumulativeType) {
        this.cumulativeText = cumulativeText;
        this.cumulativeType = cumulativeType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    /**
     * Keeps the inflated layout across view recreations, so the layout is inflated only once per
     * fragment instance.
     */
    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //这个函数是在碎片的onCreate函数执行完成后执行的
        // 用来创建用户界面
        if (view != null) {
            // A View can have only one parent, so the cached view is detached from its previous
            // container before it is returned; returning it still attached would throw
            // IllegalStateException when it is added again.
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_run_child, container, false);
        }
        return view;
    }

    private void init(View view) {
        DaoSession dbManager = AppApplication.getInstance().getDaoSession();
        runModelDao = dbManager.getRunModelDao();
        walkModelDao = dbManager.getWalkModelDao();
        cyclingModelDao = dbManager.getCyclingModelDao();
        rlCumulativeRunning = (RelativeLayout) view.findViewById(R.id.rl_cumulative_running);
        textDistance = (TextViewFont) view.findViewById(R.id.tv_run_distance);
        textConsumption = (TextView) view.findViewById(R.id.tv_consumption);
        cumulativeCunning = (TextView) view.findViewById(R.id.cumulative_running);
        tv_km = (TextView) view.findViewById(R.id.tv_km);
        // Defaults to true, so kilometres are shown until the preference is set otherwise;
        // onPostExecute reads the same key to choose the distance divisor, keeping the label and
        // the number consistent.
        boolean resultKM = SPUtils.getBoolean(AppApplication.getInstance().getApplicationContext(), SPUtils.LENGTH_UNIT, true);
        if (resultKM)
            tv_km.setText(getString(R.string.km));
        else
            tv_km.setText(getString(R.string.miles));
        // Null when no label was given; the layout's own text is then kept.
        if (cumulativeText != null)
            cumulativeCunning.setText(cumulativeText);
        listener();
    }

    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is handed back, so the views
        // are looked up and the listener attached again each time.
        init(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //这个函数是在碎片被创建时执行的
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }
    }

    @Override
    public void onResume() {
        //这个函数是在碎片被激活或从暂停恢复时执行的
        super.onResume();
    }

    @Override
    public void onPause() {
        //这个函数是在碎片被暂停时执行的
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //这个函数是在碎片可能会被销毁但之后可能会被重新创建的情况下执行的，比如配置更改或内存不足
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the label and type are lost on
        // recreation.
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        //这个函数是在碎片被销毁时执行的
        super.onDestroy();
    }

    /**
     * 构建Notification，通知渠道仅在Android 8.0及以上创建
     */
    private Notification createForegroundNotification() {
        // requireNonNull throws if the fragment is not attached to an activity when this is
        // called.
        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26); on earlier versions the
        // compat builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_02", "Fore ground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Uses the same channel id as the channel created above, so on API 26 and later the
        // notification is posted to that channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), "notification_channel_id_02");
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");

        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cumulative_running) {
            // Type 0 opens the run history, 1 the walk history, and every other value the cycling
            // history.
            if (cumulativeType == 0)
                startAct(RunHistoryRecordActivity.class);
            else if (cumulativeType == 1)
                startAct(WalkHistoryRecordActivity.class);
            else
                startAct(CyclingHistoryRecordActivity.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new task is started on each onStart, so the totals are recomputed whenever the
        // fragment is started again; every task begins from zero totals, so nothing adds up across
        // runs.
        new ReadDataTask().execute();
    }

    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private float totalDistance = 0f;
        private float totalCal = 0f;
        private float totalKcal = 0f;
        private int count;

        @Override
        protected Void doInBackground(Void... voids) {
            // Only type 0 reads any rows; for every other type the totals stay 0 and both views
            // show 0.00.
            if (cumulativeType == 0) {
                // The count check skips the query entirely when the table is empty.
                count = (int) runModelDao.count();
                if (count != 0) {
                    // Only rows with a positive distance are summed, so zero-distance records add
                    // neither distance nor calories.
                    List<RunModel> msg = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel data : msg) {
                        totalDistance += data.getTotal_distence();
                        totalCal += data.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment has been detached, when getString would throw
            // IllegalStateException, so the result is dropped in that case.
            if (!isAdded()) return;
            boolean resultKM = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            // Divides by 1000 for kilometres or by 1609 for miles and keeps two decimals: a total
            // of 3218 shows as 3.22 km or 2.00 miles.
            textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (resultKM ? totalDistance / 1000f : totalDistance / 1609f)).replace(",", "."));
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Calories are divided by 1000 and rounded to two decimals through a format and parse
            // round trip; for example, 12340 becomes 12.34.
            totalKcal = totalCal / 1000f;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            // The consumption string resource supplies the format pattern, which is filled with
            // the rounded value.
            textConsumption.setText(String.format(new Locale("en", "US"), getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
