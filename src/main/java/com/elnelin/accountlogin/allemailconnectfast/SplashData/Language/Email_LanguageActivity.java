/*
 * Shows a picker of thirteen language rows, each with a check icon, next to a native ad slot.
 * onCreate inflates the layout, binds the views, restores the saved row index from
 * SharedPreferences and marks that row. Tapping a row only moves selectedIndex and the check
 * marks. The continue button saves the index, maps it to a language code for changeLanguage and
 * starts the next screen. Ads flow from initViewsAndAds either to showNativeAd with an ad already
 * held in AdConfig, or to loadNativeAd, whose callback shows the ad when it arrives; that state
 * sits in static fields here and in AdConfig, so every instance and the static callbacks share it.
 */
package com.elnelin.accountlogin.allemailconnectfast.SplashData.Language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import ads.AdConfig;
import locale.LocaleContextWrapper;

public class Email_LanguageActivity extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate, so a later instance overwrites it.
     */
    public static Email_LanguageActivity instance;
    /**
     * Pixel height of the default display. initViewsAndAds stores it and the static
     * populateNativeAdView reads it to size the media view; until it is set it is 0, which gives
     * the 300-pixel floor.
     */
    private static int screenHeight;
    /**
     * The activity the ad callback falls back to when the one that requested the ad is finishing;
     * onCreate points it at each new instance.
     */
    public static Activity currentActivity;
    /**
     * Static so the static ad callbacks in loadNativeAd can show or hide them without an instance;
     * initViewsAndAds rebinds them to the current layout.
     */
    public static RelativeLayout bigAdContainer, smallAdContainer;
    /**
     * Hidden, together with adPlaceholder, as soon as an ad is shown in either frame.
     */
    public static TextView adLabel;
    /**
     * Becomes true when continue is pressed; nothing in this class sets it back to false.
     */
    public static boolean languageConfirmed;
    /**
     * Frame the big ad layout is inflated into. If this or smallAdFrame is null, the load callback
     * keeps the ad in AdConfig without showing it.
     */
    public static FrameLayout bigAdFrame;
    /**
     * Assigned in loadNativeAd from the activity passed in, while the lifecycle events below log
     * through Email_MyApplication.analytics.
     */
    public static FirebaseAnalytics analytics = null;
    /**
     * Name of the SharedPreferences file that holds the saved row index under the key LNH.
     */
    public static String preferencesName = "MAHELS";
    static FrameLayout smallAdFrame;
    static LinearLayout adPlaceholder;
    /**
     * Holds the last Locale built by changeLanguage.
     */
    Locale locale;
    /**
     * Rows whose taps pick a language; their order matches indexes 0 to 12 in onCreate and in the
     * continue switch.
     */
    LinearLayout englishOption, hindiOption, chineseOption, frenchOption, spanishOption, indonesianOption;
    LinearLayout arabicOption, bengaliOption, germanOption, japaneseOption, portugueseOption, russianOption, urduOption;
    /**
     * One check icon per row; after any select method runs, exactly one of them shows
     * ic_language_done.
     */
    ImageView englishCheck, hindiCheck, chineseCheck, frenchCheck, spanishCheck, indonesianCheck;
    ImageView arabicCheck, bengaliCheck, germanCheck, japaneseCheck, portugueseCheck, russianCheck, urduCheck;
    ImageView continueButton;
    /**
     * Starts as en, but bindViews overwrites it with the intent extra, and changeLanguage skips
     * any code equal to it.
     */
    String currentLanguage = "en";
    /**
     * Read from the isfromsplash extra in onCreate; it picks the back route and is passed on to
     * the next screen.
     */
    public boolean fromSplash = false;
    /**
     * Used both as the extra key read in bindViews and as the value of the currentLang extra sent
     * on continue.
     */
    String extraKey;
    /**
     * Spacer whose height initViewsAndAds sets for big ads, using the same rule as the media view.
     */
    Space adSpace;
     /**
      * Index 0 to 12 of the highlighted row; restored from LNH, changed by row taps and saved on
      * continue.
      */
     public int selectedIndex;

    /**
     * Requests one native ad unless one is already loaded or in flight, so repeated calls from new
     * instances share one request. nativeAdLoading is raised before the request. The load callback
     * stores the ad in AdConfig and shows it, and a failure or a click clears the loaded flag, the
     * stored ad and the loading flag, so the next call can request again.
     */
    public static void loadNativeAd(String googleNativeId, Activity languageActivity) {
            Log.d("lanugagenative---", "lang----int");
        if (!AdConfig.nativeAdLoaded && !AdConfig.nativeAdLoading) {
            AdConfig.nativeAdLoading = true;
            analytics = FirebaseAnalytics.getInstance(languageActivity);
            AdLoader.Builder builder = new AdLoader.Builder(languageActivity, googleNativeId);
            Bundle extras = new Bundle();
            // The content rating from AdConfig is sent as an AdMob network extra, which caps the
            // rating of the ads served for this request.
            extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
            AdRequest adRequest =
                    new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // Runs when an ad arrives, which may be after the requesting activity has already
            // finished.
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    Log.d("lanugagenative---", "lang----loaded");
                    AdConfig.nativeAdReceived = true;
                    Log.e("lang---", "loaded");
                    AdConfig.nativeAdLoaded = true;
                    AdConfig.nativeAd = nativeAd;
                    // Both frames must already be bound by initViewsAndAds. If they are not, the
                    // ad stays in AdConfig, and a later initViewsAndAds shows it because nativeAd
                    // is set and nativeAdLoaded is true.
                    if (bigAdFrame != null && smallAdFrame != null) {
                        // If the requester is finishing but the latest instance in currentActivity
                        // is alive, the ad is inflated with that instance. Example: the screen is
                        // opened again before the first load returns, so the first instance
                        // finishes and the second one receives the ad.
                        if (languageActivity.isFinishing() && currentActivity != null && !currentActivity.isFinishing()) {

                            // bigNativeFlag picks the container and frame here, and showNativeAd
                            // and populateNativeAdView read the same flag to choose the layout and
                            // media handling, so all three stay in step.
                            if (AdConfig.bigNativeFlag.equals("yes")) {
                                bigAdContainer.setVisibility(View.VISIBLE);
                                showNativeAd(currentActivity, bigAdFrame);
                            } else {
                                smallAdContainer.setVisibility(View.VISIBLE);
                                showNativeAd(currentActivity, smallAdFrame);
                            }
                        } else {
                            if (AdConfig.bigNativeFlag.equals("yes")) {
                                bigAdContainer.setVisibility(View.VISIBLE);
                                showNativeAd(languageActivity, bigAdFrame);

                            } else {
                                smallAdContainer.setVisibility(View.VISIBLE);
                                showNativeAd(languageActivity, smallAdFrame);

                            }
                        }
                    }


                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {


                    // Hides both slots and clears the loaded flag, the stored ad and the loading
                    // flag, so the next loadNativeAd call starts a fresh request instead of
                    // waiting on this one.
                    super.onAdFailedToLoad(adError);
                    Log.d("lanugagenative---", "lang----failed");

                    bigAdContainer.setVisibility(View.GONE);
                    smallAdContainer.setVisibility(View.GONE);
                    Log.e("google_ads--", "big_native_ad_failed" + adError);
                    AdConfig.nativeAdLoaded = false;
                    AdConfig.nativeAd = null;
                    AdConfig.nativeAdLoading = false;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("google_ads--", "big_native_ad_click");
                    // This body runs where the log marks a click. The used ad is dropped so the
                    // next screen requests a new one, and Email_AppOpenManagerNew is told through
                    // suppressOpenAd.
                    AdConfig.nativeAdLoaded = false;
                    AdConfig.nativeAdLoading = false;
                    AdConfig.nativeAd = null;
                    Email_AppOpenManagerNew.suppressOpenAd = true;

                }

            }).build().loadAd(adRequest);
        }
    }


    /**
     * Every select method sets all thirteen check icons, one to ic_language_done and the rest to
     * ic_language_not_done, so exactly one row looks chosen whatever was marked before. This one
     * marks English, index 0, which continue maps to en.
     */
    private void selectEnglish() {
        englishCheck.setImageResource(R.drawable.ic_language_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Japanese only; this is index 9, which continue maps to ja.
     */
    private void selectJapanese() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }

    /**
     * Marks Portuguese only; this is index 10, which continue maps to pt.
     */
    private void selectPortuguese() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }

    /**
     * Marks Russian only; this is index 11, which continue maps to ru.
     */
    private void selectRussian() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Urdu only; this is index 12, the last one, which continue maps to ur.
     */
    private void selectUrdu() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_done);
    }


    /**
     * Marks Hindi only; this is index 1, which continue maps to hi.
     */
    private void selectHindi() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Chinese only; this is index 2, which continue maps to zh.
     */
    private void selectChinese() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks French only; this is index 3, which continue maps to fr.
     */
    private void selectFrench() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Spanish only; this is index 4, which continue maps to es.
     */
    private void selectSpanish() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Indonesian only; this is index 5, which continue maps to in.
     */
    private void selectIndonesian() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Arabic only; this is index 6, which continue maps to ar.
     */
    private void selectArabic() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks Bengali only; this is index 7, which continue maps to bn.
     */
    private void selectBengali() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_done);
        germanCheck.setImageResource(R.drawable.ic_language_not_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Marks German only; this is index 8, which continue maps to de.
     */
    private void selectGerman() {
        englishCheck.setImageResource(R.drawable.ic_language_not_done);
        hindiCheck.setImageResource(R.drawable.ic_language_not_done);
        chineseCheck.setImageResource(R.drawable.ic_language_not_done);
        frenchCheck.setImageResource(R.drawable.ic_language_not_done);
        spanishCheck.setImageResource(R.drawable.ic_language_not_done);
        indonesianCheck.setImageResource(R.drawable.ic_language_not_done);
        arabicCheck.setImageResource(R.drawable.ic_language_not_done);
        bengaliCheck.setImageResource(R.drawable.ic_language_not_done);
        germanCheck.setImageResource(R.drawable.ic_language_done);
        japaneseCheck.setImageResource(R.drawable.ic_language_not_done);
        portugueseCheck.setImageResource(R.drawable.ic_language_not_done);
        russianCheck.setImageResource(R.drawable.ic_language_not_done);
        urduCheck.setImageResource(R.drawable.ic_language_not_done);
    }


    /**
     * Wires the ad's assets into an inflated NativeAdView by id. The icon, headline, body and
     * call-to-action views are looked up in both layouts. The MediaView is looked up only when
     * bigNativeFlag is yes, so the small layout is never asked for ad_media.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));


        if (AdConfig.bigNativeFlag.equals("yes")) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);

            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();

            // The height is a fifth of the screen with a 300-pixel floor. Example: screenHeight
            // 2400 gives 480, which is above 300, so 480 is used; 1280 gives 256, so 300 is used.
            // Integer division drops the remainder, so 1504 gives exactly 300, which is not above
            // 300 and falls to the else.
            if (((screenHeight / 5)) > 300) {

                layoutParams.height = (screenHeight / 5);
            } else {
                layoutParams.height = 300;

            }

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mediaView.setLayoutParams(layoutParams);
            // Images the ad later adds to the MediaView get adjustViewBounds, so they keep their
            // aspect ratio within the fixed height.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
            adView.setMediaView(mediaView);
        }

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        // A missing icon removes its view with GONE. A missing body or call to action below uses
        // INVISIBLE instead, which keeps their space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        // Called after every asset view is assigned and filled, so the ad view registers those
        // views with this ad.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Shows whatever ad AdConfig.nativeAd holds. initViewsAndAds checks first that it is non-null
     * and loaded, and the load callback stores it just before calling.
     */
    public static void showNativeAd(Activity activity, FrameLayout adFrame) {
        Log.d("lanugagenative---", "lang----show");


        // These static views are hidden before inflation, so initViewsAndAds must have bound them
        // before any ad is shown.
        adPlaceholder.setVisibility(View.GONE);
        adLabel.setVisibility(View.GONE);

        NativeAdView adView;
        if (AdConfig.bigNativeFlag.equals("yes")) {

            // Inflated without a parent so it can be added to the frame below. The layout follows
            // bigNativeFlag so it matches the media handling in populateNativeAdView.
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ic_ad_unified, null);

        } else {

            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);

        }
        populateNativeAdView(AdConfig.nativeAd, adView);
        // Clearing the frame first keeps a single ad view in it when showNativeAd runs again for
        // the same frame.
        adFrame.removeAllViews();
        adFrame.addView(adView);

    }

    /**
     * Must run after setContentView, since each findViewById searches the inflated layout;
     * onCreate calls it right after. It also reads currentLanguage from the intent under extraKey,
     * so if the intent has no such extra it becomes null and changeLanguage treats every code as
     * new.
     */
    public void bindViews() {
        currentLanguage = getIntent().getStringExtra(extraKey);

        continueButton = findViewById(R.id.continueButton);
        englishOption = findViewById(R.id.englishOption);
        hindiOption = findViewById(R.id.hindiOption);
        chineseOption = findViewById(R.id.chineseOption);
        frenchOption = findViewById(R.id.frenchOption);
        spanishOption = findViewById(R.id.spanishOption);
        indonesianOption = findViewById(R.id.indonesianOption);
        arabicOption = findViewById(R.id.arabicOption);
        bengaliOption = findViewById(R.id.bengaliOption);
        germanOption = findViewById(R.id.germanOption);
        japaneseOption = findViewById(R.id.japaneseOption);
        portugueseOption = findViewById(R.id.portugueseOption);
        russianOption = findViewById(R.id.russianOption);
        urduOption = findViewById(R.id.urduOption);

        englishCheck = findViewById(R.id.englishCheck);
        hindiCheck = findViewById(R.id.hindiCheck);
        chineseCheck = findViewById(R.id.chineseCheck);
        frenchCheck = findViewById(R.id.frenchCheck);
        spanishCheck = findViewById(R.id.spanishCheck);
        indonesianCheck = findViewById(R.id.indonesianCheck);
        arabicCheck = findViewById(R.id.arabicCheck);
        bengaliCheck = findViewById(R.id.bengaliCheck);
        germanCheck = findViewById(R.id.germanCheck);
        japaneseCheck = findViewById(R.id.japaneseCheck);
        portugueseCheck = findViewById(R.id.portugueseCheck);
        russianCheck = findViewById(R.id.russianCheck);
        urduCheck = findViewById(R.id.urduCheck);


    }

    /**
     * Gets a context for the code through LocaleContextWrapper.setLocale and writes a Locale of
     * that code into that context's resources configuration, keeping the current display metrics.
     * A code equal to currentLanguage does nothing. Example: continue with index 3 passes fr; with
     * currentLanguage en, the French locale is applied.
     */
    public void changeLanguage(String languageCode) {
        if (!languageCode.equals(currentLanguage)) {
            Context context = LocaleContextWrapper.setLocale(Email_LanguageActivity.this, languageCode);
            Resources resources = context.getResources();
            locale = new Locale(languageCode);
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;

            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

    /**
     * Binds the static ad views and records the screen height. When nativeAdFlag is yes, it either
     * shows an ad already held in AdConfig or starts a load for the matching ad unit. With any
     * other value no ad is requested, and the containers keep the visibility set in the layout.
     */
    public void initViewsAndAds() {
        bigAdContainer = findViewById(R.id.container1);
        adSpace = findViewById(R.id.adSpace);
        adLabel = findViewById(R.id.adLabel);
        bigAdFrame = findViewById(R.id.frame1);

        smallAdContainer = findViewById(R.id.smallAdContainer);
        adPlaceholder = findViewById(R.id.adPlaceholder);
        smallAdFrame = findViewById(R.id.smallAdFrame);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The height comes from the default display's metrics and is stored in the static
        // screenHeight, which populateNativeAdView also reads.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        if (AdConfig.nativeAdFlag.equals("yes")) {

            //condition for big native ads
            if (AdConfig.bigNativeFlag.equals("yes")) {
                ViewGroup.LayoutParams layoutParams = adSpace.getLayoutParams();
                // Same rule as the media view: a fifth of the screen with a 300-pixel floor, so
                // the spacer matches the big ad's media height.
                if (((screenHeight / 5)) > 300) {

                    layoutParams.height = (screenHeight / 5);
                } else {
                    layoutParams.height = 300;

                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                adSpace.setLayoutParams(layoutParams);
                // A cached ad counts only when it is non-null and flagged loaded. Otherwise a
                // request starts unless one is already running, and that request's callback fills
                // the frame.
                if (AdConfig.nativeAd != null && AdConfig.nativeAdLoaded) {
                    bigAdContainer.setVisibility(View.VISIBLE);
                    Log.e("google_ads--", "Show_big_native_ads  ");

                    showNativeAd(this, bigAdFrame);
                } else {
                    if (!AdConfig.nativeAdLoading) {
                        // The big layout uses langActBigNativeId, while the small branch below
                        // uses smallNativeAdId.
                        loadNativeAd(AdConfig.langActBigNativeId, Email_LanguageActivity.this);
                    }
                }
            } else {
                if (AdConfig.nativeAd != null && AdConfig.nativeAdLoaded) {
                    smallAdContainer.setVisibility(View.VISIBLE);
                    Log.e("google_ads--", "Show_small_native_ads  ");

                    showNativeAd(this, smallAdFrame);
                } else {

                    if (!AdConfig.nativeAdLoading) {
                        loadNativeAd(AdConfig.smallNativeAdId, Email_LanguageActivity.this);
                    }
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced before any resources are loaded, so the layout set in
        // onCreate is inflated through whatever LocaleContextWrapper.wrap returns.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Outside the splash flow, back only finishes. From the splash, a pending languageRequested
        // flag is cleared and the default back runs. Otherwise English is applied and
        // Email_AddItemActivity is started, still marked as coming from the splash.
        if (fromSplash) {
            if (Email_MainActivity.languageRequested) {
                Email_MainActivity.languageRequested = false;
                super.onBackPressed();
            } else {
                changeLanguage("en");
                startActivity(new Intent(Email_LanguageActivity.this, Email_AddItemActivity.class).putExtra("isfromsplash", fromSplash));
            }
        }
        // finish runs after every branch. Outside the splash flow it is the only effect besides
        // the event log, and from the splash this screen closes even after Email_AddItemActivity
        // is started.
        finish();
        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onBackPressed", new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white_color));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status bar icons, so they stay readable on
        // the white bar set just before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Must come before bindViews and initViewsAndAds, because both look their views up in this
        // layout.
        setContentView(R.layout.activity_language);

        bindViews();

        // Recorded before any ad can load, so the ad callback can fall back to this instance.
        currentActivity = Email_LanguageActivity.this;
        instance = this;
        fromSplash = getIntent().getBooleanExtra("isfromsplash", false);
        SharedPreferences preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // A missing key gives 0, so a first visit shows English. A stored value outside 0 to 12
        // matches no branch and leaves the checks as the layout draws them.
        selectedIndex = preferences.getInt("LNH", 0);

        if (selectedIndex == 0) {
            selectEnglish();
        } else if (selectedIndex == 1) {
            selectHindi();
        } else if (selectedIndex == 2) {
            selectChinese();
        } else if (selectedIndex == 3) {
            selectFrench();
        } else if (selectedIndex == 4) {
            selectSpanish();
        } else if (selectedIndex == 5) {
            selectIndonesian();
        } else if (selectedIndex == 6) {
            selectArabic();
        } else if (selectedIndex == 7) {
            selectBengali();
        } else if (selectedIndex == 8) {
            selectGerman();
        } else if (selectedIndex == 9) {
            selectJapanese();
        } else if (selectedIndex == 10) {
            selectPortuguese();
        } else if (selectedIndex == 11) {
            selectRussian();
        } else if (selectedIndex == 12) {
            selectUrdu();
        }
        // Row taps only move selectedIndex and the checks. Nothing is saved or applied until
        // continue is pressed.
        englishOption.setOnClickListener(view -> {
            {
                selectedIndex = 0;
                selectEnglish();

            }

        });

        hindiOption.setOnClickListener(view -> {
            {
                selectedIndex = 1;
                selectHindi();

            }
        });

        chineseOption.setOnClickListener(view -> {
            {
                selectedIndex = 2;
                selectChinese();
            }
        });

        frenchOption.setOnClickListener(view -> {
            {
                selectedIndex = 3;
                selectFrench();
            }
        });

        spanishOption.setOnClickListener(view -> {
            {
                selectedIndex = 4;
                selectSpanish();
            }
        });

        indonesianOption.setOnClickListener(view -> {
            {
                selectedIndex = 5;
                selectIndonesian();
            }
        });

        arabicOption.setOnClickListener(view -> {
            {
                selectedIndex = 6;
                selectArabic();
            }
        });

        bengaliOption.setOnClickListener(view -> {
            {
                selectedIndex = 7;
                selectBengali();
            }
        });

        germanOption.setOnClickListener(view -> {
            {
                selectedIndex = 8;
                selectGerman();
            }
        });

        japaneseOption.setOnClickListener(view -> {
            {
                selectedIndex = 9;
                selectJapanese();
            }
        });

        portugueseOption.setOnClickListener(view -> {
            {
                selectedIndex = 10;
                selectPortuguese();
            }
        });

        russianOption.setOnClickListener(view -> {
            {
                selectedIndex = 11;
                selectRussian();
            }
        });

        urduOption.setOnClickListener(view -> {
            {
                selectedIndex = 12;
                selectUrdu();
            }
        });

        // Saves the index, applies the matching language, stores check_languagee through AdConfig
        // and then starts the next screen.
        continueButton.setOnClickListener(v -> {
            languageConfirmed = true;

            SharedPreferences.Editor editor = getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
            editor.putInt("LNH", selectedIndex);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so the new index is readable right away even if the write ends after the
            // next screen starts.
            editor.apply();

            // Indexes follow the row order used in onCreate; for example 5 gives in and 12 gives
            // ur. Any other value hits default and leaves the language unchanged.
            switch (selectedIndex) {
                case 0:
                    changeLanguage("en");
                    break;
                case 1:
                    changeLanguage("hi");
                    break;
                case 2:
                    changeLanguage("zh");
                    break;
                case 3:
                    changeLanguage("fr");
                    break;
                case 4:
                    changeLanguage("es");
                    break;
                case 5:
                    changeLanguage("in");
                    break;
                case 6:
                    changeLanguage("ar");
                    break;
                case 7:
                    changeLanguage("bn");
                    break;
                case 8:
                    changeLanguage("de");
                    break;
                case 9:
                    changeLanguage("ja");
                    break;
                case 10:
                    changeLanguage("pt");
                    break;
                case 11:
                    changeLanguage("ru");
                    break;
                case 12:
                    changeLanguage("ur");
                    break;
                default:
                    break;
            }
            // Stores true under check_languagee through AdConfig on every continue press,
            // whichever language was picked.
            AdConfig.getInstance().putBoolean(Email_LanguageActivity.this, "check_languagee", true);

            // languageRequested is a one-shot flag. It is cleared here and in onBackPressed so a
            // later visit is not routed back to Email_MainActivity.
            if (Email_MainActivity.languageRequested) {
                Email_MainActivity.languageRequested = false;
                // The splash flag is passed on to Email_MainActivity, while Email_AddItemActivity
                // below gets extraKey under currentLang instead.
                startActivity(new Intent(Email_LanguageActivity.this, Email_MainActivity.class).putExtra("isfromsplash", fromSplash));
            } else {

                // This handler does not call finish, so this screen stays on the back stack under
                // the one it starts.
                startActivity(new Intent(Email_LanguageActivity.this, Email_AddItemActivity.class).putExtra("currentLang", extraKey));
            }
        });

        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onCreate", new Bundle());
        // Runs last, after the checks and listeners are set, and shows or loads the ad for this
        // instance.
        initViewsAndAds();
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle callback calls its super first and then logs an event named after the
        // class and the callback, with an empty Bundle, through Email_MyApplication.analytics.
        super.onDestroy();

        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onDestroy", new Bundle());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Logs the pause event in the same way as the other callbacks.
        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onPause", new Bundle());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the resume event in the same way.
        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onResume", new Bundle());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logs the start event in the same way.
        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onStart", new Bundle());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Logs the stop event in the same way.
        Email_MyApplication.analytics.logEvent("Email_LanguageActivity_onStop", new Bundle());
    }

}
