/*
 * Sets the women's health options from the hub on a simulated band and checks the frame the band
 * got, the stored row and the values shown on reopening. A second test works on the health screen
 * alone and checks that a saved bleed volume survives a dialog closed untouched. The settings
 * screen is reached through the health screen's top-right button. The health screen stays open
 * under it, so its calendar can be tapped once the settings are left.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.WomanHealthModel;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.WomanHealthActivity;
import com.belnono.ui.device.WomanHealthSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import host.SimBand;

/** Women's health from the hub: alert, period and cycle set, a period start tapped on the calendar, all held by the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // wheels measure their items with real fonts
public class WomanHealthTest {
    /** Taps the 1st of the month shown (row 0 of the grid, below the 40 dp week bar). */
    private static void tapFirstOfMonth(View calendar) {
        // Finds the weekday on which the 1st of the current month falls.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        float bar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, calendar.getResources().getDisplayMetrics());
        // Columns run from Sunday; for a view 700 px wide and a 1st on a Wednesday (DAY_OF_WEEK
        // 4), x is 100 × (4 − 1 + 0.5) = 350, the centre of the fourth column.
        float x = calendar.getWidth() / 7f * (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 0.5f);
        // A twelfth of the grid height below the bar is half of one of six rows, so y is the
        // centre of the first row.
        float y = bar + (calendar.getHeight() - bar) / 12f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point make a single tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle(0);
    }

    @Test
    public void periodSettingsAndStartReachTheBand() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_woman_health);
        WomanHealthActivity health = Ui.next(hub, WomanHealthActivity.class);
        Ui.topRight(health);
        WomanHealthSettingActivity setting = Ui.next(health, WomanHealthSettingActivity.class);
        Ui.tap(setting, R.id.ir_woman_health_alert);
        // Period item 2 and cycle item 7 are stored as 5 days and 28 days, as the frame, the
        // stored row and the reopened row show.
        Ui.pick(setting, R.id.ir_period_time, 2);
        Ui.pick(setting, R.id.ir_cycle_time, 7);
        // Going back returns to the hub, whose women's health row now reads opened.
        Ui.tap(setting, R.id.iv_left);
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_woman_health));

        tapFirstOfMonth(health.findViewById(R.id.calendarView));
        Ui.idle(1);
        Calendar now = Calendar.getInstance();
        // The frame carries the year less 2000, the month plus one (Calendar months start at 0),
        // the tapped day 1, then 5 and 28.
        assertArrayEquals(new byte[]{0x2E, 1, (byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1), 1, 5, 28}, band.last(0x2E));
        WomanHealthModel row = AppApplication.getInstance().getDaoSession().getWomanHealthModelDao().loadByRowId(1);
        assertEquals(28, row.getCycleTime());

        Ui.tap(hub, R.id.ir_woman_health);
        health = Ui.next(hub, WomanHealthActivity.class);
        Ui.topRight(health);
        setting = Ui.next(health, WomanHealthSettingActivity.class);
        assertEquals(String.format(setting.getString(R.string.day_d), 5), Ui.right(setting, R.id.ir_period_time));
    }

    @Test
    public void aSavedBleedVolumeStaysWhenThePeriodDialogIsDoneUntouched() {
        // Built on its own, with no hub or band; only the stored row is checked.
        WomanHealthActivity health = Robolectric.buildActivity(WomanHealthActivity.class).setup().get();
        Ui.tap(health, R.id.fr_period);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.tap(dialog.findViewById(R.id.fr_bleeding));
        Ui.tap(dialog.findViewById(R.id.fr_middle));
        Ui.tap(dialog.findViewById(R.id.tv_completed));
        // A new instance opens the dialog again, and completing it without a tap must keep the
        // stored volume.
        health = Robolectric.buildActivity(WomanHealthActivity.class).setup().get(); // opened again
        Ui.tap(health, R.id.fr_period);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_completed));
        assertEquals(1, AppApplication.getInstance().getDaoSession().getWomanHealthModelDao().loadByRowId(1).getBleedVolume()); // middle
    }
}
