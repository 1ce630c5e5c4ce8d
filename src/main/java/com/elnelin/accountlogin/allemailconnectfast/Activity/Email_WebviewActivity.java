/*
 * Displays one web page in an embedded WebView, taking the title from the launching Intent's
 * "sideName" extra and the address from its "url" extra, and loads that address in onCreate. A
 * WebViewClient shows the progress bar while each page loads and keeps in-WebView navigation to
 * URLs that begin with "http". The back key walks the WebView history before leaving the activity,
 * while the close button leaves directly. Interstitials are requested through AdManager on
 * creation, on back presses and on close, and each overridden lifecycle callback logs an analytics
 * event.
 */
package com.elnelin.accountlogin.allemailconnectfast.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;

import ads.AdManager;
import locale.LocaleContextWrapper;

public class Email_WebviewActivity extends AppCompatActivity {
    private String sideName;
    /**
     * Read from the "sidePos" extra, which defaults to 0 when the extra is absent.
     */
    public int sidePosition;
    TextView titleText;
    private String pageUrl;
    ImageView backButton,reloadButton;
    ProgressBar progressBar;
    WebView webView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
        MultiDex.install(this);
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onBackPressed", bundle);
        AdManager.showInterstitialAd(this, "Email_WebviewActivity");
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
        AdManager.showInterstitialAd(this, "Email_WebviewActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_webview);
        AdManager.showInterstitialAd(this, "Email_WebviewActivity");

        titleText = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        reloadButton = findViewById(R.id.reloadButton);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        sidePosition = getIntent().getIntExtra("sidePos", 0);
        sideName = getIntent().getStringExtra("sideName");
        pageUrl = getIntent().getStringExtra("url");
        titleText.setText(sideName);

        // Together these lay pages out at their declared viewport width and zoom out so the page
        // fits the screen width.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Every load goes to the network.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript and DOM storage are enabled before loadUrl, so the first page already has
        // them.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.loadUrl(pageUrl);
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onCreate", bundle);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back key, this skips the WebView history and finishes at once, before
                // the interstitial request.
                Email_WebviewActivity.this.finish();
                AdManager.showInterstitialAd(Email_WebviewActivity.this, "Email_WebviewActivity");
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Email_WebviewActivity.this.webView.reload();
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // onPageFinished hides the bar and onPageStarted shows it, so the bar tracks every
                // navigation, including reloads.
                Email_WebviewActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                Email_WebviewActivity.this.progressBar.setVisibility(View.VISIBLE);
            }

            // Only http(s) pages load in the WebView; any other scheme is blocked
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true tells the WebView that the URL was handled, so nothing loads. A
                // null URL and any other scheme, such as mailto or intent, end there, while false
                // lets the WebView load the page itself. startsWith("http") already matches https
                // URLs.
                if (url == null) {
                    return true;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                if (url.startsWith("intent")) {

                }
                return true;
            }
        });
    }
    /**
     * Each lifecycle override below calls super first, then logs an event named after this class
     * and the callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onDestroy", bundle);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onPause", bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onResume", bundle);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onStart", bundle);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_WebviewActivity_onStop", bundle);

    }

}
