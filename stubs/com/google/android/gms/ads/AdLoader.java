// Stand-in for Google's ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private Context context;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    /**
     * Online, this stub always delivers exactly count ads, while the real SDK may deliver fewer.
     */
    public void loadAds(AdRequest request, final int count) {
        request.answer(context, adListener, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
            }
        });
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        /**
         * The ad unit id is ignored here.
         */
        public Builder(Context context, String adUnitId) {
            loader.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
