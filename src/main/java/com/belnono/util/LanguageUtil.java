package com.belnono.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * 应用语言
 */
public class LanguageUtil {

    /**
     * Locale for a stored language code: "zh" is simplified Chinese, "rTW" traditional Chinese
     * (zh_TW), any other code its own language; empty or "xitong" means the system locale.
     */
    static Locale getLocale(String language) {
        if (TextUtils.isEmpty(language) || "xitong".equals(language)) {
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } else if ("rTW".equals(language)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if ("zh".equals(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return new Locale(language);
    }

    /**
     * Switches the resources of context (e.g. the application) to language in place.
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
