// Stand-in for Pangle's SDK, which no registry serves: a loaded rewarded ad, shown in a dialog;
// watched to its end and closed, it earns its reward.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.internal.AdScreen;
import com.bytedance.sdk.openadsdk.api.internal.BaseAd;

public final class PAGRewardedAd extends BaseAd {
    PAGRewardedAd(String slotId) {
        super(slotId);
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGLoadListener<? super PAGRewardedAd> listener) {
        AdScreen.load(slotId, listener, PAGRewardedAd::new);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showScreen(activity);
    }

    @Override
    protected void onClosed() {
        if (listener != null) ((PAGRewardedAdInteractionListener) listener).onUserEarnedReward(new PAGRewardItem(1, "reward"));
        super.onClosed();
    }
}
