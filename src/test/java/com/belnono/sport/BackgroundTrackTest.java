/*
 * Feeds simulated GPS fixes to the app's location code while workout screens are hidden and shown
 * again, or while a workout started on the simulated band runs, and checks the saved run's
 * distance and path. Location permissions are granted before each test. Fixes step north and
 * advance the main looper clock, the last service the app started is run by hand, and a workout
 * ends with the pause and stop buttons. Which screen or service runs follows
 * AppApplication.google, which the tests check first.
 */
package com.belnono.sport;

import static com.belnono.settings.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.RunModel;
import com.belnono.service.LocationBackGoogleService;
import com.belnono.service.LocationBackService2;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.home.HomeFragment2;
import com.belnono.ui.run.RunMapActivity2;
import com.belnono.ui.run.RunMapActivity3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** The phone's track recorded by the background location services: a workout screen hidden, a workout started on the band. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTrackTest {
    private final AppApplication app = AppApplication.getInstance();

    @Before
    public void grant() {
        // Fine, coarse and background location are granted before each test so the workout code
        // finds them held.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** A GPS fix walking north, about 111 m a step, then the given seconds. */
    private static void fix(int i, int seconds) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // 0.001 degrees of latitude is about 111.2 m, so n steps between consecutive fixes add up
        // to n × 111.2 m.
        l.setLatitude(30 + i * 0.001);
        l.setLongitude(120);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Advancing the looper clock also spaces the fixes in time.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Runs the service that the app asked to start last, as the system does. */
    private Intent runStartedService(Class<? extends Service> expected) {
        // Robolectric only records started services, so the last one is built and given
        // onStartCommand here.
        List<Intent> services = shadowOf(app).getAllStartedServices();
        Intent started = services.get(services.size() - 1);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Robolectric.buildService(expected, started).create().startCommand(0, 1);
        return started;
    }

    private static void stop(Activity workout) {
        // Pause comes first, and the stop button is tapped after it.
        tap(workout, R.id.iv_run_pause);
        tap(workout, R.id.iv_run_stop);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void hiddenWorkoutScreenKeepsTheFixesOfLocationBackService2() {
        // Under the zh-rCN qualifier the google field is 1, and the workout screen starts
        // LocationBackService2.
        assertEquals(1, AppApplication.google);
        Intent go = new Intent(app, RunMapActivity2.class).putExtra("sport_type", 0); // as the countdown opens it
        ActivityController<RunMapActivity2> run = Robolectric.buildActivity(RunMapActivity2.class, go).setup();
        ShadowLooper.idleMainLooper();
        runStartedService(LocationBackService2.class);
        fix(0, 10);
        fix(1, 10);
        // Fixes 2 to 4 arrive while the screen is stopped and must still be counted.
        run.pause().stop(); // the screen goes to the background
        for (int i = 2; i < 5; i++) {
            fix(i, 10);
        }
        run.restart().resume();
        tap(run.get(), R.id.iv_run_pause);
        // Fix 9 arrives while the workout is paused and hidden and must be dropped: the jump to
        // latitude 30.009 and back would add far more than 111.2 m.
        run.pause().stop(); // paused, then hidden: not counted
        fix(9, 10);
        run.restart().resume();
        tap(run.get(), R.id.iv_run_continue);
        fix(5, 10);
        stop(run.get());
        RunModel saved = app.getDaoSession().getRunModelDao().loadAll().get(0);
        // Fixes 0 to 5 give six path points and five steps, 5 × 111.2 = 556 m within 1 m.
        assertEquals(5 * 111.2, saved.getTotal_distence(), 1.0);
        assertEquals(6, saved.getPathLine().size());
    }

    @Test
    public void hiddenGoogleWorkoutScreenKeepsItsFixesAndCountsEachOnceBack() {
        Intent go = new Intent(app, RunMapActivity3.class).putExtra("sport_type", 0);
        ActivityController<RunMapActivity3> run = Robolectric.buildActivity(RunMapActivity3.class, go).setup();
        ShadowLooper.idleMainLooper();
        GnssStatus.Builder sky = new GnssStatus.Builder();
        for (int i = 1; i <= 4; i++) {
            // Four GPS satellites marked as used in the fix give the screen a satellite status
            // before the first fix.
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 35, 30, 90 * i, true, true, true, false, 0, false, 0);
        }
        shadowOf((LocationManager) run.get().getSystemService(Context.LOCATION_SERVICE)).simulateGnssStatus(sky.build());
        ShadowLooper.idleMainLooper();
        fix(0, 10);
        // Fixes 1 and 2 arrive while the screen is hidden.
        run.pause().stop();
        fix(1, 10);
        fix(2, 10);
        run.restart().resume();
        ShadowLooper.idleMainLooper();
        fix(3, 10);
        fix(4, 10);
        stop(run.get());
        RunModel saved = app.getDaoSession().getRunModelDao().loadAll().get(0);
        // Five fixes make four steps, 444.8 m and five points, so none of the hidden fixes is
        // counted twice when the screen comes back.
        assertEquals(4 * 111.2, saved.getTotal_distence(), 1.0);
        assertEquals(5, saved.getPathLine().size());
    }

    @Test
    public void workoutStartedOnTheBandOnGoogleSavesThePhonesTrack() {
        // Without the locale qualifier the google field is 2, and the band's workout starts
        // LocationBackGoogleService.
        assertEquals(2, AppApplication.google);
        SimBand band = SimBand.attach();
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        long start = SimBand.seconds(0, 9 * 60);
        // Splits start into four bytes, high first: 0x01020304 would give 1, 2, 3, 4, and the
        // frame carries them in that order.
        int[] at = {(int) (start >> 24), (int) (start >> 16), (int) (start >> 8), (int) start};
        band.send(0x36, 2, 4, at[0], at[1], at[2], at[3], 121, 0, 40, 0, 30); // a run starts on the band
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        runStartedService(LocationBackGoogleService.class);
        for (int i = 0; i < 3; i++) {
            fix(i, 4);
        }
        band.send(0x36, 0, 4, at[0], at[1], at[2], at[3], 130, 0, 90, 0, 70); // it ends
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // unique() expects a single saved run for this workout.
        RunModel saved = app.runModelDao.queryBuilder().unique();
        assertEquals(app.sportStartTimeInMillis, saved.getRecordTime());
        // The record time matches the start the app holds, and the three fixes become three path
        // points.
        assertEquals(3, saved.getPathLine().size());
    }

    @Test
    public void googleTrackEndsWithItsService() {
        // The service is created and destroyed at once, so the fix that follows must bring no
        // broadcast with the app's receiver action.
        Robolectric.buildService(LocationBackGoogleService.class).create().destroy(); // a workout on the band ended
        fix(0, 4);
        assertEquals(0, shadowOf(app).getBroadcastIntents().stream().filter(i -> AppApplication.RECEIVER_ACTION.equals(i.getAction())).count());
    }
}
