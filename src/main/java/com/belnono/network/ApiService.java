/*
 * Declares the server endpoints as Retrofit methods, each returning an RxJava Observable of a
 * BaseReponse whose body Gson parses; Api builds the implementation and ApiHelper subscribes to
 * the calls.
 */
package com.belnono.network;

import com.belnono.model.AppInfo;
import com.belnono.model.BaseReponse;
import com.belnono.model.FirmwareInfo;
import com.belnono.model.LoginReponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("get_app_info")
    Observable<BaseReponse<AppInfo>> get_app_info(
            @Query("app_name") String app_name,
            @Query("app_type") int app_type);

    @GET("get_firmware_info")
    Observable<BaseReponse<FirmwareInfo>> get_firmware_info(
            @Query("type") int type);

    /**
     * Form-encoded POST endpoints send their arguments as Field body pairs, while the GET
     * endpoints above put theirs in the query string.
     */
    @FormUrlEncoded
    @POST("doSendSmsCode")
    Observable<BaseReponse> doSendSmsCode(@Field("telphone") String telphone);

    @FormUrlEncoded
    @POST("doSendEmailCode")
    Observable<BaseReponse> doSendEmailCode(@Field("email") String email);

    /**
     * Both password and password2 are sent exactly as given; no comparison happens on this side.
     */
    @FormUrlEncoded
    @POST("doRegister")
    Observable<BaseReponse<LoginReponse>> doRegister(
            @Field("account") String account,
            @Field("verify_code") String verify_code,
            @Field("password") String password,
            @Field("password2") String password2);

    @FormUrlEncoded
    @POST("doLogin")
    Observable<BaseReponse<LoginReponse>> doLogin(
            @Field("account") String account,
            @Field("password") String password);

    /**
     * The method name differs from its path: calling upload_user_info posts to upThirdUserInfo.
     */
    @FormUrlEncoded
    @POST("upThirdUserInfo")
    Observable<BaseReponse> upload_user_info(
            @Field("name") String name,
            @Field("token") String token,
            @Field("profile_image_url") String profile_image_url);
}
