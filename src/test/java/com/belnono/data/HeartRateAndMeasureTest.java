/*
 * Covers heart rate and blood pressure against a simulated band. The first test makes the heart
 * rate card open yesterday's page and checks its range and the hour shown. It also checks that the
 * next day and the day before yesterday are empty. The other two tests open the measure screens
 * from each history screen's top bar and start a measurement. They check the command sent and the
 * band's values on screen, and for blood pressure also the saved row and the day page that labels
 * it.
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
import com.belnono.model.DBModel;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.ui.data.BpMeasureActivity;
import com.belnono.ui.data.HrDataActivity;
import com.belnono.ui.data.HrMeasureActivity;
import com.belnono.db.DBModelDao;
import com.belnono.widget.band.BandHRView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** Heart rate from the home card, and measuring on the band from the history screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartRateAndMeasureTest {

    @Test
    public void cardOpensTheDayItShowsAndPeriodsMove() throws Exception {
        SimBand band = SimBand.attach();
        // Yesterday's hour records carry a heart rate in slot 7: 120 at 9:00 and 64 at 15:00.
        band.day(1).hours.put(9, new int[]{0, 0, 0, 0, 0, 0, 0, 120, 0, 0, 0});
        band.day(1).hours.put(15, new int[]{0, 0, 0, 0, 0, 0, 0, 64, 0, 0, 0});
        Ui.home();
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        BandHRView card = new BandHRView(home.get());
        // The card is given day 1, yesterday, so clicking it opens that day.
        card.setDatas(null, 1);
        card.performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();

        Activity screen = Robolectric.buildActivity(HrDataActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("64-120", text(screen, R.id.tv_hr_range_value));
        // The hour on show belongs to the later reading, 15:00 - 16:00.
        assertEquals("15:00 - 16:00", text(screen, R.id.tv_time));
        assertTrue(Phone.screenshot(screen, "hr-day").length() > 0);
        // Next moves to today, which has no readings.
        tap(screen, R.id.iv_next);
        assertEquals("--", text(screen, R.id.tv_hr_range_value));
        // Two steps back from today land on the day before yesterday, which is also empty.
        tap(screen, R.id.iv_pre);
        tap(screen, R.id.iv_pre);
        assertEquals("--", text(screen, R.id.tv_max_hr_value));
    }

    @Test
    public void bpMeasureSendsTheCommandShowsTheBandValueAndSavesIt() throws Exception {
        SimBand band = SimBand.attach();
        // Set before measuring so the band answers with these pressures.
        band.systolic = 135;
        band.diastolic = 88;
        Ui.home();
        BpDataActivity history = Robolectric.buildActivity(BpDataActivity.class).setup().get();
        tap(history, R.id.iv_right);
        Intent measure = shadowOf(history).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BpMeasureActivity.class, measure).setup().get();
        ShadowLooper.idleMainLooper();

        tap(screen, R.id.tv_once_measure);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Byte 1 of the last 0x14 command is 2 here, while the real-time heart rate test below
        // expects 1 in the same command.
        assertEquals(2, band.last(0x14)[1]);
        assertEquals("135", text(screen, R.id.tv_measure_value));
        assertEquals("88", text(screen, R.id.tv_measure_value2));
        assertEquals(screen.getString(R.string.measurement_completed), text(screen, R.id.tv_measure_time));
        // The one row with a systolic above zero is the measurement just saved, and its address
        // must be the band's.
        DBModel saved = AppApplication.getInstance().getDaoSession().getDBModelDao().queryBuilder().where(DBModelDao.Properties.Systolic.gt(0)).unique();
        assertEquals(band.mac, saved.getMacAddress());
        assertEquals(88, saved.getDiastolic());
        assertTrue(Phone.screenshot(screen, "bp-measure").length() > 0);
        Activity again = Robolectric.buildActivity(BpDataActivity.class).setup().get(); // the day page labels the reading
        ShadowLooper.idleMainLooper();
        assertEquals("Systolic:135", text(again, R.id.tv_sys_range));
        assertEquals("Diastolic:88", text(again, R.id.tv_dias_range));
        ArrayList<View> right = new ArrayList<>(); // its top bar shows the icon it sets, no placeholder word
        again.getWindow().getDecorView().findViewsWithText(right, "Right", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(right.isEmpty());
    }

    @Test
    public void hrRealTimeMeasureShowsTheBandValue() throws Exception {
        SimBand band = SimBand.attach();
        band.hr = 77;
        Ui.home();
        HrDataActivity history = Robolectric.buildActivity(HrDataActivity.class).setup().get();
        tap(history, R.id.iv_right);
        Activity screen = Robolectric.buildActivity(HrMeasureActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        tap(screen, R.id.tv_real_time_measure);
        // 100 ms of idling lets the band's reply arrive.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("77", text(screen, R.id.tv_measure_value));
        assertEquals(1, band.last(0x14)[1]);
        // While real-time measuring runs, the button offers to close it.
        assertEquals(screen.getString(R.string.close_measurement), text(screen, R.id.tv_real_time_measure));
    }
}
