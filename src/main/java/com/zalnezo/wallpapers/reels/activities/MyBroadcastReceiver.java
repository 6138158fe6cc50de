/*
 * Recreates the Activity that receives the broadcast; the cast requires the receiver to be
 * registered with an Activity context.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityCompat.recreate((Activity) context);
    }
}
