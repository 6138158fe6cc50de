/*
 * Opens a saved favourite from the test server, then uses its buttons to set it as a wallpaper,
 * hand it to another app, download it and share it. open() builds the activity the way the
 * favourites list does and waits for the image, so the actions have a loaded picture to work on.
 * Sharing goes through the media store that MediaStoreProvider supplies; with refuse set, the same
 * tap must end in a failure toast and start nothing.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.zalnezo.wallpapers.reels.activities.FavoriteSavedItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 8 from a saved favourite: set, set with, download and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedItemActionsTest extends AppTest {

    /** Opens saved wallpaper 20 as the favourites list does, once its image shows. */
    static FavoriteSavedItemActivity open() {
        // Gives every MediaPlayer source a 200 ms duration and no preparation delay, so the
        // screen's player prepares under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The extras point at the local test server, on whatever port it was given.
        String base = "http://127.0.0.1:" + TestServer.server().port() + "/img/";
        Intent intent = new Intent(PremiumAndAdsTest.app(), FavoriteSavedItemActivity.class)
                .putExtra("image_id", "20").putExtra("image_name", "Sunrise 20").putExtra("image_url", base + "full/20.png")
                .putExtra("thumb_url", base + "thumb/20.png").putExtra("category_id", "1").putExtra("category_name", "Nature");
        FavoriteSavedItemActivity item = Robolectric.buildActivity(FavoriteSavedItemActivity.class, intent).setup().get();
        // The actions need the loaded image, so the helper returns only once the view has a
        // drawable.
        TestServer.waitFor(() -> ((ImageView) item.findViewById(R.id.wallpaper_view)).getDrawable() != null);
        return item;
    }

    @Test
    public void savedWallpaperIsSetOnItsScreensSetWithDownloadedAndShared() {
        // Must come before the share tap, which saves the image through the media store.
        MediaStoreProvider.install();
        FavoriteSavedItemActivity item = open();

        item.findViewById(R.id.quick_apply).performClick();
        TestServer.waitFor(() -> PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        // The quick apply tap set the home screen only, so the lock wallpaper is still unset.
        assertNull(PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_LOCK));

        item.findViewById(R.id.imageView98).performClick();
        Dialog screens = ShadowDialog.getLatestDialog();
        // The middle choice of the screens dialog is the one that sets the lock screen.
        screens.findViewById(R.id.button_mid).performClick();
        TestServer.waitFor(() -> PremiumAndAdsTest.wallpaper(WallpaperManager.FLAG_LOCK) != null);

        item.findViewById(R.id.imageView98).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_set_with).performClick();
        // "Set with" starts a chooser; the ATTACH_DATA intent is inside it as EXTRA_INTENT.
        Intent attach = shadowOf(item).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());

        item.findViewById(R.id.imageView95).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the file is fetched, and only then is the
        // DownloadManager request queued.
        TestServer.waitFor(() -> !progress.isShowing());
        DownloadManager downloads = (DownloadManager) item.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first download request goes to Pictures/ and is named after the image id, 20.png.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().toString().endsWith("Pictures/20.png"));

        item.findViewById(R.id.imageView4).performClick();
        TestServer.waitFor(() -> shadowOf(item).peekNextStartedActivity() != null);
        Intent send = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is the item URI MediaStoreProvider returned from insert.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void shareSaysItFailedWhenTheGalleryRefusesTheImage() {
        // With inserts refused, saving the image for sharing gets a null URI.
        MediaStoreProvider.install().refuse = true;
        FavoriteSavedItemActivity item = open();
        item.findViewById(R.id.imageView4).performClick();
        TestServer.waitFor(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        // No send intent may be started after the failure.
        assertNull(shadowOf(item).getNextStartedActivity());
    }
}
