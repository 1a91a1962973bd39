/*
 * Stores app settings as typed values in one private SharedPreferences file, named by FILE_NAME,
 * under the key constants below. Each put opens the file through getSp and saves with apply, which
 * updates the in-memory copy at once and writes to disk in the background, so a later get in the
 * same process sees the new value. The short getters supply fixed defaults: false, 0, 0f and "". A
 * key must be read with the same type it was written with.
 */
package com.belnono.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。键常量的值就是常量名。
 */
public class SPUtils {
    /**
     * Changing this name points every getter at a new, empty file, so all stored settings would
     * read as their defaults.
     */
    private static final String FILE_NAME = "config";

    /**
     * Keys are stored under these strings, so changing a constant's string leaves whatever was
     * saved under the old string unreachable.
     */
    public static final String APP_ALERT_TYPE = "APP_ALERT_TYPE";
    public static final String AUTO_SYNC_DATA = "AUTO_SYNC_DATA";
    public static final String BLEEDING = "BLEEDING";
    public static final String BLEEDING_QUANTITY = "BLEEDING_QUANTITY";
    public static final String BLE_TYPE = "BLE_TYPE";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_SCREEN_SIZE = "DEVICE_SCREEN_SIZE";
    public static final String DEVICE_SCREEN_TYPE = "DEVICE_SCREEN_TYPE";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    public static final String DIAL_SELECTED_POSITION = "DIAL_SELECTED_POSITION";
    public static final String DISCONNECT_ALERT = "DISCONNECT_ALERT";
    public static final String HOME_SHOW_TYPE = "HOME_SHOW_TYPE";
    public static final String HR_EXCEPTION_REMINDER = "HR_EXCEPTION_REMINDER";
    public static final String HR_EXCEPTION_VALUE = "HR_EXCEPTION_VALUE";
    public static final String IS_12_HOUR_SYSTEM = "IS_12_HOUR_SYSTEM";
    public static final String IS_FIRST_MAIN = "IS_FIRST_MAIN";
    public static final String KCAL_VALUE = "KCAL_VALUE";
    public static final String LENGTH_UNIT = "LENGTH_UNIT";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String MAC_ADDRESS = "MAC_ADDRESS";
    public static final String MINDFUL_SWITCH = "MINDFUL_SWITCH";
    public static final String NO_AGAIN = "NO_AGAIN";
    public static final String PHONE_NAME = "PHONE_NAME";
    public static final String REAL_TIME_HR = "REAL_TIME_HR";
    public static final String SCREEN_DISPLAY_TIME = "SCREEN_DISPLAY_TIME";
    public static final String SCREEN_DISPLAY_TIME_NUMBER = "SCREEN_DISPLAY_TIME_NUMBER";
    public static final String SCREEN_DISPLAY_TIME_TYPE = "SCREEN_DISPLAY_TIME_TYPE";
    public static final String SCREEN_LIGHT_ALWAYS = "SCREEN_LIGHT_ALWAYS";
    public static final String SCREEN_LIGHT_ALWAYS_END = "SCREEN_LIGHT_ALWAYS_END";
    public static final String SCREEN_LIGHT_ALWAYS_START = "SCREEN_LIGHT_ALWAYS_START";
    public static final String SCREEN_LIGHT_DURATION = "SCREEN_LIGHT_DURATION";
    public static final String SCREEN_LIGHT_GRATE = "SCREEN_LIGHT_GRATE";
    public static final String SPORT_MODE_TYPE = "SPORT_MODE_TYPE";
    public static final String SPORT_TYPE_SELECTED = "SPORT_TYPE_SELECTED";
    public static final String STEP_VALUE = "STEP_VALUE";
    public static final String TARGET_SPORT_COUNT = "TARGET_SPORT_COUNT";
    public static final String TARGET_STEP = "TARGET_STEP";
    public static final String TEMP_UNIT = "TEMP_UNIT";
    public static final String THEME_TYPE = "THEME_TYPE";
    public static final String UPHAND_LIGHT_END_TIME = "UPHAND_LIGHT_END_TIME";
    public static final String UPHAND_LIGHT_SCREEN = "UPHAND_LIGHT_SCREEN";
    public static final String UPHAND_LIGHT_START_TIME = "UPHAND_LIGHT_START_TIME";
    public static final String USER_ID = "USER_ID";
    public static final String WAKE_ON_TOUCH = "WAKE_ON_TOUCH";
    public static final String WAKE_ON_TOUCH_END_TIME = "WAKE_ON_TOUCH_END_TIME";
    public static final String WAKE_ON_TOUCH_OFF = "WAKE_ON_TOUCH_OFF";
    public static final String WAKE_ON_TOUCH_START_TIME = "WAKE_ON_TOUCH_START_TIME";
    public static final String WATER_INTAKE_ALERT = "WATER_INTAKE_ALERT";
    public static final String WATER_TARGET = "WATER_TARGET";
    public static final String WATER_UNIT = "WATER_UNIT";
    public static final String WEIGHT_CURRENT = "WEIGHT_CURRENT";
    public static final String WEIGHT_START_TIME = "WEIGHT_START_TIME";
    public static final String WEIGHT_START_VALUE = "WEIGHT_START_VALUE";
    public static final String WEIGHT_TARGET = "WEIGHT_TARGET";
    public static final String WEIGHT_UNIT = "WEIGHT_UNIT";
    public static final String WEIGHT_UNIT2 = "WEIGHT_UNIT2";
    public static final String WEIGHT_UNIT3 = "WEIGHT_UNIT3";
    public static final String XUE_YA = "XUE_YA";

    /**
     * getSharedPreferences returns the same cached instance for a file name within a process, so
     * calling this on every access does not reread the file each time.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write finishes, so a value put just before the process
        // dies can be lost.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An unset key reads as false, the same as a stored false, so use the three-argument form
        // with a different default to tell them apart.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // An unset key reads as 0; for example, TARGET_STEP that was never written gives 0, so
        // callers that need a real default pass it to the three-argument form.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key stored as another type, such as a long under the same name, throws
        // ClassCastException rather than returning defValue.
        return getSp(context).getInt(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        getSp(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        // An unset key reads as 0f, the same as a stored zero.
        return getFloat(context, key, 0f);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getSp(context).getFloat(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * getLong has no two-argument form, so every caller names its own default.
     */
    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // Storing null removes the key, after which getString returns the default.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // An unset key reads as "", not null; null comes back only when the three-argument form is
        // given a null default.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
