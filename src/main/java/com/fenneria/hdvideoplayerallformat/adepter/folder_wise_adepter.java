/*
 * Shows video folders in a RecyclerView with native ad rows mixed in. Two lists are kept:
 * arraylist holds the full folder list as given, and folderList holds what is on screen. filter
 * rebuilds folderList from arraylist, and a loaded Google native ad is inserted into folderList.
 * getItemViewType picks the row kind from the runtime class of each folderList entry, and both
 * onCreateViewHolder and onBindViewHolder branch on that kind. Binding a folder row counts how
 * many of its videos are in the stored "new tab" list, and tapping it hands an intent for the
 * folder's video list to an interstitial ad helper.
 */
package com.fenneria.hdvideoplayerallformat.adepter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.fenneria.hdvideoplayerallformat.Ads.AdmobPreLoadAds;
import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.modul.folder_l;
import com.fenneria.hdvideoplayerallformat.video_list_all_data;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class folder_wise_adepter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: 0 for folder_l rows, 1 for Facebook Ad objects, and 2 for UnifiedNativeAd;
     * they must stay distinct and match what getItemViewType returns.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;
    int ADMOB_AD_TYPE = 2;

    /**
     * Typed as Object because it mixes folder_l entries with ad objects; its order is the display
     * order, and adapter positions index straight into it.
     */
    private final ArrayList<Object> folderList;
    private final Activity activity;
    private String TAG = "msg";

    AdmobPreLoadAds admobPreLoadAds;

    /**
     * The caller's list, kept as the unfiltered source for filter; ads are never added here.
     */
    private ArrayList<folder_l> arraylist = null;

    /**
     * Fills folderList before the ad request starts, since the load callback only inserts an ad
     * into a non-empty list.
     */
    public folder_wise_adepter(Activity activity, Context context, ArrayList<folder_l> list) {
        this.activity = activity;
        folderList = new ArrayList<>();
        this.arraylist = list;
        folderList.addAll(arraylist);
        displayAdmobNative(activity);
    }


    /**
     * Folder rows inflate with the parent's context and attach to it for layout params; ad rows
     * use the activity's inflater.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == CONTENT_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_l, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == AD_TYPE) {
            // Inflated with no parent, so the root layout params written in this layout's XML are
            // not applied.
            view = inflater.inflate(R.layout.layout_native_ads_fb, null, false);
            return new NativeAdViewHolder(view);
        } else if (viewType == ADMOB_AD_TYPE) {
            view = inflater.inflate(R.layout.adapter_ad_unified, parent, false);
            return new AdmobNativeAdViewHolder(view);
        }

        return null;

    }

    /**
     * Casts the holder and the folderList entry to the types that match the position's view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == CONTENT_TYPE) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final folder_l folder = (folder_l) folderList.get(position);
            AppPref appPref = new AppPref(activity);


            // Paths of this folder's media, stored in a field that each folder bind overwrites.
            video_list_t = CommonUtilities.getFolderMedia(activity, folder.getFolder_name());
            // Count videos of this folder that are already stored in the "new" tab list
            int check = 0;
            // Every path is compared with every new-tab entry, so a path listed twice there counts
            // twice.
            for (int k = 0; k < video_list_t.size(); k++) {
                File file = new File(video_list_t.get(k));
                if (appPref.getNewtab() != null)
                    for (int i = 0; i < appPref.getNewtab().size(); i++) {
                        if (appPref.getNewtab().get(i).equals(file.getPath())) {
                            check++;
                        }
                    }
            }
            // Example: a folder with 3 videos, all 3 in the new-tab list, gives check 3 == 3 and
            // is marked; an empty folder gives 0 == 0 and is marked too.
            if (check == video_list_t.size())
                folder.setNewtab(true);

            // The flag is only ever set to true above, so once a folder is marked its label stays
            // hidden for as long as that folder_l object is reused.
            if (folder.isNewtab()) {
                myViewHolder.txt_newtab.setVisibility(View.GONE);
            } else {
                myViewHolder.txt_newtab.setVisibility(View.VISIBLE);
            }
            // Shows only the last path segment, e.g. "/storage/Movies" becomes "Movies", while the
            // extra below carries the full path.
            myViewHolder.folder_name.setText(new File(folder.getFolder_name()).getName());
            myViewHolder.items.setText(folder.getItems() + " items");
            // The intent is passed to ShowIntertistialWithIntentAds rather than started here;
            // every listener callback only writes a log line.
            myViewHolder.folder_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, video_list_all_data.class);
                    intent.putExtra("FolderPath", folder.getFolder_name());
                    admobPreLoadAds = new AdmobPreLoadAds();
                    admobPreLoadAds.ShowIntertistialWithIntentAds(activity, intent, new AdmobPreLoadAds.OnIntertistialAdsListner() {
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
            });
        } else if (viewType == AD_TYPE) {
            // Facebook ad rows: nothing is drawn unless the ad reports itself loaded.
            Log.w(TAG, "Native Load: " + viewType);

            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            NativeAd nativeAd = (NativeAd) folderList.get(position);

            if (activity == null || nativeAd == null) {
                return;
            }
            // Add the Ad view into the ad container.
            if (nativeAd.isAdLoaded()) {
                // Clears the container first so a recycled holder does not keep a previously
                // rendered ad view.
                nativeAdViewHolder.framelayout.removeAllViews();
                View adView = NativeAdView.render(activity, nativeAd);
                // Added with height 0, then resized below to a fixed 250dp.
                nativeAdViewHolder.framelayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                if (adView == null) return;

                // Set height (250dp -> pixel)
                ViewGroup.LayoutParams params = adView.getLayoutParams();
                // Converts dp to pixels with the system density, e.g. density 2.75 gives 250 *
                // 2.75 = 687.5, truncated to 687 px.
                params.height = (int) (250 * Resources.getSystem().getDisplayMetrics().density);
                adView.setLayoutParams(params);
                adView.requestLayout();
            }
        } else if (viewType == ADMOB_AD_TYPE) {
            // Google ad rows: copies the ad's text, icon and media into the holder's views.
            AdmobNativeAdViewHolder adview_UnifiedHolder = (AdmobNativeAdViewHolder) holder;
            UnifiedNativeAd mNativeAd = (UnifiedNativeAd) folderList.get(position);
            // Fields are filled in a fixed order; an ad may come without an icon.
            if (mNativeAd != null) {
                adview_UnifiedHolder.ad_headline.setText(mNativeAd.getHeadline());
                adview_UnifiedHolder.ad_advertiser.setText(mNativeAd.getAdvertiser());
                adview_UnifiedHolder.ad_body.setText(mNativeAd.getBody());
                adview_UnifiedHolder.ad_price.setText(mNativeAd.getPrice());
                adview_UnifiedHolder.ad_store.setText(mNativeAd.getStore());
                if (mNativeAd.getIcon() != null)
                    adview_UnifiedHolder.ad_app_icon.setImageDrawable(mNativeAd.getIcon().getDrawable());
                adview_UnifiedHolder.ad_call_to_action.setText(mNativeAd.getCallToAction());
                adview_UnifiedHolder.ad_media.setMediaContent(mNativeAd.getMediaContent());
            }
        }

    }

    /**
     * Checks the entry's class in a fixed order; any other class yields -1, for which
     * onCreateViewHolder inflates no layout.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = folderList.get(position);
        if (recyclerViewItem instanceof folder_l) {
            return CONTENT_TYPE;
        } else if (recyclerViewItem instanceof Ad) {
            return AD_TYPE;
        } else if (recyclerViewItem instanceof UnifiedNativeAd) {
            return ADMOB_AD_TYPE;
        }
        return -1;
    }

    /**
     * The count includes inserted ad rows as well as folders.
     */
    @Override
    public int getItemCount() {
        return folderList.size();
    }


    private ArrayList<String> video_list_t;

    /**
     * Lowercases the query with the default locale and rebuilds folderList from arraylist. Empty
     * text restores every folder. Otherwise a folder matches when its whole path contains the
     * text, so "mov" matches "/storage/Movies/Clips". Ad rows are not re-added, so an inserted ad
     * disappears after any filter call.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        folderList.clear();
        if (charText.length() == 0) {
            folderList.addAll(arraylist);
        } else {
            for (int i = 0; i < arraylist.size(); i++) {
                if (arraylist.get(i).getFolder_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    folderList.add(arraylist.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one folder row; bind sets the name, item count, new-tab label and click
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView folder_name, items;
        public ImageView img_angle;
        RelativeLayout folder_item_parent;
        public RelativeLayout nativeads;
        TextView txt_newtab;

        public MyViewHolder(View view) {
            super(view);
            txt_newtab = view.findViewById(R.id.txt_newtab);
            folder_name = view.findViewById(R.id.txt_folder_name);
            items = view.findViewById(R.id.txt_folder_video_no);
            img_angle = view.findViewById(R.id.img_angle);
            folder_item_parent = view.findViewById(R.id.folder_item_parent);
            nativeads = view.findViewById(R.id.nativeads);


        }
    }

    /**
     * Holds the Facebook ad row; bind only uses framelayout, as the host for the rendered ad view.
     */
    private class NativeAdViewHolder extends RecyclerView.ViewHolder {
        View container;
        Button btnCTA;
        TextView tvAdTitle;
        TextView tvAdBody;
        MediaView mediaView;
        AdIconView adIconView;
        LinearLayout adChoicesContainer;
        FrameLayout framelayout;
        TextView sponsorLabel;

        NativeAdViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            framelayout = container.findViewById(R.id.framelayout);
            adIconView = container.findViewById(R.id.adIconView);
            tvAdTitle = container.findViewById(R.id.tvAdTitle);
            tvAdBody = container.findViewById(R.id.tvAdBody);
            btnCTA = container.findViewById(R.id.btnCTA);
            adChoicesContainer = container.findViewById(R.id.adChoicesContainer);
            mediaView = container.findViewById(R.id.mediaView);
            sponsorLabel = container.findViewById(R.id.sponsored_label);
        }
    }

    /**
     * Holds the views that the Google native ad branch of bind fills with text, icon and media.
     */
    private class AdmobNativeAdViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView ad_headline, ad_advertiser, ad_body, ad_price, ad_store;
        ImageView ad_app_icon;
        com.google.android.gms.ads.formats.MediaView ad_media;
        Button ad_call_to_action;
        UnifiedNativeAdView unifiednativeadview;

        AdmobNativeAdViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ad_app_icon = container.findViewById(R.id.ad_app_icon);
            ad_headline = container.findViewById(R.id.ad_headline);
            ad_advertiser = container.findViewById(R.id.ad_advertiser);
            ad_body = container.findViewById(R.id.ad_body);
            ad_price = container.findViewById(R.id.ad_price);
            ad_call_to_action = container.findViewById(R.id.ad_call_to_action);
            ad_media = container.findViewById(R.id.ad_media);
            ad_store = container.findViewById(R.id.ad_store);
            unifiednativeadview = container.findViewById(R.id.unifiednativeadview);
        }
    }


    /*ADMOB NATIVE ADS*/
    private void displayAdmobNative(Context context) {
        // Builds the loader with the ad unit id read from the admob_Native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_Native));

        // Inserts the loaded ad at index 2 so it shows as the third row, e.g. folders A, B, C
        // become A, B, ad, C. With exactly one folder, add(2) throws IndexOutOfBoundsException,
        // the empty catch absorbs it, and no ad row appears.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                try {
                    if (folderList.size() != 0) {
                        folderList.add(2, unifiedNativeAd);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }

                Log.e(TAG, "!!! ADMOB Native Ads onAdLoaded");
            }
        });

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // Failures are only logged, so the list simply stays without an ad row.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        }).build();
        // The request is asynchronous, so the ad row can appear after the folders are already on
        // screen.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /*end ADMOB NATIVE ADS*/
}
