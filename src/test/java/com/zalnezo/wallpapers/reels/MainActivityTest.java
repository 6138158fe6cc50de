/*
 * Checks that the launcher intent opens MainActivity on the middle of its three ViewPager pages.
 * The activity is driven through its whole start-up before the pager is read.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.reels.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void launcherStartsOnTheFeedPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalnezo.wallpapers.reels", MainActivity.class.getName());
        // setup() runs create, start and resume, so the pager and its adapter exist before the
        // asserts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertNotNull(pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 of the three pages (0 to 2) is the first page shown, which the test name calls
        // the feed.
        assertEquals(1, pager.getCurrentItem());
    }
}
