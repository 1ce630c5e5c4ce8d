/*
 * Shows a four-page get-started guide in a ViewPager2 and rebuilds that guide from connectivity
 * events. onCreate inflates the layout, creates a ConnectivityReceiver with this activity as its
 * listener, finds the pager and styles the status bar, but sets no adapter, so pages appear only
 * once onConnectivityChanged runs. That method strips every fragment from the support fragment
 * manager and installs a new GetStartPagerAdapter holding fresh fragments. The receiver is
 * registered for CONNECTIVITY_ACTION in onResume and unregistered in onPause. Back sends the user
 * to Email_AddItemActivity instead of finishing this screen.
 */
package com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;
import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;

import locale.LocaleContextWrapper;
import java.util.Iterator;
import java.util.List;

import getstart.GetStartFirstFragment;
import getstart.GetStartFourthFragment;
import getstart.GetStartPagerAdapter;
import getstart.GetStartSecondFragment;
import getstart.GetStartThirdFragment;

public class AdsGetStart_ScreenActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {
    public ViewPager2 viewPager;
    /**
     * Created once in onCreate and registered with the system only between onResume and onPause.
     */
    private ConnectivityReceiver connectivityReceiver;
    public GetStartPagerAdapter pagerAdapter;
    private boolean pagerReady = false;

    private void initViewPager() {
        viewPager = findViewById(R.id.guide_pager);
    }

    private void removeAllFragments() {
        // Removes every fragment the support manager holds, including pages attached through an
        // earlier adapter, in one transaction so they do not linger behind the new adapter.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        List fragments = fragmentManager.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Iterator iterator = fragments.iterator();

            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                // Null entries in the fragment list are skipped.
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }

            // commit() is asynchronous and throws if state has already been saved. Calls driven by
            // the receiver arrive only between onResume and onPause, which is before that point.
            transaction.commit();
        }

    }

    // Rebuilds the guide pages whenever connectivity changes.
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        this.removeAllFragments();
        // A new adapter with four new fragment instances is built on every call; the order of the
        // addFragment calls is the page order.
        this.pagerAdapter = new GetStartPagerAdapter(this);
        this.pagerAdapter.addFragment(new GetStartFirstFragment(), "");
        this.pagerAdapter.addFragment(new GetStartSecondFragment(), "");
        this.pagerAdapter.addFragment(new GetStartThirdFragment(), "");
        this.pagerAdapter.addFragment(new GetStartFourthFragment(), "");
        viewPager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen by itself. CLEAR_TOP brings an
        // existing Email_AddItemActivity forward and clears the activities above it in the task,
        // this one included, or starts a new instance if none exists.
        startActivity(new Intent(this, Email_AddItemActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
        Email_MyApplication.analytics.logEvent("GetStartActivity_onBackPressed", new Bundle());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        connectivityReceiver = new ConnectivityReceiver(this);
        initViewPager();
        // The status bar takes background_color. The visibility call replaces all flags with
        // LIGHT_STATUS_BAR alone, which gives dark status icons.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.background_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        Email_MyApplication.analytics.logEvent("GetStartActivity_onCreate", new Bundle());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every lifecycle callback here logs under a GetStartActivity_ prefix rather than the
        // class name.
        Email_MyApplication.analytics.logEvent("GetStartActivity_onDestroy", new Bundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must stay paired with the register call in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        Email_MyApplication.analytics.logEvent("GetStartActivity_onPause", new Bundle());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering can deliver the current state
        // at once, and that is how the pager can get its first pages.
        this.registerReceiver(this.connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        Email_MyApplication.analytics.logEvent("GetStartActivity_onResume", new Bundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("GetStartActivity_onStart", new Bundle());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("GetStartActivity_onStop", new Bundle());
    }
}
