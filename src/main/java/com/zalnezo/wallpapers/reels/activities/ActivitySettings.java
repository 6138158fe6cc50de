/*
 * Builds and runs the app's settings screen: theme and dynamic-color choice, cache size and
 * clearing, quick-apply target, the auto-change switch with its duration and apply-screen pickers,
 * and the contact and privacy-policy rows. onCreate reads every starting value from the SharedPref
 * helper, picks the theme before the layout is inflated, then attaches listeners that write
 * choices back and often call recreate(), so onCreate runs again and rebuilds the screen from the
 * stored values. The auto-change switch starts or stops MyForegroundService and records "On" or
 * "Off", and several blocks repaint the same four text views, so the colour set by the last block
 * to run is the one shown. The theme label is also kept in a separate "save_values" preferences
 * file.
 */
package com.zalnezo.wallpapers.reels.activities;

import static android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.services.MyForegroundService;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import org.apache.commons.io.FileUtils;

/**
 * Holds the views and picker state shared between onCreate, its listeners and the helper methods.
 * The int counters and the dialog field outlive a single callback, so each picker stores its
 * preselected index here before it builds its dialog.
 */
public class ActivitySettings extends AppCompatActivity {

    MaterialToolbar materialToolbar;
    ImageView btn_clear_cache;
    LinearLayout  btn_ask, btn_privacy_policy;
    /**
     * txt_cache_size is only assigned near the end of onCreate, so initializeCache and the delayed
     * callback in clearCache depend on that assignment having happened first. theme_text_mode
     * shows the label of the current theme choice.
     */
    MaterialTextView txt_cache_size,theme_text_mode;

    /**
     * updated holds the theme index as text ("0" dark, "1" light, "2" follow system) and is parsed
     * back into an int before the theme dialog uses it. updated_text is the label shown under the
     * theme row.
     */
    String updated,updated_text;

    MaterialSwitch switch_to_add_fav;

    MaterialSwitch switch_fast_preview,switch_to_auto,switch_you;

    SharedPref sharedPref;
    /**
     * Name of a plain SharedPreferences file kept apart from the SharedPref helper. Only the theme
     * dialog writes to it, storing the chosen index under TEXT and its label under TEXT_MODE, and
     * onCreate reads TEXT_MODE back.
     */
    public static final String SHARED_PREFS = "save_values";
    public static final String TEXT = "text";

    public static final String TEXT_MODE = "text_mode";

    /**
     * Assigned in onCreate and again by showPremiumGoDialog, whose click handler dismisses
     * whatever this field refers to at click time. The progress dialog in clearCache is a local
     * variable with the same name, so it leaves this field alone.
     */
    Dialog dialog;

    /**
     * Preselected row indexes for the quick-apply (0 to 2), duration (0 to 8) and apply-screen (0
     * to 2) pickers. Each is set from the stored preference just before its dialog opens. If no
     * stored value matches, the field keeps its previous value, which starts at 0.
     */
    int counter_quick_apply,counter,counter_apply;

    /**
     * Asks for confirmation, then deletes the internal and external cache directories, shows a
     * blocking progress dialog and resets the size label three seconds later. Choosing cancel only
     * closes the confirmation and changes nothing.
     */
    private void clearCache() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setMessage(R.string.msg_clear_cache);
        // Runs on the main thread when the user confirms, so the deletions below happen there
        // before the progress dialog appears.
        builder.setPositiveButton(R.string.option_yes,  (dialogInterface, i) -> {
            try {
                // FileUtils.deleteDirectory removes the directory itself along with its contents.
                // Both calls sit in one try, so an IOException from the internal cache skips the
                // external one, and either failure is only printed to the log.
                FileUtils.deleteDirectory(getCacheDir());
                // getExternalCacheDir returns null when shared storage is unavailable. The null
                // check keeps that case from reaching deleteDirectory.
                if (getExternalCacheDir() != null) {
                    FileUtils.deleteDirectory(getExternalCacheDir());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This local dialog has the same name as the field, so later code that uses the field
            // is not affected by this progress dialog. The text passed here fills the layout's
            // text view, and setTitle adds a window title from resources.
            GlideLoadDialog dialog = new GlideLoadDialog(ActivitySettings.this,"Clearing caches....");
            dialog.setTitle(R.string.msg_clearing_cache);
            // Not cancelable, so back presses and outside taps do nothing and only the delayed
            // callback below closes it.
            dialog.setCancelable(false);
            dialog.show();

            // Posted to the main looper so the callback may touch views. After 3000 ms it writes
            // "0 Bytes" into the label without measuring the directories again, shows a toast and
            // dismisses the local dialog.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                txt_cache_size.setText(getResources().getString(R.string.sub_setting_clear_cache_start) + " 0 Bytes " +getResources().getString(R.string.sub_setting_clear_cache_end));
                Toast.makeText(ActivitySettings.this, getString(R.string.msg_cache_cleared), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }, 3000);

        });
        // A null listener just closes the confirmation dialog and leaves the cache as it is.
        builder.setNegativeButton(R.string.dialog_option_cancel, null);
        builder.show();
    }

    /**
     * Adds the byte totals of the internal and external cache trees and writes the result between
     * the two resource strings of the label. getDirSize returns 0 for a null external directory,
     * so a device without shared storage shows the internal size only. Example: 1,048,576 bytes
     * inside and nothing outside produces "... 1 MB ...".
     */
    private void initializeCache() {
        long size = 0;
        size += getDirSize(getCacheDir());
        size += getDirSize(getExternalCacheDir());
        txt_cache_size.setText(getString(R.string.sub_setting_clear_cache_start) + " " + readableFileSize(size) + " " + getString(R.string.sub_setting_clear_cache_end));
    }

    /**
     * Returns true as soon as a running service has exactly the fully qualified name of
     * serviceClass, and false once the list is used up. Integer.MAX_VALUE asks for the whole list
     * instead of capping it. It does the same job as foregroundServiceRunning but takes the
     * context and class as parameters, which lets the polling threads pass them in.
     */
    private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats a byte count with the largest 1024-based unit that keeps the number at 1 or above,
     * with at most one decimal place and grouping commas. Zero and negative sizes return "0 Bytes"
     * at once, which also keeps log10 away from zero and negative input.
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0 Bytes";
        final String[] units = new String[] { "Bytes", "KB", "MB", "GB", "TB" };
        // The unit index is floor(log1024(size)). Example: 1536 gives log10(1536)/log10(1024) ≈
        // 1.058, so the index is 1 (KB), while 1023 gives about 0.9997, so the index is 0 (Bytes).
        // The units array covers indexes 0 to 4, which means sizes below 1024^5 bytes.
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        // Divides by 1024^index and formats. Example: 1536 / 1024 = 1.5 gives "1.5 KB". 1023 gives
        // "1,023 Bytes". 1,572,864 gives "1.5 MB".
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Shows the dialog_remove_ads layout in a borderless, title-less dialog stored in the dialog
     * field. One button opens PremiumActivity and the other is relabelled CANCEL and closes the
     * dialog.
     */
    private void showPremiumGoDialog() {
        dialog = new Dialog(ActivitySettings.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_ads);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape and background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the current window attributes and changes only width and height to WRAP_CONTENT.
        // The copy is applied after show(), so the window exists by the time it is resized.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Opens PremiumActivity but leaves the dialog open, so it is still there if the user comes
        // back.
        dialog.findViewById(R.id.remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivitySettings.this,PremiumActivity.class);
                startActivity(i);
            }
        });
        // The watch_ads_to_action button is reused as a plain cancel button here. Its text is
        // replaced in code, and its click only dismisses the dialog held in the field.
        MaterialButton done = dialog.findViewById(R.id.watch_ads_to_action);
        done.setText("CANCEL");
        dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when permission is already granted. Otherwise it starts the system permission
     * request and returns false at once. The user's answer arrives later through the activity's
     * permission-result callback with request_code, not through this return value.
     */
    public boolean checkPermissions(String permission, int request_code) {
        if (ContextCompat.checkSelfPermission(ActivitySettings.this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(ActivitySettings.this, new String[] { permission }, request_code);
            return false;
        }
        return true;
    }

    /**
     * Looks through the system's full list of running services for MyForegroundService by class
     * name. onCreate uses the result for the auto-change switch's first state and before stopping
     * the service from the start_autochange row.
     */
    public boolean foregroundServiceRunning() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (MyForegroundService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This sums the byte lengths of regular files below dir, recursing into subdirectories.
     * Directory entries themselves add nothing, and so does a missing dir or one that cannot be
     * listed.
     */
    public long getDirSize(File dir) {
        long size = 0;
        if (dir == null || dir.listFiles() == null) {
            return size;
        }
        // Each subdirectory adds its own recursive total. Files count by File.length, and entries
        // that are neither a directory nor a regular file add nothing.
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Closes the screen with the slide_in_left and slide_out_right pair. The same path runs when
     * the toolbar's navigation icon is tapped, because that listener calls this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Sets up the whole screen in one pass. It picks the theme, inflates the layout, loads every
     * stored setting into its view and attaches the listeners that write changes back. Many
     * listeners call recreate(), which runs this method again, so each value shown must come from
     * stored preferences and not from earlier view state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The helper is created before setTheme, because getYou() decides which theme to apply.
        sharedPref = new SharedPref(ActivitySettings.this);

        // setTheme has to come before super.onCreate and setContentView, or the inflated views
        // would keep the previous theme. When getYou() is true the Material 3 dynamic-colour
        // DayNight overlay is used. Otherwise the app's own AppTheme is used.
        if (sharedPref.getYou()) {
            setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
        } else {
            setTheme(R.style.AppTheme);
        }

        // Lets the content draw behind the status and navigation bars. The layout is then
        // responsible for any insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The buy-pro block is hidden when getSubs() is false and shown when it is true. Its
        // button opens PremiumActivity.
        if(!sharedPref.getSubs()) {
            LinearLayout buyProContainer = findViewById(R.id.buyProContainerln);
            buyProContainer.setVisibility(View.GONE);
        } else {
            LinearLayout buyProContainer = findViewById(R.id.buyProContainerln);
            buyProContainer.setVisibility(View.VISIBLE);
        }

        MaterialButton buyPremium = findViewById(R.id.buyPremium);

        buyPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivitySettings.this,PremiumActivity.class);
                startActivity(i);
            }
        });

        // The four switches are looked up here. Each one gets its starting state before its
        // listener is attached, so setting that state does not trigger the listener's side effects
        // such as recreate() or starting the service.
        switch_to_auto = findViewById(R.id.switch_to_start_autochange);

        switch_you = findViewById(R.id.switch_theme_you);

        switch_fast_preview = findViewById(R.id.switch_fast_preview);

        switch_to_add_fav = findViewById(R.id.switch_to_wallpaper_fav);

        // Read once, before the theme block below may call setDefaultNightMode, so this value and
        // every later test of it, including the one inside the auto-change listener, reflect the
        // mode as it was on entry. The delegate's default is MODE_NIGHT_UNSPECIFIED until
        // something sets it. That value, like MODE_NIGHT_AUTO_BATTERY, matches none of the
        // branches below, and then this block leaves the layout's colours unchanged.
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        // A forced night mode paints the four auto-change labels with the md_theme_light_outline
        // colours. The _tool variant is used when the dynamic-colour option is on. Later blocks in
        // onCreate may paint the same views again.
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            if(sharedPref.getYou()) {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
            } else {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
            }
        } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_NO){
            if(sharedPref.getYou()) {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
            } else {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
            }
        } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                }
            } else if(uiMode == Configuration.UI_MODE_NIGHT_NO) {
                // In a light system configuration the status and navigation bar icons are switched
                // to their dark variant so they stay visible. setSystemUiVisibility replaces the
                // whole flag set with these two flags.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                }
            }
        }

        // The listener stores the new state in SharedPref. Calling setChecked with the value the
        // switch already has does not notify the listener again, so the echo inside it does not
        // loop.
        switch_to_add_fav.setChecked(sharedPref.getFavWhenSet());
        switch_to_add_fav.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e("INFO",""+isChecked);
            if (isChecked) {
                sharedPref.setFavWhenSet(true);
                switch_to_add_fav.setChecked(true);
            }
            else {
                sharedPref.setFavWhenSet(false);
                switch_to_add_fav.setChecked(false);
            }
        });

        // Maps the stored quick-apply key to row index 0, 1 or 2 and to the label shown. A key
        // matching none of the three leaves the label as the layout set it and counter_quick_apply
        // at its current value, 0 on a fresh instance.
        if(sharedPref.getApplyScreenQuick().equals("home_screen_quick")) {
            counter_quick_apply = 0;
            MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
            quick_apply_selected_text.setText("HomeScreen");
        } else if(sharedPref.getApplyScreenQuick().equals("lock_screen_quick")) {
            counter_quick_apply = 1;
            MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
            quick_apply_selected_text.setText("LockScreen");
        } else if(sharedPref.getApplyScreenQuick().equals("set_both_quick")) {
            counter_quick_apply = 2;
            MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
            quick_apply_selected_text.setText("Both");
        }

        // Row order here fixes the meaning of the indexes: 0 is home screen, 1 lock screen, 2
        // both. The switch in the OK handler must use the same order.
        final CharSequence[] choices_apply_quick = { "HomeScreen" , "LockScreen" , "Both" };
        findViewById(R.id.quick_apply).setClickable(true);
        // Each tap reads the stored key again before building the dialog, so the preselected row
        // reflects the latest saved choice even though nothing recomputes it after a save.
        findViewById(R.id.quick_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivitySettings.this);
                if(sharedPref.getApplyScreenQuick().equals("home_screen_quick")) {
                    counter_quick_apply = 0;
                    MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
                    quick_apply_selected_text.setText("HomeScreen");
                } else if(sharedPref.getApplyScreenQuick().equals("lock_screen_quick")) {
                    counter_quick_apply = 1;
                    MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
                    quick_apply_selected_text.setText("LockScreen");
                } else if(sharedPref.getApplyScreenQuick().equals("set_both_quick")) {
                    counter_quick_apply = 2;
                    MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
                    quick_apply_selected_text.setText("Both");
                }
                // The single-choice list has no listener of its own, so taps only move the check
                // mark. Nothing is saved until OK is pressed, and Cancel discards the selection.
                builder.setTitle(R.string.quick_apply)
                        .setNegativeButton(R.string.cancel, null)
                        .setSingleChoiceItems(choices_apply_quick , counter_quick_apply , null )
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The checked row is read back from the dialog's ListView.
                                // Example: with "LockScreen" checked, position 1 stores
                                // "lock_screen_quick" and sets the label to "LockScreen".
                                int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                Toast.makeText(ActivitySettings.this,choices_apply_quick[selectedPosition],Toast.LENGTH_LONG).show();
                                // -1 is ListView's value for no checked row. In that case no key
                                // is stored and the label is not changed.
                                if (selectedPosition != -1) {
                                    switch(selectedPosition) {
                                        case 0:
                                            sharedPref.setApplyScreenQuick("home_screen_quick");
                                            MaterialTextView quick_apply_selected_text = findViewById(R.id.quick_apply_selected_text);
                                            quick_apply_selected_text.setText("HomeScreen");
                                            break;
                                        case 1:
                                            sharedPref.setApplyScreenQuick("lock_screen_quick");
                                            MaterialTextView quick_apply_selected_text_lt = findViewById(R.id.quick_apply_selected_text);
                                            quick_apply_selected_text_lt.setText("LockScreen");
                                            break;
                                        case 2:
                                            sharedPref.setApplyScreenQuick("set_both_quick");
                                            MaterialTextView quick_apply_selected_text_l = findViewById(R.id.quick_apply_selected_text);
                                            quick_apply_selected_text_l.setText("Both");
                                            break;
                                    }
                                }
                            }
                        }).show();
            }
        });

        // Changing fast preview stores the flag, then recreate() rebuilds this screen and a
        // "REFRESH_ACTION" broadcast goes to whichever receivers are registered for that action.
        switch_fast_preview.setChecked(sharedPref.getPreview());
        switch_fast_preview.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e("INFO",""+isChecked);
            if (isChecked) {
                sharedPref.setPreview(true);
                switch_fast_preview.setChecked(true);
                // recreate() runs onCreate again, which reads the new flag from SharedPref. The
                // broadcast is sent right after it is scheduled, in the same callback.
                recreate();
                Intent broadcastIntent = new Intent("REFRESH_ACTION");
                sendBroadcast(broadcastIntent);
            }
            else {
                sharedPref.setPreview(false);
                switch_fast_preview.setChecked(false);
                recreate();
                Intent broadcastIntent = new Intent("REFRESH_ACTION");
                sendBroadcast(broadcastIntent);
            }
        });

        // The dynamic-colour row is shown only above Android R, meaning API 31 and later. On older
        // releases it is hidden, but the stored flag still selects the theme in onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            View linear_you = findViewById(R.id.linear_you);
            linear_you.setVisibility(View.VISIBLE);
        } else {
            View linear_you = findViewById(R.id.linear_you);
            linear_you.setVisibility(View.GONE);
        }

        switch_you.setChecked(sharedPref.getYou());
        // Toggling dynamic colour stores the flag and recreates, because the theme is only chosen
        // in onCreate before inflation. The same "REFRESH_ACTION" broadcast lets other registered
        // receivers react to the change.
        switch_you.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e("INFO",""+isChecked);
            if (isChecked) {
                sharedPref.setYou(true);
                switch_you.setChecked(true);
                recreate();
                Intent broadcastIntent = new Intent("REFRESH_ACTION");
                sendBroadcast(broadcastIntent);
            }
            else {
                sharedPref.setYou(false);
                switch_you.setChecked(false);
                recreate();
                Intent broadcastIntent = new Intent("REFRESH_ACTION");
                sendBroadcast(broadcastIntent);
            }
        });

        // The field gets a plain, empty Dialog here. showPremiumGoDialog replaces it before
        // anything is shown or dismissed through it.
        dialog = new Dialog(ActivitySettings.this);
        CollapsingToolbarLayout collapsingtoolbarlayout = findViewById(R.id.collapsingtoolbarlayout);

        // Applies the stored theme choice to AppCompat: "Dark Mode" forces night, "Light Mode"
        // forces day, and any other value, including "Follow System", follows the system. If the
        // resulting mode differs from the one in effect, AppCompat may recreate running
        // activities, this one included. The label colours are painted again here with the same
        // outline rules as the night-mode block above.
        if(sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if(sharedPref.getYou()) {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
            } else {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
            }
        } else if(sharedPref.loadThemeMode().equals("Light Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            if(sharedPref.getYou()) {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
            } else {
                MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView apply_text = findViewById(R.id.apply_text);
                apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView your_duration = findViewById(R.id.duration_text);
                your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
            }
            // With a forced light theme the bar icons are darkened. Unlike the follow-system
            // branches, this runs after the label colours have been set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            // Follow-system leaves the label colours to the earlier night-mode block or to the
            // auto-change blocks below.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // When getSubs() is false the auto-change switch is simply enabled. When it is true, the
        // start_autochange row gets a click listener instead, which shows the premium dialog and
        // stops any running service.
        if(!sharedPref.getSubs()) {
            switch_to_auto.setEnabled(true);
        } else {
            findViewById(R.id.start_autochange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The premium dialog opens on every tap, whether or not the service is
                    // running.
                    showPremiumGoDialog();
                    // If the service is running it is stopped and the stored auto state is set to
                    // "Off", so the next onCreate shows the switch off.
                    if(foregroundServiceRunning()) {
                        Intent serviceIntent = new Intent(ActivitySettings.this, MyForegroundService.class);
                        stopService(serviceIntent);
                        sharedPref.SetAuto("Off");
                        // Poll in the background until the service has actually stopped
                        Thread thread = new Thread(() -> {
                            while (true) {
                                if (!isMyServiceRunning(ActivitySettings.this, MyForegroundService.class)) {
                                    break;
                                }
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();
                    }
                }
            });
        }

        // Mirrors whether the service is actually running. The stored "On" flag checked next can
        // still turn the switch on. Both calls come before the switch's listener is attached, so
        // neither one starts or stops the service.
        switch_to_auto.setChecked(foregroundServiceRunning());

        // With the stored auto state "On", the labels get the brighter surfaceVariant colours and
        // the duration and apply-screen rows are wired up. Anything other than exactly "On" takes
        // the else branch below.
        if(sharedPref.getAuto().equals("On")) {
            switch_to_auto.setChecked(true);
            if(sharedPref.getYou()) {
                // Only the "Dark Mode" and "Light Mode" theme values recolour here. Light-palette
                // colours go with dark mode and dark-palette colours with light mode, and _tool
                // variants are used when dynamic colour is on. For "Follow System" the check below
                // decides.
                if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));
                } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));
                }
            } else {
                if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));
                }
            }

            // Uses the night mode captured when onCreate began, not the one the theme block may
            // have just set. If that was follow-system, the configuration's night bits choose the
            // light- or dark-palette surfaceVariant colours.
            if (currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                    }
                } else if(uiMode == Configuration.UI_MODE_NIGHT_NO) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));
                    }
                }
            }

            // Labels for the nine durations, shortest first. Index 0 to 8 here must match both the
            // Config constant order in the lookup below and the cases in the OK handler.
            final CharSequence[] choices_duration = {
                    getResources().getString(R.string.five_min),
                    getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.fifteen_min),
                    getResources().getString(R.string.thirty_minutes),
                    getResources().getString(R.string.forty_five_min),
                    getResources().getString(R.string.one_hour),
                    getResources().getString(R.string.three_hour),
                    getResources().getString(R.string.twelve_hour),
                    getResources().getString(R.string.twenty_four_hour)
            };

            // Finds the row index of the stored duration by comparing it with each Config constant
            // in turn, and shows the matching label. A stored value equal to none of them leaves
            // the label unchanged and counter at its previous value.
            if(sharedPref.getDuration() == Config.five_min) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.five_min);
                counter = 0;
            } else if(sharedPref.getDuration() == Config.ten_min) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.ten_min);
                counter = 1;
            } else if(sharedPref.getDuration() == Config.fifteen_min) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.fifteen_min);
                counter = 2;
            } else if(sharedPref.getDuration() == Config.thirty_minutes) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.thirty_minutes);
                counter = 3;
            } else if(sharedPref.getDuration() == Config.forty_five_min) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.forty_five_min);
                counter = 4;
            } else if(sharedPref.getDuration() == Config.one_hour) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.one_hour);
                counter = 5;
            } else if(sharedPref.getDuration() == Config.three_hour) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.three_hour);
                counter = 6;
            } else if(sharedPref.getDuration() == Config.twelve_hour) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.twelve_hour);
                counter = 7;
            } else if(sharedPref.getDuration() == Config.twenty_four_hour) {
                MaterialTextView select_duration = findViewById(R.id.select_duration);
                select_duration.setText(R.string.twenty_four_hour);
                counter = 8;
            }

            // The row becomes tappable and opens the duration picker. The else branch and the
            // switch listener later turn clickability off again without removing this listener.
            findViewById(R.id.auto_change).setClickable(true);
            findViewById(R.id.auto_change).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivitySettings.this);
                    // The index is looked up again on each tap, so the dialog opens on the
                    // currently saved duration even after a change made in an earlier dialog.
                    if(sharedPref.getDuration() == Config.five_min) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.five_min);
                        counter = 0;
                    } else if(sharedPref.getDuration() == Config.ten_min) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.ten_min);
                        counter = 1;
                    } else if(sharedPref.getDuration() == Config.fifteen_min) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.fifteen_min);
                        counter = 2;
                    } else if(sharedPref.getDuration() == Config.thirty_minutes) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.thirty_minutes);
                        counter = 3;
                    } else if(sharedPref.getDuration() == Config.forty_five_min) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.forty_five_min);
                        counter = 4;
                    } else if(sharedPref.getDuration() == Config.one_hour) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.one_hour);
                        counter = 5;
                    } else if(sharedPref.getDuration() == Config.three_hour) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.three_hour);
                        counter = 6;
                    } else if(sharedPref.getDuration() == Config.twelve_hour) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.twelve_hour);
                        counter = 7;
                    } else if(sharedPref.getDuration() == Config.twenty_four_hour) {
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setText(R.string.twenty_four_hour);
                        counter = 8;
                    }
                    // Like the other pickers, the list only tracks the check mark, and the
                    // duration is saved only when OK is pressed.
                    builder.setTitle(R.string.duration)
                            .setNegativeButton(R.string.cancel, null)
                            .setSingleChoiceItems(choices_duration , counter , null )
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Example: with the third row checked, position 2 shows the
                                    // fifteen-minute label and stores Config.fifteen_min. The
                                    // label is updated before the value is saved, and both happen
                                    // on the main thread.
                                    int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                    Toast.makeText(ActivitySettings.this,choices_duration[selectedPosition],Toast.LENGTH_LONG).show();
                                    if (selectedPosition != -1) {
                                        switch(selectedPosition) {
                                            case 0:
                                                MaterialTextView select_duration = findViewById(R.id.select_duration);
                                                select_duration.setText(R.string.five_min);
                                                sharedPref.setDuration(Config.five_min);
                                                break;
                                            case 1:
                                                MaterialTextView select_duration_lt = findViewById(R.id.select_duration);
                                                select_duration_lt.setText(R.string.ten_min);
                                                sharedPref.setDuration(Config.ten_min);
                                                break;
                                            case 2:
                                                MaterialTextView select_duration_l = findViewById(R.id.select_duration);
                                                select_duration_l.setText(R.string.fifteen_min);
                                                sharedPref.setDuration(Config.fifteen_min);
                                                break;
                                            case 3:
                                                MaterialTextView select_duration_t = findViewById(R.id.select_duration);
                                                select_duration_t.setText(R.string.thirty_minutes);
                                                sharedPref.setDuration(Config.thirty_minutes);
                                                break;
                                            case 4:
                                                MaterialTextView select_duration_f = findViewById(R.id.select_duration);
                                                select_duration_f.setText(R.string.forty_five_min);
                                                sharedPref.setDuration(Config.forty_five_min);
                                                break;
                                            case 5:
                                                MaterialTextView select_duration_o = findViewById(R.id.select_duration);
                                                select_duration_o.setText(R.string.one_hour);
                                                sharedPref.setDuration(Config.one_hour);
                                                break;
                                            case 6:
                                                MaterialTextView select_duration_th = findViewById(R.id.select_duration);
                                                select_duration_th.setText(R.string.three_hour);
                                                sharedPref.setDuration(Config.three_hour);
                                                break;
                                            case 7:
                                                MaterialTextView select_duration_tw = findViewById(R.id.select_duration);
                                                select_duration_tw.setText(R.string.twelve_hour);
                                                sharedPref.setDuration(Config.twelve_hour);
                                                break;
                                            case 8:
                                                MaterialTextView select_duration_two = findViewById(R.id.select_duration);
                                                select_duration_two.setText(R.string.twenty_four_hour);
                                                sharedPref.setDuration(Config.twenty_four_hour);
                                                break;
                                        }
                                    }
                                }
                            }).show();
                }
            });

            // The string literal is the receiver of equals, so a null stored value is handled and
            // lands in the final else. That branch treats any value other than the home and lock
            // keys as both screens, index 2.
            if("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                counter_apply = 0;
                MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                AppliedScreen.setText("HomeScreen");
            } else if("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                counter_apply = 1;
                MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                AppliedScreen.setText("LockScreen");
            } else {
                counter_apply = 2;
                MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                AppliedScreen.setText("Both");
            }

            // Row order 0 home, 1 lock, 2 both matches the keys written in the OK handler:
            // "home_screen_conf", "lock_screen_conf" and "set_both_conf".
            final CharSequence[] choices_apply = { "HomeScreen" , "LockScreen" , "Both" };
            findViewById(R.id.apply_selection).setClickable(true);
            // Each tap re-derives counter_apply from the stored key, so the dialog opens on the
            // saved choice. The label is refreshed at the same moment.
            findViewById(R.id.apply_selection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivitySettings.this);
                    if("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                        counter_apply = 0;
                        MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                        AppliedScreen.setText("HomeScreen");
                    } else if("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                        counter_apply = 1;
                        MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                        AppliedScreen.setText("LockScreen");
                    } else {
                        counter_apply = 2;
                        MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                        AppliedScreen.setText("Both");
                    }
                    builder.setTitle(R.string.apply_screen)
                            .setNegativeButton(R.string.cancel, null)
                            .setSingleChoiceItems(choices_apply , counter_apply , null )
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Position -1, no row checked, stores nothing. Otherwise the
                                    // matching key is saved and the label beneath the row changes
                                    // to HomeScreen, LockScreen or Both.
                                    int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                    Toast.makeText(ActivitySettings.this,choices_apply[selectedPosition],Toast.LENGTH_LONG).show();
                                    if (selectedPosition != -1) {
                                        switch(selectedPosition) {
                                            case 0:
                                                sharedPref.setApplyScreen("home_screen_conf");
                                                MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                                                AppliedScreen.setText("HomeScreen");
                                                break;
                                            case 1:
                                                sharedPref.setApplyScreen("lock_screen_conf");
                                                MaterialTextView AppliedScreen_lt = findViewById(R.id.apply_text);
                                                AppliedScreen_lt.setText("LockScreen");
                                                break;
                                            case 2:
                                                sharedPref.setApplyScreen("set_both_conf");
                                                MaterialTextView AppliedScreen_l = findViewById(R.id.apply_text);
                                                AppliedScreen_l.setText("Both");
                                                break;
                                        }
                                    }
                                }
                            }).show();
                }
            });
        } else {
            // Auto change is off. The switch is unchecked, even if the service was found running a
            // moment earlier, and both dependent rows stop responding to taps.
            switch_to_auto.setChecked(false);
            findViewById(R.id.auto_change).setClickable(false);
            findViewById(R.id.apply_selection).setClickable(false);
            // Applies the stored theme mode to AppCompat again and paints the labels with the
            // dimmer outline colours, using the same mapping as the theme block earlier in
            // onCreate.
            if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                }
            } else if(sharedPref.loadThemeMode().equals("Light Mode")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }

            // Repeats the night-mode recolouring with the mode captured at entry. Because it runs
            // last on this path, its outline colours are the ones left on screen whenever that
            // mode was forced day, forced night or follow-system.
            if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                }
            } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_NO){
                if(sharedPref.getYou()) {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                } else {
                    MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                    apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView apply_text = findViewById(R.id.apply_text);
                    apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView your_duration = findViewById(R.id.duration_text);
                    your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                }
            } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                    }
                } else if(uiMode == Configuration.UI_MODE_NIGHT_NO) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    }
                }
            }
        }

        // Attached only after every setChecked call above, so it responds only to the user's own
        // toggles. The lambda captures currentNightMode as it was when onCreate began, not the
        // mode at the moment of the toggle.
        switch_to_auto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e("INFO",""+isChecked);
            // Turning the switch on repeats the full "On" setup from onCreate: brighter label
            // colours, both pickers wired and made clickable. Then the state is stored as "On" and
            // the service is started.
            if (isChecked) {
                if(sharedPref.getYou()) {
                    if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));
                    } else if (sharedPref.loadThemeMode().equals("Light Mode")) {

                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));
                    }
                } else {
                    if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                    } else if (sharedPref.loadThemeMode().equals("Light Mode")) {

                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));
                    }
                }

                // Like the matching block in onCreate, this tests the mode captured at onCreate
                // entry. For follow-system it reads the current configuration to pick the light-
                // or dark-palette surfaceVariant colours.
                if (currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                    int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                        if(sharedPref.getYou()) {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant_tool));
                        } else {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_surfaceVariant));
                        }
                    } else if(uiMode == Configuration.UI_MODE_NIGHT_NO) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        if(sharedPref.getYou()) {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant_tool));
                        } else {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_surfaceVariant));
                        }
                    }
                }

                // A fresh copy of the nine duration labels for the listener set up just below. Its
                // order must stay in line with the Config constants used in the lookups and cases
                // that follow.
                final CharSequence[] choices_duration = {
                        getResources().getString(R.string.five_min),
                        getResources().getString(R.string.ten_min),
                        getResources().getString(R.string.fifteen_min),
                        getResources().getString(R.string.thirty_minutes),
                        getResources().getString(R.string.forty_five_min),
                        getResources().getString(R.string.one_hour),
                        getResources().getString(R.string.three_hour),
                        getResources().getString(R.string.twelve_hour),
                        getResources().getString(R.string.twenty_four_hour)
                };

                // Sets the label and counter from the stored duration as soon as the switch is
                // turned on, so the row shows the saved value before anyone taps it.
                if(sharedPref.getDuration() == Config.five_min) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.five_min);
                    counter = 0;
                } else if(sharedPref.getDuration() == Config.ten_min) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.ten_min);
                    counter = 1;
                } else if(sharedPref.getDuration() == Config.fifteen_min) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.fifteen_min);
                    counter = 2;
                } else if(sharedPref.getDuration() == Config.thirty_minutes) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.thirty_minutes);
                    counter = 3;
                } else if(sharedPref.getDuration() == Config.forty_five_min) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.forty_five_min);
                    counter = 4;
                } else if(sharedPref.getDuration() == Config.one_hour) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.one_hour);
                    counter = 5;
                } else if(sharedPref.getDuration() == Config.three_hour) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.three_hour);
                    counter = 6;
                } else if(sharedPref.getDuration() == Config.twelve_hour) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.twelve_hour);
                    counter = 7;
                } else if(sharedPref.getDuration() == Config.twenty_four_hour) {
                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                    select_duration.setText(R.string.twenty_four_hour);
                    counter = 8;
                }

                // setOnClickListener replaces any listener onCreate attached, so only one picker
                // is active at a time however often the switch is toggled.
                findViewById(R.id.auto_change).setClickable(true);
                findViewById(R.id.auto_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivitySettings.this);
                        if(sharedPref.getDuration() == Config.five_min) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.five_min);
                            counter = 0;
                        } else if(sharedPref.getDuration() == Config.ten_min) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.ten_min);
                            counter = 1;
                        } else if(sharedPref.getDuration() == Config.fifteen_min) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.fifteen_min);
                            counter = 2;
                        } else if(sharedPref.getDuration() == Config.thirty_minutes) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.thirty_minutes);
                            counter = 3;
                        } else if(sharedPref.getDuration() == Config.forty_five_min) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.forty_five_min);
                            counter = 4;
                        } else if(sharedPref.getDuration() == Config.one_hour) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.one_hour);
                            counter = 5;
                        } else if(sharedPref.getDuration() == Config.three_hour) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.three_hour);
                            counter = 6;
                        } else if(sharedPref.getDuration() == Config.twelve_hour) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.twelve_hour);
                            counter = 7;
                        } else if(sharedPref.getDuration() == Config.twenty_four_hour) {
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setText(R.string.twenty_four_hour);
                            counter = 8;
                        }
                        // Same picker as in onCreate. The choice is saved only on OK, and the
                        // dialog reads the checked row from its ListView.
                        builder.setTitle(R.string.duration)
                                .setNegativeButton(R.string.cancel, null)
                                .setSingleChoiceItems(choices_duration , counter , null )
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                        Toast.makeText(ActivitySettings.this,choices_duration[selectedPosition],Toast.LENGTH_LONG).show();
                                        if (selectedPosition != -1) {
                                            switch(selectedPosition) {
                                                case 0:
                                                    MaterialTextView select_duration = findViewById(R.id.select_duration);
                                                    select_duration.setText(R.string.five_min);
                                                    sharedPref.setDuration(Config.five_min);
                                                    break;
                                                case 1:
                                                    MaterialTextView select_duration_lt = findViewById(R.id.select_duration);
                                                    select_duration_lt.setText(R.string.ten_min);
                                                    sharedPref.setDuration(Config.ten_min);
                                                    break;
                                                case 2:
                                                    MaterialTextView select_duration_l = findViewById(R.id.select_duration);
                                                    select_duration_l.setText(R.string.fifteen_min);
                                                    sharedPref.setDuration(Config.fifteen_min);
                                                    break;
                                                case 3:
                                                    MaterialTextView select_duration_t = findViewById(R.id.select_duration);
                                                    select_duration_t.setText(R.string.thirty_minutes);
                                                    sharedPref.setDuration(Config.thirty_minutes);
                                                    break;
                                                case 4:
                                                    MaterialTextView select_duration_f = findViewById(R.id.select_duration);
                                                    select_duration_f.setText(R.string.forty_five_min);
                                                    sharedPref.setDuration(Config.forty_five_min);
                                                    break;
                                                case 5:
                                                    MaterialTextView select_duration_o = findViewById(R.id.select_duration);
                                                    select_duration_o.setText(R.string.one_hour);
                                                    sharedPref.setDuration(Config.one_hour);
                                                    break;
                                                case 6:
                                                    MaterialTextView select_duration_th = findViewById(R.id.select_duration);
                                                    select_duration_th.setText(R.string.three_hour);
                                                    sharedPref.setDuration(Config.three_hour);
                                                    break;
                                                case 7:
                                                    MaterialTextView select_duration_tw = findViewById(R.id.select_duration);
                                                    select_duration_tw.setText(R.string.twelve_hour);
                                                    sharedPref.setDuration(Config.twelve_hour);
                                                    break;
                                                case 8:
                                                    MaterialTextView select_duration_two = findViewById(R.id.select_duration);
                                                    select_duration_two.setText(R.string.twenty_four_hour);
                                                    sharedPref.setDuration(Config.twenty_four_hour);
                                                    break;
                                            }
                                        }
                                    }
                                }).show();
                    }
                });

                // The apply-screen label is refreshed from the stored key, and anything other than
                // the home or lock key, null included, counts as both screens.
                if("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                    counter_apply = 0;
                    MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                    AppliedScreen.setText("HomeScreen");
                } else if("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                    counter_apply = 1;
                    MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                    AppliedScreen.setText("LockScreen");
                } else {
                    counter_apply = 2;
                    MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                    AppliedScreen.setText("Both");
                }

                // Rebuilds the apply-screen picker with the same 0 home, 1 lock, 2 both order and
                // the same three stored keys as onCreate.
                final CharSequence[] choices_apply = { "HomeScreen" , "LockScreen" , "Both" };
                findViewById(R.id.apply_selection).setClickable(true);
                findViewById(R.id.apply_selection).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ActivitySettings.this);
                        if("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                            counter_apply = 0;
                            MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                            AppliedScreen.setText("HomeScreen");
                        } else if("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                            counter_apply = 1;
                            MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                            AppliedScreen.setText("LockScreen");
                        } else {
                            counter_apply = 2;
                            MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                            AppliedScreen.setText("Both");
                        }
                        builder.setTitle(R.string.apply_screen)
                                .setNegativeButton(R.string.cancel, null)
                                .setSingleChoiceItems(choices_apply , counter_apply , null )
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                        Toast.makeText(ActivitySettings.this,choices_apply[selectedPosition],Toast.LENGTH_LONG).show();
                                        if (selectedPosition != -1) {
                                            switch(selectedPosition) {
                                                case 0:
                                                    sharedPref.setApplyScreen("home_screen_conf");
                                                    MaterialTextView AppliedScreen = findViewById(R.id.apply_text);
                                                    AppliedScreen.setText("HomeScreen");
                                                    break;
                                                case 1:
                                                    sharedPref.setApplyScreen("lock_screen_conf");
                                                    MaterialTextView AppliedScreen_lt = findViewById(R.id.apply_text);
                                                    AppliedScreen_lt.setText("LockScreen");
                                                    break;
                                                case 2:
                                                    sharedPref.setApplyScreen("set_both_conf");
                                                    MaterialTextView AppliedScreen_l = findViewById(R.id.apply_text);
                                                    AppliedScreen_l.setText("Both");
                                                    break;
                                            }
                                        }
                                    }
                                }).show();
                    }
                });

                // The stored state is set to "On" before startService, and onCreate later reads it
                // back to decide whether the switch shows as on.
                sharedPref.SetAuto("On");
                Intent serviceIntent = new Intent(ActivitySettings.this, MyForegroundService.class);
                startService(serviceIntent);
            } else {
                // Turning the switch off makes both rows ignore taps while keeping their
                // listeners, so turning it back on wires them again and makes them clickable.
                findViewById(R.id.auto_change).setClickable(false);
                findViewById(R.id.apply_selection).setClickable(false);
                // Applies the stored theme mode to AppCompat again, then the outline recolouring
                // runs for the theme mode and afterwards for the night mode captured at onCreate
                // entry. The later block overwrites the earlier one when both match.
                if(sharedPref.loadThemeMode().equals("Dark Mode")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                    }
                } else if(sharedPref.loadThemeMode().equals("Light Mode")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    }
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }

                // As on the onCreate path, this last block decides the final label colours
                // whenever the captured mode was forced night, forced day or follow-system.
                if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                    }
                } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_NO){
                    if(sharedPref.getYou()) {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                    } else {
                        MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                        apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView apply_text = findViewById(R.id.apply_text);
                        apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView your_duration = findViewById(R.id.duration_text);
                        your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        MaterialTextView select_duration = findViewById(R.id.select_duration);
                        select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                    }
                } else if(currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                    int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                        if(sharedPref.getYou()) {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline_tool));
                        } else {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));

                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_light_outline));
                        }
                    } else if(uiMode == Configuration.UI_MODE_NIGHT_NO) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        if(sharedPref.getYou()) {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline_tool));
                        } else {
                            MaterialTextView apply_screen_text = findViewById(R.id.apply_screen_text);
                            apply_screen_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                            MaterialTextView apply_text = findViewById(R.id.apply_text);
                            apply_text.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                            MaterialTextView your_duration = findViewById(R.id.duration_text);
                            your_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                            MaterialTextView select_duration = findViewById(R.id.select_duration);
                            select_duration.setTextColor(getResources().getColor(R.color.md_theme_dark_outline));
                        }
                    }
                }

                // Stores "Off" first, then asks the system to stop the service. The thread below
                // only waits, checking every 500 ms, until the service is gone from the running
                // list.
                sharedPref.SetAuto("Off");
                Intent serviceIntent = new Intent(ActivitySettings.this, MyForegroundService.class);
                stopService(serviceIntent);
                // Runs off the main thread so the 500 ms sleeps do not block the UI.
                // isMyServiceRunning only needs the activity as a Context here, and the loop ends
                // as soon as the service no longer appears.
                Thread thread = new Thread(() -> {
                    while (true) {
                        if (!isMyServiceRunning(this, MyForegroundService.class)) {
                            break;
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        });

        // Both text views are looked up before initializeCache, which writes the measured cache
        // size into txt_cache_size.
        txt_cache_size = findViewById(R.id.txt_cache_size);
        theme_text_mode = findViewById(R.id.theme_text_mode);
        initializeCache();

        // The toolbar becomes the action bar, and its navigation icon routes through onBackPressed
        // so both exits use the same slide animation.
        materialToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);

        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        btn_clear_cache = findViewById(R.id.btn_clear_cache);
        btn_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCache();
            }
        });
        // Opens a chooser for a mail intent addressed to the email resource string. The
        // message/rfc822 type narrows the chooser to apps that accept mail.
        btn_ask = findViewById(R.id.btn_ask);
        btn_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your message...");
                // If no app can handle the chooser, the ActivityNotFoundException is caught and
                // the tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        // Opens the privacy_policy_url resource with ACTION_VIEW, letting whichever app handles
        // that URI show it.
        btn_privacy_policy = findViewById(R.id.btn_privacy_policy);
        btn_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url_privacy = getResources().getString(R.string.privacy_policy_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url_privacy));
                startActivity(i);
            }
        });

        MaterialTextView copyright_contant = findViewById(R.id.copyright_contant);
        copyright_contant.setText(getResources().getString(R.string.sub_title_setting_copyright));

        // Theme choices in dialog order: 0 dark, 1 light, 2 follow system. Index 2 is also the
        // fallback for any stored theme mode other than the two exact strings.
        CharSequence[] choices = {getResources().getString(R.string.dark_theme), getResources().getString(R.string.light_theme), getResources().getString(R.string.follow_system)};
        // This is the separate "save_values" file. Its TEXT_MODE entry holds the label last chosen
        // in the theme dialog.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

        // Turns the stored theme mode into the dialog's preselected index, kept as text in
        // updated. Example: "Light Mode" gives "1".
        if(sharedPref.loadThemeMode().equals("Dark Mode")) {
            updated = "0";
        } else if(sharedPref.loadThemeMode().equals("Light Mode")) {
            updated = "1";
        } else {
            updated = "2";
        }

        // updated is always "0", "1" or "2" here, so the parse gives an index into the choices
        // array.
        int counter_dark_light = Integer.parseInt(updated);

        final String title = getResources().getString(R.string.theme_Setting);
        final String cancel = getResources().getString(R.string.cancel);
        // Uses the label saved under TEXT_MODE when one exists. Otherwise it uses the resource
        // label for the current theme mode, so a fresh install still shows a label.
        if(sharedPref.loadThemeMode().equals("Dark Mode")) {
            updated_text = sharedPreferences.getString(TEXT_MODE, getResources().getString(R.string.dark_theme));
        } else if(sharedPref.loadThemeMode().equals("Light Mode")) {
            updated_text = sharedPreferences.getString(TEXT_MODE, getResources().getString(R.string.light_theme));
        } else {
            updated_text = sharedPreferences.getString(TEXT_MODE, getResources().getString(R.string.follow_system));
        }

        theme_text_mode.setText(updated_text);
        theme_text_mode.setText(updated_text);

        // Opens the theme dialog on the index worked out above. Each choice leads to recreate(),
        // so the preselected index is worked out again on the next onCreate.
        findViewById(R.id.linear_themes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialAlertDialogBuilder(ActivitySettings.this)
                        .setTitle(title)
                        .setNegativeButton(cancel, null)
                        .setSingleChoiceItems(choices , counter_dark_light , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Position -1, no checked row, skips saving. Any other row is
                                // written to the "save_values" file first, as its index under TEXT
                                // and its label under TEXT_MODE.
                                int selectedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                                if (selectedPosition != -1) {
                                    Toast.makeText(ActivitySettings.this,choices[selectedPosition],Toast.LENGTH_LONG).show();
                                    SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
                                    editor.putString(TEXT, String.valueOf(selectedPosition));
                                    editor.putString(TEXT_MODE, String.valueOf(choices[selectedPosition]));
                                    editor.apply();
                                    // Each case stores the mode string that loadThemeMode is
                                    // compared against in onCreate, applies the matching AppCompat
                                    // night mode and updates the row label.
                                    switch(selectedPosition) {
                                        case 0:
                                            sharedPref.setThemeMode("Dark Mode");
                                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                            theme_text_mode.setText(getResources().getString(R.string.dark_theme));
                                            dialogInterface.dismiss();
                                            // The dialog is dismissed before recreate() so it does
                                            // not stay attached to the old instance. The new
                                            // onCreate then reads the theme mode stored above.
                                            recreate();
                                            break;
                                        case 1:
                                            sharedPref.setThemeMode("Light Mode");
                                            // For a forced light theme the bar icons are darkened
                                            // at once. The recreated activity sets them again in
                                            // onCreate.
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                            theme_text_mode.setText(getResources().getString(R.string.light_theme));
                                            dialogInterface.dismiss();
                                            recreate();
                                            break;
                                        case 2:
                                            // "Follow System" is stored as is, but onCreate treats
                                            // any value other than "Dark Mode" or "Light Mode" the
                                            // same way, so this string only needs to differ from
                                            // those two.
                                            sharedPref.setThemeMode("Follow System");
                                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                            theme_text_mode.setText(getResources().getString(R.string.follow_system));
                                            dialogInterface.dismiss();
                                            recreate();
                                            break;
                                    }
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * A small blocking progress dialog: an indeterminate circular indicator with a caption.
     * clearCache uses it to cover the delay before it reports the cache as cleared.
     */
    public class GlideLoadDialog extends Dialog {
        public GlideLoadDialog(Context context,String text) {
            super(context);
            // The content view has to be set before findViewById, or both lookups would return
            // null.
            setContentView(R.layout.set_dialog);
            CircularProgressIndicator progressBar = findViewById(R.id.progress_bar);
            MaterialTextView textView = findViewById(R.id.text_view);
            // A transparent window background lets the layout's own background show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Indeterminate mode animates without a progress value, which fits because no progress
            // is reported while the dialog is shown.
            progressBar.setIndeterminate(true);
            textView.setText(text);
        }
    }
}
