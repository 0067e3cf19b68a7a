/*
 * Stand-in for the Facebook Audience Network SDK: its classes only load a dex at run time, which
 * the JVM can not run. It fills no ad. See README.
 */
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static void setTestMode(boolean testMode) {
    }
}
