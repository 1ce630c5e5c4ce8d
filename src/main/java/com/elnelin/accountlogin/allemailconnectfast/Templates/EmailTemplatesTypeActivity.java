/*
 * Shows a vertical list of template rows for one of three groups and opens a follow-up screen for
 * the tapped row. onCreate styles the status and navigation bars, optionally loads an adaptive
 * banner into bannerContainer, and titles the screen from SelectionState.selectedType. It then
 * reads the three group flags from the intent, builds the rows with buildTemplateItems and
 * attaches a ChooseTypeAdapter. The flags must be read before buildTemplateItems runs, because
 * both the list and the click handler branch on them in the order first, second, third. Lifecycle
 * callbacks log analytics events, and onWindowFocusChanged reapplies the bar styling.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import state.SelectionState;
import tracking.ScreenTracker;

public final class EmailTemplatesTypeActivity extends AppCompatActivity {
    /**
     * Holds the latest banner. loadBannerAd destroys the previous one before replacing it, and
     * onDestroy destroys whichever is current.
     */
    public AdView bannerAdView;
    FrameLayout adFrame;
    LinearLayout bannerContainer;
    /**
     * firstGroup, secondGroup and thirdGroup are set once in onCreate from intent extras. If more
     * than one is true, the first true flag in that order decides both the rows and the click
     * targets.
     */
    private boolean firstGroup;
    /**
     * Hidden by the banner listener when a load succeeds or fails.
     */
    public ShimmerFrameLayout loadingShimmer;
    private boolean secondGroup;
    private boolean thirdGroup;
    public RecyclerView templatesList;

    public ImageView backButton;
    public TextView titleView;


    /**
     * Converts the container width from pixels to dp, because the adaptive banner API takes a
     * width in dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, which becomes 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
    }

    /**
     * Row order fixes the position each row reports to onItemClick, so reordering rows needs the
     * same change in the click handler. The first group has 10 rows, the second 3 and the third 8.
     * Each row passes one string resource as both its title and its second text.
     */
    private final ArrayList buildTemplateItems() {
        ArrayList list = new ArrayList();
        if (firstGroup) {

            list.add(
                new ChooseOption(2131165389, getString(2131820992), getString(2131820992))
            );

            list.add(
                new ChooseOption(2131165397, getString(2131820718), getString(2131820718))
            );

            list.add(
                new ChooseOption(2131165405, getString(2131820955), getString(2131820955))
            );

            list.add(
                new ChooseOption(2131165418, getString(2131821263), getString(2131821263))
            );

            list.add(
                new ChooseOption(2131165388, getString(2131820631), getString(2131820631))
            );
            list.add(
                new ChooseOption(2131165415, getString(2131821238), getString(2131821238))
            );


            list.add(
                new ChooseOption(2131165390, getString(2131820611), getString(2131820611))
            );

            list.add(
                new ChooseOption(2131165394, getString(2131820637), getString(2131820637))
            );

            list.add(
                new ChooseOption(2131165409, getString(2131820985), getString(2131820985))
            );

            list.add(new ChooseOption(2131165393, getString(2131820630), getString(2131820630)));
            return list;
        } else if (secondGroup) {

            // Second group: three rows, handled as positions 0 to 2 in onItemClick.
            list.add(
                new ChooseOption(2131165397, getString(2131820718), getString(2131820718))
            );

            list.add(
                new ChooseOption(2131165405, getString(2131820972), getString(2131820972))
            );


            list.add(new ChooseOption(2131165411, getString(2131821009), getString(2131821009)));
            return list;
        } else if (thirdGroup) {

            // Third group: eight rows. Positions 1 and 6 open Email_EnterKeyDetailsActivity; the
            // rest open Email_ChooseATypeActivity.
            list.add(
                new ChooseOption(2131165421, getString(2131821331), getString(2131821331))
            );

            list.add(
                new ChooseOption(2131165419, getString(2131821300), getString(2131821300))
            );

            list.add(
                new ChooseOption(2131165412, getString(2131821050), getString(2131821050))
            );

            list.add(
                new ChooseOption(2131165416, getString(2131821242), getString(2131821242))
            );

            list.add(
                new ChooseOption(2131165410, getString(2131820986), getString(2131820986))
            );

            list.add(
                new ChooseOption(2131165417, getString(2131821245), getString(2131821245))
            );

            list.add(
                new ChooseOption(2131165413, getString(2131821189), getString(2131821189))
            );

            list.add(new ChooseOption(2131165422, getString(2131821345), getString(2131821345)));
            return list;
        } else {
            // No group flag is set, so the adapter gets an empty list and the screen shows no
            // rows.
            return list;
        }

    }

    /**
     * ORs the light-status-bar flag into the view's current flags so the others survive. It also
     * paints the status bar white so the dark icons stay readable.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    /**
     * Creates a new AdView on every call and stores it in bannerAdView. The view is only put
     * into linearLayout once it loads.
     */
    public void loadBannerAd(final Context context, String id, final LinearLayout linearLayout) {

        // Releases the previous banner. It may still sit in linearLayout until the next onAdLoaded
        // swaps the views.
        if (bannerAdView != null) bannerAdView.destroy();
        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(id);
        // The size always comes from bannerContainer's width, whichever layout was passed in.
        bannerAdView.setAdSize(computeAdSize());

        // Content rating passed to the AdMob adapter
        Bundle bundle = new Bundle();
        // The content rating comes from AdConfig. It reaches the ad request only through the
        // AdMob adapter extras.
        bundle.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        // Build the request with the rating extras
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                .build();

        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure the shimmer is hidden and the container keeps whatever it held.
                loadingShimmer.setVisibility(View.GONE);
                Log.e("google_ads--", "Banner_onAdFailedToLoad" + error);
            }

            @Override
            public void onAdLoaded() {
                loadingShimmer.setVisibility(View.GONE);
                Log.e("google_ads--", "Banner_onAdLoaded");
                // Clearing first keeps one banner at a time in the container, including after a
                // click-triggered reload.
                linearLayout.removeAllViews();
                linearLayout.addView(bannerAdView);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("google_ads--", "Banner_onAdClicked");
                // A click sets the shared suppressOpenAd flag, then loads a replacement banner. The
                // reload always uses AdConfig.bannerAdId, whatever id this call was given.
                Email_AppOpenManagerNew.suppressOpenAd = true;
                // Load a fresh banner after a click
                loadBannerAd(context, AdConfig.bannerAdId, linearLayout);
            }
        });

    }


    public final boolean getFirstGroup() {
        return this.firstGroup;
    }

    public final boolean getThirdGroup() {
        return this.thirdGroup;
    }

    public final boolean getSecondGroup() {
        return this.secondGroup;
    }


    /**
     * Clears translucent navigation and makes the navigation bar transparent. The second
     * setSystemUiVisibility call replaces the decor view's flags rather than adding to them, so
     * the flags left in force are hide-navigation plus immersive-sticky.
     */
    public void enableImmersiveMode() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );

        window.setNavigationBarColor(Color.TRANSPARENT);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes the activity; tracking and the analytics event
        // run after it.
        super.onBackPressed();
        ScreenTracker.track(this,"EmailTemplatesTypeActivity");
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onBackPressed", new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        this.setContentView(2131492925);

        View rootView = findViewById(2131296700);
        setLightStatusBar(rootView, this);
        enableImmersiveMode();

        bannerContainer = findViewById(2131296693);
        adFrame = findViewById(2131296608);
        loadingShimmer = findViewById(2131296886);
        // Only the exact string "yes" enables banners; any other value hides adFrame. When banners
        // are enabled but canLoadAds returns false, nothing loads and the frame stays visible.
        if (AdConfig.bannerAdsEnabled.equals("yes")) {
            if (AdConfig.canLoadAds(EmailTemplatesTypeActivity.this)) {
                loadBannerAd(EmailTemplatesTypeActivity.this, AdConfig.bannerAdId, bannerContainer);


            }
        } else {
            adFrame.setVisibility(View.GONE);

        }


        ScreenTracker.track(this,"EmailTemplatesTypeActivity");


        this.templatesList = this.findViewById(2131296510);

        backButton = findViewById(2131296519);
        titleView = findViewById(2131296534);

        // Values other than 0, 1 and 2 leave the layout's own title text. These three title
        // strings use the same resource ids as the group extra keys read below.
        if (SelectionState.selectedType == 0) {
            titleView.setText(getString(2131820674));
        } else if (SelectionState.selectedType == 1) {
            titleView.setText(getString(2131821208));
        } else if (SelectionState.selectedType == 2) {
            titleView.setText(getString(2131820726));
        }

        // Runs the same path as system back, then records the screen once more.
        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackPressed();
                ScreenTracker.track(EmailTemplatesTypeActivity.this,"EmailTemplatesTypeActivity");
            }
        });

        // getBooleanExtra defaults to false, so a missing key leaves that group off.
        this.firstGroup = this.getIntent().getBooleanExtra(this.getString(2131820674), false);
        this.secondGroup = this.getIntent().getBooleanExtra(this.getString(2131821208), false);
        this.thirdGroup = this.getIntent().getBooleanExtra(this.getString(2131820726), false);

        // Vertical, non-reversed list.
        this.templatesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // position is the row's index in buildTemplateItems. Every launch carries the group key
        // set to true, a per-row key set to true, and the row title under "HEadrText" ("Htext" for
        // the two rows that open Email_EnterKeyDetailsActivity). A position with no branch starts nothing.
        this.templatesList.setAdapter(new ChooseTypeAdapter(buildTemplateItems(), new ChooseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ChooseOption theme) {


                // The group checks follow the same order as buildTemplateItems, so position
                // indexes the list the adapter shows. The group extra sent on is this branch's
                // flag, which is true here.
                if (true == EmailTemplatesTypeActivity.this.getFirstGroup()) {
                    theme.getTitle();
                    Intent it = null;
                    Context launcher = null;
                    // Every branch builds the same intent. Only the per-row boolean key differs,
                    // and launcher is always this activity.
                    if (position == 0) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820992), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 1) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820675), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 2) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820955), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 3) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131821263), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 4) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820631), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 5) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131821238), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 6) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820611), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 7) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820637), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 8) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820985), true).putExtra("HEadrText", theme.getTitle()));
                    } else if (position == 9) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820674), EmailTemplatesTypeActivity.this.getFirstGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;

                        launcher.startActivity(it.putExtra(launcher.getString(2131820630), true).putExtra("HEadrText", theme.getTitle()));
                    }
                } else if (true == EmailTemplatesTypeActivity.this.getSecondGroup()) {
                    theme.getTitle();
                    Intent it = null;
                    Context launcher = null;

                    if (position == 0) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131821208), EmailTemplatesTypeActivity.this.getSecondGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821209), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 1) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131821208), EmailTemplatesTypeActivity.this.getSecondGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131820972), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 2) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131821208), EmailTemplatesTypeActivity.this.getSecondGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821009), true).putExtra("HEadrText", theme.getTitle()));

                    }
                } else if (true == EmailTemplatesTypeActivity.this.getThirdGroup()) {
                    // Third group: the group key is sent under the third group's resource; the
                    // target activity and title key vary by row.
                    theme.getTitle();
                    Intent it = null;
                    Context launcher = null;

                    if (position == 0) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821331), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 1) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821300), true).putExtra("Htext", theme.getTitle()));

                    } else if (position == 2) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821050), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 3) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821242), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 4) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131820986), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 5) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821245), true).putExtra("HEadrText", theme.getTitle()));

                    } else if (position == 6) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_EnterKeyDetailsActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821189), true).putExtra("Htext", theme.getTitle()));

                    } else if (position == 7) {
                        launcher = EmailTemplatesTypeActivity.this;
                        it = new Intent((Context) EmailTemplatesTypeActivity.this, Email_ChooseATypeActivity.class).putExtra(EmailTemplatesTypeActivity.this.getString(2131820726), EmailTemplatesTypeActivity.this.getThirdGroup());
                        launcher = (Context) EmailTemplatesTypeActivity.this;
                        launcher.startActivity(it.putExtra(launcher.getString(2131821345), true).putExtra("HEadrText", theme.getTitle()));

                    }
                }
            }
        }));

        // Logged only after the views and adapter are set up.
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onCreate", new Bundle());
    }

    /**
     * Destroys the current banner, which may be one reloaded after a click.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) bannerAdView.destroy();
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onDestroy", new Bundle());
    }

    public void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onPause", new Bundle());
    }

    /**
     * Only logging here; no ad or list state is refreshed on resume.
     */
    public void onResume() {
        super.onResume();


        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onResume", new Bundle());
        Log.d("TAG_adddddd", "onResume: ");
    }

    protected void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onStart", new Bundle());
    }

    protected void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("EmailTemplatesTypeActivity_onStop", new Bundle());
    }

    /**
     * hasFocus is not checked, so the bar styling is reapplied on every focus change, whether
     * focus is gained or lost.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("TAG_adddddd", "onWindowFocusChanged: ");
        View rootView = findViewById(2131296700);
        setLightStatusBar(rootView, this);
        enableImmersiveMode();

    }
}
