/*
 * Shows a vertical list of options that depends on boolean extras in the launching intent, and on
 * a tap starts the next screen with extras that name the chosen row. onCreate finds the views and
 * may load an adaptive banner. It then calls readIntentFlags to fill the mode and sub-flag fields,
 * and buildTypeOptions turns those fields into ChooseOption rows. The click lambda reads the same
 * fields again to pick the target activity and extras, so the rows and the routing come from one
 * set of values. The banner code shares bannerAd, bannerHolder and shimmerLayout with onDestroy,
 * and each lifecycle callback logs an analytics event.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart.AdsShimmer.ShimmerFrameLayout;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;

import ads.AdConfig;
import model.ChooseOption;
import tracking.ScreenTracker;

/**
 * Activity whose list content and tap routing come from boolean fields copied from the launching
 * intent. These fields are assigned only in readIntentFlags, so the rows built and the branch
 * taken on a tap always see the same values.
 */
public final class Email_ChooseATypeActivity extends AppCompatActivity {
    /**
     * Three mode flags. buildTypeOptions checks them in the order primary, secondary, tertiary, so
     * if a launcher sets more than one, the first in that order picks the rows. Each one is false
     * when its extra is missing.
     */
    private boolean isPrimaryMode;
    private boolean isSecondaryMode;
    private boolean isTertiaryMode;

    /**
     * Sub-flags for primary mode. Each selects one fixed set of rows in buildTypeOptions and one
     * set of routes in the click handler, and only the first true one in each if-else chain has
     * any effect.
     */
    private boolean hasTwoFirstOptions;
    private boolean hasThreeFirstOptions;
    private boolean hasThreeSecondOptions;
    private boolean hasTwoSecondOptions;

    private boolean hasTwoOptionsA;
    private boolean hasOneOption;
    private boolean hasFourOptions;
    private boolean hasTwoOptionsB;
    private boolean hasTwoOptionsC;
    private boolean hasThreeOptions;

    /**
     * Sub-flags used by buildTypeOptions and the click handler only inside their secondary-mode
     * branches.
     */
    private boolean hasThreeTertiaryOptions;
    private boolean hasTwoTertiaryOptions;
    private boolean hasTwoQuaternaryOptions;

    /**
     * Sub-flags used only inside tertiary mode. hasFourTertiaryOptions and
     * hasThreeTertiaryBOptions each produce two rows, and their click branches handle positions 0
     * and 1 to match.
     */
    private boolean hasThreeTertiaryAltOptions;
    private boolean hasTwoTertiaryAltOptions;
    private boolean hasTwoTertiaryBOptions;
    private boolean hasFourTertiaryOptions;
    private boolean hasTwoTertiaryCOptions;
    private boolean hasThreeTertiaryBOptions;
    /**
     * bannerAd holds the current AdView. It is replaced on every loadBannerAd call and destroyed
     * in onDestroy.
     */
    public ImageView backButton;
    public TextView titleText;
    public AdView bannerAd;
    /**
     * bannerHolder is both the view whose width sets the banner size and the container that
     * receives the loaded banner. adContainer is the outer frame that onCreate hides when ads are
     * off.
     */
    LinearLayout bannerHolder;
    FrameLayout adContainer;
    /**
     * Placeholder shown while the banner loads. The ad listener hides it both on load and on
     * failure.
     */
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;

    // ------------------ Banner Ad ------------------

    private AdSize createBannerSize() {
        // Computes an anchored adaptive banner size from the available width in dp. Example: a
        // holder width of 0 on a screen 1080 pixels wide with density 2.75 gives 1080 / 2.75 =
        // 392.7, which is cast down to 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;

        // In onCreate the holder has not been laid out yet, so getWidth returns 0 and the full
        // screen width in pixels is used instead.
        float adWidth = bannerHolder.getWidth();
        if (adWidth == 0) {
            adWidth = metrics.widthPixels;
        }

        // Dividing pixels by density gives dp, and the int cast drops the fraction.
        int adWidthDP = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidthDP);
    }

    /**
     * Creates a new AdView on each call and stores it in bannerAd, destroying any earlier one. The
     * size comes from createBannerSize, which measures the bannerHolder field rather than the
     * container parameter.
     */
    public void loadBannerAd(Context context, String adUnitId, LinearLayout container) {
        // Every reload triggered from onAdClicked passes through here, so the previous AdView is
        // destroyed before the reference moves to the new one.
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = new AdView(context);
        bannerAd.setAdUnitId(adUnitId);
        // The size is computed at call time, so a reload that runs after layout measures the real
        // holder width rather than falling back to the screen width.
        bannerAd.setAdSize(createBannerSize());

        Bundle extras = new Bundle();
        // The content rating from AdConfig goes to the AdMob adapter as a network extra on every
        // banner request.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure only the placeholder is hidden. The container keeps whatever it
                // already held, and the shown code starts no retry.
                shimmerLayout.setVisibility(View.GONE);
                Log.e("google_ads--", "Banner_onAdFailedToLoad" + error);
            }

            @Override
            public void onAdLoaded() {
                shimmerLayout.setVisibility(View.GONE);
                Log.e("google_ads--", "Banner_onAdLoaded");
                // Clearing first keeps the container to a single child, so a reloaded banner
                // replaces the earlier one instead of stacking below it.
                container.removeAllViews();
                container.addView(bannerAd);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("google_ads--", "Banner_onAdClicked");
                Email_AppOpenManagerNew.suppressOpenAd = true;
                // Sets the shared suppressOpenAd flag, then starts a fresh banner load into the same
                // container. The reload always uses AdConfig.bannerAdId, not the adUnitId
                // passed to the first call.
                loadBannerAd(context, AdConfig.bannerAdId, container);
            }
        });
    }

    /**
     * Builds the rows from the flags. The mode picks the group and the first true sub-flag in that
     * group picks the set; if nothing matches, the list is empty and the RecyclerView shows no
     * rows. Each ChooseOption gets the same string resource for both text arguments, and every row
     * in a set shares one icon. Example: isSecondaryMode and hasTwoQuaternaryOptions set to true
     * give two rows with phone_num_icon, rentphoneroom first and then rentphoneshop.
     */
    private ArrayList<ChooseOption> buildTypeOptions() {
        ArrayList<ChooseOption> options = new ArrayList<>();

        // The order of these checks matters: with both isPrimaryMode and isSecondaryMode true,
        // only primary rows are built.
        if (isPrimaryMode) {
            if (hasTwoFirstOptions) {
                options.add(new ChooseOption(R.drawable.iphone_icon, getString(R.string.alliphone), getString(R.string.alliphone)));
                options.add(new ChooseOption(R.drawable.iphone_icon, getString(R.string.icubephone), getString(R.string.icubephone)));
            } else if (hasThreeFirstOptions) {
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.vinac__), getString(R.string.vinac__)));
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.alllet__), getString(R.string.alllet__)));
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.gotphone__), getString(R.string.gotphone__)));
            } else if (hasThreeSecondOptions) {
                options.add(new ChooseOption(R.drawable.business_social, getString(R.string.publicbusiness), getString(R.string.publicbusiness)));
                options.add(new ChooseOption(R.drawable.business_social, getString(R.string.privatebusiness), getString(R.string.privatebusiness)));
                options.add(new ChooseOption(R.drawable.business_social, getString(R.string.charitybusiness), getString(R.string.charitybusiness)));
            } else if (hasTwoSecondOptions) {
                options.add(new ChooseOption(R.drawable.social_media, getString(R.string.twittersocialmedia), getString(R.string.twittersocialmedia)));
                options.add(new ChooseOption(R.drawable.social_media, getString(R.string.tiktok_label), getString(R.string.tiktok_label)));
            } else if (hasTwoOptionsA) {
                options.add(new ChooseOption(R.drawable.dating_icon, getString(R.string.yummy), getString(R.string.yummy)));
                options.add(new ChooseOption(R.drawable.dating_icon, getString(R.string.feeld), getString(R.string.feeld)));
            } else if (hasOneOption) {
                // Single-row set, so the click handler acts only on position 0 for it.
                options.add(new ChooseOption(R.drawable.imessage_icon, getString(R.string.imessage_label), getString(R.string.imessage_label)));
            } else if (hasFourOptions) {
                options.add(new ChooseOption(R.drawable.email_icon, getString(R.string.edison), getString(R.string.edison)));
                options.add(new ChooseOption(R.drawable.email_icon, getString(R.string.emailadspersonal), getString(R.string.emailadspersonal)));
                options.add(new ChooseOption(R.drawable.email_icon, getString(R.string.emailadswork), getString(R.string.emailadswork)));
                options.add(new ChooseOption(R.drawable.email_icon, getString(R.string.mailtime), getString(R.string.mailtime)));
            } else if (hasTwoOptionsB) {
                options.add(new ChooseOption(R.drawable.forum_icon, getString(R.string.crypptalk), getString(R.string.crypptalk)));
                options.add(new ChooseOption(R.drawable.forum_icon, getString(R.string.localdish), getString(R.string.localdish)));
            } else if (hasTwoOptionsC) {
                options.add(new ChooseOption(R.drawable.work_icon, getString(R.string.allgroup), getString(R.string.allgroup)));
                options.add(new ChooseOption(R.drawable.work_icon, getString(R.string.jobprofileteam), getString(R.string.jobprofileteam)));
            } else if (hasThreeOptions) {
                options.add(new ChooseOption(R.drawable.crypto_icon, getString(R.string.crypto_metamask), getString(R.string.crypto_metamask)));
                options.add(new ChooseOption(R.drawable.crypto_icon, getString(R.string.crypto_bitcoin), getString(R.string.crypto_bitcoin)));
                options.add(new ChooseOption(R.drawable.crypto_icon, getString(R.string.crypto_paypal), getString(R.string.crypto_paypal)));
            }
        } else if (isSecondaryMode) {
            if (hasThreeTertiaryOptions) {
                // Row order here fixes the position numbers the click handler compares. Position 0
                // is datingemail, 1 is jobemail and 2 is moneyemail.
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.datingemail), getString(R.string.datingemail)));
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.jobemail), getString(R.string.jobemail)));
                options.add(new ChooseOption(R.drawable.mvno_icon, getString(R.string.moneyemail), getString(R.string.moneyemail)));
            } else if (hasTwoTertiaryOptions) {
                options.add(new ChooseOption(R.drawable.business_social, getString(R.string.webs), getString(R.string.webs)));
                options.add(new ChooseOption(R.drawable.business_social, getString(R.string.bitcoin), getString(R.string.bitcoin)));
            } else if (hasTwoQuaternaryOptions) {
                options.add(new ChooseOption(R.drawable.phone_num_icon, getString(R.string.rentphoneroom), getString(R.string.rentphoneroom)));
                options.add(new ChooseOption(R.drawable.phone_num_icon, getString(R.string.rentphoneshop), getString(R.string.rentphoneshop)));
            }
        } else if (isTertiaryMode) {
            if (hasThreeTertiaryAltOptions) {
                // These rows reuse the bitcoin and webs strings from secondary mode, but the click
                // handler sends the _tertiary keys for them. The next screen therefore gets
                // different extras for the same label in the two modes.
                options.add(new ChooseOption(R.drawable.keys_icon, getString(R.string.bitcoin), getString(R.string.bitcoin)));
                options.add(new ChooseOption(R.drawable.keys_icon, getString(R.string.webs), getString(R.string.webs)));
                options.add(new ChooseOption(R.drawable.keys_icon, getString(R.string.backup), getString(R.string.backup)));
            } else if (hasTwoTertiaryAltOptions) {
                options.add(new ChooseOption(R.drawable.code_icon, getString(R.string.coinpassword), getString(R.string.coinpassword)));
                options.add(new ChooseOption(R.drawable.code_icon, getString(R.string.qrcodes), getString(R.string.qrcodes)));
            } else if (hasTwoTertiaryBOptions) {
                options.add(new ChooseOption(R.drawable.wallet_icon, getString(R.string.digital), getString(R.string.digital)));
                options.add(new ChooseOption(R.drawable.wallet_icon, getString(R.string.papercoin), getString(R.string.papercoin)));
            } else if (hasFourTertiaryOptions) {
                options.add(new ChooseOption(R.drawable.lock_icon_3, getString(R.string.edisonwallet), getString(R.string.edisonwallet)));
                options.add(new ChooseOption(R.drawable.lock_icon_3, getString(R.string.cryptov), getString(R.string.cryptov)));
            } else if (hasTwoTertiaryCOptions) {
                options.add(new ChooseOption(R.drawable.bitcash_icon, getString(R.string.cashallet), getString(R.string.cashallet)));
                options.add(new ChooseOption(R.drawable.bitcash_icon, getString(R.string.walletforex), getString(R.string.walletforex)));
            } else if (hasThreeTertiaryBOptions) {
                options.add(new ChooseOption(R.drawable.bancontact_icon, getString(R.string.bancontact), getString(R.string.bancontact)));
                options.add(new ChooseOption(R.drawable.bancontact_icon, getString(R.string.dum_name), getString(R.string.dum_name)));
            }
        }
        // A new list is returned on each call. The adapter position of a row equals its order of
        // addition above, and the click handler depends on that when it compares positions.
        return options;
    }

    /**
     * Must run before buildTypeOptions and before any tap; onCreate calls it just before it
     * creates the adapter. Each extra key is itself a string resource, so the launching screen
     * must use the same resource values as keys. Any missing extra reads as false.
     */
    private void readIntentFlags() {
        isPrimaryMode = getIntent().getBooleanExtra(getString(R.string.isPrima), false);
        isSecondaryMode = getIntent().getBooleanExtra(getString(R.string.isSeco), false);
        isTertiaryMode = getIntent().getBooleanExtra(getString(R.string.isTert), false);

        hasTwoFirstOptions = getIntent().getBooleanExtra(getString(R.string.hasTwoFirst), false);
        hasThreeFirstOptions = getIntent().getBooleanExtra(getString(R.string.hasThreeFirst), false);
        hasThreeSecondOptions = getIntent().getBooleanExtra(getString(R.string.hasThreeSecond), false);
        hasTwoSecondOptions = getIntent().getBooleanExtra(getString(R.string.hasTwoSecond), false);

        hasTwoOptionsA = getIntent().getBooleanExtra(getString(R.string.hasTwoOptionsA), false);
        hasOneOption = getIntent().getBooleanExtra(getString(R.string.hasOneOption), false);
        hasFourOptions = getIntent().getBooleanExtra(getString(R.string.hasFourOptions), false);
        hasTwoOptionsB = getIntent().getBooleanExtra(getString(R.string.hasTwoOptionsB), false);
        hasTwoOptionsC = getIntent().getBooleanExtra(getString(R.string.hasTwoOptionsC), false);
        hasThreeOptions = getIntent().getBooleanExtra(getString(R.string.hasThreeOptions), false);

        hasThreeTertiaryOptions = getIntent().getBooleanExtra(getString(R.string.hasThreeTertiaryOptions), false);
        hasTwoTertiaryOptions    = getIntent().getBooleanExtra(getString(R.string.hasTwoTertiaryOptions), false);
        hasTwoQuaternaryOptions  = getIntent().getBooleanExtra(getString(R.string.hasTwoQuaternaryOptions), false);

        hasThreeTertiaryAltOptions = getIntent().getBooleanExtra(getString(R.string.hasThreeTertiaryAltOptions), false);
        hasTwoTertiaryAltOptions   = getIntent().getBooleanExtra(getString(R.string.hasTwoTertiaryAltOptions), false);
        hasTwoTertiaryBOptions     = getIntent().getBooleanExtra(getString(R.string.hasTwoTertiaryBOptions), false);
        hasFourTertiaryOptions     = getIntent().getBooleanExtra(getString(R.string.hasFourTertiaryOptions), false);
        hasTwoTertiaryCOptions     = getIntent().getBooleanExtra(getString(R.string.hasTwoTertiaryCOptions), false);
        hasThreeTertiaryBOptions   = getIntent().getBooleanExtra(getString(R.string.hasThreeTertiaryBOptions), false);
    }

    /**
     * The click handler uses these to copy the mode flag into the next intent. In the secondary
     * and tertiary branches the copied value is always true, because those branches run only when
     * their own flag is set; in the primary checks it is whatever isPrimaryMode holds.
     */
    public final boolean getPrimaryMode() { return isPrimaryMode; }
    public final boolean getTertiaryMode() { return isTertiaryMode; }
    public final boolean getSecondaryMode() { return isSecondaryMode; }
    /**
     * The default back handling runs first, then the screen is tracked and an event is logged. The
     * back button's listener calls this method and then tracks again, so a tap on that button
     * records the screen twice, while a system back records it once.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ScreenTracker.track(this,"Email_ChooseATypeActivity");
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onBackPressed",new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar with the light-status-bar flag, so the system icons draw dark
        // and stay visible.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The layout must be set before the findViewById calls below. bannerHolder and
        // shimmerLayout must be assigned before loadBannerAd, which measures the holder and
        // updates the placeholder.
        setContentView(R.layout.activity_choose_atype);
        recyclerView = findViewById(R.id.recyclerView);
        bannerHolder = findViewById(R.id.bannerAdContainer);
        adContainer = findViewById(R.id.adsFrame);
        shimmerLayout = findViewById(R.id.bannerShimerLayout);
        // The banner loads only when adsEnabled is exactly "yes" and canLoadAds allows it. When
        // adsEnabled has any other value the whole ad frame is hidden. With "yes" but canLoadAds
        // false, the frame and its placeholder stay visible.
        if (AdConfig.adsEnabled.equals("yes")) {
            if (AdConfig.canLoadAds(this)) {
                loadBannerAd(this, AdConfig.bannerAdId, bannerHolder);
            }
        }else {
            adContainer.setVisibility(View.GONE);
        }
        // Records this screen once on creation, separately from the analytics event logged at the
        // end of onCreate.
        ScreenTracker.track(this,"Email_ChooseATypeActivity");
        backButton = findViewById(R.id.backWifees);
        titleText = findViewById(R.id.blippi_titlee);
        // The header comes from the "HEadrText" extra. This key and the "Htext" key sent below are
        // plain literals, unlike the resource-string keys used in readIntentFlags.
        String headerText = getIntent().getStringExtra("HEadrText");
        titleText.setText(headerText);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                ScreenTracker.track(Email_ChooseATypeActivity.this,"Email_ChooseATypeActivity");
            }
        });
        // readIntentFlags must run before the adapter call below builds its rows. Called later, it
        // would leave every flag false, so buildTypeOptions would return an empty list.
        readIntentFlags();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The lambda receives the tapped position and its ChooseOption. It starts one activity for
        // each branch that matches, and none when the position matches no branch.
        recyclerView.setAdapter(new ChooseTypeAdapter(
                buildTypeOptions(),
                (position, option) -> {
                     // Secondary and tertiary handling falls through to the primary checks below
                     if(true != getPrimaryMode()) {
                         // Each secondary branch sends isSeco, a key naming the tapped row set to
                         // true, and the row title under "Htext". The three-row set goes to
                         // Email_ChooseAPurposeActivity and both two-row sets go to
                         // Email_EnterKeyDetailsActivity.
                         if(true == isSecondaryMode) {
                             if (hasThreeTertiaryOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.datingemail), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.jobemail), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 2) {
                                     startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.moneyemail), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasTwoTertiaryOptions) {
                                 if (position == 0) {
                                     // For this set the keys are webs_secondary and
                                     // bitcoin_secondary, not the webs and bitcoin resources used
                                     // as row labels.
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.webs_secondary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.bitcoin_secondary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasTwoQuaternaryOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.rentphoneroom), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isSeco), getSecondaryMode())
                                             .putExtra(getString(R.string.rentphoneshop), true).putExtra("Htext", option.getTitle()));
                                 }
                             }
                         } else {
                             // Reached only when neither primary nor secondary mode is set. If
                             // tertiary is also off, the handler returns here and the primary
                             // checks below never run.
                             if (true != getTertiaryMode()) {
                                 return;
                             }
                             // Every tertiary branch starts Email_EnterKeyDetailsActivity with
                             // isTert and a _tertiary key. Example: a tap on position 2 of the
                             // three-row set sends backup_tertiary=true and the backup label as
                             // Htext.
                             if (hasThreeTertiaryAltOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.bitcoin_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.webs_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 2) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.backup_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasTwoTertiaryAltOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.coinpassword_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.qrcodes_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasTwoTertiaryBOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.digital_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.papercoin_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasFourTertiaryOptions) {
                                 // Despite the flag name, this set builds only two rows, so
                                 // positions 0 and 1 are the only ones handled.
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.edisonwallet_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.cryptov_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasTwoTertiaryCOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.cashallet_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.walletforex_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             } else if (hasThreeTertiaryBOptions) {
                                 if (position == 0) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.bancontact_tertiary), true).putExtra("Htext", option.getTitle()));
                                 } else if (position == 1) {
                                     startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                             .putExtra(getString(R.string.isTert), getTertiaryMode())
                                             .putExtra(getString(R.string.dum_name_tertiary), true).putExtra("Htext", option.getTitle()));
                                 }
                             }
                         }
                     }
                     // These checks run after the branches above whenever the handler has not
                     // returned, and they test only the primary sub-flags, not isPrimaryMode. In
                     // primary sets the extra key is the same string resource as the row label.
                     // Example: position 1 of hasTwoFirstOptions sends icubephone=true to
                     // Email_EnterKeyDetailsActivity, while position 0 goes to
                     // Email_ChooseAPurposeActivity.
                     if(true == hasTwoFirstOptions) {
                         if (position == 0) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.alliphone), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.icubephone), true).putExtra("Htext", option.getTitle()));
                         }
                     } else if(true == hasThreeFirstOptions){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.vinac__), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.alllet__), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 2) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.gotphone__), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasThreeSecondOptions){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.publicbusiness), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.privatebusiness), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 2) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.charitybusiness), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasTwoSecondOptions){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.twittersocialmedia), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.tiktok_label), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasTwoOptionsA){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.yummy), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.feeld), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasOneOption) {
                         if (position == 0) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.imessage_label), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasFourOptions){
                         // Four rows, so positions 0 through 3 each start the same target with
                         // their own label key.
                         if (position == 0) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.edison), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.emailadspersonal), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 2) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.emailadswork), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 3) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.mailtime), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasTwoOptionsB){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.crypptalk), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.localdish), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasTwoOptionsC){
                         if (position == 0) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.allgroup), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_ChooseAPurposeActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.jobprofileteam), true).putExtra("Htext", option.getTitle()));
                         }
                     }else if(true == hasThreeOptions){
                         // Three rows handled at positions 0 to 2, matching the order
                         // buildTypeOptions adds them.
                         if (position == 0) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.crypto_metamask), true).putExtra("Htext", option.getTitle()));
                         } else if (position == 1) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.crypto_bitcoin), true).putExtra("Htext", option.getTitle()));
                         }else if (position == 2) {
                             startActivity(new Intent(this, Email_EnterKeyDetailsActivity.class)
                                     .putExtra(getString(R.string.isPrima), getPrimaryMode())
                                     .putExtra(getString(R.string.crypto_paypal), true).putExtra("Htext", option.getTitle()));
                         }
                     }
                })
        );
        // Logged once the adapter is set, at the end of setup.
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onCreate",new Bundle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last AdView created by loadBannerAd. Earlier ones were destroyed when a
        // reload replaced them.
        if (bannerAd != null) bannerAd.destroy();
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onDestroy",new Bundle());

    }

    /**
     * Like start, resume and stop, pause calls super first and then logs an event named after this
     * activity and the callback. The event stream therefore follows the lifecycle order start,
     * resume, pause, stop, destroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onPause",new Bundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onResume",new Bundle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onStart",new Bundle());

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is logged after super returns, so it records a completed stop and not a request for
        // one.
        Email_MyApplication.analytics.logEvent("Email_ChooseATypeActivity_onStop",new Bundle());

    }}
