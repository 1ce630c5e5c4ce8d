/*
 * Stores itself and a FirebaseAnalytics instance in static fields during onCreate, which runs
 * before any activity. getInstance and analytics are therefore null only before that point.
 */
package com.elnelin.accountlogin.allemailconnectfast.SplashData;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The application: holds itself and the analytics every screen logs its steps to. */
public class Email_MyApplication extends MultiDexApplication {
    public static FirebaseAnalytics analytics;
    private static Email_MyApplication instance;

    public static Email_MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
    }
}
