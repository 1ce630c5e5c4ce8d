/* Stand-in for the Google Mobile Ads SDK (an ad service, not to be had here): only the members the app
 * calls. There is no ad server: every load ends in onAdFailedToLoad with a no-fill error, on the main looper. */
package com.google.ads.mediation.admob;

/** Only names the AdMob network, as the key of a request's network extras. */
public final class AdMobAdapter {
}
