/*
 * Checks adding and removing favourites from the feed, the saved-item screen and the favourites
 * lists, reading each outcome straight from DatabaseHelper's table. rows flattens the table
 * without its id column, heart reads which drawable the heart icon shows, doubleTap sends a raw
 * touch sequence, and addRow stores a fixed wallpaper that points at the test server. Each test
 * starts from an empty table, so the asserted row counts come only from that test's own steps.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.wallpapers.reels.activities.FavoriteActivity;
import com.zalnezo.wallpapers.reels.activities.FavoriteSavedItemActivity;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.fragments.FavoriteFragment;
import com.zalnezo.wallpapers.reels.helper.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs 4 and 5: favourite a wallpaper, and the favourites lists. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest {
    /**
     * Returns every row in id order as its ten stored strings, image_id first. Skipping column 0
     * drops the auto-numbered id, so a deleted and re-inserted row compares equal to the original.
     */
    static List<List<String>> rows() {
        List<List<String>> rows = new ArrayList<>();
        // try-with-resources closes the cursor, which readAllData leaves to the caller.
        try (Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).readAllData()) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static int heart(View page) {
        // Robolectric's shadow remembers the resource a drawable was made from, so the heart state
        // is compared as an id: fav_list when stored, ic_fav_border_outline when not.
        return shadowOf(((ImageView) page.findViewById(R.id.imageView5)).getDrawable()).getCreatedFromResId();
    }

    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Two taps, each 50 ms long and starting 120 ms apart, all at point (100, 100), fall
        // inside the platform's double-tap window.
        long[] times = {t, t + 50, t + 120, t + 170};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Every event shares down time t, and each MotionEvent.obtain call creates a fresh
            // event.
            view.dispatchTouchEvent(MotionEvent.obtain(t, times[i], actions[i], 100, 100, 0));
        }
    }

    static void addRow(String id, String name) {
        // Image links point at the running test server's port, so screens that load them get real
        // responses.
        String images = "http://127.0.0.1:" + TestServer.server().port() + "/img/";
        // These fixed values are matched later by the saved-item screen's texts: Nature,
        // 1080x1920, 2.1 MB, image/png and 7.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addWallpaper(id, name, images + "full/" + id + ".png",
                images + "thumb/" + id + ".png", "1080x1920", "2.1 MB", "image/png", "1", "Nature", "7");
    }

    @Before
    public void playSounds() {
        // ShadowMediaPlayer needs media info for each data source; this gives every sound a 200 ms
        // length and no preparation delay so the screens' sounds can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void feedHeartAndDoubleTapAddAndRemoveTheShownWallpaper() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerForSlider);
        // The mime text appearing means the first page has been bound with its wallpaper's
        // details.
        TestServer.waitFor(() -> TestServer.texts(activity.getWindow().getDecorView()).contains("image/png"));
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;

        page.findViewById(R.id.imageView5).performClick();
        // The heart stores wallpaper 116, shown on page 0. Indexes 0, 1 and 4 to 8 are compared
        // exactly.
        List<String> row = rows().get(0);
        assertEquals(List.of("116", "Peak 116", "1080x1920", "9.6 MB", "image/png", "6", "Mountains"),
                List.of(row.get(0), row.get(1), row.get(4), row.get(5), row.get(6), row.get(7), row.get(8)));
        // The two links are checked only by their path ends, since the server's port differs from
        // run to run.
        assertTrue(row.get(2).endsWith("/img/full/116.png") && row.get(3).endsWith("/img/thumb/116.png"));
        assertEquals(R.drawable.fav_list, heart(page));
        // A second click on the same page removes the row and empties the heart.
        page.findViewById(R.id.imageView5).performClick();
        assertEquals(0, rows().size());
        assertEquals(R.drawable.ic_fav_border_outline, heart(page));

        // A double tap on the image acts like the heart and adds the wallpaper back.
        doubleTap(page.findViewById(R.id.wallpaper_view));
        assertEquals("116", rows().get(0).get(0));
        assertEquals(R.drawable.fav_list, heart(page));

        // A stored wallpaper shows a filled heart when it is bound again.
        pager.getAdapter().notifyDataSetChanged();
        // Rebinding through notifyDataSetChanged, then idling, makes the holder read its state
        // again, so the check covers the bind path and not only the click.
        TestServer.idle(100);
        // The page's view holder may change after a rebind, so it is looked up again.
        page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.fav_list, heart(page));

        // A double tap on a stored wallpaper removes it.
        doubleTap(page.findViewById(R.id.wallpaper_view));
        assertEquals(0, rows().size());
    }

    @Test
    public void feedHeartAndDoubleTapDecideFromTheTableForTheirOwnWallpaper() {
        // Stored before the activity starts, so the first bind finds 116 in the table and shows a
        // filled heart.
        addRow("116", "Peak 116");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerForSlider);
        TestServer.waitFor(() -> TestServer.texts(activity.getWindow().getDecorView()).contains("image/png"));
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.fav_list, heart(page));

        // The next page, not a favourite, is bound; back on the first, its filled heart removes it.
        pager.setCurrentItem(1, false);
        // Idling after each move lets the pager bind the pages before the next step.
        TestServer.idle(100);
        pager.setCurrentItem(0, false);
        TestServer.idle(100);
        // The click goes by the table, where 116 is stored, so it removes rather than adds.
        page.findViewById(R.id.imageView5).performClick();
        assertEquals(0, rows().size());
        assertEquals(R.drawable.ic_fav_border_outline, heart(page));

        // With the table emptied elsewhere, a double tap adds the wallpaper and a bind shows it empty.
        page.findViewById(R.id.imageView5).performClick();
        // The row is deleted while the heart still shows filled. A double tap that went by the
        // icon would remove; one that checks the table finds nothing and adds.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).deleteOneRowbyName("116");
        doubleTap(page.findViewById(R.id.wallpaper_view));
        assertEquals("116", rows().get(0).get(0));
        // Deleting again and rebinding shows that binding also reads the table: the heart comes
        // back empty.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).deleteOneRowbyName("116");
        pager.getAdapter().notifyDataSetChanged();
        TestServer.idle(100);
        page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.ic_fav_border_outline, heart(page));
    }

    @Test
    public void favouritesListNewestFirstOpensOneAndDeletesAll() throws Exception {
        // 9 is added after 3, so it gets the larger id.
        addRow("3", "Leaves 3");
        addRow("9", "Sunrise 9");
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The favourites grid is three columns wide.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_found).getVisibility());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swiperefreshlayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The list is looked up again because the refresh may put a new view or adapter in place;
        // the count stays 2.
        list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 0 opens image 9, the last row added, so the list shows newest first even though
        // readAllData returns oldest first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteSavedItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("image_id"));

        FavoriteSavedItemActivity item = Robolectric.buildActivity(FavoriteSavedItemActivity.class, opened).setup().get();
        // The saved-item screen shows the fields addRow stored and a filled heart, since the
        // wallpaper is in the table.
        assertTrue(TestServer.texts(item.getWindow().getDecorView()).containsAll(List.of("Sunrise 9", "Nature", "1080x1920", "2.1 MB", "image/png", "7")));
        assertEquals(R.drawable.fav_list, heart(item.getWindow().getDecorView()));

        // img_vert opens a confirmation dialog; its positive button clears both the table and the
        // list.
        activity.findViewById(R.id.img_vert).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(100);
        // list here is the view found after the refresh; its empty adapter goes with the no_found
        // view shown.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_found).getVisibility());
        assertEquals(0, rows().size());
    }

    @Test
    public void savedItemDoubleTapRemovesAndAddsTheFavourite() {
        addRow("5", "Girl at the Lake");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteSavedItemActivity.class);
        List<String> row = rows().get(0);
        // The keys follow the table's column order, so row.get(i) fills the extra named keys[i].
        String[] keys = {"image_id", "image_name", "image_url", "thumb_url", "resolution", "size", "mime", "category_id", "category_name", "views"};
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], row.get(i));
        }
        FavoriteSavedItemActivity item = Robolectric.buildActivity(FavoriteSavedItemActivity.class, intent).setup().get();
        // Waits until the image has loaded from the test server, since the double tap acts on that
        // view.
        TestServer.waitFor(() -> ((ImageView) item.findViewById(R.id.wallpaper_view)).getDrawable() != null);
        doubleTap(item.findViewById(R.id.wallpaper_view));
        assertEquals(0, rows().size());
        assertEquals(R.drawable.ic_fav_border_outline, heart(item.getWindow().getDecorView()));
        doubleTap(item.findViewById(R.id.wallpaper_view));
        // The re-added row equals the original in every stored field; the new auto id is not part
        // of rows' output.
        assertEquals(List.of(row), rows());
    }

    @Test
    public void favouritesPageShowsItsEmptyStateAndItsNavigationGoesBackToTheFeed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager main = activity.findViewById(R.id.viewpager);
        // Page 2 of the main pager holds the favourites fragment; idling lets it attach before it
        // is looked up.
        main.setCurrentItem(2, false);
        TestServer.idle(100);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteFragment).findFirst().get();
        // No rows were added, so the empty-state view shows.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.no_found).getVisibility());
        MaterialToolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        // The navigation button is an ImageButton child of the toolbar; clicking every ImageButton
        // reaches it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Navigation moves the main pager back to page 1.
        assertEquals(1, main.getCurrentItem());
    }
}
