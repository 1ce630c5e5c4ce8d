/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Drops the extras; the SDK keeps them.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
