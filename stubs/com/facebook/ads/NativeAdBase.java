/*
 * Stand-in for the Facebook Audience Network SDK: its classes only load a dex at run time, which
 * the JVM can not run. It fills no ad. See README.
 */
package com.facebook.ads;

/**
 * Never made here, as no ad fills.
 */
public abstract class NativeAdBase implements Ad {
    public abstract boolean isAdLoaded();

    public abstract void unregisterView();

    public abstract String getAdCallToAction();

    public abstract boolean hasCallToAction();

    public abstract String getAdvertiserName();

    public abstract String getAdSocialContext();

    public abstract String getSponsoredTranslation();

    public abstract void destroy();
}
