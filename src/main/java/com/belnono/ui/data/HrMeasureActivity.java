/*
 * Shows the stored heart-rate history for the saved device address and runs either a timed
 * one-shot or a continuous measurement. onCreate registers with EventBus, builds the list with a
 * header that holds the controls, prepares a 60-second countdown and starts a background query
 * whose result fills the list. Button taps send measurement commands through CommandManager and
 * set measureType. EventBus events then deliver readings, completion and disconnection, and each
 * of these reads or resets that state. A completed one-shot reading is added to the top of the
 * in-memory list. onDestroy stops any running measurement and unregisters.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DataListRecyAdapter;
import com.belnono.adapter.DividerDecoration;
import com.belnono.db.DBModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DBModel;
import com.belnono.model.DataModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.MyCountDownTimer;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.NumberAnimTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HrMeasureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private DataListRecyAdapter dataListRecyAdapter;
    /**
     * These four views live in the adapter's header, not the activity layout, so initAdapter looks
     * them up by hand instead of ButterKnife.
     */
    private TextView tv_measure_time;
    private NumberAnimTextView tv_measure_value;
    private TextView tv_once_measure;
    private TextView tv_real_time_measure;
    private DBModelDao dbModelDao;
    private ReadHRDataTask readHRDataTask;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Time of the last accepted real-time toggle, used to ignore taps that come less than 2000 ms
     * after it.
     */
    private long tempTimeInmills;
    /**
     * 0 is idle, 1 is a timed one-shot measurement, 2 is real-time measurement; the event handler
     * and onDestroy branch on it.
     */
    private int measureType = 0;
    /**
     * Backs the adapter: filled newest first from the database, and new one-shot results are
     * inserted at index 0.
     */
    private List<DataModel> datas = new ArrayList<>();
    private CommandManager mManager;
    /**
     * Latest reading from a SYNC_HR_MEASURE_DATA event; it is reset to 0 when a one-shot starts,
     * so 0 afterwards means no reading arrived.
     */
    private int heartRateValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_measure);
        // Registered before the query starts, so device events are handled from here until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        dbModelDao = AppApplication.getInstance().getDaoSession().getDBModelDao();
        mManager = CommandManager.getInstance(this);
        // Must run before the task is started, because updateUI uses the adapter and
        // tv_measure_value, which are created here.
        initAdapter();
        initTimer();
        readHRDataTask = new ReadHRDataTask();
        readHRDataTask.execute();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.heart_rate));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        dataListRecyAdapter = new DataListRecyAdapter(this);
        // Inflated without a parent, so the next line sets explicit match-parent width layout
        // params for the header row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_recy_measure_data_list_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataListRecyAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(dataListRecyAdapter);

        tv_measure_time = (TextView) headerView.findViewById(R.id.tv_measure_time);
        tv_measure_value = (NumberAnimTextView) headerView.findViewById(R.id.tv_measure_value);
        tv_once_measure = (TextView) headerView.findViewById(R.id.tv_once_measure);
        tv_real_time_measure = (TextView) headerView.findViewById(R.id.tv_real_time_measure);
        tv_once_measure.setOnClickListener(this);
        tv_real_time_measure.setOnClickListener(this);
    }

    private void initTimer() {
        //实例化MyCountDownTimer的对象
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.setOnTimeListener(new MyCountDownTimer.OnTimeListener() {
            @Override
            public void onCountDown(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 45 300 ms remaining is shown as 45.
                tv_measure_time.setText(String.format(getString(R.string.measurement_countdown), (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinished() {
                // No result came within 60 s: send command 0 (the value also sent on completion
                // and stop) and let the user start again.
                mManager.sendOnceOrRealTimeMeasureCommand(0);
                tv_once_measure.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_once_measure:
                // Both buttons do nothing except show a toast while the application's connection
                // flag is false.
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(this, getString(R.string.please_connect_device));
                    return;
                }
                measureType = 1;
                heartRateValue = 0;
                mManager.sendOnceOrRealTimeMeasureCommand(1);
                // Stays disabled until the result arrives, the timer finishes or the device
                // disconnects, so a second timed measurement cannot overlap.
                tv_once_measure.setEnabled(false);
                myCountDownTimer.start();
                break;
            case R.id.tv_real_time_measure:
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(this, getString(R.string.please_connect_device));
                    return;
                }
                // Real-time mode cannot be switched on while a timed one-shot is in progress.
                if (measureType == 1) {
                    ToastUtils.showSingleToast(this, getString(R.string.measuring));
                    return;
                }
                // Debounce: with an accepted tap at 0 ms, a tap at 1500 ms is ignored and one at
                // 2100 ms toggles again.
                if (System.currentTimeMillis() - tempTimeInmills > 2000) {
                    tempTimeInmills = System.currentTimeMillis();
                    // Flips between real-time (2) and idle (0); the branches below send the
                    // matching command and swap the button label.
                    measureType = measureType == 2 ? 0 : 2;
                    if (measureType == 2) {
                        mManager.sendOnceOrRealTimeMeasureCommand(1);
                        tv_real_time_measure.setText(R.string.close_measurement);
                        tv_once_measure.setEnabled(false);
                    } else {
                        mManager.sendOnceOrRealTimeMeasureCommand(0);
                        tv_real_time_measure.setText(R.string.real_time_measurement);
                        tv_once_measure.setEnabled(true);
                    }
                }

                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case UPDATE_MEASURE_DATA:
                // Only a one-shot measurement reacts to completion; in real-time mode readings
                // keep flowing through SYNC_HR_MEASURE_DATA.
                if (measureType == 1) {
                    myCountDownTimer.cancel();
                    mManager.sendOnceOrRealTimeMeasureCommand(0);
                    tv_once_measure.setEnabled(true);
                    // heartRateValue is still 0 when no reading arrived since the tap, so the
                    // result is reported as failed.
                    tv_measure_time.setText(getString(heartRateValue == 0 ? R.string.measurement_failed :
                            R.string.measurement_completed));
                    // Runs before measureType is cleared; saveData adds nothing when the value is
                    // 0.
                    saveData();
                    measureType = 0;
                }
                break;
            case DEVICE_DISCONNECTED:
                // Undoes whichever mode was running. measureType is cleared below in every case,
                // including when it was already idle.
                if (measureType == 1) {
                    ToastUtils.showSingleToast(this, getString(R.string.terminate_measurement));
                    myCountDownTimer.cancel();
                    tv_once_measure.setEnabled(true);
                } else if (measureType == 2) {
                    ToastUtils.showSingleToast(this, getString(R.string.terminate_measurement));
                    tv_real_time_measure.setText(getString(R.string.real_time_measurement));
                    tv_once_measure.setEnabled(true);
                }
                measureType = 0;
                break;
            case SYNC_HR_MEASURE_DATA:
                byte[] bytes = (byte[]) baseEvent.getmObject();
                // Reads the third byte as an unsigned value from 0 to 255, e.g. a signed byte of
                // -128 becomes 128. It is shown in both modes.
                heartRateValue = bytes[2] & 0xff;
                tv_measure_value.setText(String.valueOf(heartRateValue));
                break;
        }
    }

    /**
     * Adds the last reading to the top of the displayed list only; it does not write to the
     * database.
     */
    private void saveData() {
        if (heartRateValue == 0)
            return;
        long timeInMillis = System.currentTimeMillis();
        if (datas != null) {
            DataModel dataModel = new DataModel();
            dataModel.setData1(heartRateValue);
            dataModel.setModeType(1);
            dataModel.setDate(TimeUtils.getMMddHHmm(timeInMillis));
            // Index 0 keeps the newest entry on top, matching the descending order of the initial
            // query.
            datas.add(0, dataModel);
            dataListRecyAdapter.setDatas(datas);
            if (tv_no_data.getVisibility() == View.VISIBLE)
                tv_no_data.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Converts the queried rows into list items in query order. Because the query sorts newest
     * first, item 0 gives the value shown in the header; with no rows it shows 0 and the no-data
     * label.
     */
    private void updateUI(List<DBModel> dbModels) {
        int heartRate = 0;
        if (dbModels != null && dbModels.size() != 0) {
            for (DBModel dbModel : dbModels) {
                DataModel dataModel = new DataModel();
                dataModel.setModeType(1);
                dataModel.setDate(TimeUtils.getMMddHHmm(dbModel.getTimeInMillis()));
                dataModel.setData1(dbModel.getAvg_hr());
                datas.add(dataModel);
            }
            heartRate = dbModels.get(0).getAvg_hr();
        }
        tv_measure_value.setNumberString(String.valueOf(heartRate));
        if (datas == null || datas.size() == 0)
            tv_no_data.setVisibility(View.VISIBLE);
        else tv_no_data.setVisibility(View.INVISIBLE);
        dataListRecyAdapter.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        // A measurement is still active: stop the device and keep its last reading. Only the
        // one-shot mode started the timer, so only that mode cancels it.
        if (measureType != 0) {
            mManager.sendOnceOrRealTimeMeasureCommand(0);
            saveData();
            if (measureType == 1) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
        }
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so updateUI does not
        // run after the activity is gone.
        if (null != readHRDataTask && !readHRDataTask.isCancelled()) {
            readHRDataTask.cancel(true);
            readHRDataTask = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class ReadHRDataTask extends AsyncTask<Void, Void, List<DBModel>> {

        @Override
        protected List<DBModel> doInBackground(Void... voids) {
            // Loads the rows for the saved device address that have a positive average heart rate,
            // newest first.
            String macAddress = SPUtils.getString(HrMeasureActivity.this, SPUtils.MAC_ADDRESS);
            List<DBModel> dbModels = dbModelDao.queryBuilder()
                    .orderDesc(DBModelDao.Properties.TimeInMillis)
                    .where(DBModelDao.Properties.Avg_hr.gt(0), DBModelDao.Properties.MacAddress.eq(macAddress))
                    .list();
            return dbModels;
        }

        @Override
        protected void onPostExecute(List<DBModel> dbModels) {
            updateUI(dbModels);
        }
    }


}
