/*
 * Shows the wallpapers saved in the local favorites database in a three-column grid, or an
 * empty-state animation and text when there are none. onCreate picks the theme, wires the refresh,
 * delete and back controls, and opens the DatabaseHelper. onStart then closes and reopens that
 * helper, builds new parallel lists and a new adapter, and storeDataInArreys fills the lists from
 * the cursor. Refresh and delete both call onStart again to rebuild the grid. When
 * SharedPref.getSubs() is true, an interstitial ad is loaded and shown according to a counter kept
 * in shared preferences.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.reels.helper.DatabaseHelper;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Collections;

public class FavoriteActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    FavouriteAdapter favouriteAdapter;
    LottieAnimationView lt;
    MaterialTextView no_found;
    int position;
    MaterialToolbar materialToolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPref sharedPref;
    ViewPager2 viewPagerForSlider;

    /**
     * Name of the preferences file and the key that hold the ad counter, which is stored as a
     * decimal string and read in showInterstitialAdNetwork.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";

    /**
     * Holds the loaded interstitial. It is null before a load finishes, after a failed load and
     * once the ad has been shown, and showInterstitialAdNetwork checks for that.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Closes the helper first so no open connection holds the file, then deletes the private
     * database file named WALLS.db. A new helper is created because onStart calls close on myDB
     * and all later reads go through it.
     */
    private void deleteDatabase() {
        myDB.close();
        deleteDatabase("WALLS.db");
        myDB = new DatabaseHelper(FavoriteActivity.this);
    }

    private void loadInterstitialAdNetwork() {
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous and the result arrives later in one of the two callbacks, so
        // mInterstitialAd is still null right after this call returns.
        InterstitialAd.load(this,  getResources().getString(R.string.admob_interstitial_id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Starts loading the next ad once the shown one is dismissed.
                        loadInterstitialAdNetwork();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("Interstitial", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen so the same object cannot be
                        // shown twice. A later show has to wait for the reload started on
                        // dismissal.
                        mInterstitialAd = null;
                        Log.d("Interstitial", "The ad was shown.");
                    }
                });
                Log.i("Interstitial", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("Interstitial", loadAdError.getMessage());
                mInterstitialAd = null;
                Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
            }
        });
    }

    private void showInterstitialAdNetwork() {
        // Runs on the main thread after Config.DELAY_ADS, which gives the load started just before
        // in onCreate time to finish. If no ad is ready by then, nothing happens and the counter
        // is left unchanged.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mInterstitialAd != null) {
                SharedPreferences preferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                // The counter defaults to "1" when absent. With an interval of 3, three calls with
                // an ad ready store 2, then 3, and then show the ad.
                String savedString = preferences.getString(TEXT, "1");
                int count=Integer.parseInt(savedString);
                if (count == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(FavoriteActivity.this);
                    // Clearing the whole file removes the counter, so the next read starts again
                    // from the default of 1.
                    preferences.edit().clear().apply();


                } else {
                    count++;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(TEXT, String.valueOf(count));
                    editor.apply();

                }
            }
        }, Config.DELAY_ADS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Replaces the default exit transition with a slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Parallel lists, one per column of the favorites rows. Index i in every list describes the
     * same saved wallpaper, so the lists must always be filled and reordered together.
     */
    ArrayList<String> image_id_local,image_id, image_name, image_url, thumb_url, resolution, size,mime, category_id, category_name,views;
    DatabaseHelper myDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(FavoriteActivity.this);
        // Ads are loaded and scheduled only when getSubs() is true. Because the load is
        // asynchronous, showInterstitialAdNetwork relies on its delay.
        if (sharedPref.getSubs()){
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }
        // The theme is set before super.onCreate so it applies to the views inflated below.
        // Dynamic colors are used only above API level R; with getYou() true on older devices no
        // theme is set here and the manifest theme stays.
        if (sharedPref.getYou()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        }
        else{
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContentView(R.layout.activity_favorite);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calling onStart directly rebuilds the helper, lists and adapter from the
                // database. The spinner is stopped right after because that reload runs
                // synchronously.
                onStart();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // menu dots
        findViewById(R.id.img_vert).setOnClickListener(v -> new MaterialAlertDialogBuilder(FavoriteActivity.this)
                .setTitle("Delete Favorite?")
                .setMessage("Are you sure you want to delete the favorites? This action cannot be undone and all favorites will be lost.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Once the file is removed, onStart reloads through the new helper and
                        // shows the result, including the empty state when no rows are found.
                        deleteDatabase();
                        onStart();
                    }
                })
                .setNegativeButton("Cancel", null).show());

        // theme dark or light
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if (sharedPref.getYou()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    findViewById(R.id.coordinatorLayout).setBackgroundColor(this.getResources().getColor(R.color.md_theme_dark_background_tool));
                    findViewById(R.id.toolbar).setBackgroundColor(this.getResources().getColor(R.color.md_theme_dark_background_tool));
                    findViewById(R.id.appbarlayout).setBackgroundColor(this.getResources().getColor(R.color.md_theme_dark_background_tool));
                }
            }
        } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
            if (!sharedPref.getYou()) {
                findViewById(R.id.coordinatorLayout).setBackgroundColor(this.getResources().getColor(R.color.md_theme_light_background));
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // The light status and navigation bar flags make the system bar icons dark so they
            // stay visible on the light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // setup database
        recyclerView = findViewById(R.id.recyclerView);
        lt = findViewById(R.id.no_found_anim);
        no_found = findViewById(R.id.no_found);
        // Must be created here because onStart closes myDB before replacing it; without this, the
        // first onStart would fail on null.
        myDB = new DatabaseHelper(FavoriteActivity.this);
        image_id_local = new ArrayList<>();

        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();

        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();
        // First fill, which also sets the empty-state views. onStart runs after onCreate, replaces
        // these lists with new ones and fills them again.
        storeDataInArreys();
        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        // New lists are created on every start because storeDataInArreys only appends. Reusing the
        // old lists would show every favorite twice. The previous helper is closed first.
        myDB.close();
        myDB = new DatabaseHelper(FavoriteActivity.this);
        image_id_local = new ArrayList<>();

        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();

        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();
        favouriteAdapter = new FavouriteAdapter(FavoriteActivity.this, image_id_local,image_id, image_name, image_url, thumb_url, resolution, size,mime, category_id, category_name,views);
        recyclerView.setAdapter(favouriteAdapter);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(FavoriteActivity.this, 3));
        recyclerView.setHasFixedSize(true);
        // A limit of zero for view type 0 keeps no item views of that type in the recycled pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        // Fills the lists that were just passed to the new adapter.
        storeDataInArreys();
        super.onStart();
    }

    /**
     * Reads every row from readAllData into the parallel lists and shows or hides the empty-state
     * views depending on whether any row exists. Cursor columns 0 to 10 map in order to the eleven
     * lists, so any change to the column order must be matched here.
     */
    public void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        // With zero rows the animation and message are shown and the lists stay empty.
        if (cursor.getCount() == 0) {
            lt.setVisibility(View.VISIBLE);
            no_found.setVisibility(View.VISIBLE);
        } else {
            lt.setVisibility(View.GONE);
            no_found.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                image_id_local.add(cursor.getString(0));
                image_id.add(cursor.getString(1));
                image_name.add(cursor.getString(2));
                image_url.add(cursor.getString(3));
                thumb_url.add(cursor.getString(4));
                resolution.add(cursor.getString(5));
                size.add(cursor.getString(6));
                mime.add(cursor.getString(7));
                category_id.add(cursor.getString(8));
                category_name.add(cursor.getString(9));
                views.add(cursor.getString(10));
            }
            // Every list is reversed so the last row read comes first while the indices stay
            // aligned: rows A, B, C become C, B, A in each list.
            Collections.reverse(image_id_local);
            Collections.reverse(image_id);
            Collections.reverse(image_name);
            Collections.reverse(image_url);
            Collections.reverse(thumb_url);
            Collections.reverse(resolution);
            Collections.reverse(size);
            Collections.reverse(mime);
            Collections.reverse(category_id);
            Collections.reverse(category_name);
            Collections.reverse(views);
        }
        // Reached from both branches, so the cursor is closed whether or not it had rows.
        cursor.close();
    }
}
