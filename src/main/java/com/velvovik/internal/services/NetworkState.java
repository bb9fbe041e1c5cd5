package com.velvovik.internal.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.velvovik.sdk.base.AdsThreads;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the device is online, and running work once it is. */
public final class NetworkState {
    /** The OpenRTB connection type: 2 Wi-Fi or Ethernet, 3 cellular, 0 unknown. */
    public int getConnectionType() {
        Context context = ServiceLocator.bidServices.context;
        if (context == null) return 0;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null) return 0;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 3;
            default:
                return 0;
        }
    }

    public boolean isConnected() {
        Context context = ServiceLocator.bidServices.context;
        if (context == null) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Runs [task] once on the SDK's background thread when the default network becomes available
     * (at once if it already is). Without a context or a ConnectivityManager, or if the callback
     * cannot be registered, the task is posted after 10 s instead.
     */
    public void runWhenConnected(Runnable task) {
        Context context = ServiceLocator.bidServices.context;
        ConnectivityManager manager = context != null
                ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        if (manager == null) {
            AdsThreads.handler.postDelayed(10000, task);
            return;
        }
        AtomicBoolean posted = new AtomicBoolean();
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Called on the ConnectivityManager's thread, possibly more than once; only the
                // first call posts the task.
                if (!posted.compareAndSet(false, true)) return;
                try {
                    manager.unregisterNetworkCallback(this);
                } catch (RuntimeException e) {
                    // Already unregistered
                }
                AdsThreads.handler.post(task);
            }
        };
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            // A missing ACCESS_NETWORK_STATE permission, or too many callbacks registered
            if (posted.compareAndSet(false, true)) AdsThreads.handler.postDelayed(10000, task);
        }
    }
}
