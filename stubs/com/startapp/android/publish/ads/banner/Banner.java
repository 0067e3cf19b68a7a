/*
 * Stand-in for the StartApp SDK (not served): it fills no ad. See README.
 */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner that reports, on the main thread, that it received no ad.
 */
public class Banner extends FrameLayout {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
