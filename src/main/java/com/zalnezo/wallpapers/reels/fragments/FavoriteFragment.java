/*
 * Shows the saved favourite wallpapers in a three-column grid read from the local database, with a
 * confirm-then-delete action that wipes them all. onCreate picks the activity theme; onCreateView
 * applies background colours by the stored theme mode, wires the buttons and opens the
 * DatabaseHelper; onStart then rebuilds the eleven parallel lists, a new FavouriteAdapter and the
 * grid on every start. storeDataInArreys is the single place that copies cursor rows into those
 * lists, so onCreateView must have created myDB and binding before onStart or a refresh reaches
 * it. Pull-to-refresh, the floating button and a completed delete all reload by calling onStart
 * directly.
 */
package com.zalnezo.wallpapers.reels.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.reels.databinding.FragmentPage3Binding;
import com.zalnezo.wallpapers.reels.helper.DatabaseHelper;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.google.android.material.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;

public class FavoriteFragment extends Fragment {

    FavouriteAdapter favouriteAdapter;
    /**
     * Eleven parallel lists, one per database column: index i in every list describes the same
     * favourite, which is why they are filled and reversed together.
     */
    ArrayList<String> image_id_local, image_id, views, image_name, category_id, category_name, image_url, thumb_url, resolution, size, mime;

    /**
     * Replaced rather than reused by deleteDatabase and onStart, and each replacement closes the
     * old helper first.
     */
    DatabaseHelper myDB;
    MainActivity mainActivity;
    SharedPref sharedPref;

    int position;
    FragmentPage3Binding binding;

    /**
     * Closes the helper before the WALLS.db file is removed, so no open connection is left on the
     * deleted file. It then opens a fresh helper so that onStart's close and the next readAllData
     * have an instance to work on. If the fragment is detached, the file is left in place.
     */
    private void deleteDatabase() {
        myDB.close();
        Context context = getContext();
        if (context != null) {
            context.deleteDatabase("WALLS.db");
        }
        myDB = new DatabaseHelper(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate. With the "You" preference on, the Material 3 dynamic-colour
        // overlay is applied only above Android 11 (API 30). With the preference on and an older
        // device, the theme is left unchanged.
        sharedPref = new SharedPref(getActivity());

        if (sharedPref.getYou()) {
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                getActivity().setTheme(R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        }else{
            getActivity().setTheme(com.zalnezo.wallpapers.reels.R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPage3Binding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        sharedPref = new SharedPref(getActivity());
        // "Dark Mode" and "Light Mode" force night mode on or off and paint the backgrounds by
        // hand, while any other stored value falls through to follow the system. With "You" on,
        // the _tool colours are applied only above API 30, so older devices keep the layout's own
        // colours in that case.
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if(sharedPref.getYou()){
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                    binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                    binding.toolbar.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                    binding.appbarlayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                }
            }else{
                binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background));
            }
        }else if (sharedPref.loadThemeMode().equals("Light Mode")) {
            if(sharedPref.getYou()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                    binding.toolbar.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                    binding.appbarlayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                }
            }else{
                binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background));
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // Light status and navigation bar flags make the system icons dark, so they stay
            // visible on the light background.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // Only the follow-system case needs more work here: the forced modes already set their
        // colours above, so the first branch does nothing.
        int nightModeFlags = AppCompatDelegate.getDefaultNightMode();
        if (nightModeFlags == AppCompatDelegate.MODE_NIGHT_YES || nightModeFlags == AppCompatDelegate.MODE_NIGHT_NO) {

        }else if (nightModeFlags == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            // The night bits of the current configuration decide which colours apply;
            // UI_MODE_NIGHT_UNDEFINED matches neither case and leaves the layout's colours.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    if(sharedPref.getYou()){
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background_tool));
                        }
                    }else{
                        binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_dark_background));
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    if(sharedPref.getYou()){
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background_tool));
                        }
                    }else{
                        binding.coordinatorLayout.setBackgroundColor(getResources().getColor(com.zalnezo.wallpapers.reels.R.color.md_theme_light_background));
                    }
                    break;
            }
        }

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity = (MainActivity) getActivity();
                // Hands the activity's view pager to MainActivity.Changeposition; the cast
                // requires the fragment to be hosted by MainActivity.
                activity.Changeposition(activity.findViewById(com.zalnezo.wallpapers.reels.R.id.viewpager));
            }
        });

        // This helper and first load exist so that onStart, which follows onCreateView, has a
        // helper to close. The empty-state views get set here, while the lists filled here are
        // replaced in onStart.
        myDB = new DatabaseHelper(getActivity());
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

        storeDataInArreys();

        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calling onStart directly reruns the whole rebuild. The spinner is stopped at
                // once because the reload above finishes before this line.
                onStart();
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });

        binding.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStart();
            }
        });

        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setTitle("Delete Favorites?")
                        .setMessage("Are you sure you want to delete the favorites? This action cannot be undone and all favorites will be lost.")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deletes first and then reloads, so the grid is rebuilt from the
                                // recreated database instead of still showing the deleted rows.
                                deleteDatabase();
                                onStart();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        // New list instances on every start prevent a reload from appending duplicate rows to the
        // previous contents. The previous helper is closed before a new one takes its place.
        myDB.close();
        myDB = new DatabaseHelper(getActivity());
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

        // A new adapter over the freshly created empty lists; storeDataInArreys below fills those
        // same list objects.
        favouriteAdapter = new FavouriteAdapter(getActivity(), image_id_local, image_id, image_name, image_url, thumb_url, resolution, size, mime, category_id, category_name, views);
        binding.recyclerView.setAdapter(favouriteAdapter);
        // Three columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The shared pool keeps no views of type 0, so such views are discarded rather than
        // recycled for other positions.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        storeDataInArreys();
        super.onStart();
    }

    /**
     * Reads every favourite row and appends columns 0 to 10 to the matching list, so this column
     * order must match the column order of readAllData. An empty cursor only shows the
     * no-favourites animation and text.
     */
    public void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0) {
            binding.noFoundAnim.setVisibility(View.VISIBLE);
            binding.noFound.setVisibility(View.VISIBLE);
        } else {
            binding.noFoundAnim.setVisibility(View.GONE);
            binding.noFound.setVisibility(View.GONE);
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

            // Reversing all eleven lists the same way keeps the index alignment while flipping the
            // order. For example, rows A, B, C read in that order end up as C, B, A, so the last
            // row returned appears first.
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
        // Closed on both the empty and the non-empty path.
        cursor.close();
    }
}
