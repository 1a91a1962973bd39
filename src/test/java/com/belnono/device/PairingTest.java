/*
 * Drives the bind flow on Robolectric against a simulated band, from three entry points: the
 * add-device link on the device tab, the device-kind list, and the pairing guide. deviceTab()
 * prepares the phone and opens the main screen on its device tab. Each test then reaches a scan,
 * lets the band advertise, taps the first result and checks that the band is connected. The
 * helpers share no state, and each one advances the main looper itself. next() reads the next
 * started intent from an activity's shadow, so it must follow the tap that started that screen.
 */
package com.belnono.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.AddedDeviceModel;
import com.belnono.ui.MainActivity;
import com.belnono.ui.device.ScanDeviceActivity;
import com.belnono.ui.device.SelectDeviceActivity;
import com.belnono.ui.device.StartPairDeviceActivity;
import com.belnono.ui.device.TotalDeviceActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** Scan and bind from the device tab; the device tab lists the bound band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PairingTest {

    /**
     * Moves the main looper's clock forward by the given seconds and runs the delayed messages
     * that fall due, so scan windows and postDelayed steps finish without real waiting.
     */
    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Drains the main looper after the click, so handlers posted by it (navigation, dialogs) have
     * run before the test looks.
     */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the intents that from started, in order, and skips the ones without a component. It
     * asserts that the first explicit intent targets cls, then builds that screen with this intent
     * so the extras reach its onCreate.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) { // a system screen (settings) opened on the way
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully laid out.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A phone with Bluetooth LE, location granted and GPS on, showing the device tab. */
    static MainActivity deviceTab() {
        Context app = Phone.app();
        // Each condition is set on a Robolectric shadow of the application's own services, so no
        // real radio or location hardware is involved.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A static flag on the application class, set before the main screen is built so the
        // screen can read it during setup.
        AppApplication.google = 1;
        idle(1); // the app binds its BLE service before its first screen opens the main one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the work MainActivity posts at startup three seconds of looper time before the tab
        // switch.
        idle(3);
        tap(main.findViewById(R.id.rb_device));
        return main;
    }

    /**
     * Clicks row 0 of the screen's R.id.recycler list, then gives the connection two seconds of
     * looper time. findViewHolderForAdapterPosition returns null when row 0 is not bound, so at
     * least one scan result must be listed first.
     */
    static void tapFirst(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        idle(2);
    }

    @Test
    public void addDeviceListsKnownBandsOnlyAndBindsTheTappedOne() throws Exception {
        MainActivity main = deviceTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_add_device).getVisibility());
        // Two bands are in range, but only the one at SimBand.MAC should count as known. The
        // second address lets the test check that the scan screen leaves other bands out.
        SimBand band = SimBand.reachable(SimBand.MAC);
        SimBand stranger = SimBand.reachable("5C:11:22:33:44:55");
        tap(main.findViewById(R.id.ll_add_device));
        ScanDeviceActivity scan = next(main, ScanDeviceActivity.class);
        // The stranger advertises first, so a list that kept it would show two rows and fail the
        // count below.
        stranger.advertise();
        band.advertise();
        idle(1);
        RecyclerView list = scan.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        Phone.screenshot(scan, "pairing_scan");

        tapFirst(scan);
        // Binding leaves three traces checked here: the band's connected flag, the MAC saved under
        // SPUtils.MAC_ADDRESS, and exactly one row in the added-device table.
        assertTrue(band.connected);
        assertEquals(SimBand.MAC, SPUtils.getString(main, SPUtils.MAC_ADDRESS));
        List<AddedDeviceModel> added = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().loadAll();
        assertEquals(1, added.size());
        assertEquals("04:8A:41", added.get(0).getDeviceType());
        // The scan screen finishes itself and starts MainActivity, which next() then picks up from
        // the scan's shadow.
        assertTrue(scan.isFinishing());
        MainActivity back = next(scan, MainActivity.class);
        idle(1);
        tap(back.findViewById(R.id.rb_device));
        ListView devices = back.findViewById(R.id.lv_device);
        // Polls at most 200 rounds, each of 20 ms real sleep plus one second of looper time. The
        // loop stops early once the list has an adapter with rows, so the longest real wait is
        // about 4 s.
        for (int i = 0; i < 200 && (devices.getAdapter() == null || devices.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20); // the device tab reads its rows off the main thread
            idle(1);
        }
        assertEquals(1, devices.getAdapter().getCount());
        Phone.screenshot(back, "pairing_device_tab");
    }

    @Test
    public void bindingFromTheDeviceListReturnsToIt() {
        deviceTab();
        SimBand band = SimBand.reachable(SimBand.MAC);
        // Built directly, with no intent, as the screen that lists device kinds.
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        idle(1);
        RecyclerView kinds = select.findViewById(R.id.recy);
        tap(kinds.findViewHolderForAdapterPosition(0).itemView);
        // The kind list starts the scan for a result, so the request is read from
        // getNextStartedActivityForResult and replayed into a freshly built ScanDeviceActivity.
        Intent request = shadowOf(select).getNextStartedActivityForResult().intent;
        ScanDeviceActivity scan = Robolectric.buildActivity(ScanDeviceActivity.class, request).setup().get();
        band.advertise();
        idle(1);
        tapFirst(scan);
        assertTrue(band.connected && scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Drains every activity the scan started; none of them may be MainActivity. An intent
        // without a component compares as the empty string, so it passes.
        for (Intent started; (started = shadowOf(scan).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName()); // the result goes back instead
        }
        // Results are not routed between separately built activities, so the scan's RESULT_OK is
        // handed to the kind list by hand. The list must then finish with RESULT_OK as well.
        shadowOf(select).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void pairingGuideListsTheScannedBandAndConnectsTheTappedOne() throws Exception {
        deviceTab();
        SimBand band = SimBand.reachable(SimBand.MAC);
        TotalDeviceActivity total = Robolectric.buildActivity(TotalDeviceActivity.class).setup().get();
        // Row 0 of the full device list opens the pairing guide, which next() builds from the
        // started intent.
        tap(((RecyclerView) total.findViewById(R.id.recy)).findViewHolderForAdapterPosition(0).itemView);
        StartPairDeviceActivity guide = next(total, StartPairDeviceActivity.class);
        // Starting the pair shows a dialog of scan results. The band advertises only after that,
        // so the guide's scan sees it.
        tap(guide.findViewById(R.id.tv_start_pair));
        band.advertise();
        idle(1);
        // getLatestDialog returns the dialog shown most recently in the app, here the guide's
        // result list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView found = dialog.findViewById(R.id.recy);
        assertEquals(1, found.getAdapter().getItemCount());
        Phone.screenshot(guide, "pairing_guide_scan");
        tap(found.findViewHolderForAdapterPosition(0).itemView);
        idle(2);
        assertTrue(band.connected);
        // The status text must equal this exact literal; it is set during the two idle seconds
        // after the tapped band connects.
        assertEquals("配对成功!", ((TextView) guide.findViewById(R.id.tv_pair_status)).getText().toString());
    }
}
