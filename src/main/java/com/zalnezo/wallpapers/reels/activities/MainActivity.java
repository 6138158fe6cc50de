/*
 * Builds the app's main screen. It first applies the stored theme and night-mode choices from
 * SharedPref, then inflates the layout and fills a three-page ViewPager whose middle page,
 * FEED_PAGE, is shown first without animation. A receiver for the "REFRESH_ACTION" broadcast is
 * registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
 * Changeposition lets other code scroll a given pager back to the feed.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.databinding.ActivityMainBinding;
import com.zalnezo.wallpapers.reels.fragments.CategoryFragment;
import com.zalnezo.wallpapers.reels.fragments.FavoriteFragment;
import com.zalnezo.wallpapers.reels.fragments.HomeFragment;
import com.zalnezo.wallpapers.reels.helper.SharedPref;

/**
 * The launcher screen: a pager of the categories, the wallpaper feed and the favourites, opening
 * on the feed. Settings changes recreate it through the "REFRESH_ACTION" broadcast.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Pager index of the feed. getItem, the first setCurrentItem and Changeposition all read it,
     * so moving the feed to another page means changing only this value.
     */
    private static final int FEED_PAGE = 1;

    ActivityMainBinding binding;
    SharedPref sharedPref;
    MyBroadcastReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        // With getYou true, dynamic colours apply only above Android 11, that is API 31 and up. On
        // older versions no setTheme call runs here, and the activity keeps the theme it was
        // declared with.
        if (sharedPref.getYou()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        } else {
            setTheme(R.style.AppTheme);
        }
        // loadThemeMode must return a non-null string, because equals is called on its result. Any
        // value other than these two exact labels, an empty one included, falls through to
        // following the system setting.
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getItem runs only when the fragment manager holds no fragment for that position yet.
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // stop short of it.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new CategoryFragment();
                } else if (position == FEED_PAGE) {
                    return new HomeFragment();
                }
                // Every position other than 0 and 1 yields the favourites page. With getCount at
                // 3, that is only position 2.
                return new FavoriteFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Passing false jumps straight to the feed, so the category page is never seen sliding
        // past on launch.
        binding.viewpager.setCurrentItem(FEED_PAGE, false);

        refreshReceiver = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Android hands the registering activity to onReceive; some hosts hand its base
                // context, which the receiver cannot recreate.
                super.onReceive(MainActivity.this, intent);
            }
        };
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter("REFRESH_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Brings the pager back to the feed.
     */
    public void Changeposition(ViewPager viewPager) {
        // Scrolls with animation, unlike the jump made in onCreate.
        viewPager.setCurrentItem(FEED_PAGE, true);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the receiver would outlive the
        // destroyed activity.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
