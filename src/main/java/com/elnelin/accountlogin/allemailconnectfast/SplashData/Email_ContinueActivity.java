/*
 * Shows a one-screen step that hands the user on to the language activity, either through a tap on
 * continue_layout or through back. Each lifecycle step logs its own analytics event.
 */
package com.elnelin.accountlogin.allemailconnectfast.SplashData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;

public class Email_ContinueActivity extends AppCompatActivity{


    public RelativeLayout continueLayout;
    @Override
    public void onBackPressed() {
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onBackPressed", new Bundle());
        // The language screen is started first; super.onBackPressed then finishes this activity,
        // so back moves forward instead of leaving the app.
        startActivity(new Intent(Email_ContinueActivity.this, Email_LanguageActivity.class));
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // setSystemUiVisibility replaces all flags with this single one, which asks for dark
        // status-bar icons over the colour set above.
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.email_activity_continue);

        // This lookup must come after setContentView, or the view would not be found and the
        // listener call would fail.
        continueLayout = findViewById(R.id.continue_layout);
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, a tap does not finish this activity, so it stays on the back stack
                // under the language screen.
                startActivity(new Intent(Email_ContinueActivity.this, Email_LanguageActivity.class));
               }
        });

        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onCreate", new Bundle());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onDestroy", new Bundle());
    }

    @Override
    public void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onPause", new Bundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onResume", new Bundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onStart", new Bundle());
    }

    @Override
    public void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("Email_ContinueActivity_onStop", new Bundle());
    }
}
