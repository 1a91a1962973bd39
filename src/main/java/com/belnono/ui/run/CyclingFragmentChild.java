/*
 * Fragment that shows the cumulative distance and calories for one activity type chosen by
 * cumulativeType: 0 for runs, 1 for walks, and any other value for cycling. onViewCreated binds
 * the DAOs and views. Each onStart then runs a ReadDataTask, which sums the matching records off
 * the main thread and writes the totals into the views in onPostExecute. Tapping the summary opens
 * the history screen for the same type. cumulativeText and cumulativeType survive re-creation
 * through the saved instance state.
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

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.view.TextViewFont;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * @des 运动历史fragment内部Child
 */
public class CyclingFragmentChild extends BaseFragment implements View.OnClickListener{
    /**
     * Inflated once and kept, so onCreateView can hand back the same view when the fragment's view
     * is created again.
     */
    View view = null;
    private TextView  cumulativeCunning;
    private TextView  textConsumption;
    private TextViewFont textDistance;
    private DecimalFormat df;
    private RelativeLayout rlCumulativeRunning;
    /**
     * Set in onAttach by casting the host, so the fragment can only be attached to a MainActivity;
     * any other host throws ClassCastException.
     */
    private MainActivity mainActivity;
    private String cumulativeText;
    /**
     * Selects both the DAO read in ReadDataTask and the history screen opened in onClick.
     */
    private int cumulativeType;
    private TextView tv_km;
    private RunModelDao runModelDao;
    private CyclingModelDao cyclingModelDao;
    private WalkModelDao walkModelDao;


    /**
     * A no-argument constructor is needed when the system re-creates the fragment. onCreate then
     * takes cumulativeText and cumulativeType back from the saved state.
     */
    public  CyclingFragmentChild() {

    }

    /**
     * Used for normal creation. Both values are also written to the saved state so they can be
     * restored after re-creation.
     */
    public  CyclingFragmentChild(String cumulativeText,int cumulativeType) {
        this.cumulativeText=cumulativeText;
        this.cumulativeType=cumulativeType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container. It must be removed first,
        // since a view can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_cycling_child, container, false);
        }
        return view;
    }
    private void init(View view) {
        // The DAOs are assigned here, during onViewCreated. That runs before onStart, where
        // ReadDataTask reads them.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();
        rlCumulativeRunning = view.findViewById(R.id.rl_cumulative_running);
        textDistance = view.findViewById(R.id.tv_run_distance);
        textConsumption = view.findViewById(R.id.tv_consumption);
        cumulativeCunning=view.findViewById(R.id.cumulative_running);
        tv_km = view.findViewById(R.id.tv_km);
        // LENGTH_UNIT defaults to true, meaning kilometers. The same flag picks the divisor in
        // onPostExecute, so the label and the number stay consistent.
        if (SPUtils.getBoolean(AppApplication.getInstance().getApplicationContext(), SPUtils.LENGTH_UNIT, true)) {
            tv_km.setText(getString(R.string.km));
        } else {
            tv_km.setText(getString(R.string.miles));
        }
        // Null after the no-argument constructor without saved state, in which case the layout's
        // own text is left.
        if (cumulativeText!=null){
            cumulativeCunning.setText(cumulativeText);
        }

        listener();
    }
    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
        init(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only present on re-creation. It restores the values the two-argument constructor would
        // otherwise have set.
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the keys read in onCreate.
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On Android O and later, a notification needs an existing channel, so the channel is created
     * before the builder uses the same channel id.
     */
    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_02", "Fore ground Service Notification", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), "notification_channel_id_02");
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.rl_cumulative_running){
            // Same mapping as ReadDataTask: 0 runs, 1 walks, everything else cycling.
            if (cumulativeType==0){
                startAct(RunHistoryRecordActivity.class);
            }else if (cumulativeType==1){
                startAct(WalkHistoryRecordActivity.class);
            }else {
                startAct(CyclingHistoryRecordActivity.class);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new task is created each time, since an AsyncTask instance can be executed only once.
        // The totals are therefore re-read on every start.
        ReadDataTask readDataTask = new ReadDataTask();
        readDataTask.execute();
    }
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Accumulators filled in doInBackground and read in onPostExecute; each task instance
         * starts from zero.
         */
        private float totalDistance = 0;
        private float totalCal = 0;
        private float totalKcal = 0;
        private int count;
        public ReadDataTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The count check skips the query when the table is empty. Only records with a
            // distance above 0 are summed, so their calories are the only ones counted.
            if (cumulativeType==0){
                count = (int) runModelDao.count();
                if (count != 0) {
                    List<RunModel> contents = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel model : contents) {
                        totalDistance += model.getTotal_distence();
                        totalCal += model.getCal();
                    }
                }
            }else if (cumulativeType==1){
                count = (int) walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> contents = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).list();
                    for (WalkModel model : contents) {
                        totalDistance += model.getTotal_distence();
                        totalCal += model.getCal();
                    }
                }
            }else {
                count = (int) cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> contents = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).list();
                    for (CyclingModel model : contents) {
                        totalDistance += model.getTotal_distence();
                        totalCal += model.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // The task may finish after the fragment is detached. In that case getString and the
            // views must not be touched.
            if (!isAdded()) return;
            boolean type = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            //根据单位不同来决定换算成公里或英里
            textDistance.setText(String.format(new Locale("en", "US"), "%.2f", totalDistance / (type ? 1000 : 1609)).replace(",", "."));
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Divides by 1000 and then rounds to two decimals by formatting and parsing back. For
            // example, a totalCal of 250345 becomes 250.35, which is then formatted into the
            // consumption_kcal string.
            totalKcal = totalCal / 1000;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            textConsumption.setText(String.format(new Locale("en", "US"), getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initMap() {

    }

}
