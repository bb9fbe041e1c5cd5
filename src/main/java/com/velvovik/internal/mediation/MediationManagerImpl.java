package com.velvovik.internal.mediation;

import android.content.Context;

import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.content.screen.h;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.sdk.AdType;

import org.garvoto.mapmkpe.MainActivity;

import unnamed.AppOpenCallback;
import unnamed.InitListener;
import unnamed.InitResult;
import unnamed.MediationManager;

/**
 * The manager of one CAS id; the init task loads its remote config into its MainAdAdapter. It
 * loads the full-screen ads of the ad types it was built with: the placement's interstitial and
 * rewarded ad, and the app-open ad shown at the app's start.
 */
public final class MediationManagerImpl implements MediationManager {
    public final String casId;
    public final int retryCount;
    public final MainAdAdapter adapter;
    /** The app-open ad, when the manager loads that ad type. */
    public h appOpenAd;
    /** The interstitial and rewarded ads of the CAS id, when the manager loads either type. */
    public ScreenPlacement placement;

    public MediationManagerImpl(String casId, int retryCount) {
        this.casId = casId;
        this.retryCount = retryCount;
        this.adapter = AdapterRegistry.getOrCreate(casId);
        adapter.manager = this;
    }

    @Override
    public String getManagerId() {
        return casId;
    }

    /**
     * Starts loading the ads of [types] (they wait for the SDK's initialization). The app-open ad
     * shows over [context] when that is the app's activity; if it can't load, the app goes on
     * through [listener], as after the initialization.
     */
    public void startAds(AdType[] types, Context context, InitListener listener) {
        ServiceLocator.instance.attachContext(context);
        for (AdType type : types) {
            if (type == AdType.Interstitial || type == AdType.Rewarded) {
                if (placement == null) placement = new ScreenPlacement(casId, 5);
                if (type == AdType.Interstitial) placement.screenAd.loadAd(5);
                else placement.screenDisplay.loadAd(6);
            } else if (type == AdType.AppOpen && appOpenAd == null) {
                appOpenAd = new h(casId, 1);
                if (context instanceof MainActivity) {
                    ((ScreenAdContent) appOpenAd.content).appOpenCallback = new AppOpenCallback(
                            (MainActivity) context, () -> {
                                if (listener != null) listener.onInitialized(new InitResult(null, this));
                                return kotlin.Unit.INSTANCE;
                            }, this);
                }
                appOpenAd.loadAd(1);
            }
        }
    }
}
