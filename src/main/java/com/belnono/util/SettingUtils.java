package com.belnono.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * 系统设置信息
 */
public class SettingUtils {

    private static Locale systemLocale() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    /**
     * Language code of the system (not the app's chosen language), e.g. "zh" or "en".
     */
    public static String systemLanguage(Context context) {
        return systemLocale().getLanguage();
    }

    /**
     * Country code of the system locale, e.g. "TW"; "" when the locale has none.
     */
    public static String systemLanguageCountry(Context context) {
        return systemLocale().getCountry();
    }

    /**
     * Whether this app has notification access.
     */
    public static boolean isNotificationListenersEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
