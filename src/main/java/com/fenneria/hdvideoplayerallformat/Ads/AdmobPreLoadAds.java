/*
 * Shows the interstitial held in SplashScreenActivity.ADMOBInterstitialAd while the caller moves
 * to another screen, and reports each ad event to the caller's listener. Both public methods
 * follow the same path. They show a progress HUD, start the target activity, and then show the
 * loaded interstitial; if none is loaded, they show a StartApp ad instead. The HUD is kept in a
 * field that both methods share. It is dismissed when the ad closes, fails, is missing or throws,
 * and after a close a new interstitial is requested so the next call can find one loaded.
 */
package com.fenneria.hdvideoplayerallformat.Ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.fenneria.hdvideoplayerallformat.Activity.SplashScreenActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdmobPreLoadAds {

    /**
     * The listeners read this field when they fire and do not keep their own copy. If a second
     * call comes before the ad closes, it replaces the HUD, and only the newer HUD gets dismissed.
     */
    private KProgressHUD hud;

    public void ShowIntertistialAds(final Activity activity, Class activityClass, final OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Ads")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // The next screen is started before any ad check, so navigation happens whatever the ad
        // outcome is.
        activity.startActivity(new Intent(activity, activityClass));
        try {
            // Only an ad that has already loaded is shown. Nothing here waits for a load that is
            // still running.
            if (SplashScreenActivity.ADMOBInterstitialAd.isLoaded()) {
                // Replacing the listener on the shared static ad means the most recent caller
                // receives every later event from that ad.
                SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    public void onAdFailedToLoad(int loadAdError) {
                        onAdsListner.onAdsFailedToLoad(loadAdError);
                        if (hud != null)
                            hud.dismiss();
                        // The caller is told about the failure first, and then a StartApp ad is
                        // shown as a fallback.
                        StartAppAd.showAd(activity);

                    }

                    public void onAdOpened() {
                    }

                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    public void onAdLeftApplication() {
                    }

                    public void onAdClosed() {
                        if (hud != null)
                            hud.dismiss();
                        onAdsListner.onAdsDismissed();
                        // Load the next interstitial ad, under a listener of its own, so a failed
                        // reload neither shows a fallback ad nor reaches this caller.
                        SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        SplashScreenActivity.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                SplashScreenActivity.ADMOBInterstitialAd.show();
            } else {
                // No interstitial is loaded, so a StartApp ad is shown, the caller gets
                // onAllEmpty, and the HUD is removed.
                StartAppAd.showAd(activity);
                onAdsListner.onAllEmpty();
                if (hud != null)
                    hud.dismiss();
            }
        } catch (Exception e) {
            // Any exception, such as a null ADMOBInterstitialAd, ends here with onAllEmpty and no
            // StartApp fallback.
            onAdsListner.onAllEmpty();
            if (hud != null)
                hud.dismiss();
        }
    }

    /**
     * Same flow as ShowIntertistialAds, except it starts the caller's own Intent, so its extras
     * and flags reach the next screen.
     */
    public void ShowIntertistialWithIntentAds(final Activity activity, Intent intent, final OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Ads")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        activity.startActivity(intent);

        try {
            if (SplashScreenActivity.ADMOBInterstitialAd.isLoaded()) {
                SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    public void onAdFailedToLoad(int loadAdError) {
                        onAdsListner.onAdsFailedToLoad(loadAdError);
                        if (hud != null)
                            hud.dismiss();
                        StartAppAd.showAd(activity);
                    }

                    public void onAdOpened() {
                    }

                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    public void onAdLeftApplication() {
                    }

                    public void onAdClosed() {
                        if (hud != null)
                            hud.dismiss();
                        onAdsListner.onAdsDismissed();
                        // Load the next interstitial ad, under a listener of its own, so a failed
                        // reload neither shows a fallback ad nor reaches this caller.
                        SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        SplashScreenActivity.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                SplashScreenActivity.ADMOBInterstitialAd.show();
            } else {
                StartAppAd.showAd(activity);
                onAdsListner.onAllEmpty();
                if (hud != null)
                    hud.dismiss();

            }
        } catch (Exception e) {
            // Here the HUD is dismissed before onAllEmpty, the reverse of the order in the other
            // method.
            if (hud != null)
                hud.dismiss();
            onAdsListner.onAllEmpty();
        }
    }


    /**
     * Callbacks the caller supplies. onAllEmpty fires when no interstitial was loaded or when
     * showing one threw.
     */
    public interface OnIntertistialAdsListner {
        void onAdsLoaded();

        void onAdsFailedToLoad(int loadAdError);

        void onAdClicked();

        void onAdsDismissed();

        void onAllEmpty();

        void onLoggingImpression();
    }
}
