/*
 * Runs the main screen: a three-column grid of saved app items, a search bar that filters them by
 * name, a side drawer with add, language, rate, share and privacy actions, and an exit bottom
 * sheet shown on back. onCreate loads items from ItemRepository into the static appItems list and
 * hands them, the icon id list and the activity itself (as SideMenuListener) to ItemGridAdapter,
 * so grid taps reach openSideItem. Native ads fill a small slot on the screen and a big slot in
 * the exit sheet, each gated by an AdConfig "yes" string. An in-app update check starts in
 * onCreate; onStart needs the appUpdateManager that check creates.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_WebviewActivity;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_AppOpenManagerNew;
import com.elnelin.accountlogin.allemailconnectfast.AllInOne_AdsNewDEMO.Email_openads.Email_SplashOpenAds;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Language.Email_LanguageActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

import adapter.ItemGridAdapter;
import ads.AdConfig;
import ads.AdManager;
import data.ItemRepository;
import listener.SideMenuListener;
import locale.LocaleContextWrapper;
import model.AppItem;

/**
 * Besides being the launcher-side screen, the activity is its own SideMenuListener, so the adapter
 * built in onCreate calls back into openSideItem here.
 */
public class Email_MainActivity extends AppCompatActivity implements SideMenuListener {
    /**
     * Static and raw-typed; onCreate overwrites it with the repository contents each time the
     * activity is created, and filterItems casts it to ArrayList<AppItem> when searching.
     */
    public static ArrayList appItems;
    /**
     * Set to true just before Email_LanguageActivity is started; nothing in this class reads it or
     * sets it back to false.
     */
    public static boolean languageRequested = false;
    /**
     * Set to true by both add-item entry points before Email_AddItemActivity is started; this
     * class never clears it.
     */
    public static boolean addItemRequested = false;
    /**
     * Points at the most recently created instance, assigned in onCreate.
     */
    public static Email_MainActivity instance;
    ItemGridAdapter itemAdapter;
    /**
     * Drawable ids in the fixed order onCreate adds them, passed to ItemGridAdapter together with
     * appItems.
     */
    ArrayList iconResIds;
    Activity currentActivity;
    RecyclerView recyclerView;
    ImageView addItemButton, menuButton, searchButton, clearSearchButton;
    LinearLayout titleLayout, searchLayout, emptyStateView;
    EditText searchEditText;
    private ItemRepository itemRepository;
    DrawerLayout drawerLayout;
    LinearLayout addItemMenuItem, languageMenuItem, rateMenuItem, shareMenuItem, privacyMenuItem;
    ImageView closeDrawerButton;
    BottomSheetDialog exitDialog;
    RelativeLayout smallAdLayout, bottomSheetRoot;
    public FrameLayout smallAdContainer, bigAdContainer;
    View bottomSheetView;
    TextView adNoticeText;
    Space exitSpace;
    /**
     * Display height in pixels, filled by setupExitDialog; the exit-sheet spacer and the big ad's
     * media view are both sized from it.
     */
    private int screenHeight;
    public String marketUrl = "market://details?id=";
    public String webStoreUrl = "http://play.google.com/store/apps/details?id=";


    // In-App Update için AppUpdateManager
    AppUpdateManager appUpdateManager;
    /**
     * Passed to startUpdateFlowForResult as the request code for the update flow.
     */
    public int updateRequestCode = 111; // İsteğe bağlı olarak istek kodunu tanımlayın

    // Yükseltme indirmesinin tamamlanıp tamamlanmadığını izlemek için
    InstallStateUpdatedListener installStateListener = this::onInstallStateChanged;

    /**
     * The context returned by LocaleContextWrapper.wrap becomes the base, so every resource lookup
     * in this activity goes through it; MultiDex.install runs after super so the activity context
     * exists.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
        MultiDex.install(this);

    }

    /**
     * super is never called, so back never finishes the activity directly; it only opens the exit
     * sheet, whose exit button is the way out.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onBackPressed", new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black status bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status bar
        // icons.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_email_main);
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onCreate", new Bundle());

        // AdManager.initAds is skipped when AdConfig.adsInitialized is already true, so coming
        // back to this screen does not re-initialise ads.
        if (!AdConfig.adsInitialized) {
            AdManager.initAds(Email_MainActivity.this);
        }
        smallAdLayout = findViewById(R.id.smallAdlayout);
        smallAdContainer = findViewById(R.id.smallnativeContainer);
        // Exact, case-sensitive match on "yes"; any other value leaves the small ad slot hidden
        // and no request is made.
        if (AdConfig.smallNativeEnabled.equals("yes")) {
            loadSmallNativeAd(smallAdContainer, AdConfig.mainActSmallNativeId);
        } else {
            smallAdLayout.setVisibility(View.GONE);
        }

        // Must run in onCreate, before onStart, because onStart registers a listener on the
        // appUpdateManager created here.
        initAppUpdates();

        // Built once up front so showExitDialog has a dialog to show; it also starts loading the
        // exit-sheet ad long before back is pressed.
        setupExitDialog();

        currentActivity = this;
        instance = this;
        appItems = new ArrayList<>();
        iconResIds = new ArrayList<>();
        itemRepository = new ItemRepository(this);
        recyclerView = findViewById(R.id.itemRecyclerView);
        addItemButton = findViewById(R.id.addButton);
        menuButton = findViewById(R.id.menuButton);
        searchButton = findViewById(R.id.searchButton);
        titleLayout = findViewById(R.id.titleLayout);
        searchLayout = findViewById(R.id.searchLayout);
        searchEditText = findViewById(R.id.searchEditText);
        clearSearchButton = findViewById(R.id.clearSearchButton);
        emptyStateView = findViewById(R.id.emptyStateView);
        drawerLayout = findViewById(R.id.drawerLayout);
        addItemMenuItem = findViewById(R.id.addItemMenuItem);
        languageMenuItem = findViewById(R.id.languageMenuItem);
        rateMenuItem = findViewById(R.id.rateMenuItem);
        shareMenuItem = findViewById(R.id.shareMenuItem);
        privacyMenuItem = findViewById(R.id.privacyMenuItem);
        closeDrawerButton = findViewById(R.id.closeDrawerButton);

        // Replaces the empty list created a few lines up with everything the repository returns.
        appItems = itemRepository.getAllItems();

        // 26 drawable ids are added in a fixed order, starting with ic_add and ic_camera;
        // reordering them changes which id sits at each index the adapter receives.
        iconResIds.add(R.drawable.ic_add);
        iconResIds.add(R.drawable.ic_camera);
        iconResIds.add(R.drawable.ic_amazon);
        iconResIds.add(R.drawable.ic_apple);
        iconResIds.add(R.drawable.ic_bbc);
        iconResIds.add(R.drawable.ic_behance);
        iconResIds.add(R.drawable.ic_canva);
        iconResIds.add(R.drawable.ic_cloud);
        iconResIds.add(R.drawable.ic_tv);
        iconResIds.add(R.drawable.ic_edx);
        iconResIds.add(R.drawable.ic_roblox);

        iconResIds.add(R.drawable.ic_android);
        iconResIds.add(R.drawable.ic_threads);
        iconResIds.add(R.drawable.ic_twitter);
        iconResIds.add(R.drawable.ic_coursera);
        iconResIds.add(R.drawable.ic_deviantart);
        iconResIds.add(R.drawable.ic_steam);
        iconResIds.add(R.drawable.ic_dropbox);
        iconResIds.add(R.drawable.ic_ebay);
        iconResIds.add(R.drawable.ic_facebook);

        iconResIds.add(R.drawable.ic_github);
        iconResIds.add(R.drawable.ic_hulu);
        iconResIds.add(R.drawable.ic_paypal);
        iconResIds.add(R.drawable.ic_skype);
        iconResIds.add(R.drawable.ic_teams);
        iconResIds.add(R.drawable.ic_whatsapp);

        // Cleared on each create; showExitDialog and native-ad clicks set it back to true.
        Email_AppOpenManagerNew.suppressOpenAd = false;
        // A new Email_AppOpenManagerNew is constructed only when no instance exists and the
        // application object is available; the constructed object is not kept here.
        if (Email_AppOpenManagerNew.instance == null) {
            if (Email_MyApplication.getInstance() != null) {
                new Email_AppOpenManagerNew(Email_MyApplication.getInstance());
            }
        }


        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the full list; filterItems later swaps in filtered lists through
        // updateList.
        itemAdapter = new ItemGridAdapter(this, appItems, iconResIds, this);
        recyclerView.setAdapter(itemAdapter);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same button both opens and closes the start-side drawer depending on its current
                // state.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // Swaps the title bar for the search bar and forces the soft keyboard up before focusing
        // the field.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the clear
                // button does.
                imm.toggleSoftInputFromWindow(searchEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                searchEditText.requestFocus();
                searchEditText.setCursorVisible(true);
            }
        });

        // Clearing the text fires afterTextChanged with an empty string, so the grid goes back to
        // the full list before the keyboard is hidden.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                searchEditText.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            }
        });

        // Klavye kapanışını algılamak için
        searchEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard detection: the keyboard counts as visible when the gap between the root
                // view height and the bottom of the visible frame exceeds 15% of the root height.
                // With a 2000 px root, a frame bottom of 1200 gives 800 > 300 (visible, cursor
                // shown); a bottom of 1900 gives 100 < 300 (hidden, cursor hidden).
                Rect r = new Rect();
                searchEditText.getWindowVisibleDisplayFrame(r);
                // This local screenHeight shadows the field of the same name and is recomputed on
                // every layout pass.
                int screenHeight = searchEditText.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15;
                searchEditText.setCursorVisible(isKeyboardVisible);
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters from the full appItems, so deleting characters widens the
                // results again.
                filterItems(s.toString());
            }
        });

        // Both this button and the drawer item set addItemRequested before opening the add-item
        // screen; the drawer path also closes the drawer.
        addItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemRequested = true;
                Intent intent = new Intent(Email_MainActivity.this, Email_AddItemActivity.class);
                startActivity(intent);
            }
        });

        addItemMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemRequested = true;
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Email_MainActivity.this, Email_AddItemActivity.class);
                startActivity(intent);
            }
        });

        // The language screen is started before the drawer is closed.
        languageMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageRequested = true;
                Intent intent = new Intent(Email_MainActivity.this, Email_LanguageActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        rateMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market: URI is tried first; when no installed app handles it,
                // ActivityNotFoundException switches to the web store URL. The fallback
                // startActivity has no catch of its own.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                drawerLayout.closeDrawer(GravityCompat.START);

            }
        });
        // Shares plain text: the app name, a newline, then the app_details string directly
        // followed by the package name. Any exception from starting the chooser is printed and the
        // click otherwise does nothing.
        shareMenuItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, Email_MainActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, Email_MainActivity.this.getResources().getString(R.string.app_name) + "\n" + Email_MainActivity.this.getString(R.string.app_details) + Email_MainActivity.this.getPackageName());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    Email_MainActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });

        // Opens the privacy policy page in whatever app handles the view intent; a failure is
        // printed and swallowed after the drawer has already closed.
        privacyMenuItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                    Email_MainActivity.this.startActivity(intent);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });


        closeDrawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Case-insensitive substring match over the unfiltered appItems, using the default locale for
     * lowercasing. Query "MAIL" matches an item named "Work Mail"; an empty query matches every
     * item because contains("") is always true. appItems itself is never changed here.
     */
    private void filterItems(String query) {
        ArrayList filteredList = new ArrayList<>();
        for (AppItem item : (ArrayList<AppItem>) appItems) {
            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        itemAdapter.updateList(filteredList);

        // The empty-state view shows only when nothing matches, including when appItems itself is
        // empty.
        if (filteredList.size() == 0) {
            emptyStateView.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the ad or plain exit layout from AdConfig.exitNativeEnabled; the view lookups below
     * are tied to that layout, which is why the second branch tests the same flag.
     */
    public void setupExitDialog() {
        exitDialog = new BottomSheetDialog(Email_MainActivity.this, R.style.SheetDialog);
        if (AdConfig.exitNativeEnabled.equals("yes")) {
            bottomSheetView = getLayoutInflater().inflate(R.layout.ads_exit_dialog, null);
        } else {
            bottomSheetView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Also read later by populateBigAdView, which only runs after this assignment because the
        // ad load starts below.
        screenHeight = displayMetrics.heightPixels;

        exitDialog.setContentView(bottomSheetView);
        // Full width, content height, and a transparent window background so only the inflated
        // sheet layout is drawn.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back dismisses the sheet, but touches outside it do not.
        exitDialog.setCancelable(true);
        bottomSheetRoot = bottomSheetView.findViewById(R.id.bottom_sheet_root);
        bigAdContainer = bottomSheetView.findViewById(R.id.big_native_ad_container);
        exitDialog.setCanceledOnTouchOutside(false);

        if (AdConfig.exitNativeEnabled.equals("yes")) {
            TextView exitAppButton = bottomSheetView.findViewById(R.id.text_exit);
            exitSpace = bottomSheetView.findViewById(R.id.adSpace);
            adNoticeText = bottomSheetView.findViewById(R.id.adNoticeText);
            // Exit path: dismiss the sheet, drop the splash app-open ad, finish every activity in
            // the task, then end the process with System.exit(0), which also resets all static
            // state.
            exitAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    Email_SplashOpenAds.appOpenAd = null;
                    finishAffinity();
                    System.exit(0);
                }
            });
            // The spacer takes one sixth of the screen height; a 2400 px display gives a 400 px
            // spacer.
            ViewGroup.LayoutParams layoutParams = exitSpace.getLayoutParams();
            layoutParams.height = screenHeight / 6;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            exitSpace.setLayoutParams(layoutParams);
            // Loading starts while the sheet is still hidden, so the ad can be in place by the
            // time back is pressed.
            loadBigNativeAd(AdConfig.exitActBigNativeId);
        } else {
            // The plain layout offers separate exit and cancel buttons; cancel only dismisses and
            // keeps the app open.
            FrameLayout exitButton = bottomSheetView.findViewById(R.id.button_exit);
            FrameLayout cancelButton = bottomSheetView.findViewById(R.id.button_cancel);

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    Email_SplashOpenAds.appOpenAd = null;
                    finishAffinity();
                    System.exit(0);
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
        }
    }

    /**
     * Does nothing when the dialog was never built or is already showing; suppressOpenAd is set to
     * true before the sheet appears.
     */
    public void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            Email_AppOpenManagerNew.suppressOpenAd = true;
            exitDialog.show();
        }
    }

    /**
     * Requests one native ad with the max_ad_content_rating extra from AdConfig. On success the
     * notice text is hidden and the container's content is replaced with a filled ads_native_big
     * view. A click sets suppressOpenAd and requests a fresh ad for the same container; a failure
     * is only logged, so the notice text stays visible.
     */
    private void loadBigNativeAd(String unitID) {

        Log.e("google_ads--", "adsid  " + unitID);
        AdLoader.Builder builder = new AdLoader.Builder(Email_MainActivity.this, unitID);


        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequestNormal = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e("google_ads--", "Big_Native_onNativeAdLoaded");
                        adNoticeText.setVisibility(View.GONE);
                        View adView = getLayoutInflater().inflate(R.layout.ads_native_big, null);
                        NativeAdView adViewReal = adView.findViewById(R.id.native_ad_view);
                        populateBigAdView(nativeAd, adViewReal);
                        bigAdContainer.removeAllViews();
                        bigAdContainer.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Email_AppOpenManagerNew.suppressOpenAd = true;
                        Log.e("google_ads--", "Big_Native_onAdClicked");
                        loadBigNativeAd(AdConfig.exitActBigNativeId);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.e("google_ads--", "Big_Native_onAdFailedToLoad" + adError);
                    }
                })
                .build()
                .loadAd(adRequestNormal);
    }

    /**
     * Registers each asset view with the NativeAdView before filling it, and calls setNativeAd
     * last.
     */
    private void populateBigAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the icon view
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Set the primary view
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        // Set the secondary view
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is the larger of one sixth of the screen and 250 px: a 1200 px screen gives
        // 200, so 250 is used; a 2400 px screen gives 400.
        if (screenHeight / 6 > 250) {
            layoutParams.height = screenHeight / 6;
        } else {
            layoutParams.height = 250;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        // Set the Call to Action view
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Set the icon view
        if (nativeAd.getIcon() == null) {
            // A missing icon removes its space (GONE), while a missing body or call to action
            // stays INVISIBLE and keeps its space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Set the primary view
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set the body view
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Set the call to action view
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Same registration and null handling as the big layout but with no media view; used both by
     * loadSmallNativeAd and by showNativeAd.
     */
    public void populateSmallAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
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
    public static void showNativeAd(Email_MainActivity activity, Context context) {
        // Makes the small ad area visible and replaces whatever was in the container with a fresh
        // view filled from AdConfig.nativeAd.
        activity.smallAdLayout.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_small, null);
        activity.populateSmallAdView(AdConfig.nativeAd, adView);
        activity.smallAdContainer.removeAllViews();
        activity.smallAdContainer.addView(adView);
    }

    /**
     * The loader and its listeners are built first and the request is sent last. A loaded ad makes
     * the slot visible and replaces the frame's content; a failure hides the whole slot. A click
     * sets suppressOpenAd and reloads into smallAdContainer rather than the adFrame argument,
     * which is the same frame for the only caller in onCreate.
     */
    private void loadSmallNativeAd(FrameLayout adFrame, String unitID) {

        AdLoader adLoader = new AdLoader.Builder(Email_MainActivity.this, unitID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        smallAdLayout.setVisibility(View.VISIBLE);
                        Log.e("google_ads--", "Small_Native_loaded");
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ads_native_small, null);
                        populateSmallAdView(unifiedNativeAd, adView);
                        adFrame.removeAllViews();
                        adFrame.addView(adView);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Email_AppOpenManagerNew.suppressOpenAd = true;
                        Log.e("google_ads--", "Small_Native_onAdClicked");
                        loadSmallNativeAd(smallAdContainer, AdConfig.mainActSmallNativeId);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        smallAdLayout.setVisibility(View.GONE);
                        Log.e("google_ads--", "Small_Native_onAdFailedToLoad" + adError);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("google_ads--", "Small_Native_onAdLoad");
                    }
                })
                .build();

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequestNormal = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adLoader.loadAd(adRequestNormal);
    }

    /**
     * Called through SideMenuListener by the grid adapter; the title, position and URL travel to
     * Email_WebviewActivity under the extras keys sideName, sidePos and url.
     */
    @Override
    public void openSideItem(String title, String url, int position) {
        Intent intent = new Intent(Email_MainActivity.this, Email_WebviewActivity.class);
        intent.putExtra("sideName", title);
        intent.putExtra("sidePos", position);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Checks for an update as soon as the screen is created. onStart registers for install-state
     * changes; only the DOWNLOADED state is acted on.
     */
    public void initAppUpdates() {

        // The factory-created manager is kept in the field because onStart, onStop and
        // restartAfterUpdate all use it.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checks for an available update and starts the update flow.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startUpdateFlow(appUpdateInfo));
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        // An update is offered when either update type is allowed. The flow is started as FLEXIBLE
        // when that is allowed, else as IMMEDIATE. Its result returns under updateRequestCode.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
            // A SendIntentException is printed and no further attempt is made for this check.
            try {
                // setAllowAssetPackDeletion(true) lets the update remove asset packs if storage
                // runs short.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this, AppUpdateOptions.newBuilder(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(), updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown when a flexible update finishes downloading; the RESTART action calls
     * restartAfterUpdate.
     */
    private void showUpdateReadySnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Update Almost done.", Snackbar.LENGTH_LONG)
                .setAction("RESTART", this::restartAfterUpdate);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * completeUpdate asks Play Core to install the downloaded update, which restarts the app.
     */
    private void restartAfterUpdate(View view) {
        appUpdateManager.completeUpdate();
    }

    /**
     * Only DOWNLOADED is handled; every other install status passes through the switch with no
     * effect.
     */
    private void onInstallStateChanged(com.google.android.play.core.install.InstallState state) {
        switch (state.installStatus()) {
            case InstallStatus.DOWNLOADED: {
                showUpdateReadySnackbar();
                break;
            }
        }
    }

    /**
     * This and the other lifecycle callbacks below each log an analytics event named after the
     * activity and the callback, with an empty Bundle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onDestroy", new Bundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onPause", new Bundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onResume", new Bundle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop unregisters the listener, so each return to the screen registers it again.
        appUpdateManager.registerListener(installStateListener);
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onStart", new Bundle());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the listener is attached only while the
        // activity is started.
        appUpdateManager.unregisterListener(installStateListener);
        Email_MyApplication.analytics.logEvent("Email_MainActivity_onStop", new Bundle());
    }
}
