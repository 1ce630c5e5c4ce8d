/*
 * Initialises the Mobile Ads SDK and rations interstitials with counters kept in static fields for
 * the life of the process. Each call to showInterstitialAd counts as a chance, and an ad is
 * requested only when the InterConfig limits allow it. The ad is shown from the load callback on
 * the activity that was passed in, so it appears when loading finishes, not when the method
 * returns.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.InterConfig;

/** Starts the ads SDK and shows interstitials, paced by InterConfig. */
public class AdManager {
    private static int chances;
    private static int shown;
    /**
     * Taken from elapsedRealtime, which keeps counting through sleep and ignores wall-clock
     * changes, so the gap measures real elapsed time.
     */
    private static long lastShownAt;
    /**
     * Stops overlapping requests. It is set before load and cleared in both callbacks.
     */
    private static boolean loading;

    public static void initAds(Activity activity) {
        MobileAds.initialize(activity);
        // Set as soon as initialize is called, not when initialization completes, since no
        // completion listener is passed.
        AdConfig.adsInitialized = true;
    }

    /**
     * Loads an interstitial and shows it on arrival, unless the first chance is to be skipped, the
     * run's quota is used up, the last one was shown less than gapBetweenTwoInter seconds ago, or
     * one is already loading.
     */
    public static void showInterstitialAd(Activity activity, String screen) {
        // Counted before the checks, so skipped calls use up chances too. With firstTime false,
        // the first call is skipped and the second may load.
        chances++;
        // Example: with maxInterAdsShow 3 and gapBetweenTwoInter 30, a call 20 s after the last
        // show returns at once, and after three shows every call returns.
        if ((chances == 1 && !InterConfig.firstTime) || shown >= InterConfig.maxInterAdsShow || loading
                || (shown > 0 && SystemClock.elapsedRealtime() - lastShownAt < InterConfig.gapBetweenTwoInter * 1000L)) {
            return;
        }
        loading = true;
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        InterstitialAd.load(activity, AdConfig.interstitialAdId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                loading = false;
                // Counted when the ad arrives, just before show is called, so the quota and the
                // gap count loaded ads.
                shown++;
                lastShownAt = SystemClock.elapsedRealtime();
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Cleared on failure as well so the next call can retry. A failure leaves shown
                // and lastShownAt unchanged.
                loading = false;
                Log.e("google_ads--", "Inter_onAdFailedToLoad_" + screen + " " + error);
            }
        });
    }
}
