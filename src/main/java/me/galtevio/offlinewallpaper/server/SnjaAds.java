/*
 * Shows AdMob ads, with StartApp as an optional second network, from one object. The constructor
 * resets the show timer, initializes the SDKs and preloads an interstitial. banner() places an
 * AdView in a container, show() limits interstitials to one per interval, and admob_native()
 * gathers a batch of native ads for a callback. restart() sets the interstitial and last_showing
 * that show() reads, so construction must come first.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    Context context;
    SharedPreferences prefs;
    private long last_showing;
    InterstitialAd interstitialAd;
    /**
     * Minimum gap, in whole seconds, between interstitial attempts in show().
     */
    private int INTERVAL;
    public SnjaAds(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    /**
     * Resets the show timer and sets up both ad networks; called only from the constructor.
     */
    private void restart() {
        last_showing = prefs.getLong("ads", new Date().getTime());
        INTERVAL =  15;
        // Starting from a fixed past time makes the first show() after construction always exceed
        // INTERVAL.
        last_showing = new Date("01/01/2018").getTime();
        prefs.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);
        if (!"ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"
                .trim().isEmpty()) {
            interstitialAd = new InterstitialAd(this.context);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"
            );
            // Reloading when the ad closes keeps an interstitial ready for the next show().
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // StartApp is initialized only when its app ID string is non-blank, and its splash ad is
        // turned off.
        if (!"".trim().isEmpty()) {
            StartAppSDK.init(this.context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup group) {
        banner(group, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup group, AdSize size) {
        if ("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
                .trim().isEmpty()) {
            return;
        }

        // Clearing first means repeated calls leave one banner in the group, not a stack.
        group.removeAllViews();

        AdView mAdView = new AdView(this.context);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
        );
        mAdView.setAdSize(size);
        group.addView(mAdView);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // Emptying the group on failure leaves no blank space where the banner would have
                // been.
                group.removeAllViews();
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }


    public void show() {
        Date date = new Date();
        // Elapsed milliseconds are divided to whole seconds: 20 000 ms gives 20, which is above 15
        // and passes, while 15 000 ms gives 15 and is skipped.
        long diff = (date.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The time is saved before any ad is known to show, so an attempt with nothing loaded
            // still starts a new interval.
            last_showing = date.getTime();
            prefs.edit().putLong("ads", last_showing).apply();
            boolean showStartApp = true;
            if (!"ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"
                    .trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    showStartApp = false;
                    interstitialAd.show();
                }
                // A new load is requested on every attempt, whether or not an ad was just shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // StartApp acts as a fallback only when no AdMob interstitial was shown.
            if (!"".trim().isEmpty() && showStartApp) {
                StartAppAd.showAd(this.context);
            }
        }
    }

    /**
     * Requests size native ads and reports them through listener, either once all have arrived or
     * early on a load failure.
     */
    public void admob_native(final int size, final NativeAdListener listener) {
        if ("ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID"
                .trim().isEmpty()) {
            return;
        }

        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();
        AdLoader.Builder builder = new AdLoader.Builder(this.context, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID"
        );
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                natives.add(ad);
                // The equality check reports the list once, on the ad that completes the batch:
                // with size 3, on the third ad.
                if (natives.size() == size)
                    listener.onNativeAds(natives);
            }
        });
        AdLoader adLoader = builder.withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // On failure the listener gets whatever has arrived so far, which may be
                        // fewer than size or none.
                        listener.onNativeAds(natives);
                    }
                })
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }


    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> ads);
    }
}
