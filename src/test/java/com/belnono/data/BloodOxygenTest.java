/*
 * Drives the blood oxygen flow end to end under Robolectric. A simulated band gets hourly readings
 * for today and yesterday, and the data screen is opened with the intent the home card builds. The
 * test checks the day and previous-day values on that screen. It then opens the measure screen
 * from the top bar and takes a one-off reading from the band, which must show on screen and be
 * stored as exactly one database row for the band's address.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DBModelDao;
import com.belnono.ui.data.BoDataActivity;
import com.belnono.ui.data.BoMeasureActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandBOView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** Blood oxygen: the synced day and week from the home card, and a measurement on the band saved into the history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BloodOxygenTest {

    /**
     * Builds an eleven-slot hour record with only the last slot set and every other slot zero.
     */
    private static int[] oxygen(int value) {
        return new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, value};
    }

    @Test
    public void cardOpensTheDayAndWeekAndAMeasurementIsSaved() throws Exception {
        SimBand band = SimBand.attach();
        band.day(0).hours.put(8, oxygen(97));
        band.day(0).hours.put(14, oxygen(93));
        band.day(1).hours.put(10, oxygen(99));
        // Stores 127 | 1 << 10, which is 1151 (bits 0 to 6 and bit 10), in the home layout setting
        // before Ui.home() runs on the next line.
        SPUtils.putInt(Phone.app(), SPUtils.HOME_SHOW_TYPE, 127 | 1 << 10);
        FragmentActivity screen = Robolectric.buildActivity(BoDataActivity.class, Ui.open(Ui.home(), BandBOView.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // Today's range runs from the lower to the higher of the two hours, 93 to 97. The single
        // value shows 93, the reading from the later hour, 14:00.
        assertEquals("93%-97%", text(screen, R.id.tv_bo_range_value));
        assertEquals("93", text(screen, R.id.tv_bo_value));
        assertTrue(Phone.screenshot(screen, "bo-day").length() > 0);
        tap(screen, R.id.iv_pre);
        // Yesterday has one reading, so the range collapses to the bare 99%.
        assertEquals("99%", text(screen, R.id.tv_bo_range_value));
        assertEquals("95", text(Ui.tab(screen, 1), R.id.tv_bo_value));

        tap(screen, R.id.iv_right);
        Activity measure = Robolectric.buildActivity(BoMeasureActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Set before the tap so the simulated band answers the measure command with 96. The 100 ms
        // idle that follows lets that reply reach the screen.
        band.oxygen = 96;
        tap(measure, R.id.tv_once_measure);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("96", text(measure, R.id.tv_measure_value));
        assertEquals(measure.getString(R.string.measurement_completed), text(measure, R.id.tv_measure_time));
        // Exactly one stored row may carry this band's address with oxygen 96, so the result is
        // saved once.
        assertEquals(1, AppApplication.getInstance().getDaoSession().getDBModelDao().queryBuilder()
                .where(DBModelDao.Properties.MacAddress.eq(band.mac), DBModelDao.Properties.BloodOxygen.eq(96)).count());
        assertTrue(Phone.screenshot(measure, "bo-measure").length() > 0);
    }
}
