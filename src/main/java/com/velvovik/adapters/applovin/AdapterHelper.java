package com.velvovik.adapters.applovin;

import android.util.Log;

import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.ServiceLocator;

import unnamed.AdLog;

/** The network catalogue's lookups, and the SDK's stack-trace log. */
public final class AdapterHelper {
    private AdapterHelper() {
    }

    /** The network registered under [id], registered now as a custom network if it is new. */
    public static MediationConfig createNetwork(int id) {
        synchronized (MediationConfig.lock) {
            while (MediationConfig.registry.size() <= id) {
                MediationConfig.registry.add(null);
            }
            MediationConfig network = (MediationConfig) MediationConfig.registry.get(id);
            if (network == null) {
                network = new MediationConfig(32, id, "Network" + id, null, null);
                MediationConfig.registry.set(id, network);
            }
            return network;
        }
    }

    /** The registered network named [name], or null. */
    public static MediationConfig findNetworkByName(String name) {
        synchronized (MediationConfig.lock) {
            for (Object entry : MediationConfig.registry) {
                if (entry != null && ((MediationConfig) entry).getNetworkName().equals(name)) {
                    return (MediationConfig) entry;
                }
            }
            return null;
        }
    }

    public static void logStackTrace(Throwable error, CharSequence message, ServiceLocator locator, int level) {
        AdLog.log(locator, message + Log.getStackTraceString(error), level);
    }
}
