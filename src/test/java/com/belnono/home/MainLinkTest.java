/*
 * Drives the main screen with a simulated band attached, built through HomeSyncTest.main(), and
 * checks what the screen shows and which screens it starts. One test follows the link icon from
 * connected to disconnected after the menu's search entry and the reconnect dialog's positive
 * button. It also checks that the band link is dropped, the stored MAC is emptied and the scan
 * screen is started. The other test registers newer firmware on a local server, waits for the
 * offer dialog, and expects its positive button to start the firmware update screen.
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.ui.device.FirmwareUpdateActivity;
import com.belnono.ui.device.ScanDeviceActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import host.AppServer;
import host.Phone;
import host.SimBand;

/** Job 1's link icon and reconnect dialog, and job 6's firmware check, on the main screen with the band bound. */
@RunWith(RobolectricTestRunner.class)
public class MainLinkTest {

    /**
     * Reads the resource id that the link icon's drawable was created from, so the tests compare
     * drawable ids rather than pixels.
     */
    private static int icon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_connect_state)).getDrawable()).getCreatedFromResId();
    }

    /** The next started screen of this class, passing over the others (the permission request). */
    private static Intent next(MainActivity main, Class<?> screen) {
        Intent started;
        // Takes started intents in order until one names the wanted class. Skipped intents are
        // consumed for later calls, and the method returns null when the queue runs dry.
        while ((started = shadowOf(main).getNextStartedActivity()) != null && !String.valueOf(started.getComponent()).contains(screen.getName())) {
            // another screen
        }
        return started;
    }

    @Test
    public void linkIconFollowsTheBandAndTheReconnectDialogUnbindsItForTheScan() throws Exception {
        SimBand band = SimBand.attach();
        MainActivity main = HomeSyncTest.main();
        assertEquals(R.drawable.icon_connected, icon(main));

        main.findViewById(R.id.iv_menu).performClick();
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_search_device).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.ble_reconnect_tip), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the unbind and the icon change land before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertFalse(band.connected);
        assertEquals(R.drawable.icon_disconnect, icon(main));
        assertEquals("", SPUtils.getString(main, SPUtils.MAC_ADDRESS));
        // The scan screen must carry the int extra position as 1; a missing extra reads as 0 and
        // fails.
        assertEquals(1, next(main, ScanDeviceActivity.class).getIntExtra("position", 0));
    }

    @Test
    public void newerFirmwareForTheBandBringsUpTheDialogThatOpensTheUpdate() throws Exception {
        SimBand band = SimBand.attach();
        MainActivity main = HomeSyncTest.main();
        // the check runs 10 s after the band reports its version, against the server it finds then
        AppServer.start().addFirmware(band.version / 100 + band.type * 256, band.version + 1, new byte[64]);
        // Polls until any alert dialog exists, because the check only runs after its delay.
        HomeSyncTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.enter_firmware_update_page), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(next(main, FirmwareUpdateActivity.class));
    }
}
