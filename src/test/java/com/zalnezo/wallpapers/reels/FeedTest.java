/*
 * Runs the home feed under Robolectric against the test server. The first test checks page 1's
 * contents and filtering, then checks that showing a wallpaper raises its server view count by
 * exactly one. It also checks that reaching the last item loads page 2 into a new adapter while
 * keeping the user's position. The second test flips between pages thirty times and bounds the
 * page callbacks and media players the feed leaves behind by the number of distinct view holders
 * used. items reads NativeAdAdapter's private list, and CategoriesTest uses it too.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.adapter.NativeAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 1: the home feed from the server's pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTest {
    static List<?> items(NativeAdAdapter adapter) throws Exception {
        // NativeAdAdapter has no accessor for its items, so the private mList field is read by
        // reflection, giving the adapter's own list.
        Field list = NativeAdAdapter.class.getDeclaredField("mList");
        list.setAccessible(true);
        return (List<?>) list.get(adapter);
    }

    @Test
    public void feedShowsTheServersWallpapersLeavesOutListedWordsAndLoadsTheNextPage() throws Exception {
        // The baseline is taken before the activity starts, so the one view reported by the first
        // shown page is measured against it.
        int views = TestServer.server().views(116);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerForSlider);
        // Polls until page 1 arrives; its 82 items are 100 wallpapers, 132 down to 33, less 16 in
        // left-out categories and 2 left-out names.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);

        // Page 1 holds wallpapers 132 to 33: 16 in left-out categories and two left-out names.
        assertEquals(82, pager.getAdapter().getItemCount());
        TestServer.waitFor(() -> TestServer.texts(activity.getWindow().getDecorView()).contains("image/png"));
        List<String> shown = TestServer.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Peak 116", "Mountains", "1080x1920", "9.6 MB")));
        for (Object item : items((NativeAdAdapter) pager.getAdapter())) {
            String name = ((com.zalnezo.wallpapers.reels.helper.SliderUtils) item).getWallName().toLowerCase();
            // Each name is checked in lower case, so Bird or BOY would fail as well.
            assertFalse(name, name.contains("bird") || name.contains("boy") || name.contains("anime"));
        }

        // Each shown wallpaper reports one view, and the server counts it.
        TestServer.waitFor(() -> TestServer.server().views(116) > views);
        // After the count first rises, a half-second wait gives any duplicate report time to
        // arrive before the exact plus-one check.
        Thread.sleep(500);
        assertEquals(views + 1, TestServer.server().views(116));

        // Reaching the last item asks for page 2 (wallpapers 32 to 1, two names left out).
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        // Page 2 replaces the adapter instead of growing it, so waiting for a different adapter
        // object marks its arrival.
        RecyclerView.Adapter<?> first = pager.getAdapter();
        TestServer.waitFor(() -> pager.getAdapter() != first);
        // 112 is 82 plus page 2's 30, which are 32 wallpapers less two left-out names.
        assertEquals(112, pager.getAdapter().getItemCount());
        // The pager goes back to the item the user stood on, the last of page 1.
        assertEquals(81, pager.getCurrentItem());
    }

    @Test
    public void pagingKeepsOnePageCallbackAndOnePairOfSoundsPerShownPage() throws Exception {
        AtomicInteger players = new AtomicInteger();
        // Each MediaPlayer data source asks this provider once, so players counts the sounds the
        // pages set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            players.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerForSlider);
        TestServer.waitFor(() -> TestServer.texts(activity.getWindow().getDecorView()).contains("image/png"));
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        Set<RecyclerView.ViewHolder> holders = new HashSet<>();
        for (int i = 1; i <= 30; i++) {
            // Odd steps return to page 0 and even steps jump to page i, so the pager visits 0, 2,
            // 0, 4 and so on up to 30, binding many pages.
            pager.setCurrentItem(i % 2 == 0 ? i : 0, false);
            TestServer.idle(10);
            for (int c = 0; c < pages.getChildCount(); c++) {
                // Collects each distinct view holder seen; the bounds below are measured against
                // this count.
                holders.add(pages.getChildViewHolder(pages.getChildAt(c)));
            }
        }

        // ViewPager2 keeps registered callbacks in a private composite whose list is also private,
        // so both are reached by reflection.
        Field composite = ViewPager2.class.getDeclaredField("mExternalPageChangeCallbacks");
        composite.setAccessible(true);
        Object callbacks = composite.get(pager);
        Field list = callbacks.getClass().getDeclaredField("mCallbacks");
        list.setAccessible(true);
        // The home page's own callback, and one for each page holder.
        assertTrue(((List<?>) list.get(callbacks)).size() <= holders.size() + 1);
        // At most two sounds per holder; a holder that set up new players on every bind would go
        // over this.
        assertTrue(players.get() <= 2 * holders.size());
    }
}
