/*
 * Drives a blood-pressure screen: it shows the latest systolic/diastolic pair from a connected
 * device and a list of stored readings for the device address saved in preferences. onCreate
 * registers for EventBus events, builds the list with a header that holds the live values and two
 * measurement buttons, and then loads history on a background task. The buttons send start/stop
 * commands through CommandManager, and measureType records which mode is running. That field
 * decides how device events are handled: SYNC_BP_MEASURE_DATA updates the two pressure fields, and
 * UPDATE_MEASURE_DATA ends a single measurement and saves it. onDestroy stops any running
 * measurement and saves its values.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belnono.util.LogUtils;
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

public class BpMeasureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private DataListRecyAdapter dataListRecyAdapter;
    private TextView tv_measure_time;
    private NumberAnimTextView tv_measure_value,tv_measure_value2;
    private TextView tv_once_measure, tv_real_time_measure;
    private CommandManager mManager;
    private MyCountDownTimer myCountDownTimer;
    /**
     * measureType also decides which buttons are enabled and whether an end-of-measurement event
     * triggers a save.
     */
    private int measureType = 0;    //0 没有测量，1一次性测量，2实时测量
    /**
     * Time of the last accepted real-time toggle; taps within 2000 ms of it are ignored.
     */
    private long tempTimeInmills;
    private ReadBPDataTask readBPDataTask;
    private DBModelDao dbModelDao;
    /**
     * Backing list for the adapter, kept newest first: updateUI appends rows loaded in descending
     * time order, and saveData inserts new readings at index 0.
     */
    private List<DataModel> datas = new ArrayList<>();

    /**
     * Latest values received from the device; 0 means no reading yet, and saveData skips saving in
     * that case.
     */
    private int systolic_pressure;
    private int diastolic_pressure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_measure);
        EventBus.getDefault().register(this);
        dbModelDao = AppApplication.getInstance().getDaoSession().getDBModelDao();
        mManager = CommandManager.getInstance(this);
        // initAdapter must run before the task starts, because updateUI writes into the header
        // views it looks up.
        initAdapter();
        initTimer();
        readBPDataTask = new ReadBPDataTask();
        readBPDataTask.execute();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.blood_pressure));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        dataListRecyAdapter = new DataListRecyAdapter(this);
        recyclerView.setAdapter(dataListRecyAdapter);
        // The header is inflated without a parent, so it gets no layout params from XML and they
        // are set explicitly just below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_recy_measure_data_list_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        dataListRecyAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(dataListRecyAdapter);

        tv_measure_time = headerView.findViewById(R.id.tv_measure_time);
        tv_measure_value = headerView.findViewById(R.id.tv_measure_value);
        tv_measure_value.setTextColor(getResources().getColor(R.color.bp_color));
        TextView tv_line = headerView.findViewById(R.id.tv_line);
        tv_measure_value2 = headerView.findViewById(R.id.tv_measure_value2);
        tv_measure_value2.setTextColor(getResources().getColor(R.color.bp_color));
        // This screen shows two values, so the separator and the second value field are made
        // visible.
        tv_line.setVisibility(View.VISIBLE);
        tv_measure_value2.setVisibility(View.VISIBLE);
        tv_once_measure = headerView.findViewById(R.id.tv_once_measure);
        tv_real_time_measure = headerView.findViewById(R.id.tv_real_time_measure);
        tv_once_measure.setOnClickListener(this);
        tv_real_time_measure.setOnClickListener(this);
    }

    private void initTimer() {
        // 60-second limit for a single measurement, ticking once per second to update the
        // countdown text.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.setOnTimeListener(new MyCountDownTimer.OnTimeListener() {
            @Override
            public void onCountDown(long millisUntilFinished) {
                // Integer division truncates, e.g. 45500 ms left shows as 45.
                int leftTime = (int) (millisUntilFinished / 1000);
                tv_measure_time.setText(String.format(getString(R.string.measurement_countdown), leftTime));
            }

            @Override
            public void onFinished() {
                // On timeout, sends argument 0, the same value the real-time toggle sends to stop
                // measuring, and re-enables the single-measure button.
                mManager.sendOnceOrRealTimeMeasureCommand(0);
                tv_once_measure.setEnabled(true);
            }
        });
    }

    /**
     * Saves the current pair under the saved device address and a formatted time string. If a row
     * with the same address and time string already exists, that row is updated instead of a new
     * one being inserted. In either case a new entry is put at the top of the on-screen list, and
     * the row is posted as an UPDATE_MAIN_BP_MEASURE_DATA event.
     */
    private void saveData() {
        // A zero in either value means no complete reading, so nothing is stored or posted.
        if (systolic_pressure == 0 || diastolic_pressure == 0)
            return;
        long timeInMills = System.currentTimeMillis();
        String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMills);
        // Falls back to an empty address when none is saved.
        String macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS, "");
        List<DBModel> list = dbModelDao.queryBuilder().where(
                DBModelDao.Properties.MacAddress.eq(macAddress),
                DBModelDao.Properties.MeasureTime.eq(measureTime)
        ).list();
        DBModel dbModel;
        if (list == null || list.size() == 0) {
            //no data in db, should save it
            dbModel = new DBModel();
            dbModel.setMacAddress(macAddress);
            dbModel.setSystolic(systolic_pressure);
            dbModel.setDiastolic(diastolic_pressure);
            dbModel.setTimeInMillis(timeInMills);
            dbModel.setMeasureTime(measureTime);
            dbModelDao.insert(dbModel);
            LogUtils.i("lq", "血压数据保存成功");
        } else {
            //已经存在了，就更新数据库
            dbModel = list.get(0);
            dbModel.setSystolic(systolic_pressure);
            dbModel.setDiastolic(diastolic_pressure);
            dbModelDao.update(dbModel);
            LogUtils.i("lq", "血压数据更新成功");
        }
        if (datas != null) {
            DataModel dataModel = new DataModel();
            dataModel.setData1(systolic_pressure);
            dataModel.setData2(diastolic_pressure);
            dataModel.setModeType(2);
            dataModel.setDate(TimeUtils.getMMddHHmm(timeInMills));
            // Inserting at index 0 keeps the list newest first, matching the descending order of
            // the initial load.
            datas.add(0, dataModel);
            dataListRecyAdapter.setDatas(datas);
            if (tv_no_data.getVisibility() == View.VISIBLE)
                tv_no_data.setVisibility(View.INVISIBLE);
        }

        // Other subscribers receive the saved row. This activity's own handler has no case for
        // this event type, so it ignores it.
        BaseEvent updateMainBpEvent = new BaseEvent(BaseEvent.EventType.UPDATE_MAIN_BP_MEASURE_DATA);
        updateMainBpEvent.setmObject(dbModel);
        EventBus.getDefault().post(updateMainBpEvent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_once_measure:
                // Both buttons refuse to act while no device is connected.
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(this, getString(R.string.please_connect_device));
                    return;
                }
                measureType = 1;
                // Clearing the values first keeps a reading from an earlier measurement from being
                // saved or reported as a success.
                systolic_pressure = 0;
                diastolic_pressure = 0;
                mManager.sendOnceOrRealTimeMeasureCommand(2);
                // Stays disabled until the device reports the end of the measurement, the timer
                // runs out, or the device disconnects.
                tv_once_measure.setEnabled(false);
                myCountDownTimer.start();
                break;
            case R.id.tv_real_time_measure:
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(this, getString(R.string.please_connect_device));
                    return;
                }
                // Real-time mode cannot start while a single measurement is running.
                if (measureType == 1) {
                    ToastUtils.showSingleToast(this, getString(R.string.measuring));
                    return;
                }
                if (System.currentTimeMillis() - tempTimeInmills > 2000) {
                    tempTimeInmills = System.currentTimeMillis();
                    // Toggles between 2 (running) and 0 (stopped). The button label and the
                    // single-measure button's enabled state follow that value.
                    measureType = measureType == 2 ? 0 : 2;
                    if (measureType == 2) {
                        mManager.sendOnceOrRealTimeMeasureCommand(2);
                        tv_real_time_measure.setText(getString(R.string.close_measurement));
                        tv_once_measure.setEnabled(false);
                    } else {
                        mManager.sendOnceOrRealTimeMeasureCommand(0);
                        tv_real_time_measure.setText(getString(R.string.real_time_measurement));
                        tv_once_measure.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case SYNC_BP_MEASURE_DATA:
                // The payload is a byte array; bytes 3 and 4 carry systolic and diastolic. The
                // mask reads each byte as unsigned, e.g. byte -126 becomes 130.
                byte[] valueBytes = (byte[]) event.getmObject();
                int val = valueBytes[3] & 0xff;
                systolic_pressure = val;
                val = valueBytes[4] & 0xff;
                diastolic_pressure = val;
                tv_measure_value.setText(String.valueOf(systolic_pressure));
                tv_measure_value2.setText(String.valueOf(diastolic_pressure));
                break;
            case UPDATE_MEASURE_DATA:
                // Only a single measurement is closed and saved here; readings in real-time mode
                // are just displayed, and are saved only in onDestroy.
                if (measureType == 1) {
                    myCountDownTimer.cancel();
                    tv_once_measure.setEnabled(true);
                    // Reports success only when both values are non-zero, which is the same
                    // condition saveData checks.
                    tv_measure_time.setText(getString(systolic_pressure != 0 && diastolic_pressure != 0 ? R.string.measurement_completed : R.string.measurement_failed));
                    saveData();
                    measureType = 0;
                }
                break;
            case DEVICE_DISCONNECTED:
                // A disconnect ends either mode, resets the buttons and returns measureType to
                // idle.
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
        }
    }

    /**
     * Loads this device's stored rows with systolic above 0, newest first, off the main thread.
     */
    private class ReadBPDataTask extends AsyncTask<Void, Void, List<DBModel>> {

        @Override
        protected List<DBModel> doInBackground(Void... voids) {
            String address = SPUtils.getString(BpMeasureActivity.this, SPUtils.MAC_ADDRESS);
            List<DBModel> list = dbModelDao.queryBuilder().orderDesc(DBModelDao.Properties.TimeInMillis).
                    where(DBModelDao.Properties.Systolic.gt(0), DBModelDao.Properties.MacAddress.eq(address)).
                    list();
            return list;
        }

        @Override
        protected void onPostExecute(List<DBModel> list) {
            // Runs on the main thread, so updateUI may touch views.
            updateUI(list);
        }
    }

    /**
     * Converts each row into a list entry and shows the first row, the newest, in the header. With
     * no rows, the header shows 0 and 0 and the empty-data label is made visible.
     */
    private void updateUI(List<DBModel> list) {
        int sys = 0, dia = 0;
        if (list != null && list.size() != 0) {
            for (DBModel dbModel : list) {
                DataModel dataModel = new DataModel();
                dataModel.setModeType(2);
                dataModel.setDate(TimeUtils.getMMddHHmm(dbModel.getTimeInMillis()));
                dataModel.setData1(dbModel.getSystolic());
                dataModel.setData2(dbModel.getDiastolic());
                datas.add(dataModel);
            }
            sys = list.get(0).getSystolic();
            dia = list.get(0).getDiastolic();
        }
        tv_measure_value.setNumberString(String.valueOf(sys));
        tv_measure_value2.setNumberString(String.valueOf(dia));
        if (datas == null || datas.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.INVISIBLE);
        }
        dataListRecyAdapter.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        // A running measurement is stopped on the device, and its latest values are saved if both
        // are non-zero.
        if (measureType != 0) {
            mManager.sendOnceOrRealTimeMeasureCommand(0);
            saveData();
            if (measureType == 1) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
        }
        if (readBPDataTask != null && !readBPDataTask.isCancelled()) {
            // A cancelled AsyncTask skips onPostExecute, so updateUI will not run after the
            // activity is gone.
            readBPDataTask.cancel(true);
            readBPDataTask = null;
        }
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
