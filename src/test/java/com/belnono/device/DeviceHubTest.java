/*
 * Checks the device hub opened from the device tab for a bound simulated band. It checks the
 * battery and firmware labels, then the find, auto-sync, 12-hour, reset and rename actions, each
 * reaching the band. It also covers losing and retrying the connection, and unbinding. The hub
 * helper is shared with the firmware test, and each action is followed by idling so the band sees
 * the write before it is checked.
 */
package com.belnono.device;

import static com.belnono.device.PairingTest.deviceTab;
import static com.belnono.device.PairingTest.idle;
import static com.belnono.device.PairingTest.next;
import static com.belnono.device.PairingTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.ItemRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import host.Phone;
import host.SimBand;

/** The device hub: what it shows of the bound band, and each action reaching the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHubTest {

    private static String text(DeviceManagerActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Presses the positive button of the most recent alert dialog, which is how the reset and
        // unbind confirmations are accepted.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The device tab of the app started with a bound band, and a tap on its row. */
    static DeviceManagerActivity hub() {
        MainActivity main = deviceTab();
        ListView devices = main.findViewById(R.id.lv_device);
        // Opens the hub for the first listed device, the bound band.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        DeviceManagerActivity hub = next(main, DeviceManagerActivity.class);
        idle(1);
        return hub;
    }

    @Test
    public void hubShowsTheBandAndEachActionReachesIt() throws Exception {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = hub();
        assertEquals("Battery 86", text(hub, R.id.tv_battery_percent));
        assertEquals("v0.263", ((ItemRelativeLayout) hub.findViewById(R.id.ir_firmware_update)).getRightText());
        Phone.screenshot(hub, "pairing_hub");

        tap(hub.findViewById(R.id.ir_find_band));
        idle(1);
        // band.last is read for each action's leading byte, so only the latest write of that kind
        // is compared.
        assertArrayEquals(new byte[]{0x06, 6}, band.last(0x06));
        tap(hub.findViewById(R.id.ir_auto_sync_data));
        idle(1);
        assertArrayEquals(new byte[]{0x12, 0}, band.last(0x12));
        // The read defaults to true, so this only passes if the switch really stored false.
        assertFalse(SPUtils.getBoolean(hub, SPUtils.AUTO_SYNC_DATA, true));
        tap(hub.findViewById(R.id.ir_12_hour_system));
        idle(1);
        assertArrayEquals(new byte[]{0x0E, 1}, band.last(0x0E));
        assertTrue(SPUtils.getBoolean(hub, SPUtils.IS_12_HOUR_SYSTEM, false));
        tap(hub.findViewById(R.id.ir_reset));
        confirm();
        idle(1);
        assertArrayEquals(new byte[]{0x1D}, band.last(0x1D));

        tap(hub.findViewById(R.id.rl_right));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Wrist");
        tap(rename.findViewById(R.id.tv_sure));
        idle(1);
        // The new name is read back from the rename write at offset 3, for its 5 bytes.
        assertEquals("Wrist", new String(band.last(0x1B), 3, 5));
        assertEquals("Wrist", AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().loadAll().get(0).getDeviceName());

        band.drop();
        idle(1);
        assertEquals("Unconnected", text(hub, R.id.tv_connect_state));
        // The band is put back in range before the retry, so the reconnect can succeed. idle(2)
        // gives it two rounds.
        band.inRange = true;
        tap(hub.findViewById(R.id.tv_retry_connect));
        idle(2);
        assertTrue(band.connected);
        assertEquals("Connected", text(hub, R.id.tv_connect_state));

        tap(hub.findViewById(R.id.tv_disconnect));
        confirm();
        idle(2);
        assertFalse(band.connected);
        assertTrue(hub.isFinishing());
        // Unbinding removes the saved device row and empties the stored MAC address.
        assertEquals(0, AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().count());
        assertEquals("", SPUtils.getString(hub, SPUtils.MAC_ADDRESS));
    }
}
