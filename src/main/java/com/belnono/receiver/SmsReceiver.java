/*
 * Forwards each received SMS as a sender-and-text alert through CommandManager when bit 1 of the
 * stored alert-type setting is set. The message parts are joined, prefixed with the sender and a
 * colon, cut to 255 bytes and turned into a 16-byte packet count that, plus 3, goes with both the
 * alert header and its content.
 */
package com.belnono.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.belnono.manager.CommandManager;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;

/**
 * SMS SMS_RECEIVED
 */
public class SmsReceiver extends BroadcastReceiver {

    @SuppressLint("StringFormatMatches")
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs = null;
            if (bundle != null) {
                //pdus: Protocol Data Unit 即协议数据单元
                Object pdus[] = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < pdus.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
            }
            StringBuffer content = new StringBuffer();//用于拼接短信内容
            int length = msgs.length;
            String phoneNumber = "";
            for (int i = 0; i < length; i++) {
                SmsMessage sms = msgs[i];
                content.append(sms.getMessageBody());
                // Overwritten on each part, so the sender of the last part is the one kept.
                phoneNumber = sms.getOriginatingAddress();
            }
            LogUtils.i("lq", "sms phoneNumber:" + phoneNumber + ",content:" + content.toString());
            String result = phoneNumber + ":" + content;
            int mStart = 1;
            byte[] data = null;
            if (!TextUtils.isEmpty(result)) {
                byte[] bytes = result.getBytes();
                if (bytes.length > 255) {
                    data = new byte[255];
                    System.arraycopy(bytes, 0, data, 0, 255);
                } else {
                    data = bytes;
                }
                bytes = data;
                int length1 = bytes.length;
                // Here 1 to 16 bytes give 1 packet, 32 give 2, 100 give 6 remainder 4 so 7, and
                // 255 give 15 remainder 15 so 16.
                if (length1 % 16 == 0) {
                    mStart = length1 / 16;
                } else {
                    mStart = length1 / 16 + 1;
                }//动态计算包数
            }
            //接收短信
            if ((SPUtils.getInt(context, SPUtils.APP_ALERT_TYPE, 0) & 0x2) != 0) {
                CommandManager.getInstance(context).setMsgAlert(mStart + 3, 2);
                CommandManager.getInstance(context).setMsgAlertContent(mStart + 3, data);
            }
        }
    }
}
