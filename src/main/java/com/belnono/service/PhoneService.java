/*
 * Defines a started service that logs its lifecycle calls, refuses binding and clears a static
 * liveness flag when it is destroyed. It also builds a notification on a high-importance channel
 * that opens MainActivity when tapped, and offers a helper that hands a call-ending request to
 * PhoneUtils.
 */
package com.belnono.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.util.PhoneUtils;

public class PhoneService extends Service {
    private static final String TAG = PhoneService.class.getSimpleName();
    /**
     * Static, so other classes can read it without holding a service instance; onDestroy sets it
     * back to false.
     */
    public static boolean serviceIsLive = false;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        serviceIsLive = false;
        // Passing true also removes any notification shown while the service was in the
        // foreground.
        stopForeground(true);
        super.onDestroy();
    }

    private Notification createForegroundNotification() {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; on older versions the builder below
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String NOTIFICATION_CHANNEL_ID = "notification_channel_id_01";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Foreground Service Notification", importance);
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }


        // This id must match the channel created above, or on API 26 and later the notification
        // has no channel to be posted to.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("AdorHealth");
        builder.setWhen(System.currentTimeMillis());

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras instead of creating a second one.
        PendingIntent intent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);

        return builder.build();
    }


    /**
     * Delegates to PhoneUtils with the caller's context and uses none of this service's state.
     */
    public void stopCall(Context context) {
        PhoneUtils.stopCall(context);
    }
}
