/*
 * Syncs eight hour records from midnight to 7:00 yesterday and opens them through the sleep card.
 * The test checks the night's total, deep and awake times, summary percentage and score, then
 * moves to the empty next night. A second test draws the time-slot chart with two records and then
 * with none. It then drags from the stored knob position and checks that releasing where the old
 * bars were selects nothing.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.belnono.R;
import com.belnono.model.SleepModel;
import com.belnono.ui.data.SleepActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandSleepView;
import com.belnono.widget.view.SleepTimeSlotDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import host.Phone;
import host.SimBand;

/** A night synced as hour records, closed at 23:00, shows its stages, score and pie from the sleep card; the night after is empty. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class SleepTest {

    @Test
    public void cardOpensTheNightWithStagesAndScore() throws Exception {
        SimBand band = SimBand.attach();
        // Hour 0 differs from the hours after it only in slot 3, which holds 1 instead of 4.
        band.day(1).hours.put(0, new int[]{0, 0, 0, 1, 4, 2, 3, 0, 0, 0, 0});
        for (int h = 1; h < 8; h++) {
            band.day(1).hours.put(h, new int[]{0, 0, 0, 4, 4, 2, 3, 0, 0, 0, 0});
        }
        Ui.home();
        // Start of yesterday in milliseconds, the day passed to the card.
        long day = TimeUtils.getStartTimeStampOfDay(new Date()) - TimeUtils.timeInMillisPerDay;
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        BandSleepView card = new BandSleepView(home.get());
        card.setDatas(null, day, 1);
        card.performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();

        Activity screen = Robolectric.buildActivity(SleepActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        // The total is 7 h 45 min, of which deep sleep is 3 h 45 min and awake time 15 min.
        assertEquals("7", text(screen, R.id.tv_sleep_h_value));
        assertEquals("45", text(screen, R.id.tv_sleep_m_value));
        assertEquals("3h 45min", text(screen, R.id.tv_deep_sleep_time));
        assertEquals("0h 15min", text(screen, R.id.tv_wakeup_time));
        assertEquals("Sleep summary: 48%", text(screen, R.id.tv_sleep_analysis));
        assertEquals(screen.getString(R.string.excellent), text(screen, R.id.tv_sleep_score));
        assertTrue(Phone.screenshot(screen, "sleep-day").length() > 0);
        // Next moves to the following night, which has no records: 0 hours and no score.
        tap(screen, R.id.iv_next);
        assertEquals("0", text(screen, R.id.tv_sleep_h_value));
        assertEquals("--", text(screen, R.id.tv_sleep_score));
    }

    @Test
    public void knobReleasedWhereTheLastNightsBarsWereSelectsNothingOnAnEmptyNight() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SleepTimeSlotDetailView chart = new SleepTimeSlotDetailView(screen);
        screen.setContentView(chart);
        // Idling lays out the view, so its width and height are set before the bitmap is sized
        // from them.
        ShadowLooper.idleMainLooper();
        List<Integer> picked = new ArrayList<>();
        chart.setOnChartValueSelectedListener((position, model) -> picked.add(position));
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        // The chart is drawn with two records and then redrawn with none, so the touch below meets
        // an empty chart that was just drawn with data.
        chart.setDatas(Arrays.asList(new SleepModel(null, "", 0, "", 1, 60), new SleepModel(null, "", 3600000, "", 3, 60)));
        chart.draw(canvas);
        chart.setDatas(new ArrayList<>());
        chart.draw(canvas);
        // The private mSlopX is read by reflection so the press lands exactly where the knob is.
        Field knob = SleepTimeSlotDetailView.class.getDeclaredField("mSlopX");
        knob.setAccessible(true);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, knob.getFloat(chart), chart.getHeight() - 1, 0));
        // Released half a second later at three quarters of the width, on the bottom row of
        // pixels.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, chart.getWidth() * 0.75f, chart.getHeight() - 1, 0));
        // No position may reach the listener.
        assertTrue(picked.isEmpty());
    }
}
