package com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells its listener whether the device is online each time connectivity changes. */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        listener.onConnectivityChanged(info != null && info.isConnected());
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
