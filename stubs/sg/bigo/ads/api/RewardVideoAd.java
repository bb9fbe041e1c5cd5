// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded rewarded video; watched to its end and closed, it earns its reward, shown in a dialog.
package sg.bigo.ads.api;

import android.content.Context;

import sg.bigo.ads.api.internal.BaseAd;

public final class RewardVideoAd extends BaseAd {
    RewardVideoAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Context activity) {
        showScreen(activity);
    }

    @Override
    protected void onClosed() {
        if (listener != null) ((RewardAdInteractionListener) listener).onAdRewarded();
        super.onClosed();
    }
}
