/*
 * Tests the route replay of a saved run, where the screen animates the route while
 * ScreenRecordService records it. replay() seeds a northward run, opens RunRecordDetailActivity4
 * and attaches a watcher to the distance text. It then clicks the replay control and answers the
 * capture consent with the ScreenCapture shadow's result. Next it builds the service from the
 * intent the app started, waits until the app stops that service, destroys it, and returns the
 * file named by the media-scanner broadcast. The tests then check the file and the sequence of
 * distances the watcher recorded in shown.
 */
package com.belnono.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.RunModel;
import com.belnono.service.ScreenRecordService;
import com.belnono.util.SPUtils;
import com.belnono.ui.run.RunRecordDetailActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;
import host.ScreenCapture;

/** The route replay of a saved run: the route animates while ScreenRecordService records the screen to a file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenCapture.class)
public class ReplayTest {
    /** The texts the distance field shows from the replay's start. */
    private final List<String> shown = new ArrayList<>();

    /** Opens the replay of a saved run of the given points northward, as the share card's "video" item does; returns the video. */
    private File replay(int points) throws Exception {
        // Grants every permission the replay and the recorder need up front, so no prompt stops
        // the flow.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RunModel run = new RunModel();
        run.setRecordTime(1700000000000L);
        run.setTotal_time(600);
        // 0.003 degrees of latitude is about 333.6 m. Five points give 4 × 333.6 = 1334.4 m, and
        // three points give 667.2 m.
        run.setTotal_distence((points - 1) * 333.6f);
        List<LatLng> path = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            path.add(new LatLng(30 + i * 0.003, 120));
        }
        run.setPathLine(path);
        AppApplication.getInstance().getDaoSession().getRunModelDao().insert(run);
        // The screen is addressed by the saved record's time, with TYPE 0.
        Intent open = new Intent(Phone.app(), RunRecordDetailActivity4.class).putExtra("recordTime", run.getRecordTime()).putExtra("TYPE", 0);
        Activity replay = Robolectric.buildActivity(RunRecordDetailActivity4.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) replay.findViewById(R.id.tv_distance)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });

        // The click asks for screen-capture consent through startActivityForResult, which the next
        // two steps answer.
        replay.findViewById(R.id.zhoupangpang).performClick();
        Intent consent = shadowOf(replay).getNextStartedActivityForResult().intent;
        // Returns RESULT_OK with the consent data from the ScreenCapture shadow, as if the user
        // had accepted.
        shadowOf(replay).receiveResult(consent, Activity.RESULT_OK, ScreenCapture.consent());
        ShadowLooper.idleMainLooper();
        Intent record;
        // Skips the intents of services started earlier until it reaches ScreenRecordService. If
        // that service is never started, the queue runs out and returns null, and the test fails
        // with an exception.
        while (!(record = shadowOf(Phone.app()).getNextStartedService()).getComponent().getClassName().equals(ScreenRecordService.class.getName())) {
            // the services the app started before
        }
        // Robolectric does not run a started service on its own, so the test builds the service
        // from the captured intent, with flags 0 and start id 1.
        ServiceController<ScreenRecordService> recorder = Robolectric.buildService(ScreenRecordService.class, record).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the recorder starts, then the replay
        // Waits up to 100 rounds of 50 ms, about 5 s, for a stop whose intent filter-equals the
        // start intent. Any other stopped service is just consumed.
        for (int waits = 0; !record.filterEquals(shadowOf(Phone.app()).getNextStoppedService()); waits++) {
            assertTrue("the replay stops the recording", waits < 100);
            Thread.sleep(50); // the replay thread draws one segment each 100 ms
            ShadowLooper.idleMainLooper();
        }
        // Destroying the service ends the recording. The following second of idling lets the toast
        // and the scan broadcast be posted.
        recorder.destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(replay.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        // The first ACTION_MEDIA_SCANNER_SCAN_FILE broadcast names the video. get() throws if no
        // such broadcast was sent.
        Intent scan = shadowOf(Phone.app()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        return new File(scan.getData().getPath());
    }

    @Test
    public void replayAnimatesTheRouteAndEndsInAFinishedVideo() throws Exception {
        assertTrue(replay(5).isFile());
        assertTrue(shown.size() > 2); // the distance replayed so far, segment by segment, then the total
        // The last text is the saved total of 1334.4 m, shown as 1334.4 / 1000 = "1.33".
        assertEquals("1.33", shown.get(shown.size() - 1));
    }

    @Test
    public void replayInMilesCountsEachSegmentOnce() throws Exception {
        // Stored before replay() opens the screen, so the screen reads the unit from its start.
        SPUtils.putBoolean(Phone.app(), SPUtils.LENGTH_UNIT, false);
        assertTrue(replay(3).isFile());
        assertEquals(Arrays.asList("0.21", "0.41"), shown); // 333.6 m of 1609, then the saved 667.2 m
    }

    @Test
    public void replayOfARouteOfTwoPointsEndsToo() throws Exception {
        // Two points make a single segment, and the replay must still stop the recording and leave
        // a file.
        assertTrue(replay(2).isFile());
    }

    @Test
    public void recordingStoppedBeforeItStartsEndsQuietly() {
        // Builds the start intent directly, with the resultCode and data extras that replay()
        // otherwise gets from the app.
        Intent record = new Intent(Phone.app(), ScreenRecordService.class).putExtra("resultCode", Activity.RESULT_OK).putExtra("data", ScreenCapture.consent());
        ServiceController<ScreenRecordService> recorder = Robolectric.buildService(ScreenRecordService.class, record).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the recorder is prepared; it starts 500 ms later
        // Destroyed inside the gap before the recording starts; the test passes as long as nothing
        // throws.
        recorder.destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
