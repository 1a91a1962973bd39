/*
 * Reports through one shared instance whether the device is interactive, which PowerManager treats
 * as the screen being on.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state check used by the location services.
 */
public class PowerManagerUtil {

    private static final PowerManagerUtil instance = new PowerManagerUtil();

    public static PowerManagerUtil getInstance() {
        return instance;
    }

    public boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }
}
