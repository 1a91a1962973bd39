/*
 * Shows the accumulated distance and energy for one sport type from the local database, without a
 * map: initMap is empty and no location is requested. onViewCreated binds the DAOs and widgets in
 * init, and each onStart runs ReadDataTask, which sums the records off the main thread and writes
 * the formatted totals afterwards. Tapping the summary opens the history screen that
 * cumulativeType selects (0 run, 1 walk, any other value cycling), and both the type and
 * cumulativeText survive re-creation through the saved state.
 */
package com.belnono.ui.run;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class CyclingFragmentChildGoogle extends BaseFragment implements View.OnClickListener {
    private MainActivity mainActivity;
    View view = null;
    private RelativeLayout rlCumulativeRunning;
    private TextViewFont textDistance;
    private TextView cumulativeCunning;

    private TextView textConsumption;
    private DecimalFormat df;
    private RunModelDao runModelDao;
    private String cumulativeText;//累计的字符串
    private int cumulativeType;//0：累计跑步 1:累计步行 2：累计骑行
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;

    /**
     * The no-argument constructor leaves cumulativeText null and cumulativeType 0. When the system
     * re-creates the fragment, onCreate takes both back from the saved state.
     */
    public CyclingFragmentChildGoogle() {
    }

    /**
     * The two values are saved in onSaveInstanceState so that a system re-creation, which uses the
     * empty constructor, gets them back in onCreate.
     */
    public CyclingFragmentChildGoogle(String cumulativeString, int type) {
        this.cumulativeText = cumulativeString;
        this.cumulativeType = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the host is a MainActivity.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A reused view is removed from its old container first, because a view may have only one
        // parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_run_google, container, false);
        }
        return view;
    }

    /**
     * Declared but never assigned, since this screen receives no location results.
     */
    private int satellites;//卫星数量

    /**
     * 初始化View
     */
    private void init(View view) {
        // The DAOs must be ready before onStart starts ReadDataTask, which reads them on a
        // background thread.
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();
        rlCumulativeRunning = view.findViewById(R.id.rl_cumulative_running);
        textDistance = view.findViewById(R.id.tv_run_distance);
        textConsumption = view.findViewById(R.id.tv_consumption);
        cumulativeCunning = view.findViewById(R.id.cumulative_running);
        // When no text was given, the layout's default label stays.
        if (cumulativeText != null)
            cumulativeCunning.setText(cumulativeText);
        listener();
    }

    /**
     * 点击事件处理
     */
    private void listener() {
        rlCumulativeRunning.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 设置地图
         */
        initMap();
        // init binds rlCumulativeRunning before listener attaches the click handler, so this order
        // must be kept.
        init(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys leave the type at 0, which selects running data.
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }


    }

    /**
     * 初始化地图
     */
    private void initMap() {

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cumulative_running://累计接口
                // Only the summary area has a click handler here, so this is the sole case.
                if (cumulativeType == 0)
                    startAct(RunHistoryRecordActivity.class);
                else if (cumulativeType == 1)
                    startAct(WalkHistoryRecordActivity.class);
                else
                    startAct(CyclingHistoryRecordActivity.class);
                break;
        }
    }

    /**
     * Totals are recomputed on every start rather than cached.
     */
    @Override
    public void onStart() {
        super.onStart();
        //读取累计数据
        new ReadDataTask().execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * The task reads the fragment's fields from its background thread and touches views only in
     * onPostExecute, on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        private int count;
        private float totalDistance = 0;
        private float totalCal = 0;
        private float totalKcal = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            if (cumulativeType == 0) {
                count = (int) runModelDao.count();
                // An empty table skips the query and leaves both sums at 0, so the screen shows
                // "0.00".
                if (count != 0) {
                    // Records with zero distance are skipped for both distance and calories.
                    List<RunModel> listModel = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                    for (RunModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            } else if (cumulativeType == 1) {
                count = (int) walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> listModel = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).list();
                    for (WalkModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            } else {
                count = (int) cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> listModel = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).list();
                    for (CyclingModel model : listModel) {
                        totalDistance = totalDistance + model.getTotal_distence();
                        totalCal = totalCal + model.getCal();

                    }
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Stops when the fragment has lost its host before the task finished, since getString
            // would then fail.
            if (!isAdded()) return;

            boolean isKMUnit = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            if (isKMUnit) {
                // Metres are shown as kilometres by default, for example 5000 gives "5.00", or as
                // miles when the preference is false, for example 5000 / 1609 gives "3.11".
                textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (totalDistance / 1000)).replace(",", "."));//保留两位小数
            } else {
                textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (totalDistance / 1609)).replace(",", "."));
            }
            if (df == null)
                df = new DecimalFormat("#.00");
            // For example 125000 becomes 125.0 kcal, rounded to two decimals, and stored back into
            // totalCal for display.
            totalKcal = totalCal / 1000;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            // The rounded value is passed to the consumption_kcal format string, and any comma in
            // the result is replaced by a dot.
            textConsumption.setText(String.format(getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }

}
