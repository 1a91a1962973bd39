// The start command (see README): launches the app as a phone does, under Robolectric, and writes target/start.png.
// With -Dband=1 the simulated band (two days of records) is bound first and the main screen is opened as after
// the first setup, so the app connects and syncs; that screen goes to target/start-band.png.
package host;

import android.app.Activity;

import com.belnono.AppApplication;
import com.belnono.ui.MainActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        SimBand band = System.getProperty("band") == null ? null : SimBand.attach();
        if (band != null) {
            band.sample(0, 1);
            SPUtils.putBoolean(Phone.app(), SPUtils.IS_FIRST_MAIN, false); // set up before: agreement and location granted,
            SPUtils.putBoolean(Phone.app(), SPUtils.NO_AGAIN, true); // the battery prompt ticked away
            org.robolectric.Shadows.shadowOf(Phone.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            AppApplication.google = 1; // the AMap side: the Google one needs Play services, which this phone lacks
        }
        Activity activity = Phone.launch();
        System.out.println("Started " + activity.getClass().getName() + ", screen: " + Phone.screenshot(activity, "start"));
        if (band != null) {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("Band connected: " + band.connected + ", frames received: " + band.frames.size()
                    + ", screen: " + Phone.screenshot(main, "start-band"));
        }
    }
}
