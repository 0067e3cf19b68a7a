/*
 * Lists the videos whose files sit directly in one folder, with the path arriving as the
 * FolderPath intent extra. onCreate reads that path, filters the shared CommonUtilities.video_list
 * by each file's parent directory, and binds the result through the static adapter to a one-column
 * RecyclerView. It also queries MediaStore for external videos and asks CommonUtilities for the
 * folder's media, keeping the cursor, its row count and that list in fields. Load250NativeBanner
 * fills banner_250 with an AdMob banner or a StartApp fallback, and both the back key and the
 * backmate button route through onBackPressed, which hands MainActivity.class and a logging
 * listener to FBPreLoadAds.
 */
package com.fenneria.hdvideoplayerallformat;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenneria.hdvideoplayerallformat.Ads.FBPreLoadAds;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.adepter.video_wise_adepter;
import com.fenneria.hdvideoplayerallformat.modul.video_l;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class video_list_all_data extends AppCompatActivity {

    /**
     * Static, so other classes can reach the list shown here; each onCreate replaces it with an
     * adapter over the newly filtered list.
     */
    public static video_wise_adepter adapter;
    private Cursor videocursor;
    private int video_column_index;
    /**
     * Row count of the MediaStore query, which covers every external video, not only this folder.
     */
    int count;
    private String TAG = "msg";
    private RecyclerView recyclerView;
    private ArrayList<video_l> video_list;
    ListView videolist;
    /**
     * Exact directory path used for matching; null if the intent has no FolderPath extra, in which
     * case equals never matches and the list stays empty.
     */
    private String FolderPath;
    /**
     * Filled from CommonUtilities.getFolderMedia for FolderPath; the list on screen comes from the
     * filter loop instead.
     */
    private ArrayList<String> video_list_t;
    ImageView backmate;
    private AdView admob_banner250;
    private RelativeLayout banner;
    private RelativeLayout banner_250;
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_all_data);

        FolderPath = getIntent().getStringExtra("FolderPath");
        recyclerView = findViewById(R.id.recycler_view);
        backmate = findViewById(R.id.backmate);
        video_list = new ArrayList<>();
        video_list_t = CommonUtilities.getFolderMedia(video_list_all_data.this, FolderPath);
        System.gc();
        String[] proj = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.RESOLUTION};

        // managedQuery ties the cursor to this activity's lifecycle; null selection, arguments and
        // sort order return every external video in provider order.
        videocursor = video_list_all_data.this.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null,
                null, null);
        count = videocursor.getCount();
        // The back arrow goes through onBackPressed, so it triggers the same interstitial flow as
        // the system back key.
        backmate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Keep only the videos located directly in the selected folder.
        for(int j=0;j< CommonUtilities.video_list.size();j++) {
            File file = new File(CommonUtilities.video_list.get(j).getPath());
            // Exact string match on the parent: for FolderPath /storage/emulated/0/Movies,
            // /storage/emulated/0/Movies/a.mp4 is kept but /storage/emulated/0/Movies/Trip/b.mp4
            // is not, so subfolders never contribute.
            if (file.getParent().equals(FolderPath)) {
                video_list.add(CommonUtilities.video_list.get(j));

            }
        }
        // The adapter is built over the filtered list before recyclerView_code attaches it, so the
        // view has its data on first layout.
        adapter = new video_wise_adepter(video_list_all_data.this, video_list);
        recyclerView_code();

        banner_250 = findViewById(R.id.banner_250);
        banner = findViewById(R.id.banner);

        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        Load250NativeBanner(banner_250, nativeBannerAdContainer);
    }

    public void recyclerView_code() {
        // A span count of 1 makes the grid a single vertical column, one video per row.
        GridLayoutManager layoutManager = new GridLayoutManager(video_list_all_data.this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests a standard BANNER-size AdMob ad for the given container; the listener is set before
     * loadAd, so its callbacks cover this request.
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
                // Removing old views first keeps one ad in the container; exceptions from the swap
                // are swallowed so they never propagate out of the SDK callback.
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
                Log.w(TAG, "Admob 250 Failed To Load " + i);

                // Fall back to a StartApp banner when AdMob fails.
                Banner startAppBanner = new Banner(video_list_all_data.this, new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        banner.setVisibility(View.VISIBLE);
                        Log.w(TAG, "On Receive ");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        Log.w(TAG, "On Fail ");
                    }

                    @Override
                    public void onClick(View view) {
                        Log.w(TAG, "On Click ");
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
        // Drops any earlier registration so the views bound at the end are the only ones tracking
        // this ad.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(video_list_all_data.this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, fbbannercontainer, false);
        // Inflated with attachToRoot false so the cast receives the ad layout itself, which is
        // then attached to the container by hand.
        fbbannercontainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(video_list_all_data.this, nativeBannerAd, fbbannercontainer);
        adChoicesContainer.removeAllViews();
        // Emptied first so the options view is the only child, placed at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout does not shift when the ad lacks a
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Title and call-to-action are the clickable views; the icon view is passed in its own
        // slot.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onBackPressed() {
        // A new FBPreLoadAds is created on each back press, and super.onBackPressed is not called,
        // so leaving this screen rests on what ShowIntertistialAds does with MainActivity.class.
        FBPreLoadAds fbPreLoadAds = new FBPreLoadAds();
        // Each callback only logs; unlike the splash screen's listener, none of them calls finish.
        fbPreLoadAds.ShowIntertistialAds(video_list_all_data.this, MainActivity.class, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                Log.w(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                Log.e(TAG, "Interstitial ad failed to load: " + errorCode);
            }


            @Override
            public void onAllEmpty() {
                Log.e(TAG, "Interstitial ad failed to load!");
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
}
