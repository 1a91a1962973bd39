// Host stand-in: a phone gives each start of the app a new process, while Robolectric runs every test in one JVM
// whose class statics outlive a test. After each test Robolectric calls this provider's reset (it is listed in
// src/test/resources/META-INF/services), which ends the app's timer thread and clears the process-wide singletons
// that the app and its libraries keep, and removes the windows left open.
package host;

import android.util.SparseArray;
import android.view.WindowManagerGlobal;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belnono.AppApplication;
import com.belnono.manager.CommandManager;
import com.belnono.util.JitterUtil;
import com.belnono.yahoo.ExampleRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Timer;

public class NewProcess implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        AppApplication app = AppApplication.getInstance();
        if (app != null) {
            ((Timer) ReflectionHelpers.getField(app, "myTimer")).cancel();
        }
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(CommandManager.class, "mInstance", null);
        CommandManager.isDrawableSending = false;
        CommandManager.isOtaUpdating = false;
        ReflectionHelpers.setStaticField(ExampleRequestManager.class, "instance", null);
        ReflectionHelpers.<SparseArray<?>>getStaticField(JitterUtil.class, "lastTimes").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the roots FileProvider resolved name the previous test's files directory
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // the windows die with the process: a late post of the app's threads finds no view of them to lay out
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
