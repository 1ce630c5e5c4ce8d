/*
 * Drives the continue and language screens under Robolectric and checks which screen each tap
 * starts. It also checks that exactly one language option shows the done mark and that the choice
 * is stored. The chosen language must then apply to the next screen and be marked again on a fresh
 * language screen. The main screen's static request flag decides where continue goes, so it is
 * reset before every test.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_ContinueActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ContinueAndLanguageTest {
    /**
     * Listed in on-screen order, so an index here is the option's position, e.g. 3 is the French
     * option.
     */
    private static final int[] CHECKS = {R.id.englishCheck, R.id.hindiCheck, R.id.chineseCheck, R.id.frenchCheck,
            R.id.spanishCheck, R.id.indonesianCheck, R.id.arabicCheck, R.id.bengaliCheck, R.id.germanCheck,
            R.id.japaneseCheck, R.id.portugueseCheck, R.id.russianCheck, R.id.urduCheck};

    @Before
    public void reset() {
        // Statics and the default locale outlive a test in the shared JVM, and a language choice
        // changes the default, so both are put back.
        Email_MainActivity.languageRequested = false;
        Locale.setDefault(Locale.ENGLISH);
    }

    private static Intent next() {
        // Pops the oldest started intent not yet taken, so each call sees the next screen opened
        // in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen) {
        // Compares class names taken from the intent's component, which holds the target screen's
        // class.
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    @Test
    public void continueTapAndBackBothOpenTheLanguageScreen() {
        Email_ContinueActivity continueScreen = Robolectric.buildActivity(Email_ContinueActivity.class).setup().get();
        continueScreen.findViewById(R.id.continue_layout).performClick();
        assertOpens(Email_LanguageActivity.class);
        // Pressing back must lead to the same place as the continue tap.
        continueScreen.onBackPressed();
        assertOpens(Email_LanguageActivity.class);
    }

    /**
     * Returns the index of the one option drawn with the done icon, or -1 if none is. It fails if
     * a second option is marked, or if any other option shows an icon other than the not-done one.
     */
    private static int marked(Email_LanguageActivity screen) {
        int marked = -1;
        for (int i = 0; i < CHECKS.length; i++) {
            ImageView check = screen.findViewById(CHECKS[i]);
            int drawable = shadowOf(check.getDrawable()).getCreatedFromResId();
            if (drawable == R.drawable.ic_language_done) {
                assertEquals("only one option is marked", -1, marked);
                marked = i;
            } else {
                assertEquals(R.drawable.ic_language_not_done, drawable);
            }
        }
        return marked;
    }

    @Test
    public void aTapMovesTheMarkAndContinueKeepsAndAppliesTheLanguage() {
        Email_LanguageActivity screen = Robolectric.buildActivity(Email_LanguageActivity.class).setup().get();
        // Counts the options through their shared parent, so all thirteen must sit in one layout.
        LinearLayout options = (LinearLayout) screen.findViewById(R.id.englishOption).getParent();
        assertEquals(13, options.getChildCount());
        assertEquals(0, marked(screen));
        screen.findViewById(R.id.frenchOption).performClick();
        assertEquals(3, marked(screen));
        screen.findViewById(R.id.continueButton).performClick();

        // The choice is stored as its option index under these names, so 3 for French.
        assertEquals(3, screen.getSharedPreferences("MAHELS", 0).getInt("LNH", -1));
        Intent intent = next();
        assertEquals(Email_AddItemActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the next screen from the real intent so that it wraps its context with the stored
        // language.
        Email_AddItemActivity picker = Robolectric.buildActivity(Email_AddItemActivity.class, intent).setup().get();
        assertEquals("fr", picker.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A fresh language screen must read the stored index and mark French again, not English.
        Email_LanguageActivity again = Robolectric.buildActivity(Email_LanguageActivity.class).setup().get();
        assertEquals(3, marked(again));
    }

    @Test
    public void openedFromTheMainScreenContinueReturnsThere() {
        // Setting the flag makes the language screen act as if opened from the main menu.
        Email_MainActivity.languageRequested = true;
        Email_LanguageActivity screen = Robolectric.buildActivity(Email_LanguageActivity.class).setup().get();
        screen.findViewById(R.id.continueButton).performClick();
        assertOpens(Email_MainActivity.class);
        // Continue must clear the flag, so a later visit follows the first-run path again.
        assertTrue("the request is used once", !Email_MainActivity.languageRequested);
    }
}
