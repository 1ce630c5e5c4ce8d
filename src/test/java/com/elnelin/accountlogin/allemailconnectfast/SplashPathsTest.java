/*
 * Robolectric tests of the splash screen's paths: offline with retry or skip, remote values copied
 * into the static ad settings, and the update dialog. Each test decides the network state through
 * online() and the remote values through FirebaseRemoteConfig.publish before building the splash,
 * then reads either static fields or the activity started by the splash's delayed step. The static
 * AdConfig fields that the splash overwrites are saved before each test and written back after it,
 * so that values published in one test do not reach the next.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_ContinueActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_SplashScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ads.AdConfig;
import config.InterConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashPathsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These three hold the AdConfig values from before the test. restoreDefaults writes them back,
     * and withNothingPublishedTheDefaultsStay compares against defaultBanner.
     */
    private String defaultUpdate;
    private String defaultLink;
    private String defaultBanner;

    @Before
    public void keepDefaults() {
        defaultUpdate = AdConfig.updateNow;
        defaultLink = AdConfig.playStoreLink;
        defaultBanner = AdConfig.bannerAdId;
    }

    @After
    public void restoreDefaults() {
        // Publishing null resets the published values, so a later test that publishes nothing sees
        // the defaults.
        FirebaseRemoteConfig.getInstance().publish(null);
        AdConfig.updateNow = defaultUpdate;
        AdConfig.playStoreLink = defaultLink;
        AdConfig.bannerAdId = defaultBanner;
    }

    private void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo makes the device count as online; a null active network
        // makes it count as offline.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private Intent afterTimer() {
        // Moves the main looper clock on by 11 seconds so that every delayed post due within that
        // time runs, including the splash's timer. It then pops the started activity, which is
        // null if the splash started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds one set of remote values under the keys the splash reads; update becomes the
     * updatenow value. For example, published("yes") makes the splash show the update dialog
     * instead of moving on.
     */
    private static Map<String, String> published(String update) {
        Map<String, String> values = new HashMap<>();
        values.put("GOOGLE_BANNER", "banner-from-server");
        values.put("max_ad_content_rating", "T");
        values.put("ginter_max_inter_ads_show", "7");
        values.put("ginter_gapbetweentwointer", "45");
        values.put("ginter_CountDownTimer", "5");
        values.put("firsttime", "true");
        values.put("updatenow", update);
        values.put("playstore_link", "https://play.google.com/store/apps/details?id=example.updated");
        return values;
    }

    @Test
    public void offlineTheDialogStaysUntilRetryFindsANetwork() {
        online(false);
        Email_SplashScreenActivity splash = Robolectric.buildActivity(Email_SplashScreenActivity.class).setup().get();
        // Offline, the dialog is already showing when setup() returns, before any timer runs.
        assertTrue(splash.adsDialog.isShowing());
        splash.adsDialog.findViewById(R.id.btn_retry).performClick();
        // A retry while still offline shows the toast and leaves the dialog open.
        assertEquals("Please Check Your Connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.adsDialog.isShowing());
        online(true);
        splash.adsDialog.findViewById(R.id.btn_retry).performClick();
        // After the network is back, a retry closes the dialog, and the timer then leads to
        // Email_ContinueActivity.
        assertFalse(splash.adsDialog.isShowing());
        assertEquals(Email_ContinueActivity.class.getName(), afterTimer().getComponent().getClassName());
    }

    @Test
    public void offlineSkipGoesOnWithoutANetwork() {
        online(false);
        Email_SplashScreenActivity splash = Robolectric.buildActivity(Email_SplashScreenActivity.class).setup().get();
        splash.adsDialog.findViewById(R.id.btn_skip).performClick();
        assertFalse(splash.adsDialog.isShowing());
        assertEquals(Email_ContinueActivity.class.getName(), afterTimer().getComponent().getClassName());
    }

    @Test
    public void publishedValuesReachTheAdConfiguration() {
        FirebaseRemoteConfig.getInstance().publish(published("no"));
        Robolectric.buildActivity(Email_SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Each published string reaches its field: GOOGLE_BANNER becomes bannerAdId and
        // max_ad_content_rating becomes maxAdContentRating. The numeric keys are parsed, so "7"
        // gives maxInterAdsShow 7, "45" gives gapBetweenTwoInter 45, and "true" gives firstTime.
        assertEquals("banner-from-server", AdConfig.bannerAdId);
        assertEquals("T", AdConfig.maxAdContentRating);
        assertEquals(7, InterConfig.maxInterAdsShow);
        assertEquals(45, InterConfig.gapBetweenTwoInter);
        assertTrue(InterConfig.firstTime);
        assertEquals("https://play.google.com/store/apps/details?id=example.updated", AdConfig.playStoreLink);

        // The second round publishes a number that cannot be parsed ("seven") and drops the gap
        // key. Both fields keep the 7 and 45 from the first round, while the link, a plain string,
        // takes its new value.
        Map<String, String> unreadable = published("no");
        unreadable.put("ginter_max_inter_ads_show", "seven");
        unreadable.remove("ginter_gapbetweentwointer");
        unreadable.put("playstore_link", "https://play.google.com/store/apps/details?id=example.next");
        FirebaseRemoteConfig.getInstance().publish(unreadable);
        Robolectric.buildActivity(Email_SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, InterConfig.maxInterAdsShow);
        assertEquals(45, InterConfig.gapBetweenTwoInter);
        assertEquals("https://play.google.com/store/apps/details?id=example.next", AdConfig.playStoreLink);
    }

    @Test
    public void withNothingPublishedTheDefaultsStay() {
        Robolectric.buildActivity(Email_SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultBanner, AdConfig.bannerAdId);
        // With nothing published, updateNow keeps "no", so the splash does not offer an update.
        assertEquals("no", AdConfig.updateNow);
    }

    @Test
    public void anUpdateShowsTheDialogInsteadOfMovingOn() {
        FirebaseRemoteConfig.getInstance().publish(published("yes"));
        Email_SplashScreenActivity splash = Robolectric.buildActivity(Email_SplashScreenActivity.class).setup().get();
        // With updatenow "yes", no activity has started even after the timer; the update dialog is
        // shown instead.
        assertNull(afterTimer());
        assertTrue(splash.updateDialog.isShowing());
        splash.updateDialog.findViewById(R.id.btn_update_now).performClick();
        assertFalse(splash.updateDialog.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update now opens the store with ACTION_VIEW on whatever AdConfig.playStoreLink holds
        // after publishing.
        assertEquals(AdConfig.playStoreLink, store.getDataString());
        // The dialog is opened again here only so that the later button can be tested on the same
        // activity.
        splash.showUpdateDialog();
        splash.updateDialog.findViewById(R.id.btn_later).performClick();
        assertFalse(splash.updateDialog.isShowing());
        // Later closes the dialog, continues to Email_ContinueActivity and finishes the splash.
        assertEquals(Email_ContinueActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
