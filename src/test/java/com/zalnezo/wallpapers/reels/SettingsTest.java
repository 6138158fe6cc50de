package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalnezo.wallpapers.reels.activities.ActivitySettings;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.activities.MoreActivity;
import com.zalnezo.wallpapers.reels.activities.PremiumActivity;
import com.zalnezo.wallpapers.reels.fragments.CategoryFragment;
import com.zalnezo.wallpapers.reels.fragments.FavoriteFragment;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.services.WallReelsDynamicTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Jobs 13 and 14: the settings screen and the theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    static SharedPref prefs() {
        // A new SharedPref each time, reading the stored values as they are now.
        return new SharedPref(RuntimeEnvironment.getApplication());
    }

    /**
     * Picks row position in the latest list dialog, idles 100 ms so the handler's posted work
     * runs, and returns the dialog so a positive button can be pressed.
     */
    static AlertDialog choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // performItemClick needs a row view, so one is built from the list's own adapter for that
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestServer.idle(100);
        return dialog;
    }

    @Test
    public void themeChoiceIsStoredShownAndAppliedToTheScreens() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // With nothing stored the theme row reads "Follow System".
        assertEquals("Follow System", ((TextView) settings.findViewById(R.id.theme_text_mode)).getText().toString());
        settings.findViewById(R.id.linear_themes).performClick();
        // Row 1 of the theme list is Light Mode, which maps to MODE_NIGHT_NO.
        choose(1);
        assertEquals("Light Mode", prefs().loadThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals("Light Mode", ((TextView) again.findViewById(R.id.theme_text_mode)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The light choice must reach the pages, not only the default night mode.
        assertEquals(main.getColor(R.color.md_theme_light_background), background(main, CategoryFragment.class));
    }

    /**
     * Finds the first live fragment of the given class and reads the solid colour behind its
     * coordinatorLayout; it throws if no such fragment exists or the background is not a
     * ColorDrawable.
     */
    static int background(MainActivity main, Class<?> page) {
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get();
        return ((ColorDrawable) fragment.getView().findViewById(R.id.coordinatorLayout).getBackground()).getColor();
    }

    @Test
    public void storedDarkModeIsAppliedWhenTheAppStarts() {
        // Stored before MainActivity starts, so it must be applied during start-up.
        prefs().setThemeMode("Dark Mode");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Page 2 holds FavoriteFragment, which is created only once it is shown.
        main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewpager).setCurrentItem(2, false);
        TestServer.idle(100);
        assertEquals(main.getColor(R.color.md_theme_dark_background), background(main, FavoriteFragment.class));
    }

    @Test
    public void materialYouIsStoredAndGivesTheScreensDynamicColours() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ((MaterialSwitch) settings.findViewById(R.id.switch_theme_you)).setChecked(true);
        assertTrue(prefs().getYou());

        ((WallReelsDynamicTheme) RuntimeEnvironment.getApplication()).DynamicTheme();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        more.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        // Dynamic colours must replace the static light primary colour.
        assertNotEquals(more.getColor(R.color.md_theme_light_primary), primary.data);
    }

    @Test
    public void choicesAreStoredShownAndFasterPreviewRecreatesMainActivity() {
        // The controller is kept because after a recreate get() returns the new instance, which
        // the later assertNotSame relies on.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = main.get();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();

        MaterialSwitch preview = settings.findViewById(R.id.switch_fast_preview);
        assertTrue(preview.isChecked());
        preview.setChecked(false);
        assertFalse(prefs().getPreview());
        TestServer.idle(100);
        // Turning faster preview off recreates the running MainActivity.
        assertNotSame(before, main.get());

        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.quick_apply).performClick();
        // Row 1 of the quick-apply list plus OK stores "lock_screen_quick" and shows "LockScreen".
        choose(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(100);
        assertEquals("lock_screen_quick", prefs().getApplyScreenQuick());
        assertEquals("LockScreen", ((TextView) settings.findViewById(R.id.quick_apply_selected_text)).getText().toString());

        MaterialSwitch favourite = settings.findViewById(R.id.switch_to_wallpaper_fav);
        // Setting the wallpaper as a favourite is on by default.
        assertTrue(favourite.isChecked());
        favourite.setChecked(false);
        assertFalse(prefs().getFavWhenSet());
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1536 / 1024 = 1.5 KB, the text expected below.
            out.write(new byte[1536]);
        }
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        TextView size = settings.findViewById(R.id.txt_cache_size);
        assertEquals("Cache size 1.5 KB in use", size.getText().toString());

        settings.findViewById(R.id.btn_clear_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing is delayed, so the clock is advanced past it before checking.
        TestServer.idle(3100);
        assertFalse(cached.exists());
        assertEquals("Cache size 0 Bytes in use", size.getText().toString());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());

        // An external cache that cannot be listed (here a file in its place) counts as empty.
        File external = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // The empty external cache directory is removed so a plain file can take its name.
        external.delete();
        assertTrue(external.createNewFile());
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals("Cache size 0 Bytes in use", ((TextView) again.findViewById(R.id.txt_cache_size)).getText().toString());
    }

    @Test
    public void contactPrivacyCopyrightAndBuyPro() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals(settings.getString(R.string.sub_title_setting_copyright),
                ((TextView) settings.findViewById(R.id.copyright_contant)).getText().toString());

        settings.findViewById(R.id.btn_ask).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The contact button starts a chooser with the e-mail intent inside it as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(settings.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getDataString());

        // The buy-pro row is visible because the user starts free.
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.buyProContainerln).getVisibility());
        settings.findViewById(R.id.buyPremium).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readableFileSizeCountsIn1024Steps() {
        assertEquals("0 Bytes", ActivitySettings.readableFileSize(0));
        // Byte counts below 1024 keep their unit and get a grouping separator.
        assertEquals("1,023 Bytes", ActivitySettings.readableFileSize(1023));
        assertEquals("1 KB", ActivitySettings.readableFileSize(1024));
        // 5 × 1024 × 512 = 2,621,440 bytes, and 2,621,440 / 1,048,576 = 2.5 MB.
        assertEquals("2.5 MB", ActivitySettings.readableFileSize(5L * 1024 * 512));
    }
}
