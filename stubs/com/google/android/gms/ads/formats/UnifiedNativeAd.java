/*
 * Stand-in for Google Mobile Ads (not served): it fills no ad. See README.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

/**
 * Never made here, as no ad fills.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
