/*
 * Runs the app's Bluetooth side against SimBand. Each test first opens the home screen, whose
 * fragment connects to the band and pushes settings. It then advances the main looper by whole
 * seconds so retries and timed sends run without real waiting. Tests check the frames the band
 * last received, the rows written through the application's DAOs, and what the phone does on
 * packets the band sends: media, vibration, camera, calls, services and the notification.
 * Connection state and band details are read from fields of the shared AppApplication singleton.
 */
package com.belnono.band;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belnono.AppApplication;
import androidx.fragment.app.FragmentActivity;

import com.belnono.db.DBModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.model.DBModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.manager.CommandManager;
import com.belnono.model.RunModel;
import com.belnono.model.SportRunTimeData;
import com.belnono.service.ForegroundService;
import com.belnono.service.LocationBackService;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.home.HomeFragment2;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;

import android.app.Notification;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belnono.R;
import com.belnono.ui.data.EcgMeasureActivity;
import com.belnono.ui.device.ShakeCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.MediaStoreProvider;
import host.Phone;
import host.SimBand;

/** The band link: connect, settings pushed on connect, data sync, band-to-phone packets, the step notification. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {
    /**
     * The application singleton holds the connection state, band details and DAOs that the
     * assertions read.
     */
    private final AppApplication app = AppApplication.getInstance();

    private static void idle(int seconds) {
        // Moves the main looper's clock on by whole seconds and runs every task that falls due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private SimBand started() {
        return started(SimBand.attach());
    }

    private SimBand started(SimBand band) {
        AppApplication.google = 1; // the AMap side (Chinese settings): the Google one needs Play services
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The fragment starts the connection, so it is attached at once to a bare activity.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        // The tests rely on connecting, notifications and the settings exchange finishing within
        // these three seconds.
        idle(3);
        return band;
    }

    @Test
    public void connectsAtStartFollowsDisconnectAndRetries() {
        SimBand band = started();
        assertTrue(band.connected && band.notifying && app.isConnected);
        // With the disconnect alert enabled, losing the link shows the disconnect toast.
        SPUtils.putBoolean(app, SPUtils.DISCONNECT_ALERT, true);
        band.drop();
        idle(1);
        assertFalse(app.isConnected);
        assertEquals(app.getString(R.string.disconnect), ShadowToast.getTextOfLatestToast());
        band.inRange = true;
        // Once the band is back in range, the app's retry reconnects within two seconds.
        idle(2);
        assertTrue(band.connected && app.isConnected);
    }

    @Test
    public void settingsReachTheBandAndItsRepliesLand() {
        SimBand band = started();
        // Each of these commands must have been sent at least once while connecting.
        for (int cmd : new int[]{0x01, 0x0B, 0x0C, 0x02, 0x35, 0x04, 0x0D, 0x20, 0x2A, 0x30, 0x21, 0x0E, 0x16, 0x11, 0x09, 0x0A, 0x12, 0x13, 0x15, 0x27, 0x31, 0x19}) {
            assertNotNull(Integer.toHexString(cmd), band.last(cmd));
        }
        assertArrayEquals(new byte[]{0x04, 4, 0, 0, 0, 0, 0}, band.last(0x04, 4));
        // The band's replies fill the application's battery, version, type and BLE type fields.
        assertEquals(band.battery, app.batteryPercent);
        assertEquals(band.version, app.bandVersion);
        assertEquals(band.type, app.bandType);
        assertEquals(band.bleType, app.bleType);
        assertTrue(app.isTimeSyncCompleted);
        // After the time sync the band's clock shows no drift.
        assertEquals(0, band.clockDrift);
    }

    /** The minute (yyyyMMddHHmm) the app stores for band seconds s. */
    private static String minute(long s) {
        // Splits s into four bytes, least significant first, and rebuilds it the way the app does,
        // so the formatted minute matches the stored one; e.g. s = 0x01020304 is passed as 04, 03,
        // 02, 01.
        return TimeUtils.getYYYYMMddHHmm(TimeUtils.getTimeInSecondsByBytes((byte) s, (byte) (s >> 8), (byte) (s >> 16), (byte) (s >> 24)) * 1000L);
    }

    @Test
    public void syncStoresTheBandsRecordsForTheBoundMac() {
        SimBand band = SimBand.attach();
        band.sample(1, 2); // today holds nothing: the band answers 0xA4 for it
        started(band);
        // Forty seconds lets the whole history transfer and its storage finish.
        idle(40);
        for (int n = 1; n <= 2; n++) {
            // Checks hours 7 and 15 of each of days 1 and 2.
            for (int h = 7; h < 24; h += 8) {
                int[] r = band.day(n).hours.get(h);
                String time = minute(SimBand.seconds(n, h * 60));
                StepAndSleepModel steps = app.stepAndSleepModelDao.queryBuilder().where(
                        StepAndSleepModelDao.Properties.MacAddress.eq(band.mac), StepAndSleepModelDao.Properties.MeasureTime.eq(time)).unique();
                // In the band's hour record, index 0 holds steps, 7 the average heart rate and 10
                // blood oxygen.
                assertEquals(r[0], steps.getStep());
                DBModel health = app.dbModelDao.queryBuilder().where(
                        DBModelDao.Properties.MacAddress.eq(band.mac), DBModelDao.Properties.MeasureTime.eq(time)).unique();
                assertEquals(r[7], health.getAvg_hr());
                assertEquals(r[10], health.getBloodOxygen());
            }
            for (int m : band.day(n).sports.keySet()) {
                SportDataModel sport = app.sportDataModelDao.queryBuilder().where(SportDataModelDao.Properties.MacAddress.eq(band.mac),
                        SportDataModelDao.Properties.MeasureTime.eq(minute(SimBand.seconds(n, m)))).unique();
                assertEquals(band.day(n).sports.get(m)[2], sport.getStep());
            }
        }
        // Each of these tables ends with four rows for the two sampled days.
        assertEquals(4, app.waterModelDao.count());
        assertEquals(4, app.mindfulModelDao.count());
        assertEquals(4, app.sportDataModelDao.count());
        assertEquals(4, app.btModelDao.count());
        // Both sleep tables receive rows.
        assertTrue(app.sleepOriginalModelDao.count() > 0 && app.sleepModelDao.count() > 0);
    }

    @Test
    public void bandPacketsActOnThePhone() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every player reports a three-second clip so it can start; each player created is
        // collected in order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SimBand band = started();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        band.send(0x06, 1, 1); // find phone
        idle(1);
        // The first player created rings and the phone vibrates; the off packet stops both.
        assertTrue(players.get(0).isPlaying() && vibrator.isVibrating());
        band.send(0x06, 1, 0);
        idle(1);
        assertTrue(!players.get(0).isPlaying() && vibrator.isCancelled());

        MediaStoreProvider gallery = Phone.gallery();
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo()); // the phone's camera
        band.send(0x06, 4); // camera remote: the camera screen opens, the band takes a picture and closes it
        idle(1);
        // The camera screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(ShakeCameraActivity.class.getName(), camera.getComponent().getClassName());
        ShakeCameraActivity shake = Robolectric.buildActivity(ShakeCameraActivity.class, camera).setup().get();
        SurfaceView preview = shake.findViewById(R.id.surface_view);
        // Robolectric creates no real surface, so the preview's callbacks are fired by hand to let
        // the screen open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        band.send(0x06, 2);
        idle(1);
        ContentValues saved = gallery.rows.get(0); // Robolectric's camera takes an empty JPEG and cannot be given another
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("IMG_\\d+\\.jpg"));
        // The stored path must point at a file that was actually written.
        assertTrue(new File(saved.getAsString(MediaStore.Images.Media.DATA)).isFile());
        band.send(0x06, 3);
        idle(1);
        assertTrue(shake.isFinishing());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        band.send(0x33, 3); // next track
        idle(1);
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(keys.size() - 1).getKeyCode());
        // Sets a known call volume so that one step up is visible: 3 becomes 4.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
        band.send(0x33, 7); // call volume up
        idle(1);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));

        band.send(0x28, 2, '1', '1', '2', 0); // SOS: the phone calls the band's contact
        idle(1);
        // The digits sent before the zero byte become the number dialled.
        assertEquals("tel:112", shadowOf(app).getNextStartedActivity().getDataString());

        View line = Robolectric.buildActivity(EcgMeasureActivity.class).setup().get().findViewById(R.id.iv_ecg_line2);
        band.send(0x2D, 1, 200); // ECG samples run the trace until the band stops
        idle(1);
        // While samples arrive, the trace image is shown and animated; the stop packet hides it
        // and clears the animation.
        assertTrue(line.getVisibility() == View.VISIBLE && line.getAnimation() != null);
        band.send(0x2D, 0, 0);
        idle(1);
        assertTrue(line.getVisibility() == View.INVISIBLE && line.getAnimation() == null);
    }

    @Test
    public void findPhoneRingsFifteenSecondsFromItsOwnStart() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SimBand band = started();
        // Timeline: the first ring starts at 0 s and is stopped at once. The second ring starts at
        // 10 s, is still playing at 20 s and has stopped by 26 s. Its limit therefore counts from
        // its own start, not from the first ring.
        band.send(0x06, 1, 1);
        band.send(0x06, 1, 1); // asked again while ringing: still the one ring
        band.send(0x06, 1, 0);
        idle(10);
        band.send(0x06, 1, 1);
        idle(10);
        // The second ring gets a new player, at index 1.
        assertTrue(players.get(1).isPlaying());
        idle(6);
        assertFalse(players.get(1).isPlaying());
    }

    @Test
    public void workoutStartedOnTheBandKeepsItsTrack() {
        SimBand band = started();
        // Nine o'clock on day 0, in band seconds.
        long start = SimBand.seconds(0, 9 * 60);
        // This packet carries the start time most significant byte first, the reverse of the order
        // minute uses.
        int[] at = {(int) (start >> 24), (int) (start >> 16), (int) (start >> 8), (int) start};
        band.send(0x36, 2, 4, at[0], at[1], at[2], at[3], 121, 0, 40, 0, 30); // a run starts on the band
        idle(1);
        // The newest started service must be the location service. Robolectric does not run it, so
        // it is built and started here with the same intent.
        List<Intent> services = shadowOf(app).getAllStartedServices();
        Intent gps = services.get(services.size() - 1);
        assertEquals(LocationBackService.class.getName(), gps.getComponent().getClassName());
        Robolectric.buildService(LocationBackService.class, gps).create().startCommand(0, 1);
        for (int i = 0; i < 3; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Three locations, 0.0002° of latitude apart (about 22 m), each four seconds after the
            // previous one.
            fix.setLatitude(30 + i * 0.0002);
            fix.setLongitude(120);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            idle(4);
        }
        band.send(0x36, 0, 4, at[0], at[1], at[2], at[3], 130, 0, 90, 0, 70); // it ends
        idle(1);
        RunModel run = app.runModelDao.queryBuilder().unique();
        // The saved run takes its record time from the start the app kept for the workout.
        assertEquals(app.sportStartTimeInMillis, run.getRecordTime());
        assertEquals(3, run.getPathLine().size());
        // The first live sample keeps the heart rate of 121 from the start packet.
        assertEquals(121, app.sportRunTimeModelDao.queryBuilder().unique().getSportRunTimeDataList().get(0).getHr_value());

        // A history record for the same 9:00 workout, which the sync below requests from the band.
        band.day(0).sports.put(9 * 60, new int[]{4, 600, 90, 70, 20, 100, 140});
        CommandManager.getInstance(app).sendSyncSportHistoryDataCommand();
        idle(1);
        band.send(0x23, 1, 0, 0, 0, 0x1B, 0xB7, 0, 0xC0, 0xC6, 0x2D, 0, 0xFF, 0xFF, 0xFF, 0xFF, 0, 0, 0, 0); // 120 E, 30 N
        band.send(0x23, 2, 0, 0, 0, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF); // end of track
        idle(1);
        // The track packet holds one point before the end marker, so the stored sport has a
        // one-point path.
        assertEquals(1, app.sportDataModelDao.queryBuilder().unique().getPathLine().size());
    }

    @Test
    public void aWriteRefusedMidwayThroughASplitCommandHoldsNoLaterCommandBack() {
        SimBand band = started();
        // The last GATT the app opened for this band address is the one its writes go through.
        BluetoothDevice device = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getRemoteDevice(band.mac);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        ShadowBluetoothGatt gatt = shadowOf(gatts.get(gatts.size() - 1));
        CommandManager.getInstance(app).sendDeviceNameCommand(1, "A band name long enough for three packets");
        ShadowLooper.idleMainLooper(); // its first packet goes out
        gatt.setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_UNKNOWN); // the stack refuses the second
        idle(1);
        // Writes succeed again, so only the queue's handling of the refused command is under test.
        gatt.setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
        CommandManager.getInstance(app).sendFindBandCommand(1);
        idle(1);
        // The later command still arrives within a second, so the refused split command does not
        // hold back the queue.
        assertArrayEquals(new byte[]{0x06, 1}, band.last(0x06));
    }

    @Test
    public void aCommandSentDuringADialImageWaitsForTheImagesLastPacket() {
        SimBand band = started();
        CommandManager.getInstance(app).sendDrawableCommand(new byte[200]); // 13 packets
        ShadowLooper.idleMainLooper(); // its first packet goes out
        CommandManager.getInstance(app).sendFindBandCommand(1);
        ShadowLooper.idleMainLooper();
        // While image packets remain, the find-band command is held back.
        assertNull(band.last(0x06));
        idle(1);
        // Within a second the image finishes and the held command is sent.
        assertArrayEquals(new byte[]{0x06, 1}, band.last(0x06));
    }

    @Test
    public void liveSportPacketsEachSecondKeepOneSampleEveryTenSeconds() throws InterruptedException {
        SimBand band = started();
        long start = SimBand.seconds(0, 9 * 60);
        long first = System.currentTimeMillis();
        // The app spaces the samples it keeps by the phone's real clock, so packets go out about
        // every half second of real time for twelve seconds.
        for (int i = 0; System.currentTimeMillis() - first < 12000; i++) { // the band reports its workout often, on the phone's real clock
            band.send(0x36, 2, 4, (int) (start >> 24), (int) (start >> 16), (int) (start >> 8), (int) start, 100 + i, 0, 40, 0, 30);
            idle(1);
            Thread.sleep(500);
        }
        List<SportRunTimeData> kept = app.sportRunTimeModelDao.queryBuilder().unique().getSportRunTimeDataList();
        assertEquals(2, kept.size()); // the first, and the one ten seconds on
        // The first sample kept is the one from i = 0, with heart rate 100.
        assertEquals(100, kept.get(0).getHr_value());
    }

    @Test
    public void foregroundNotificationShowsTodaysSteps() {
        SimBand band = started();
        // Created directly so its shadow can report the foreground notification it posts.
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        assertTrue(ForegroundService.serviceIsLive); // MainActivity starts it only once
        for (int steps : new int[]{1234, 2345}) {
            // Puts the step count in hour 8 of today so the current-data reply carries it.
            band.day(0).hours.put(8, new int[]{steps, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            CommandManager.getInstance(app).sendSyncCurrentDataCommand();
            idle(1);
            // The text is the label, two spaces and the count, e.g. "Step count  1234"; it must
            // also follow the second value.
            assertEquals("Step count  " + steps, shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
