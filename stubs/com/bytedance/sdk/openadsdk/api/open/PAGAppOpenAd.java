// Stand-in for Pangle's SDK, which no registry serves: a loaded app-open ad, shown in a dialog.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.internal.AdScreen;
import com.bytedance.sdk.openadsdk.api.internal.BaseAd;

public final class PAGAppOpenAd extends BaseAd {
    PAGAppOpenAd(String slotId) {
        super(slotId);
    }

    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGLoadListener<? super PAGAppOpenAd> listener) {
        AdScreen.load(slotId, listener, PAGAppOpenAd::new);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showScreen(activity);
    }
}
