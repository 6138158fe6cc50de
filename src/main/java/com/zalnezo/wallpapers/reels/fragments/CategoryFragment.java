/*
 * Shows wallpaper categories in a one-column list. It applies the saved theme and night mode,
 * builds the view, then fetches a JSON category list over the network and fills lstCategory with
 * entries that pass a name filter. jsonRequest parses each response into SliderUtils objects and
 * calls initComponent, which attaches a fresh CategoryAdapter for that list to the RecyclerView.
 * The binding and lstCategory are shared by the request callbacks, the refresh listener and
 * initComponent, so onCreateView creates both before the first request is queued. Pulling to
 * refresh empties the list and requests the categories again; the settings icon opens the settings
 * screen.
 */
package com.zalnezo.wallpapers.reels.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.activities.ActivitySettings;
import com.zalnezo.wallpapers.reels.adapter.CategoryAdapter;
import com.zalnezo.wallpapers.reels.databinding.FragmentPage1Binding;
import com.zalnezo.wallpapers.reels.helper.MySingleton;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;
import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {
    /**
     * Set in onCreateView; every callback here reads it, so none can run before the view is
     * created.
     */
    FragmentPage1Binding binding;
    SharedPref sharedPref;
    /**
     * Holds only categories that passed the name filter. onCreateView replaces it with a new empty
     * list and the refresh listener clears it, while each successful response appends to it.
     */
    public List<SliderUtils> lstCategory;

    /**
     * Keeps the last request built by jsonRequest; each call overwrites it.
     */
    private JsonObjectRequest request;

    /**
     * Builds a new adapter for the given list on every call and replaces the RecyclerView's
     * current adapter with it.
     */
    public void initComponent(List<SliderUtils> lstCategory) {
        CategoryAdapter adapter = new CategoryAdapter(getContext(), lstCategory);
        // A span count of 1 makes the grid a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // With a pool size of 0 for view type 0, scrolled-off holders of that type are discarded
        // instead of reused, so each newly shown row is created from scratch.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    public void jsonRequest() {

        // GET to Config.CATC with no request body; Volley runs the listeners below on the main
        // thread, which lets them touch views directly.
        request = new JsonObjectRequest(Request.Method.GET, Config.CATC,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response whose text contains a zero count leaves the list untouched, stops
                    // the indicators and shows the not-found state.
                    if (!String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")){

                        binding.noFoundAnim.setVisibility(View.GONE);
                        binding.noFoundWalls.setVisibility(View.GONE);
                        binding.circularIndicator.setVisibility(View.GONE);

                        // A missing categories array or a missing string field throws
                        // JSONException, handled below.
                        JSONArray array = response.getJSONArray("categories");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            SliderUtils category = new SliderUtils();
                            category.setCat_category_id(object.getString("category_id"));
                            category.setCat_category_name(object.getString("category_name"));
                            category.setCat_category_image(object.getString("category_image"));
                            category.setTotal_wall(object.getString("total_wallpaper"));

                            // The root locale keeps the lower-casing independent of the device
                            // language before the filter.
                            String catname = object.getString("category_name").toLowerCase(Locale.ROOT);

                            // Entries whose lower-cased name contains any of the four phrases are
                            // skipped. For example, "Anime Girls" becomes "anime girls", contains
                            // "anime", and is dropped even though its SliderUtils was already
                            // built above.
                            if (!catname.contains("anime") && !catname.contains("people") && !catname.contains("animals & birds") && !catname.contains("silhouette")){
                                lstCategory.add(category);
                            }

                            binding.swiperefreshlayout.setRefreshing(false);

                        }

                        // Runs once after the loop, so the adapter is created over the full
                        // filtered list, even when every entry was filtered out and the list is
                        // empty.
                        initComponent(lstCategory);

                    } else {
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        binding.swiperefreshlayout.setRefreshing(false);
                    }

                } catch (JSONException e) {
                    // Categories parsed before the bad entry stay in lstCategory, but initComponent
                    // is not called, so the list keeps its previous adapter.
                    e.printStackTrace();
                    binding.noFoundAnim.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, network or HTTP, hides the progress indicator, shows the
                // internet-connection message and leaves lstCategory unchanged.
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);
                binding.noFoundWalls.setText("Check your Internet Connection");
            }
        });
        // Only queues the request; the callbacks above run later, after onCreateView or onRefresh
        // has already returned.
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is set before the binding is inflated so the new views resolve its attributes.
        // Above R means API 31 or later, where Material 3 dynamic colors are available.
        sharedPref = new SharedPref(getActivity());
        // getYou chooses between the dynamic-color overlay and AppTheme; on API 30 or lower with
        // getYou true, no theme is set here.
        if (sharedPref.getYou()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                getActivity().setTheme(R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        } else {
            getActivity().setTheme(com.zalnezo.wallpapers.reels.R.style.AppTheme);
        }
        // Inflated from the fragment's own layout inflater with no container, so the root is
        // returned unattached for the fragment manager to add.
        binding = FragmentPage1Binding.inflate(getLayoutInflater());
        View v = binding.getRoot();

        sharedPref = new SharedPref(getActivity());
        // The stored theme mode string selects the night mode: "Dark Mode" forces night, "Light
        // Mode" forces day with light system bars, and any other value follows the system.
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if (sharedPref.getYou()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    // The toolbar and app bar get the same color as the background only under
                    // dynamic colors on API 31 or later.
                    binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                    binding.toolbar.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                    binding.appbarlayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                }

            }

        } else if (sharedPref.loadThemeMode().equals("Light Mode")){

            if (sharedPref.getYou()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                    binding.toolbar.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                    binding.appbarlayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                }
            }else {
                // Without dynamic colors only the background is recolored; the toolbar and app bar
                // keep their themed colors.
                binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background));
            }

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // The light-bar flags make status and navigation bar icons dark so they stay visible
            // on the light background.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // The block below runs only when follow-system was chosen above, and then reads the
        // current configuration's night bits to pick colors.
        int nightModeFlags = AppCompatDelegate.getDefaultNightMode();
        if (nightModeFlags != AppCompatDelegate.MODE_NIGHT_YES && nightModeFlags != AppCompatDelegate.MODE_NIGHT_NO
                && nightModeFlags == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {

            // Masking uiMode keeps just the night bits, which are UI_MODE_NIGHT_YES,
            // UI_MODE_NIGHT_NO or undefined; undefined matches no case and leaves the colors
            // unchanged.
            int currentNightMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;

            switch (currentNightMode) {
                case android.content.res.Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, we're using dark theme
                    if (sharedPref.getYou()) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                        }
                    } else {
                        binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background));
                    }
                    break;
                case android.content.res.Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    if (sharedPref.getYou()) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                        }

                    }else {
                        binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background));
                    }
                    break;
            }
        }

        // Created after the theme work and before the first request, so the response listener
        // always has a list to append to.
        lstCategory = new ArrayList<>();
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initComponent runs before the clear. Because jsonRequest only queues, the clear
                // still comes before the response, which then appends into the emptied list.
                initComponent(lstCategory);
                jsonRequest();
                lstCategory.clear();
                // The spinner is stopped at once, without waiting for the request.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ActivitySettings with a slide-in-from-right, slide-out-left transition.
                Intent startSettings = new Intent(getActivity(), ActivitySettings.class);
                getActivity().startActivity(startSettings);
                // overridePendingTransition has to follow startActivity so that it applies to this
                // transition.
                getActivity().overridePendingTransition(com.zalnezo.wallpapers.reels.R.anim.slide_in_right, com.zalnezo.wallpapers.reels.R.anim.slide_out_left);
            }
        });

        // First load of the categories for this view.
        jsonRequest();

        return v;
    }
}
