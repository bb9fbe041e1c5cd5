/*
 * Plugs this SDK into AppLovin MAX as a custom network. Each load method first parses the floor
 * from the response parameters. It then builds a format-specific translator from a fixed format
 * number and that floor, gives it the MAX listener, and passes it through load() to the unit's
 * bridge. The latest translator is kept in one field, which every show method uses and onDestroy
 * releases, so a show reaches the ad most recently loaded on this instance. The constructor's
 * static write shares the AppLovin SDK with CoreAdapterHelper.
 */
package com.velvovik.adapters.applovin.core;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxAppOpenAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;

/**
 * This SDK as a custom network of AppLovin MAX: the class MAX creates for a custom network entry.
 * Each load goes to the unit's bridge (CoreAdapterHelper), which answers from this SDK's own
 * waterfall; the entry's placement id is the floor price.
 */
public final class CoreMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter,
        MaxRewardedAdapter, MaxAppOpenAdapter, MaxAdViewAdapter, MaxNativeAdAdapter {

    /**
     * Set by load() before each load starts and cleared by onDestroy; one instance holds a single
     * translator, so a second load replaces the first one's reference.
     */
    public BaseAdapter translator;

    public CoreMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
        // A static write, so the adapter constructed last decides which SDK instance
        // CoreAdapterHelper sees for every unit.
        CoreAdapterHelper.sdkInstance = sdk;
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity,
                           OnCompletionListener listener) {
        // Completes at once with DOES_NOT_APPLY and a null message; no initialization parameters
        // are read.
        listener.onCompletion(InitializationStatus.DOES_NOT_APPLY, null);
    }

    @Override
    public String getSdkVersion() {
        // A fixed string; getAdapterVersion below reports the same value.
        return "1.0.0";
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.0";
    }

    @Override
    public void onDestroy() {
        // Copied to a local, destroyed, then the field cleared, so a repeated onDestroy finds null
        // and does nothing.
        BaseAdapter translator = this.translator;
        if (translator != null) translator.destroy();
        this.translator = null;
    }

    /** Loads for [translator] through the unit's bridge. */
    private void load(MaxAdapterResponseParameters parameters, Activity activity, BaseAdapter translator) {
        // Stored before the bridge call, so show calls use this translator even while its load is
        // still running.
        this.translator = translator;
        // Uses the same helper lookup as floorOf, keyed by the parameters; the translator already
        // holds the MAX listener, so the bridge's results reach MAX through it.
        CoreAdapterHelper.getOrCreateAdapter(parameters).loadAd(activity, translator, parameters);
    }

    /** The floor price in the entry's placement id, or null when it is not a number. */
    private Double floorOf(MaxAdapterResponseParameters parameters) {
        // A null result means the placement id is not a number, and each load method turns it into
        // INVALID_CONFIGURATION before any translator exists.
        return CoreAdapterHelper.getOrCreateAdapter(parameters).parseFloor(parameters);
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity,
                                   MaxInterstitialAdapterListener listener) {
        // A placement id of "0.5" gives floor 0.5 and a load; one of "abc" gives null and the
        // early failure below, which leaves the translator field as it was.
        Double floor = floorOf(parameters);
        if (floor == null) {
            listener.onInterstitialAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // The interstitial translator gets format number 5; its listener is set before load() so
        // the translator already holds it when the bridge starts.
        InterstitialAdTranslator translator = new InterstitialAdTranslator(5, floor);
        translator.listener = listener;
        load(parameters, activity, translator);
    }

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity,
                                   MaxInterstitialAdapterListener listener) {
        // Shows the translator that the last load on this instance stored; the parameters and
        // listener passed here go unused, since the translator got its listener at load time.
        translator.show(activity);
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity,
                               MaxRewardedAdapterListener listener) {
        Double floor = floorOf(parameters);
        if (floor == null) {
            listener.onRewardedAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // The same steps as the interstitial load, with format number 6 and the rewarded listener.
        RewardedAdapter translator = new RewardedAdapter(6, floor);
        translator.listener = listener;
        load(parameters, activity, translator);
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity,
                               MaxRewardedAdapterListener listener) {
        // Like showInterstitialAd, this relies on the field set by the last load, whatever its
        // format.
        translator.show(activity);
    }

    @Override
    public void loadAppOpenAd(MaxAdapterResponseParameters parameters, Activity activity,
                              MaxAppOpenAdapterListener listener) {
        Double floor = floorOf(parameters);
        if (floor == null) {
            listener.onAppOpenAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // The same steps again, with format number 1 for app open ads.
        AppOpenAdapter translator = new AppOpenAdapter(1, floor);
        translator.listener = listener;
        load(parameters, activity, translator);
    }

    @Override
    public void showAppOpenAd(MaxAdapterResponseParameters parameters, Activity activity,
                              MaxAppOpenAdapterListener listener) {
        translator.show(activity);
    }

    /** A MREC is format 4, any other ad view a banner (2). */
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity,
                             MaxAdViewAdapterListener listener) {
        Double floor = floorOf(parameters);
        if (floor == null) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // MREC maps to 4; every other ad view format maps to 2.
        AdViewAdapter translator = new AdViewAdapter(format == MaxAdFormat.MREC ? 4 : 2, floor);
        translator.listener = listener;
        load(parameters, activity, translator);
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity,
                             MaxNativeAdAdapterListener listener) {
        Double floor = floorOf(parameters);
        if (floor == null) {
            listener.onNativeAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // Native ads get format number 7 and, like ad views, have no show method here.
        NativeAdapter translator = new NativeAdapter(7, floor);
        translator.listener = listener;
        load(parameters, activity, translator);
    }
}
