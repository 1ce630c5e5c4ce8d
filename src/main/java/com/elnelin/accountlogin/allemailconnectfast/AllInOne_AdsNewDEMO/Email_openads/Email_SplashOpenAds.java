/*
 * Drives the splash-screen app-open ad and the move from the splash to the next screen. Static
 * flags (isNavigated, isActivityPaused, isShowingFullScreen) and currentActivity, kept current by
 * the activity callbacks, coordinate three paths: a loaded ad is shown at once over
 * currentActivity; a failed load schedules navigation after 3.5 seconds, which any activity pause
 * cancels; and dismissal or a failed show navigates to the continue screen the first time, as
 * tracked in preferences, or to the main screen afterwards. On process ON_START, unless navigation
 * already happened, showAdIfAvailable shows the cached ad or starts a load. The constructor must
 * run before any load, because the callbacks use the static application and instance it sets.
 */
package com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_ContinueActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_SplashScreenActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AdConfig;
import utils.AdHelper;

public class Email_SplashOpenAds implements Application.ActivityLifecycleCallbacks , LifecycleObserver {
    /**
     * Becomes true only when the post-show countdown finishes, and only if AD_TIMER_ENABLED is
     * "yes".
     */
    public static boolean isTimerFinished = false;
/**
 * Set when the ad appears and cleared only in the failed-show callback; showAd returns early while
 * it is true.
 */
public static boolean isShowingFullScreen =false;
    /**
     * Set by any activity pause and cleared by any resume, so it follows whichever activity is in
     * front.
     */
    public static boolean isActivityPaused = false;
    /**
     * Once true, ON_START no longer shows ads, and the failed-load and failed-show paths no longer
     * navigate.
     */
    public static boolean isNavigated = false;
public static boolean hasShownAd = false;
public static int adShowCount = 0;
    public static String logTag= "SplashAppOpenAdManager---";
    public static String getLogTag() {
        return logTag;
    }

    public static Activity currentActivity;
    public static AppOpenAd appOpenAd = null;
    /**
     * Guards against a second request while one is in flight; both load callbacks clear it.
     */
    public static boolean isLoading;
    public static boolean loadFailed =false;
    /**
     * A value of 0 means no ad has loaded yet, and wasLoadedWithin then returns false.
     */
    public static long lastLoadTime = 0L; // Tracks the last ad load time
    public static Email_MyApplication application;
    public static Email_SplashOpenAds instance;

    /**
     * Created only when a load fails, so onActivityPaused must check it and navigateRunnable for
     * null.
     */
    public Handler handler = null;
    public Runnable navigateRunnable;

    public Email_SplashOpenAds(Email_MyApplication application) {
        // instance is static, so this assignment makes the newest manager the one the load
        // callbacks use for the handler.
        this.instance = this;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.e(logTag, "call");
    }

    public static boolean isAdAvailable() {
        // An ad counts only if it is cached and loaded less than 4 hours ago.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    // Load an ad if one isn't already loaded or being loaded
    public static void loadAd(final Context context) {
        if (isLoading || isAdAvailable()) {
            return;
        }
        // Set before the request is sent, so a second call before the callback arrives returns at
        // the guard above.
        isLoading = true;
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        Log.e(logTag,".......Constant.GOOGLE_APPOPEN........:"+AdConfig.splashAppOpenAdId);
        // The request goes through the static application rather than the context argument.
        AppOpenAd.load(
                application,
                AdConfig.splashAppOpenAdId,
                request,
                1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Both flags are updated before navigation is scheduled, so a later loadAd
                        // may try again.
                        isLoading = false;
                        loadFailed = true;

                        Log.e(logTag, "onAdFailedToLoad: " + loadAdError.getMessage());
                        Log.e("TAG", "onAdFailedToLoad::: " + instance.handler);
                        Email_MyApplication.analytics.logEvent("SplashOpen_onAdFailed_"+loadAdError.getCode(), new Bundle());

                        // Initialize handler and runnable for delayed navigation
                        instance.handler = new Handler();
                        // The conditions are checked when the runnable runs, not when it is
                        // posted, so a pause or a navigation in the 3.5 seconds between stops it.
                        instance.navigateRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (!AdConfig.DISABLE_SPLASH_REDIRECT.matches("yes") && !isNavigated && !isActivityPaused && !AdConfig.DISABLE_SPLASH_AD_REDIRECT.matches("yes")) {
                                    if (currentActivity != null) {
                                        isNavigated = true; // Mark as navigated
                                        SharedPreferences sharedPreferences = currentActivity.getSharedPreferences(Email_SplashScreenActivity.prefsName, Context.MODE_PRIVATE);
                                        Intent mainScreenIntent;
                                        // The "MIKA" key defaults to true, so the first navigation
                                        // through this path opens the continue screen and flips
                                        // the key; later ones open the main screen.
                                        if (sharedPreferences.getBoolean("MIKA", true)) {
                                            // commit writes synchronously, so the flag is stored
                                            // before this activity finishes.
                                            sharedPreferences.edit().putBoolean("MIKA", false).commit();
                                            mainScreenIntent = new Intent(currentActivity, Email_ContinueActivity.class);
                                        } else {
                                            mainScreenIntent = new Intent(currentActivity, Email_MainActivity.class);
                                        }
                                        currentActivity.startActivity(mainScreenIntent);
                                        currentActivity.finish();
                                    }
                                }
                            }
                        };
                        // Waits 3500 ms before leaving the splash; onActivityPaused removes this
                        // runnable if the user leaves first.
                        instance.handler.postDelayed(instance.navigateRunnable, 3500);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Storing the ad and setting lastLoadTime makes isAdAvailable true for the
                        // next 4 hours.
                        appOpenAd = ad;
                        isLoading = false;
                        loadFailed = false;
                        lastLoadTime = (new Date()).getTime();
                        Log.e(logTag, "onAdLoaded."+ currentActivity);

                        Email_MyApplication.analytics.logEvent("SplashOpen_onAdLoaded", new Bundle());

                        // Check if an ad can be shown
                        if (!AdConfig.DISABLE_SPLASH_REDIRECT.matches("yes") && !isNavigated && !AdConfig.DISABLE_SPLASH_AD_REDIRECT.matches("yes")) {
                            // Unlike the failed-load path, this one does not check
                            // isActivityPaused before showing.
                            if (currentActivity != null) {
                                // Because of this call, a showAd that finds no ad turns into
                                // load-then-show: the load starts there and the ad is shown here
                                // once it arrives.
                                showSplashAd(currentActivity, new SplashAdCallback() {
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Only forwards to showAd.
     */
    public static void showSplashAd(Activity activity, SplashAdCallback callback) {
        showAd(activity, callback);
    }


    // Method to show ad if available
    public final void showAdIfAvailable() {
        // Targets whichever activity the lifecycle callbacks last recorded.
        showAd(currentActivity, new SplashAdCallback() {
        });
    }
    // Show the ad if it's available, otherwise start loading one
    public static void showAd(final Activity targetActivity, SplashAdCallback callback) {
        Log.e(logTag,"........isSplashShowingAd.........: "+ isShowingFullScreen);
        // Prevents a second show while the first ad is on screen.
        if (isShowingFullScreen) {
            Log.e(logTag, "The app open ad is already showing.");
            return;
        } else if (!isAdAvailable()) {
            // Returns without showing; onAdLoaded shows the ad later unless navigation has
            // happened by then.
            loadAd(targetActivity);
            return;
        }
        Log.d(logTag, "Will show ad.");
        // The callback is attached before show, so no show event is missed.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The shown ad cannot be reused, so the cache is emptied and the next
                        // showAd starts a fresh load.
                        appOpenAd = null;
                        Log.e(getLogTag(), "onAdDismissedFullScreenContent.");
                        Email_MyApplication.analytics.logEvent("SplashOpen_onAdDismissed", new Bundle());
                        // Set both here and when the ad appears, so it is true whether the user
                        // saw the ad fully or not.
                        AdConfig.APP_OPEN_SHOWN = true;
                        // Short delay before starting the next activity
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Marking navigation blocks later ON_START shows and any pending
                                // failed-load runnable, though this path itself checks neither
                                // isNavigated nor isActivityPaused.
                                isNavigated = true;

                                Email_MyApplication.analytics.logEvent("SplashOpen_onAdDismissed_Intent_", new Bundle());
                                Intent mainScreenIntent;
                                SharedPreferences sharedPreferences;

                                // Each path has its own first-run key ("MIKA", "olsjus",
                                // "uper_nichi"). For example, if the first run left through a
                                // failed load, the first ad dismissal on a later run still opens
                                // the continue screen, because "olsjus" is still true.
                                sharedPreferences = targetActivity.getSharedPreferences(Email_SplashScreenActivity.prefsName, Context.MODE_PRIVATE);
                                if (sharedPreferences.getBoolean("olsjus", true)) {
                                    sharedPreferences.edit().putBoolean("olsjus", false).commit();
                                    mainScreenIntent = new Intent(targetActivity, Email_ContinueActivity.class);
                                } else {
                                    mainScreenIntent = new Intent(targetActivity, Email_MainActivity.class);
                                }

                                targetActivity.startActivity(mainScreenIntent);
                                targetActivity.finish();
                            }
                        }, 50); // 50 milliseconds delay
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        // Clearing the flag lets a later showAd proceed instead of returning
                        // early.
                        isShowingFullScreen = false;

                        Log.e(getLogTag(), "onAdFailedToShowFullScreenContent: " + isActivityPaused);
                        // Navigates only when the splash is in front and no earlier path has
                        // already navigated.
                        if (!isActivityPaused && !isNavigated) {
                            isNavigated = true; // Prevent double navigation

                            Email_MyApplication.analytics.logEvent("SplashOpen_onAdFailedToShow", new Bundle());
                            Intent mainScreenIntent;
                            SharedPreferences sharedPreferences;

                            sharedPreferences = targetActivity.getSharedPreferences(Email_SplashScreenActivity.prefsName, Context.MODE_PRIVATE);
                            if (sharedPreferences.getBoolean("uper_nichi", true)) {
                                sharedPreferences.edit().putBoolean("uper_nichi", false).commit();
                                mainScreenIntent = new Intent(targetActivity, Email_ContinueActivity.class);
                            } else {
                                mainScreenIntent = new Intent(targetActivity, Email_MainActivity.class);
                            }
                            targetActivity.startActivity(mainScreenIntent);
                            targetActivity.finish();
                        }
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        hasShownAd = true;
                        Log.e(getLogTag(), "onAdShowedFullScreenContent.......");
                        isShowingFullScreen = true;
                        AdConfig.APP_OPEN_SHOWN = true;
                        // A separate preference file whose "pani" key is set to false the first
                        // time any splash ad appears.
                        SharedPreferences sharedPreferences =targetActivity.getSharedPreferences("onAdShoweullScront", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("pani",true)){
                            sharedPreferences.edit().putBoolean("pani",false).commit();
                        }
                        if (AdConfig.AD_TIMER_ENABLED.matches("yes")) {
                            // Counts down AdHelper.TIMER_DURATION milliseconds with one-second
                            // ticks; only onFinish has an effect.
                            new CountDownTimer(AdHelper.TIMER_DURATION, 1000) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    isTimerFinished = true;
                                }
                            }.start();
                        }
// Preloading starts while the ad is on screen, and only when AdConfig.ADS_PRELOADED is false.
if (!AdConfig.ADS_PRELOADED){
    AdHelper.preloadAds(targetActivity);
}
                        Email_MyApplication.analytics.logEvent("SplashOpen_onAdShowed", new Bundle());

                    }
                });

        // Shows over the activity the caller passed, which may differ from currentActivity by the
        // time the callbacks run.
        appOpenAd.show(targetActivity);
    }


    public interface SplashAdCallback {

    }

    /**
     * Same rule as the other manager: the age in ms since lastLoadTime is compared with numHours *
     * 3,600,000. A lastLoadTime of 0 makes the age the whole epoch time.
     */
    private static boolean wasLoadedWithin(long numHours) {
        // For example, an ad loaded 3 hours ago is 10,800,000 ms old, below 14,400,000, so it
        // still counts; at 4 hours or more it does not.
        long age = new Date().getTime() - lastLoadTime;
        long maxAgeMs = numHours * 3600000;
        return age < maxAgeMs;
    }

    /**
     * Fires when the process comes to the foreground; after navigation it does nothing, so later
     * foregrounding shows no splash ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("onResume", "onMoveToForeground: .........................");
        // instance is reset to this manager, so the load callbacks use its handler.
        instance=this;
        if (!isNavigated) {
            showAdIfAvailable();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        instance=this;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so the load callbacks target the one in
        // front.
        Email_SplashOpenAds.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Email_SplashOpenAds.currentActivity = activity;
        // Clearing the flag on resume lets the failed-show path navigate again.
        isActivityPaused = false; // Reset paused state
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(logTag, "onActivityPaused: "+navigateRunnable);
        // Any activity pause sets the flag, and the pending 3.5-second navigation is removed, so a
        // splash that comes back does not navigate through that runnable.
        isActivityPaused = true; // Set paused state
        Log.e(logTag, "onActivityPausedmHandler:::: "+ handler);
        if (handler != null ) {
            if (navigateRunnable!=null){
                handler.removeCallbacks(navigateRunnable);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the stored activity is the one being destroyed.
        if (currentActivity == activity) currentActivity = null;
    }
}
