/*
 * Runs the launch screen. It checks connectivity, copies remote ad settings into shared static
 * configuration, preloads native ads for later screens, and after a fixed delay shows an update
 * prompt, shows a splash app-open ad, or moves on to the first-run or main screen. onCreate resets
 * the static flow state, then calls startTimer directly or, when offline, shows a retry/skip
 * dialog whose buttons, dismiss listener and onResume all lead back to startTimer. startTimer's
 * delayed runnable reads AdConfig values when it runs, so a remote config fetch that completes
 * within its 10 second delay decides its branch. The native ad loaders write one shared
 * AdConfig.nativeAd slot and push it to whichever target activity instance exists.
 */
package com.elnelin.accountlogin.allemailconnectfast.SplashData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_SplashOpenAds;
import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ads.AdConfig;
import config.InterConfig;

/**
 * Many fields are static so other classes can read the flow state set here; onCreate resets them
 * because static values outlive a finished instance in the same process.
 */
public class Email_SplashScreenActivity extends AppCompatActivity {
    public ImageView ivLogo;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Set true once fetchAndActivate succeeds; a failed fetch leaves it untouched.
     */
    public boolean remoteConfigFetched;

    /**
     * Launch counter stored under "BCHSS"; onCreate raises it by one per launch until it reaches 2
     * and then holds it there.
     */
    public static int bchssCount;
    /**
     * The offline dialog built by showNoInternetDialog; it stays null until that runs, and while
     * null showAdsDialog and dismissDialog do nothing.
     */
    public AlertDialog adsDialog;

    public Dialog updateDialog;
    /**
     * Shared by startTimer and the offline retry path; each startTimer call replaces both, and
     * onPause cancels through whichever pair is current.
     */
    public Handler timerHandler;
    public Runnable timerRunnable;
    public static Activity currentActivity;
    public static SharedPreferences countPrefs;
    public static SharedPreferences.Editor countPrefsEditor;


    /**
     * Preference file holding the "lemaer" first-run flag that goToNextScreen reads.
     */
    public static String firstRunPrefsName = "ukhaa";
    /** Preference file of the first-run flags that the splash ad's exit paths keep. */
    public static String prefsName = "splash_prefs";
    /**
     * Set in onPause and cleared in onResume, so onResume re-runs the flow only after a real pause
     * and not on the first resume after onCreate.
     */
    public static boolean wasPaused;
    public static boolean adsSkipped; // to track if user skipped ads
    public static boolean splashShown;

    /**
     * Same capped counter scheme as bchssCount, kept under "INTERONE".
     */
    public static int intCount;
    public static SharedPreferences preferencesInter;
    public static SharedPreferences.Editor editorInter;

    /**
     * Fetches and activates remote values, then copies them into the static AdConfig and
     * InterConfig fields. A zero minimum fetch interval makes every launch fetch fresh values
     * instead of reusing cached ones. The work is asynchronous: onCreate calls this after
     * startTimer, so values that arrive before the timer fires still shape its decision. When the
     * task fails, nothing is copied and the earlier static values stay.
     */
    public void getRemoteConfig() {

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                if (task.isSuccessful()) {

                    remoteConfigFetched = true;
                    // Each key is read unconditionally, so a key the remote side lacks still
                    // overwrites the field with whatever default getString returns.
                    AdConfig.splashAppOpenAdId = "" + remoteConfig.getString("SPLASH_APPOPENADS");
                    AdConfig.appOpenAdId = "" + remoteConfig.getString("APPOPENADS");
                    AdConfig.interstitialAdId = "" + remoteConfig.getString("GOOGLE_INSTER");
                    AdConfig.interstitialExtraAdId = "" + remoteConfig.getString("GOOGLE_INSTER_EXTRA");
                    AdConfig.bannerAdId = "" + remoteConfig.getString("GOOGLE_BANNER");
                    AdConfig.bannerExtraAdId = "" + remoteConfig.getString("GOOGLE_BANNER_EXTRA");
                    AdConfig.fourteenSecTimer = "" + remoteConfig.getString("Forteen_Sec_Timer");
                    AdConfig.maxAdContentRating = "" + remoteConfig.getString("max_ad_content_rating");
                    AdConfig.smallNativeBannerId = "" + remoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER");
                    AdConfig.smallNativeBannerExtraId = "" + remoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_EXTRA");

                    // A value that is missing, empty or not numeric leaves that setting as it was,
                    // and the assignments after it still run.
                    try { InterConfig.maxInterAdsShow = Integer.parseInt(""+remoteConfig.getString("ginter_max_inter_ads_show")); } catch (NumberFormatException ignored) { }
                    try { InterConfig.gapBetweenTwoInter = Integer.parseInt(""+remoteConfig.getString("ginter_gapbetweentwointer")); } catch (NumberFormatException ignored) { }
                    try { InterConfig.countDownTimer = Integer.parseInt(""+remoteConfig.getString("ginter_CountDownTimer")); } catch (NumberFormatException ignored) { }

                    // Boolean.parseBoolean yields true only for "true" in any letter case; every
                    // other value makes firstTime false.
                    InterConfig.firstTime =  Boolean.parseBoolean(""+remoteConfig.getString("firsttime"));

                    // startTimer's runnable compares this with "yes" to decide whether to show the
                    // update dialog.
                    AdConfig.updateNow = "" + remoteConfig.getString("updatenow");
                    AdConfig.playStoreLink = "" + remoteConfig.getString("playstore_link");
                    AdConfig.exitActBigNativeId = "" + remoteConfig.getString("BNative_em_ExitAct");
                    AdConfig.langActBigNativeId = "" + remoteConfig.getString("LangAct_BigNative");
                    AdConfig.mainActSmallNativeId = "" + remoteConfig.getString("MainAct_Snative");
                    AdConfig.addItemActSmallNativeId = "" + remoteConfig.getString("AddItemAct_Snative");


                    Log.e("fi----", "SPLASH_APPOPENADS---" + remoteConfig.getString("SPLASH_APPOPENADS"));
                    Log.e("fi----", "APPOPENADS---" + remoteConfig.getString("APPOPENADS"));
                    Log.e("fi----", "GOOGLE_INSTER---" + remoteConfig.getString("GOOGLE_INSTER"));
                    Log.e("fi----", "GOOGLE_INSTER_EXTRA---" + remoteConfig.getString("GOOGLE_INSTER_EXTRA"));
                    Log.e("fi----", "GOOGLE_NATIVE---" + remoteConfig.getString("GOOGLE_NATIVE"));
                    Log.e("fi----", "GOOGLE_NATIVE_EXTRA---" + remoteConfig.getString("GOOGLE_NATIVE_EXTRA"));
                    Log.e("fi----", "GOOGLE_SMALL_NATIVE_BANNER---" + remoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER"));
                    Log.e("fi----", "GOOGLE_SMALL_NATIVE_BANNER_EXTRA---" + remoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_EXTRA"));
                    Log.e("fi----", "GOOGLE_BANNER---" + remoteConfig.getString("GOOGLE_BANNER"));
                    Log.e("fi----", "GOOGLE_BANNER_EXTRA---" + remoteConfig.getString("GOOGLE_BANNER_EXTRA"));

                    Log.e("fi----", "max_ad_content_rating---" + remoteConfig.getString("max_ad_content_rating"));

                    Log.e("fi----", "LangAct_BigNative---" + remoteConfig.getString("LangAct_BigNative"));
                    Log.e("fi----", "BNative_em_ExitAct---" + remoteConfig.getString("BNative_em_ExitAct"));
                    Log.e("fi----", "MainAct_Snative---" + remoteConfig.getString("MainAct_Snative"));
                    Log.e("fi----", "AddItemAct_Snative---" + remoteConfig.getString("AddItemAct_Snative"));

                    Log.e("fi----", "ginter_CountDownTimer---" + remoteConfig.getString("ginter_CountDownTimer"));
                    Log.e("fi----", "ginter_max_inter_ads_show---" + remoteConfig.getString("ginter_max_inter_ads_show"));
                    Log.e("fi----", "ginter_gapbetweentwointer---" + remoteConfig.getString("ginter_gapbetweentwointer"));

                    Log.e("fi----", "firsttime---" + remoteConfig.getString("firsttime"));
                    Log.e("fi----", "updatenow---" + remoteConfig.getString("updatenow"));
                    Log.e("fi----", "playstore_link---" + remoteConfig.getString("playstore_link"));

                    // matches takes a regular expression that must cover the whole string, so this
                    // holds only for exactly "yes". The held splash ad and the loading flag are
                    // cleared so the new Email_SplashOpenAds is created with no ad held and after
                    // the unit ids above have been updated.
                    if (AdConfig.splashAdLoadEnabled.matches("yes")) {
                        Email_SplashOpenAds.appOpenAd = null;
                        Log.e("gggggggggggggggg", "getdata:::000:::22:: " + AdConfig.splashAdLoadEnabled);
                        Email_SplashOpenAds.isLoading = false;
                        new Email_SplashOpenAds(Email_MyApplication.getInstance());
                    }

                }
            }
        });
    }

    /**
     * Loads a native ad for the add-item screen with the given unit id, tagged with the remote
     * max_ad_content_rating. It shares isNativeAdLoaded, isNativeAdLoading, nativeAd and
     * fallbackAdRequested in AdConfig with fetchMainAdsData. Once either method has loaded an ad,
     * a later call to either returns without a request, and the fallback retry happens at most
     * once across both.
     */
    public void fetchAdsData(String selectedAdsType) {

        if (!AdConfig.isNativeAdLoaded) {
            AdConfig.isNativeAdLoading = true;
            AdLoader.Builder builder1 = new AdLoader.Builder(this, selectedAdsType);

            builder1.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                    Log.e("SleepSound--", "Reco_Ada_native_load");

                    AdConfig.isNativeAdLoaded = true;
                    AdConfig.isNativeAdLoading = false;

                    AdConfig.nativeAd = nativeAd;
                    Log.e("ads_event--", "load from splash11");
                // The ad is pushed only when the add-item screen instance already exists;
                // otherwise it just stays in AdConfig.nativeAd.
                if (Email_AddItemActivity.instance != null ) {
                    Log.e("ads_event--", "load from splash1111");
                    Email_AddItemActivity.showNativeAd(Email_AddItemActivity.instance, Email_SplashScreenActivity.this);
                }


                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is dropped and, unless another load is in flight, replaced by a
                    // fresh load from the primary unit.
                    AdConfig.nativeAd = null;
                    AdConfig.isNativeAdLoaded = false;

                    if (!AdConfig.isNativeAdLoading) {
                        fetchAdsData(AdConfig.smallNativeBannerId);
                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("ads_event--", "onAdFailedToLoad: " + loadAdError.getMessage());

                    AdConfig.nativeAd = null;
                    AdConfig.isNativeAdLoaded = false;

                    // The flag caps fallback at one attempt: the primary unit fails, so the extra
                    // unit is tried; if that also fails, the flag is already set and loading
                    // stops.
                    if (!AdConfig.fallbackAdRequested) {
                        AdConfig.fallbackAdRequested = true;
                        fetchAdsData(AdConfig.smallNativeBannerExtraId);
                    }


                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            AdLoader adLoader1 = builder1.build();


            Bundle extras1 = new Bundle();
            // Passed through the AdMob adapter's network extras so the request carries the
            // remotely configured rating.
            extras1.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
            AdRequest request1 = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                    .build();

            // Start loading the ad in the background.

            adLoader1.loadAd(request1);

        }
    }

    /**
     * Loads a native ad for the language screen and shows it there if that screen instance exists.
     * It writes the same AdConfig.nativeAd slot as the small loaders but neither checks nor sets
     * their loaded flags. The first failure retries once with AdConfig.bigNativeAdExtraId, gated
     * by adFailed, and a second failure ends the chain.
     */
    public final void loadBigNativeAd(String unitIdToUse) {
        Log.e("TAG", "LangloadGoogleBigNativeAds: "+unitIdToUse );

        // Uses default native options and a plain request; unlike the other loaders, no
        // content-rating extra is added.
        AdLoader.Builder builderNative = new AdLoader.Builder(Email_SplashScreenActivity.this, unitIdToUse);
        builderNative.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd1) {
                        AdConfig.nativeAd = nativeAd1;

                        if (Email_LanguageActivity.instance != null) {
                            Log.e("ads_event--", "load from splash1111");
                            Email_LanguageActivity.showNativeAd(Email_LanguageActivity.instance, Email_LanguageActivity.bigAdFrame);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                              @Override
                              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                  if (!adFailed) {
                                      adFailed = true;
                                      loadBigNativeAd(AdConfig.bigNativeAdExtraId);
                                  }
                              }
                          }
                )
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Per-instance guard for loadBigNativeAd's single fallback; each new splash instance starts
     * with it false.
     */
    public boolean adFailed = false;

    public Handler bigNativeAdHandler;
    public Runnable bigNativeAdRunnable;

    /**
     * Same flow as fetchAdsData, but a loaded ad is pushed to the main screen, and reloads after a
     * click or a failure go back through this method.
     */
    public void fetchMainAdsData(String selectedAdsType) {

        if (!AdConfig.isNativeAdLoaded) {
            AdConfig.isNativeAdLoading = true;
            AdLoader.Builder builder1 = new AdLoader.Builder(this, selectedAdsType);

            builder1.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                    Log.e("SleepSound--", "Reco_Ada_native_load");

                    AdConfig.isNativeAdLoaded = true;
                    AdConfig.isNativeAdLoading = false;

                    AdConfig.nativeAd = nativeAd;
                    Log.e("ads_event--", "load from splash11");
                    if (Email_MainActivity.instance != null ) {
                        Log.e("ads_event--", "load from splash1111");
                        Email_MainActivity.showNativeAd(Email_MainActivity.instance, Email_SplashScreenActivity.this);
                    }


                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdConfig.nativeAd = null;
                    AdConfig.isNativeAdLoaded = false;

                    if (!AdConfig.isNativeAdLoading) {
                        fetchMainAdsData(AdConfig.smallNativeBannerId);
                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("ads_event--", "onAdFailedToLoad: " + loadAdError.getMessage());

                    AdConfig.nativeAd = null;
                    AdConfig.isNativeAdLoaded = false;

                    if (!AdConfig.fallbackAdRequested) {
                        AdConfig.fallbackAdRequested = true;
                        fetchMainAdsData(AdConfig.smallNativeBannerExtraId);
                    }


                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            AdLoader adLoader1 = builder1.build();


            Bundle extras1 = new Bundle();
            extras1.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
            AdRequest request1 = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                    .build();

            // Start loading the ad in the background.

            adLoader1.loadAd(request1);

        }
    }

    /**
     * Sets userDismissed only when a showing dialog was actually closed; the dismiss listener
     * reads that flag to tell these closes apart from others.
     */
    public void dismissDialog() {
        if (adsDialog != null && adsDialog.isShowing()) {
            adsDialog.dismiss();
            userDismissed = true;
        }

    }

    public boolean userDismissed;

    /**
     * Opens AdConfig.playStoreLink with ACTION_VIEW; if starting that throws, for example when no
     * app handles the link, it tries again through a selector limited to browser apps.
     */
    public void openPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdConfig.playStoreLink));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            /*
            At this point we can open the website of the app
            on the browser.
             */
            String url = AdConfig.playStoreLink;
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * True while the active network is connected or still connecting, so a connection that is
     * coming up counts as online; no active network gives false.
     */
    public boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    /**
     * Guarded so that a repeated call does not show the dialog twice and a call made before
     * showNoInternetDialog has built it does nothing.
     */
    public void showAdsDialog() {

        if (adsDialog != null && !adsDialog.isShowing()) {
            adsDialog.show();
        }
    }

    /**
     * Builds and shows the offline dialog with two ways out. Retry goes on only when a connection
     * is present; otherwise it shows a toast and keeps the dialog open. Skip marks adsSkipped and
     * starts the timer even while offline. Any other close is handled by the dismiss listener,
     * which checks again every 3 seconds until the network is back.
     */
    public final void showNoInternetDialog() {

// Inflate the layout
        ViewGroup parent = findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The content view is passed only so layout params resolve; false keeps the inflated view
        // detached until the dialog takes it.
        View adsView = inflater.inflate(R.layout.email_no_internet_dialog, parent, false);

// Build dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(adsView);

        adsDialog = builder.create();

// Make dialog background transparent
        adsDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button btnDismissAds = adsView.findViewById(R.id.btn_retry);

        btnDismissAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("TAG", "onClick:::: " + v);
                if (isNetworkConnected()) {

                    // Set before dismissDialog so the dismiss listener does not start its own
                    // retry as well.
                    userDismissed = true;
                    dismissDialog();
                    startTimer();

                } else {
                    Toast.makeText(Email_SplashScreenActivity.this, "Please Check Your Connection!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        Button skipads = adsView.findViewById(R.id.btn_skip);

        skipads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read by onResume: while this is set, returning to the screen offline starts the
                // timer instead of showing this dialog again.
                adsSkipped = true; // mark as skipped
                dismissDialog();

                startTimer();
            }
        });

        adsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                Log.e("TAG", "pau_res:::isshowingdismiss: " + userDismissed);

                // Runs only when the dialog closed without a button or dismissDialog having set
                // userDismissed, for example when a back press cancels it.
                if (!userDismissed) {
                    userDismissed = false;

                    if (isNetworkConnected()) {
                        startTimer();
                    } else {
                        // The pair is created only when none exists; if startTimer has already set
                        // one, that runnable is posted instead.
                        if (timerHandler == null || timerRunnable == null) {
                            timerHandler = new Handler();
                            timerRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (isNetworkConnected()) {
                                        Log.e("TAG", "pau_res:::1111111: " + wasPaused);
                                        startTimer();
                                    } else if (!isFinishing()) {
                                        showAdsDialog(); // Permanently show again
                                    }
                                }
                            };
                        }
                        // Each failed check shows the dialog again, and closing it again re-enters
                        // this listener, which gives a 3 second polling loop while offline.
                        timerHandler.postDelayed(timerRunnable, 3000); // Retry after 3 sec
                    }
                }


            }
        });

        showAdsDialog();
    }

    /**
     * Picks the next screen from the "lemaer" flag. The first call on a fresh install goes to
     * Email_ContinueActivity and clears the flag, and each later call goes to Email_MainActivity.
     * commit writes synchronously, so the flag is stored before the splash finishes.
     */
    public final void goToNextScreen() {

        Email_SplashOpenAds.isShowingFullScreen = true;
        Intent intent;

        Log.e("gggggggggg", "starttimer:::issplashshowed::" + splashShown);

        SharedPreferences prefs = getSharedPreferences(firstRunPrefsName, MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean("lemaer", true);
        if (isFirstTime) {
            prefs.edit().putBoolean("lemaer", false).commit();

            intent = new Intent(Email_SplashScreenActivity.this, Email_ContinueActivity.class);
            startActivity(intent);
            finish();

        } else {

            intent = new Intent(Email_SplashScreenActivity.this, Email_MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Requests a splash app-open ad once, then schedules the routing decision 10 seconds later.
     * The runnable decides when it runs, in this order: an update prompt when updateNow is "yes";
     * the next screen when the splash ad failed to load; the splash ad when one is available,
     * showing is enabled and no ad is on screen; otherwise the next screen. For example, if remote
     * config delivers updatenow "yes" at 4 s, at 10 s the update dialog appears instead of any ad.
     */
    public final void startTimer() {

        Log.e("LOG", "starttimer: ");

        // splashOpenAdRequested is static and onCreate does not reset it, so later calls from
        // onResume or the dialogs skip this request.
        if (!AdConfig.splashOpenAdRequested) {
            AdConfig.splashOpenAdRequested = true;

            if (Email_SplashOpenAds.appOpenAd == null) {

                new Email_SplashOpenAds(Email_MyApplication.getInstance());
            }
        }

        Log.e("LOG", "starttimer:::000::");

        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {


                Log.e("LOG", "starttimer:::1111::" + AdConfig.updateNow);

                if (AdConfig.updateNow.equals("yes")) {

                    Email_SplashOpenAds.isShowingFullScreen = true;
                    Log.e("LOG", "starttimer:::222::");
                    showUpdateDialog();
                } else if (Email_SplashOpenAds.loadFailed) {
                    Log.e("LOG", "starttimer:::3333::");

                    goToNextScreen();

                } else if (Email_SplashOpenAds.isAdAvailable()) {
                    Log.e("LOG", "starttimer:::5555::");
                    if (AdConfig.splashAdShowEnabled.matches("yes")) {
                        Log.e("LOG", "starttimer:::6666::");
                        if (!AdConfig.isAdShowing) {
                            Log.e("LOG", "starttimer:::7777::");
                            // Returning here skips goToNextScreen for this run; the fall-through
                            // below navigates whenever the ad cannot be shown.
                            Email_SplashOpenAds.showSplashAd(Email_SplashScreenActivity.this, new Email_SplashOpenAds.SplashAdCallback() {
                            });
                            return;
                        }

                        Log.e("LOG", "starttimer:::888::");
                    } else {
                        Log.e("LOG", "starttimer:::999::");
                    }
                    goToNextScreen();
                } else {
                    Log.e("LOG", "starttimer:::999111::");
                    goToNextScreen();
                }
            }
        };

        Log.e("LOG", "starttimer:::63636363::");
        // Each call replaces the field references, so onPause can cancel only the runnable from
        // the most recent call.
        timerHandler.postDelayed(timerRunnable, 10000L);
    }


    /**
     * Leaves the splash at once, choosing Email_ContinueActivity or Email_MainActivity from its
     * own "aswed" flag in "dededd". That flag is separate from goToNextScreen's "lemaer", so each
     * flag flips once, on the first path that reads it. The held splash ad is cleared before super
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {

        SharedPreferences prefs = getSharedPreferences("dededd", MODE_PRIVATE);
         boolean isFirstTime = prefs.getBoolean("aswed", true);
        if (isFirstTime) {
            prefs.edit().putBoolean("aswed", false).commit();

            Intent intent = new Intent(Email_SplashScreenActivity.this, Email_ContinueActivity.class);
            startActivity(intent);
            finish();

        } else {

            Intent intent = new Intent(Email_SplashScreenActivity.this, Email_MainActivity.class);
            startActivity(intent);
            finish();
        }

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onBackPressed", new Bundle());

        Email_SplashOpenAds.appOpenAd = null;

        super.onBackPressed();

    }


    /**
     * Resets static flow state left by earlier launches, updates the launch counters and schedules
     * ad preloads. It then starts the timer or shows the offline dialog, and only after that
     * begins the remote config fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.email_activity_splash_screen);

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attrs);

        Email_AppOpenManagerNew.isShowingAd = true;

        // Cleared so a second splash in the same process does not see the previous run's ad or
        // navigation flags.
        Email_SplashOpenAds.isShowingFullScreen = false;
        Email_SplashOpenAds.isNavigated = false;
        Email_SplashOpenAds.appOpenAd = null;

        currentActivity = this;
        wasPaused = false;
        adsSkipped = false;
        splashShown = false;
        AdConfig.isSplashAdShown = false;


        countPrefs = getPreferences(Context.MODE_PRIVATE);
        countPrefsEditor = countPrefs.edit();
        int storedBchss = countPrefs.getInt("BCHSS", 0);
        bchssCount = storedBchss;
        // Stored 0 becomes 1, 1 becomes 2, and 2 stays 2; any other stored value is written back
        // unchanged.
        if (storedBchss == 0 || storedBchss == 1) {
            bchssCount = (storedBchss + 1);
        } else if (storedBchss == 2) {
            bchssCount = 2;
        }
        countPrefsEditor.putInt("BCHSS", bchssCount);
        countPrefsEditor.commit();

        // getPreferences returns the same activity-level file as countPrefs, so both counters
        // share one file under different keys.
        preferencesInter = getPreferences(Context.MODE_PRIVATE);
        editorInter = preferencesInter.edit();
        int storedInterOne = preferencesInter.getInt("INTERONE", 0);
        intCount = storedInterOne;
        if (storedInterOne == 0 || storedInterOne == 1) {
            intCount = (storedInterOne + 1);
        } else if (storedInterOne == 2) {
            intCount = 2;
        }
        editorInter.putInt("INTERONE", intCount);
        editorInter.commit();

        SharedPreferences prefs1, prefs2;

        prefs1 = getSharedPreferences("JIJSN", MODE_PRIVATE);
        boolean isFirstMainAdLoad = prefs1.getBoolean("MARFD", true);
        // Runs once per install: "MARFD" is cleared at once, so later launches skip this
        // main-screen preload, which starts 2 seconds after posting.
        if (isFirstMainAdLoad) {
            prefs1.edit().putBoolean("MARFD", false).commit();

            adHandler = new Handler();
            adTask = new Runnable() {
                @Override
                public void run() {
                    fetchMainAdsData(AdConfig.smallNativeBannerId);

                }
            };
            adHandler.postDelayed(adTask, 2000);

        }


        prefs2 = getSharedPreferences("LONB", MODE_PRIVATE);
        boolean isFirstAddItemAdLoad = prefs2.getBoolean("POSAQW", true);
        // Same once-per-install pattern with "POSAQW", preloading the add-item screen's ad 2
        // seconds after posting.
        if (isFirstAddItemAdLoad) {
            prefs2.edit().putBoolean("POSAQW", false).commit();

            nativeHandler = new Handler();
            nativeTask = new Runnable() {
                @Override
                public void run() {

                    fetchAdsData(AdConfig.smallNativeBannerId);

                }
            };
            nativeHandler.postDelayed(nativeTask, 2000);

        }


        // Unlike the two preloads above, the language-screen ad is scheduled on every launch.
        bigNativeAdHandler = new Handler();
        bigNativeAdRunnable = new Runnable() {
            @Override
            public void run() {

                loadBigNativeAd(AdConfig.langActBigNativeId);

            }
        };

        bigNativeAdHandler.postDelayed(bigNativeAdRunnable, 2000);

        ivLogo = findViewById(R.id.iv_logo);


        if (isNetworkConnected()) {

            // Only the online path starts the timer here; offline, the dialog's buttons, its
            // dismiss listener or onResume start it later.
            startTimer();

        } else {
            showNoInternetDialog();
        }

        // Called after the timer is posted, so a fetch that finishes within the 10 second delay
        // still decides the update branch and the ad ids.
        getRemoteConfig();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_logo);
        ivLogo.setAnimation(anim);

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onCreate", new Bundle());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onDestroy", new Bundle());

        // Drops the held splash ad so a later splash starts without it.
        Email_SplashOpenAds.appOpenAd = null;
    }

    /**
     * Closes both dialogs and marks the pause so onResume restarts the flow; the timer runnable is
     * cancelled when a timer pair exists.
     */
    @Override
    public void onPause() {
        super.onPause();

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onPause", new Bundle());

        Log.e("TAG", "onPause:::: " + timerHandler);

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        dismissDialog();

        wasPaused = true;

        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        } else if (adHandler != null && adTask != null) {
            adHandler.removeCallbacks(adTask);
        } else if (nativeHandler != null && nativeTask != null) {
            nativeHandler.removeCallbacks(nativeTask);
        } else if (bigNativeAdHandler != null && bigNativeAdRunnable != null) {
            bigNativeAdHandler.removeCallbacks(bigNativeAdRunnable);
        }
    }

    public Handler adHandler;
    public Handler nativeHandler;
    public Runnable nativeTask;
    public Runnable adTask;

    /**
     * Acts only after onPause. Online, any dialog is closed and the timer restarts. Offline
     * without skip, the dialog is shown again and the timer is not started; userDismissed is reset
     * so a later non-button close re-enters the retry loop. Offline after skip, the timer restarts
     * anyway.
     */
    @Override
    public void onResume() {
        super.onResume();

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onResume", new Bundle());

        Log.e("TAG", "pau_res:::: " + wasPaused);
        if (wasPaused) {
            wasPaused = false;

            if (isNetworkConnected()) {
                dismissDialog();
            } else {

                Log.e("TAG", "onResume: " + adsSkipped);
                if (!adsSkipped) {
                    // show dialog again
                    userDismissed = false;
                    showAdsDialog();
                    return;
                } else {
                    dismissDialog();
                }


                Log.e("TAG", "onResume00:::: " + adsSkipped);

            }
            startTimer();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Email_MyApplication.analytics.logEvent("Email_SplashScreenActivity_onStart", new Bundle());
    }

    /**
     * Shows an update prompt that cannot be cancelled, so its two buttons are the only exits:
     * update opens the store listing and stays on the splash, and later continues to the next
     * screen. onPause dismisses it, and onResume's startTimer shows it again 10 seconds later
     * while updateNow is still "yes".
     */
    public final void showUpdateDialog() {
        updateDialog = new Dialog(this);
        updateDialog.setContentView(R.layout.email_update_version_dialog_layout);

        updateDialog.getWindow().setGravity(Gravity.CENTER);


        updateDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.setCancelable(false);
        updateDialog.show();

        View btnUpdateNow = updateDialog.findViewById(R.id.btn_update_now);
        View btnUpdateLater = updateDialog.findViewById(R.id.btn_later);

        btnUpdateNow.setOnClickListener(this::onUpdateClick);

        btnUpdateLater.setOnClickListener(this::onLaterClick);
    }
    /**
     * Does not navigate; the splash stays behind the store page and keeps its current state.
     */
    public final void onUpdateClick(View view) {
        updateDialog.dismiss();
        openPlayStore();
    }

    public final void onLaterClick(View view) {
        updateDialog.dismiss();
        goToNextScreen();
    }


}
