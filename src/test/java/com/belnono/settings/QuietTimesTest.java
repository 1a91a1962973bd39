/*
 * Sets the do-not-disturb and sedentary windows from the device hub against a simulated band. Each
 * test checks the frame the save sends, the hub row's opened label and the values shown when the
 * screen is opened again.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.belnono.R;
import com.belnono.ui.alert.ClockRepeatAlertActivity;
import com.belnono.ui.alert.DisturbanceModeActivity;
import com.belnono.ui.alert.SedentaryAlertActivity;
import com.belnono.ui.device.DeviceManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.SimBand;

/** Do-not-disturb and the sedentary reminder from the hub: each window saved, shown again, held by the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // wheels measure their items with real fonts
public class QuietTimesTest {
    @Test
    public void doNotDisturbIsSavedShownAgainAndHeldByTheBand() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_disturbance_alert);
        DisturbanceModeActivity dnd = Ui.next(hub, DisturbanceModeActivity.class);
        Ui.tap(dnd, R.id.rl_open_disturbance);
        Ui.pick(dnd, R.id.ir_start_time, 23, 15);
        Ui.pick(dnd, R.id.ir_end_time, 6, 45);
        Ui.topRight(dnd);
        Ui.idle(1);
        // Frame 0x0A carries the on flag, then the start and end times as hour, minute pairs.
        assertArrayEquals(new byte[]{0x0A, 1, 23, 15, 6, 45}, band.last(0x0A));
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_disturbance_alert));

        Ui.tap(hub, R.id.ir_disturbance_alert);
        dnd = Ui.next(hub, DisturbanceModeActivity.class);
        assertEquals("23:15", Ui.right(dnd, R.id.ir_start_time));
        // The end time is earlier than the start, so it falls on the next day and its label takes
        // that prefix. Times are shown zero-padded to two digits, as in 06:45.
        assertEquals(dnd.getString(R.string.next_day) + "06:45", Ui.right(dnd, R.id.ir_end_time));
    }

    @Test
    public void sedentaryReminderIsSavedShownAgainAndHeldByTheBand() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_sedentariness_alert);
        SedentaryAlertActivity alert = Ui.next(hub, SedentaryAlertActivity.class);
        Ui.tap(alert, R.id.rl_open_sedentary);
        Ui.pick(alert, R.id.ir_start_time, 10, 0);
        Ui.pick(alert, R.id.ir_end_time, 17, 30);
        Ui.tap(alert, R.id.ir_repeat);
        ClockRepeatAlertActivity repeat = Ui.next(alert, ClockRepeatAlertActivity.class);
        Ui.tap(repeat, R.id.ir_saturday);
        Ui.tap(repeat, R.id.ir_sunday);
        Ui.tap(repeat, R.id.iv_left);
        Ui.back(repeat, alert);
        Ui.topRight(alert);
        Ui.idle(1);
        // Frame 0x09 carries the on flag, the 10:00 to 17:30 window and, after the Saturday and
        // Sunday taps, a day mask of 31. Its five low bits are set, and the reopened screen labels
        // it as working days.
        assertArrayEquals(new byte[]{0x09, 1, 10, 0, 17, 30, 31}, band.last(0x09));
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_sedentariness_alert));

        Ui.tap(hub, R.id.ir_sedentariness_alert);
        alert = Ui.next(hub, SedentaryAlertActivity.class);
        // On reopening, only the end time and the repeat label are checked, against the saved
        // 17:30 and the mask of 31.
        assertEquals("17:30", Ui.right(alert, R.id.ir_end_time));
        assertEquals(alert.getString(R.string.working_day), Ui.right(alert, R.id.ir_repeat));
    }
}
