/*
 * Stand-in for the Facebook Audience Network SDK: its classes only load a dex at run time, which
 * the JVM can not run. It fills no ad. See README.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeBannerAd extends NativeAdBase {
    public abstract void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews);
}
