/*
 * Lets the user scan for nearby Bluetooth LE devices, pick one to connect to, and then records
 * that device in the local database and leaves the screen. onCreate reads the launch extras and
 * builds the list. initBle then checks the hardware and the adapter, and either asks for Bluetooth
 * to be turned on or goes through the location permission and GPS checks before scanLeDevice
 * starts a scan. A Handler-posted runnable stops that scan after SCAN_PERIOD. Scan results are
 * moved to the UI thread and added to the list only when their address prefix is on a fixed list,
 * or when position is -1. A tapped row is connected through BleService, and the outcome comes back
 * as EventBus events that onEventMainThread turns into a database save and navigation. mScanning
 * and mHandler are the shared state that ties starting, extending, pausing and stopping a scan
 * together.
 */
package com.belnono.ui.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.ScanDeviceAdapter;
import com.belnono.ble.BleService;
import com.belnono.db.AddedDeviceModelDao;
import com.belnono.model.AddedDeviceModel;
import com.belnono.model.BaseEvent;
import com.belnono.model.ScanDeviceModel;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.MainActivity;
import com.belnono.util.GpsUtil;
import com.belnono.util.JumpPermissionManagement;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtil;
import com.belnono.util.ToastUtils;
import com.belnono.widget.avi.LineColorChangeIndicator;
import com.belnono.widget.layout.CommonTopBar;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanDeviceActivity extends BaseActivity {

    private static final UUID SERVICE_UUID = UUID.fromString("000056ff-0000-1000-8000-00805f9b34fb");

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.indicator)
    LineColorChangeIndicator indicator;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_search_device)
    TextView tv_search_device;

    /**
     * Taken from the "position" extra, defaulting to 1 when the extra is absent. Only the value -1
     * changes behaviour: the scan callback then also lists devices whose prefix matches none of
     * its fixed entries. The click listener's parameter of the same name shadows this field.
     */
    private int position;
    /**
     * Simple class name of the launching screen, or null when the extra is missing. When it equals
     * SelectDeviceActivity's simple name, a connection finishes with RESULT_OK. Any other value,
     * including null, opens MainActivity instead.
     */
    private String source;

    /**
     * Scan length in milliseconds: each start, or each restart of the timer, lets a scan run for
     * 10 s before stopScaneRunnable ends it.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * True from startLeScan until stopLeScan. Callers check it so that a second scan is never
     * started; they push the pending stop back instead. It also decides whether a disconnect may
     * reset the progress views.
     */
    public boolean mScanning;
    /**
     * Created while the activity is constructed, on the main thread, so the delayed stop also runs
     * there and may touch views.
     */
    private Handler mHandler = new Handler();
    private BluetoothAdapter mBluetoothAdapter;
    private ScanDeviceAdapter deviceAdapter;
    private BleService bleService;
    private AddedDeviceModelDao addedDeviceModelDao;

    /**
     * Requested together through PermissionUtils with request code 1. On API 23 and later,
     * Bluetooth LE scan results require location permission.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device);
        // Registered before any connection can be started so that DEVICE_CONNECTED and
        // DEVICE_DISCONNECTED reach this screen. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 1);
            source = intent.getStringExtra("source");
        }
        addedDeviceModelDao = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao();
        // May still be null at this point; the row click handler fetches it again before
        // connecting.
        bleService = AppApplication.getInstance().getBleService();
        // Must run before initBle, because initBle can start a scan straight away, and that
        // touches deviceAdapter and the indicator.
        initAdapter();
        initBle();
        // A separate, earlier GPS check. initPermissions2 checks again before scanning and shows
        // its own dialog when location is off.
        if (!GpsUtil.isOPen(ScanDeviceActivity.this)) {
            GpsUtil.openGPS(ScanDeviceActivity.this);
        }

    }

    @Override
    public void initTopBar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.add_device));
    }

    /**
     * Runs three checks in order: LE support, then an adapter, then whether Bluetooth is on.
     * Either of the first two failing shows a toast and closes the screen. When Bluetooth is off,
     * this asks to enable it with request code 1, and onActivityResult continues only on
     * RESULT_OK. If the user declines, nothing happens until iv_phone is tapped.
     */
    private void initBle() {
        //判断设备是否支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showSingleToast(ScanDeviceActivity.this, getString(R.string.no_support_ble));
            finish();
            return;
        }
        //获取蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showSingleToast(ScanDeviceActivity.this, getString(R.string.no_support_ble));
            finish();
            return;
        }
        //判断蓝牙是否已经打开，若没打开，提示用户打开
        if (mBluetoothAdapter.isEnabled()) {
            // From API 23 on, location must be requested at runtime; below that, the permission
            // can only be checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initPermissions();
            } else {
                initPermissions2();
            }
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            // Launches only when some activity can handle the enable request; the catch still
            // keeps a failed launch from crashing the screen.
            if (getPackageManager().resolveActivity(enableBtIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    startActivityForResult(enableBtIntent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts a scan, or extends the one already running, when coarse location is granted and GPS
     * is on. Without the permission it only shows a toast. With GPS off it shows the settings
     * dialog. Otherwise the list is always cleared first, so tapping again mid-scan empties the
     * list and gives the scan another full 10 s.
     */
    public void initPermissions2() {
        if (PermissionUtils.checkPermission(ScanDeviceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (GpsUtil.isOPen(ScanDeviceActivity.this)) {
                deviceAdapter.clearDevices();
                if (mScanning) {
                    // The old stop is removed before the new one is posted. Without that, the
                    // first timer would still end the scan early.
                    mHandler.removeCallbacks(stopScaneRunnable);
                    mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
                } else {
                    scanLeDevice(true);
                }
            } else {
                toOpenGPS(this);
            }

        } else {
            ToastUtil.getToast(ScanDeviceActivity.this, getString(R.string.no_location_permission3));
        }
    }

    /**
     * Calls initPermissions2 first, so a scan starts at once when permission is already held, and
     * then runs the runtime request. If the listener also fires for an already granted permission,
     * the second pass finds mScanning true. It then clears the list and extends the running scan
     * instead of starting another.
     */
    private void initPermissions() {
        initPermissions2();
        PermissionUtils.requestPermissions(ScanDeviceActivity.this, 1, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Unlike initPermissions2, this returns silently when GPS is off, without showing
                // the settings dialog.
                if (!GpsUtil.isOPen(ScanDeviceActivity.this)) {
                    return;
                }
                deviceAdapter.clearDevices();
                if (mScanning) {
                    mHandler.removeCallbacks(stopScaneRunnable);
                    mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
                } else {
                    scanLeDevice(true);
                }
            }

            // A denial is ignored here. The only feedback is the toast that initPermissions2
            // showed before the request.
            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
            }
        });
    }

    /**
     * 打开GPS
     */
    public static void toOpenGPS(final Activity activity) {

        // Static so that any Activity can show it. The positive button opens the system location
        // settings with startActivity, not for a result, so this screen gets no callback when the
        // user comes back.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(activity.getString(R.string.no_location_permission2))
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.go_open),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * 手动打开权限
     */
    public static void toOpenGPSPermission(final Activity activity) {

        // Same dialog shape as toOpenGPS, but the positive button hands off to
        // JumpPermissionManagement to open the app's permission settings.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(activity.getString(R.string.no_location_permission))
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.go_open),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                JumpPermissionManagement.GoToSetting(activity);
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        deviceAdapter = new ScanDeviceAdapter();
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new ScanDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // -1 is the value a row reports when it has no adapter position, so no device can
                // be looked up.
                if (position == -1) return;
                // Any running scan is stopped and its pending stop removed before connecting, so
                // the timer cannot fire in the middle of the connection.
                if (mScanning) {
                    mHandler.removeCallbacks(stopScaneRunnable);
                    scanLeDevice(false);
                }
                // The indicator now shows connection progress. It stays visible until a
                // DEVICE_DISCONNECTED event or until the screen finishes.
                indicator.setVisibility(View.VISIBLE);
                iv_status.setVisibility(View.INVISIBLE);
                ScanDeviceModel deviceModel = deviceAdapter.getItemAtPosition(position);
                if (deviceModel == null || deviceModel.getBluetoothDevice().getAddress() == null)
                    return;
                if (bleService == null) {
                    bleService = AppApplication.getInstance().getBleService();
                }
                if (bleService != null) {
                    bleService.connect(deviceModel.getBluetoothDevice().getAddress(), true);
                    // Highlights the row being connected; a disconnect resets the selection to -1.
                    deviceAdapter.setSelectedPosition(position);
                }
            }
        });
    }

    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the stop that was posted
     * for the current scan.
     */
    private Runnable stopScaneRunnable = () -> scanLeDevice(false);

    /**
     * The enable path shows the indicator, hides the empty-result text, posts the 10 s stop and
     * starts the scan. The disable path stops the scan and the animation, and shows the "no
     * device" text if nothing was listed. It does not check mScanning itself; every caller does
     * that first.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            if (View.INVISIBLE == indicator.getVisibility()) {
                indicator.setVisibility(View.VISIBLE);
                iv_status.setVisibility(View.INVISIBLE);
            }
            if (tv_search_device.getVisibility() == View.VISIBLE) {
                tv_search_device.setVisibility(View.INVISIBLE);
            }

            // Posted before the scan starts, so every started scan has a pending stop.
            mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            indicator.startAnim();
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            mScanning = false;
            indicator.stopAnim();
            //扫描完之前没有找到设备
            List<ScanDeviceModel> scanDeviceModels = deviceAdapter.getDevices();
            // The "no device" text appears only when the scan ended with an empty or null list.
            // After a stop the indicator stays visible with its animation stopped.
            if (scanDeviceModels == null || scanDeviceModels.isEmpty()) {
                if (View.INVISIBLE == tv_search_device.getVisibility()) {
                    tv_search_device.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 保存设备到数据库
     */
    private void saveDevice() {
        String macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        List<AddedDeviceModel> list = addedDeviceModelDao.queryBuilder()
                .where(AddedDeviceModelDao.Properties.MacAddress.eq(macAddress))
                .list();
        if (list == null || list.isEmpty()) {
            AddedDeviceModel addedDeviceModel = new AddedDeviceModel();
            addedDeviceModel.setDeviceName(SPUtils.getString(this, SPUtils.DEVICE_NAME));
            addedDeviceModel.setMacAddress(macAddress);
            addedDeviceModel.setDeviceType(SPUtils.getString(this, SPUtils.DEVICE_TYPE));
            addedDeviceModelDao.save(addedDeviceModel);
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_ADDED_DEVICE));
            BaseEvent updateDeviceEvent = new BaseEvent(BaseEvent.EventType.UPDATE_DEVICE_NAME);
            updateDeviceEvent.setmObject(addedDeviceModel);
            EventBus.getDefault().post(updateDeviceEvent);
        }
    }


    /**
     * Tapping iv_phone is the manual retry: it reruns the permission, GPS and scan flow.
     */
    @OnClick({R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                initPermissions();
                break;
        }
    }

    /**
     * The annotation sets no thread mode, so with EventBus's default this runs on the thread that
     * posted the event. The MainActivity branch therefore moves to the UI thread with
     * runOnUiThread.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            //蓝牙连接状态改变
            case DEVICE_CONNECTED:
                // Saved before leaving so that the device is already in the database, and its
                // events already posted, when the next screen loads.
                saveDevice();
                if (SelectDeviceActivity.class.getSimpleName().equals(source)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startAct(MainActivity.class);
                            finish();
                        }
                    });
                }
                break;
            case DEVICE_DISCONNECTED:
                // During a scan the indicator shows scan progress, so the connection views are
                // reset only when no scan is running: the status icon is shown again and the row
                // highlight is cleared.
                if (!mScanning) {
                    iv_status.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.INVISIBLE);
                    deviceAdapter.setSelectedPosition(-1);
                }
                break;
        }
    }

    /**
     * A scan never outlives the visible screen. Stopping it here also cancels its pending stop, so
     * the old timer cannot end a later scan.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mScanning) {
            mHandler.removeCallbacks(stopScaneRunnable);
            scanLeDevice(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token drops every pending message, including the 10 s stop, so no delayed
        // scanLeDevice call can reach this destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        stopScaneRunnable = null;
        mLeScanCallback = null;
    }

    /**
     * Results may arrive off the main thread, so each one is moved with runOnUiThread before the
     * adapter is touched. Every branch below does the same thing: it adds the device. A prefix can
     * therefore go into any branch, and the order of the checks does not change the outcome.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScanDeviceModel scanDeviceModel = new ScanDeviceModel();
                    scanDeviceModel.setBluetoothDevice(device);
                    scanDeviceModel.setRssi(rssi);
                    // A Bluetooth address has the form XX:XX:XX:XX:XX:XX, so this keeps the first
                    // three bytes with their colons. For example, "04:8a:41:12:34:56" gives
                    // "04:8a:41", which matches the first check because the comparisons ignore
                    // case.
                    String address = device.getAddress().substring(0, 8);

                    if ("04:8A:41".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("A5:08:E0".equalsIgnoreCase(address)
                            || "A5:03:40".equalsIgnoreCase(address)
                            || "C3:1A:43".equalsIgnoreCase(address)
                            || "A5:08:E3".equalsIgnoreCase(address)
                            || "C3:1A:39".equalsIgnoreCase(address)
                            || "A5:48:E3".equalsIgnoreCase(address)
                            || "C3:1A:44".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("A1:0A:A2".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("11:72:28".equalsIgnoreCase(address)
                            || "11:78:C8".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("A0:76:A0".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0A:EA".equalsIgnoreCase(address)
                            || "13:0A:29".equalsIgnoreCase(address)
                            || "13:0A:2A".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0A:86".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("B3:12:E0".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("11:58:4E".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("1C:A2:63".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C3:A3:0D".equalsIgnoreCase(address)
                            || "C3:A3:0E".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:1A:23".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0D:CA".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("19:0A:EA".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0D:C3".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0D:C4".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("1A:98:6C".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("04:8A:43".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("04:8A:4E".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("14:8A:4E".equalsIgnoreCase(address)
                            || "E3:E2:E2".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:3C:E1".equalsIgnoreCase(address)
                            || "43:3C:1E".equalsIgnoreCase(address)
                            || "43:3C:E9".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:9C:E2".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:9C:E1".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:8F:81".equalsIgnoreCase(address)
                            || "13:8F:83".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:8F:89".equalsIgnoreCase(address)
                            || "13:8F:84".equalsIgnoreCase(address)
                            || "B3:9A:48".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:3C:C9".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("E1:CB:03".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("14:0A:EA".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C4:A2:2C".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C4:A2:2D".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C5:AA:CB".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C5:AA:CE".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:1A:A6".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:1A:A9".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("81:CE:A3".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:1A:04".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:1A:05".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("43:1A:03".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("E1:39:41".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("E1:39:43".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("13:0D:C9".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("E4:39:41".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C3:1A:49".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("14:3A:68".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("14:3A:01".equalsIgnoreCase(address) || "A0:7A:00".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("12:12:A8".equalsIgnoreCase(address)
                            || "B3:13:C0".equalsIgnoreCase(address)
                            || "14:83:81".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("A3:19:E4".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("C4:A2:2E".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("A9:4E:8C".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if ("14:9F:B6".equalsIgnoreCase(address)) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    } else if (position == -1) {
                        deviceAdapter.addDevices(scanDeviceModel);
                    }
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here is the enable-Bluetooth request from initBle. The permission request
        // also uses 1, but its result comes through onRequestPermissionsResult instead.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that PermissionUtils can invoke the listener registered in initPermissions.
        // Without this call, onPermissionGranted would never run.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Shows a custom dialog from dialog_not_permission; each of its two buttons only dismisses it.
     */
    private void noPermission() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_not_permission);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_go_open = dialog.findViewById(R.id.tv_go_open);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_go_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // The window background is made transparent so that only the layout's own drawing shows
        // around the dialog content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
        dialog.show();
    }
}
