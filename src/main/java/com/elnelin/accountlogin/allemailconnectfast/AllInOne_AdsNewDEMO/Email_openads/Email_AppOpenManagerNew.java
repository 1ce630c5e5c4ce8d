/*
 * Keeps one app-open ad cached in a static field and shows it each time the whole app process
 * comes back to the foreground. The constructor registers the instance both for per-activity
 * callbacks, which keep currentActivity pointing at the latest started or resumed activity, and as
 * a process lifecycle observer, whose ON_START calls showAdIfAvailable. That method either shows
 * the cached ad over currentActivity or, when an ad is already up, suppressOpenAd is set or no
 * fresh ad is cached, asks loadAd for one. Dismissal or a failed show clears the cache and
 * requests a replacement, so a shown ad object is never reused.
 */
package com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AdConfig;

public class Email_AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, so the cached ad is shared by every instance and outlives the activities it was
     * shown on.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Set true only when the SDK reports the ad on screen and cleared on dismissal; while true,
     * showAdIfAvailable only tries to load.
     */
    public static boolean isShowingAd = false;
    /** Set after an ad click or while the exit sheet is up; no app-open ad shows while it is set. */
    public static boolean suppressOpenAd = false;
    /**
     * Points at the most recently constructed manager.
     */
    public static Email_AppOpenManagerNew instance;
    /**
     * Epoch milliseconds of the last successful load; stays 0 until the first one, which keeps
     * isAdAvailable false.
     */
    public long loadTime = 0;
    public Email_MyApplication application;


    /**
     * Registration happens here, so currentActivity is only filled for activities started after
     * the manager is built.
     */
    public Email_AppOpenManagerNew(Email_MyApplication myApplication) {
        Log.d("appopen----", "callll");
        instance = this;
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Email_MyApplication.analytics.logEvent("AppOpen_Ads_Call", new Bundle());
    }

    /**
     * Returns at once while a fresh ad is cached. A failed load only logs the error code; no retry
     * happens until the next showAdIfAvailable or dismissal calls this again.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Email_MyApplication.analytics.logEvent("AppOpen_Ads_onAdFailed_"+loadAdError.getCode(), new Bundle());
                    }
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // This timestamp is what wasLoadedWithin measures against to decide
                        // whether the cached ad is still fresh.
                        loadTime = (new Date()).getTime();
                        Email_MyApplication.analytics.logEvent("AppOpen_Ads_onAdLoaded", new Bundle());
                    }
                };
        AdRequest request = createAdRequest();
        // The request is made with the application context, so it does not depend on any activity
        // being alive.
        AppOpenAd.load(this.application, AdConfig.appOpenAdId, request, 1, this.loadCallback);
    }

    /**
     * Passes the configured maximum content rating to the AdMob adapter as network extras; the
     * same builder result is used for every load.
     */
    public final AdRequest createAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        return new AdRequest.Builder().addNetworkExtrasBundle( AdMobAdapter.class, extras).build();
    }

    public boolean isAdAvailable() {
        // Fresh means loaded less than 4 hours ago; an ad loaded 5 hours earlier is treated as
        // missing and replaced.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * For example, 4 hours gives 4 * 3,600,000 = 14,400,000 ms. While
     * loadTime is still 0 the age equals the whole epoch time, so nothing counts as fresh.
     */
    public final boolean wasLoadedWithin(long numHours) {
        long age = new Date().getTime() - this.loadTime;
        long maxAgeMs = numHours * 3600000;
        return age < maxAgeMs;
    }

    public void showAdIfAvailable() {
        // When an ad is cached and fresh but cannot be shown because of the flags, loadAd returns
        // immediately, so nothing changes until a later call.
        if (isShowingAd || suppressOpenAd || !isAdAvailable()) {
            Log.d("appopen----", "Can not show ad.");
            loadAd();
        } else {
            Log.d("appopen----", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("appopen----", "onAdDismissedFullScreenContent: ");
                            // Clearing both fields lets the next ON_START show the replacement
                            // that loadAd requests below.
                            Email_AppOpenManagerNew.appOpenAd = null;
                            Email_AppOpenManagerNew.isShowingAd = false;
                            loadAd();
                            Email_MyApplication.analytics.logEvent("AppOpen_Ads_onAdDismissed", new Bundle());
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show. The unusable object is
                            // dropped, as on dismissal, so a new one is requested.
                            Email_AppOpenManagerNew.appOpenAd = null;
                            loadAd();
                            Email_MyApplication.analytics.logEvent("AppOpen_Ads_onAdFailedToShow", new Bundle());
                            Log.e("appopen----", "onAdFailedToShowFullScreenContent: " );
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("appopen----", "onAdShowedFullScreenContent: ");
                            // Set here rather than before show, so the flag reflects what the SDK
                            // reports.
                            Email_AppOpenManagerNew.isShowingAd = true;
                            Email_MyApplication.analytics.logEvent("AppOpen_Ads_onAdShowed", new Bundle());
                        }
                    };
            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }

    /**
     * With ProcessLifecycleOwner, ON_START fires when the app's first activity starts, not for
     * every activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("appopen----", "onStart");
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the target, so the ad appears over whichever activity is
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the field, even when it was not the one stored.
        currentActivity = null;
    }
}
