/*
 * Looks up contact names, dials and hangs up calls, and checks number and email strings. Failures
 * are caught and printed, never passed to the caller: a failed lookup returns the number itself,
 * and a failed dial or hang-up does nothing.
 */
package com.belnono.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 电话、联系人、号码与邮箱校验
 */
public class PhoneUtils {
    /**
     * Digits only, so "123456" passes while "12345" or "+123456" fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9]{6,15}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Display name of the contact with this number, or the number itself when there is none or
     * contacts cannot be read.
     */
    public static String getContactNameByNumber(Context context, String number) {
        // Uri.encode keeps characters such as + or spaces from breaking the lookup path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // The cursor is closed on every path, and a query refused for lack of READ_CONTACTS lands
        // in the catch below.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Dials number straight away (needs CALL_PHONE).
     */
    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // NEW_TASK lets the call start from a non-Activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hangs up the current call through the hidden ITelephony service (before Android 10).
     */
    public static void endCall() {
        try {
            Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, Context.TELEPHONY_SERVICE);
            Object telephony = Class.forName("com.android.internal.telephony.ITelephony$Stub")
                    .getMethod("asInterface", IBinder.class).invoke(null, binder);
            // If any reflective step fails, the catch leaves the call connected.
            telephony.getClass().getMethod("endCall").invoke(telephony);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 挂断电话
     * Ends the current call: through TelecomManager from Android 9 (needs ANSWER_PHONE_CALLS),
     * through endCall before.
     */
    @SuppressWarnings("deprecation")
    public static void stopCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            try {
                // getSystemService may return null, and in that case nothing is ended.
                if (telecomManager != null) {
                    telecomManager.endCall();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            endCall();
        }
    }

    /**
     * 6 to 15 digits, without the country prefix.
     */
    public static boolean isPhoneNumber(String number) {
        // Null returns false rather than throwing, and the same holds for checkEmaile.
        return number != null && PHONE_PATTERN.matcher(number).matches();
    }

    public static boolean checkEmaile(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }
}
