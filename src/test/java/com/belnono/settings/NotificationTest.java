/*
 * Checks which phone events reach a simulated band as a 0x07 header frame followed by a 0x08 text
 * frame. The first test grants notification listener access and turns on the incoming-call,
 * message and chat-app switches. It then drives the listener service, a ringing-call broadcast and
 * an SMS broadcast. The second test feeds in one accessibility event, and the third shows that the
 * all switch, refused without listener access, leaves the stored switches unchanged.
 */
package com.belnono.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityEvent;

import com.belnono.R;
import com.belnono.service.MyAccessibilityService;
import com.belnono.service.NotificationService;
import com.belnono.ui.alert.AppAlertActivity;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import host.Phone;
import host.SimBand;

/** App alerts: the switches chosen on their screen decide which notifications, calls and texts reach the band. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Builds a posted notification with the package as both package and op package, id 1, no tag,
     * this process's user and the current time. The channel-id builder needs API 26 or later.
     */
    private static StatusBarNotification posted(String pkg, String title, String text) {
        Notification n = new Notification.Builder(Phone.app(), "chat").setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /**
     * Drops the three leading bytes and the final byte of a text frame. For the chat notification
     * this leaves Ann:hi, the title and text joined by a colon.
     */
    private static String text(byte[] frame) {
        return new String(Arrays.copyOfRange(frame, 3, frame.length - 1));
    }

    @Test
    public void enabledAppsCallsAndTextsReachTheBandAndOthersDoNot() {
        Context app = Phone.app();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        Ui.tap(hub, R.id.ir_app_alert);
        AppAlertActivity alerts = Ui.next(hub, AppAlertActivity.class);
        Ui.tap(alerts, R.id.ir_incoming);
        Ui.tap(alerts, R.id.ir_msg_alert);
        Ui.tap(alerts, R.id.ir_whatsapp_alert);
        Ui.tap(alerts, R.id.iv_left);
        // 0x83 has bits 0, 1 and 7 set. The third test shows the incoming switch alone stores 1,
        // so the message and chat-app switches supply 0x02 and 0x80 between them.
        assertEquals(0x83, SPUtils.getInt(app, SPUtils.APP_ALERT_TYPE));
        assertEquals(hub.getString(R.string.opened), Ui.right(hub, R.id.ir_app_alert));

        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        // This package's switch was left off, so no 0x07 frame may follow.
        listener.onNotificationPosted(posted("com.tencent.mm", "Bo", "not sent"));
        Ui.idle(1);
        assertNull(band.last(0x07));
        listener.onNotificationPosted(posted("com.whatsapp", "Ann", "hi"));
        Ui.idle(1);
        // Byte 2 names the kind of alert: 8 for this app here, 1 for the call and 2 for the text
        // below.
        assertArrayEquals(new byte[]{0x07, 4, 8}, band.last(0x07));
        assertEquals("Ann:hi", text(band.last(0x08)));

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x07, 4, 1}, band.last(0x07));
        assertEquals("5551234", text(band.last(0x08)));

        // An SMS-DELIVER from 5551234 saying "Hi" (7-bit GSM).
        String hex = "0004078155153 2F4000062217121430000 02C834".replace(" ", "");
        // Each pair of hex digits becomes one byte, so the PDU is half as long as the string.
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The intent carries the extras of the platform's SMS-received broadcast: a pdus array and
        // the 3gpp format.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        Ui.idle(1);
        assertArrayEquals(new byte[]{0x07, 4, 2}, band.last(0x07));
        // A text is forwarded as sender and body joined by a colon, the same form notifications
        // use for title and text.
        assertEquals("5551234:Hi", text(band.last(0x08)));
    }

    @Test
    public void accessibilityEventOfANotificationWithoutAnIntentIsSkipped() {
        // The test has no assertion. It passes if handling a notification event throws nothing,
        // even though the notification has no content intent.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.getText().add("Bo: hi");
        event.setParcelableData(posted("com.tencent.mm", "Bo", "hi").getNotification());
        Robolectric.buildService(MyAccessibilityService.class).create().get().onAccessibilityEvent(event);
    }

    @Test
    public void theAllSwitchRefusedForLackOfAccessLeavesTheStoredSwitches() {
        // The all switch is refused, so after the incoming tap the stored type is 1, the incoming
        // bit alone.
        Settings.Secure.putString(Phone.app().getContentResolver(), "enabled_notification_listeners", ""); // no access granted
        AppAlertActivity alerts = Robolectric.buildActivity(AppAlertActivity.class).setup().get();
        Ui.tap(alerts, R.id.ir_all_selected);
        Ui.tap(alerts, R.id.ir_incoming);
        assertEquals(1, SPUtils.getInt(Phone.app(), SPUtils.APP_ALERT_TYPE));
    }
}
