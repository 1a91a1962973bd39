/*
 * Checks the body temperature screen reached from My data, and the mindfulness screen reached from
 * its home card, with readings synced from a simulated band. The temperature tests put readings on
 * chosen days and check the day's value, lowest and average. They also check that the
 * previous-period button moves to older readings, and the highest and lowest values shown on the
 * week, month and year tabs. The helper on turns a calendar date into the band's day offset. The
 * mindful test checks the week total in minutes against the target and opens the setting screen
 * from the edit button.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belnono.R;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.ui.device.MindfulSettingActivity;
import com.belnono.ui.mine.MyDataActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandMindfulView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import host.Phone;
import host.SimBand;

/** Body temperature from My data and mindfulness from the home card, both from the band's synced records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class TemperatureAndMindfulTest {

    @Test
    public void temperatureFromMyDataOpensTheDayAndThePeriodMoves() throws Exception {
        SimBand band = SimBand.attach();
        // Readings are tenths of a degree: 364 shows as 36.4. The day's two readings give a latest
        // and highest of 36.8, a lowest of 36.4 and an average of 36.6.
        band.day(0).temperatures.put(10 * 60, new int[]{364, 364, 364, 364, 364, 364});
        band.day(0).temperatures.put(16 * 60, new int[]{368, 368, 368, 368, 368, 368});
        band.day(1).temperatures.put(9 * 60, new int[]{371, 371, 371, 371, 371, 371});
        Ui.home();
        Activity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(data, R.id.ir_bt_data);
        FragmentActivity screen = Robolectric.buildActivity(BtDataActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("36.8", text(screen, R.id.tv_bt_value));
        assertEquals("36.4", text(screen, R.id.tv_min_bt));
        assertEquals("36.6", text(screen, R.id.tv_avg_bt));
        assertTrue(Phone.screenshot(screen, "bt-day").length() > 0);
        // Steps back one day to day 1, whose single reading shows 37.1.
        tap(screen, R.id.iv_pre);
        assertEquals("37.1", text(screen, R.id.tv_bt_value));
    }

    @Test
    public void aReadingTakenFromItsSecondValueIsTheDayLowest() throws Exception {
        SimBand band = SimBand.attach();
        // The first value is 0, so this reading must come from its second value, 365. The day's
        // lowest is then 36.5, not 0.
        band.day(0).temperatures.put(10 * 60, new int[]{0, 365, 365, 365, 365, 365});
        band.day(0).temperatures.put(16 * 60, new int[]{370, 370, 370, 370, 370, 370});
        Ui.home();
        Activity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(data, R.id.ir_bt_data);
        FragmentActivity screen = Robolectric.buildActivity(BtDataActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("37.0 36.5", text(screen, R.id.tv_max_bt) + " " + text(screen, R.id.tv_min_bt));
    }

    /** The band's records of the day this date falls on. */
    private static SimBand.Day on(SimBand band, Calendar date) {
        // Days back are the elapsed milliseconds divided by a day (864e5 ms) and rounded. Rounding
        // absorbs the hour a daylight-saving change adds or removes.
        return band.day((int) Math.round((System.currentTimeMillis() - date.getTimeInMillis()) / 864e5));
    }

    @Test
    public void weekMonthAndYearShowTheHighestAndLowestReadingOfThePeriod() throws Exception {
        SimBand band = SimBand.attach();
        Calendar week = Calendar.getInstance(), month = Calendar.getInstance(), year = Calendar.getInstance();
        // For example, on a Wednesday (DAY_OF_WEEK 4) this adds 1 - 7 - 4 = -10 days, which lands
        // on the Sunday before this week's Sunday.
        week.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - 7 - week.get(Calendar.DAY_OF_WEEK));   // last week's first day
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        year.add(Calendar.YEAR, -2);   // two years back, clear of last month's readings
        year.set(Calendar.DAY_OF_YEAR, 1);
        for (Calendar first : new Calendar[]{week, month, year}) {
            on(band, first).temperatures.put(9 * 60, new int[]{361, 361, 361, 361, 361, 361});
            // The second reading goes one day after the first for the week and month tabs. For the
            // year tab it goes one month later, so both readings fall in the same period.
            first.add(first == year ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
            on(band, first).temperatures.put(9 * 60, new int[]{366, 366, 366, 366, 366, 366});
        }
        Ui.home();
        Activity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(data, R.id.ir_bt_data);
        FragmentActivity screen = Robolectric.buildActivity(BtDataActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
        for (int tab = 1; tab <= 3; tab++) {
            View page = Ui.tab(screen, tab);
            // The year readings lie two years back, so the year tab needs two taps on the previous
            // button and the other tabs need one.
            for (int back = tab == 3 ? 2 : 1; back > 0; back--) {
                tap(page.findViewById(R.id.iv_pre));
            }
            // Every period holds one 36.1 and one 36.6 reading, so each tab must show 36.6 as
            // highest and 36.1 as lowest.
            assertEquals("36.6 36.1", text(page, R.id.tv_max_bt) + " " + text(page, R.id.tv_min_bt));
            Phone.screenshot(screen, "bt-period-" + tab);
        }
    }

    @Test
    public void mindfulCardOpensTheWeekInMinutesAndItsEditOpensTheSetting() throws Exception {
        SimBand band = SimBand.attach();
        // The day has 300 + 420 = 720, which the screen shows as 12 minutes. The 120 percent
        // asserted below then matches a 10-minute target.
        band.day(0).mindful.put(12 * 60, 300);
        band.day(0).mindful.put(21 * 60, 420);
        // A show mask of 383 (bits 0 to 6 plus bit 8). Home must lay out a BandMindfulView under
        // it for Ui.open to find and tap.
        SPUtils.putInt(Phone.app(), SPUtils.HOME_SHOW_TYPE, 127 | 1 << 8);
        FragmentActivity screen = Robolectric.buildActivity(MindfulDataActivity.class, Ui.open(Ui.home(), BandMindfulView.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("12", text(screen, R.id.tv_value));
        assertEquals(String.format(screen.getString(R.string.target_completed_d), 120), text(screen, R.id.tv_mindful_percent));
        assertTrue(Phone.screenshot(screen, "mindful-week").length() > 0);
        tap(screen, R.id.iv_edit);
        Activity setting = Robolectric.buildActivity(MindfulSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The setting screen is only expected to open and stay open.
        assertFalse(setting.isFinishing());
    }
}
