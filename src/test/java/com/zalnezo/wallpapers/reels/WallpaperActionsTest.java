/*
 * Robolectric tests that open the main feed, press the action controls on the first wallpaper page
 * and check the results in shadowed system services: WallpaperManager files, favourites rows,
 * DownloadManager requests, started intents, toasts, dialogs and the clipboard. openTheFeed runs
 * before each test and waits until page 0 is laid out, so every test can take its controls from
 * the page field. Loads and sets finish asynchronously, so each check after one polls with
 * TestServer.waitFor, which advances the main looper. NATIVE graphics mode gives bitmaps real
 * pixels, which the colour checks read back.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.adapter.NativeAdAdapter;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** Jobs 6 to 11 from the feed: set, set with, download, share, edit colours, palette, preview and HD. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActionsTest extends AppTest {
    /**
     * Set by openTheFeed before each test; page is the item view bound at adapter position 0 of
     * pager.
     */
    MainActivity activity;
    ViewPager2 pager;
    View page;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stored wallpaper of this screen, or null. */
    static Bitmap wallpaper(int which) {
        // getWallpaperFile gives null when no wallpaper has been stored for that screen, and the
        // null branch passes that on instead of decoding.
        ParcelFileDescriptor file = WallpaperManager.getInstance(app()).getWallpaperFile(which);
        return file == null ? null : BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
    }

    /** The colour of the image the server gives wallpaper 116. */
    static int imageColour() {
        // Recomputes the colour WallServer.image paints full images with: hue (116 × 0.137) mod 1
        // = 0.892, times 360 for Android's degree scale, about 321°, with saturation 0.7 and value
        // 0.85, giving roughly RGB(217, 65, 164).
        return Color.HSVToColor(new float[] {(116 * 0.137f) % 1f * 360, 0.7f, 0.85f});
    }

    @Before
    public void openTheFeed() {
        // Robolectric's MediaPlayer shadow needs media info for each data source; this gives every
        // source a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MediaStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewPagerForSlider);
        // Waits until the decor view shows the text "image/png", the mime field of every post the
        // server sends, as the sign that the first page is bound before its view holder is looked
        // up.
        TestServer.waitFor(() -> TestServer.texts(activity.getWindow().getDecorView()).contains("image/png"));
        // ViewPager2's first child is its internal RecyclerView; its holder at position 0 is the
        // first wallpaper page.
        page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
    }

    Dialog setDialog() {
        // Clicking imageView98 opens the dialog with the screen choices, which the shadow then
        // reports as its latest dialog.
        page.findViewById(R.id.imageView98).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void setDialogAndQuickApplySetTheirScreensAndAddTheFavourite() {
        page.findViewById(R.id.quick_apply).performClick();
        // quick_apply sets only the home screen, so the lock file stays null, and it also adds
        // wallpaper 116 to the favourites, turning the page heart to fav_list.
        TestServer.waitFor(() -> PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals("116", FavouritesTest.rows().get(0).get(0));
        assertEquals(R.drawable.fav_list, FavouritesTest.heart(page));

        int pixel = wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10);
        // Masking with 0xF0F0F0 compares only the high four bits of each RGB channel and drops
        // alpha, so small shifts from encoding and storing the bitmap still match, e.g. channels
        // 0xD9 and 0xDC both become 0xD0.
        assertEquals(imageColour() & 0xF0F0F0, pixel & 0xF0F0F0);

        setDialog().findViewById(R.id.button_mid).performClick();
        TestServer.waitFor(() -> PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_LOCK) != null);
        // Setting the same wallpaper again, on the lock screen via button_mid, leaves a single
        // favourites row rather than adding a duplicate.
        assertEquals(1, FavouritesTest.rows().size());

        setDialog().findViewById(R.id.button_set_with).performClick();
        // button_set_with starts a chooser whose EXTRA_INTENT is the ACTION_ATTACH_DATA intent
        // carrying the image Uri.
        TestServer.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertNotNull(attach.getData());
    }

    @Test
    public void downloadSavesToPicturesAndShareSendsTheImageWithTheStoreLink() {
        page.findViewById(R.id.imageView95).performClick();
        // The download is checked once the success toast shows; its request is then the first one
        // DownloadManager's shadow recorded, saved as Pictures/116.png.
        TestServer.waitFor(() -> "Wallpaper saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Pictures/116.png"));

        page.findViewById(R.id.imageView4).performClick();
        TestServer.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent send = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zalnezo.wallpapers.reels"));
    }

    @Test
    public void editedColoursShowOnTheImageAndAreUsedWhenSet() {
        new SharedPref(app()).setSubs(false);
        page.findViewById(R.id.imageView52).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Slider saturation = sheet.findViewById(R.id.saturation_sliderbar);
        // Saturation 0 shows at once as a colour filter on wallpaper_view, before bitmap_update is
        // pressed.
        saturation.setValue(0f);
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.wallpaper_view)).getColorFilter());
        sheet.findViewById(R.id.bitmap_update).performClick();
        assertEquals("Wallpaper Updated Successfully", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();
        // After the sheet is dismissed and 500 ms of looper time pass, the wallpaper view must
        // still be visible.
        TestServer.idle(500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.wallpaper_view).getVisibility());

        setDialog().findViewById(R.id.button_first).performClick();
        TestServer.waitFor(() -> PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        int pixel = wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10);
        // With saturation 0 the stored pixel is grey, red, green and blue agreeing within 2, while
        // the last check shows the served colour itself is not grey, so the greyness comes from
        // the edit.
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
        assertEquals(Color.green(pixel), Color.blue(pixel), 2);
        assertTrue(Color.red(imageColour()) != Color.blue(imageColour()));
    }

    @Test
    public void paletteShowsTheImageColourAndCopiesItsCode() {
        page.findViewById(R.id.imageView96).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] buttons = {R.id.materialButton4, R.id.materialButton5, R.id.materialButton6, R.id.materialButton7, R.id.materialButton8, R.id.materialButton9};
        TestServer.waitFor(() -> {
            for (int id : buttons) {
                // Waits until any of the six swatch buttons has text, meaning the palette has been
                // worked out from the image.
                if (((Button) sheet.findViewById(id)).getText().length() > 0) {
                    return true;
                }
            }
            return false;
        });
        for (int id : buttons) {
            Button button = sheet.findViewById(id);
            // Only visible swatches are checked; each must read as an uppercase #RRGGBB code and
            // put exactly that text on the clipboard when clicked.
            if (button.getVisibility() == View.VISIBLE) {
                String hex = button.getText().toString();
                assertTrue(hex, hex.matches("#[0-9A-F]{6}"));
                button.performClick();
                ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals(hex, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            }
        }
    }

    @Test
    public void previewShowsThumbnailsAndTheHdSwitchLoadsTheFullImage() throws Exception {
        // Reads NativeAdAdapter's private AtomicBoolean result by reflection; these checks expect
        // it false with preview on, true once the HD switch is checked, and true from the start
        // when preview is off.
        Field field = NativeAdAdapter.class.getDeclaredField("result");
        field.setAccessible(true);
        AtomicBoolean full = (AtomicBoolean) field.get(pager.getAdapter());
        MaterialSwitch hd = page.findViewById(R.id.hd_icon);
        assertEquals(View.VISIBLE, hd.getVisibility());
        assertFalse(full.get());

        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        TestServer.idle(100);
        hd.setChecked(true);
        TestServer.waitFor(full::get);
        // Once the full image has loaded, the HD switch is left disabled.
        assertFalse(hd.isEnabled());

        new SharedPref(app()).setPreview(false);
        // A fresh activity reads preview off: hd_icon is gone on its first page and its adapter's
        // result is already true.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.texts(again.getWindow().getDecorView()).contains("image/png"));
        ViewPager2 feed = again.findViewById(R.id.viewPagerForSlider);
        View first = ((RecyclerView) feed.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.hd_icon).getVisibility());
        assertTrue(((AtomicBoolean) field.get(feed.getAdapter())).get());
    }

    @Test
    public void setWithAndHdCloseTheirDialogsWhenTheFullImageCannotBeHad() throws Exception {
        // Preview is on, so both fetch the full image first; the server has none under this name.
        SliderUtils item = (SliderUtils) FeedTest.items((NativeAdAdapter) pager.getAdapter()).get(0);
        // WallServer's /img/ handler parses the number from the file name, so none.png fails with
        // status 400 and the full image cannot be had.
        item.setSliderImageUrl(item.getSliderImageUrl().replace("116.png", "none.png"));
        setDialog().findViewById(R.id.button_set_with).performClick();
        Dialog applying = ShadowDialog.getLatestDialog();
        // With preview on, set_with shows NativeAdAdapter.GlideLoadDialog while fetching; the wait
        // passes only if the failure closes it.
        assertTrue(applying instanceof NativeAdAdapter.GlideLoadDialog);
        TestServer.waitFor(() -> !applying.isShowing());

        // Another name: Glide would restart the failed request above instead of this one.
        item.setSliderImageUrl(item.getSliderImageUrl().replace("none.png", "gone.png"));
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        TestServer.idle(100);
        ((MaterialSwitch) page.findViewById(R.id.hd_icon)).setChecked(true);
        Dialog retrieving = ShadowDialog.getLatestDialog();
        // Checking HD opens a second dialog, distinct from the closed one, that must be showing
        // and then close when the gone.png fetch fails.
        assertTrue(retrieving != applying && retrieving.isShowing());
        TestServer.waitFor(() -> !retrieving.isShowing());
    }
}
