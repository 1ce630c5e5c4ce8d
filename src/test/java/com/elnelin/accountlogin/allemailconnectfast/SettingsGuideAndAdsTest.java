/*
 * Robolectric tests that drive the settings screen, the get-start guide and four ad-bearing
 * screens, and check which activity each action starts and which views end up hidden. Every test
 * builds its activity with setup(), acts on it by clicks, a broadcast or back, and then reads the
 * result either from the started intent, taken through next(), or from view state once the main
 * looper has been drained. Clicks and next() calls must alternate one for one, because each next()
 * consumes exactly one started intent.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_SettingActivity;
import com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart.AdsGetStart_ScreenActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.EmailTemplatesTypeActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_ChooseAPurposeActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_SaveTempleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import getstart.GetStartFirstFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsGuideAndAdsTest {
    /**
     * Idles the main looper first so that work posted by a click has run. getNextStartedActivity
     * removes the intent from the shadow's queue, so each call returns the following start, or
     * null when nothing was started.
     */
    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        Email_SettingActivity settings = Robolectric.buildActivity(Email_SettingActivity.class).setup().get();
        settings.findViewById(R.id.add_item_layout).performClick();
        assertEquals(Email_AddItemActivity.class.getName(), next().getComponent().getClassName());
        // Besides starting the picker, the add-item row sets a static flag on Email_MainActivity,
        // and that flag is checked here.
        assertTrue(Email_MainActivity.addItemRequested);
        settings.findViewById(R.id.websiteLayout).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        settings.findViewById(R.id.language_layout).performClick();
        assertEquals(Email_LanguageActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(Email_MainActivity.languageRequested);
        settings.findViewById(R.id.rate_layout).performClick();
        // The rate row opens a market URI built from this package name, so the expected value
        // changes with the applicationId.
        assertEquals("market://details?id=" + settings.getPackageName(), next().getDataString());
        settings.findViewById(R.id.share_layout).performClick();
        // The share row starts a chooser, and the real share intent travels inside it as
        // EXTRA_INTENT. Its text is the app name, a newline, the share text and then the package
        // name.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.app_name) + "\n" + settings.getString(R.string.share_text) + settings.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.template_layout).performClick();
        assertEquals(Email_SaveTempleteActivity.class.getName(), next().getComponent().getClassName());
        settings.findViewById(R.id.backButton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aConnectivityChangeBuildsTheFourGuidePagesAndBackOpensThePicker() {
        AdsGetStart_ScreenActivity guide = Robolectric.buildActivity(AdsGetStart_ScreenActivity.class).setup().get();
        // Right after setup the pager has no adapter. The pages are only built once a
        // CONNECTIVITY_ACTION broadcast reaches the activity.
        assertNull(guide.viewPager.getAdapter());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast sent above and runs the page setup it triggers.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentStateAdapter pages = guide.pagerAdapter;
        assertEquals(4, pages.getItemCount());
        assertTrue(guide.getSupportFragmentManager().getFragments().get(0) instanceof GetStartFirstFragment);
        guide.onBackPressed();
        Intent picker = next();
        assertEquals(Email_AddItemActivity.class.getName(), picker.getComponent().getClassName());
        // Back from the guide goes to the picker with FLAG_ACTIVITY_CLEAR_TOP, so any picker
        // already on the stack is reused and the screens above it are cleared.
        assertTrue((picker.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void withNoAdServedTheAdAreasRunTheirNoFillPaths() {
        // With the ad stubs, every load ends in a no-fill failure posted to the main looper. The
        // single idle below therefore runs all four screens' failure callbacks before the views
        // are checked.
        Email_AddItemActivity picker = Robolectric.buildActivity(Email_AddItemActivity.class).setup().get();
        Email_LanguageActivity language = Robolectric.buildActivity(Email_LanguageActivity.class).setup().get();
        Intent third = new Intent(RuntimeEnvironment.getApplication(), EmailTemplatesTypeActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.isTert), true);
        EmailTemplatesTypeActivity types = Robolectric.buildActivity(EmailTemplatesTypeActivity.class, third).setup().get();
        Email_ChooseAPurposeActivity purposes = Robolectric.buildActivity(Email_ChooseAPurposeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, picker.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.container1).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.smallAdContainer).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.bannerShimmer).getVisibility());
        // On no-fill the banner container is left with no child views, not just hidden.
        assertEquals(0, ((android.view.ViewGroup) types.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(View.GONE, purposes.findViewById(R.id.loadingShimmer).getVisibility());
    }
}
