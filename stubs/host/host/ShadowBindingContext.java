// Host stand-in: binds services the way the system does. Robolectric answers bindService with a null binder; a
// phone creates the service and hands the binder from its onBind to the connection, on the main thread.
// A phone also gives each start of the app a new process, while Robolectric runs every test in one JVM whose
// class statics outlive a test: after each test this clears the process-wide singletons the app and its libraries
// keep. Registered for every run in src/test/resources/robolectric.properties. It replaces no class of the app.
package host;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.manager.CommandManager;
import com.belnono.yahoo.ExampleRequestManager;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowBindingContext extends ShadowContextImpl {
    @Implementation
    @Override
    protected boolean bindService(final Intent intent, final ServiceConnection connection, int flags) {
        final Class<? extends Service> serviceClass;
        try {
            serviceClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Service service = Robolectric.buildService(serviceClass, intent).create().get();
                connection.onServiceConnected(intent.getComponent(), service.onBind(intent));
            }
        });
        return true;
    }

    @Resetter
    public static void newProcess() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(CommandManager.class, "mInstance", null);
        CommandManager.isDrawableSending = false;
        CommandManager.isOtaUpdating = false;
        ReflectionHelpers.setStaticField(ExampleRequestManager.class, "instance", null);
    }
}
