/*
 * Checks SnjaAds under Robolectric against the stubbed ad SDK. The stub posts its answers to the
 * main looper, so each test calls idle() before it looks at a load result. goOffline() clears the
 * active network, and every stubbed request answered after that fails with error 2. JUnit builds a
 * new test instance, and so a new SnjaAds, for each test method.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
    /**
     * Built as a field, so the SnjaAds constructor runs before every test; the stored timer the
     * first test reads comes from it.
     */
    private final SnjaAds ads = new SnjaAds(context);

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void setUpStoresPastDateAndLoadsInterstitial() {
        assertEquals(new Date("01/01/2018").getTime(), prefs.getLong("ads", 0));
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerReplacesContentAndFailedBannerLeavesItEmpty() {
        FrameLayout group = new FrameLayout(context);
        group.addView(new TextView(context));
        ads.banner(group);
        // The second call still leaves one child, so each call replaces the group's views rather
        // than adding to them.
        ads.banner(group);
        idle();
        assertEquals(1, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof AdView);
        goOffline();
        ads.banner(group);
        idle();
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void showShowsOncePerInterval() {
        idle();
        long before = System.currentTimeMillis();
        ads.show();
        assertFalse(ads.interstitialAd.isLoaded());
        assertTrue(prefs.getLong("ads", 0) >= before);
        // Idling delivers a fresh load, and the second show falls inside the interval, so the ad
        // stays loaded.
        idle();
        ads.show();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void nativeAdsArriveAsOneListOrEmptyOffline() {
        final ArrayList<Integer> sizes = new ArrayList<>();
        SnjaAds.NativeAdListener listener = new SnjaAds.NativeAdListener() {
            @Override
            public void onNativeAds(ArrayList<UnifiedNativeAd> natives) {
                sizes.add(natives.size());
            }
        };
        // The stub reports the three ads one at a time, yet the listener should be called only
        // once, with all of them.
        ads.admob_native(3, listener);
        idle();
        goOffline();
        ads.admob_native(3, listener);
        idle();
        assertEquals("[3, 0]", sizes.toString());
    }
}
