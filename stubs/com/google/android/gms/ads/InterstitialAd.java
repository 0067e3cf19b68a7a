/*
 * Stand-in for Google Mobile Ads (not served): it fills no ad. See README.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends AdRequest.ListenerHolder {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
