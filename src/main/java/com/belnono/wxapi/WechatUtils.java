package com.belnono.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares pictures to WeChat through the app id AppApplication registers.
 */
public class WechatUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Side of the preview WeChat shows before the picture loads; keeps the thumb under its 64 KB
     * limit.
     */
    private static final int THUMB_SIZE = 150;

    private static WechatUtils instance;
    private IWXAPI api;

    private WechatUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WechatUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WechatUtils(context);
        }
        return instance;
    }

    /**
     * scene 0 sends the picture to a chat, 1 posts it to Moments.
     */
    public void sendImageToWeiXin(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbHeight = THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, Math.max(1, thumbHeight), true);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
