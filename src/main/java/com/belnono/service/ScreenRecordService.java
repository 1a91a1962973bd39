/*
 * Records the device screen to a video file from a foreground service, using the screen-capture
 * consent result passed in the start intent. onStartCommand posts the foreground notification,
 * stores the result code and data, and reads the screen size and density. It then posts handler
 * message 1, which stops any earlier recording, builds a new MediaProjection and prepares a
 * MediaRecorder; preparing schedules message 2, which creates the mirroring virtual display on the
 * recorder's surface and starts recording. onDestroy cancels pending messages, finishes the
 * recording, hands the file to the media scanner and stops the projection. The lifecycle callbacks
 * and the handler run on the main looper, so the fields they share are touched one step at a time.
 */
package com.belnono.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belnono.R;
import com.belnono.ui.run.RunRecordDetailActivity4;
import com.belnono.util.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenRecordService extends Service {
    private final String TAG = "ScreenRecordService";
    /**
     * Capture size in pixels and density, filled by getScreenBaseInfo and used for both the
     * recorder's video size and the virtual display, so frames map one to one.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private int mScreenDensity;
    private MediaProjection mMediaProjection;
    /**
     * The recorder for the current session, null between sessions; stopRecording and the handler
     * both read it.
     */
    private MediaRecorder mediaRecorder;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Chooses the "SD" or "HD" prefix of the output file name; both branches in
     * createMediaRecorder set the same frame rate and bit rate.
     */
    private boolean isVideoSd = false;
    /**
     * Consent result from the start intent, replayed by createMediaProjection each time message 1
     * runs.
     */
    private Intent mResultData;
    private int mResultCode;
    /**
     * Path the recorder writes to, kept so stopRecording can send it to the media scanner.
     */
    private File mOutputFile;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On newer Android releases a projection may only be obtained while a foreground
        // notification is up, so this runs before any setup. stopForeground(true) removes an
        // earlier foreground notification before the new one is posted under id 2011.
        Notification notification = createForegroundNotification();
        stopForeground(true);
        startForeground(2011, notification);
        // If the extra is missing the code defaults to 1; both values go unchanged to
        // getMediaProjection.
        mResultCode = intent.getIntExtra("resultCode", 1);
        mResultData = intent.getParcelableExtra("data");
        Log.d(TAG, "onStartCommand: createVirtualDisplay" + mResultCode + " -- " + mResultData);
        getScreenBaseInfo();
        // Setup is posted rather than called inline, so it runs after onStartCommand returns, on
        // the handler's looper.
        mHandler.sendEmptyMessageDelayed(1, 0);
        // After the process is killed the service is not restarted without a new start command, so
        // the stored consent is not replayed on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // Drops a pending message 1 or 2, so a recorder cannot be created or started after
        // teardown.
        mHandler.removeCallbacksAndMessages(null);
        // The file is finished before the projection is stopped below.
        stopRecording();
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Ends the recording under way, if any, and hands the finished video to the gallery. The
     * display is released first so it stops feeding the recorder's surface before the recorder
     * is shut down.
     */
    private void stopRecording() {
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mediaRecorder != null) {
            // Cleared so no error callback arrives while the recorder is being shut down.
            mediaRecorder.setOnErrorListener(null);
            // stop throws a RuntimeException when the recorder was prepared but not yet started
            // (message 2 still pending) or captured no frames; catching it lets reset and release
            // still run, and the scan below is sent either way.
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.w(TAG, "stop failed", e);
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (mOutputFile != null) {
                updatePhotoMedia(mOutputFile, this);
            }
        }
    }

    //创建一个前台 Notification
    private Notification createForegroundNotification() {
        // Builds the notification shown while the service is in the foreground. From Android O a
        // channel is needed, so one is registered under the same id the builder uses, with low
        // importance so the notification makes no sound; older releases ignore the channel id.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "notification_channel_id_01111"; // The id of the channel.
            CharSequence name = "Foreground Service Notification2222"; // The user-visible name of the channel.
            String description = "Channel description"; // The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(notificationChannelId, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01111")
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle("AdorHealth")
                .setContentText("")
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true);
        return builder.build();
    }

    /**
     * Message 1 rebuilds the session and message 2 starts it; they are separate so the recorder is
     * prepared, and its surface exists, before the display draws into it.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A start still pending from an earlier round is dropped so it cannot fire
                    // against the recorder built below.
                    mHandler.removeMessages(2);
                    stopRecording();
                    // An earlier projection is stopped before a new one is requested from the same
                    // consent data.
                    if (mMediaProjection != null) {
                        tearDownMediaProjection();
                    }
                    mMediaProjection = createMediaProjection();
                    createMediaRecorder();
                    break;
                case 2:
                    // The display is created only now because the recorder's input surface exists
                    // once prepare has succeeded; start follows so encoding begins with the
                    // display's first frames.
                    mVirtualDisplay = createVirtualDisplay();
                    mediaRecorder.start();
                    break;
            }

        }
    };

    // 获取手机屏幕的信息，设置屏幕录制的宽高、分辨率等
    private void getScreenBaseInfo() {
        CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH); //质量
        // Example: a screen 1080 wide and 2340 high with notchHeight 80 gives a capture size of
        // 1080 x 2260.
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        // The height is reduced by RunRecordDetailActivity4.notchHeight. These same width and height
        // go to setVideoSize and createVirtualDisplay, so the frames are not scaled.
        mScreenHeight = ScreenUtils.getScreenHeight(this)-RunRecordDetailActivity4.notchHeight;
        mScreenDensity = ScreenUtils.getScreenDensity(this);
        Log.d(TAG, "getScreenBaseInfo: "+mScreenWidth+" -- "+mScreenHeight);
    }


    // 这里就是调用录屏的请求了
    private MediaProjection createMediaProjection() {
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context
                .MEDIA_PROJECTION_SERVICE);
        // Each call creates a new projection from the stored consent; the handler stores it, and
        // tearDownMediaProjection or onDestroy stops it.
        return projectionManager.getMediaProjection(mResultCode, mResultData);
    }

    /**
     * Builds, configures and prepares the recorder for this session, storing it in mediaRecorder
     * and the target file in mOutputFile, and schedules the start.
     */
    private MediaRecorder createMediaRecorder() {
        //创建时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // The timestamp, down to the second, makes the name unique per session: prefix "HD" or
        // "SD", then yyyy-MM-dd-HH-mm-ss, then ".mp4".
        String date = sdf.format(new Date(System.currentTimeMillis())).replace(" ", "");
        String windowsOrgAndroid = isVideoSd ? "SD" : "HD";
        Log.d(TAG, "createMediaRecorder123: " + date);
        Log.i(TAG, "Create MediaRecorder");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder, size and file,
        // then prepare; calling them out of order throws IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(mScreenWidth, mScreenHeight);
        mediaRecorder.setOutputFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + windowsOrgAndroid + date + ".mp4");
        if (isVideoSd) {
            mediaRecorder.setVideoFrameRate(30);
            // The bit rate is one bit per pixel per second: 1080 x 2260 gives 2,440,800 bits/s.
            mediaRecorder.setVideoEncodingBitRate(mScreenWidth * mScreenHeight);
        } else {
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoEncodingBitRate(mScreenWidth * mScreenHeight);
        }
        // Built from the same path string as setOutputFile, so the scan in stopRecording targets
        // the file written.
        mOutputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + windowsOrgAndroid + date + ".mp4");
        try {
            mediaRecorder.prepare();
            // This schedules handler message 2 (display and start) 500 ms after prepare.
            mHandler.sendEmptyMessageDelayed(2, 300 + 200);
        } catch (IllegalStateException e) {
            // If prepare fails, message 2 is never posted, so no display is created and recording
            // does not start; mediaRecorder stays set and the next stopRecording releases it.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mediaRecorder;
    }

    /**
     * Asks the system media scanner, through ACTION_MEDIA_SCANNER_SCAN_FILE, to index the file so
     * it shows up in gallery apps.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private VirtualDisplay createVirtualDisplay() {
        Log.i(TAG, "Create VirtualDisplay");
        Log.d(TAG, "createVirtualDisplay: " + mScreenWidth + " -- " + mScreenHeight + " -- " + mScreenDensity + " -- " + mMediaRecorder + " -- " + mMediaProjection);
        Log.d(TAG, "createVirtualDisplay123: " + mScreenDensity + "  --- " + mMediaProjection + " --- " + mediaRecorder);
        // AUTO_MIRROR makes the display mirror the device's screen into the recorder's surface at
        // the capture size; no callback or handler is supplied.
        return mMediaProjection.createVirtualDisplay(TAG, mScreenWidth, mScreenHeight, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
    }

    /**
     * Stops the projection, which also ends any capture still fed from it, and clears the field so
     * message 1 creates a fresh one.
     */
    private void tearDownMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }
}
