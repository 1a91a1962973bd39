/*
 * Guides the user through finding and pairing one Bluetooth LE device. A button press checks that
 * Bluetooth is on and the location permission is granted, then runs a timed LE scan whose results
 * fill a list in a bottom dialog. Picking a device stores it in the device field and posts a
 * message to the handler, which switches the screen to its pairing layout and asks the shared
 * BleService to connect. Connection outcomes arrive as EventBus events and turn the button into a
 * finish or retry action, so the button's label doubles as the screen's state. The mScanning flag
 * and the delayed stop runnable tie together the scan timer, the dialog's cancel button and
 * onDestroy.
 */
package com.belnono.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.ScanDeviceAdapter;
import com.belnono.ble.BleService;
import com.belnono.model.BaseEvent;
import com.belnono.model.ScanDeviceModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.avi.LineColorChangeIndicator;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartPairDeviceActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_device_logo)
    ImageView iv_device_logo;
    @BindView(R.id.tv_pair_tip_1)
    TextView tv_pair_tip_1;
    @BindView(R.id.rl_pair)
    RelativeLayout rl_pair;
    @BindView(R.id.indicator)
    LineColorChangeIndicator indicator;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_pair_status)
    TextView tv_pair_status;
    @BindView(R.id.tv_pair_tip_2)
    TextView tv_pair_tip_2;
    @BindView(R.id.tv_start_pair)
    TextView tv_start_pair;

    private TextView tv_status;
    private ImageView iv_loading;
    private TextView tv_no_device;
    private RecyclerView recyclerView;
    private CommDialog commDialog;

    private BleService bleService;
    private BluetoothDevice device;

    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private BluetoothAdapter mBluetoothAdapter;
    public boolean mScanning;
    private static final int CONNECT_DEVICE = 1;
    private static final long SCAN_PERIOD = 10000;

    private ScanDeviceAdapter adapter;

    /**
     * Created on the main thread, so the list-click code can hand the UI switch and the connect
     * call off through a message. Only CONNECT_DEVICE is handled, and any other message code is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == CONNECT_DEVICE){
                iv_device_logo.setVisibility(View.INVISIBLE);
                tv_pair_tip_1.setVisibility(View.INVISIBLE);

                rl_pair.setVisibility(View.VISIBLE);
                tv_pair_status.setVisibility(View.VISIBLE);
                tv_pair_tip_2.setVisibility(View.VISIBLE);
                tv_start_pair.setVisibility(View.GONE);

                tv_pair_status.setText("正在配对...");

                // Skipped when no service is registered or no device was picked. The screen then
                // stays on its pairing text and no connect request is made.
                if(bleService != null && device != null)
                    bleService.connect(device.getAddress(), false);
            }
        }
    };

    /**
     * Posted with a SCAN_PERIOD delay, so each scan stops itself after 10000 ms unless it is
     * cancelled first or its timer is reset.
     */
    private Runnable stopScaneRunnable = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_pair_device);

        // Registered here and unregistered in onDestroy, so connection events reach
        // onEventMainThread for the whole life of the screen.
        EventBus.getDefault().register(this);

        // Runs before the dialog is built. The mBluetoothAdapter set here is used by every later
        // scan and enable check.
        checkSupportBle();
        initDeviceListDialog();
        bleService = AppApplication.getInstance().getBleService();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle("配对引导");
        commonTopBar.setUpNavigateMode();
    }

    /**
     * The same button starts a scan, or closes the screen once a DEVICE_CONNECTED event has set
     * its label to the completion text. After a failure its label reads retry, and a press runs
     * the whole flow again.
     */
    @OnClick({R.id.tv_start_pair})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_pair:
                if("完成".equals(tv_start_pair.getText().toString())){
                    finish();
                }else{
                    checkEnableBle();
                }
                break;
        }
    }

    /**
     * Checks both the LE feature flag and that an adapter exists. On either failure the user sees
     * a toast and the activity is asked to finish.
     */
    private void checkSupportBle(){
        // 判断是否支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showSingleToast(this, getString(R.string.no_support_ble));
            finish();
        }

        // 获取本地蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showSingleToast(this, getString(R.string.no_support_ble));
            finish();
        }
    }

    /**
     * When Bluetooth is off, this asks the system to turn it on with request code 1, and
     * onActivityResult goes on to the permission step. When Bluetooth is already on, it goes there
     * directly. If no activity can handle the request, nothing further happens.
     */
    private void checkEnableBle(){
        // 打开蓝牙
        if (!mBluetoothAdapter.isEnabled()) {
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (getPackageManager().resolveActivity(enableBtIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    startActivityForResult(enableBtIntent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }else{
            initPermissions();
        }
    }

    /**
     * Also uses request code 1, but this does not clash with the enable request, because
     * permission results come through onRequestPermissionsResult rather than onActivityResult.
     */
    private void initPermissions(){
        PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                tv_status.setText("正在搜索可用设备...");
                iv_loading.setVisibility(View.VISIBLE);
                Animation loadingAnim = AnimationUtils.loadAnimation(StartPairDeviceActivity.this, R.anim.loading_rorate);
                iv_loading.startAnimation(loadingAnim);

                // A scan that is already running is not started twice. Instead its stop timer is
                // reset so the scan runs a full SCAN_PERIOD from now.
                if(mScanning){
                    // Removing the pending stop first keeps only one stop queued. Without it, the
                    // earlier stop would cut the extended scan short.
                    mHandler.removeCallbacks(stopScaneRunnable);
                    mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
                }else{
                    // 开启扫描
                    scanLeDevice(true);
                }

                // The guard stops a repeat grant from calling show again while the dialog is
                // already open.
                if(!commDialog.isShowing()){
                    commDialog.show();
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtils.showSingleToast(StartPairDeviceActivity.this, getString(R.string.no_scan_ble_device));
            }
        });
    }

    /**
     * Starting queues the timed stop before the scan begins. Stopping resets the dialog's status
     * text and hides the spinner. Both branches set mScanning, which other paths read to decide
     * whether a scan needs stopping.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            mScanning = true;
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            tv_status.setText("请选择设备");
            iv_loading.setVisibility(View.INVISIBLE);
            iv_loading.clearAnimation();
            mScanning = false;
        }
    }

    /**
     * Scan results arrive on a thread the platform chooses. Each result is wrapped with its RSSI
     * and added to the adapter on the UI thread.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScanDeviceModel scanDeviceModel = new ScanDeviceModel();
                    scanDeviceModel.setBluetoothDevice(device);
                    scanDeviceModel.setRssi(rssi);
                    adapter.addDevices(scanDeviceModel);
                    // The first result swaps the empty-list message for the list. Later results
                    // find the message already gone.
                    if (tv_no_device.getVisibility() == View.VISIBLE) {
                        tv_no_device.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    /**
     * Builds the device picker once per activity. Its views are kept in fields because the scan,
     * permission and cancel paths update them even while the dialog is hidden.
     */
    private void initDeviceListDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_device_list, null);
        tv_status = view.findViewById(R.id.tv_status);
        tv_no_device = view.findViewById(R.id.tv_no_device);
        iv_loading = view.findViewById(R.id.iv_loading);
        recyclerView = view.findViewById(R.id.recy);
        TextView tv_cancel  = view.findViewById(R.id.tv_cancel);

        // Not cancelable, so the dialog closes only through the cancel button or when a device is
        // picked.
        commDialog = new CommDialog.Builder(StartPairDeviceActivity.this)
                .setContentView(view)
                .setDialogGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setAnimations(R.style.Animation_CustomPopup)
                .create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stops any running scan and empties the list, so the next scan starts with
                // no entries.
                if(mScanning){
                    scanLeDevice(false);
                }
                adapter.clearDevices();
                commDialog.dismiss();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        adapter = new ScanDeviceAdapter();
        adapter.setOnItemClickListener(new ScanDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picked device is stored before the message is sent, because the handler
                // reads the device field when it connects.
                device = adapter.getItemAtPosition(position).getBluetoothDevice();
                mHandler.sendEmptyMessage(CONNECT_DEVICE);
                commDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * DEVICE_CONNECTED shows the success icon and turns the button into the finish action.
     * DEVICE_DISCONNECTED shows the alert icon and turns the button into retry. Any other event
     * type leaves the screen unchanged.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent){
        switch (baseEvent.getEventType()){
            case DEVICE_CONNECTED:
                LogUtils.i("lq", "DEVICE_CONNECTED");
                indicator.setVisibility(View.INVISIBLE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.icon_successed);
                tv_pair_status.setText("配对成功!");
                tv_start_pair.setVisibility(View.VISIBLE);
                tv_start_pair.setText("完成");
                break;
            case DEVICE_DISCONNECTED:
                LogUtils.i("lq", "DEVICE_DISCONNECTED");
                indicator.setVisibility(View.INVISIBLE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.icon_alert);
                tv_pair_status.setText("配对失败!");
                tv_start_pair.setVisibility(View.VISIBLE);
                tv_start_pair.setText("重试");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears both the pending stop runnable and any queued connect message, so neither runs
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // A running scan is stopped directly here rather than through scanLeDevice, which would
        // also update the dialog's views.
        if(mScanning){
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            mScanning = false;
        }
        stopScaneRunnable = null;
        mLeScanCallback = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the user agreed to turn Bluetooth on. If they refuse, pressing the
        // button again is the way to retry.
        if(requestCode == 1 && resultCode == RESULT_OK){
            initPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on to PermissionUtils, which received the grant and deny listener in
        // initPermissions.
        PermissionUtils.onRequestPermissionsResult(StartPairDeviceActivity.this, requestCode, permissions, grantResults);
    }
}
