/*
 * Reports AdConfig's current connected state to its listener on every broadcast it gets. The
 * intent's action and contents are never read, so any broadcast it is registered for triggers a
 * report.
 */
package com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AdConfig;

/** Tells its listener whether the device is online each time connectivity changes. */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onConnectivityChanged(AdConfig.isNetworkConnected(context));
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
