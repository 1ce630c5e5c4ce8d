/*
 * Runs the splash screen twice in one test and checks where each launch ends. The first launch
 * must reach the continue screen. The second launch, seeing what the first one stored, must go
 * straight to the main screen.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_ContinueActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Intent launch() {
        // setup runs the screen through create, start and resume, which starts its timed work.
        Robolectric.buildActivity(Email_SplashScreenActivity.class).setup();
        // Moves the paused main looper eleven seconds ahead, so delayed posts such as the splash
        // wait run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartEndsOnContinueAndTheNextOnMain() {
        assertEquals(Email_ContinueActivity.class.getName(), launch().getComponent().getClassName());
        // Same Robolectric application and preferences within the test, so this second launch
        // follows the stored first-run state.
        assertEquals(Email_MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
