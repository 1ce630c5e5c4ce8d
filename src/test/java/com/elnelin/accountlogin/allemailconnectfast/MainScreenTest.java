/*
 * Opens the main screen with two saved providers and tests its grid, search, drawer, exit sheet,
 * app-open ad and update prompt. Each test reaches into public fields of the screen and its ad
 * manager to swap in fakes or read state. The main looper is idled after a click so that posted
 * work and started intents become visible. Robolectric gives each test fresh preferences, so the
 * seeding in open is all the saved state there is.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_WebviewActivity;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.AdConfig;
import data.ItemRepository;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<Email_MainActivity> screen;
    private Email_MainActivity main;

    @Before
    public void open() {
        // Turns the exit native ad off for most tests, so the exit sheet builds without an ad
        // request.
        AdConfig.exitNativeEnabled = "no";
        // Saves two entries before the screen is built, so its first read of the repository finds
        // them.
        ItemRepository repository = new ItemRepository(RuntimeEnvironment.getApplication());
        repository.addEmail("Gmail", "https://mail.google.com");
        repository.addEmail("Zoho", "https://mail.zoho.com");
        // Keeps the controller so later tests can drive lifecycle steps on this same instance.
        screen = Robolectric.buildActivity(Email_MainActivity.class).setup();
        main = screen.get();
    }

    private static Intent next() {
        // Runs work posted to the main looper first, since some screens are started from posted
        // tasks.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private RecyclerView grid() {
        RecyclerView grid = main.findViewById(R.id.itemRecyclerView);
        // RecyclerView only creates child views during layout, so an exact 1080 by 2000 pass is
        // forced; without it getChildCount stays zero.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    @Test
    public void theGridShowsTheChosenProvidersAndATileOpensItsWebMail() {
        RecyclerView grid = grid();
        // Three columns, so both seeded entries sit in the first row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        // Child 1 is the second seeded entry, since the grid keeps stored order.
        View tile = grid.getChildAt(1);
        assertEquals("Zoho", ((TextView) tile.findViewById(R.id.itemName)).getText().toString());
        // Checks the fallback icon this entry is given, by the drawable's resource id.
        assertEquals(R.drawable.ic_camera, shadowOf(((android.widget.ImageView) tile.findViewById(R.id.itemIcon)).getDrawable()).getCreatedFromResId());
        tile.performClick();
        Intent intent = next();
        assertEquals(Email_WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry name, url and grid position under these exact keys.
        assertEquals("Zoho", intent.getStringExtra("sideName"));
        assertEquals("https://mail.zoho.com", intent.getStringExtra("url"));
        // Position 1 is the tapped tile's index in the grid.
        assertEquals(1, intent.getIntExtra("sidePos", -1));
    }

    @Test
    public void searchFiltersTheGridAndShowsTheEmptyState() {
        // The search field is hidden until the search button shows it.
        main.findViewById(R.id.searchButton).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchLayout).getVisibility());
        ((EditText) main.findViewById(R.id.searchEditText)).setText("ZO");
        assertEquals(1, grid().getChildCount());
        ((EditText) main.findViewById(R.id.searchEditText)).setText("yahoo");
        // A term matching neither entry empties the grid and must reveal the empty view.
        assertEquals(0, grid().getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyStateView).getVisibility());
        // Clearing restores both entries and hides the empty view again.
        main.findViewById(R.id.clearSearchButton).performClick();
        assertEquals(2, grid().getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.emptyStateView).getVisibility());
    }

    /** Runs the drawer's slide, which the screen's frames would drive. */
    private static void settle(DrawerLayout drawer) {
        // Fifty 20 ms steps give the drawer one second of clock time, and computeScroll after each
        // step moves it along.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerOpensEachOfItsItems() {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        main.findViewById(R.id.menuButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // A second tap on the same button must close the drawer.
        main.findViewById(R.id.menuButton).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        main.findViewById(R.id.addItemMenuItem).performClick();
        assertEquals(Email_AddItemActivity.class.getName(), next().getComponent().getClassName());
        // Each drawer entry also raises a static flag on the main screen, which the opened screen
        // later reads.
        assertTrue(Email_MainActivity.addItemRequested);
        main.findViewById(R.id.languageMenuItem).performClick();
        assertEquals(Email_LanguageActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(Email_MainActivity.languageRequested);
        main.findViewById(R.id.rateMenuItem).performClick();
        // The rate entry opens the store page for this package.
        assertEquals("market://details?id=" + main.getPackageName(), next().getDataString());
        main.findViewById(R.id.shareMenuItem).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share entry wraps its send intent in a chooser, so the real intent sits in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the app name, a newline, then the details string with the package name added
        // straight after.
        assertEquals(main.getString(R.string.app_name) + "\n" + main.getString(R.string.app_details) + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.privacyMenuItem).performClick();
        Intent privacy = next();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme is checked, so any https address passes.
        assertTrue(privacy.getDataString().startsWith("https://"));
    }

    @Test
    public void backShowsTheExitSheetWhoseCancelDismissesAndExitFinishes() {
        main.onBackPressed();
        // Reads the sheet straight from the screen's field, since a dialog is not in the
        // activity's view tree.
        BottomSheetDialog sheet = main.exitDialog;
        assertTrue(sheet.isShowing());
        // Cancel must dismiss the sheet and leave the screen running.
        sheet.findViewById(R.id.button_cancel).performClick();
        assertFalse(sheet.isShowing());
        main.onBackPressed();
        assertTrue(sheet.isShowing());
        // The exit button ends the process, so it is run inside exits to keep the test JVM alive.
        assertTrue(exits(() -> sheet.findViewById(R.id.button_exit).performClick()));
        assertTrue(main.isFinishing());
    }

    /** Whether the action ends the process; the JVM of the tests is kept. */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            action.run();
            // Reached only when the action returned without trying to exit.
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // Runs on both paths, so later code never runs under the test manager.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void withTheExitAdTheSheetShowsItsExitTextAndNoAdWhenNoneComes() {
        // Turns the exit ad on before a new screen is built, since the setting is read while the
        // screen starts.
        AdConfig.exitNativeEnabled = "yes";
        main = Robolectric.buildActivity(Email_MainActivity.class).setup().get();
        // Lets the ad request finish, in a test without an ad, before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit), ((TextView) main.exitDialog.findViewById(R.id.text_exit)).getText().toString());
        // With no ad loaded, nothing is added to the big container and the small ad area stays
        // hidden.
        assertEquals(0, main.bigAdContainer.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.smallAdlayout).getVisibility());
    }

    @Test
    public void anAppOpenAdThatFailsToShowIsDroppedForAFreshRequest() {
        // A one-slot array lets the anonymous ad below hand its callback out, since a local
        // variable cannot be assigned from inside it.
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        Email_AppOpenManagerNew.isShowingAd = false;
        Email_AppOpenManagerNew.suppressOpenAd = false;
        // A stub ad that only records its callback and shows nothing, installed through the
        // manager's static field.
        Email_AppOpenManagerNew.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown[0] = callback;
            }

            @Override
            public void show(Activity activity) {
            }
        };
        // A load time of now makes the stub count as fresh, so onStart tries to show it.
        Email_AppOpenManagerNew.instance.loadTime = System.currentTimeMillis();
        Email_AppOpenManagerNew.instance.onStart();
        // Calls the failure callback by hand, as the ad SDK would if showing failed.
        shown[0].onAdFailedToShowFullScreenContent(new AdError(0, "not ready", "test"));
        // After the failure the manager must no longer report an ad available, so the next start
        // requests a new one.
        assertFalse(Email_AppOpenManagerNew.instance.isAdAvailable());
    }

    @Test
    public void aDownloadedUpdateOffersARestartThatCompletesIt() {
        // A FakeAppUpdateManager lets the test run each update step by hand without the Play
        // Store.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        // Version code 2 is offered as a flexible update.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        assertTrue(updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), main,
                com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1));
        // Accepting and starting the download put the fake in the downloading state.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // Cycles the same screen through stop and resume while the download runs, before it
        // completes.
        screen.pause().stop().restart().start().resume();
        updates.downloadCompletes();
        // The completion reaches the screen's listener through posted work, so the looper is idled
        // before the snackbar is read.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(bar);
        // The snackbar text is matched exactly.
        assertEquals("App Update Almost done.", ((TextView) bar).getText().toString());
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action must call completeUpdate, which the fake reports as the install
        // splash showing.
        assertTrue(updates.isInstallSplashScreenVisible());
    }
}
