/*
 * Checks two synced drink records end to end: their sum on the history screen and the total left
 * after one is swiped away. It then opens the target screen from the history's edit icon. Saving a
 * 600 target with the reminder switch tapped must store the target, send the band a 0x27 command
 * with the expected leading bytes, and leave the history showing its share of the new target.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.ui.data.DrinkTargetSettingActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** Synced drinks: one swiped away leaves the day's total; the target screen turns the eight reminders on and sends them to the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class DrinkTargetTest {

    @Test
    public void deleteLowersTheDayAndTheTargetSendsTheReminders() throws Exception {
        SimBand band = SimBand.attach();
        band.day(0).water.put(60, 300);
        band.day(0).water.put(120, 200);
        Ui.home();
        Activity history = Robolectric.buildActivity(DrinkDataActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // 300 + 200 from the band's two records.
        assertEquals("500", text(history, R.id.tv_drink_value));

        RecyclerView list = history.findViewById(R.id.swipeRecyclerView);
        // Swiping the first row and using its menu deletes that record. The 300 left shows that
        // the row removed was the 200 one.
        assertTrue(Ui.swipeMenu(list.getChildAt(0)));
        assertEquals(1, AppApplication.getInstance().getDaoSession().getWaterModelDao().count());
        assertEquals("300", text(history, R.id.tv_drink_value));

        tap(history, R.id.iv_edit);
        ActivityController<DrinkTargetSettingActivity> target = Robolectric.buildActivity(DrinkTargetSettingActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        ((EditText) target.get().findViewById(R.id.et_water)).setText("600");
        tap(target.get(), R.id.ir_drink_switch);
        tap(target.get(), R.id.tv_right);
        target.pause().stop().destroy();
        // A second of idling after teardown lets what the save posted reach the band.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(600, SPUtils.getInt(Phone.app(), SPUtils.WATER_TARGET, 0));
        // Only the first 21 bytes of the last 0x27 packet the band received are compared.
        assertArrayEquals(new byte[]{0x27, 0, 0, 1, 8, 8, 30, 9, 30, 11, 0, 12, 30, 14, 30, 15, 30, 18, 30, 20, 30}, Arrays.copyOf(band.last(0x27, 0), 21));
        // The 300 left against the new 600 target is 50%.
        assertTrue(text(history, R.id.tv_drink_percent).contains("50"));
        assertTrue(Phone.screenshot(history, "drink-target").length() > 0);
    }
}
