/*
 * Stand-in for the StartApp SDK (not served): it fills no ad. See README.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    public enum AdMode {
        FULLPAGE
    }

    public StartAppAd(Context context) {
    }

    /**
     * Shows nothing: no ad is ever ready.
     */
    public static void showAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        return false;
    }

    public void loadAd(AdMode mode) {
    }
}
