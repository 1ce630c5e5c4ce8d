/*
 * Holds the app-wide ad settings as public static strings, along with static flags and the single
 * loaded NativeAd, which callers read and assign directly without locking. The strings start at
 * the defaults written here. A singleton instance gives access to putBoolean, which writes to the
 * private "ad_config" SharedPreferences file. canLoadAds delegates to the connectivity check.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ad configuration of the whole app: unit ids and switches, with defaults that the splash
 * overwrites from remote config once a fetch succeeds, and the state that the ad loaders share.
 */
public class AdConfig {
    // Unit ids (Google's sample ids until remote config hands out the real ones).
    public static String splashAppOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static String appOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialExtraAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String bannerAdId = "ca-app-pub-3940256099942544/9214589741";
    public static String bannerExtraAdId = "ca-app-pub-3940256099942544/9214589741";
    public static String smallNativeBannerId = "ca-app-pub-3940256099942544/2247696110";
    public static String smallNativeBannerExtraId = "ca-app-pub-3940256099942544/2247696110";
    public static String smallNativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String mainActSmallNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String addItemActSmallNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String exitActBigNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String langActBigNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String bigNativeAdExtraId = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Sent with every interstitial request as the max_ad_content_rating network extra.
     */
    public static String maxAdContentRating = "G";
    public static String fourteenSecTimer = "14";
    public static String updateNow = "no";
    public static String playStoreLink = "https://play.google.com/store/apps/details?id=com.elnelin.accountlogin.allemailconnectfast";

    // Switches: an area loads its ad only when its switch is exactly "yes".
    public static String splashAdLoadEnabled = "yes";
    public static String splashAdShowEnabled = "yes";
    public static String smallNativeEnabled = "yes";
    public static String exitNativeEnabled = "yes";
    public static String nativeAdsEnabled = "yes";
    public static String nativeAdFlag = "yes";
    public static String bigNativeFlag = "yes";
    public static String bannerAdsEnabled = "yes";
    public static String adsEnabled = "yes";
    public static String adsMode = "yes";
    public static String DISABLE_SPLASH_REDIRECT = "no";
    public static String DISABLE_SPLASH_AD_REDIRECT = "no";
    public static String AD_TIMER_ENABLED = "yes";

    // State shared by the loaders.
    public static boolean adsInitialized;
    public static boolean splashOpenAdRequested;
    public static boolean isSplashAdShown;
    public static boolean isAdShowing;
    public static boolean APP_OPEN_SHOWN;
    public static boolean ADS_PRELOADED;
    public static boolean isNativeAdLoaded;
    public static boolean isNativeAdLoading;
    public static boolean fallbackAdRequested;
    public static boolean nativeAdLoaded;
    public static boolean nativeAdLoading;
    public static boolean nativeAdReceived;
    /**
     * Only one native ad is held at a time; assigning another replaces the reference.
     */
    public static NativeAd nativeAd;

    /**
     * Created when the class loads. AdConfig has no instance fields, so the instance only serves
     * to reach putBoolean.
     */
    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * apply writes to disk asynchronously, but reads through the same SharedPreferences see the
     * value at once.
     */
    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Ads are requested only while a network is there to carry them. */
    public static boolean canLoadAds(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false. A network that exists but is still connecting also gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
