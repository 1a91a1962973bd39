package com.belnono.ui.run;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * Base of the location services: while the keep mechanism is applied, the service stops itself
 * when the close broadcast of {@link Utils#getCloseBrodecastIntent()} arrives.
 */
public class NotiService extends Service {

    private BroadcastReceiver closeReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        applyNotiKeepMech();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers the close receiver once; later calls do nothing.
     */
    public void applyNotiKeepMech() {
        if (closeReceiver != null) {
            return;
        }
        closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopSelf();
            }
        };
        ContextCompat.registerReceiver(this, closeReceiver, new IntentFilter(Utils.CLOSE_BRODECAST_INTENT_ACTION_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregisters the close receiver and takes the service out of the foreground.
     */
    public void unApplyNotiKeepMech() {
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        stopForeground(true);
    }
}
