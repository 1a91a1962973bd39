/*
 * Checks the rules that the band protocol and the data screens depend on: the time-sync frame and
 * its checksum, little-endian unsigned byte decoding, expanding a bitmask into days, and merging
 * sleep slot records into typed segments. It also checks a few time, preference, rounding and
 * email helpers. Most tests call static helpers and assert on what they return. Only the time-sync
 * test goes through a broadcast, so it must idle the main looper before reading the captured
 * frame.
 */
package com.belnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.manager.DataManager;
import com.belnono.model.SleepModel;
import com.belnono.model.SleepOriginalModel;
import com.belnono.util.DataUtils;
import com.belnono.util.PhoneUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Phone;

/** The util and DataManager rules that the band link and the data screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void timeSyncFrameReadsBackAsNow() {
        final List<byte[]> sent = new ArrayList<>();
        // The command manager hands outgoing frames to the BLE service as a local broadcast, so
        // listening for that action captures the exact bytes without any Bluetooth stack.
        LocalBroadcastManager.getInstance(Phone.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter(BleService.ACTION_SEND_DATA_TO_BLE));
        CommandManager.getInstance(Phone.app()).sendSyncTimeCommand();
        // Local broadcasts are delivered through the main looper, so the list stays empty until
        // the looper is idled.
        ShadowLooper.idleMainLooper();
        byte[] frame = sent.get(0);
        assertEquals(0x01, frame[0]);
        // The last byte is a checksum: the four time bytes are added as unsigned values and only
        // the low eight bits are kept, e.g. 0x10 + 0xFF + 0x01 + 0x00 = 0x110 gives 0x10.
        assertEquals((byte) ((frame[1] & 0xFF) + (frame[2] & 0xFF) + (frame[3] & 0xFF) + (frame[4] & 0xFF)), frame[5]);
        long seconds = TimeUtils.getTimeInSecondsByBytes(frame[1], frame[2], frame[3], frame[4]);
        // Up to ten seconds may pass between building the frame and reading the clock here, so the
        // test does not depend on the exact instant.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 10);
    }

    @Test
    public void bytesAreUnsignedLeastSignificantFirst() {
        // The first byte is the least significant and each byte is read unsigned: 0x01 + 0xFF ×
        // 256 = 0xFF01 = 65281, not a negative value from sign-extending 0xFF.
        assertEquals(0xFF01, DataManager.getDataByBytes((byte) 0x01, (byte) 0xFF));
        assertEquals(0xFEDCBAL, DataManager.getDataByBytes((byte) 0xBA, (byte) 0xDC, (byte) 0xFE));
        // A top byte of 0x80 gives 0x80000001, which only fits as a long; as an int it would be
        // negative.
        assertEquals(0x80000001L, DataManager.getDataByBytes((byte) 0x01, (byte) 0, (byte) 0, (byte) 0x80));
    }

    @Test
    public void distributionListsDaysAscendingAndCanShrink() {
        // Each set bit marks a day, counting from bit 0 of the first byte: 0x05 sets bits 0 and 2,
        // 0x01 in the second byte is bit 8, and 0x80 in the fourth byte is bit 31.
        List<Integer> days = DataManager.getDataDistribute((byte) 0x05, (byte) 0x01, (byte) 0, (byte) 0x80);
        assertEquals(Arrays.asList(0, 2, 8, 31), days);
        // Removing by the boxed value deletes the entry for day 0 rather than index 0. This only
        // works because the returned list can change size.
        days.remove(Integer.valueOf(0));
        assertEquals(3, days.size());
    }

    @Test
    public void sleepSlotsMergeIntoSegmentsAndBreakOnGaps() {
        long t = 1_700_000_000_000L;
        // Two records for one band, an hour apart. The first builds its quality string with the
        // DataManager helper and the second gives the string literally.
        List<SleepOriginalModel> records = Arrays.asList(
                new SleepOriginalModel(null, "A5:08:E0:00:00:01", t, "", DataManager.getSleepQualitys((byte) 2, (byte) 2, (byte) 4, (byte) 4)),
                new SleepOriginalModel(null, "A5:08:E0:00:00:01", t + 3_600_000L, "", "4,0,3,3"));
        List<SleepModel> segments = DataManager.getSleepDetailDatas(records);
        // The slots become three segments, and sleep_time is counted in minutes.
        assertEquals(3, segments.size());
        assertEquals(1, segments.get(0).getSleep_type());
        assertEquals(30, segments.get(0).getSleep_time());
        assertEquals(3, segments.get(1).getSleep_type());
        assertEquals(45, segments.get(1).getSleep_time());
        assertEquals(2, segments.get(2).getSleep_type());
        // The third segment begins 30 minutes into the second record: t + 3,600,000 + 1,800,000
        // ms.
        assertEquals(t + 3_600_000L + 30 * 60_000L, segments.get(2).getTimeInMillis());
    }

    @Test
    public void utilRules() {
        // An offset of 0 gives today's yyyyMMdd with 2300 appended.
        assertEquals(TimeUtils.getYYYYMMdd(System.currentTimeMillis()) + "2300", TimeUtils.getDataFinishedTimeYMDHM(0));
        // With nothing stored, the device name reads as an empty string rather than null.
        assertEquals("", SPUtils.getString(Phone.app(), SPUtils.DEVICE_NAME));
        // Rounding to two places floors the value: 1.239 becomes 1.23, not 1.24.
        assertEquals(1.23f, DataUtils.getFloatRoundFloor(2, 1.239f), 0f);
        assertTrue(PhoneUtils.checkEmaile("user@example.com"));
        assertFalse(PhoneUtils.checkEmaile("a@b"));
        java.util.Calendar sunday = new java.util.GregorianCalendar(2026, java.util.Calendar.DECEMBER, 13, 10, 0);
        // The calendar is fixed so the result does not depend on today, and it must map to week
        // index 1.
        assertEquals(1, TimeUtils.getWeekIndex(sunday.getTime()));
    }
}
