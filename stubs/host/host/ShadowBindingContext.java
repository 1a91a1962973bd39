// Host stand-in: binds services the way the system does. Robolectric answers bindService with a null binder; a
// phone creates the service and hands the binder from its onBind to the connection, on the main thread.
// Registered for every run in src/test/resources/robolectric.properties. It replaces no class of the app.
package host;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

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
}
