/*
 * Shows a vertical list of choices picked by boolean extras in the launching Intent, and opens
 * Email_EnterKeyDetailsActivity with one extra set to true for the tapped row. onCreate styles the
 * window and may request an adaptive banner ad. It then copies the flags into fields with
 * readIntentFlags, builds the rows with buildPurposeItems and attaches a ChooseTypeAdapter whose
 * click handler maps a row position back to an extra key. The flag fields are shared by list
 * building and click handling, so they must be read before the adapter is created. The current
 * banner is kept in a field, replaced on each load and destroyed in onDestroy, and lifecycle
 * callbacks log analytics events.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart.AdsShimmer.ShimmerFrameLayout;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import ads.AdConfig;
import model.ChooseOption;
import tracking.ScreenTracker;

public final class Email_ChooseAPurposeActivity extends AppCompatActivity {

    /**
     * Filled in onCreate with the rows from buildPurposeItems; a row's position is what the click
     * handler uses to choose the extra it sends.
     */
    public RecyclerView purposeList;
    public ImageView backButton;
    public TextView titleText;
    /**
     * Each of these flags is set once by readIntentFlags and is false when its key is absent from
     * the Intent. Several may be true at once; buildPurposeItems and the click handler resolve
     * that with the same precedence.
     */
    private boolean showSubscriptionOptions;
    private boolean isPrimaryMode;
    private boolean isSecondaryMode;
    private boolean isTertiaryMode;
    private boolean showMailTypes;
    private boolean showDeviceTypes;
    private boolean showWorkTypes;
    private boolean showPersonalTypes;
    private boolean showBusinessTypes;
    private boolean showContactTypes;
    private boolean showLanguageChoices;
    private boolean showOtherTypes;
    private boolean showGroupSelection;
    private boolean showPrivacyChoices;
    private boolean showTemplateChoices;
    private boolean showAlternateSection;
    /**
     * Holds the newest banner only: loadBannerAd destroys the previous one before it creates a
     * replacement, and onDestroy releases whatever is left.
     */
    public AdView bannerAdView;

    /**
     * Must be looked up before loadBannerAd runs, because both the load and the failure callbacks
     * hide it.
     */
    public ShimmerFrameLayout loadingShimmer;


    /**
     * Also read by createAdSize for its width, so it has to be assigned before the first
     * loadBannerAd call.
     */
    LinearLayout adContainer;
    /**
     * Hidden when ads are turned off in AdConfig; otherwise it is left as the layout declares it.
     */
    FrameLayout adPlaceholder;




    /**
     * Each call builds a new banner view and issues its own request. The adContainer parameter
     * shadows the field of the same name, and the listener uses the parameter. On load, the banner
     * replaces whatever the container held. On a click,
     * Email_AppOpenManagerNew.suppressOpenAd is set and another banner is requested into the
     * same container.
     */
    public void loadBannerAd(Context context, String bannerAdUnitId, LinearLayout adContainer) {
        // Initialize the AdView
        if (bannerAdView != null) bannerAdView.destroy();
        // The old banner was destroyed on the line above, so the field only ever points at the
        // view this call creates.
        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        // The size is fixed from the container width at this moment; see createAdSize for the
        // fallback used before layout.
        bannerAdView.setAdSize(createAdSize());

        Bundle extras = new Bundle();
        // The maximum content rating comes from AdConfig and reaches the AdMob adapter as a
        // network extra, not as a plain request setting.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // The request is asynchronous: its outcome arrives through the listener below, on a view
        // that is not yet in the container.
        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure only hides the shimmer; the container keeps any earlier banner and no
                // retry is made.
                loadingShimmer.setVisibility(View.GONE);
                Log.e("google_ads--", "Banner_onAdFailedToLoad" + adError);
            }

            @Override
            public void onAdLoaded() {

                {
                    // hide shimmer when banner ad is loaded.
                    loadingShimmer.setVisibility(View.GONE);

                    Log.e("google_ads--", "Banner_onAdLoaded");
                    // Clearing the container first lets a banner reloaded after a click replace
                    // the old one instead of being added below it.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAdView);
                }
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
                Log.e("google_ads--", "Banner_onAdClicked");

                // This static flag on Email_AppOpenManagerNew is only ever set to true in this
                // class, never reset here.
                Email_AppOpenManagerNew.suppressOpenAd = true;
                // The reload uses AdConfig.bannerAdId rather than the unit id this call received;
                // from onCreate the two are the same. Each click therefore destroys the current
                // banner at the top of the new call and starts a fresh request.
                loadBannerAd(context, AdConfig.bannerAdId, adContainer);

            }

        });
    }
    /**
     * Works out the anchored adaptive banner size from a width in density-independent pixels.
     * Example: the container has no width yet, so a 1080 px screen at density 2.75 gives 1080 /
     * 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize createAdSize() {
        // Determine the screen width (in density-independent pixels) to use for the ad.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // getWidth is 0 until the first layout pass, which is the case when this runs from
        // onCreate, hence the screen width fallback below.
        float widthPixels = adContainer.getWidth();

        // Fall back to the screen width while adContainer has no width yet
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // Compute the adaptive banner size for the given width
        int adWidth = (int) (widthPixels / outMetrics.density);
        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
    }

    /**
     * Every key is a string resource fetched with getString, so a sender must put its extras under
     * the same resource strings. A missing key or a non-boolean value yields false, and flags are
     * read independently with no check that only one is set.
     */
    private void readIntentFlags() {
        isPrimaryMode = getIntent().getBooleanExtra(getString(2131820674), false);
        isSecondaryMode = getIntent().getBooleanExtra(getString(2131821208), false);
        isTertiaryMode = getIntent().getBooleanExtra(getString(2131820726), false);
        showMailTypes = getIntent().getBooleanExtra(getString(2131820725), false);
        showDeviceTypes = getIntent().getBooleanExtra(getString(2131820912), false);
        showWorkTypes = getIntent().getBooleanExtra(getString(2131820932), false);
        showPersonalTypes = getIntent().getBooleanExtra(getString(2131820923), false);
        showBusinessTypes = getIntent().getBooleanExtra(getString(2131820897), false);
        showContactTypes = getIntent().getBooleanExtra(getString(2131821264), false);
        showLanguageChoices = getIntent().getBooleanExtra(getString(2131820938), false);
        showOtherTypes = getIntent().getBooleanExtra(getString(2131820935), false);
        showGroupSelection = getIntent().getBooleanExtra(getString(2131820639), false);
        showPrivacyChoices = getIntent().getBooleanExtra(getString(2131821251), false);
        showSubscriptionOptions = getIntent().getBooleanExtra(getString(2131820656), false);
        showTemplateChoices = getIntent().getBooleanExtra(getString(2131821162), false);
        showAlternateSection = getIntent().getBooleanExtra(getString(2131821342), false);
    }

    /**
     * Builds the entries whose positions the click handler in onCreate relies on. Keep both in the
     * same order, or a tap launches the wrong flag. If no flag combination matches, the list is
     * empty and the screen shows nothing to tap. isTertiaryMode never adds entries.
     */
    private ArrayList buildPurposeItems() {
        // Example: isPrimaryMode and showPersonalTypes true gives three rows at positions 0, 1 and
        // 2. If showMailTypes were also true, only the two mail rows would be built.
        ArrayList list = new ArrayList();

        // isPrimaryMode takes precedence: when it is true, isSecondaryMode and its sub-flags
        // are ignored. Within a group, only the first true sub-flag in this order counts.
        if (true == isPrimaryMode) {
            if (true == showMailTypes) {
                list.add(new ChooseOption(2131165389, getString(2131820917), getString(2131820917)));
                list.add(new ChooseOption(2131165389, getString(2131820913), getString(2131820913)));
            } else if (true == showDeviceTypes) {
                list.add(new ChooseOption(2131165405, getString(2131820963), getString(2131820909)));
                list.add(new ChooseOption(2131165405, getString(2131820960), getString(2131820907)));
            } else if (true == showWorkTypes) {
                list.add(new ChooseOption(2131165405, getString(2131821227), getString(2131820907)));
            } else if (true == showPersonalTypes) {
                list.add(new ChooseOption(2131165405, getString(2131821054), getString(2131820909)));
                list.add(new ChooseOption(2131165405, getString(2131821051), getString(2131820907)));
                list.add(new ChooseOption(2131165405, getString(2131821057), getString(2131820929)));
            } else if (true == showBusinessTypes) {
                list.add(new ChooseOption(2131165418, getString(2131820562), getString(2131820934)));
                list.add(new ChooseOption(2131165418, getString(2131820561), getString(2131820909)));
            } else if (true == showContactTypes) {
                list.add(new ChooseOption(2131165418, getString(2131820569), getString(2131820907)));
                list.add(new ChooseOption(2131165418, getString(2131820570), getString(2131820934)));
            } else if (true == showLanguageChoices) {
                list.add(new ChooseOption(2131165394, getString(2131820648), getString(2131820648)));
                list.add(new ChooseOption(2131165394, getString(2131820638), getString(2131820638)));
                list.add(new ChooseOption(2131165394, getString(2131820651), getString(2131820651)));
            } else if (true == showOtherTypes) {
                list.add(new ChooseOption(2131165394, getString(2131820638), getString(2131820638)));
            } else if (true == showGroupSelection) {
                list.add(new ChooseOption(2131165409, getString(2131820649), getString(2131820649)));
                list.add(new ChooseOption(2131165409, getString(2131820692), getString(2131820692)));
                list.add(new ChooseOption(2131165409, getString(2131821253), getString(2131821253)));
                list.add(new ChooseOption(2131165409, getString(2131820650), getString(2131820650)));
            } else if (true == showPrivacyChoices) {
                list.add(new ChooseOption(2131165409, getString(2131821254), getString(2131821254)));
                list.add(new ChooseOption(2131165409, getString(2131821255), getString(2131821255)));
            }
        } else if (true == isSecondaryMode) {
            // The subscription and template branches build identical rows from the same three
            // strings; they differ only in the extra keys the click handler sends for them.
            if (true == showSubscriptionOptions) {
                list.add(new ChooseOption(2131165397, getString(2131820910), getString(2131820910)));
                list.add(new ChooseOption(2131165397, getString(2131820927), getString(2131820927)));
                list.add(new ChooseOption(2131165397, getString(2131820922), getString(2131820922)));
            } else if (true == showTemplateChoices) {
                list.add(new ChooseOption(2131165397, getString(2131820910), getString(2131820910)));
                list.add(new ChooseOption(2131165397, getString(2131820927), getString(2131820927)));
                list.add(new ChooseOption(2131165397, getString(2131820922), getString(2131820922)));
            } else if (true == showAlternateSection) {
                // The alternate section yields a single row, which the click handler reaches as
                // position 0.
                list.add(new ChooseOption(2131165397, getString(2131820910), getString(2131820910)));
            }
        }

        return list;
    }

    /**
     * The click listener reads the flags through these getters, so they return whatever
     * readIntentFlags stored.
     */
    public final boolean getShowSubscriptionOptions() {
        return showSubscriptionOptions;
    }

    public final boolean getPrimaryMode() {
        return isPrimaryMode;
    }

    public final boolean getTertiaryMode() {
        return isTertiaryMode;
    }

    public final boolean getShowTemplateChoices() {
        return showTemplateChoices;
    }

    public final boolean getSecondaryMode() {
        return isSecondaryMode;
    }

    public final boolean getShowGroupSelection() {
        return showGroupSelection;
    }

    public final boolean getShowBusinessTypes() {
        return showBusinessTypes;
    }

    public final boolean getShowPersonalTypes() {
        return showPersonalTypes;
    }

    public final boolean getShowWorkTypes() {
        return showWorkTypes;
    }

    public final boolean getShowLanguageChoices() {
        return showLanguageChoices;
    }

    public final boolean getShowContactTypes() {
        return showContactTypes;
    }

    public final boolean getShowMailTypes() {
        return showMailTypes;
    }

    public final boolean getShowDeviceTypes() {
        return showDeviceTypes;
    }

    public final boolean getShowOtherTypes() {
        return showOtherTypes;
    }

    public final boolean getShowPrivacyChoices() {
        return showPrivacyChoices;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the tracking and logging below still run
        // in the same call.
        super.onBackPressed();
        ScreenTracker.track(this, "Email_ChooseAPurposeActivity");
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActiv_onBackPressed",new Bundle());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The status bar colour is a colour resource resolved for this context; the flag set next
        // keeps the icons readable on it.
        window.setStatusBarColor(ContextCompat.getColor(this, 2131034934));
        View decorView = window.getDecorView();
        // The light status bar flag draws dark status bar icons over the light colour set above.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(2131492931);
        ScreenTracker.track(this, "Email_ChooseAPurposeActivity");


        // Looked up before the ad request because createAdSize reads this container's width during
        // loadBannerAd.
        adContainer = findViewById(R.id.adContainer);
        adPlaceholder = findViewById(R.id.adPlaceholder);


        // load shimmer
        loadingShimmer = findViewById(R.id.loadingShimmer);

        // Only the exact string "yes" turns ads on; any other value hides the placeholder. With
        // ads on but no network, no request is made and the placeholder and shimmer stay as the
        // layout shows them.
        if (AdConfig.adsMode.equals("yes")) {
            // check network connection
            if (AdConfig.isNetworkConnected(this)) {
                // Load the banner into the ad container
                loadBannerAd(this, AdConfig.bannerAdId, adContainer);
            }
        } else {
            adPlaceholder.setVisibility(View.GONE);
        }

        // The list, back button and title are looked up by raw view ids from this activity's
        // layout.
        this.purposeList = findViewById(2131296511);
        this.backButton = findViewById(2131296519);
        this.titleText = findViewById(2131296534);
        // The caller passes the title under "Htext"; an absent extra gives null, which TextView
        // shows as empty text.
        this.titleText.setText(getIntent().getStringExtra("Htext"));

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Routing through onBackPressed means the tracking and analytics in that method
                // also run for this button.
                onBackPressed();
                ScreenTracker.track(Email_ChooseAPurposeActivity.this, "Email_ChooseAPurposeActivity");
            }
        });
        // Must run before buildPurposeItems on the next lines, or every flag would still be false
        // and the list would be empty.
        this.readIntentFlags();
        this.purposeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.purposeList.setAdapter(new ChooseTypeAdapter(this.buildPurposeItems(), new ChooseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final ChooseOption item) {
                // Mirrors the precedence in buildPurposeItems: primary mode first, then secondary,
                // and within a group the sub-flags in the same order. Each launch forwards the
                // group's mode flag, one key set to true for the tapped position, and the row's
                // value under "Htext" as the next title.
                if (true != getPrimaryMode()) {
                    if (true != getSecondaryMode()) {
                        // With neither mode set the list was built empty, so no row can reach this
                        // point; the return only guards the branches below.
                        return;
                    }
                    if (true == getShowSubscriptionOptions()) {
                        // Example: secondary mode with subscription options and a tap on the
                        // second row takes the position 1 branch and sends that branch's own key
                        // as true.
                        if (position == 0) {
                            // isSecondaryMode is forwarded under the same key it was read from, so
                            // the next screen sees which group the tap came from.
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820546), true).putExtra("Htext", item.getValue()));
                        } else if (position == 1) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820548), true).putExtra("Htext", item.getValue()));
                        } else if (position == 2) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820547), true).putExtra("Htext", item.getValue()));
                        }
                    } else if (true == getShowTemplateChoices()) {
                        if (position == 0) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820566), true).putExtra("Htext", item.getValue()));
                        } else if (position == 1) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820568), true).putExtra("Htext", item.getValue()));
                        } else if (position == 2) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820567), true).putExtra("Htext", item.getValue()));
                        }
                    } else if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131821208), getSecondaryMode()).putExtra(getString(2131820571), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowMailTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820917), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820913), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowDeviceTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820963), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820960), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowWorkTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821227), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowPersonalTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821054), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821051), true).putExtra("Htext", item.getValue()));
                    } else if (position == 2) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821057), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowBusinessTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820562), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820561), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowContactTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820569), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820570), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowLanguageChoices()) {
                    if (position == 0) {
                        // The keys sent for language choices are different resource strings from
                        // those used for the row labels, unlike the mail type branch where label
                        // and key match.
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820946), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820947), true).putExtra("Htext", item.getValue()));
                    } else if (position == 2) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820563), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true == getShowOtherTypes()) {
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820945), true).putExtra("Htext", item.getValue()));
                    }
                } else if (true != getShowGroupSelection()) {
                    if (true == getShowPrivacyChoices()) {
                        if (position == 0) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821256), true).putExtra("Htext", item.getValue()));
                        } else if (position == 1) {
                            startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131821257), true).putExtra("Htext", item.getValue()));
                        }
                    }
                } else {
                    // Group selection builds four rows, so positions 0 to 3 each map to their own
                    // extra key.
                    if (position == 0) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820652), true).putExtra("Htext", item.getValue()));
                    } else if (position == 1) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820653), true).putExtra("Htext", item.getValue()));
                    } else if (position == 2) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820545), true).putExtra("Htext", item.getValue()));
                    } else if (position == 3) {
                        startActivity(new Intent(Email_ChooseAPurposeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(getString(2131820674), getPrimaryMode()).putExtra(getString(2131820654), true).putExtra("Htext", item.getValue()));
                    }
                }
            }
        }));
        // Logged once the list and its click handler are in place, after any banner request has
        // started.
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onCreate",new Bundle());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner held in the field; a response that arrives later goes to a destroyed
        // view.
        if (bannerAdView != null) bannerAdView.destroy();
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onDestroy",new Bundle());

    }

    @Override
    public void onPause() {
        // Each lifecycle callback calls super first and then logs an event named after this
        // activity and the callback, with an empty bundle.
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onPause",new Bundle());

    }

    @Override
    public void onResume() {
        super.onResume();
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onResume",new Bundle());

    }

    @Override
    protected void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onStart",new Bundle());

    }

    @Override
    protected void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("Email_ChooseAPurposeActivity_onStop",new Bundle());

    }
}
