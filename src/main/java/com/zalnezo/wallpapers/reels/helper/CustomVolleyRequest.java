/*
 * Holds one lazily built Volley request queue for the whole process. Callers fetch the holder
 * through getInstance and the queue through getRequestQueue, and every call after the first
 * returns the same queue.
 */
package com.zalnezo.wallpapers.reels.helper;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * A Volley request queue kept for the image screens.
 */
public class CustomVolleyRequest {
    private static CustomVolleyRequest instance;
    private final RequestQueue requestQueue;

    private CustomVolleyRequest(Context context) {
        // The application context stops the long-lived queue from holding on to whichever activity
        // asked for it first.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads calling at once for the first time cannot build two queues.
     */
    public static synchronized CustomVolleyRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CustomVolleyRequest(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
