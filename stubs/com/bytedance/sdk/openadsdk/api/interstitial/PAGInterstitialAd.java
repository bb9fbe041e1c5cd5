// Stand-in for Pangle's SDK, which no registry serves: a loaded interstitial ad, shown in a dialog.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.internal.AdScreen;
import com.bytedance.sdk.openadsdk.api.internal.BaseAd;

public final class PAGInterstitialAd extends BaseAd {
    PAGInterstitialAd(String slotId) {
        super(slotId);
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGLoadListener<? super PAGInterstitialAd> listener) {
        // The request is ignored, and no network request is made in this stub, unlike Pangle.
        AdScreen.load(slotId, listener, PAGInterstitialAd::new);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showScreen(activity);
    }
}
