/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** How every load of this stand-in ends: a no-fill error, posted to the main looper. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /**
     * A null callback is not skipped: it throws later, on the main looper.
     */
    public static void deliver(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }

    public static void deliver(AdListener listener) {
        post(() -> {
            if (listener != null) listener.onAdFailedToLoad(error());
        });
    }

    private static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
