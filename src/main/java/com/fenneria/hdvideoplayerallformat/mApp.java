/*
 * Keeps the running Application in a static field so static helpers can return the app context and
 * resources, and starts three ad SDKs at launch. Both accessors depend on onCreate having run
 * first.
 */
package com.fenneria.hdvideoplayerallformat;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class mApp extends MultiDexApplication {

    private static mApp instance;

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before any ad SDK starts.
        instance = this;
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this);

        // The Start.io app id is read from a string resource.
        StartAppSDK.init(this, getString(R.string.startapp_app_id), true);
    }
}
