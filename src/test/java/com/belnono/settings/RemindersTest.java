/*
 * Drives the device hub as a user would to switch on the abnormal heart-rate alert and the mindful
 * reminder, then checks the frames the simulated band last received and the values the hub shows.
 * Each setting screen is started with Ui.next after a tap on the hub and saved with its top-right
 * button. At the end both screens are opened again to read the stored values back.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.belnono.R;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.HrMeasureSettingActivity;
import com.belnono.ui.device.MindfulSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import host.SimBand;

/** The abnormal heart-rate alert and the mindful reminders from the hub: stored, shown again, held by the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // wheels measure their items with real fonts
public class RemindersTest {
    @Test
    public void heartRateAlertAndMindfulTimesReachTheBand() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_hr_setting);
        HrMeasureSettingActivity hr = Ui.next(hub, HrMeasureSettingActivity.class);
        Ui.tap(hr, R.id.ir_hr_exception_reminder);
        // Wheel item 2 becomes the 110 bpm threshold that both the band frame and the reopened row
        // carry.
        Ui.pick(hr, R.id.ir_modify_default_value, 2);
        Ui.topRight(hr);
        Ui.tap(hub, R.id.ir_mindful_setting);
        MindfulSettingActivity mindful = Ui.next(hub, MindfulSettingActivity.class);
        Ui.tap(mindful, R.id.ir_mindful_switch);
        // The hour and minute wheels of the second time slot go to 15 and 20, which appear as the
        // pair 15, 20 in the compared bytes.
        Ui.pick(mindful, R.id.ir_second_time, 15, 20);
        Ui.topRight(mindful);
        // One second of main-looper time lets the queued sends reach the band before its frames
        // are read.
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x11, 1, 110}, band.last(0x11));
        byte[] times = band.last(0x31, 1);
        assertArrayEquals(new byte[]{1, 5, 10, 0, 15, 20, 16, 0, 18, 0, 22, 0}, Arrays.copyOfRange(times, 3, 15));
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_hr_setting));
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_mindful_setting));

        // Reopening both screens checks that the saved values are shown again.
        Ui.tap(hub, R.id.ir_hr_setting);
        assertEquals("110" + hub.getString(R.string.bpm), Ui.right(Ui.next(hub, HrMeasureSettingActivity.class), R.id.ir_modify_default_value));
        Ui.tap(hub, R.id.ir_mindful_setting);
        mindful = Ui.next(hub, MindfulSettingActivity.class);
        Ui.idle(1);
        assertEquals("15:20", Ui.right(mindful, R.id.ir_second_time));
    }
}
