package com.belnono.band;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belnono.AppApplication;
import androidx.fragment.app.FragmentActivity;

import com.belnono.ui.BaseActivity;
import com.belnono.ui.home.HomeFragment2;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** The band link: connect, settings pushed on connect, data sync, band-to-phone packets, the step notification. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {
    private final AppApplication app = AppApplication.getInstance();

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private SimBand started() {
        return started(SimBand.attach());
    }

    private SimBand started(SimBand band) {
        AppApplication.google = 1; // the AMap side (Chinese settings): the Google one needs Play services
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        idle(3);
        return band;
    }

    @Test
    public void connectsAtStartFollowsDisconnectAndRetries() {
        SimBand band = started();
        assertTrue(band.connected && band.notifying && app.isConnected);
        band.drop();
        idle(1);
        assertFalse(app.isConnected);
        band.inRange = true;
        idle(2);
        assertTrue(band.connected && app.isConnected);
    }

    @Test
    public void settingsReachTheBandAndItsRepliesLand() {
        SimBand band = started();
        for (int cmd : new int[]{0x01, 0x0B, 0x0C, 0x02, 0x35, 0x04, 0x0D, 0x20, 0x2A, 0x30, 0x21, 0x0E, 0x16, 0x11, 0x09, 0x0A, 0x12, 0x13, 0x15, 0x27, 0x31, 0x19}) {
            assertNotNull(Integer.toHexString(cmd), band.last(cmd));
        }
        assertArrayEquals(new byte[]{0x04, 4, 0, 0, 0, 0, 0}, band.last(0x04, 4));
        assertEquals(band.battery, app.batteryPercent);
        assertEquals(band.version, app.bandVersion);
        assertEquals(band.type, app.bandType);
        assertEquals(band.bleType, app.bleType);
        assertTrue(app.isTimeSyncCompleted);
        assertEquals(0, band.clockDrift);
    }
}
