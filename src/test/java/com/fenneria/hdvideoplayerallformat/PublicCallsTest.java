/*
 * Covers several public helpers one at a time: the ad-id store, the interstitial chooser,
 * SquareFrameLayout's measuring and mApp's network check. Each test calls the code directly under
 * Robolectric and checks only what it leaves behind, such as preferences, listener calls or
 * measured sizes. The interstitial test replaces the splash screen's static ad objects with stubs
 * and puts the old ones back at its end, because those fields are static.
 */
package com.fenneria.hdvideoplayerallformat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.fenneria.hdvideoplayerallformat.Activity.SplashScreenActivity;
import com.fenneria.hdvideoplayerallformat.Ads.Ads_Ids;
import com.fenneria.hdvideoplayerallformat.Ads.NoActivityPreLoadAds;
import com.fenneria.hdvideoplayerallformat.Ads.PrefModel;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void adsIdsReplacesTheStoredIdsByNetworkAndType() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        // A stale id is written first; the expected map leaves it out, so the call must clear it.
        // commit writes it synchronously, before the call runs.
        prefs.edit().putString("AM_INTERSTITIAL_ID", "old").commit();
        // Of the five entries, three are kept. The one with an unknown type and the one with an
        // unknown network are dropped. The StartApp entry's last argument, the only "1", is
        // expected as rating_status.
        new Ads_Ids().ADs_IDs_set_static(context, new ArrayList<>(Arrays.asList(
                new PrefModel("AdMob", "Banner", "am-banner", "0"),
                new PrefModel("FaceBook", "Native", "fb-native", "0"),
                new PrefModel("StartApp", "App ID", "sa-id", "1"),
                new PrefModel("AdMob", "Video", "skipped", "0"),
                new PrefModel("Other", "Banner", "skipped", "0"))));
        Map<String, String> expected = new HashMap<>();
        expected.put("AM_BANNER_ID", "am-banner");
        expected.put("FB_NATIVE_ID", "fb-native");
        expected.put("STARTAPP_ID", "sa-id");
        expected.put("rating_status", "1");
        // Comparing against all stored values means nothing else may remain, including the old
        // interstitial id.
        assertEquals(expected, prefs.getAll());
    }

    /**
     * Returns whether the listener reported onAllEmpty. A one-element array lets the anonymous
     * class set the result, which is read right after the call returns.
     */
    private boolean showsNoAd(SplashScreenActivity splash) {
        boolean[] allEmpty = {false};
        new NoActivityPreLoadAds().ShowIntertistialAds(splash, new NoActivityPreLoadAds.OnIntertistialAdsListner() {
            public void onAdsLoaded() {
            }

            public void onAdsFailedToLoad(int loadAdError) {
            }

            public void onAdClicked() {
            }

            public void onAdsDismissed() {
            }

            public void onAllEmpty() {
                allEmpty[0] = true;
            }

            public void onLoggingImpression() {
            }
        });
        return allEmpty[0];
    }

    @Test
    public void noActivityInterstitialReportsAllEmptyWithoutAnAd() {
        // Storage permissions are granted before setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With no ad ready, onAllEmpty fires and no activity is started.
        assertTrue(showsNoAd(splash));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        int[] shown = {0};
        InterstitialAd admob = SplashScreenActivity.ADMOBInterstitialAd;
        StartAppAd startApp = SplashScreenActivity.startAppAd;
        // This stub always reports loaded and counts its show calls. Once it is in place,
        // onAllEmpty is no longer reported.
        SplashScreenActivity.ADMOBInterstitialAd = new InterstitialAd(splash) {
            public boolean isLoaded() {
                return true;
            }

            public void show() {
                shown[0]++;
            }
        };
        assertFalse(showsNoAd(splash));
        // A second ready stub, so both ad objects can show.
        SplashScreenActivity.startAppAd = new StartAppAd(splash) {
            public boolean isReady() {
                return true;
            }

            public boolean showAd(AdDisplayListener listener) {
                shown[0]++;
                return true;
            }
        };
        assertFalse(showsNoAd(splash));
        // Two shows over two calls means each call showed exactly one ad, even with both stubs
        // ready.
        assertEquals(2, shown[0]);
        // The original static ad objects are put back.
        SplashScreenActivity.ADMOBInterstitialAd = admob;
        SplashScreenActivity.startAppAd = startApp;
    }

    @Test
    public void squareFrameLayoutTakesTheSmallerSide() {
        SquareFrameLayout square = new SquareFrameLayout(RuntimeEnvironment.getApplication());
        // 300 by 500, both exact, gives a 300 by 300 square.
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        assertEquals(300, square.getMeasuredWidth());
        assertEquals(300, square.getMeasuredHeight());
        // 500 by 200 shrinks to the height, so the width becomes 200.
        square.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(200, square.getMeasuredWidth());
        // With an AT_MOST or UNSPECIFIED height, the side still comes out as the exact width, 300.
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(300, square.getMeasuredHeight());
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, square.getMeasuredHeight());
    }

    @Test
    public void noActiveNetworkIsNotConnected() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's default application reports an active network.
        assertTrue(mApp.isNetworkConnected(context));
        // Clearing the active network info makes the check return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(mApp.isNetworkConnected(context));
    }
}
