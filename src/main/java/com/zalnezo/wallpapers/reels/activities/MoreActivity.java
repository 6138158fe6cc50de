/*
 * Fetches a JSON array from Config.MORE_APPS_URL with Volley, turns each element's "name" and
 * "img" into a PojoMore, shuffles the entries and lists them vertically. onCreate sets the theme
 * and night mode, inflates the binding, creates the empty lstMore and then starts the request. The
 * response callback fills that list and calls initComponent, while the error callback shows a
 * connection message instead.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.adapter.MoreAdapter;
import com.zalnezo.wallpapers.reels.databinding.ActivityMoreBinding;
import com.zalnezo.wallpapers.reels.helper.PojoMore;
import com.zalnezo.wallpapers.reels.helper.SharedPref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreActivity extends AppCompatActivity {
    ActivityMoreBinding binding;
    SharedPref sharedPref;
    private List<PojoMore> lstMore;
    private JsonArrayRequest request;
    private RequestQueue requestQueue;

    /**
     * Shuffles lstMore in place with a seed taken from the current time, after the adapter is
     * built with it, so the order differs between openings.
     */
    private void initComponent(List<PojoMore> lstMore) {
        MoreAdapter myadapter = new MoreAdapter(this,lstMore);
        Collections.shuffle(lstMore,new Random(System.currentTimeMillis()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(myadapter);
        // Zero keeps no views of type 0 in the recycled pool.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    private void jsonrequest() {
        request = new JsonArrayRequest(Config.MORE_APPS_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // The progress indicator and empty-state views are hidden before parsing, so an
                // empty array leaves an empty list with no message.
                binding.circularIndicator.setVisibility(View.GONE);
                binding.noFoundWalls.setVisibility(View.GONE);
                binding.noFoundAnim.setVisibility(View.GONE);
                for (int i = 0; i < response.length(); i++) {
                    // Each element is parsed in its own try, so one without a "name" or "img"
                    // string is logged and skipped while the rest are still added.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        PojoMore itemMore = new PojoMore();
                        itemMore.setName(jsonObject.getString("name"));
                        itemMore.setImage_url(jsonObject.getString("img"));
                        lstMore.add(itemMore);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                initComponent(lstMore);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every request failure, whatever its cause, shows the same connection message.
                binding.circularIndicator.setVisibility(View.GONE);
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
            }
        });
        // A new queue is created on each call to jsonrequest.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Theme and night mode come from the same SharedPref settings as in FavoriteActivity, with
        // dynamic colors only above API level R when getYou() is true.
        sharedPref = new SharedPref(MoreActivity.this);
        if (sharedPref.getYou()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        } else {
            setTheme(R.style.AppTheme);
        }
        // theme dark or light
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before jsonrequest because the response callback appends to it.
        lstMore = new ArrayList<>();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        jsonrequest();
    }
}
