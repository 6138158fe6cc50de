package com.zalnezo.wallpapers.reels;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Base of the app's tests: the server stand-in runs before the app reads Config, and each test
 * starts with no activity left over from an earlier one in AppCompat's night-mode bookkeeping.
 */
public abstract class AppTest {
    static {
        TestServer.server();
    }

    @Before
    public void forgetEarlierActivities() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
