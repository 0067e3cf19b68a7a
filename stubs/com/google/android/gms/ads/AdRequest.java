/*
 * Stand-in for Google Mobile Ads (not served): it fills no ad. See README.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Tells the listener, on the main thread after the caller returns, that no ad filled.
     */
    static void noFill(ListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (holder.listener != null)
                holder.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }

    static class ListenerHolder {
        AdListener listener;
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
