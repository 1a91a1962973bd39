// Stand-in for the phone's screen capture, which Robolectric lacks: the consent dialog's answer (a live projection
// token, as the system hands it on "Start now") and the video encoder behind MediaRecorder (a recording that is
// stopped leaves its finished file). Put it in a test's @Config(shadows = ...). It replaces no class of the app.
package host;

import android.compat.Compatibility;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.Collections;

@Implements(MediaRecorder.class)
public class ScreenCapture extends ShadowMediaRecorder {
    /** The data the consent activity returns with RESULT_OK: a projection the system keeps valid until stopped. */
    public static Intent consent() {
        if (Phone.app().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.TIRAMISU) {
            // the system holds the rule "register a callback before capture" (change 269849258) to apps that target
            // 34 or later; Robolectric applies it to every app
            Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(), Collections.singleton(269849258L)));
        }
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "asBinder" -> token;
                    case "isValid", "canProjectVideo" -> true;
                    case "applyVirtualDisplayFlags" -> args[0];
                    case "getTaskId" -> -1;
                    default -> method.getReturnType() == boolean.class ? false : null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    @Implementation
    @Override
    protected void stop() {
        if (getState() == STATE_RECORDING) {
            File video = new File(getOutputPath());
            video.getParentFile().mkdirs();
            try {
                video.createNewFile();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        super.stop();
    }
}
