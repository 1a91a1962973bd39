/*
 * Tests the health home against a simulated band and a local app server. main() plays a returning
 * user's launch and builds the MainActivity that the launcher starts. await() alternates real
 * sleeps with looper time, so the home's background reading can finish. The tests seed the band's
 * days with sample data, let the sync run, and compare the cards with values computed from the
 * same data. EditCardsTest reuses main() and await().
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.AppServer;
import host.Phone;
import host.SimBand;

/** Job 2: the health home's cards, filled by pulling the home down against the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSyncTest {

    /** A returning user (onboarding passed) starts the app: the launcher opens the main screen. */
    static MainActivity main() throws Exception {
        // Every setting here is in place before Phone.launch(), including IS_FIRST_MAIN false, so
        // the first intent the launcher starts is the one that opens the main screen.
        AppApplication.google = 1;
        AppServer.start();
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Phone.app().getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(Phone.app().getPackageName(), true);
        SPUtils.putBoolean(Phone.app(), SPUtils.IS_FIRST_MAIN, false);
        // The launcher's started intent is rebuilt as MainActivity, so any extras it carries reach
        // the screen.
        Intent opened = shadowOf(Phone.launch()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return main;
    }

    /** Lets real threads (the cards' reading task) run while the looper's clock moves on. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms real sleep plus 100 ms of looper time: about 4 s real and 40
        // s of looper time. It returns without failing when time runs out, so callers assert
        // afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pullDownSyncsTheBandAndFillsTheCardsThatOpenTheirScreens() throws Exception {
        SimBand band = SimBand.attach();
        band.sample(0, 2);
        MainActivity main = main();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Connecting starts a sync of its own. Waiting for it first means the frame count below
        // measures only the pull-down's sync.
        await(() -> !refresh.isRefreshing()); // the sync that the connection starts
        int frames = band.frames.size();
        // Adds 200 at key 1200 of day 0's water after the first sync, so only a second sync can
        // carry it to the band's data the app reads.
        band.day(0).water.put(20 * 60, 200);
        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
        // A frame with code 0x0F must have been exchanged, and the frame count must have grown,
        // proving the pull-down talked to the band.
        assertNotNull(band.last(0x0F));
        assertTrue(band.frames.size() > frames);

        int yesterday = 0, cal = 0;
        // Yesterday's steps are the sum of index 0 over day 1's 24 hourly rows. Today's calories
        // are the sum of index 2 over day 0's rows.
        for (int h = 0; h < 24; h++) {
            yesterday += band.day(1).hours.get(h)[0];
            cal += band.day(0).hours.get(h)[2];
        }
        ViewGroup cards = main.findViewById(R.id.ll_container);
        assertEquals(7, cards.getChildCount()); // HOME_SHOW_TYPE 127
        assertEquals(String.valueOf(cal), text(cards.getChildAt(0), R.id.tv_cal_value));
        // The heart-rate card shows 83, which is 60 + 23.
        assertEquals(String.valueOf(60 + 23), text(cards.getChildAt(1), R.id.tv_hr_value));
        assertEquals("750", text(cards.getChildAt(4), R.id.tv_value));
        assertEquals(String.valueOf(yesterday), text(main.getWindow().getDecorView(), R.id.tv_yesterday_step));
        Phone.screenshot(main, "home_synced");
        for (int i = 0; i < 7; i++) { // each card full width, under the one before, scrolled into view
            View card = cards.getChildAt(i);
            assertTrue(card.getWidth() == cards.getWidth() && card.getHeight() > 0);
            assertTrue(i == 0 || card.getTop() >= cards.getChildAt(i - 1).getBottom());
            card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
            assertTrue(card.getGlobalVisibleRect(new Rect()));
        }

        // Empties the application's started-activity queue, so the count below sees only the card
        // taps.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // screens started before (the permission request)
        }
        // The first card opens through its ll_cal area; the other six open by a click on the card
        // itself.
        cards.getChildAt(0).findViewById(R.id.ll_cal).performClick();
        for (int i = 1; i < 7; i++) {
            cards.getChildAt(i).performClick();
        }
        Intent opened;
        int count = 0;
        while ((opened = shadowOf(Phone.app()).getNextStartedActivity()) != null) {
            // Each started intent must resolve to an activity the package declares.
            assertNotNull(opened.toString(), main.getPackageManager().resolveActivity(opened, 0));
            count++;
        }
        // Seven cards must open exactly seven screens.
        assertEquals(7, count);
    }

    @Test
    public void everyCardOnBeforeAnyPeriodIsSetStillFillsTheCards() throws Exception {
        SimBand.attach().sample(0, 0);
        // (1 << 12) - 1 = 4095 sets twelve bits, one per card, so the container must hold 12
        // children.
        SPUtils.putInt(Phone.app(), SPUtils.HOME_SHOW_TYPE, (1 << 12) - 1);   // every card, women's health with no row yet
        MainActivity main = main();
        ViewGroup cards = main.findViewById(R.id.ll_container);
        await(() -> "83".equals(text(cards.getChildAt(1), R.id.tv_hr_value))); // the cards' reading after the sync
        assertEquals(12, cards.getChildCount());
        assertEquals("83", text(cards.getChildAt(1), R.id.tv_hr_value)); // 60 + hour 23
        Phone.screenshot(main, "home_every_card");
    }

    @Test
    public void yesterdaysWaterLeavesOutToday() throws Exception {
        SimBand.attach().sample(0, 1); // 550 ml today, 560 ml yesterday
        View home = main().getWindow().getDecorView();
        // 560 is yesterday's total from the sample, so showing today's 550 would not end the wait.
        await(() -> "560".equals(text(home, R.id.tv_yesterday_drink)));
        assertEquals("560", text(home, R.id.tv_yesterday_drink));
    }
}
