package com.belnono.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.AppApplication;
import com.belnono.ble.BleService;
import com.belnono.util.SPUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import host.Phone;

/** Test side of the band link: binds a band's MAC and delivers its frames the way BleService does. */
final class Band {
    static final String MAC = "A5:08:E0:00:00:01";

    private Band() {
    }

    static void bind() {
        SPUtils.putString(Phone.app(), SPUtils.MAC_ADDRESS, MAC);
        AppApplication.getInstance().macAddress = MAC;
        // The screens' reading tasks run in turn, as they would finish before the next tap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void send(byte[] frame) {
        LocalBroadcastManager.getInstance(Phone.app()).sendBroadcastSync(new Intent(BleService.ACTION_DATA_AVAILABLE).putExtra("value", frame));
        ShadowLooper.idleMainLooper();
    }

    /** A 0x10 record (the band's clock is local wall time): steps, distance, cal, heart rate, sleep, pressure, oxygen. */
    static void record(long time, int step, int distance, int cal, int maxHr, int minHr, int sleep, int sbp, int dbp, int bo) {
        long wall = (time + TimeZone.getDefault().getOffset(time)) / 1000;
        send(new byte[]{0x10, (byte) wall, (byte) (wall >> 8), (byte) (wall >> 16), (byte) (wall >> 24), (byte) step, (byte) (step >> 8),
                (byte) distance, (byte) (distance >> 8), (byte) cal, (byte) maxHr, 0, 0, (byte) sleep, 0, 0, (byte) minHr, (byte) sbp, (byte) dbp, (byte) bo});
    }

    /** A 0x17 sport record: type, start, duration (s), steps, distance (m), cal. */
    static void sport(long time, int type, int duration, int step, int distance, int cal) {
        long wall = (time + TimeZone.getDefault().getOffset(time)) / 1000;
        send(new byte[]{0x17, 1, 0, (byte) type, (byte) wall, (byte) (wall >> 8), (byte) (wall >> 16), (byte) (wall >> 24), (byte) duration, (byte) (duration >> 8),
                (byte) step, (byte) (step >> 8), 0, (byte) distance, (byte) (distance >> 8), 0, (byte) cal, (byte) (cal >> 8), 90, (byte) 150});
    }

    /** A 0x24 hour record: steps and four 15-minute sleep slots (stage + 1; 0 none); 23:00 closes the day's sleep. */
    static void hour(long time, int step, int... slots) {
        long wall = (time + TimeZone.getDefault().getOffset(time)) / 1000;
        send(new byte[]{0x24, (byte) wall, (byte) (wall >> 8), (byte) (wall >> 16), (byte) (wall >> 24), (byte) step, (byte) (step >> 8), 0, 0, 0, 0,
                (byte) slots[0], (byte) slots[1], (byte) slots[2], (byte) slots[3], 0, 0, 0, 0, 0});
    }

    /** A 0x27 0x01 drink record (time big-endian): ml drunk at time. */
    static void drink(long time, int ml) {
        long wall = (time + TimeZone.getDefault().getOffset(time)) / 1000;
        send(new byte[]{0x27, 1, 0, 1, 0, 1, (byte) (wall >> 24), (byte) (wall >> 16), (byte) (wall >> 8), (byte) wall, (byte) (ml >> 8), (byte) ml});
    }

    /** Frames the app sends to the band from now on. */
    static List<byte[]> sent() {
        final List<byte[]> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(Phone.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter(BleService.ACTION_SEND_DATA_TO_BLE));
        return sent;
    }
}
