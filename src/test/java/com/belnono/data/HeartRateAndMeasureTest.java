package com.belnono.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.DBModel;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.ui.data.BpMeasureActivity;
import com.belnono.ui.data.HrDataActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandHRView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

import host.Phone;

/** Heart rate from the home card, and measuring on the band from the history screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartRateAndMeasureTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cardOpensTheDayItShowsAndPeriodsMove() throws Exception {
        Band.bind();
        long yesterday = TimeUtils.getStartTimeStampOfDay(new Date()) - TimeUtils.timeInMillisPerDay;
        Band.record(yesterday + 9 * 3_600_000L, 0, 0, 0, 120, 70, 0, 0, 0, 0);
        Band.record(yesterday + 15 * 3_600_000L, 0, 0, 0, 95, 64, 0, 0, 0, 0);
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        BandHRView card = new BandHRView(home.get());
        card.setDatas(null, 1);
        card.performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();

        Activity screen = Robolectric.buildActivity(HrDataActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("64-120", text(screen, R.id.tv_hr_range_value));
        assertEquals("15:00 - 16:00", text(screen, R.id.tv_time));
        assertTrue(Phone.screenshot(screen, "hr-day").length() > 0);
        click(screen, R.id.iv_next);
        assertEquals("--", text(screen, R.id.tv_hr_range_value));
        click(screen, R.id.iv_pre);
        click(screen, R.id.iv_pre);
        assertEquals("--", text(screen, R.id.tv_max_hr_value));
    }

    @Test
    public void bpMeasureSendsTheCommandShowsTheBandValueAndSavesIt() throws Exception {
        Band.bind();
        AppApplication.getInstance().isConnected = true;
        List<byte[]> sent = Band.sent();
        BpDataActivity history = Robolectric.buildActivity(BpDataActivity.class).setup().get();
        click(history, R.id.iv_right);
        Intent measure = shadowOf(history).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BpMeasureActivity.class, measure).setup().get();
        ShadowLooper.idleMainLooper();

        click(screen, R.id.tv_once_measure);
        assertEquals(0x14, sent.get(0)[0]);
        assertEquals(2, sent.get(0)[1]);
        Band.send(new byte[]{0x14, 2, 0, (byte) 135, 88, 0, 0, 0});
        assertEquals("135", text(screen, R.id.tv_measure_value));
        assertEquals("88", text(screen, R.id.tv_measure_value2));
        assertEquals(screen.getString(R.string.measurement_completed), text(screen, R.id.tv_measure_time));
        DBModel saved = AppApplication.getInstance().getDaoSession().getDBModelDao().queryBuilder().list().get(0);
        assertEquals(Band.MAC, saved.getMacAddress());
        assertEquals(135, saved.getSystolic());
        assertTrue(Phone.screenshot(screen, "bp-measure").length() > 0);
    }
}
