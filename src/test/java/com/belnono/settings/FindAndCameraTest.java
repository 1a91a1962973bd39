/*
 * Tests the hub's find-band row and the remote shutter against a simulated band. The find row
 * sends frame 0x06, 6, and the camera screen opened from the hub must show its three buttons
 * whole. The band's 0x06, 3 frame then closes that screen, and its 0x06, 4 frame opens it again.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;

import com.belnono.R;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.ShakeCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;
import host.SimBand;

/** The hub's find-band row rings the band; the camera remote opens from the hub or the band, and the band closes it. */
@RunWith(RobolectricTestRunner.class)
public class FindAndCameraTest {
    @Test
    public void findBandAndCameraRemote() {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_find_band);
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x06, 6}, band.last(0x06));

        Ui.tap(hub, R.id.ir_band_take_photo);
        ShakeCameraActivity camera = Ui.next(hub, ShakeCameraActivity.class);
        for (int id : new int[]{R.id.iv_take_photo, R.id.iv_back, R.id.iv_switch_camera}) { // below the preview, within the screen
            View button = camera.findViewById(id);
            Rect shown = new Rect();
            // The visible part must be as tall as the button and not empty, so a button cut off at
            // the screen edge fails.
            assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight() && shown.height() > 0);
        }
        band.send(0x06, 3);
        Ui.idle(1);
        assertTrue(camera.isFinishing());

        band.send(0x06, 4);
        Ui.idle(1);
        // The new screen is read from the application's shadow, where starts made through the
        // application context are recorded.
        assertEquals(ShakeCameraActivity.class.getName(), shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
