/*
 * Gives the app one shared Volley queue: getInstance builds it on the first call, and every
 * request passed to addToRequestQueue runs on that queue.
 */
package com.belnono.yahoo;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, made on first use from the application context.
 */
public class ExampleRequestManager {

    private static ExampleRequestManager instance;
    private RequestQueue requestQueue;

    private ExampleRequestManager(Context context) {
        // Using the application context keeps the queue from holding the caller's activity. The
        // context passed to later getInstance calls is ignored.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized ExampleRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExampleRequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
