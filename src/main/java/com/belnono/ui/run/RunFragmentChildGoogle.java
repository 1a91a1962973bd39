/*
 * Shows a summary card over the fragment_run_google layout. A background task, started on each
 * onStart, sums the distance and calories of the stored run records and shows them formatted, and
 * a tap on the card opens the run, walk or cycling history. The label and the activity type come
 * from the constructor or from saved state, and the inflated view is cached and reused across view
 * recreations. The distance number follows the length-unit preference, but no unit label is set
 * here.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class RunFragmentChildGoogle extends BaseFragment implements View.OnClickListener {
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
     * Selects the record type: 0 means run, 1 walk, and any other value cycling; it picks the
     * history screen and whether totals are read.
     */
    private int cumulativeType;
    private MainActivity mainActivity;

    public RunFragmentChildGoogle() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor; onCreate then takes
     * cumulativeText and cumulativeType back from the saved state.
     */
    public RunFragmentChildGoogle(String cumulativeText, int cumulativeType) {
        this.cumulativeText = cumulativeText;
        this.cumulativeType = cumulativeType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        mainActivity = (MainActivity) context;
    }

    /**
     * Holds the inflated layout so that it is inflated only once per fragment instance.
     */
    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //这个函数是在碎片的onCreate函数执行完成后执行的
        // 用来创建用户界面
        if (view != null) {
            // A View can have only one parent, so the cached view is removed from its old
            // container before it is returned; otherwise adding it again throws
            // IllegalStateException.
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_run_google, container, false);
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
        // Null when no label was given, in which case the layout's own text stays.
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
        initMap();
        // Runs on every view creation, including for the reused view, so the lookups and the click
        // listener are redone each time.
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
        // These keys must match the ones onCreate reads back.
        outState.putString("cumulativeText", cumulativeText);
        outState.putInt("cumulativeType", cumulativeType);
    }

    @Override
    public void onDestroy() {
        //这个函数是在碎片被销毁时执行的
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cumulative_running) {
            // Type 0 opens the run history, 1 the walk history, and any other value the cycling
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
        // Each onStart starts a fresh task whose totals begin at zero, so the card is recomputed
        // rather than added to.
        new ReadDataTask().execute();
    }

    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private float totalDistance = 0f;
        private float totalCal = 0f;
        private float totalKcal = 0f;
        private int count;

        @Override
        protected Void doInBackground(Void... voids) {
            // Only type 0 queries the database; for other types the totals remain 0 and the views
            // show 0.00.
            if (cumulativeType == 0) {
                count = (int) runModelDao.count();
                if (count != 0) {
                    // Only records with a positive distance are summed, so zero-distance rows add
                    // no calories either.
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
            // A task finishing after detachment would fail in getString, so its result is
            // discarded when the fragment is no longer added.
            if (!isAdded()) return;
            boolean resultKM = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            // Divides by 1000 for kilometres or by 1609 for miles, to two decimals: 3218 shows as
            // 3.22 or 2.00.
            textDistance.setText(String.format(new Locale("en", "US"), "%.2f", (resultKM ? totalDistance / 1000f : totalDistance / 1609f)).replace(",", "."));
            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            // Divides calories by 1000 and rounds to two decimals, so 12340 becomes 12.34 before
            // it fills the consumption format.
            totalKcal = totalCal / 1000f;
            totalCal = Float.parseFloat(String.format(new Locale("en", "US"), "%.2f", totalKcal).replace(",", "."));
            textConsumption.setText(String.format(new Locale("en", "US"), getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }

    private void initMap() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
