// The start command (see README): launches the app as a phone does, under Robolectric, and writes target/start.png.
// With -Dband=1 the simulated band (two days of records) is bound first and the main screen is opened as after
// the first setup, so the app connects and syncs; that screen goes to target/start-band.png.
package host;

import android.app.Activity;

import com.belnono.ui.MainActivity;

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
