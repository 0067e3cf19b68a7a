/*
 * Writes ad unit keys from a list of PrefModel rows into the private "ads_data" SharedPreferences
 * file. ADs_IDs_set_static must run first: it opens the editor, wipes and commits the file, and
 * then calls set_Idstatic. set_Idstatic maps each row's network and slot names to a fixed
 * preference key and commits once at the end.
 */
package com.fenneria.hdvideoplayerallformat.Ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Ads_Ids {
    ArrayList<PrefModel> adstatic = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * Set only by ADs_IDs_set_static. If set_Idstatic runs before it, there is no editor to write
     * with.
     */
    SharedPreferences.Editor editor;


    public void ADs_IDs_set_static(Context context,ArrayList<PrefModel> adstatic){
        sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        this.adstatic = adstatic;
        // The clear is committed first, so any key missing from the new list is gone afterwards
        // instead of keeping its old value.
        editor.clear();
        editor.commit();

        set_Idstatic();
    }

    public void set_Idstatic() {


        // Rows are applied in order, so when two rows map to the same key, the later value wins.
        // Rows with unmatched names are skipped, and a null name or sname throws from the string
        // switch.
        for (PrefModel prefModel : adstatic) {
            switch (prefModel.getName()) {
                case "AdMob":


                    // For example, a row ("AdMob", "Interstitial", k, s) stores k under
                    // AM_INTERSTITIAL_ID.
                    switch (prefModel.getSname()) {
                        case "Native Banner":
                            editor.putString("ADMOB_NATIVE_ADVANCE", prefModel.getKeyData());
                            break;
                        case "Banner":
                            editor.putString("AM_BANNER_ID", prefModel.getKeyData());
                            break;
                        case "Interstitial":
                            editor.putString("AM_INTERSTITIAL_ID", prefModel.getKeyData());
                            break;
                        case "Rewarded Video":
                            editor.putString("ADMOB_REVERDED_VIDEO", prefModel.getKeyData());
                            break;

                    }
                    break;
                case "FaceBook":

                    switch (prefModel.getSname()) {
                        case "Native Banner":
                            editor.putString("FB_NATIVE_BANNER_ID", prefModel.getKeyData());
                            break;
                        case "Banner":
                            editor.putString("FB_BANNER_ID", prefModel.getKeyData());
                            break;
                        case "Interstitial":
                            editor.putString("FB_INTERSTITIAL_ID", prefModel.getKeyData());
                            break;
                        case "Native":
                            editor.putString("FB_NATIVE_ID", prefModel.getKeyData());
                            break;

                    }
                    break;
                case "StartApp":
                    switch (prefModel.getSname()) {
                        case "App ID":
                            editor.putString("STARTAPP_ID", prefModel.getKeyData());
                            // The StartApp "App ID" row is the only one whose revStatus is stored;
                            // it goes under rating_status.
                            editor.putString("rating_status", prefModel.getRevStatus());
                            break;
                    }
                    break;
            }
        }
        // All puts reach storage in this single commit.
        editor.commit();

    }
}
