/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /** An anchored banner as wide as asked; with no ad server, its measures are never read. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        return new AdSize();
    }
}
