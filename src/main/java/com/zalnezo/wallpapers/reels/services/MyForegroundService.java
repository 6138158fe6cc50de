/*
 * Runs a foreground service that repeatedly fetches one random wallpaper record from the server
 * and applies its image as wallpaper while the stored auto setting is "On". onStartCommand posts a
 * self-reposting runnable on the shared handler. Each tick calls jsonRequest, whose Volley
 * response passes the first post's image_url to setwall. setwall defers to getImage, where Glide
 * loads the bitmap and WallpaperManager sets it on the screens chosen by the stored apply-screen
 * value. The Glide callback reads the sharedPref field, which onStartCommand assigns, so a start
 * must come before any image arrives.
 */
package com.zalnezo.wallpapers.reels.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.helper.MySingleton;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyForegroundService extends Service {
    /**
     * Each jsonRequest call overwrites this with the newest request.
     */
    private JsonObjectRequest request;
    /**
     * Null until the first onStartCommand; the loop and the Glide callback both read it.
     */
    SharedPref sharedPref;
    /**
     * One handler owns the refresh loop, so removeCallbacksAndMessages(null) on it cancels every
     * pending tick.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void setwall(String img) {
        Handler mHandler = new Handler();
        // A zero delay still runs getImage on a later pass of this thread's message queue, not
        // inside the Volley callback.
        mHandler.postDelayed(() -> getImage(img), 0);

    }
    private void getImage(String img) {
        // Only spaces are encoded, so "a b.jpg" becomes "a%20b.jpg"; every other character goes to
        // Glide unchanged.
        img=img.replace(" ","%20");
        // Glide ties the load to this service's lifecycle and delivers the drawable to this
        // target.
        Glide.with(this).load(img).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                // A failed load leaves the current wallpaper as it is until the next tick.
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Expects Glide to deliver a BitmapDrawable so its pixels can be passed to
                // WallpaperManager.
                Bitmap bit=((BitmapDrawable)resource).getBitmap();

                WallpaperManager manager= WallpaperManager.getInstance(getApplicationContext());
                try {
                    // With the constant first, a null apply-screen value falls through to the else
                    // branch and sets both screens.
                    if("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                        // A null crop hint uses the whole bitmap, and true allows the wallpaper to
                        // be backed up.
                        manager.setBitmap(bit,null,true, WallpaperManager.FLAG_SYSTEM);
                    }
                    else if("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                        manager.setBitmap(bit,null,true, WallpaperManager.FLAG_LOCK);
                    }
                    else{
                        manager.setBitmap(bit,null,true, WallpaperManager.FLAG_SYSTEM);
                        manager.setBitmap(bit,null,true, WallpaperManager.FLAG_LOCK);

                    }
                } catch (IOException e) {
                    // A failed write is only logged, and the loop goes on to the next tick.
                    e.printStackTrace();
                }

            }
        });
    }
    public void jsonRequest()
    {

        // Builds the query on the base URL in Config.MAN: one post (count=1) from page 1, in
        // random order.
        request=new JsonObjectRequest(Request.Method.GET, Config.MAN +"get_wallpapers&order=ORDER BY RAND()&count=1&filter=g.image_extension%20!=%20%27all%27&page=1",null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the first element of "posts" is used; an empty array throws
                    // JSONException, which is caught, so no wallpaper is set that tick.
                    JSONArray jsonArray=response.getJSONArray("posts");
                    try {
                        String data=jsonArray.getJSONObject(0).getString("image_url");
                        Log.d("ServiceTest",data);
                        setwall(data);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPref=new SharedPref(getApplicationContext());
        // The refresh loop is scheduled only when getSubs() is false; the notification is shown
        // either way. A later start replaces the loop of an earlier one.
        if(!sharedPref.getSubs()){
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("ServiceTest", String.valueOf(sharedPref.getDuration()));
                    Log.i("ServiceTest", String.valueOf(sharedPref.getAuto()));
                    // When auto is off the tick skips the request but still reposts, so switching
                    // it back on resumes without a new start.
                    if(sharedPref.getAuto().equals("On"))
                    jsonRequest();
                    // The delay is read again on every tick, so a changed duration applies from
                    // the next tick; postDelayed takes milliseconds.
                    handler.postDelayed(this,sharedPref.getDuration());
                }
            });



        }
        // start to foreground service

        NotificationChannel channel = new NotificationChannel(
                "Auto Wallpaper Change Service",
                "Auto Wallpaper Change Service",
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        // The builder must use the same string that the channel was created with as its id.
        Notification.Builder notificationBuilder = new Notification.Builder(this, "Auto Wallpaper Change Service");

        Notification notification = notificationBuilder
                .setContentTitle("Auto Wallpaper Change Service")
                .setContentText(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        // Moves the service into the foreground, as Android requires of a service started with
        // startForegroundService, as the boot receiver does.
        startForeground(2053, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    /** Stops the refresh loop, so a later start runs only its own. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
