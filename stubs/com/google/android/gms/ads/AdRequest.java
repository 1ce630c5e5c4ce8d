/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return networkExtras.get(adapter);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
