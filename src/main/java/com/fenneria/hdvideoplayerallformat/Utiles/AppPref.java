package com.fenneria.hdvideoplayerallformat.Utiles;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's saved choices: the paths of opened videos, the sort order and the equalizer's custom
 * levels. Every getter reads the preferences as they are now.
 */
public class AppPref {
    private final SharedPreferences pref;

    public AppPref(Context context) {
        pref = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    /**
     * Null when no video was opened yet.
     */
    public ArrayList<String> getNewtab() {
        String json = pref.getString("newtab", null);
        if (json == null)
            return null;
        ArrayList<String> newtab = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                newtab.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newtab;
    }

    public void setNewtab(ArrayList<String> newtab) {
        pref.edit().putString("newtab", new JSONArray(newtab).toString()).apply();
    }

    /**
     * 0 name A–Z (default), 1 name Z–A, 2 oldest, 3 newest, 4 smallest, 5 largest.
     */
    public int getShort_list() {
        return pref.getInt("short_list", 0);
    }

    public void setShort_list(int short_list) {
        pref.edit().putInt("short_list", short_list).apply();
    }

    /**
     * level in millibels.
     */
    public void setSeekValue(short band, short level) {
        pref.edit().putInt("seek_" + band, level).apply();
    }

    /**
     * The bar progress of the saved level: level less minLevel, the progress of 0 dB when none
     * is saved.
     */
    public int getSeekValue(short band, short minLevel) {
        return pref.getInt("seek_" + band, 0) - minLevel;
    }

    public void setCustom(boolean custom) {
        pref.edit().putBoolean("custom", custom).apply();
    }

    public boolean getCustom() {
        return pref.getBoolean("custom", false);
    }
}
