/*
 * Stand-in for Google Mobile Ads (not served): it fills no ad. See README.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final AdRequest.ListenerHolder holder = new AdRequest.ListenerHolder();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        holder.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(holder);
    }
}
