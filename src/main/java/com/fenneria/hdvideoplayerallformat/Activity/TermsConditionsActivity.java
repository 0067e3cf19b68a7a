/*
 * Shows the terms page from the termsconditions string resource in a WebView when a network is
 * available, or a Lottie loading animation read from the assets when it is not. While the page
 * loads, a rounded progress bar animates from 0 to 100 over PROGRESS_DURATION, and a delayed task
 * hides it one second after that. Alongside this, Load250NativeBanner requests an AdMob banner for
 * the banner_250 container and swaps in a StartApp banner if AdMob fails; the outer banner layout
 * is made visible only when one of them delivers an ad.
 */
package com.fenneria.hdvideoplayerallformat.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.mApp;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import java.util.ArrayList;
import java.util.List;

public class TermsConditionsActivity extends AppCompatActivity {
    /**
     * Milliseconds; sets the progress animation length and, plus 1000, the delay before the
     * progress view is hidden.
     */
    private final int PROGRESS_DURATION = 5000;
    private WebView webView;
    LottieAnimationView lotty;
    RoundedHorizontalProgressBar avi1;
    LinearLayout ll_progress_view;
    private AdView admob_banner250;
    private RelativeLayout banner;
    private RelativeLayout banner_250;
    /**
     * Released in onDestroy when non-null; inflateNativeBannerAd works on the instance it is
     * given, not on this field.
     */
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_conditions);

        lotty = findViewById(R.id.lotty);
        avi1 = findViewById(R.id.avi1);
        ll_progress_view = findViewById(R.id.ll_progress_view);
        webView = findViewById(R.id.webview);
        banner_250 = findViewById(R.id.banner_250);
        banner = findViewById(R.id.banner);

        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // Started before the page load, so the ad request and the WebView load run side by side.
        Load250NativeBanner(banner_250, nativeBannerAdContainer);

        try {
            // Offline, the WebView is hidden and never asked to load, and only the online branch
            // makes the progress view visible.
            if (mApp.isNetworkConnected(TermsConditionsActivity.this)) {
                ll_progress_view.setVisibility(View.VISIBLE);
                // Animates from 0 to 100 over 5000 ms on a timer; it does not follow the WebView's
                // real load progress.
                avi1.animateProgress(PROGRESS_DURATION, 0, 100);
                webView.loadUrl(getString(R.string.termsconditions));

            } else {
                webView.setVisibility(View.GONE);
                lotty.setVisibility(View.VISIBLE);
                lotty.setAnimationFromJson(CommonUtilities.readJSONFromAsset(TermsConditionsActivity.this, "loading"), "loading");
                lotty.playAnimation();
            }
        } catch (Exception e) {
            // Any exception in the branch above, such as reading the asset or loading the URL,
            // hides the progress view so it does not stay on screen.
            e.printStackTrace();
            if (ll_progress_view.getVisibility() == View.VISIBLE) {
                ll_progress_view.setVisibility(View.GONE);
            }
        }
        // Hides the progress view at 6000 ms (5000 + 1000), one second after the animation ends,
        // whether or not the page has finished; the visibility check makes this a no-op when the
        // view is already hidden.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ll_progress_view.getVisibility() == View.VISIBLE) {
                    ll_progress_view.setVisibility(View.GONE);

                }
            }
        }, PROGRESS_DURATION + 1000);

    }

    /**
     * Builds a fresh AdView with the standard BANNER size and the admob_Banner unit id; the
     * listener is attached before loadAd, so it receives this request's callbacks.
     */
    private void Load250NativeBanner(RelativeLayout mAdviewadmob, NativeAdLayout fb_banner_container) {

        admob_banner250 = new AdView(this);
        admob_banner250.setAdSize(AdSize.BANNER);
        admob_banner250.setAdUnitId(getString(R.string.admob_Banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_banner250.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing the container first keeps a single ad view in it; any exception from
                // the swap is swallowed, so it never propagates out of the SDK callback.
                try {
                    banner.setVisibility(View.VISIBLE);
                    mAdviewadmob.removeAllViews();
                    mAdviewadmob.addView(admob_banner250);
                } catch (Exception e) {
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.w("msg", "Admob 250 Failed To Load " + i);

                // Fall back to a StartApp banner when AdMob fails.
                Banner startAppBanner = new Banner(TermsConditionsActivity.this, new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        banner.setVisibility(View.VISIBLE);
                        Log.w("msg", "On Receive ");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        Log.w("msg", "On Fail ");
                    }

                    @Override
                    public void onClick(View view) {
                        Log.w("msg", "On Click ");
                    }
                });
                mAdviewadmob.removeAllViews();
                mAdviewadmob.addView(startAppBanner);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        admob_banner250.loadAd(adRequest);

    }

    private void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, NativeAdLayout fbbannercontainer) {
        // Clears any earlier view registration on this ad before new views are registered at the
        // end of the method.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(TermsConditionsActivity.this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, fbbannercontainer, false);
        // Inflated with attachToRoot false so the LinearLayout cast receives the ad layout itself,
        // which is then attached to the container by hand.
        fbbannercontainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view goes in at index 0 after the container is emptied, so repeated calls
        // leave one options view.
        AdOptionsView adOptionsView = new AdOptionsView(TermsConditionsActivity.this, nativeBannerAd, fbbannercontainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are clickable; the icon view is passed in
        // its own slot.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Null-checked because the ad can only be destroyed if one was created.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }
}
