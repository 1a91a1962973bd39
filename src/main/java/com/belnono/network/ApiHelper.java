package com.belnono.network;

import com.belnono.model.AppInfo;
import com.belnono.model.BaseReponse;
import com.belnono.model.FirmwareInfo;
import com.belnono.model.LoginReponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static entry points that run each request on the IO scheduler and deliver results on the Android
 * main thread. Observers may therefore touch views but must not block.
 */
public class ApiHelper {

    /**
     * Raw types let any Observable and Observer pair through. Nothing checks at compile time that
     * the element type matches what the observer expects.
     */
    public static void ApiSubscribe(Observable observalbe, Observer observer) {
        // observeOn must stay after the network stages so that callbacks, not the request, run on
        // the main thread. unsubscribeOn moves the cancelling of the underlying call off the
        // thread that disposes.
        observalbe.subscribeOn(Schedulers.io())               // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               //切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(observer);
    }

    /**
     * Each call subscribes once and so sends exactly one HTTP request. Results are not cached or
     * shared between calls.
     */
    public static void get_app_info(Observer<BaseReponse<AppInfo>> subscriber, String app_name, int app_type) {
        Api.getService().get_app_info(app_name, app_type)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               //切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    public static void get_firmware_info(Observer<BaseReponse<FirmwareInfo>> subscriber, int type) {
        Api.getService().get_firmware_info(type)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               //切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    //发送短信验证码
    public static void doSendSmsCode(Observer<BaseReponse> subscriber, String telphone) {
        // The number is passed through unchanged, so any formatting or checking must happen before
        // this call.
        Api.getService().doSendSmsCode(telphone)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               // 切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    //发送邮箱验证码
    public static void doSendEmailCode(Observer<BaseReponse> subscriber, String email) {
        Api.getService().doSendEmailCode(email)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               // 切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    //新用户注册登录
    public static void doRegister(Observer<BaseReponse<LoginReponse>> subscriber, String account, String verify_code, String password, String password2) {
        Api.getService().doRegister(account, verify_code, password, password2)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               // 切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    //用户登录
    public static void doLogin(Observer<BaseReponse<LoginReponse>> subscriber, String account, String password) {
        Api.getService().doLogin(account, password)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               // 切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }

    /**
     * Goes to the server path upThirdUserInfo, not a path named after this method. The token
     * travels as a plain form field.
     */
    public static void upload_user_info(Observer<BaseReponse> subscriber, String name, String token, String profile_image_url) {
        Api.getService().upload_user_info(name, token, profile_image_url)
                .subscribeOn(Schedulers.io())                 // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())               // 切断上游
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Subscriber 的回调发生在主线程
                .subscribe(subscriber);
    }
}
