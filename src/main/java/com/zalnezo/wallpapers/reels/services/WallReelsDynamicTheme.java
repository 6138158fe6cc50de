/*
 * At process start, applies Material dynamic colors to every activity, but only when getYou()
 * returns true; otherwise the app's own theme colors stay.
 */
package com.zalnezo.wallpapers.reels.services;

import android.app.Application;

import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.google.android.material.color.DynamicColors;

public class WallReelsDynamicTheme extends Application
{

    SharedPref sharedPref;
    public void DynamicTheme() {
        sharedPref=new SharedPref(this);
        if(sharedPref.getYou())
        {
            DynamicColors.applyToActivitiesIfAvailable(this);
        }

    }
    @Override
    public void onCreate() {
        super.onCreate();
        DynamicTheme();
    }
}
