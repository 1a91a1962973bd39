/*
 * Opens the screen settings from the hub on a simulated band and checks each change in three
 * places: the last frame the band got, the text on the settings rows and the stored value shown
 * after reopening. The first test keeps the default device row, where the brightness row is
 * hidden. The second rewrites the stored device type before the hub opens, and then brightness and
 * the always-on window can be set.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.AddedDeviceModelDao;
import com.belnono.model.AddedDeviceModel;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.ScreenSettingActivity;
import com.belnono.ui.device.ScreenShowSettingActivity;
import com.belnono.ui.device.UphandScreenSettingActivity;
import com.belnono.ui.device.WakeOnTouchSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.SimBand;

/** Screen settings from the hub: each value stored, shown on the screen settings rows and held by the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // wheels measure their items with real fonts
public class ScreenTest {
    /**
     * Taps the hub's screen row and starts the screen settings activity it asked for; calling it
     * again gives a fresh screen that shows the stored values.
     */
    private ScreenSettingActivity screen(DeviceManagerActivity hub) {
        Ui.tap(hub, R.id.ir_screen_setting);
        return Ui.next(hub, ScreenSettingActivity.class);
    }

    @Test
    public void durationRaiseAndTouchWindowsReachTheBand() {
        SimBand band = SimBand.attach();
        // The band reports wake on touch as on, so the later tap on its switch turns it off and
        // the band gets 0.
        band.wakeOnTouch = 1;
        DeviceManagerActivity hub = Ui.hub(band);
        ScreenSettingActivity screen = screen(hub);
        assertEquals(View.GONE, screen.findViewById(R.id.ir_light_grade).getVisibility());
        // Duration wheel item 1 is the 10 seconds that the band frame and, after reopening, the
        // row text both show.
        Ui.pick(screen, R.id.ir_light_duration, 1);
        assertArrayEquals(new byte[]{0x2A, 1, 10}, band.last(0x2A));

        Ui.tap(screen, R.id.ir_uphand_light);
        UphandScreenSettingActivity uphand = Ui.next(screen, UphandScreenSettingActivity.class);
        Ui.tap(uphand, R.id.rl_open_uphand_screen_light);
        Ui.pick(uphand, R.id.ir_start_time, 7, 30);
        // Only start and end are picked, and the window 07:30 - 21:00 is sent as 7, 30, 21, 0.
        Ui.pick(uphand, R.id.ir_end_time, 21, 0);
        Ui.topRight(uphand);
        Ui.tap(screen, R.id.ir_wake_on_touch);
        WakeOnTouchSettingActivity touch = Ui.next(screen, WakeOnTouchSettingActivity.class);
        Ui.tap(touch, R.id.rl_wake_on_touch);
        Ui.topRight(touch);
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x21, 1, 7, 30, 21, 0}, band.last(0x21));
        // The wake-on-touch switch was tapped from on, so the value the band holds is 0 and the
        // row reads closed.
        assertEquals(0, band.last(0x37)[1]);
        assertEquals("07:30 - 21:00", Ui.right(screen, R.id.ir_uphand_light));

        screen = screen(hub);
        assertEquals(String.format(screen.getString(R.string.d_s), 10), Ui.right(screen, R.id.ir_light_duration));
        assertEquals(screen.getString(R.string.closed), Ui.right(screen, R.id.ir_wake_on_touch));
    }

    @Test
    public void aBandOfAnotherTypeGetsBrightnessAndAnAlwaysOnWindow() {
        SimBand band = SimBand.attach();
        AddedDeviceModelDao added = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao();
        AddedDeviceModel row = added.loadAll().get(0);
        // The type is changed in storage before the hub is opened, so the hub reads the new value
        // for this band.
        row.setDeviceType("C1:00:00");
        added.update(row);
        DeviceManagerActivity hub = Ui.hub(band);
        ScreenSettingActivity screen = screen(hub);
        // Brightness wheel item 4 is grade 5 in both the frame and the reopened row.
        Ui.pick(screen, R.id.ir_light_grade, 4);
        assertArrayEquals(new byte[]{0x30, 1, 5}, band.last(0x30));

        Ui.tap(screen, R.id.ir_light_screen_always);
        ScreenShowSettingActivity always = Ui.next(screen, ScreenShowSettingActivity.class);
        Ui.tap(always, R.id.rl_open_screen_always_light);
        // Only the start is picked, so the end stays at 22:00, as the row text shows.
        Ui.pick(always, R.id.ir_start_time, 9, 0);
        Ui.topRight(always);
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x20, 1, 9, 0, 22, 0, 5}, band.last(0x20));
        assertEquals("09:00 - 22:00", Ui.right(screen, R.id.ir_light_screen_always));
        assertEquals(String.format(screen.getString(R.string.grade_d), 5), Ui.right(screen(hub), R.id.ir_light_grade));
    }
}
