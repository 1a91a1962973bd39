/*
 * Shows the stored distance and calorie totals for one sport type, and opens that sport's history
 * when the totals row is tapped; there is no map or location handling. onViewCreated binds the
 * DAOs, views and click listener. Each onStart then runs a ReadDataTask that sums the matching
 * records off the main thread and formats the results into the views. cumulativeText and
 * cumulativeType come from the constructor and are carried across re-creation in the saved-state
 * bundle.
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

public class WalkFragmentChildGoogle extends BaseFragment implements View.OnClickListener {

    private RelativeLayout rlCumulativeRunning;
    private TextViewFont textDistance;
    private TextView textConsumption;
    private TextView cumulativeCunning;
    private RunModelDao runModelDao;
    private WalkModelDao walkModelDao;
    private CyclingModelDao cyclingModelDao;
    private DecimalFormat df;
    /**
     * Label placed in the totals row when non-null; otherwise the layout's text stays.
     */
    private String cumulativeText;
    /**
     * 0 selects runs, 1 walks and any other value cycling, both for the totals query and for the
     * history screen.
     */
    private int cumulativeType;
    private int satellites;

    /**
     * Inflated once and returned again on later onCreateView calls.
     */
    View view = null;
    private MainActivity mainActivity;

    /**
     * The system uses this constructor when it recreates the fragment; onCreate then takes
     * cumulativeText and cumulativeType back from the saved state.
     */
    public WalkFragmentChildGoogle() {}

    /**
     * Kept in plain fields, so onSaveInstanceState must write them out for the no-argument
     * constructor path to recover.
     */
    public WalkFragmentChildGoogle(String cumulativeText, int cumulativeType){
        this.cumulativeText = cumulativeText;
        this.cumulativeType = cumulativeType;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException unless the host activity is a MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A reused view is detached from its earlier parent before being returned, since a view
        // can have only one parent.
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
     * Runs from onViewCreated, so the DAOs are ready before the task started in onStart reads
     * them.
     */
    private void init(View view) {
        final DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        runModelDao = daoSession.getRunModelDao();
        walkModelDao = daoSession.getWalkModelDao();
        cyclingModelDao = daoSession.getCyclingModelDao();

        rlCumulativeRunning = (RelativeLayout) view.findViewById(R.id.rl_cumulative_running);
        textDistance = (TextViewFont) view.findViewById(R.id.tv_run_distance);
        textConsumption = (TextView) view.findViewById(R.id.tv_consumption);
        cumulativeCunning = (TextView) view.findViewById(R.id.cumulative_running);

        if (cumulativeText != null) {
            cumulativeCunning.setText(cumulativeText);
        }

        listener();
    }

    private void listener(){
        rlCumulativeRunning.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the two constructor values when the system re-creates the fragment through the
        // no-argument constructor.
        if (savedInstanceState != null) {
            cumulativeText = savedInstanceState.getString("cumulativeText");
            cumulativeType = savedInstanceState.getInt("cumulativeType");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initMap();
        init(view);
    }

    private void initMap() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
            case R.id.rl_cumulative_running:
                if (cumulativeType == 0){
                    startAct(RunHistoryRecordActivity.class);
                }else if (cumulativeType == 1){
                    startAct(WalkHistoryRecordActivity.class);
                }else{
                    startAct(CyclingHistoryRecordActivity.class);
                }
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Started on every onStart, so the totals are read again each time the fragment comes back
        // into view.
        new ReadDataTask().execute();
    }

    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private float totalDistance = 0f;
        private float totalCal = 0f;
        private float totalKcal = 0f;
        private int count;

        @Override
        protected Void doInBackground(Void... params) {
            // A zero count skips the query; otherwise only records with a distance above zero add
            // to both sums.
            if (cumulativeType == 0){
                count = (int) runModelDao.count();
                if (count != 0) {
                    List<RunModel> sportEntities = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (RunModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            }else if (cumulativeType == 1) {
                count = (int) walkModelDao.count();
                if (count != 0) {
                    List<WalkModel> sportEntities = walkModelDao.queryBuilder().where(WalkModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (WalkModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            }else {
                count = (int) cyclingModelDao.count();
                if (count != 0) {
                    List<CyclingModel> sportEntities = cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.Total_distence.gt(0)).build().list();
                    for (CyclingModel sportEntity : sportEntities) {
                        totalDistance += sportEntity.getTotal_distence();
                        totalCal += sportEntity.getCal();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Leaves the views untouched if the fragment was detached while the query ran, since
            // getString would throw.
            if (!isAdded()) return;
            // The unit flag defaults to true. A stored 12340 then shows as 12.34 (divided by
            // 1000); with false it is divided by 1609 and shows 7.67.
            boolean flag = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            String distance;
            if (flag) {
                distance = String.format(new Locale("en", "US"), "%.2f", totalDistance / 1000);
            } else {
                distance = String.format(new Locale("en", "US"), "%.2f", totalDistance / 1609);
            }
            distance = distance.replace(",", ".");
            textDistance.setText(distance);
            if (df == null) {
                df = new DecimalFormat("#.00");
            }

            // Scales calories down by 1000 and rounds them to two places through the US-formatted
            // string; for example, 86500 becomes 86.5.
            totalKcal = totalCal / 1000f;
            totalCal = Float.parseFloat( String.format(new Locale("en", "US"), "%.2f", totalKcal ).replace(",", "."));

            textConsumption.setText(String.format(getString(R.string.consumption_kcal), totalCal).replace(",", "."));
        }
    }
}
