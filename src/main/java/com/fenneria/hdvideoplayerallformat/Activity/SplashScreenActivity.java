/*
 * Acts as the app's entry screen: onCreate checks both storage permissions and either starts the
 * ad flow at once or asks for them first, and onRequestPermissionsResult resumes the same flow
 * whatever the user chose. The flow passes through call_adsid_api and response_adskey, which only
 * forward, to start_activity. start_activity brings up the ad SDKs, begins loading an AdMob
 * interstitial into a static field and posts a delayed task on the shared handler. That task hands
 * this activity, MainActivity.class and a listener to AdmobPreLoadAds, and the listener finishes
 * the splash once the ad is dismissed, fails or reports that nothing is available.
 */
package com.fenneria.hdvideoplayerallformat.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenneria.hdvideoplayerallformat.Ads.AdmobPreLoadAds;
import com.fenneria.hdvideoplayerallformat.Ads.PreferenceUtils;
import com.fenneria.hdvideoplayerallformat.MainActivity;
import com.fenneria.hdvideoplayerallformat.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Launch screen. It checks the storage permissions, then starts the ad SDKs, preloads an AdMob
 * interstitial, and after 3 seconds shows an interstitial leading to MainActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Public and static, so the interstitial outlives this activity and other classes can read it;
     * each call to LoadADMOBIntertistialAds replaces it with a new instance.
     */
    public static InterstitialAd ADMOBInterstitialAd;
    /**
     * Static, and replaced with a new instance each time start_activity runs.
     */
    public static StartAppAd startAppAd;
    public static String TAG = "msg";
    private AdmobPreLoadAds admobPreLoadAds;
    LottieAnimationView lotty;
    /**
     * Runs the delayed task; onDestroy drops it, so a splash that is gone opens nothing.
     */
    private final Handler handler = new Handler();

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this value, so the two must stay equal.
     */
    public static final int RequestPermissionCode = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);


        // With both permissions already granted no dialog is needed; otherwise the ad flow waits
        // until onRequestPermissionsResult delivers the user's answer.
        if (CheckingPermissionIsEnabledOrNot()) {
            call_adsid_api();
        } else {
            RequestMultiplePermission();
        }
    }

    /**
     * Only forwards to response_adskey, which in turn only calls start_activity, so both
     * permission paths end in the same ad flow.
     */
    public void call_adsid_api() {
        response_adskey();
    }

    /**
     * Order matters: the SDKs are initialized and the AdMob interstitial starts loading before the
     * 3000 ms delay, so the request has that long to complete before the delayed task asks for an
     * ad to be shown.
     */
    public void start_activity() {

        AudienceNetworkAds.initialize(SplashScreenActivity.this);
        // The completion listener is empty, so nothing waits on initialization and the code below
        // runs at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // When the static test flag is set, Audience Network runs in test mode and a test device
        // id is registered.
        if (PreferenceUtils.TestMode) {
            AdInternalSettings.setTestMode(true);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }
        startAppAd = new StartAppAd(this);
        LoadADMOBIntertistialAds();

        // Posted on the field handler rather than a fresh one so onDestroy can cancel it if the
        // splash closes within the 3000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                admobPreLoadAds = new AdmobPreLoadAds();
                // finish is called only on dismissal, load failure or the all-empty case; on load,
                // click and impression the splash stays until one of those three arrives.
                admobPreLoadAds.ShowIntertistialAds(SplashScreenActivity.this, MainActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        Log.w(TAG, "Interstitial ad dismissed.");
                        finish();
                    }

                    @Override
                    public void onAdsLoaded() {
                        Log.w(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onAdsFailedToLoad(int errorCode) {
                        Log.e(TAG, "Interstitial ad failed to load: " + errorCode);
                        finish();
                    }

                    @Override
                    public void onAllEmpty() {
                        Log.e(TAG, "Interstitial ad failed to load!");
                        finish();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.w(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression() {
                        Log.w(TAG, "Interstitial ad impression logged!");
                    }
                });

            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, not only the
        // delayed task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void RequestMultiplePermission() {
        // Creating String Array with Permissions.
        ActivityCompat.requestPermissions(SplashScreenActivity.this, new String[]{
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                // An empty result array, as delivered when the request is interrupted, skips both
                // branches, so call_adsid_api is not reached.
                if (grantResults.length > 0) {
                    boolean ReadPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WritePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    // Both branches call call_adsid_api, so a denial still lets the app continue
                    // to the ad flow.
                    if (ReadPermission && WritePermission) {

                        call_adsid_api();
                    } else {
                        call_adsid_api();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only if READ and WRITE are both granted; one missing permission fails the whole
     * check and triggers a request for both.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public void LoadADMOBIntertistialAds() {

        // A new InterstitialAd replaces the static one on every call, so an earlier instance and
        // its listener are no longer referenced here.
        ADMOBInterstitialAd = new InterstitialAd(this);
        ADMOBInterstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));

        // In test mode the request carries the test device id from the Admob_test string resource.
        if (PreferenceUtils.TestMode) {
            ADMOBInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.Admob_test)).build());
        } else {
            ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        ADMOBInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG, "AdmobInterstitial ad failed to load: " + i);
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "AdmobInterstitial ad displayed.");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Starts loading the next interstitial as soon as the shown one closes, so the
                // static instance is ready again for a later show.
                ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e(TAG, "AdmobInterstitial ad dismissed.");
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "AdmobInterstitial ad impression logged!");
            }
        });
    }


    public void response_adskey() {
        start_activity();

    }
}
