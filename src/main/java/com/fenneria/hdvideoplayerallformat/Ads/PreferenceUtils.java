package com.fenneria.hdvideoplayerallformat.Ads;

/**
 * A global switch that makes NoActivityPreLoadAds reload with test-device requests.
 */
public class PreferenceUtils {
    public static boolean TestMode = false;
}
