/*
 * Shows a fixed, searchable list of webmail providers in a RecyclerView and records the user's
 * picks in an ItemRepository before returning to Email_MainActivity. onCreate puts 26 entries into
 * the static emailProviders list and hands that list to a ProviderAdapter, with this activity as
 * its ProviderListener. A TextWatcher reruns filterProviders against the full list on every edit
 * of the search box. The adapter's selection callbacks add or remove names in the repository, and
 * the Done button (and one branch of the back button) only move on once at least one selection
 * exists. A small native ad is requested into adFrame when AdConfig enables native ads, and each
 * overridden lifecycle callback logs an analytics event.
 */
package com.elnelin.accountlogin.allemailconnectfast.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import adapter.ProviderAdapter;
import ads.AdConfig;
import ads.AdManager;
import data.ItemRepository;
import listener.ProviderListener;
import locale.LocaleContextWrapper;
import model.EmailProvider;

public class Email_AddItemActivity extends AppCompatActivity implements ProviderListener {
    /**
     * Created in onCreate before the adapter, because the adapter's selection callbacks and both
     * exit checks read and write selections through this store.
     */
    private ItemRepository accountStore;
    ImageView backButton;

    EditText searchInput;

    ImageView clearButton;
    RecyclerView providerList;
    LinearLayout bottomLayout;
    TextView doneButton;
    TextView titleText;
    public FrameLayout adFrame;
    RelativeLayout adContainer;
    /**
     * Raw-typed and static: it holds the full, unfiltered catalogue and is rebuilt on each
     * onCreate. filterProviders casts it to ArrayList<EmailProvider>, so it may hold only
     * EmailProvider items.
     */
    public static ArrayList emailProviders;
    LinearLayout emptyStateLayout;
    ProviderAdapter providerAdapter;

    /**
     * Static flags and the instance reference are assigned in onCreate, so other classes can reach
     * the most recently created screen of this type.
     */
    public static boolean addItemActive;
    public static Email_AddItemActivity instance;
    /**
     * Read once in onCreate; when true, an interstitial is requested before any view is bound.
     * Nothing in this class sets it.
     */
    public static boolean showInterstitialOnCreate;

    /**
     * Filters by case-insensitive substring match on provider names, always starting from the full
     * emailProviders list, so deleting characters widens the results again. For example, "MAIL"
     * lowercases to "mail" and keeps every entry whose name contains "mail". An empty query keeps
     * all entries, because contains("") is true. The adapter receives the filtered list, and the
     * empty-state layout is shown only when nothing matched.
     */
    private void filterProviders(String query) {
        ArrayList<EmailProvider> filteredProviders = new ArrayList<>();
        for (EmailProvider provider : (ArrayList<EmailProvider>) emailProviders) {
            if (provider.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredProviders.add(provider);
            }
        }
        providerAdapter.updateItems(filteredProviders);
        if (filteredProviders.size() == 0) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Loads one native ad into adFrame. The container becomes visible only once an ad arrives and
     * is hidden on failure. The request carries AdConfig.maxAdContentRating as the AdMob
     * max_ad_content_rating extra.
     */
    private void loadNativeAd(FrameLayout adFrame, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        adContainer.setVisibility(View.VISIBLE);
                        Log.e("google_ads--", "Small_Native_loaded");
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_style, null);
                        populateNativeAdView(nativeAd, adView);
                        // Each loaded ad inflates a fresh view, and clearing the frame first makes
                        // a reload replace the previous ad instead of stacking beside it.
                        adFrame.removeAllViews();
                        adFrame.addView(adView);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // A click sets the static suppressOpenAd flag and then requests a
                        // replacement ad for the same unit.
                        Email_AppOpenManagerNew.suppressOpenAd = true;
                        Log.e("google_ads--", "Small_Native_onAdClicked");
                        // The request targets the adFrame field rather than the parameter;
                        // onCreate passes that same field, so both refer to one frame.
                        loadNativeAd(Email_AddItemActivity.this.adFrame, AdConfig.addItemActSmallNativeId);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adContainer.setVisibility(View.GONE);
                        Log.e("google_ads--", "Small_Native_onAdFailedToLoad" + loadAdError);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("google_ads--", "Small_Native_onAdLoad");

                    }
                }).build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Registers the icon, headline, body and call-to-action views with the NativeAdView, fills
     * them, and calls setNativeAd last, after every asset view is registered and populated. The
     * headline is set unconditionally. A missing body or call-to-action becomes INVISIBLE, which
     * keeps its space, while a missing icon becomes GONE, which collapses it.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.adIcon));
        adView.setHeadlineView(adView.findViewById(R.id.native_headline_tv));
        adView.setBodyView(adView.findViewById(R.id.native_body_tv));
        adView.setCallToActionView(adView.findViewById(R.id.native_call_to_action_button));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows the small native ad that the splash preloaded into AdConfig.nativeAd.
     */
    public static void showNativeAd(Email_AddItemActivity activity, Context context) {
        // Follows the same steps as onNativeAdLoaded, but reaches the views through the passed
        // activity because the method is static. AdConfig.nativeAd must already hold an ad when
        // this is called.
        activity.adContainer.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_style, null);
        activity.populateNativeAdView(AdConfig.nativeAd, adView);
        activity.adFrame.removeAllViews();
        activity.adFrame.addView(adView);
    }

    @Override
    public void onProviderDeselected(String providerName) {
        accountStore.removeEmail(providerName);
    }

    @Override
    public void onProviderSelected(String providerName, String url) {
        // The isSelected check stops a repeated selection of the same name from adding a duplicate
        // entry.
        if (!accountStore.isSelected(providerName)) {
            accountStore.addEmail(providerName, url);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleContextWrapper before attaching it, so this
        // activity's resources resolve through the wrapped context. MultiDex is installed
        // afterwards.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
        MultiDex.install(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Email_MainActivity is then started explicitly and
        // this activity finished, after which the event is logged and an interstitial requested.
        super.onBackPressed();
        startActivity(new Intent(this, Email_MainActivity.class));
        finish();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onBackPressed", bundle);
        AdManager.showInterstitialAd(this, "Email_AddItemActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        addItemActive = true;
        instance = this;

        // The boolean defaults to true when the key is absent. On the first pass it is written as
        // false with commit(), which writes synchronously, so later launches skip the write.
        SharedPreferences sharedPreferences = getSharedPreferences("YUSNKI", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("AIKDN", true)) {
            sharedPreferences.edit().putBoolean("AIKDN", false).commit();
        }

        if (showInterstitialOnCreate) {
            AdManager.showInterstitialAd(this, "Email_AddItemActivity");
        }

        backButton = findViewById(R.id.backButton);
        clearButton = findViewById(R.id.clearButton);
        titleText = findViewById(R.id.titleText);
        searchInput = findViewById(R.id.searchInput);
        providerList = findViewById(R.id.providerList);
        bottomLayout = findViewById(R.id.bottomLayout);
        doneButton = findViewById(R.id.doneButton);
        emptyStateLayout = findViewById(R.id.emptyStateLayout);

        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onCreate", bundle);

        adContainer = findViewById(R.id.adContainer);
        adFrame = findViewById(R.id.adFrame);
        // The setting is compared with the exact string "yes"; any other value hides the ad
        // container instead of sending a request.
        if (AdConfig.nativeAdsEnabled.equals("yes")) {
            loadNativeAd(adFrame, AdConfig.addItemActSmallNativeId);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        emailProviders = new ArrayList<>();
        accountStore = new ItemRepository(this);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        emailProviders = new ArrayList<>();
        // Each entry takes a display name, an id string numbered in insertion order from "0" to
        // "25", a page URL, a drawable and a boolean flag. These names are what filterProviders
        // searches and what the selection callbacks store.
        emailProviders.add(new EmailProvider("Gmail", "0", "https://mail.google.com", R.drawable.gmail, true));
        emailProviders.add(new EmailProvider("Yahoo Mail", "1", "https://mail.yahoo.com", R.drawable.yahoo, true));
        emailProviders.add(new EmailProvider("Fastmail", "2", "https://www.fastmail.com", R.drawable.fastmail, false));
        emailProviders.add(new EmailProvider("One Mail", "3", "https://www.one.com/en/", R.drawable.onemail, false));
        emailProviders.add(new EmailProvider("GoDaddy", "4", "https://email.godaddy.com", R.drawable.godaddy, false));
        emailProviders.add(new EmailProvider("Outlook/Hotmail", "5", "https://outlook.live.com", R.drawable.outlook, true));
        emailProviders.add(new EmailProvider("Office 365", "6", "https://outlook.office.com", R.drawable.office365, false));
        emailProviders.add(new EmailProvider("T-Online De", "7", "https://www.t-online.de", R.drawable.tonlinede, false));
        emailProviders.add(new EmailProvider("au.com", "8", "https://au.com", R.drawable.au, false));
        emailProviders.add(new EmailProvider("Lycos", "9", "https://mail.lycos.com/", R.drawable.lycos, false));
        emailProviders.add(new EmailProvider("Zoho", "10", "https://mail.zoho.com", R.drawable.zoho, false));
        emailProviders.add(new EmailProvider("AOL Mail", "11", "https://mail.aol.com", R.drawable.aolmail, false));
        emailProviders.add(new EmailProvider("Rackspace Mail", "12", "https://apps.rackspace.com/wmidentity/Account/Login?ReturnUrl=%2Fwmidentity%2Fconnect%2Fauthorize%2Fcallback%3Fresponse_mode%3Dform_post%26response_type%3Dcode%2520id_token%26redirect_uri%3Dhttps%253A%252F%252Fapps.rackspace.com%252Flogin.php%26client_id%3Dwebmail%26nonce%3D1245fdb0137b5adf447406e390c24f40%26state%3D989fccbbe915fb60d38d59dc73d2a35d%26scope%3Dopenid%2520profile%2520email%2520webmail%2520openid", R.drawable.rackspacemail, false));
        emailProviders.add(new EmailProvider("protonmail", "13", "https://proton.me/", R.drawable.protonmail, false));
        emailProviders.add(new EmailProvider("Centrum Mail", "14", "https://mail.centrum.cz", R.drawable.centrummail, false));
        emailProviders.add(new EmailProvider("Daum mail", "15", "https://logins.daum.net/accounts/loginform.do?status=-401&url=https%3A%2F%2Flogins.daum.net%2Faccounts%2Fksso.do%3Frescue%3Dtrue%26url%3Dhttps%253A%252F%252Fmail.daum.net", R.drawable.daummail, false));
        emailProviders.add(new EmailProvider("Yandex Mail", "16", "https://mail.yandex.com", R.drawable.yandexmail, false));
        emailProviders.add(new EmailProvider("DSL mail", "17", "https://login.1und1.de", R.drawable.dslmail, false));
        emailProviders.add(new EmailProvider("tutabota", "18", "https://app.tuta.com/login", R.drawable.tutabota, false));
        emailProviders.add(new EmailProvider("Hush Mail", "19", "https://www.hushmail.com", R.drawable.hushmail, false));
        emailProviders.add(new EmailProvider("iiNet Mail", "20", "https://help.iinet.net.au/iinet-email-messaging-company", R.drawable.iimail, false));
        emailProviders.add(new EmailProvider("Sapo Mail", "21", "https://mail.sapo.pt", R.drawable.sapomail, false));
        emailProviders.add(new EmailProvider("vadafone.de", "22", "https://www.vodafone.de", R.drawable.vodefone, false));
        emailProviders.add(new EmailProvider("BT Mail", "23", "https://btmail.com", R.drawable.btmail, false));
        emailProviders.add(new EmailProvider("OptusZoo Mail", "24", "https://webmail.optusnet.com.au", R.drawable.opzoomail, false));
        emailProviders.add(new EmailProvider("Online.nl Mail", "25", "https://webmail.online.nl", R.drawable.onlnl, false));

        // Declares that adapter content changes do not change the RecyclerView's own size, so
        // swapping items while filtering does not re-measure the list itself.
        providerList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        providerList.setLayoutManager(layoutManager);
        // The adapter starts with the full list, and filterProviders later replaces its items
        // through updateItems. This activity is passed both as the context and as the listener.
        providerAdapter = new ProviderAdapter(emailProviders, this, this);
        providerList.setAdapter(providerAdapter);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Email_MainActivity only when the repository holds at least one selection;
                // otherwise a toast is shown. This activity is not finished here.
                if (accountStore.getSelectedEmails().size() != 0) {
                    startActivity(new Intent(Email_AddItemActivity.this, Email_MainActivity.class));
                } else {
                    Toast.makeText(Email_AddItemActivity.this, "Select at least one email !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Email_MainActivity.addItemRequested is set, an interstitial is requested
                // and the onBackPressed path runs. Otherwise, if languageConfirmed is set, it is
                // cleared and the same selection check as Done applies. With neither flag set, the
                // click does nothing.
                if (Email_MainActivity.addItemRequested) {
                    AdManager.showInterstitialAd(Email_AddItemActivity.this, "AddItemActivity");
                    Email_AddItemActivity.this.onBackPressed();
                } else if (Email_LanguageActivity.languageConfirmed) {
                    Email_LanguageActivity.languageConfirmed = false;
                    if (accountStore.getSelectedEmails().size() != 0) {
                        startActivity(new Intent(Email_AddItemActivity.this, Email_MainActivity.class));
                    } else {
                        Toast.makeText(Email_AddItemActivity.this, "Select at least one email !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, so filterProviders runs with an empty
                // query and the full list comes back; the keyboard is hidden afterwards.
                searchInput.getText().clear();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        });
        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Show the cursor only while the soft keyboard covers more than 15% of the screen
                Rect r = new Rect();
                // The visible display frame excludes the area covered by the soft keyboard, so its
                // bottom edge rises while the keyboard is open.
                searchInput.getWindowVisibleDisplayFrame(r);
                int screenHeight = searchInput.getRootView().getHeight();
                // Example: with a root height of 2000 px and a frame bottom of 1200 px, 800 px is
                // hidden, which is above the 300 px threshold, so the cursor shows. A 100 px
                // system-bar gap stays under the threshold.
                if (screenHeight - r.bottom > screenHeight * 0.15d) {
                    searchInput.setCursorVisible(true);
                } else {
                    searchInput.setCursorVisible(false);
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the whole current text after each edit, not just the changed range, so
                // pasting and deleting both filter correctly.
                filterProviders(s.toString());
            }
        });

    }
    /**
     * Each lifecycle override below calls super first, then logs an event named after this class
     * and the callback, with an empty bundle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onDestroy", bundle);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onPause", bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onResume", bundle);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onStart", bundle);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Bundle bundle = new Bundle();
        Email_MyApplication.analytics.logEvent("Email_AddItemActivity_onStop", bundle);

    }

}
