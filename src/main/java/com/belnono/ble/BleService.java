/*
 * Keeps one BLE GATT link to a single device as an Android service and reconnects to the stored
 * MAC address after a drop or after the adapter turns back on, as long as retries are enabled.
 * Outgoing bytes arrive as local broadcasts and pass through ble_send_data_set, which allows one
 * write at a time using ble_status and data_queue. Payloads over 20 bytes are split by a packet
 * parser, and each onCharacteristicWrite posts SEND_NEXT_PACKED to mHandler, which sends the next
 * packet or the next queued payload. Notifications from READ_UUID are rebroadcast locally as
 * ACTION_DATA_AVAILABLE, and OTA data takes a separate, unqueued path to the OTA characteristic.
 */
package com.belnono.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.AppApplication;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BleService extends Service {
    /**
     * Standard Client Characteristic Configuration descriptor; enableTxNotification writes
     * ENABLE_NOTIFICATION_VALUE to it on READ_UUID so the peripheral starts sending notifications.
     */
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * One service holds both characteristics: WRITE_UUID receives every non-OTA write, and
     * READ_UUID is the only characteristic whose values are rebroadcast.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("000056ff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("000033f3-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_UUID = UUID.fromString("000033f4-0000-1000-8000-00805f9b34fb");
    /**
     * writeRXCharacteristic compares against this constant with ==, so callers must pass this
     * exact instance to switch data_type to OTA_DATA.
     */
    public final static UUID OTA_SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public final static UUID OTA_WRITE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
    /**
     * Sent through LocalBroadcastManager; only ACTION_DATA_AVAILABLE carries an extra, the byte
     * array under "value".
     */
    public static final String ACTION_GATT_CONNECTED = "ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "ACTION_DATA_AVAILABLE";
    /**
     * Received by SendDataToBleReceiver; the payload must be in the "send_data" byte array extra,
     * or the intent is ignored.
     */
    public static final String ACTION_SEND_DATA_TO_BLE = "ACTION_SEND_DATA_TO_BLE";
    public static final String ACTION_SEND_OTA_DATA_TO_BLE = "ACTION_SEND_OTA_DATA_TO_BLE";
    /**
     * Only CONN_STATE_CONNECTED lets ble_send_data_set and ble_oTA sends write anything; data sent
     * in other states is dropped, not queued.
     */
    public static final int CONN_STATE_CONNECTED = 3;
    public static final int CONN_STATE_CONNECTING = 2;
    public static final int CONN_STATE_DISCONNECTED = 4;

    /**
     * ble_status is SENDING from the start of a payload until a write completes or fails to start.
     */
    private static final int FREE = 0x06;
    private static final int SENDING = 0x07;
    /**
     * data_type records the service of the last write and decides which branch SEND_NEXT_PACKED
     * takes.
     */
    private static final int COMM_DATA = 0x08;
    private static final int OTA_DATA = 0x09;

    /**
     * Message codes handled by mHandler; SEND_NEXT_PACKED carries the write status in arg1 and the
     * written bytes in obj.
     */
    private static final int CONNECT_DEVICE = 11;
    private static final int STOP_SCAN = 12;
    private static final int CONNECT_GATT = 13;
    private static final int SEND_NEXT_PACKED = 14;

    /**
     * A non-null parser with packets left means a split payload is still being sent, and
     * ble_send_data_set treats the link as busy.
     */
    private DrawablePacketParser drawablePacketParser;
    private OtaPacketParser otaPacketParser;
    private CommPacketParser commPacketParser;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    /**
     * Written both from GATT callback threads and from the main thread; connect and disconnect
     * change it under mStateLock.
     */
    public int mConnState = CONN_STATE_DISCONNECTED;
    private boolean mScanning;
    /**
     * Target of a running scan; onLeScan compares each result against it, and CONNECT_GATT
     * connects to it.
     */
    private String mScanAddress;
    private String mDeviceName;
    /**
     * Captured in connect and persisted to SPUtils only once the link reports STATE_CONNECTED.
     */
    private String mDeviceAddress;
    /**
     * Set by disconnect(true) and consumed by the next STATE_DISCONNECTED callback, which unbonds
     * the device before releasing the GATT.
     */
    private boolean removePairDevice;
    private int ble_status = FREE;
    private int data_type = COMM_DATA;
    private final Object mStateLock = new Object();
    /**
     * FIFO of payloads waiting for the link; the head is always sent before newer data.
     */
    public List<byte[]> data_queue = new ArrayList<>();
    private byte[] send_data = null;
    /**
     * Set by every connect call, cleared by disconnect and set again on a successful connection;
     * it decides whether a drop schedules CONNECT_DEVICE.
     */
    private boolean isRetryConnect = true;

    private OtaUpdateListener otaUpdateListener;
    private DrawableTransmitListener drawableTransmitListener;
    private SendDataToBleReceiver sendDataToBleReceiver;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, which is
     * the main thread, so GATT callbacks are moved off binder threads and handled one at a time
     * here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_DEVICE:
                    // Reconnects to the MAC address saved on the last successful connection, with
                    // retries on; if that address is empty, connect returns at once.
                    connect(SPUtils.getString(BleService.this, SPUtils.MAC_ADDRESS), true);
                    break;
                case STOP_SCAN:
                    if (mBluetoothAdapter != null && mScanning) {
                        mBluetoothAdapter.stopLeScan(mScanCallback);
                        mScanning = false;
                    }
                    break;
                case CONNECT_GATT:
                    // Connects to the address found by the scan, keeping the retry choice made by
                    // the connect call that started the scan.
                    connect(mScanAddress, isRetryConnect);
                    break;
                case SEND_NEXT_PACKED:
                    // obj is the value of the characteristic that was just written, so these
                    // checks look at the packet that completed, not at the payload as a whole.
                    byte[] send = (byte[]) msg.obj;
                    if (data_type == COMM_DATA) {
                        // 37 marks the start of a drawable transfer
                        if (send[0] == 37) {
                            // After each acknowledged drawable packet, progress is reported, and
                            // the next packet is sent only while CommandManager.isDrawableSending
                            // stays true; clearing that flag elsewhere stops the transfer after
                            // the current packet.
                            if (drawablePacketParser != null) {
                                if (drawableTransmitListener != null) {
                                    drawableTransmitListener.sendDrawableProgress(drawablePacketParser.getProgress());
                                }
                                if (drawablePacketParser.hasNextPacket() && CommandManager.isDrawableSending) {
                                    writeRXCharacteristic(SERVICE_UUID, WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, drawablePacketParser.getNextPacket());
                                } else {
                                    // When the drawable is finished or stopped, the parser is
                                    // released so the link counts as free, and the queue head is
                                    // sent with queue_read true so it is not appended again.
                                    drawablePacketParser = null;
                                    CommandManager.isDrawableSending = false;
                                    if (!data_queue.isEmpty()) {
                                        ble_send_data_set(data_queue.get(0), true);
                                    }
                                }
                            } else if (!data_queue.isEmpty()) {
                                // a short 0x25 frame (dial list, start, end): the queue goes on
                                ble_send_data_set(data_queue.get(0), true);
                            }
                        } else if (commPacketParser != null && commPacketParser.hasNextPacket()) {
                            writeRXCharacteristic(SERVICE_UUID, WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, commPacketParser.getNextPacket());
                        } else {
                            // The payload is complete; clearing the parser lets ble_send_data_set
                            // start the next queued item.
                            commPacketParser = null;
                            if (!data_queue.isEmpty()) {
                                ble_send_data_set(data_queue.get(0), true);
                            }
                        }
                    } else if (data_type == OTA_DATA) {
                        if (msg.arg1 == BluetoothGatt.GATT_SUCCESS) {
                            // Two short OTA control packets are recognised by length and first
                            // byte: a two-byte packet starting with 0x01 posts SEND_OTA_DATA on
                            // the EventBus, and a six-byte packet starting with 0x02 triggers the
                            // end command.
                            if (send != null && send.length == 2 && send[0] == 0x01) {
                                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SEND_OTA_DATA));
                            } else if (send != null && send.length == 6 && send[0] == 0x02) {
                                CommandManager.getInstance(BleService.this).setEndOtaCommand();
                            }
                            if (otaPacketParser != null) {
                                if (otaUpdateListener != null) {
                                    otaUpdateListener.updateProgress(otaPacketParser.getProgress());
                                }
                                // Firmware packets go out one per completed write; after the last
                                // one, sendOtaLastCommand receives the parser's current index and
                                // the parser is dropped.
                                if (otaPacketParser.hasNextPacket()) {
                                    writeRXCharacteristic(OTA_SERVICE_UUID, OTA_WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, otaPacketParser.getNextPacket());
                                } else {
                                    CommandManager.getInstance(BleService.this).sendOtaLastCommand(otaPacketParser.getCurIndex());
                                    otaPacketParser = null;
                                }
                            }
                        } else {
                            // Any non-success status for an OTA write reports otaFail, and no
                            // further packet is sent from this branch.
                            if (otaUpdateListener != null) {
                                otaUpdateListener.otaFail();
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Runs for every advertisement seen; a match stops the scan at once and connects 1000 ms
     * later, both through mHandler.
     */
    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {//扫描回调
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device != null && device.getAddress().equals(mScanAddress)) {
                mHandler.sendEmptyMessage(STOP_SCAN);
                mHandler.sendEmptyMessageDelayed(CONNECT_GATT, 1000);
            }
        }
    };

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A successful connection frees the write path, persists name and address, and stores
            // the first eight characters of the address as DEVICE_TYPE, for example
            // "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC". Notifications are enabled only later, after
            // discovery succeeds.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.i("lq", "STATE_CONNECTED");
                mConnState = CONN_STATE_CONNECTED;
                isRetryConnect = true;
                ble_status = FREE;
                SPUtils.putString(BleService.this, SPUtils.DEVICE_NAME, mDeviceName);
                SPUtils.putString(BleService.this, SPUtils.MAC_ADDRESS, mDeviceAddress);
                SPUtils.putString(BleService.this, SPUtils.DEVICE_TYPE, mDeviceAddress.substring(0, 8));
                broadcastUpdate(ACTION_GATT_CONNECTED);
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i("lq", "STATE_DISCONNECTED " + isRetryConnect);
                // After a drop, all parsers are discarded so a reconnect never resumes half a
                // payload, while data_queue is kept. Unbonding runs before close() because
                // refreshDeviceCache still needs mBluetoothGatt.
                mConnState = CONN_STATE_DISCONNECTED;
                commPacketParser = null;
                otaPacketParser = null;
                drawablePacketParser = null;
                if (removePairDevice) {
                    removePairDevice(AppApplication.getInstance().macAddress);
                    removePairDevice = false;
                }
                close();
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
                // A reconnect is attempted 500 ms later, unless disconnect turned retries off
                // first.
                if (isRetryConnect) {
                    mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 500);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.i("lq", "onServicesDiscovered:" + status);
            // On failure, disconnect(false) also turns off automatic reconnect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
                enableTxNotification();
            } else {
                disconnect(false);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            ble_status = FREE;
            byte[] send = characteristic.getValue();
            Message msg = new Message();
            msg.what = SEND_NEXT_PACKED;
            msg.arg1 = status;
            msg.obj = send;
            mHandler.sendMessageDelayed(msg, 1);//延时1毫秒
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }
    };

    private BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (Objects.requireNonNull(intent.getAction())) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // EXTRA_STATE defaults to STATE_OFF when missing. When the adapter turns off,
                    // a connected link is marked as dropped here, because no GATT callback may
                    // arrive. Any CONNECT_DEVICE scheduled here runs connect, which returns early
                    // while the adapter is still off.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        LogUtils.i("lq", "STATE_OFF");
                        if (mScanning) {
                            mBluetoothAdapter.stopLeScan(mScanCallback);
                            mScanning = false;
                        }
                        if (mConnState == CONN_STATE_CONNECTED) {
                            mConnState = CONN_STATE_DISCONNECTED;
                            commPacketParser = null;
                            otaPacketParser = null;
                            broadcastUpdate(ACTION_GATT_DISCONNECTED);
                            if (isRetryConnect) {
                                mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 500);
                            }
                        }
                        // disconnect(false) clears isRetryConnect, and close() releases whatever
                        // GATT object is left.
                        BleService bleService = AppApplication.getInstance().getBleService();
                        if (bleService!=null)
                            bleService.disconnect(false);
                        close();
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        LogUtils.i("lq", "STATE_ON");
                        mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 1000);
                        String str_address= SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS);
                        BleService bleService = AppApplication.getInstance().getBleService();
                        if (bleService!=null)
                            bleService.connect(str_address,true);
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) {
                        return;
                    }
                    // Bond changes are only logged and do not change connection state.
                    int bondState = device.getBondState();
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        LogUtils.i("lq", "已配对");
                    } else if (bondState == BluetoothDevice.BOND_BONDING) {
                        LogUtils.i("lq", "正在配对");
                    } else if (bondState == BluetoothDevice.BOND_NONE) {
                        LogUtils.i("lq", "配对失败");
                    }
                    break;
            }
        }
    };

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY, the system recreates a killed service, and onCreate then repeats
        // adapter setup and receiver registration.
        return START_STICKY;//粘性启动
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter is looked up before the receivers are registered, so broadcasts handled by
        // them can use mBluetoothAdapter.
        initialize();
        registerReceiver();
    }

    /**
     * On a device without Bluetooth, mBluetoothAdapter stays null, and connect then always returns
     * early.
     */
    private void initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                return;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
        }
    }

    /**
     * Adapter and bond changes come from system broadcasts, while send requests arrive only as
     * in-process local broadcasts.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(mBtReceiver, filter);
        sendDataToBleReceiver = new SendDataToBleReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(sendDataToBleReceiver, makeGattUpdateIntentFilter());
    }

    private void unregisterReceiver() {
        if (sendDataToBleReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sendDataToBleReceiver);
        }
        unregisterReceiver(mBtReceiver);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed first so no send starts during teardown; disconnect(false) turns
        // off retries, and pending messages such as reconnects and next packets are cancelled.
        unregisterReceiver();
        disconnect(false);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 启用发射通知。发送方会向接收器发送通知，不需要确认接收器是否真的收到。
     */
    public void enableTxNotification() {
        // Called only from onServicesDiscovered, where mBluetoothGatt is set. Both steps are
        // needed: the local flag routes notifications to onCharacteristicChanged, and the
        // descriptor write asks the peripheral to send them. A missing service or characteristic
        // leaves notifications off without an error.
        BluetoothGattService rxService = mBluetoothGatt.getService(SERVICE_UUID);
        if (rxService == null) return;
        BluetoothGattCharacteristic rxCharacteristic = rxService.getCharacteristic(READ_UUID);
        if (rxCharacteristic == null) return;
        mBluetoothGatt.setCharacteristicNotification(rxCharacteristic, true);//设置本地特征的通知功能
        BluetoothGattDescriptor rxDescriptor = rxCharacteristic.getDescriptor(CCCD);//访问具有特定 UUID 的描述符
        rxDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);//启用值类型通知 远程设备
        mBluetoothGatt.writeDescriptor(rxDescriptor);//写描述前先设置本地特征通知功能
    }


    /**
     * Only one write is in flight at a time: ble_status stays SENDING until onCharacteristicWrite
     * sets FREE, and a split payload or drawable keeps the link busy until its last packet is out.
     * While busy, new data is appended to data_queue. When free and the queue is not empty, the
     * head is sent and the new data goes to the tail, keeping FIFO order. queue_read is
     * true when send_data is already the queue head, so it is not added twice. While not
     * connected, the data is neither queued nor sent.
     */
    private void ble_send_data_set(byte[] send_data, boolean queue_read) {
        LogUtils.e("lq", "mConnState:" + mConnState + " ,ble_status:" + ble_status);
        if (mConnState == CONN_STATE_CONNECTED) {
            // The link counts as free only when no write is pending and neither parser has packets
            // left.
            if (ble_status == FREE && (commPacketParser == null || !commPacketParser.hasNextPacket())
                    && (drawablePacketParser == null || !drawablePacketParser.hasNextPacket())) {
                ble_status = SENDING;
                // With data_queue [A, B], a new C and queue_read false, A is sent and the queue
                // becomes [B, C]. With queue_read true and send_data equal to head A, A is sent
                // and the queue becomes [B].
                if (data_queue.size() != 0) {
                    this.send_data = data_queue.get(0);
                    if (!queue_read) {
                        data_queue.add(send_data);
                    }
                    data_queue.remove(0);
                } else
                    this.send_data = send_data;
                ble_data_send();
            } else {
                if (!queue_read) {
                    data_queue.add(send_data);
                }
            }
        }
    }

    /**
     * Anything over 20 bytes is split. Payloads whose first byte is 37 use the drawable parser
     * with writes without response and set isDrawableSending, other long payloads use the comm
     * parser with writes with response, and short ones, including empty arrays, go out in a single
     * write.
     */
    private void ble_data_send() {
        if (send_data != null) {
            if (send_data.length > 20) {
                if (send_data[0] == 37) {
                    CommandManager.isDrawableSending = true;
                    drawablePacketParser = new DrawablePacketParser();
                    drawablePacketParser.set(send_data, 4);
                    if (drawablePacketParser.hasNextPacket()) {
                        writeRXCharacteristic(SERVICE_UUID, WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, drawablePacketParser.getNextPacket());
                    }
                } else {
                    commPacketParser = new CommPacketParser();
                    commPacketParser.set(send_data, 4);
                    if (commPacketParser.hasNextPacket()) {
                        writeRXCharacteristic(SERVICE_UUID, WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, commPacketParser.getNextPacket());
                    }
                }
            } else {
                writeRXCharacteristic(SERVICE_UUID, WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, send_data);
            }
        }
    }

    /**
     * OTA data bypasses data_queue and ble_status. Every call replaces any running
     * otaPacketParser, and all OTA writes are sent without response.
     */
    private void ble_ota_data_send(byte[] send_data) {
        if (mConnState == CONN_STATE_CONNECTED) {
            if (send_data.length > 20) {
                otaPacketParser = new OtaPacketParser();
                otaPacketParser.set(send_data);
                if (otaPacketParser.hasNextPacket()) {
                    writeRXCharacteristic(OTA_SERVICE_UUID, OTA_WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, otaPacketParser.getNextPacket());
                }
            } else {
                writeRXCharacteristic(OTA_SERVICE_UUID, OTA_WRITE_UUID, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, send_data);
            }
        }
    }

    /**
     * data_type is set before the write so the completion handler knows which path to continue.
     * The result is whether the stack accepted the write, not whether the device received it.
     */
    public boolean writeRXCharacteristic(UUID serviceUuid, UUID charStr, int charPro, byte[] value) {
        if (serviceUuid == OTA_SERVICE_UUID) {
            data_type = OTA_DATA;
        } else {
            data_type = COMM_DATA;
        }

        boolean status = false;
        BluetoothGattService rxService=null;
        if (mBluetoothGatt!=null){
            rxService = mBluetoothGatt.getService(serviceUuid);
        }
        if (rxService!=null) {
            BluetoothGattCharacteristic rxChar = rxService.getCharacteristic(charStr);
            if (rxChar != null) {
                rxChar.setValue(value);
                rxChar.setWriteType(charPro);
                status = mBluetoothGatt.writeCharacteristic(rxChar);
            }
        }

        // A false status covers no GATT, no service, no characteristic, or a write the stack would
        // not queue. No completion callback follows, so ble_status goes back to FREE and the rest
        // of a split payload is dropped here, or every later send would only be queued.
        if (!status) {
            ble_status = FREE;
            commPacketParser = null;
            drawablePacketParser = null;
            // OTA failure is reported only while CommandManager.isOtaUpdating is set, and drawable
            // failure only while isDrawableSending is set.
            if (CommandManager.isOtaUpdating) {
                if (otaUpdateListener != null) {
                    otaUpdateListener.otaFail();
                }
            }

            if (CommandManager.isDrawableSending) {
                if (drawableTransmitListener != null) {
                    drawableTransmitListener.sendDrawableFailed();
                    CommandManager.isDrawableSending = false;
                }
            }
        }

        LogUtils.i("lq", "发送指令 status：" + status + "-->" + ConvertUtils.bytes2HexString(value));
        return status;
    }

    /**
     * The LE scan is started only if none is running; connect has already checked that
     * mBluetoothAdapter exists and is enabled.
     */
    private void searchDevice(String address) {
        mScanAddress = address;
        if (!mScanning)//如果停止扫描了,开始扫描
        {
            mScanning = true;
            mBluetoothAdapter.startLeScan(mScanCallback);//开始扫描
        }
    }

    /**
     * The retry flag is stored before the early returns, so connect(address, false) disables
     * automatic reconnect even when nothing else happens. Any previous GATT is closed before
     * connectGatt with autoConnect false, which tries a direct connection; a null result leaves
     * the state DISCONNECTED.
     */
    public void connect(String address,boolean isRetryConnect) {
        LogUtils.i("lq", "address:"+address+",isRetryConnect:"+isRetryConnect);
        synchronized (mStateLock) {
            this.isRetryConnect = isRetryConnect;

            if (mConnState == CONN_STATE_CONNECTED) {
                return;
            }
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled() || TextUtils.isEmpty(address)) {
                return;
            }

            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                searchDevice(address);
            } else {
                close();
                mDeviceName = device.getName();
                mDeviceAddress = device.getAddress();
                mConnState = CONN_STATE_CONNECTING;
                mBluetoothGatt = device.connectGatt(this, false, mGattCallback);//第一个参数是上线文,第二个是是否自动连接，第三个是蓝牙的回调
                if (mBluetoothGatt == null) {
                    mConnState = CONN_STATE_DISCONNECTED;
                }
            }
        }
    }

    /**
     * Bonding is started only for a device with BOND_NONE, through a reflective createBond call;
     * failures are only printed, and bond progress is logged by mBtReceiver.
     */
    public void pairDevice(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            if (mBluetoothAdapter != null) {
                BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(mac);
                if (btDev != null) {
                    int bondState = btDev.getBondState();
                    if (bondState == BluetoothDevice.BOND_NONE) {
                        try {
                            Method createBondMethod = btDev.getClass().getMethod("createBond");
                            createBondMethod.invoke(btDev);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * removeBond is called by reflection, and then the current GATT's attribute cache is
     * refreshed. Exceptions are printed and not passed on.
     */
    public void removePairDevice(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            if (mBluetoothAdapter != null) {
                BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(mac);
                if (btDev != null) {
                    try {
                        Method m = btDev.getClass().getMethod("removeBond");
                        if (m != null) {
                            m.setAccessible(true);
                            m.invoke(btDev);
                        }
                        LogUtils.e("lq", "cache:" + refreshDeviceCache());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Calls the GATT object's non-public refresh method by reflection; returns false when there is
     * no GATT or the call throws.
     */
    public boolean refreshDeviceCache() {
        if (mBluetoothGatt != null) {
            try {
                final Method refresh = mBluetoothGatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    return (Boolean) refresh.invoke(mBluetoothGatt);
                }
            } catch (Exception e) {
                LogUtils.i("lq", "An exception occured while refreshing device");
            }
        }
        return false;
    }

    /**
     * Always turns off retries. With clearDevice, the stored identity is wiped, so later
     * CONNECT_DEVICE messages find an empty address and do nothing, and the device is unbonded on
     * the next disconnect callback.
     */
    public void disconnect(boolean clearDevice) {
        LogUtils.i("lq", "disconnect:" + clearDevice);
        synchronized (mStateLock) {
            isRetryConnect = false;
            if (clearDevice) {
                removePairDevice = true;
                mDeviceName = "";
                mDeviceAddress = "";
                mScanAddress = "";
                SPUtils.putString(this, SPUtils.DEVICE_NAME, "");
                SPUtils.putString(this, SPUtils.MAC_ADDRESS, "");
                SPUtils.putString(this, SPUtils.DEVICE_TYPE, "");
                SPUtils.putInt(this, SPUtils.DEVICE_SCREEN_SIZE, 0);
                SPUtils.putInt(this, SPUtils.DEVICE_SCREEN_TYPE, 0);
            }
            if (mBluetoothGatt != null) {
                // A connected link is closed through gatt.disconnect, and cleanup then happens in
                // onConnectionStateChange. Otherwise the GATT is closed here, which unregisters
                // the callback, so the broadcast is sent directly.
                if (mConnState == CONN_STATE_CONNECTED) {
                    mBluetoothGatt.disconnect();
                } else {
                    close();
                    broadcastUpdate(ACTION_GATT_DISCONNECTED);
                }
            } else {
                mConnState = CONN_STATE_DISCONNECTED;
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }
    }

    /**
     * Setting the field to null after close marks the link as gone for writeRXCharacteristic,
     * disconnect and enableTxNotification.
     */
    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }


    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Drops values from any other characteristic and null values, so listeners only ever receive a
     * non-null "value" from READ_UUID.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        if (READ_UUID.equals(characteristic.getUuid())) {
            final byte[] value = characteristic.getValue();
            LogUtils.i("lq", "接收数据：" + ConvertUtils.bytes2HexString(value));
            if (value != null) {
                Intent intent = new Intent(action);
                intent.putExtra("value", value);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }

    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SEND_DATA_TO_BLE);
        intentFilter.addAction(ACTION_SEND_OTA_DATA_TO_BLE);
        return intentFilter;
    }

    /**
     * Lets in-process clients bound to the service call its public methods directly.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }


    /**
     * Plain data is queued with queue_read false, while OTA data is written immediately with no
     * queueing.
     */
    class SendDataToBleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            byte[] send = intent.getByteArrayExtra("send_data");
            if (send != null) {
                if (ACTION_SEND_DATA_TO_BLE.equals(action)) {
                    ble_send_data_set(send, false);
                } else if (ACTION_SEND_OTA_DATA_TO_BLE.equals(action)) {
                    ble_ota_data_send(send);
                }
            }
        }
    }

    /**
     * updateProgress runs after each successful OTA write while a parser is active; otaFail runs
     * on a failed write status, or when a write cannot start during an update.
     */
    public interface OtaUpdateListener {
        void updateProgress(int progress);

        void otaFail();
    }

    /**
     * Only one OTA listener is kept; a new call replaces the previous one.
     */
    public void setOtaUpdateListener(OtaUpdateListener otaUpdateListener) {
        this.otaUpdateListener = otaUpdateListener;
    }

    public interface DrawableTransmitListener {
        void sendDrawableProgress(int progress);

        void sendDrawableFailed();
    }

    /**
     * Only one drawable listener is kept; it receives progress after each acknowledged drawable
     * packet and a failure when a write cannot start.
     */
    public void setDrawableTransmitListener(DrawableTransmitListener drawableTransmitListener) {
        this.drawableTransmitListener = drawableTransmitListener;
    }

    public void removeDrawableTransmitListener() {
        if (drawableTransmitListener != null) {
            drawableTransmitListener = null;
        }
    }
}
