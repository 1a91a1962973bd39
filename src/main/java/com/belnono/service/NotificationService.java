/*
 * Listens for posted status-bar notifications, builds a "title:text" message from each
 * notification's extras, drops some of them, and forwards the rest to CommandManager as alert
 * commands. The message is cut to 255 bytes and its 16-byte packet count is computed. The posting
 * package then selects an APP_ALERT_TYPE bit and a type code, and an enabled match sends
 * setMsgAlert followed by setMsgAlertContent, each with the packet count plus 3. A single
 * timestamp field keeps forwarded alerts from all packages at least 100 ms apart, and a catch-all
 * bit covers any package without its own case.
 */
package com.belnono.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.belnono.manager.CommandManager;
import com.belnono.util.SPUtils;

public class NotificationService extends NotificationListenerService {

    /**
     * Obtained once in onCreate and reused for every notification; onNotificationPosted relies on
     * onCreate having run first.
     */
    private CommandManager mManager;

    /**
     * Time of the last forwarded alert, shared by all packages. It starts at 0, so the first alert
     * always passes the 100 ms check.
     */
    private long tempTimeInMills;

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = CommandManager.getInstance(this);
        Log.d("开启通知服务", "onCreate: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {  //监控通知栏
        String pkgName = sbn.getPackageName();
        boolean onGoing = sbn.isOngoing();
        Notification notification = sbn.getNotification();
        Log.d("电话通知", "onNotificationPosted: " + pkgName);
        // Both stay at these values when the notification or its extras are missing, and the null
        // content then ends processing at the emptiness check.
        String title = "";
        CharSequence content = null;
        if (notification != null) {
            int flags = notification.flags;
            Log.d("电话通知","flags:"+Integer.toHexString(flags));
            // whatsapp notifications with flags 98 are not forwarded
            if("com.whatsapp".equals(pkgName) && flags == 98){
                return;
            }
            // When flags equal exactly 16, extras are read for only two packages, and for one of
            // them only when the notification is not ongoing. For every other package such a
            // notification keeps a null content and is dropped. Any other flags value reads the
            // extras for every package.
            if(flags == 16){
                if("com.whatsapp".equals(pkgName)){
                    if(!onGoing){
                        Bundle extras = notification.extras;
                        if (extras != null) {
                            // getString returns null when no String is stored under the key; both
                            // null and empty titles count as absent below.
                            title = extras.getString(Notification.EXTRA_TITLE);
                            content = extras.getCharSequence(Notification.EXTRA_TEXT);
                        }
                    }
                }
                if("org.telegram.messenger".equals(pkgName)){
                    Bundle extras = notification.extras;
                    if (extras != null) {
                        title = extras.getString(Notification.EXTRA_TITLE);
                        content = extras.getCharSequence(Notification.EXTRA_TEXT);
                    }
                }
            }else {
                Bundle extras = notification.extras;
                if (extras != null) {
                    title = extras.getString(Notification.EXTRA_TITLE);
                    content = extras.getCharSequence(Notification.EXTRA_TEXT);
                }
            }

        }
        if (TextUtils.isEmpty(content)) {
            return;
        }

        String msg = content.toString();
        // With a title the message becomes "title:text", so the title "Ann" and the text "hi" give
        // "Ann:hi"; without a title it is the text alone.
        if (!TextUtils.isEmpty(title)) {
            msg = title + ":" + msg;
        }

        // Notifications from the "android" package, and any message containing this substring, are
        // dropped; everything else is logged and goes on.
        if (!pkgName.equals("android") && !msg.contains("充电")) {
            Log.d("电话通知", "onNotificationPosted: " + msg);
        }else {
            return;
        }


        // Ongoing notifications from this package whose whole message equals one of these two
        // strings, ignoring case, are skipped.
        if ("com.facebook.orca".equals(pkgName) && onGoing) {
            if ("Start a conversation".equalsIgnoreCase(msg)) {
                return;
            }
            if ("1 conversation".equalsIgnoreCase(msg)) {
                return;
            }
        }

        byte[] data;
        int totalPacket;

        // Bytes use the platform default charset, and at most the first 255 are kept.
        data = msg.getBytes();
        if (data.length > 255) {
            byte[] temp = new byte[255];
            System.arraycopy(data, 0, temp, 0, 255);
            data = temp;
        }
        // The packet count is the ceiling of length/16. Content is non-empty here, so length is at
        // least 1. For example, 20 bytes give 1 with remainder 4, so 2 packets; the 255-byte
        // maximum gives 15 with remainder 15, so 16.
        int length = data.length;
        //发送消息
        if (length % 16 == 0) {
            totalPacket = length / 16;
        } else {
            totalPacket = length / 16 + 1;
        }

        // The bit mask of enabled sources is read again for every notification and defaults to 0,
        // and each case tests its own bit.
        int type = SPUtils.getInt(this, SPUtils.APP_ALERT_TYPE, 0);
        switch (pkgName) {
            // Each enabled case drops the alert if less than 100 ms have passed since the last
            // alert forwarded from any package. Otherwise it sends the header and the content with
            // totalPacket + 3 (2 packets give 5) and records the time. A case whose bit is off
            // sends nothing and leaves the timestamp unchanged.
            case "com.whatsapp":
                if ((type & 0x80) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 8);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            // This package and the next one share bit 0x10 and type code 5.
            case "com.facebook.katana":
                if ((type & 0x10) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 5);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.facebook.orca":
                if ((type & 0x10) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 5);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "org.telegram.messenger":
                if ((type & 0x8000) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 25);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.tencent.mm":
                if ((type & 0x4) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 3);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.twitter.android":
                if ((type & 0x20) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 7);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            // Both packages fall into one case with bit 0x8 and type code 4.
            case "com.tencent.qqlite":
            case "com.tencent.mobileqq":
                if ((type & 0x8) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 4);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.linkedin.android":
                if ((type & 0x40) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 18);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.snapchat.android":
                if ((type & 0x400) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 14);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.skype.rover":
                if ((type & 0x800) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 6);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.kakao.talk":
                if ((type & 0x2000) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 23);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "jp.naver.line.android":
                if ((type & 0x100) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 19);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.instagram.android":
                if ((type & 0x200) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 12);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.zing.zalo":
                if ((type & 0x4000) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 24);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            case "com.google.android.gm":
                if ((type & 0x1000) != 0) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 15);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
            // Any package without its own case is forwarded under bit 0x10000 with type code 100.
            // The app's own package is rejected before the time check, so its notifications never
            // move the shared timestamp.
            default:
                if ((type & 0x10000) != 0) {
                    if (pkgName.equals("com.belnono")) {
                        return;
                    }
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - tempTimeInMills < 100) {
                        return;
                    }
                    mManager.setMsgAlert(totalPacket + 3, 100);
                    mManager.setMsgAlertContent(totalPacket + 3, data);
                    tempTimeInMills = tempTime;
                }
                break;
        }

    }

    /**
     * Removals are not forwarded; only postings produce alerts.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
