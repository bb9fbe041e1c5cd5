// Stand-in for the Vungle SDK's class com.vungle.ads.BaseAd, which no registry serves: what every ad
// shares. load(payload) answers on the main thread from the payload (a bid's ad markup) when there is
// one, else from the placement id: before init SDK_NOT_INITIALIZED; "nofill" NO_SERVE; "error"
// AD_FAILED_TO_DOWNLOAD; any other loads the ad. Events go to the listener set when they are sent.
package com.vungle.ads;

import android.content.Context;

import com.vungle.ads.internal.SdkState;

import java.util.function.Consumer;

public abstract class BaseAd {
    final Context context;
    final String placementId;
    private volatile BaseAdListener adListener;
    volatile boolean loaded;
    volatile boolean played;

    BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    /** "creative_<placementId>" once the ad loaded, else null. */
    public String getCreativeId() {
        return loaded ? "creative_" + placementId : null;
    }

    public void load(String payload) {
        SdkState.post(() -> {
            VungleError error = loadError(payload);
            loaded = error == null;
            played = false;
            if (error != null) {
                fire(listener -> listener.onAdFailedToLoad(this, error));
                return;
            }
            onLoaded();
            fire(listener -> listener.onAdLoaded(this));
        });
    }

    private VungleError loadError(String payload) {
        if (!VungleAds.isInitialized()) {
            return new VungleError(VungleError.SDK_NOT_INITIALIZED, "Vungle SDK is not initialized");
        }
        String source = payload != null ? payload : placementId == null ? "" : placementId;
        if (source.contains("nofill")) return new VungleError(VungleError.NO_SERVE, "No advertisement available");
        if (source.contains("error")) return new VungleError(VungleError.AD_FAILED_TO_DOWNLOAD, "Server error");
        return null;
    }

    /** Runs on the main thread when the ad loaded, before onAdLoaded. */
    void onLoaded() {
    }

    /** Sends the event to the current listener, if any, at once. */
    void fire(Consumer<BaseAdListener> event) {
        BaseAdListener listener = adListener;
        if (listener != null) event.accept(listener);
    }

    /** Sends the event to the listener on the main thread. */
    void post(Consumer<BaseAdListener> event) {
        SdkState.post(() -> fire(event));
    }

    /** A click: onAdClicked, then onAdLeftApplication. */
    void clicked() {
        fire(listener -> {
            listener.onAdClicked(this);
            listener.onAdLeftApplication(this);
        });
    }
}
