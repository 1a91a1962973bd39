/*
 * Runs workouts end to end. The @Before method grants location, including background location.
 * countdown() runs RunStartActivity until it shows "GO!", checks that it finished and which map
 * activity it started, and builds that activity. fix() feeds one GPS location through the shadow
 * LocationManager and then advances 10 s of looper time. stop() pauses and stops the workout,
 * skips intents that have no component, and builds the detail screen that was requested. The tests
 * check the live distance, the lock and pause handling, the saved distance, path and calories, the
 * satellite gate on the Google map, and how the sport pages clean up and keep their state when the
 * activity is recreated.
 */
package com.belnono.sport;

import static com.belnono.settings.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.RunModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.MainActivity;
import com.belnono.ui.run.CyclingFragmentChild2;
import com.belnono.ui.run.RunFragmentChildGoogleMap;
import com.belnono.ui.run.RunMapActivity2;
import com.belnono.ui.run.RunMapActivity3;
import com.belnono.ui.run.RunRecordDetailActivity;
import com.belnono.ui.run.RunStartActivity;
import com.belnono.ui.run.WalkFragmentChild2;
import com.belnono.ui.run.WalkRecordDetailGoogleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Phone;

/** A workout from the countdown the sport tab's "go" opens, through fixes fed to the location manager, to its saved record and detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutTest {
    private static final double STEP = 0.001; // degrees of latitude between fixes: about 111 m

    @Before
    public void grant() {
        // Runs before each test so that no map screen stops at a location prompt.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Runs the 3-2-1 countdown and opens the map screen it starts. */
    private static ActivityController<? extends Activity> countdown(int sportType, Class<?> expected) throws Exception {
        Intent go = new Intent(Phone.app(), RunStartActivity.class).putExtra("sport_type", sportType);
        ActivityController<RunStartActivity> start = Robolectric.buildActivity(RunStartActivity.class, go).setup();
        // Four seconds of looper time cover the 3, 2, 1 and the "GO!".
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("GO!", ((TextView) start.get().findViewById(R.id.tv_number)).getText().toString());
        Intent map = shadowOf(start.get()).getNextStartedActivity();
        assertTrue(start.get().isFinishing());
        // The finished countdown is driven all the way to destroyed before the map screen is
        // built.
        start.pause().stop().destroy();
        assertEquals(expected.getName(), map.getComponent().getClassName());
        ActivityController<? extends Activity> run = Robolectric.buildActivity(expected.asSubclass(Activity.class), map).setup();
        ShadowLooper.idleMainLooper();
        return run;
    }

    /** A GPS fix every 10 s, walking north. */
    private static void fix(int i) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // Fix i lies i steps north of latitude 30; for example, fix(9) is 0.009 degrees north.
        l.setLatitude(30 + i * STEP);
        l.setLongitude(120);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // Both the wall time and the elapsed-realtime stamp come from the current clocks, so the
        // fix reads as fresh.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /** Stops the workout and opens the detail screen it asks for. */
    private static Activity stop(ActivityController<? extends Activity> run, Class<?> detail) {
        tap(run.get(), R.id.iv_run_pause);
        tap(run.get(), R.id.iv_run_stop);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next;
        // Implicit permission-request intents have no component and are skipped. If the queue
        // empties first, the loop ends with an exception.
        while ((next = shadowOf(run.get()).getNextStartedActivity()).getComponent() == null) {
            // the permission requests of the workout screen
        }
        assertTrue(run.get().isFinishing());
        run.pause().stop().destroy();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(detail.asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void runOnAMapSavesTheFixesTrackAndShowsItsDetail() throws Exception {
        // Under the zh-rCN qualifier the app's google value is 1, and the countdown leads to
        // RunMapActivity2. Without it the value is 2 and leads to RunMapActivity3.
        assertEquals(1, AppApplication.google);
        ActivityController<? extends Activity> run = countdown(0, RunMapActivity2.class);
        for (int i = 0; i < 4; i++) {
            fix(i);
        }
        // Fixes 0 to 3 span 3 steps, or 3 × 111.2 = 333.6 m, shown as "0.33".
        assertEquals("0.33", ((TextView) run.get().findViewById(R.id.tv_distance)).getText().toString());
        // The first tap on this icon locks the screen.
        tap(run.get(), R.id.iv_unlock);
        tap(run.get(), R.id.iv_run_pause); // locked: pause is ignored
        fix(4);
        // The fix taken while locked still counts: 4 × 111.2 = 444.8 m, shown as "0.44".
        assertEquals("0.44", ((TextView) run.get().findViewById(R.id.tv_distance)).getText().toString());
        tap(run.get(), R.id.iv_unlock);
        tap(run.get(), R.id.iv_run_pause);
        // While paused, fix 9 is ignored, so the next counted step is measured from fix 4.
        fix(9); // paused: not counted
        tap(run.get(), R.id.iv_run_continue);
        Thread.sleep(1100); // the workout clock is a real-time Timer
        fix(5);
        ShadowLooper.idleMainLooper();
        // The 10 s looper idles do not move a real-time Timer; only about 1.1 s of real waiting
        // passes, so the clock shows 1 to 9 seconds.
        assertTrue(((TextView) run.get().findViewById(R.id.tv_sport_time)).getText().toString().matches("00:0[1-9]"));

        Activity detail = stop(run, RunRecordDetailActivity.class);
        RunModel saved = AppApplication.getInstance().getDaoSession().getRunModelDao().loadAll().get(0);
        // Fixes 0, 1, 2, 3, 4 and 5 give 5 steps of about 111.2 m, roughly 556 m, with six points
        // in the path.
        assertEquals(5 * 111.2, saved.getTotal_distence(), 1.0);
        assertEquals(6, saved.getPathLine().size());
        // Calories equal distance in km × 60 × 1.036. For example, 0.556 × 60 × 1.036 is about
        // 34.56.
        assertEquals(saved.getTotal_distence() / 1000f * 60f * 1.036f, saved.getCal(), 0.01);
        assertTrue(Phone.screenshot(detail, "sport_detail_amap").length() > 0);
    }

    @Test
    public void walkOnGoogleCountsFixesOnceFourSatellitesAreStrong() throws Exception {
        assertEquals(2, AppApplication.google);
        ActivityController<? extends Activity> run = countdown(1, RunMapActivity3.class);
        fix(0);
        fix(1); // no satellites yet: no point, the next one is measured from the start
        GnssStatus.Builder sky = new GnssStatus.Builder();
        for (int i = 1; i <= 4; i++) {
            // Four GPS satellites with ids 1 to 4, a carrier-to-noise density of 35 dB-Hz and
            // elevation 30. Their azimuths are 90, 180, 270 and 360, and each has ephemeris and
            // almanac and is used in the fix.
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 35, 30, 90 * i, true, true, true, false, 0, false, 0);
        }
        shadowOf((LocationManager) run.get().getSystemService(Context.LOCATION_SERVICE)).simulateGnssStatus(sky.build());
        ShadowLooper.idleMainLooper();
        for (int i = 2; i < 5; i++) {
            fix(i);
        }
        Activity detail = stop(run, WalkRecordDetailGoogleActivity.class);
        WalkModel saved = AppApplication.getInstance().getDaoSession().getWalkModelDao().loadAll().get(0);
        // The distance runs from fix 0 to fix 4, which is 4 steps, and the path holds fixes 0, 2,
        // 3 and 4.
        assertEquals(4 * 111.2, saved.getTotal_distence(), 1.0);
        assertEquals(4, saved.getPathLine().size());
        assertTrue(Phone.screenshot(detail, "sport_detail_google").length() > 0);
    }

    @Test
    public void sportMapPagesEndTheirBackgroundLocationWhenDestroyed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        LocationManager gps = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The listener count after MainActivity starts is the baseline each page must return to.
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        for (Fragment page : new Fragment[]{new RunFragmentChildGoogleMap("", 0), new WalkFragmentChild2("", 1), new CyclingFragmentChild2("", 2)}) {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Adding a page posts notice 2002. Removing the page must cancel the notice and leave
            // the listener count at the baseline.
            assertNotNull(shadowOf(notices).getNotification(2002)); // the background location notice
            main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            assertNull(page.getClass().getSimpleName(), shadowOf(notices).getNotification(2002));
            assertEquals(listening, shadowOf(gps).getLocationUpdateListeners().size());
        }
    }

    @Test
    public void sportMapPagesKeepTheirTitleAndHistoryWhenTheScreenIsMadeAgain() {
        // Each page is given a title and a sport index from 0 to 2.
        Fragment[] pages = {new RunFragmentChildGoogleMap("Run", 0), new WalkFragmentChild2("Walk", 1), new CyclingFragmentChild2("Ride", 2)};
        String[] history = {"RunHistoryRecordActivity", "WalkHistoryRecordActivity", "CyclingHistoryRecordActivity"};
        for (int i = 0; i < pages.length; i++) {
            ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class).setup();
            open.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages[i], "page").commitNow();
            MainActivity main = open.recreate().get(); // as a turn of the phone does
            View page = main.getSupportFragmentManager().findFragmentByTag("page").getView();
            assertEquals(new String[]{"Run", "Walk", "Ride"}[i], ((TextView) page.findViewById(R.id.cumulative_running)).getText().toString());
            // Clears the activities started earlier, so the next read returns only the one the
            // click starts.
            shadowOf(main).clearNextStartedActivities();
            page.findViewById(R.id.rl_cumulative_running).performClick();
            // Each page's cumulative row opens the history screen of its own sport, matched by the
            // end of the class name.
            assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(history[i]));
            // Each round's activity is destroyed before the next round builds a fresh one.
            open.pause().stop().destroy();
        }
    }
}
