/*
 * Forwards notification-state accessibility events from a fixed set of messaging packages to
 * CommandManager as alert commands. onServiceConnected limits the event filter to those packages.
 * onAccessibilityEvent joins the event's text, keeps at most 128 bytes of it and counts 16-byte
 * packets. If the APP_ALERT_TYPE preference bit for the package that created the notification's
 * content intent is set, it sends a header through setMsgAlert and then the bytes through
 * setMsgAlertContent, with the same packet count in both calls.
 */
package com.belnono.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.belnono.manager.CommandManager;
import com.belnono.util.SPUtils;

import java.util.List;

public class MyAccessibilityService extends AccessibilityService {

    /**
     * Fetched from CommandManager.getInstance on each qualifying event instead of once at
     * creation, so it stays null until the first notification event that carries a Notification.
     */
    private CommandManager mManager;
    private int[] commandTypes = new int[]{3, 4, 7, 17, 8, 6, 12};

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only notification-state changes are handled; events of every other type are ignored.
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            List<CharSequence> texts = event.getText();
            // An event with an empty text list is dropped before the preference or the
            // notification is read.
            if (!texts.isEmpty()) {
                // The parcelable data must be a Notification because its contentIntent is what
                // identifies the posting package further down.
                if (event.getParcelableData() != null && event.getParcelableData() instanceof Notification) {
                    mManager = CommandManager.getInstance(MyAccessibilityService.this);
                    Notification notification = (Notification) event.getParcelableData();
                    PendingIntent contentIntent = notification.contentIntent;

                    StringBuilder sb = new StringBuilder();
                    // Text items are joined with no separator, so the items "a" and "b" become
                    // "ab".
                    for (CharSequence ch : texts) {
                        sb.append(ch.toString());
                    }
                    // When the joined text is empty, data stays null and totalPacket stays 1, and
                    // these defaults still reach the alert calls below.
                    byte[] data = null;
                    String title = sb.toString();
                    int totalPacket = 1;
                    if (!TextUtils.isEmpty(title)) {
                        //信息最多发送128字节
                        data = title.getBytes();
                        if (data.length > 128) {
                            byte[] temp = new byte[128];
                            System.arraycopy(data,0,temp,0,128);
                            data = temp;
                        }
                        // Above 16 bytes the packet count is the ceiling of length/16, and 16
                        // bytes or fewer keep the default of 1. For example, 40 bytes give 40/16 =
                        // 2 with remainder 8, so 3 packets; the 128-byte maximum gives exactly 8.
                        if(data.length > 16){
                            totalPacket = data.length/16;
                            if(data.length % 16 != 0){
                                totalPacket ++;
                            }
                        }

                    }
                    // The preference is a bit mask of enabled sources. It defaults to 0, so
                    // nothing is sent until bits are stored, and each case below tests its own
                    // bit.
                    int type = SPUtils.getInt(this,SPUtils.APP_ALERT_TYPE,0);
                    // Without a content intent there is no creator package to switch on, so the
                    // event ends here.
                    if (contentIntent == null) {
                        return;
                    }
                    // The creator package of the content intent selects the case, not the event's
                    // own package. Packages that are in the filter set in onServiceConnected but
                    // have no case here reach the switch and send nothing.
                    switch (contentIntent.getCreatorPackage()){
                        case "com.tencent.mm":
                            if((type & 0x1) != 0){
                                // Each enabled case sends the header and then the content, both
                                // with totalPacket + 2 as the count and a per-source type code.
                                // For example, 40 bytes give 3 + 2 = 5.
                                mManager.setMsgAlert(totalPacket+2,3);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.whatsapp":
                            if((type & 0x10) != 0){
                                mManager.setMsgAlert(totalPacket+2,8);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.facebook.katana":
                            if((type & 0x8) != 0){
                                mManager.setMsgAlert(totalPacket+2,17);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.twitter.android":
                            if((type & 0x4) != 0){
                                mManager.setMsgAlert(totalPacket+2,7);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        // This package and the next one share bit 0x2 and type code 4.
                        case "com.tencent.mobileqq":
                            if((type & 0x2) != 0){
                                mManager.setMsgAlert(totalPacket+2,4);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.tencent.qqlite":
                            if((type & 0x2) != 0){
                                mManager.setMsgAlert(totalPacket+2,4);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.skype.rover":
                            if((type & 0x20) != 0){
                                mManager.setMsgAlert(totalPacket+2,6);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        // This package and the next one share bit 0x40 and type code 12.
                        case "com.servingbaby.kakao.baby.theme":
                            if((type & 0x40) != 0){
                                mManager.setMsgAlert(totalPacket+2,12);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                        case "com.instagram.android":
                            if((type & 0x40) != 0){
                                mManager.setMsgAlert(totalPacket+2,12);
                                mManager.setMsgAlertContent(totalPacket+2,data);
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * Nothing needs cancelling on interrupt, because the service holds no pending work of its own.
     */
    @Override
    public void onInterrupt() {

    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onServiceConnected() {
        // The package filter of the current service info is overwritten and then written back.
        // setServiceInfo is what applies the new filter, so after this, events from other packages
        // are not delivered.
        AccessibilityServiceInfo mAccessibilityServiceInfo = getServiceInfo();
        mAccessibilityServiceInfo.packageNames = new String[]
                {"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"
                        , "com.facebook.katana", "com.twitter.android", "com.whatsapp"
                        , "jp.naver.line.android", "com.tencent.qqlite", "com.skype.rover"
                        , "com.servingbaby.kakao.baby.theme", "com.instagram.android"};
        setServiceInfo(mAccessibilityServiceInfo);
        super.onServiceConnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




}
