/*
 * Drives premium purchases, the automatic wallpaper change and the ads through the app's screens,
 * its foreground service and its boot receiver, then reads the results from SharedPref,
 * WallpaperManager and the shadows. In these tests getSubs() true means a free user and
 * setSubs(false) makes the user premium, which is why every premium-only case starts with
 * setSubs(false). The auto-change tests follow the same path: the settings switch stores "On" or
 * "Off" and starts or stops MyForegroundService, and the service sets wallpapers on the screens
 * chosen in SharedPref. The ad tests count category visits in the "sharedPrefs" file and check the
 * feed adapter's row types.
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
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalnezo.wallpapers.reels.activities.ActivitySettings;
import com.zalnezo.wallpapers.reels.activities.CategoryActivity;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.activities.PremiumActivity;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.services.MyBroadcastReceiver;
import com.zalnezo.wallpapers.reels.services.MyForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 15, 16 and 17: premium, the auto wallpaper change and the ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAndAdsTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPref prefs() {
        // A fresh SharedPref on each call, so every read sees what the app has stored by then.
        return new SharedPref(app());
    }

    /** The stored wallpaper of this screen, or null. */
    static android.os.ParcelFileDescriptor wallpaper(int which) {
        // Null means no wallpaper has been set yet for that flag (FLAG_SYSTEM or FLAG_LOCK); the
        // tests wait on this value turning non-null.
        return WallpaperManager.getInstance(app()).getWallpaperFile(which);
    }

    @Test
    public void premiumOffersStartPurchasesThatLeaveTheUserFreeUntilTheClientReportsOne() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        List<String> shown = TestServer.texts(premium.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Monthly", "Yearly", "Lifetime")));
        premium.findViewById(R.id.premium_btn).performClick();
        premium.findViewById(R.id.premium_btn2).performClick();
        premium.findViewById(R.id.premium_btn3).performClick();
        TestServer.idle(100);
        // Starting the three offers buys nothing by itself: the user stays free until a purchase
        // is reported.
        assertTrue(prefs().getSubs());

        // Reporting the Config.premium_user product is what flips the user to premium (getSubs
        // false) and closes the screen.
        premium.onProductPurchased(Config.premium_user, null);
        assertFalse(prefs().getSubs());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void freeUserTappingAutoChangeGetsThePremiumDialog() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // For a free user the switch is disabled and only the row's click opens the premium
        // dialog.
        assertFalse(settings.findViewById(R.id.switch_to_start_autochange).isEnabled());
        settings.findViewById(R.id.start_autochange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's remove_ads button leads to PremiumActivity.
        dialog.findViewById(R.id.remove_ads).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.findViewById(R.id.buyPremium) == null);
    }

    @Test
    public void premiumAutoChangeRunsTheServiceWhichSetsARandomWallpaperOnTheChosenScreen() {
        prefs().setSubs(false);
        // Auto-change is limited to the lock screen, so the service must leave the home-screen
        // wallpaper unset.
        prefs().setApplyScreen("lock_screen_conf");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.buyProContainerln).getVisibility());
        MaterialSwitch auto = settings.findViewById(R.id.switch_to_start_autochange);
        assertTrue(auto.isEnabled());
        // Checking the switch both stores "On" and starts the service, the one read back on the
        // next line.
        auto.setChecked(true);
        assertEquals("On", prefs().getAuto());
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(MyForegroundService.class.getName(), started.getComponent().getClassName());

        // The service is built with the intent the app started it with; startCommand(0, 1) means
        // no flags and start id 1.
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The wallpaper comes from a network reply, so the test waits for it before checking the
        // home screen stayed empty.
        TestServer.waitFor(() -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));

        auto.setChecked(false);
        assertEquals("Off", prefs().getAuto());
        // Unchecking stores "Off" and stops the same service.
        assertEquals(MyForegroundService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenAutoChangeIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new MyBroadcastReceiver().onReceive(app(), boot);
        // The default auto setting is not "On", so boot starts nothing.
        assertNull(shadowOf(app()).getNextStartedService());
        prefs().SetAuto("On");
        new MyBroadcastReceiver().onReceive(app(), boot);
        assertEquals(MyForegroundService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceSetsBothScreensByDefault() {
        prefs().setSubs(false);
        prefs().SetAuto("On");
        // With no screen chosen, one start must set both home and lock wallpapers.
        Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1);
        TestServer.waitFor(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void autoChangeTurnedOffAndOnChangesTheWallpaperOncePerDuration() throws Exception {
        prefs().setSubs(false);
        prefs().SetAuto("On");
        prefs().setApplyScreen("home_screen_conf");
        WallpaperManager manager = WallpaperManager.getInstance(app());
        // The first service is started and destroyed, as when auto-change is turned off.
        Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1).destroy();
        // Started again twice, as at boot and from the app.
        Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1).startCommand(0, 2);
        // Each start asks once at once; the stopped one's answer still lands.
        TestServer.waitFor(() -> manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 2);
        Thread.sleep(500);
        // The sleep and idle let any late reply land before the baseline id is read, so it cannot
        // be miscounted as the tick's change.
        TestServer.idle(100);
        int first = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        long dispatchers = CategoriesTest.dispatchers();
        // Advancing the clock by exactly one duration should fire one timer tick in total.
        TestServer.idle(prefs().getDuration());
        TestServer.waitFor(() -> manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > first);
        Thread.sleep(500);
        TestServer.idle(100);
        // Exactly one more change: a second timer from the restart, or one left over from the
        // destroyed service, would push the id past first + 1.
        assertEquals(first + 1, manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        // The tick's request goes to the app's queue and starts no threads of its own.
        assertEquals(dispatchers, CategoriesTest.dispatchers());
    }

    @Test
    public void interstitialShowsOnTheTwentiethVisitAndTheCountStartsAgain() {
        SharedPreferences visits = app().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        Robolectric.buildActivity(CategoryActivity.class).setup();
        TestServer.idle(1100);
        // On fresh preferences one category visit leaves the stored count at "2".
        assertEquals("2", visits.getString("text", null));
        // With the count set to "20", the next visit shows the interstitial and removes the key.
        visits.edit().putString("text", "20").apply();
        Robolectric.buildActivity(CategoryActivity.class).setup();
        TestServer.idle(1100);
        assertNull(visits.getString("text", null));

        prefs().setSubs(false);
        Robolectric.buildActivity(CategoryActivity.class).setup();
        TestServer.idle(1100);
        // For a premium user a visit leaves the counter absent, so visits are not counted.
        assertNull(visits.getString("text", null));
    }

    @Test
    public void feedShowsANativeAdRowEveryLoadmoreItemsForFreeUsersOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerForSlider);
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        // Scrolling to the last item makes the feed load more, which replaces the pager's adapter;
        // the new one is awaited next.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        RecyclerView.Adapter<?> first = pager.getAdapter();
        TestServer.waitFor(() -> pager.getAdapter() != first);
        RecyclerView.Adapter<?> feed = pager.getAdapter();
        // Position 100 is an ad row (type 0) and 0 and 99 are wallpapers (type 1).
        assertEquals(0, feed.getItemViewType(100));
        assertEquals(1, feed.getItemViewType(0));
        assertEquals(1, feed.getItemViewType(99));

        pager.setCurrentItem(100, false);
        TestServer.idle(1600);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is the only
        // way to reach the view holder at 100.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        TestServer.waitFor(() -> pages.findViewHolderForAdapterPosition(100) != null);
        View ad = pages.findViewHolderForAdapterPosition(100).itemView.findViewById(R.id.admob_native_ad_container);
        // The ad counts as shown once its container displays the text "Ad".
        TestServer.waitFor(() -> TestServer.texts(ad).contains("Ad"));

        prefs().setSubs(false);
        // The adapter reads premium status on each call, so the same position turns back into a
        // wallpaper row.
        assertEquals(1, feed.getItemViewType(100));
    }
}
