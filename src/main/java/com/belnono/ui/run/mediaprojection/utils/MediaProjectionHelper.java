package com.belnono.ui.run.mediaprojection.utils;

import android.content.Context;
import android.content.Intent;

import com.belnono.service.ScreenRecordService;

/**
 * Controls the screen recording service of the route replay.
 */
public class MediaProjectionHelper {

    private static final MediaProjectionHelper instance = new MediaProjectionHelper();

    public static MediaProjectionHelper getInstance() {
        return instance;
    }

    /**
     * Stops the recording service; nothing happens if it is not running.
     */
    public void stopService(Context context) {
        context.stopService(new Intent(context, ScreenRecordService.class));
    }
}
