/*
 * Reads and writes the user's settings in one private SharedPreferences file, one key per setting.
 * Each setter saves with apply, which updates memory at once and writes to disk in the background.
 * Each getter falls back to a default when its key was never written: several defaults come from
 * Config, while the apply-screen, quick-apply, auto and subs settings fall back to fixed values.
 */
package com.zalnezo.wallpapers.reels.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnezo.wallpapers.reels.Config;

/**
 * The user's settings, stored in Config.PREF_FILE. getSubs() is true for a free user.
 */
public class SharedPref {

    /**
     * Package-private and set once in the constructor; MODE_PRIVATE limits the file to this app.
     */
    SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE);
    }

    public void setThemeMode(String mode) {
        sharedPreferences.edit().putString("theme_mode", mode).apply();
    }

    public String loadThemeMode() {
        return sharedPreferences.getString("theme_mode", Config.THEME);
    }

    public void setYou(boolean you) {
        sharedPreferences.edit().putBoolean("material_you", you).apply();
    }

    public boolean getYou() {
        return sharedPreferences.getBoolean("material_you", Config.ENABLE_MATERIAL_YOU);
    }

    public void setPreview(boolean preview) {
        sharedPreferences.edit().putBoolean("preview", preview).apply();
    }

    public boolean getPreview() {
        return sharedPreferences.getBoolean("preview", Config.LOW_QUALITY_PREVIEW_DEFAULT);
    }

    public void setFavWhenSet(boolean fav) {
        sharedPreferences.edit().putBoolean("fav_when_set", fav).apply();
    }

    public boolean getFavWhenSet() {
        return sharedPreferences.getBoolean("fav_when_set", Config.ENABLE_FAV_WHEN_SET);
    }

    public void setApplyScreen(String screen) {
        sharedPreferences.edit().putString("apply_screen", screen).apply();
    }

    public String getApplyScreen() {
        // When unset, this reads as the literal set_both_conf, not a Config value.
        return sharedPreferences.getString("apply_screen", "set_both_conf");
    }

    public void setApplyScreenQuick(String screen) {
        sharedPreferences.edit().putString("apply_screen_quick", screen).apply();
    }

    public String getApplyScreenQuick() {
        // When unset, this reads as the literal home_screen_quick.
        return sharedPreferences.getString("apply_screen_quick", "home_screen_quick");
    }

    public void setDuration(int duration) {
        sharedPreferences.edit().putInt("duration", duration).apply();
    }

    public int getDuration() {
        // Stored as an int under the key duration; when unset it reads as Config.fifteen_min.
        return sharedPreferences.getInt("duration", Config.fifteen_min);
    }

    /**
     * Spelled with a capital S, unlike the other setters; the value is kept as a string, and when
     * unset it reads as Off.
     */
    public void SetAuto(String auto) {
        sharedPreferences.edit().putString("auto", auto).apply();
    }

    public String getAuto() {
        return sharedPreferences.getString("auto", "Off");
    }

    public void setSubs(boolean subs) {
        sharedPreferences.edit().putBoolean("subs", subs).apply();
    }

    public boolean getSubs() {
        // On a fresh install with no subs key, this returns true.
        return sharedPreferences.getBoolean("subs", true);
    }

    public int getLoadmore() {
        // Nothing is stored here: it returns Config.LOAD_MORE on every call, so no setter can
        // change it.
        return Config.LOAD_MORE;
    }
}
