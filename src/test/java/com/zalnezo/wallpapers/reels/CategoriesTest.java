/*
 * Drives the category screens under Robolectric against the local test server. The first test
 * opens MainActivity, waits for the category fragment's list, and fires pull-to-refresh three
 * times through the SwipeRefreshLayout's private listener. It then clicks the first card and
 * starts the CategoryDetailActivity that click launched, checking its feed and how paging ends.
 * The second test runs with the server down and checks the error text on the category activity and
 * fragment and the toast on the detail screen. dispatchers counts Volley's network threads, so a
 * refresh that built a new queue would show up.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnezo.wallpapers.reels.activities.CategoryActivity;
import com.zalnezo.wallpapers.reels.activities.CategoryDetailActivity;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.fragments.CategoryFragment;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.NetworkDispatcher;

import java.lang.reflect.Field;

/** Jobs 2 and 3: the categories, and one category's feed. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends AppTest {
    @Test
    public void categoriesPageListsAllowedCategoriesRefreshesWithoutDoublingAndOpensOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryFragment).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Loading runs on Volley's threads, so the test polls until the adapter exists and has
        // items instead of asserting at once.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Ten categories; Anime, People, Wild Animals & Birds and Silhouette are left out.
        assertEquals(6, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.swiperefreshlayout);
        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // and called directly, running the same code a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // A baseline of live dispatcher threads taken before refreshing; only a change across the
        // three refreshes fails the later check.
        long dispatchers = dispatchers();
        for (int i = 0; i < 3; i++) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
            // The extra idle lets any second response land; a refresh that appended instead of
            // replacing would read 12 here, not 6.
            TestServer.idle(100);
            assertEquals(6, list.getAdapter().getItemCount());
        }
        // The refreshes use the app's request queue and start no threads of their own.
        assertEquals(dispatchers, dispatchers());

        // A detached RecyclerView lays out no children, so it is measured and laid out at 480 by
        // 800 to create the view holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Position 0 is Nature, and its id 1 travels as a String extra.
        assertEquals("1", opened.getStringExtra("category_id"));
        assertEquals("Nature", opened.getStringExtra("category_name"));

        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, opened).setup().get();
        ViewPager2 pager = detail.findViewById(R.id.viewPagerForSliderCD);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        // Nature's first page gives 22 items, and each is checked to carry category 1, so no other
        // category leaks into this feed.
        assertEquals(22, pager.getAdapter().getItemCount());
        for (Object item : FeedTest.items((com.zalnezo.wallpapers.reels.adapter.NativeAdAdapter) pager.getAdapter())) {
            assertEquals(1, ((SliderUtils) item).getCatId());
        }

        // Page 2 of Nature is empty ("count":0), which ends the feed where it is.
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // Position 21 is the last of the 22 items, which triggers the next-page request.
        pager.setCurrentItem(21, false);
        // About three seconds of idling and sleeping give the empty page-2 response time to
        // arrive; the same adapter with 22 items shows it changed nothing.
        for (int i = 0; i < 30; i++) {
            TestServer.idle(100);
            Thread.sleep(20);
        }
        assertSame(adapter, pager.getAdapter());
        assertEquals(22, adapter.getItemCount());
    }

    static long dispatchers() {
        // Counts live threads of Volley's NetworkDispatcher type; each request queue that
        // Volley.newRequestQueue starts adds its own set.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void categoriesSayCheckYourInternetConnectionWhenTheServerIsDown() {
        // whileDown keeps the server unreachable for the whole block, so every request in it
        // fails.
        TestServer.whileDown(() -> {
            CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
            View indicator = activity.findViewById(R.id.circular_indicator);
            // The spinner turning GONE marks the failed request as handled; no adapter is ever
            // set.
            TestServer.waitFor(() -> indicator.getVisibility() == View.GONE);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(null, list.getAdapter());
            assertTrue(TestServer.texts(activity.getWindow().getDecorView()).contains("Check your Internet Connection"));

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0, false);
            Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CategoryFragment).findFirst().get();
            TestServer.waitFor(() -> TestServer.texts(fragment.getView()).contains("Check your Internet Connection"));

            // Only the id extra is given. With the server down, the detail screen reports failure
            // as a toast, which is what the wait below checks.
            Intent nature = new Intent(main, CategoryDetailActivity.class).putExtra("category_id", "1");
            Robolectric.buildActivity(CategoryDetailActivity.class, nature).setup();
            TestServer.waitFor(() -> "Check your Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
