package com.belnono.util;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * 挂断电话
 */
public class PhoneUtils2 {

    /**
     * Ends the current call: through TelecomManager from Android 9 (needs ANSWER_PHONE_CALLS),
     * through PhoneUtils.endCall before.
     */
    @SuppressWarnings("deprecation")
    public static void stopCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            try {
                if (telecomManager != null) {
                    telecomManager.endCall();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            PhoneUtils.endCall();
        }
    }
}
