/*
 * Checks the step card's three tap areas and the day screens they open, using hourly and sport
 * records synced from a simulated band. The first test collects the three intents from a card in a
 * plain host activity, then opens each screen in turn. Along the way it changes the step target on
 * a wheel and restarts the step screen to see the new percent. The second test writes one step
 * record and two sport records straight to the database and checks the week distance shares.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.data.CalActivity;
import com.belnono.ui.data.DistanceActivity;
import com.belnono.ui.data.StepActivity;
import com.belnono.ui.setting.StepSettingActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandStepView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import host.Phone;
import host.SimBand;

/** The step card's three areas: steps against the target (set on the wheel), calories split by sport, distance in miles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepTest {

    @Test
    public void cardOpensStepsCaloriesAndMilesAgainstTheTarget() throws Exception {
        SimBand band = SimBand.attach();
        // False selects miles, so the distance screen below shows the miles unit.
        SPUtils.putBoolean(Phone.app(), SPUtils.LENGTH_UNIT, false);
        SPUtils.putInt(Phone.app(), SPUtils.TARGET_STEP, 10000);
        // Day 1 hours 9 and 10 add up to 3000 + 2000 = 5000 steps and 120 + 80 = 200 calories.
        // Against the target of 10000, that is 50 percent.
        band.day(1).hours.put(9, new int[]{3000, 1609, 120, 0, 0, 0, 0, 0, 0, 0, 0});
        band.day(1).hours.put(10, new int[]{2000, 1609, 80, 0, 0, 0, 0, 0, 0, 0, 0});
        // A type-4 session with 1609 in its distance slot and 50 in its calorie slot. Type 4
        // counts as run here: 50 of 200 calories gives 25%, and 1609 of 3218 distance gives 50%.
        band.day(1).sports.put(11 * 60, new int[]{4, 600, 1000, 1609, 50, 90, 150});
        Ui.home();
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        BandStepView card = new BandStepView(home.get());
        // Fills the card from the synced records. The second argument, 1, is passed as the card
        // expects.
        card.setDatas(null, 1);
        Intent[] opened = new Intent[3];
        int[] areas = {R.id.ll_target, R.id.ll_cal, R.id.ll_distance};
        for (int i = 0; i < 3; i++) {
            // The areas are tapped in target, calories, distance order, and opened keeps each
            // started intent at the matching index.
            card.findViewById(areas[i]).performClick();
            opened[i] = shadowOf(home.get()).getNextStartedActivity();
        }
        // The host is torn down before the data screens are built from the saved intents.
        home.pause().stop().destroy();

        ActivityController<StepActivity> steps = Robolectric.buildActivity(StepActivity.class, opened[0]).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("5000", text(steps.get(), R.id.tv_total_step));
        assertEquals("Target completed: 50", text(steps.get(), R.id.tv_target_percent));
        assertTrue(Phone.screenshot(steps.get(), "step-day").length() > 0);
        tap(steps.get(), R.id.iv_edit);
        Intent edit = shadowOf(steps.get()).getNextStartedActivity();
        // The step screen is paused and stopped while the setting screen is in front. The later
        // restart and resume let it read the saved target again.
        steps.pause().stop();
        Activity setting = Robolectric.buildActivity(StepSettingActivity.class, edit).setup().get();
        // Turns the wheel down to 5000. That halves the target, so the same 5000 steps read 100
        // percent.
        Ui.turn(setting.findViewById(R.id.wheelView), 5000, true);
        tap(setting, R.id.tv_save);
        assertEquals(5000, SPUtils.getInt(Phone.app(), SPUtils.TARGET_STEP, 0));
        steps.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("Target completed: 100", text(steps.get(), R.id.tv_target_percent));
        steps.pause().stop().destroy();

        ActivityController<CalActivity> calScreen = Robolectric.buildActivity(CalActivity.class, opened[1]).setup();
        Activity cal = calScreen.get();
        ShadowLooper.idleMainLooper();
        assertEquals("200", text(cal, R.id.tv_total_cal));
        assertEquals("25%", text(cal, R.id.tv_run_cal));
        assertEquals("75%", text(cal, R.id.tv_walk_cal));
        assertEquals(cal.getString(R.string.cal), text(cal, R.id.tv_kcal));
        assertTrue(Phone.screenshot(cal, "cal-day").length() > 0);
        calScreen.pause().stop().destroy();

        Activity distance = Robolectric.buildActivity(DistanceActivity.class, opened[2]).setup().get();
        ShadowLooper.idleMainLooper();
        // Two hours of 1609 each make 3218 metres, which rounds to 2.00 miles.
        assertEquals("2.00", text(distance, R.id.tv_total_distance));
        assertEquals(distance.getString(R.string.miles), text(distance, R.id.tv_distance_unit));
        assertEquals("50%", text(distance, R.id.tv_run_distance));
        assertTrue(Phone.screenshot(distance, "distance-day").length() > 0);
    }

    @Test
    public void theWeekSharesOfWalkRunAndCyclingAddUpTo100() throws Exception {
        // Bound with AsyncTasks run inline, so the screens load from the database without any home
        // sync.
        SimBand band = Ui.bound();
        AppApplication app = AppApplication.getInstance();
        long today = TimeUtils.getStartTimeStampOfDay(new Date());
        StepAndSleepModel steps = new StepAndSleepModel();
        steps.setMacAddress(band.mac);
        steps.setTimeInMillis(today);
        // The day's total distance of 2000 is the base that each share below is taken from.
        steps.setDistance(2000);
        app.getDaoSession().getStepAndSleepModelDao().insert(steps);
        for (int type : new int[]{4, 6}) {
            SportDataModel sport = new SportDataModel();
            sport.setMacAddress(band.mac);
            // Adding the type to today's start keeps the two sport records at distinct start
            // times.
            sport.setStart_timeInMillis(today + type);
            sport.setSport_type(type);
            sport.setDistance(500);
            app.getDaoSession().getSportDataModelDao().insert(sport);
        }
        // Tab 1 shows the week. Run 500 and cycling (type 6) 500 are each 25 percent of 2000, and
        // the remaining 1000 is walk at 50 percent.
        View week = Ui.tab(Robolectric.buildActivity(DistanceActivity.class).setup().get(), 1);
        assertEquals("25%", text(week, R.id.tv_run_distance));
        assertEquals("25%", text(week, R.id.tv_cycling_distance));
        assertEquals("50%", text(week, R.id.tv_walk_distance));
    }
}
