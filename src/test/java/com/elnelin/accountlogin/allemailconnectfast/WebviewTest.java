/*
 * A Robolectric test that opens the web view screen with a provider's name, URL and position as
 * extras and checks the title, the URL loaded into the WebView, one reload from the reload button
 * and finishing on back.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    @Test
    public void showsTheProviderLoadsItsMailReloadsAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Email_WebviewActivity.class)
                .putExtra("sideName", "Gmail").putExtra("url", "https://mail.google.com").putExtra("sidePos", 0);
        Email_WebviewActivity screen = Robolectric.buildActivity(Email_WebviewActivity.class, intent).setup().get();
        assertEquals("Gmail", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("https://mail.google.com", shadowOf(web).getLastLoadedUrl());
        screen.findViewById(R.id.reloadButton).performClick();
        // The shadow counts reload calls, so exactly one click gives 1.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        screen.findViewById(R.id.backButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
