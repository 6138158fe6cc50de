/*
 * Checks the more-apps screen against the test server: when it is up, the list fills with three
 * apps whose images finish loading; when it is down, the screen shows a connection message. Both
 * tests poll with TestServer.waitFor, because the list is filled by a network reply that arrives
 * after setup.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.reels.activities.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the more-apps list. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest extends AppTest {
    @Test
    public void listsTheAppsWithTheirImages() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is only set once the server's reply has been handled, so asserting at once
        // would see null.
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Waits for at least one row to be laid out and for its spinner to be hidden, which is
        // taken as that row's image having loaded.
        TestServer.waitFor(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.circular_indicator).getVisibility() == View.GONE);
        // The "no walls found" text stays hidden when the list loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.no_found_walls).getVisibility());
    }

    @Test
    public void saysCheckYourInternetConnectionWhenTheServerIsDown() {
        // The activity has to be built inside whileDown, so its request is made while the server
        // cannot be reached.
        TestServer.whileDown(() -> {
            MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
            TextView message = activity.findViewById(R.id.no_found_walls);
            // The message is shown only after the failed request returns, hence the wait.
            TestServer.waitFor(() -> message.getVisibility() == View.VISIBLE);
            assertEquals("Check your Internet Connection", message.getText().toString());
        });
    }
}
