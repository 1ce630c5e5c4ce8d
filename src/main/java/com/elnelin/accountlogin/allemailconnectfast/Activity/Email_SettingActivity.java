/*
 * Settings screen that wires each row of activity_setting to one action: opening the add-item or
 * language screens after raising a static request flag on Email_MainActivity, opening the template
 * screen, sharing the app as plain text, viewing a web page, or rating the app in a store.
 * onCreate finds the views, paints the system bars white with dark icons, attaches the listeners
 * and then logs an analytics event. Each of onStart, onResume, onPause, onStop, onDestroy and
 * onBackPressed also logs one event through the shared Email_MyApplication.analytics instance.
 */
package com.elnelin.accountlogin.allemailconnectfast.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_SaveTempleteActivity;
import locale.LocaleContextWrapper;
import tracking.ScreenTracker;

public class Email_SettingActivity extends AppCompatActivity {
    /**
     * Row views from activity_setting. Each is assigned in onCreate before its listener is
     * attached, so each is null until onCreate has run.
     */
    ImageView backButton;
    LinearLayout addItemLayout;
    LinearLayout websiteLayout;
    LinearLayout languageLayout;
    LinearLayout rateLayout;
    LinearLayout shareLayout;
    LinearLayout templateLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super receives it, so this activity resolves its resources
        // through the wrapped context. MultiDex.install runs only after the base context is
        // attached.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
       MultiDex.install(this);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and normally finishes the screen, yet the tracking and
        // logging below still execute within this same call.
        super.onBackPressed();
        ScreenTracker.track(this, "Email_SettingActivity");
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onBackPressed", new Bundle());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        backButton = findViewById(R.id.backButton);
        addItemLayout = findViewById(R.id.add_item_layout);

        websiteLayout = findViewById(R.id.websiteLayout);
        languageLayout = findViewById(R.id.language_layout);
        shareLayout = findViewById(R.id.share_layout);
        templateLayout = findViewById(R.id.template_layout);
        rateLayout = findViewById(R.id.rate_layout);

        // API 26 and up also get a white navigation bar with dark buttons, since
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only exists from that level; older devices set up
        // just the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = getWindow().getDecorView();
            // OR keeps every flag already present and adds the light-bar flags; the AND with the
            // complement then clears HIDE_NAVIGATION so the navigation bar stays visible.
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().setNavigationBarColor(Color.WHITE);
        } else {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Routing through onBackPressed means the on-screen back button also triggers the
                // tracking and logging done there.
                onBackPressed();
            }
        });

        addItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The static flag on Email_MainActivity is set before startActivity, so it is
                // already true by the time Email_AddItemActivity is created.
                Email_MainActivity.addItemRequested = true;
                Intent intent = new Intent(Email_SettingActivity.this, Email_AddItemActivity.class);

                startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, Email_SettingActivity.this.getResources().getString(R.string.app_name));
                // The text is the app name, a newline, then share_text followed directly by the
                // package name with no separator between them.
                shareIntent.putExtra(Intent.EXTRA_TEXT, Email_SettingActivity.this.getResources().getString(R.string.app_name) + "\n" + Email_SettingActivity.this.getString(R.string.share_text) + Email_SettingActivity.this.getPackageName());
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // If no chooser can be started, the exception is only printed and the user
                    // sees nothing.
                    Email_SettingActivity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // The page opens in whichever app handles ACTION_VIEW for this URI; if none
                    // can, the exception is caught and printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/home"));
                    Email_SettingActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        templateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                Intent intent = new Intent(Email_SettingActivity.this, Email_SaveTempleteActivity.class);

                Email_SettingActivity.this.startActivity(intent);
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme is tried first; if no app handles it,
                    // ActivityNotFoundException switches to the http store page for the same
                    // package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Like the add-item row, this sets a static flag on Email_MainActivity before the
                // language screen is launched.
                Email_MainActivity.languageRequested = true;
                final Intent intent = new Intent(Email_SettingActivity.this, Email_LanguageActivity.class);
                startActivity(intent);
            }
        });

        // Logged only after every listener is attached, so the event marks a fully set-up screen.
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onCreate", new Bundle());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStart, onResume, onPause, onStop and onDestroy each call super first and then log an
        // event named Email_SettingActivity_ plus the callback name.
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onDestroy", new Bundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onPause", new Bundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onResume", new Bundle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onStart", new Bundle());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("Email_SettingActivity_onStop", new Bundle());
    }
}
