/*
 * Checks that a newer firmware file offered by a local app server is downloaded and written whole
 * to a simulated band. The test registers the file under a key derived from the band's version and
 * type, then opens the update screen from the device hub. It waits on labels while the network
 * threads and main looper run, starts the update, and compares the bytes the band received and its
 * packet count.
 */
package com.belnono.device;

import static com.belnono.device.PairingTest.idle;
import static com.belnono.device.PairingTest.next;
import static com.belnono.device.PairingTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belnono.R;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.FirmwareUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Random;

import host.AppServer;
import host.Phone;
import host.SimBand;

/** A newer firmware on the server goes whole, in CRC-checked packets, to the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmwareUpdateTest {

    /** Lets the app's network threads and the main looper run until the label reads text. */
    private static void await(TextView label, String text) throws InterruptedException {
        // Polls up to 200 times at 20 ms, about 4 seconds, before the final assertion reports the
        // label's text.
        for (int i = 0; i < 200 && !label.getText().toString().equals(text); i++) {
            Thread.sleep(20);
            idle(1);
        }
        assertEquals(text, label.getText().toString());
    }

    @Test
    public void newerFirmwareIsDownloadedAndSentWholeToTheBand() throws Exception {
        SimBand band = SimBand.attach();
        byte[] file = new byte[1000];
        // A fixed seed of 7 gives the same 1000 firmware bytes on every run.
        new Random(7).nextBytes(file);
        // The file is offered as version 300, which the screen shows as V0.300.
        AppServer.start().addFirmware(band.version / 100 + band.type * 256, 300, file);
        DeviceManagerActivity hub = DeviceHubTest.hub();
        tap(hub.findViewById(R.id.ir_firmware_update));
        FirmwareUpdateActivity update = next(hub, FirmwareUpdateActivity.class);
        await(update.findViewById(R.id.tv_latest_firmware_version), update.getString(R.string.latest_firmware_version, "V0.300"));

        TextView button = update.findViewById(R.id.tv_update);
        tap(button);
        await(button, update.getString(R.string.upgrade_succeed));
        for (int i = 0; i < 200 && band.firmware == null; i++) { // the end command may still be on its way
            Thread.sleep(20);
            idle(1);
        }
        Phone.screenshot(update, "pairing_firmware_update");
        // 1008 is 63 × 16, the next multiple of 16 above 1000. The band is expected to receive the
        // file padded with eight 0xFF bytes.
        byte[] padded = Arrays.copyOf(file, 1008);
        Arrays.fill(padded, 1000, 1008, (byte) 0xFF);
        assertArrayEquals(padded, band.firmware);
        assertEquals(1 + 63 + 2, band.otaPackets.size()); // start, 63 packets, last, end
    }
}
