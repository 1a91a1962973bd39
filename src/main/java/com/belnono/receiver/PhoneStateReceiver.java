/*
 * Turns a phone-state broadcast into an incoming-call alert sent through CommandManager, when bit
 * 0 of the stored alert-type setting is set. onReceive looks up the caller's contact name, cuts
 * its bytes to at most 255, counts how many 16-byte packets they fill and, only while ringing,
 * sends an alert header and then the content with that count plus 3. startSCO is a separate path
 * that switches the audio mode and starts a Bluetooth SCO link.
 */
package com.belnono.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.belnono.AppApplication;
import com.belnono.manager.CommandManager;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.PhoneUtils;
import com.belnono.util.SPUtils;

import java.util.Objects;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Set to true when the call goes off-hook; the shown code never resets it.
     */
    private boolean isOffhook;
    private AudioManager mAudioManager;

    @Override
    public void onReceive(final Context mContext, Intent intent) {
        LogUtils.i("lq", "call_phone");
        Log.d("电话通知", "onReceive: " + intent.getAction());
        // Every action, outgoing call, phone state or other, is handled the same way
        Objects.requireNonNull(intent.getAction());
        if ((SPUtils.getInt(mContext, SPUtils.APP_ALERT_TYPE, 0) & 0x1) != 0) {
            TelephonyManager telephony = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (TextUtils.isEmpty(phoneNumber)) {
                return;
            }
            String contactNameByNumber = PhoneUtils.getContactNameByNumber(mContext, phoneNumber);
            // Encoded with the platform default charset, UTF-8 on Android, so one non-ASCII
            // character can take several bytes of the 255-byte limit.
            byte[] bytes = contactNameByNumber.getBytes();
            LogUtils.i("lq", ConvertUtils.bytes2HexString(bytes));
            // Packet count: an empty name gives 1 with data left null; otherwise 16 bytes per
            // packet, so 16 bytes give 1, 40 bytes give 2 remainder 8 so 3, and a 300-byte name
            // cut to 255 gives 15 remainder 15 so 16.
            int total;
            byte[] data = null;
            if (bytes.length == 0) {
                total = 0 + 1;
            } else {
                if (bytes.length > 255) {
                    data = new byte[255];
                    System.arraycopy(bytes, 0, data, 0, 255);
                } else {
                    data = bytes;
                }
                int length = data.length;
                if (length <= 16) {
                    total = 1;
                } else {
                    if (length % 16 == 0) {
                        total = (length / 16) + 0;
                    } else {
                        total = (length / 16) + 0 + 1;
                    }
                }
            }
            LogUtils.i("lq", "CALL: state:" + telephony.getCallState() + "," + contactNameByNumber + "," + phoneNumber);
            switch (telephony.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    AppApplication.getInstance().phone_state = 1;
                    // The header goes out before the content and both carry the same count plus 3,
                    // so a 40-byte name is announced as 6; the second argument here is 1, where
                    // SmsReceiver passes 2.
                    CommandManager.getInstance(mContext).setMsgAlert(total + 3, 1);
                    CommandManager.getInstance(mContext).setMsgAlertContent(total + 3, data);
                    break;
                // Off-hook only records the state; the idle state falls through the switch and
                // changes nothing.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    AppApplication.getInstance().phone_state = 0;
                    isOffhook = true;
                    break;
            }
        }
    }

    /**
     * 启动蓝牙耳机通话
     *
     * @param context 上下文
     */
    @SuppressWarnings("JavadocReference")
    public void startSCO(final Context context) {
        mAudioManager = (AudioManager) AppApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

        // From API 21 up every branch sets MODE_IN_COMMUNICATION; only below API 21 is
        // MODE_IN_CALL used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }

        // When SCO is already on, the method stops after setting the mode and registers no
        // state receiver.
        if (mAudioManager.isBluetoothScoOn()) {
            return;
        }

        try {
            mAudioManager.setBluetoothScoOn(true);  //打开SCO
            mAudioManager.startBluetoothSco();  //开启蓝牙sco连接
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        // One-shot listener: it unregisters itself from the application context once the SCO state
        // reaches connected and ignores every other state.
        BroadcastReceiver bluetoothState = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioManager.SCO_AUDIO_STATE_CONNECTED == intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                    AppApplication.getInstance().unregisterReceiver(this);  //蓝牙sco通道已经开始连接
                }
            }
        };
        AppApplication.getInstance().registerReceiver(bluetoothState, intentFilter);
    }

}
