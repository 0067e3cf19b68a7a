/*
 * Stand-in for the StartApp SDK (not served): it fills no ad. See README.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
