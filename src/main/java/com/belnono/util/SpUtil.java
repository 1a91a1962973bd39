package com.belnono.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 语言切换：为 Activity 包装带语言的 Context
 */
public class SpUtil {

    /**
     * context with its configuration set to language (codes as in LanguageUtil).
     */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LanguageUtil.getLocale(language));
        return context.createConfigurationContext(configuration);
    }
}
