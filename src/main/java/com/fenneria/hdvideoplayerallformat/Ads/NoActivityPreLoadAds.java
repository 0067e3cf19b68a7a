/*
 * Shows an interstitial without a HUD and without starting any activity. It tries the AdMob
 * interstitial first and then the StartApp ad held in SplashScreenActivity, reporting results to
 * the caller's listener. After either ad closes, that same shared ad object is loaded again so a
 * later call can show it. AdMob reloads use a test-device request while PreferenceUtils.TestMode
 * is true.
 */
package com.fenneria.hdvideoplayerallformat.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.fenneria.hdvideoplayerallformat.Activity.SplashScreenActivity;
import com.fenneria.hdvideoplayerallformat.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class NoActivityPreLoadAds {


    /**
     * Shows the AdMob interstitial when it is loaded, else the StartApp ad when it is ready. Only
     * when neither is, a StartApp ad is asked for and onAllEmpty fires.
     */
    public void ShowIntertistialAds(final Activity activity, final OnIntertistialAdsListner onAdsListner) {
        // Any exception from the checks or show calls, such as a null static ad, ends in
        // onAllEmpty.
        try {
            if (SplashScreenActivity.ADMOBInterstitialAd.isLoaded()) {
                SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    public void onAdFailedToLoad(int loadAdError) {
                        onAdsListner.onAdsFailedToLoad(loadAdError);
                        // Unlike the other branches, no HUD is involved, so after the caller is
                        // told, only the StartApp fallback runs.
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
                        onAdsListner.onAdsDismissed();
                        // Load the next interstitial ad, under a listener of its own, so a failed
                        // reload neither shows a fallback ad nor reaches this caller.
                        SplashScreenActivity.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        // TestMode is read at close time, so changing it affects the next reload.
                        if (PreferenceUtils.TestMode) {
                            SplashScreenActivity.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(activity.getString(R.string.Admob_test)).build());
                        } else {
                            SplashScreenActivity.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                SplashScreenActivity.ADMOBInterstitialAd.show();
            } else if (SplashScreenActivity.startAppAd.isReady()) {
                // Runs only when AdMob has nothing loaded but the preloaded StartApp ad is ready.
                SplashScreenActivity.startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                        onAdsListner.onAdsDismissed();
                        // The ad is reloaded in full-page mode once hidden, so a later call can
                        // find it ready.
                        SplashScreenActivity.startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        // The value passed is the ad object's hash code, not an error code from
                        // the SDK.
                        onAdsListner.onAdsFailedToLoad(ad.hashCode());
                        SplashScreenActivity.startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                    }

                    // Left empty, so onAdClicked never reaches the caller on the StartApp path.
                    @Override
                    public void adClicked(Ad ad) {

                    }
                });
            } else {
                // Neither ad is ready, so a StartApp ad is requested directly and the caller gets
                // onAllEmpty.
                StartAppAd.showAd(activity);
                onAdsListner.onAllEmpty();
            }
        } catch (Exception e) {
            onAdsListner.onAllEmpty();
        }
    }


    public interface OnIntertistialAdsListner {
        void onAdsLoaded();

        void onAdsFailedToLoad(int loadAdError);

        void onAdClicked();

        void onAdsDismissed();

        void onAllEmpty();

        void onLoggingImpression();
    }
}
