/*
 * Runs the alarm list, opened from the device hub, against a simulated band that keeps the frames
 * it receives. The list and add helpers open the list and its editor, and each test chains them
 * from the hub. The first test builds one alarm through the repeat and type screens, checks its
 * frames, reopens it and flips its switch. The second fills the five allowed alarms, is refused a
 * sixth and deletes one. The third saves an event alarm's type screen on its own.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.alert.ClockAlertActivity;
import com.belnono.ui.alert.ClockRepeatAlertActivity;
import com.belnono.ui.alert.ClockSettingActivity;
import com.belnono.ui.alert.ClockTypeActivity;
import com.belnono.ui.device.DeviceManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.Phone;
import host.SimBand;

/** Alarms from the hub: added with repeat days and an event text, shown again, switched, limited to five, swiped away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // wheels measure their items with real fonts
public class AlarmTest {
    /**
     * Each call opens a new list screen from the hub, so it shows the alarms saved up to that
     * point.
     */
    private ClockAlertActivity list(DeviceManagerActivity hub) {
        Ui.tap(hub, R.id.ir_clock_alert);
        return Ui.next(hub, ClockAlertActivity.class);
    }

    /**
     * The editor this returns is saved by the same top-right action, as the loops in the second
     * test do.
     */
    private ClockSettingActivity add(ClockAlertActivity list) {
        Ui.topRight(list);
        return Ui.next(list, ClockSettingActivity.class);
    }

    @Test
    public void anAlarmIsSavedShownAgainAndHeldByTheBand() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        ClockSettingActivity setting = add(list(hub));
        Ui.drag(setting.findViewById(R.id.wheelView_hour), 7);
        Ui.drag(setting.findViewById(R.id.wheelView_min), 30);
        Ui.tap(setting, R.id.ir_repeat);
        ClockRepeatAlertActivity repeat = Ui.next(setting, ClockRepeatAlertActivity.class);
        Ui.tap(repeat, R.id.ir_monday);
        Ui.tap(repeat, R.id.ir_friday);
        Ui.tap(repeat, R.id.iv_left);
        Ui.back(repeat, setting);
        Ui.tap(setting, R.id.ir_clock_type);
        ClockTypeActivity type = Ui.next(setting, ClockTypeActivity.class);
        Ui.tap(type, R.id.rl_event_clock);
        ((EditText) type.findViewById(R.id.et_event_content)).setText("Pills");
        Ui.topRight(type);
        Ui.back(type, setting);
        Ui.topRight(setting);
        Ui.idle(1);
        // The frame headed 4, 0 carries switch 1; type 2, the clockType of an event alarm as in
        // the third test; 7:30; and repeat mask 17, bits 0 and 4 for Monday and Friday. The text
        // frame holds the five bytes of Pills from offset 3.
        assertArrayEquals(new byte[]{4, 0, 1, 2, 7, 30, 17}, band.last(4, 0));
        assertEquals("Pills", new String(band.last(5, 0), 3, 5));

        ClockAlertActivity list = list(hub);
        ListView rows = list.findViewById(R.id.lv_clock);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        setting = Ui.next(list, ClockSettingActivity.class);
        // Reopening row 0 must rebuild both labels from storage: each chosen day followed by a
        // space, and the event text set inside its format string.
        assertEquals(setting.getString(R.string.Monday) + " " + setting.getString(R.string.Friday) + " ",
                Ui.right(setting, R.id.ir_repeat));
        assertEquals(String.format(setting.getString(R.string.event_clock_and_content), "Pills"),
                Ui.right(setting, R.id.ir_clock_type));
        // Turning off row 0's switch resends the frame headed 4, 0, now with byte 2 at 0.
        Ui.tap(rows.getChildAt(0).findViewById(R.id.iv_switch));
        Ui.idle(1);
        assertEquals(0, band.last(4, 0)[2]);
    }

    @Test
    public void aSixthAlarmIsRefusedAndASwipeDeletesOne() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        ClockAlertActivity list = list(hub);
        for (int i = 0; i < 5; i++) {
            Ui.topRight(add(list));
        }
        // The sixth save is refused with a dialog, so the count stays at five, and the frame
        // headed 4, 4 for the fifth alarm is switched on.
        Ui.topRight(add(list));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(5, AppApplication.getInstance().getDaoSession().getClockModelDao().count());
        Ui.idle(1);
        assertEquals(1, band.last(4, 4)[2]);

        ViewGroup rows = list(hub).findViewById(R.id.lv_clock);
        // The delete control is the first child of the first child of row 0's view. After the tap
        // the count falls to four, and the frame headed 4, 4 is resent with every following byte
        // zero.
        Ui.tap(((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(0));
        Ui.idle(1);
        assertEquals(4, AppApplication.getInstance().getDaoSession().getClockModelDao().count());
        assertArrayEquals(new byte[]{4, 4, 0, 0, 0, 0, 0}, band.last(4, 4));
    }

    @Test
    public void savingTheTypeOfAnEventAlarmKeepsItsText() {
        // The type screen is opened directly with type 2 and a text and saved unchanged, so its
        // result intent must still carry the text.
        Intent open = new Intent(Phone.app(), ClockTypeActivity.class).putExtra("clockType", 2).putExtra("event_content", "Pills");
        ClockTypeActivity type = Robolectric.buildActivity(ClockTypeActivity.class, open).setup().get();
        Ui.topRight(type);
        assertEquals("Pills", shadowOf(type).getResultIntent().getStringExtra("event_content"));
    }
}
