/*
 * Shows the cumulative distance and calories for one activity kind, picked by cumulativeType (0
 * running, 1 walking, any other value cycling), and opens that kind's history screen when the
 * total row is tapped. onCreateView inflates the layout once and caches it, onViewCreated calls
 * init to fetch the three DAOs, find the views and set the unit label, and onStart launches
 * ReadDataTask, which sums matching rows off the main thread and writes the totals in
 * onPostExecute. cumulativeText and cumulativeType come from the constructor and are carried
 * through saved instance state so they survive re-creation.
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
import androidx.fragment.app.FragmentActivity;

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
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WalkFragmentChild extends BaseFragment  implements View.OnClickListener{
    View view= null;
    /**
     * Set in onAttach by casting the host context, so attaching to any other activity throws
     * ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * Names each thread of the pool below with a running number. The pool keeps one core thread,
     * adds threads up to three only once its 1024-slot queue is full, and then rejects tasks with
     * RejectedExecutionException through AbortPolicy.
     */
    ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build();

    //Common Thread Pool
    ExecutorService singleThreadPool =
            new ThreadPoolExecutor(1,
                3,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                namedThreadFactory,
                new ThreadPoolExecutor.AbortPolicy());

    private RelativeLayout rlCumulativeRunning;//总路程
    private DecimalFormat df;
    private TextViewFont textDistance;//总里程
    private TextView textConsumption;//消耗卡路里
    private TextView cumulativeCunning,tv_km;
    /**
     * Label for the total row; when null, init keeps the layout's own text.
     */
    private String cumulativeText;

    private RunModelDao runModelDao; //跑步
    private WalkModelDao walkModelDao;//行走
    private CyclingModelDao cyclingModelDao; //骑行
    /**
     * Chooses both the DAO that ReadDataTask sums and the history screen that onClick opens.
     */
    private int cumulativeType;
    public WalkFragmentChild(String cumulativeText, int cumulativeType) {

        this.cumulativeText =cumulativeText;
        this.cumulativeType =cumulativeType;
    }
    /**
     * The system re-creates the fragment this way; onCreate then takes cumulativeText and
     * cumulativeType back from the saved state.
     */
    public WalkFragmentChild() {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注意这里onAttach获得的MainActivity
        mainActivity = (MainActivity) context;
    }
    /**
     * The cached view is reused when the view is created again; init still runs each time, through
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_walk_child, container, false);
        }
        return view;
    }

    /**
     * Because it runs on every view creation, the DAOs, view references and unit label are set
     * again even when the cached view was returned. The unit preference counts as kilometres when
     * unset.
     */
    private void init(View view) {
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        this.runModelDao = daoSession.getRunModelDao();
        this.walkModelDao = daoSession.getWalkModelDao();
        this.cyclingModelDao = daoSession.getCyclingModelDao();

        rlCumulativeRunning = view.findViewById(R.id.rl_cumulative_running);
        textDistance = view.findViewById(R.id.tv_run_distance);
        textConsumption = view.findViewById(R.id.tv_consumption);
        cumulativeCunning = view.findViewById(R.id.cumulative_running);
        tv_km = view.findViewById(R.id.tv_km);
        boolean isKilometre = SPUtils.getBoolean(AppApplication.getInstance().getApplicationContext(), SPUtils.LENGTH_UNIT, true);//公制

        if(isKilometre){
            tv_km.setText(getString(R.string.km));
        }else {
            tv_km.setText(getString(R.string.miles));
        }
        if(cumulativeText!=null){
            cumulativeCunning.setText(cumulativeText);
        }
        listener();
    }

    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    /**
     * On a first creation the bundle is null and the constructor values stay; after re-creation
     * through the no-arg constructor they come back from the keys written in onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a high-importance notification on a fixed channel id. On API 26 and above a
     * notification needs an existing channel, so the channel is registered first; on older
     * versions the builder ignores the id. requireNonNull throws if the fragment has no activity.
     */
    private Notification createForegroundNotification() {

        NotificationManager mNotificationManager =
                (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService (Context.NOTIFICATION_SERVICE);
        // 唯一的通知通道的id.
        String notificationChannelId = "notification_channel_id_02";
// Android平台上的通知渠道.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence notificationChannelName = "Fore ground Service Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), notificationChannelId);
        Notification notification;
        notification = builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle( "AdorHealth")
                .setContentText("Location")
                .setWhen(System.currentTimeMillis())
                .build();
        return  notification;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_cumulative_running) {//总路程
            if(cumulativeType == 0){ //跑步
                startAct(RunHistoryRecordActivity.class);
            }else if(cumulativeType  == 1){ //行走
                startAct(WalkHistoryRecordActivity.class);
            }else {  //骑行
                startAct(CyclingHistoryRecordActivity.class);
            }
        }
    }

    /**
     * A new task, with its sums at zero, is started on every start, so the totals are read again
     * each time the fragment comes back, for instance from a history screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        new ReadDataTask().execute();
    }

    /**
     * doInBackground fills the sum fields off the main thread and onPostExecute reads them on it,
     * so the two steps share state only through this task instance.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private float totalDistance = 0;
        private float totalCal = 0;
        private float totalKcal = 0;
        private int count;
        @Override
        protected Void doInBackground(Void... params) {
            if (cumulativeType == 0) {//0跑步 1行走 2骑行
                // count() counts every row, but it only decides whether to query; with no rows the
                // sums stay 0 and show as 0.00.
                count = (int)runModelDao.count();
                if (count != 0) {
                    List<RunModel> runModelList;
                    // Only rows whose distance is above zero are summed, so calories of
                    // zero-distance rows are left out as well.
                    runModelList = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel runModel : runModelList) {
                        totalDistance += runModel.getTotal_distence();
                        totalCal += runModel.getCal();
                    }
                }
            }else if(cumulativeType == 1){
                count = (int)walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> walkModelList;
                    walkModelList = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).list();
                    for (WalkModel walkModel : walkModelList) {
                        totalDistance += walkModel.getTotal_distence();
                        totalCal += walkModel.getCal();
                    }
                }
            }else {
                count = (int)cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> cyclingModelList;
                    cyclingModelList = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).list();
                    for (CyclingModel cyclingModel : cyclingModelList) {
                        totalDistance += cyclingModel.getTotal_distence();
                        totalCal += cyclingModel.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment is detached, and getString would then throw
            // IllegalStateException for lack of a context, so the result is dropped.
            if (!isAdded()) return;
            boolean isKilometre = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);//公制
            // Divisor that turns the summed distance into the shown unit: for a total of 5000 the
            // text is 5.00 with 1000 and 3.11 with 1609 (5000 / 1609 ≈ 3.107).
            int mile = 1000;
            if(!isKilometre){
                mile = 1609;
            }
            textDistance.setText(String.format(new Locale("en", "US"), "%.2f", totalDistance / mile).replace(",", "."));
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Scales the calorie sum down by 1000 and rounds it to two places through a US-locale
            // string, e.g. 250500 becomes 250.5, which the consumption_kcal format then prints.
            totalKcal = totalCal / 1000;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            textConsumption.setText(String.format(new Locale("en", "US"), getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }




}
