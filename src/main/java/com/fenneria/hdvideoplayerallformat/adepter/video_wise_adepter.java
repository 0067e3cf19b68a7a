/*
 * Shows a list of videos in a RecyclerView, mixed with native ad rows, and opens a tapped video in
 * the play activity. The constructor sorts the caller's video list by the order saved in AppPref
 * and copies it into albumList, the rows actually shown. It then requests an AdMob native ad that,
 * once loaded, is inserted into albumList at fixed positions. getItemViewType picks a row kind
 * from the class of each albumList entry, and onCreateViewHolder and onBindViewHolder build and
 * fill a holder for that kind. Resorting or filtering rebuilds albumList from videos alone, and a
 * row's menu opens a details dialog for its file.
 */
package com.fenneria.hdvideoplayerallformat.adepter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.modul.video_l;
import com.fenneria.hdvideoplayerallformat.play;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Every position RecyclerView passes in refers to albumList, the mixed list of videos and ads, not
 * to the video list given to the constructor.
 */
public class video_wise_adepter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int CONTENT_TYPE = 0;
    /**
     * The type values are 0, 1 and 2, the cases of onCreateViewHolder.
     */
    static final int FB_AD_TYPE = CONTENT_TYPE + 1;
    static final int ADMOB_AD_TYPE = FB_AD_TYPE + 1;

    /**
     * Preferences holding the sort order and the list of opened paths; the row click handler makes
     * its own AppPref instead of using this one.
     */
    AppPref objpref;
    private Activity activity;
    /**
     * The caller's list, kept by reference: sorting reorders it in place, and it is handed to the
     * play activity on a tap. It holds only videos, never ads.
     */
    private ArrayList<video_l> arraylist = null;
    /**
     * The rows on screen: video_l items plus ad objects inserted by displayAdmobNative.
     * getItemCount, getItemViewType and binding all index into this list.
     */
    private ArrayList<Object> albumList;
    private boolean alreadyOpened = false;

    /**
     * Duration in milliseconds of the file last shown in the details dialog, set from MediaPlayer
     * just before it is formatted.
     */
    private long timeInMillisec;
    private String TAG = "msg";

    /**
     * Sorting runs before the ad request so that albumList is already filled when the ad arrives;
     * the load callback inserts nothing into an empty list.
     */
    public video_wise_adepter(Activity activity, ArrayList<video_l> arraylist) {
        this.activity = activity;
        albumList = new ArrayList<>();
        this.arraylist = arraylist;
        objpref = new AppPref(activity);

        getSortedArray();
        displayAdmobNative(this.activity);
    }

    /**
     * Sorts arraylist in place by the order saved in AppPref, then shows the list anew in that
     * order.
     */
    public void getSortedArray() {

        // Sort codes: 0 name A-Z, 1 name Z-A, 2 oldest modified first, 3 newest first, 4 smallest
        // space value first, 5 largest first; any other code sorts by name A-Z.
        final int sortType = objpref.getShort_list();
        Log.e("video_adepter_short", String.valueOf(sortType));

        // Only a non-empty list is sorted.
        if (arraylist != null && arraylist.size() != 0) {
            try {
                Collections.sort(arraylist, new Comparator<video_l>() {
                    @Override
                    public int compare(video_l o1, video_l o2) {

                        // A pair with a null item compares as equal.
                        if (o1 != null && o2 != null) {
                            try {
                                if (sortType == 0)
                                    return o1.getTxt_video_name().compareToIgnoreCase(o2.getTxt_video_name());
                                else if (sortType == 1)
                                    return o2.getTxt_video_name().compareToIgnoreCase(o1.getTxt_video_name());
                                else if (sortType == 2) {
                                    // Dates are stored as text in this pattern, with two spaces
                                    // before the time, and are parsed to Date so the order follows
                                    // time; day-first text compared as strings would not.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
                                    try {
                                        // If either date fails to parse, the exception is logged
                                        // and control falls out of the if chain to the return 0
                                        // below, so that pair counts as equal.
                                        return sdf.parse(o1.getLastModDate()).compareTo(sdf.parse(o2.getLastModDate()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (sortType == 3) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
                                    try {
                                        return sdf.parse(o2.getLastModDate()).compareTo(sdf.parse(o1.getLastModDate()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (sortType == 4) {
                                    try {
                                        // The space values are parsed as ints so that 9 against 10
                                        // gives -1, where comparing the text would put "10" before
                                        // "9".
                                        int unitOne = Integer.valueOf(o1.getSpace());
                                        int unitTwo = Integer.valueOf(o2.getSpace());
                                        return unitOne < unitTwo ? -1 : (unitTwo < unitOne ? 1 : 0);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (sortType == 5) {
                                    try {
                                        int unitOne = Integer.valueOf(o1.getSpace());
                                        int unitTwo = Integer.valueOf(o2.getSpace());
                                        // Same parse with the result reversed, so larger values
                                        // come first; unparsable values again fall through to 0.
                                        return unitTwo < unitOne ? -1 : (unitOne < unitTwo ? 1 : 0);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    return o1.getTxt_video_name().compareToIgnoreCase(o2.getTxt_video_name());
                            } catch (Exception e) {
                                // Any other exception, such as from a null name, falls back to a
                                // name compare; if that also throws, the pair counts as equal
                                // through the return 0 below.
                                try {
                                    return o1.getTxt_video_name().compareToIgnoreCase(o2.getTxt_video_name());
                                } catch (Exception ex) {
                                }
                            }
                            return 0;
                        } else
                            return 0;

                    }
                });
            } catch (Exception e) {
                // A failure of the whole sort is only logged, so the list is still copied and
                // shown below.
                e.printStackTrace();
            }
        }

        // albumList is rebuilt from videos only, so any ad rows inserted earlier are removed.
        albumList.clear();
        albumList.addAll(arraylist);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Used for the two ad layouts; the video row inflates from the parent's context instead.
        LayoutInflater mInflater = LayoutInflater.from(activity);

        switch (viewType) {
            case CONTENT_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_l, parent, false);
                return new MyViewHolder(view);
            case FB_AD_TYPE:
                View nativeAdLayoutFb = mInflater.inflate(R.layout.layout_native_ads_fb, parent, false);
                return new FBNativeAdViewHolder(nativeAdLayoutFb);
            case ADMOB_AD_TYPE:
                View nativeAdLayoutAdmob = mInflater.inflate(R.layout.adapter_ad_unified, parent, false);
                return new AdmobNativeAdViewHolder(nativeAdLayoutAdmob);
        }
        // Only reached for a type outside 0-2, such as the -1 from getItemViewType.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = albumList.get(position);
        if (recyclerViewItem instanceof video_l) {
            return CONTENT_TYPE;
        } else if (recyclerViewItem instanceof Ad) {
            return FB_AD_TYPE;
        } else if (recyclerViewItem instanceof UnifiedNativeAd) {
            return ADMOB_AD_TYPE;
        }
        // -1 marks an entry of any other class; onCreateViewHolder has no case for it.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);

        if (viewType == CONTENT_TYPE) {

            final MyViewHolder viewHolder = (MyViewHolder) holder;
            video_l video = (video_l) albumList.get(position);
            final File file = new File(video.getPath());

            // newtab in AppPref lists the paths already opened; a row whose path is in it gets
            // marked on its model, and nothing here clears that mark.
            if (objpref.getNewtab() != null) {
                for (int i = 0; i < objpref.getNewtab().size(); i++) {
                    if (objpref.getNewtab().get(i).equals(file.getPath())) {
                        video.setNewtab(true);
                    }
                }
            }
            // The label is shown for videos not yet opened and hidden once opened.
            if (video.isNewtab()) {
                viewHolder.txt_newtab.setVisibility(View.GONE);
            } else {
                viewHolder.txt_newtab.setVisibility(View.VISIBLE);
            }

            viewHolder.img_video.setPadding(0, 0, 0, 0);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_folder);
            // Glide draws the thumbnail from the video file itself, showing the folder icon until
            // it loads.
            Glide.with(activity).setDefaultRequestOptions(options).load(video.getPath()).into(viewHolder.img_video);

            // Name manage
            if (video.getTxt_video_name() != null) {
                viewHolder.txt_video_name.setText(video.getTxt_video_name());
            }

            // Time manage
            if (video.getTxt_video_size() != null) {
                // getTxt_video_size holds the duration in milliseconds as text; it is parsed and
                // formatted into the time view.
                long totaltime = Long.parseLong(video.getTxt_video_size());
                viewHolder.txt_video_time.setText(CommonUtilities.milliSecondsToTimer(totaltime));
            }

            // Resolution
            if (video.getMp_resolution() != null) {
                // The resolution text goes into the view named txt_video_size.
                viewHolder.txt_video_size.setText(video.getMp_resolution());
            }

            viewHolder.path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The saved list is read fresh on each click, so paths added by earlier clicks
                    // are seen.
                    AppPref objpref = new AppPref(activity);
                    // alreadyOpened is shared by all rows, so it is reset before each lookup.
                    alreadyOpened = false;
                    if (objpref.getNewtab() != null) {

                        Log.e("f.getAbsolutePath()", file.getAbsolutePath());
                        Log.e("f.getPath()", file.getPath());

                        for (int i = 0; i < objpref.getNewtab().size(); i++) {
                            if (objpref.getNewtab().get(i).equals(file.getAbsolutePath())) {
                                alreadyOpened = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyOpened) {
                        ArrayList<String> newtab = objpref.getNewtab();
                        if (newtab == null)
                            newtab = new ArrayList<String>();
                        // Adding the path makes later binds of this row hide the new label.
                        newtab.add(file.getPath());
                        objpref.setNewtab(newtab);
                    }

                    Intent intent = new Intent(activity, play.class);
                    // The play activity reads the list from this static field together with the
                    // position extra, the tapped video's index in that list.
                    CommonUtilities.Playvideo_list = arraylist;
                    // The index is taken in arraylist, not albumList, so inserted ad rows and an
                    // active filter don't shift it.
                    intent.putExtra("position", arraylist.indexOf(video));
                    // The result comes back to the host activity's onActivityResult under
                    // CommonUtilities.REQ_CODE.
                    activity.startActivityForResult(intent, CommonUtilities.REQ_CODE);

                }
            });

            viewHolder.img_video_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets this row's file path, captured when the row was bound.
                    showPopupMenu(viewHolder.img_video_menu, file.getPath());
                }
            });

        } else if (viewType == FB_AD_TYPE) {
            Log.w(TAG, "Native Load: " + viewType);

            FBNativeAdViewHolder holder1 = (FBNativeAdViewHolder) holder;
            NativeAd nativeAd = (NativeAd) albumList.get(position);

            // An ad that is not loaded yet leaves the holder as it was, including any ad view from
            // an earlier bind.
            if (activity == null || nativeAd == null || !nativeAd.isAdLoaded()) {
                return;
            }

            // Clearing first keeps a recycled holder from stacking a second rendered ad.
            holder1.framelayout.removeAllViews();
            View adView = NativeAdView.render(activity, nativeAd);

            // The rendered view is added at height 0 and given its real height below.
            holder1.framelayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

            if (adView == null) {
                return;
            }

            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            // 250 dp converted to pixels with the system display density; at density 2.0 this is
            // 500 px.
            layoutParams.height = (int) (250 * Resources.getSystem().getDisplayMetrics().density);
            adView.setLayoutParams(layoutParams);
            adView.requestLayout();

        } else if (viewType == ADMOB_AD_TYPE) {
            AdmobNativeAdViewHolder holder2 = (AdmobNativeAdViewHolder) holder;
            UnifiedNativeAd admobNativeAd = (UnifiedNativeAd) albumList.get(position);

            if (admobNativeAd != null) {
                holder2.ad_headline.setText(admobNativeAd.getHeadline());
                holder2.ad_advertiser.setText(admobNativeAd.getAdvertiser());
                holder2.ad_body.setText(admobNativeAd.getBody());
                holder2.ad_price.setText(admobNativeAd.getPrice());
                holder2.ad_store.setText(admobNativeAd.getStore());
                // An ad may come without an icon.
                if (admobNativeAd.getIcon() != null)
                    holder2.ad_app_icon.setImageDrawable(admobNativeAd.getIcon().getDrawable());
                holder2.ad_call_to_action.setText(admobNativeAd.getCallToAction());

                // The media view shows the ad's image or video; displayAdmobNative asks for ad
                // video to start with sound.
                holder2.ad_media.setMediaContent(admobNativeAd.getMediaContent());
            }

        }


    }

    /**
     * Opens the row menu anchored to the menu icon; Path goes to the listener so the details
     * action knows which file to describe.
     */
    private void showPopupMenu(View view, String Path) {
        // inflate menu
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_video, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(Path));
        popup.show();
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_video, img_video_menu;
        public LinearLayout path;
        public TextView txt_video_name, txt_video_size, txt_video_time, txt_newtab;
        public RelativeLayout nativeads;

        public MyViewHolder(View view) {
            super(view);

            txt_newtab = view.findViewById(R.id.txt_newtab);
            txt_video_size = view.findViewById(R.id.txt_video_size);
            txt_video_time = view.findViewById(R.id.txt_video_time);
            txt_video_name = view.findViewById(R.id.txt_video_name);
            img_video = view.findViewById(R.id.img_video);
            img_video_menu = view.findViewById(R.id.img_video_menu);
            path = view.findViewById(R.id.path);
            nativeads = view.findViewById(R.id.nativeads);

        }
    }


    /**
     * Handles the row menu; only the details item is acted on, and any other item returns false so
     * the click is not consumed.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        File f_file;
        private final String Path;


        public MyMenuItemClickListener(String Path) {
            this.Path = Path;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {

                case R.id.action_add_details:

                    f_file = new File(Path);
                    // The division is done on longs before the float conversion, so the size is
                    // whole megabytes: a 5,767,168-byte file gives 5, shown as "5.0 MB".
                    float file_size = f_file.length() / (1024 * 1024);

                    // Same pattern the date sort parses, so the dialog shows the date in that
                    // stored form.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
                    String date = sdf.format(new Date(f_file.lastModified()));

                    MediaPlayer mp = MediaPlayer.create(activity, Uri.parse(Path));
                    // create gives null for a file it can't open; its length and resolution then
                    // show as 0.
                    String duration = "0", Width = "0", Height = "0";
                    if (mp != null) {
                        duration = String.valueOf(mp.getDuration());
                        Width = String.valueOf(mp.getVideoWidth());
                        Height = String.valueOf(mp.getVideoHeight());
                        mp.release();
                    }
                    // duration is always digits here, either from the player or "0", so this parse
                    // holds.
                    timeInMillisec = Long.parseLong(duration);

                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.custom_dialog, null);
                    final Dialog dialog = new Dialog(activity, R.style.MyAlertDialogTheme);
                    dialog.setContentView(dialogLayout);

                    TextView file, Location, Size, Date, Format, Resolution, Length, Finished, Last_position;

                    file = dialogLayout.findViewById(R.id.file);
                    Location = dialogLayout.findViewById(R.id.Location);
                    Size = dialogLayout.findViewById(R.id.Size);
                    Date = dialogLayout.findViewById(R.id.Date);
                    Format = dialogLayout.findViewById(R.id.Format);
                    Resolution = dialogLayout.findViewById(R.id.Resolution);
                    Length = dialogLayout.findViewById(R.id.Length);
                    Finished = dialogLayout.findViewById(R.id.Finished);
                    Last_position = dialogLayout.findViewById(R.id.Last_position);

                    file.setText(f_file.getName());
                    Location.setText(f_file.getParent());
                    Size.setText(String.valueOf(file_size) + " MB");
                    Date.setText(date);
                    // The format line shows the full file name, extension included.
                    Format.setText(f_file.getName());
                    Resolution.setText(Width + "x" + Height);
                    Length.setText(CommonUtilities.milliSecondsToTimer(timeInMillisec));

                    dialog.show();

                    return true;
            }
            return false;
        }
    }

    /**
     * Rebuilds albumList from arraylist: an empty query shows every video, otherwise only those
     * whose name contains the query, ignoring case in the default locale. Ad rows are not added
     * back.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        albumList.clear();
        if (charText.length() == 0) {
            albumList.addAll(arraylist);

        } else {
            for (int i = 0; i < arraylist.size(); i++) {
                // Both sides are lowercased, so the query "cat" keeps a video named "My Cat".
                if (arraylist.get(i).getTxt_video_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    albumList.add(arraylist.get(i));
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holder for a Facebook native ad row; binding renders the ad into framelayout and sizes it.
     */
    private class FBNativeAdViewHolder extends RecyclerView.ViewHolder {

        TextView tvAdTitle, tvAdBody, sponsorLabel;
        Button btnCTA;
        AdIconView adIconView;
        View container;
        FrameLayout framelayout;
        LinearLayout adChoicesContainer;
        com.facebook.ads.MediaView mediaView;

        FBNativeAdViewHolder(View itemView) {
            super(itemView);

            this.container = itemView;
            framelayout = itemView.findViewById(R.id.framelayout);
            adIconView = itemView.findViewById(R.id.adIconView);
            tvAdTitle = itemView.findViewById(R.id.tvAdTitle);
            tvAdBody = itemView.findViewById(R.id.tvAdBody);
            btnCTA = itemView.findViewById(R.id.btnCTA);
            adChoicesContainer = itemView.findViewById(R.id.adChoicesContainer);
            mediaView = itemView.findViewById(R.id.mediaView);
            sponsorLabel = itemView.findViewById(R.id.sponsored_label);
        }
    }

    /**
     * Holder for an AdMob native ad row; binding fills the text, icon and media views from the ad.
     */
    private class AdmobNativeAdViewHolder extends RecyclerView.ViewHolder {

        View container;
        MediaView ad_media;
        TextView ad_headline;
        ImageView ad_app_icon;
        Button ad_call_to_action;
        TextView ad_advertiser, ad_body, ad_price, ad_store;
        UnifiedNativeAdView unifiednativeadview;

        AdmobNativeAdViewHolder(View itemView) {
            super(itemView);

            this.container = itemView;
            ad_app_icon = itemView.findViewById(R.id.ad_app_icon);
            ad_headline = itemView.findViewById(R.id.ad_headline);
            ad_advertiser = itemView.findViewById(R.id.ad_advertiser);
            ad_body = itemView.findViewById(R.id.ad_body);
            ad_price = itemView.findViewById(R.id.ad_price);
            ad_call_to_action = itemView.findViewById(R.id.ad_call_to_action);
            ad_media = itemView.findViewById(R.id.ad_media);
            ad_store = itemView.findViewById(R.id.ad_store);
            unifiednativeadview = itemView.findViewById(R.id.unifiednativeadview);
        }
    }

    /**
     * Requests one AdMob native ad with the unit id from resources; the ad arrives later in the
     * listener, which places it into albumList.
     */
    private void displayAdmobNative(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_Native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                try {
                    // With an empty list nothing is inserted; on a list of one item the add at
                    // index 2 throws and the empty catch below ignores it, so no ad is shown.
                    if (albumList.size() != 0) {

                        albumList.add(2, unifiedNativeAd);

                        // The same ad object then goes in at 12, 23, 34 and so on while the list
                        // is longer than the index, with the loop bound reread as the list grows.
                        // Trace with 30 videos: size 31 after the index-2 insert, ads go in at 12
                        // (size 32) and 23 (size 33), 34 is not below 33, so ads sit at 2, 12 and
                        // 23.
                        int j = 12;
                        for (int i = 0; i < (albumList.size() / 10); i++) {
                            if (albumList.size() > j) {
                                albumList.add(j, unifiedNativeAd);
                                j = j + 11;
                            }
                        }
                        // One full refresh covers every inserted row.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
                Log.e(TAG, "!!! ADMOB Native Ads onAdLoaded");

            }
        });

        // Ad videos are asked to start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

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

        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
