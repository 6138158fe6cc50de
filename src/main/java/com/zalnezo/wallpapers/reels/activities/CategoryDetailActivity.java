/*
 * Shows the wallpapers of one category, whose id arrives as an intent extra, full screen in a
 * ViewPager2 backed by NativeAdAdapter. jsonRequest fetches one page of up to 100 posts, appends
 * them to sliderImg and rebuilds the adapter. The first call (img 0) leaves the pager at the
 * start, while later calls (img 1) move it back to where the user was. A page-change callback asks
 * for the next page one second after the last adapter position is selected. Page tracks the page
 * number and is rolled back when a request fails. Theme choices and the interstitial ad work as in
 * CategoryActivity and share its preference counter.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.adapter.NativeAdAdapter;
import com.zalnezo.wallpapers.reels.helper.CustomVolleyRequest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryDetailActivity extends AppCompatActivity {

    RequestQueue requestQueue;
    String category_id, category_name, category_image, total_wallpaper;
    NativeAdAdapter viewPagerAdapterCD;
    ViewPager2 viewPagerForSlider;
    /**
     * Every post loaded so far across all pages, in arrival order; each adapter rebuild is given
     * this whole list.
     */
    List<SliderUtils> sliderImg;
    private JsonObjectRequest request;
    /**
     * Number of the last page asked for. It starts at 1 for the initial load, goes up by one at
     * each end-of-list trigger and goes back down by one when that request fails.
     */
    int Page = 1;
    SharedPref sharedPref;

    /**
     * Same file name and key as in CategoryActivity, so openings of both screens advance one
     * shared counter.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";
    /**
     * Set when an ad loads and cleared once it is shown or a load fails, so one ad object is shown
     * at most once.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The ad is only shown if this asynchronous load finishes before the delayed check in
     * showInterstitialAdNetwork runs.
     */
    private void loadInterstitialAdNetwork() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString( R.string.admob_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal loads a replacement while the screen stays open.
                                loadInterstitialAdNetwork();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("Interstitial", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on display so the same ad cannot be shown twice.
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
     * The counter is stored as text and defaults to "1". When it equals
     * Config.INTERSTITIAL_INTERVAL_CLICK, the ad is shown and the whole preferences file is
     * cleared; otherwise the count goes up by one. If no ad has loaded after Config.DELAY_ADS,
     * nothing changes.
     */
    private void showInterstitialAdNetwork() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mInterstitialAd != null) {
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                int count = Integer.parseInt(sharedPreferences.getString(TEXT, "1"));
                if (count == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(this);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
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


    /**
     * page is the server page number. img selects the binding: 0 for the first load, 1 for
     * appended pages that restore the pager position, and any other value appends to sliderImg
     * without rebuilding the adapter.
     */
    public void jsonRequest(int page, int img) {
        // Asks for category_id's posts in random order, 100 per page, at the given page number;
        // category_id must already be read from the intent before the first call.
        request = new JsonObjectRequest(com.android.volley.Request.Method.GET, Config.MAN + "?get_category_details&order=ORDER%20BY%20RAND()&count=100&id=" + category_id + "&filter=g.image_extension%20!=%20%27all%27&page=" + page, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override


            public void onResponse(JSONObject response) {
                JSONArray array = null;
                // The last item before this page, where the user stood when it was asked for.
                int last = sliderImg.size() - 1;
                // A body whose serialized text has the zero-count prefix adds nothing, leaves the
                // pager as it was and shows no message.
                if (!String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                    try {
                        array = response.getJSONArray("posts");
                        SliderUtils slide;
                        JSONObject object = null;
                        for (int i = 0; i < array.length(); i++) {
                            object = array.getJSONObject(i);
                            slide = new SliderUtils();
                            slide.setSliderImageUrl(object.getString("image_url"));
                            slide.setUrl(object.getString("thumb_url"));
                            slide.setWallName(object.getString("image_name"));
                            slide.setSize(object.getString("size"));
                            // getInt throws if the field is missing or not numeric. The
                            // JSONException then ends the loop, leaving the earlier posts of this
                            // page in sliderImg without an adapter rebuild.
                            slide.setType(object.getInt("downloads"));
                            slide.setCatId(object.getInt("category_id"));
                            slide.setViews(object.getString("views"));
                            slide.setCatName(object.getString("category_name"));
                            slide.setRes(object.getString("resolution"));
                            slide.setMime(object.getString("mime"));
                            slide.setImage_id(object.getString("image_id"));
                            sliderImg.add(slide);
                            Log.d("CategoryDetail", object.getString("image_url"));
                        }


                        if (img == 0) {

                            // First load: the pager starts at position 0.
                            viewPagerAdapterCD = new NativeAdAdapter(sliderImg, CategoryDetailActivity.this, viewPagerForSlider);
                            viewPagerForSlider.setAdapter(viewPagerAdapterCD);
                            // Keeps three pages built on each side of the current one, so nearby
                            // wallpapers are ready before they scroll into view.
                            viewPagerForSlider.setOffscreenPageLimit(3);
                        } else if (img == 1) {
                            // With 100 posts from page 1, last is 99. Page 2 brings the list to
                            // 200, and the new adapter receives all 200 before the pager moves
                            // back to index 99.
                            viewPagerAdapterCD = new NativeAdAdapter(sliderImg, CategoryDetailActivity.this, viewPagerForSlider);
                            viewPagerForSlider.setAdapter(viewPagerAdapterCD);
                            viewPagerForSlider.setOffscreenPageLimit(3);
                            // A new adapter resets the pager to position 0. This moves it back to
                            // the item the user stood on, animated.
                            viewPagerForSlider.setCurrentItem(last, true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Says so, and the failed page is asked for again at the next end-of-list trigger.
                Toast.makeText(CategoryDetailActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                // For example, if page 3 fails, Page becomes 2, so the next increment asks for
                // page 3 again.
                Page = page - 1;
            }
        });
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window extend past the screen edges, and the layout flags below lay the content
        // out behind the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent i = getIntent();

        sharedPref = new SharedPref(this);
        if (sharedPref.getSubs()) {
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }

        if(sharedPref.getYou()){
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        }else {
            setTheme(R.style.AppTheme);
        }


        // Only the default night mode is set here; unlike CategoryActivity, no views are
        // recoloured for dynamic colors.
        if (sharedPref.loadThemeMode().equals("Dark Mode")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else if (sharedPref.loadThemeMode().equals("Light Mode")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // Only the follow-system case reaches the switch below. Forced dark keeps the bar flags as
        // set earlier, and forced light has already set light bars.
        if (!(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)) {
            // Dark mode is not forced
            if(!(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO)) {
                // Light mode is not forced
                if((AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
                    // Follow system
                    int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    // uiMode is masked to its night bits, and UI_MODE_NIGHT_UNDEFINED matches no
                    // case, so it leaves the bars unchanged.
                    switch (currentNightMode) {
                        case Configuration.UI_MODE_NIGHT_NO:
                            // Night mode is not active, use light system bars
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            // Night mode is active, nothing to change

                            break;
                    }
                }
            }
        }

        // The content view comes after setTheme, so the chosen theme reaches its views.
        setContentView(R.layout.activity_category_detail);
        // The extras are read after the view exists but before jsonRequest, which puts category_id
        // into the URL; a missing extra gives null.
        viewPagerForSlider = findViewById(R.id.viewPagerForSliderCD);
        category_id = i.getStringExtra("category_id");
        category_name = i.getStringExtra("category_name");
        category_image = i.getStringExtra("category_image");
        total_wallpaper = i.getStringExtra("total_wallpaper");
        // Only onPageSelected adds behaviour; the other two overrides just call through.
        viewPagerForSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // After one second, position is checked against the adapter's item count at that
                // moment. With an adapter of 100 positions, selecting position 99 raises Page and
                // requests the next page with img 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position == viewPagerAdapterCD.getItemCount() - 1) {
                            // Last page reached, load the next page
                            Page = Page + 1;
                            jsonRequest(Page, 1);
                        }
                    }
                }, 1000);
                super.onPageSelected(position);
            }
        });


        CustomVolleyRequest.getInstance(this).getRequestQueue();
        // Created before the first jsonRequest, whose response reads its size and appends to it.
        sliderImg = new ArrayList<>();
        // Initial load of page 1 with img 0, so the pager starts at the first wallpaper.
        jsonRequest(Page, 0);
    }
}
