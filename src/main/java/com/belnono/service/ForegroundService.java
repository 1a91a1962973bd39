/*
 * Keeps a foreground notification posted while the service runs and rewrites its text with the
 * latest step count, which arrives as an EventBus event. onCreate registers with EventBus and
 * posts the first notification, and onDestroy unregisters and removes it, so the two must stay
 * paired. Every post uses notification id 2001, so each update replaces the same notification
 * instead of adding one. The static serviceIsLive flag is set in onCreate and cleared in
 * onDestroy, so other code can check whether an instance is running.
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
import com.belnono.model.BaseEvent;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForegroundService extends Service {
    private static final String TAG = "ForegroundService";
    /**
     * Static, so it describes the process, not one instance; it is true only between onCreate and
     * onDestroy.
     */
    public static boolean serviceIsLive = false;
    private String notificationText;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIsLive = true;
        EventBus.getDefault().register(this);
        Log.e(TAG, "onCreate");
        // Unless sheNotification ran before, notificationText is still null here, so the first
        // notification shows only the title.
        Notification notification = createForegroundNotification(notificationText);
        // Any notification left over from an earlier foreground state is removed before id 2001 is
        // posted again.
        stopForeground(true);
        startForeground(2001, notification);
    }

    /**
     * Stores the text and reposts under id 2001, which replaces the visible notification in place.
     */
    public void sheNotification(String text) {
        notificationText = text;
        startForeground(2001, createForegroundNotification(text));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        Log.e(TAG, "onBind");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default Service result, so the restart behaviour is the platform default.
        Log.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from holding this destroyed instance and delivering events
        // to it.
        Log.e(TAG, "onDestroy");
        serviceIsLive = false;
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * 生成 前台service 提示
     *
     * @return Notification
     */
    private Notification createForegroundNotification(String msg) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26+ a notification must name an existing channel; creating the same id again on
        // each call is allowed, and a channel that already exists keeps the importance the user
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_01", "Foreground Service Notification", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The channel id must match the one created above, or the notification will not show on
        // API 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");
        // Step updates repost this notification often; setOnlyAlertOnce makes only the first post
        // sound or vibrate.
        builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle("AdorHealth").setContentText(msg)
                .setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true);
        Intent nfIntent = new Intent(this, MainActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds, and
        // FLAG_IMMUTABLE is required on newer Android versions.
        builder.setContentIntent(PendingIntent.getActivity(this, 1, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)); // 设置PendingIntent
        return builder.build();
    }


    /**
     * Runs on the main thread and handles only SYNC_REAL_TIME_DATA; the payload is cast to
     * StepAndSleepModel and a null payload is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case SYNC_REAL_TIME_DATA:
                StepAndSleepModel realTimeDataModel = (StepAndSleepModel) baseEvent.getmObject();
                if (realTimeDataModel != null)
                    startForeground(2001, createForegroundNotification(getString(R.string.step_count) + "  " + String.valueOf(realTimeDataModel.getStep())));
                break;
        }
    }
}
