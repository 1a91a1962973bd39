/*
 * Screen for blood oxygen readings: it loads the saved readings for the stored device address in
 * the background, shows them under a header, and starts single or real-time measurements through
 * CommandManager. Device readings and state changes arrive as EventBus events and update the
 * header value. The int measureType is shared by the click handler, the event handler, the
 * countdown timer and onDestroy, and it decides whether a reading is saved and which buttons are
 * enabled. Each saved reading is written to the DBModel table, added to the top of the list and
 * posted as an event.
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

public class BoMeasureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private TextView tv_measure_time;
    private NumberAnimTextView tv_measure_value;
    private TextView tv_once_measure, tv_real_time_measure;
    // 测量数据list
    private List<DataModel> datas = new ArrayList<>();
    private DataListRecyAdapter dataListRecyAdapter;
    private DBModelDao dbModelDao;
    /**
     * Latest reading from the device; 0 means nothing has arrived yet, and saveData skips saving
     * in that case.
     */
    private int bloodOxygenValue;
    private CommandManager mManager;
    private MyCountDownTimer myCountDownTimer;
    private ReadBODataTask readBODataTask;
    private int measureType = 0;  //0为闲置状态，1为单次测量数据，2为实时测量数据
    /**
     * Time of the last accepted real-time toggle, used to ignore further toggles for 2000 ms.
     */
    private long tempTimeInmills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bo_measure);
        // Registered before the device can send events and unregistered in onDestroy; events are
        // handled in onEventMainThread.
        EventBus.getDefault().register(this);
        dbModelDao = AppApplication.getInstance().getDaoSession().getDBModelDao();
        mManager = CommandManager.getInstance(this);
        initAdapter();
        initTimer();
        // The database query runs in the background; its onPostExecute appends the results to
        // datas through updateUI.
        readBODataTask = new ReadBODataTask();
        readBODataTask.execute();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.blood_oxygen));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        dataListRecyAdapter = new DataListRecyAdapter(this);
        // The header is inflated with no parent, so its layout params are set by hand; the
        // measurement views are then found inside the header and not in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.item_recy_measure_data_list_header, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dataListRecyAdapter.setHeaderView(view);
        recyclerView.setAdapter(dataListRecyAdapter);

        tv_measure_time = view.findViewById(R.id.tv_measure_time);
        tv_measure_value = view.findViewById(R.id.tv_measure_value);
        tv_measure_value.setTextColor(getResources().getColor(R.color.bo_color));
        tv_once_measure = view.findViewById(R.id.tv_once_measure);
        tv_real_time_measure = view.findViewById(R.id.tv_real_time_measure);
        tv_once_measure.setOnClickListener(this);
        tv_real_time_measure.setOnClickListener(this);
    }

    private void initTimer() {
        // 单次测量倒计时60s，结束后关闭测量
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.setOnTimeListener(new MyCountDownTimer.OnTimeListener() {
            @Override
            public void onCountDown(long time) {
                // The remaining time arrives in milliseconds and is shown in whole seconds, for
                // example 45000 shows as 45.
                tv_measure_time.setText(String.format(
                        getString(R.string.measurement_countdown), (int) (time / 1000)));
            }

            @Override
            public void onFinished() {
                // Command 0 is the same value sent to stop a real-time measurement, so a single
                // measurement that times out is stopped on the device.
                mManager.sendOnceOrRealTimeMeasureCommand(0);
                tv_once_measure.setEnabled(true);
            }
        });
    }

    /**
     * Keeps at most one row per device per minute: the time is formatted to the minute, and an
     * existing row with the same address and minute is updated instead of adding a new one. For
     * example, readings at 10:15:05 and 10:15:40 give the same minute string, so the second
     * reading overwrites the first row's blood oxygen.
     */
    private void saveData() {
        if (bloodOxygenValue == 0)
            return;
        DBModel model;
        long inmill = System.currentTimeMillis();
        String time = TimeUtils.getYYYYMMddHHmm(inmill);
        // An empty default still runs the query, and the new row is then stored with an empty
        // address.
        String macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS, "");
        List<DBModel> list = dbModelDao
                .queryBuilder()
                .where(
                        DBModelDao.Properties.MacAddress.eq(macAddress),
                        DBModelDao.Properties.MeasureTime.eq(time)
                ).list();
        if (list == null || list.size() == 0) {
            model = new DBModel();
            model.setMacAddress(macAddress);
            model.setTimeInMillis(inmill);
            model.setMeasureTime(time);
            model.setBloodOxygen(bloodOxygenValue);
            dbModelDao.insert(model);
            LogUtils.i("lq", "血氧数据保存成功");
        } else {
            model = list.get(0);
            model.setBloodOxygen(bloodOxygenValue);
            dbModelDao.update(model);
            LogUtils.i("lq", "血氧数据更新成功");
        }
        if (datas != null) {
            DataModel dataModel = new DataModel();
            dataModel.setData1(bloodOxygenValue);
            // Mode type 3 matches the rows built in updateUI, so saved and loaded readings appear
            // the same way in the adapter.
            dataModel.setModeType(3);
            dataModel.setDate(TimeUtils.getMMddHHmm(inmill));
            datas.add(0, dataModel);
            dataListRecyAdapter.setDatas(datas);
            if (tv_no_data.getVisibility() == View.VISIBLE)
                tv_no_data.setVisibility(View.INVISIBLE);
        }
        // The saved DBModel is posted so other screens can show the latest reading.
        BaseEvent updateMainBOEvent = new BaseEvent(BaseEvent.EventType.UPDATE_MAIN_BO_MEASURE_DATA);
        updateMainBOEvent.setmObject(model);
        EventBus.getDefault().post(updateMainBOEvent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A single measurement needs a connected device; the value is reset to 0 so a run that
            // gets no reading is reported as failed and is not saved.
            case R.id.tv_once_measure:
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(this, getString(R.string.please_connect_device));
                    return;
                }
                measureType = 1;
                bloodOxygenValue = 0;
                // The single button stays disabled until the measurement completes, the timer
                // finishes or the device disconnects.
                mManager.sendOnceOrRealTimeMeasureCommand(4);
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
                // Taps within 2000 ms of the last accepted toggle are ignored; for example, with a
                // toggle at 0 ms, a tap at 1500 ms does nothing and a tap at 2100 ms toggles
                // again.
                if (System.currentTimeMillis() - tempTimeInmills > 2000) {
                    tempTimeInmills = System.currentTimeMillis();
                    // Switches between real-time (2) and idle (0), sending command 4 to start or 0
                    // to stop.
                    measureType = measureType == 2 ? 0 : 2;
                    if (measureType == 2) {
                        mManager.sendOnceOrRealTimeMeasureCommand(4);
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
            case SYNC_BO_MEASURE_DATA:
                byte[] data = (byte[]) event.getmObject();
                // The reading is byte index 5 of the payload, masked to an unsigned value from 0
                // to 255, so a byte 0x61 gives 97.
                bloodOxygenValue = data[5] & 0xff;
                tv_measure_value.setText(String.valueOf(bloodOxygenValue));
                break;
            case UPDATE_MEASURE_DATA:
                // Only a single measurement ends here: the timer stops, the header says failed if
                // no value arrived, and the reading is saved. Real-time readings are only shown,
                // and are saved when the screen closes.
                if (measureType == 1) {
                    myCountDownTimer.cancel();
                    tv_once_measure.setEnabled(true);
                    tv_measure_time.setText(getString(bloodOxygenValue == 0 ? R.string.measurement_failed : R.string.measurement_completed));
                    saveData();
                    measureType = 0;
                }
                break;
            case DEVICE_DISCONNECTED:
                // 断开手环一次测量或连续测量都会停止
                if (measureType == 1) {
                    ToastUtils.showSingleToast(this, getString(R.string.terminate_measurement));
                    myCountDownTimer.cancel();
                    tv_once_measure.setEnabled(true);
                } else if (measureType == 2) {
                    ToastUtils.showSingleToast(this, getString(R.string.terminate_measurement));
                    tv_real_time_measure.setText(getString(R.string.real_time_measurement));
                    tv_once_measure.setEnabled(true);
                }
                // Any disconnect returns the screen to idle, whatever mode was running.
                measureType = 0;
                break;
            default:
                break;
        }
    }

    private class ReadBODataTask extends AsyncTask<Void, Void, List<DBModel>> {

        @Override
        protected List<DBModel> doInBackground(Void... voids) {
            // Uses the two-argument getString, unlike the empty default passed in saveData.
            String macAddress = SPUtils.getString(BoMeasureActivity.this, SPUtils.MAC_ADDRESS);
            return dbModelDao.
                    queryBuilder().
                    orderDesc(DBModelDao.Properties.TimeInMillis).
                    where(
                            DBModelDao.Properties.BloodOxygen.gt(0),
                            DBModelDao.Properties.MacAddress.eq(macAddress)
                    ).list();
        }

        @Override
        protected void onPostExecute(List<DBModel> list) {
            // 将数据设置到UI中
            updateUI(list);
        }
    }

    /**
     * Appends the loaded rows to datas, shows the newest stored value (or 0 when there are none),
     * and shows the empty label only when the list has no entries.
     */
    private void updateUI(List<DBModel> list) {
        DataModel dataModel;
        int bloodOxygen = 0;
        if (list != null && list.size() != 0) {
            for (DBModel dbModel : list) {
                dataModel = new DataModel();
                dataModel.setModeType(3);
                dataModel.setDate(TimeUtils.getMMddHHmm(dbModel.getTimeInMillis()));
                dataModel.setData1(dbModel.getBloodOxygen());
                datas.add(dataModel);
            }
            // Index 0 is the newest row, because the query orders by TimeInMillis descending.
            bloodOxygen = list.get(0).getBloodOxygen();
        }
        tv_measure_value.setNumberString(String.valueOf(bloodOxygen));
        if (datas == null || datas.size() == 0)
            tv_no_data.setVisibility(View.VISIBLE);
        else
            tv_no_data.setVisibility(View.INVISIBLE);
        dataListRecyAdapter.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        // If a measurement is still running on exit, the device is told to stop and the last
        // reading is saved; saveData skips it if no value arrived.
        if (measureType != 0) {
            mManager.sendOnceOrRealTimeMeasureCommand(0);
            saveData();
            if (measureType == 1) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
        }
        if(readBODataTask != null && !readBODataTask.isCancelled()){
            // Cancelling makes AsyncTask skip onPostExecute, so updateUI does not run on a
            // destroyed activity.
            readBODataTask.cancel(true);
            readBODataTask = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
