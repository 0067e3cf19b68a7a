/*
 * Checks both ways TermsConditionsActivity opens. With a network it loads its string-resource URL
 * into the WebView and shows a progress view that is gone after a second of virtual time. With no
 * active network it hides the WebView and plays a Lottie animation instead.
 */
package com.fenneria.hdvideoplayerallformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.fenneria.hdvideoplayerallformat.Activity.TermsConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TermsConditionsActivityTest {

    @Test
    public void onlineLoadsTheShippedPageWhileTheBarRuns() throws Exception {
        TermsConditionsActivity terms = TestMedia.launch(TermsConditionsActivity.class, null);
        String url = terms.getString(R.string.termsconditions);
        assertEquals(url, shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        // Cutting the prefix's length off leaves the asset path. open throws when no such asset is
        // packed, so the URL must name a file that ships with the app.
        terms.getAssets().open(url.substring("file:///android_asset/".length())).close();

        // Robolectric runs the 5 s progress animation in virtual time while the screen shows.
        View progress = terms.findViewById(R.id.ll_progress_view);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, ((ProgressBar) terms.findViewById(R.id.avi1)).getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void offlinePlaysTheLoadingAnimation() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The activity reads a null active network as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        TermsConditionsActivity terms = TestMedia.launch(TermsConditionsActivity.class, null);
        assertEquals(View.GONE, terms.findViewById(R.id.webview).getVisibility());
        LottieAnimationView lotty = terms.findViewById(R.id.lotty);
        assertEquals(View.VISIBLE, lotty.getVisibility());
        // Waits up to 50 rounds of 100 ms, 5 s of virtual time, for the composition to be set; if
        // it never is, the progress check below fails.
        for (int i = 0; i < 50 && lotty.getComposition() == null; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(lotty.getProgress() > 0);
    }
}
