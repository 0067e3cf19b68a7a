/*
 * Stand-in for the Facebook Audience Network SDK: its classes only load a dex at run time, which
 * the JVM can not run. It fills no ad. See README.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
