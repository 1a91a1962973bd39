// The start command (see README): launches the app as a phone does, under Robolectric, and writes target/start.png.
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Phone.launch();
        System.out.println("Started " + activity.getClass().getName() + ", screen: " + Phone.screenshot(activity, "start"));
    }
}
