/*
 * Adds drinks through the screen that the drink card's plus icon starts, reusing that one intent
 * for each entry, and checks what the history screen and the database show. Two entries saved in
 * the same clock minute must merge into one stored row, whose 500 total is half of a 1000 target.
 * A single entry shown on the month tab must drop to 0 once its row is swiped away.
 */
package com.belnono.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.data.AddDrinkRecordActivity;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandDrinkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import host.Phone;

/** Drink records: added from the card's "+", summed per minute, shown against the target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrinkTest {

    /**
     * Enters an amount, saves it, and idles before teardown so the save has run before the screen
     * is destroyed.
     */
    private static void add(Intent intent, String amount) {
        ActivityController<AddDrinkRecordActivity> add = Robolectric.buildActivity(AddDrinkRecordActivity.class, intent).setup();
        ((EditText) add.get().findViewById(R.id.et_water)).setText(amount);
        add.get().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        add.pause().stop().destroy();
    }

    @Test
    public void addedDrinksSumInTheMinuteAndShowAgainstTheTarget() throws Exception {
        Ui.bound();
        SPUtils.putInt(Phone.app(), SPUtils.WATER_TARGET, 1000);
        // A bare activity only hosts the card, so no home screen is built.
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        new BandDrinkView(home.get()).findViewById(R.id.iv_add).performClick();
        // The intent the plus icon started is kept and passed to each add screen in turn.
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        while (Calendar.getInstance().get(Calendar.SECOND) > 45) { // both drinks are to fall in one minute of the clock
            Thread.sleep(1000);
        }
        add(opened, "300");
        add(opened, "200");
        // One row, not two: the second entry in the same minute is added onto the first.
        assertEquals(1, AppApplication.getInstance().getDaoSession().getWaterModelDao().count());

        Activity history = Robolectric.buildActivity(DrinkDataActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("500", ((TextView) history.findViewById(R.id.tv_drink_value)).getText().toString());
        // 500 against the 1000 target set above is 50%.
        assertTrue(((TextView) history.findViewById(R.id.tv_drink_percent)).getText().toString().contains("50"));
        assertTrue(Phone.screenshot(history, "drink-week").length() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void aDeletedDrinkLeavesTheMonthTotal() throws Exception {
        Ui.bound();
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        new BandDrinkView(home.get()).findViewById(R.id.iv_add).performClick();
        add(shadowOf(home.get()).getNextStartedActivity(), "300");
        // Tab 1 of the history screen is used as the month page.
        View month = Ui.tab(Robolectric.buildActivity(DrinkDataActivity.class).setup().get(), 1);
        assertEquals("300", Ui.text(month, R.id.tv_total_drink));
        assertTrue(Ui.swipeMenu(((RecyclerView) month.findViewById(R.id.swipeRecyclerView)).getChildAt(0)));
        // With its only record swiped away, the month total reads 0.
        assertEquals("0", Ui.text(month, R.id.tv_total_drink));
    }
}
