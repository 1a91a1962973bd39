package com.belnono.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Screen recording service of the older replay screen; RunRecordDetailActivity3 only keeps a
 * field of this type and records through ScreenRecordService.
 */
public class MediaRecordService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
