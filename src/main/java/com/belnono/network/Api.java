/*
 * Builds one Retrofit-backed ApiService and hands it out from getService, rebuilding it when the
 * base URL system property changes. getService compares the property, or BASE_URL when it is
 * unset, with the URL the cached service was built for. On a mismatch or an empty cache the
 * private constructor runs, which replaces the shared static fields as a side effect.
 */
package com.belnono.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static final String BASE_URL = "https://www.health-api.example/HealthServer/public/index.php/";
    /** System property that points the app at another server; BASE_URL when unset. */
    public static final String BASE_URL_PROPERTY = "belnono.api.base_url";

    /**
     * Both values are passed in milliseconds, so each timeout is about 7.7 seconds.
     */
    public static final int CONNECT_TIME_OUT = 7676;
    public static final int READ_TIME_OUT = 7676;
    private static ApiService apiService;
    /**
     * URL the cached apiService was built against; getService compares it with the current
     * property value.
     */
    private static String baseUrl;

    private Api(){
        baseUrl = System.getProperty(BASE_URL_PROPERTY, BASE_URL);

        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public static ApiService getService() {
        synchronized (Api.class){
            // A changed BASE_URL_PROPERTY builds the service again against the server it names.
            if (!System.getProperty(BASE_URL_PROPERTY, BASE_URL).equals(baseUrl)){
                apiService = null;
            }
            if (apiService == null){
                synchronized (Api.class){
                    if (apiService == null)
                        new Api();
                }
            }
            return apiService;
        }
    }

}
