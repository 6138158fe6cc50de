/*
 * When a boot-completed broadcast arrives and the stored auto setting reads "On", starts the
 * wallpaper service in the foreground; any other action or setting value does nothing.
 */
package com.zalnezo.wallpapers.reels.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnezo.wallpapers.reels.helper.SharedPref;

public class MyBroadcastReceiver extends BroadcastReceiver {

    SharedPref sharedPref;

    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPref = new SharedPref(context);
        // The && order means the auto setting is read only for the boot action.
        if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED") && sharedPref.getAuto().equals("On")) {
            Intent startIntent = new Intent(context, MyForegroundService.class);
            context.startForegroundService(startIntent); // start the auto wallpaper service after boot

        }
    }
}
