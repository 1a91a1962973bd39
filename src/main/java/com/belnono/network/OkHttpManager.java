package com.belnono.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient shared by the plain (non-Retrofit) requests, so they share its connection pool.
 */
public class OkHttpManager {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(Api.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(Api.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
