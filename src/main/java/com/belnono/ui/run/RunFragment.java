/*
 * Shows how many runs are stored and their combined distance, and opens the run screens from this
 * summary. Whenever the fragment starts or is shown again, a background task counts the stored
 * runs, sums the distance of those above zero, then writes both values into the bound views on the
 * main thread. Tapping the go button plays a circular reveal in the current theme color before
 * opening the run activity, while tapping the count row opens the history. The task relies on the
 * DAO fetched in onViewCreated, which runs before onStart.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.RunModelDao;
import com.belnono.model.RunModel;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.util.CircularAnimUtils;
import com.belnono.util.SPUtils;

import java.util.List;
import java.util.Locale;

public class RunFragment extends BaseFragment {
    @BindView(R.id.iv_go)
    ImageView iv_go;
    @BindView(R.id.tv_run_count)
    TextView tv_run_count;
    @BindView(R.id.tv_total_distance)
    TextView tv_total_distance;

    private MainActivity mainActivity;
    private RunModelDao runModelDao;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is MainActivity; the reference is
        // kept for the reveal animation.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_run, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The views must be bound first, because onStart and onHiddenChanged start ReadDataTask,
        // which uses this DAO and these views.
        runModelDao = AppApplication.getInstance().getDaoSession().getRunModelDao();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onStart does not fire when a fragment is hidden and shown again, so this path refreshes
        // the totals as well.
        if (!hidden) {
            new ReadDataTask().execute();
            Log.d("运动模块", "onHiddenChanged: 切换Fragment");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        new ReadDataTask().execute();
        Log.d("运动模块", "onStart: ");
    }

    @OnClick({R.id.iv_go, R.id.ll_run_count})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_go:
                // A themeType of 0 picks theme_color, 1 picks theme_color_night, and any other
                // value picks theme_color_red.
                CircularAnimUtils.fullActivity(mainActivity, iv_go)
                        .colorOrImageRes(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)
                        .go(new CircularAnimUtils.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                startAct(RunStartActivity.class);
                            }
                        });
                break;
            case R.id.ll_run_count:
                startAct(RunHistoryRecordActivity.class);
                break;
            default:
                break;
        }
    }
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * A new task is made for each refresh, so the sum starts from zero; both fields are
         * written in the background and read in onPostExecute.
         */
        private int count;
        private float totalDistance = 0.0f;

        @Override
        protected Void doInBackground(Void... params) {
            // The count includes runs with zero distance, but the sum adds only positive ones;
            // when the count is zero the query is skipped and 0.00 is shown.
            count = (int) runModelDao.count();
            if (count != 0) {
                List<RunModel> runModels = runModelDao.queryBuilder().where(RunModelDao.Properties.Total_distence.gt(0)).list();
                for (RunModel runModel : runModels) {
                    totalDistance += runModel.getTotal_distence();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Units default to kilometers when unset; for example, 5000 m shows as 5.00 km, or
            // 3.11 when divided by 1609.
            boolean isKM = SPUtils.getBoolean(AppApplication.getInstance(), SPUtils.LENGTH_UNIT, true);
            tv_run_count.setText(String.valueOf(count));
            // Distance is stored in meters; shown in kilometers or miles
            tv_total_distance.setText(String.format(Locale.US, "%.2f", totalDistance / (isKM ? 1000 : 1609)));
        }
    }
}
