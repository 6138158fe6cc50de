/*
 * Shows the wallpaper categories fetched as JSON from Config.CATC in a single-column list, leaving
 * out any category whose lower-cased name contains one of four listed words. onCreate applies the
 * saved theme choices, inflates the layout, creates the empty lstCategory and starts jsonRequest.
 * The response handler appends the parsed categories and rebinds the list through initComponent.
 * Swipe-to-refresh empties the list and requests it again. When sharedPref.getSubs() is true, an
 * interstitial ad is loaded and, after Config.DELAY_ADS, shown only when a counter reaches
 * Config.INTERSTITIAL_INTERVAL_CLICK; the counter lives in a preferences file that
 * CategoryDetailActivity reads and writes under the same name and key.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.adapter.CategoryAdapter;
import com.zalnezo.wallpapers.reels.databinding.ActivityCategoryBinding;
import com.zalnezo.wallpapers.reels.helper.MySingleton;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {

    private JsonObjectRequest request;
    /**
     * Categories kept after filtering, in response order; initComponent hands this same list to
     * each new adapter.
     */
    public List<SliderUtils> lstCategory;
    ActivityCategoryBinding binding;
    SharedPref sharedPref;

    /**
     * Name of the preferences file that holds the interstitial counter; CategoryDetailActivity
     * uses the same name and key, so openings of either screen advance one shared count.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";
    /**
     * Set when an ad finishes loading and reset to null once it is shown or a load fails, so a
     * loaded ad object is shown at most once.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Loads asynchronously and nothing waits for it, so the ad can only be shown if it arrives
     * before showInterstitialAdNetwork's delayed check runs.
     */
    private void loadInterstitialAdNetwork() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal starts a fresh load, so another ad can be ready while
                                // this activity stays open.
                                loadInterstitialAdNetwork();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("Interstitial", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so the same ad object is not
                                // shown a second time.
                                mInterstitialAd = null;
                                Log.d("Interstitial", "The ad was shown.");
                            }
                        });
                        Log.i("Interstitial", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Interstitial", loadAdError.getMessage());
                        mInterstitialAd = null;
                        Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                    }
                });
    }

    /**
     * After Config.DELAY_ADS, reads the counter, which is stored as text and defaults to "1". It
     * either shows the ad or stores the count plus one. With an interval of 3, three openings read
     * 1, 2 and 3: the first two store 2 and 3, and the third shows the ad and clears the file. If
     * no ad has loaded when the delay ends, the counter is left unchanged.
     */
    private void showInterstitialAdNetwork() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mInterstitialAd != null) {
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                int count = Integer.parseInt(sharedPreferences.getString(TEXT, "1"));
                if (count == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(this);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // clear() removes every key in this file, so the next read falls back to the
                    // default "1".
                    editor.clear().apply();
                } else {
                    count = count + 1;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(TEXT, String.valueOf(count));
                    editor.apply();
                }
            }
        }, Config.DELAY_ADS);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finishes explicitly and replaces the exit
        // transition with the slide animations.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Each call builds a new CategoryAdapter and a one-column GridLayoutManager, so every rebind
     * replaces both rather than notifying the old adapter.
     */
    public void initComponent(List<SliderUtils> listSlider) {
        CategoryAdapter cat = new CategoryAdapter(getApplicationContext(), listSlider);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(cat);
        // A pool size of zero for view type 0 means rows of that type are never kept for reuse;
        // each row scrolled into view gets a fresh view holder.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    /**
     * Each successful response appends to lstCategory and then rebinds the grid to the whole
     * list. The request goes to the app's shared queue.
     */
    public void jsonRequest() {
        request = new JsonObjectRequest(com.android.volley.Request.Method.GET, Config.CATC, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resp) {
                // A body whose serialized form contains a "status":"ok","count":0 prefix stops
                // the indicators and shows the not-found state. The match depends on the key
                // order of the serialized text.
                if (!String.valueOf(resp).contains("{\"status\":\"ok\",\"count\":0")) {
                    try {
                        binding.noFoundAnim.setVisibility(View.GONE);
                        binding.noFoundWalls.setVisibility(View.GONE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        JSONArray array = resp.getJSONArray("categories");
                        SliderUtils slider;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            slider = new SliderUtils();
                            slider.setCat_category_id(object.getString("category_id"));
                            slider.setCat_category_name(object.getString("category_name"));
                            slider.setCat_category_image(object.getString("category_image"));
                            slider.setTotal_wall(object.getString("total_wallpaper"));
                            // Locale.ROOT keeps lower-casing independent of the device language,
                            // so the substring filter below matches the same names on every
                            // device.
                            String cat_nme = object.getString("category_name").toLowerCase(Locale.ROOT);

                            // This is a substring match, so a name such as "Wild Animals & Birds",
                            // lower-cased to "wild animals & birds", is dropped as well. Dropped
                            // items still pass through the rest of the loop body.
                            if (!cat_nme.contains("anime") && !cat_nme.contains("people")
                                    && !cat_nme.contains("animals & birds") && !cat_nme.contains("silhouette")) {
                                lstCategory.add(slider);
                            }
                            // Runs once per array element, so an empty categories array leaves the
                            // refresh indicator as it was.
                            binding.swiperefreshlayout.setRefreshing(false);
                        }
                        // Rebinds with the whole list, so categories from earlier responses stay
                        // visible unless lstCategory was cleared first, as onRefresh does.
                        initComponent(lstCategory);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.noFoundAnim.setVisibility(View.VISIBLE);
                    binding.noFoundWalls.setVisibility(View.VISIBLE);
                    binding.circularIndicator.setVisibility(View.GONE);
                    binding.swiperefreshlayout.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server failure, shows the not-found views with a connectivity
                // message in place of their default text; lstCategory is left as it was.
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);
                binding.noFoundWalls.setText("Check your Internet Connection");

            }
        });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These preference reads come before super.onCreate because setTheme must run before it
        // for the theme to reach the window.
        sharedPref = new SharedPref(this);
        if (sharedPref.getSubs()) {
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }

        if(sharedPref.getYou()){
            // Dynamic colors are applied only above Android 11; on older versions with this option
            // on, no setTheme call is made and the activity keeps its default theme.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        }else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars, edge to edge.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = ActivityCategoryBinding.inflate(getLayoutInflater());

        if (sharedPref.loadThemeMode().equals("Dark Mode")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if(sharedPref.getYou()){
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // for android 12
                    // With dynamic colors in dark mode, these three views are painted one fixed
                    // dark colour from resources.
                    binding.coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_background_tool));
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_background_tool));
                    binding.appbarlayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_background_tool));
                }
            }
        }else if (sharedPref.loadThemeMode().equals("Light Mode")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // The light-bar flags make the status and navigation bar icons dark, so they stay
            // visible on a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        setContentView(binding.getRoot());

        // Must exist before jsonRequest runs, because the response handler appends to it.
        lstCategory = new ArrayList<>();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With Volley's default main-thread delivery, a response cannot be handled until
                // this method returns, so the clear below runs before the new response appends and
                // the list refills from empty.
                initComponent(lstCategory);
                jsonRequest();
                lstCategory.clear();
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });

        // Replaces the empty listener set above, since a toolbar keeps a single navigation
        // listener. Back navigation goes through onBackPressed so that it gets the slide
        // transition.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Initial load; the empty-state views are hidden or shown by its response.
        jsonRequest();

    }

}
