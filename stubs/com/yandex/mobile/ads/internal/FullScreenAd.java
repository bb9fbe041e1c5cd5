// Part of the stand-in for the Yandex Mobile Ads SDK, which no registry serves: the app open,
// interstitial and rewarded ads' shared work. It holds a loaded ad's info and event listener and
// shows the ad by SdkState.show (a second show fails). Each event goes to the listener set at that
// moment, through the calls the ad type names: shown (then impression), clicked, closed, failed.
package com.yandex.mobile.ads.internal;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class FullScreenAd<L> {
    private final AdInfo adInfo;
    private final Consumer<L> onShown;
    private final BiConsumer<L, ImpressionData> onImpression;
    private final Consumer<L> onClicked;
    private final Consumer<L> onClosed;
    private final BiConsumer<L, AdError> onFailed;
    private volatile L listener;
    private boolean shown;

    /**
     * An ad of [adInfo] whose events call its listener of type L: [onShown] then [onImpression] as
     * it shows, [onClicked], [onClosed] (watched to the end and closed), [onFailed].
     */
    public FullScreenAd(AdInfo adInfo, Consumer<L> onShown,
                        BiConsumer<L, ImpressionData> onImpression, Consumer<L> onClicked,
                        Consumer<L> onClosed, BiConsumer<L, AdError> onFailed) {
        this.adInfo = adInfo;
        this.onShown = onShown;
        this.onImpression = onImpression;
        this.onClicked = onClicked;
        this.onClosed = onClosed;
        this.onFailed = onFailed;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (SdkState.show(activity, adInfo.getAdUnitId(), shown, new Events())) shown = true;
    }

    private final class Events implements SdkState.Events {
        @Override
        public void shown(ImpressionData impressionData) {
            L l = listener;
            if (l == null) return;
            onShown.accept(l);
            onImpression.accept(l, impressionData);
        }

        @Override
        public void clicked() {
            L l = listener;
            if (l != null) onClicked.accept(l);
        }

        @Override
        public void closed() {
            L l = listener;
            if (l != null) onClosed.accept(l);
        }

        @Override
        public void failed(AdError error) {
            L l = listener;
            if (l != null) onFailed.accept(l, error);
        }
    }
}
