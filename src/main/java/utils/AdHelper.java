/*
 * Starts the language screen's native ad load and raises a shared flag that the ads were
 * preloaded.
 */
package utils;

import android.app.Activity;

import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;

import ads.AdConfig;

public class AdHelper {
    /** How long, in ms, the splash ad's timer runs once the ad shows. */
    public static final long TIMER_DURATION = 14000;

    /** Loads the language screen's native ad while the splash ad is up, so it is ready on arrival. */
    public static void preloadAds(Activity activity) {
        // The flag is set before the load begins, so it reads true even if the load then fails.
        AdConfig.ADS_PRELOADED = true;
        Email_LanguageActivity.loadNativeAd(AdConfig.langActBigNativeId, activity);
    }
}
