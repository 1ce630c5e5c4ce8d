/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
