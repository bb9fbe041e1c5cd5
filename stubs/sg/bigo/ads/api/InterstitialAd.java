// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded interstitial, shown in a dialog.
package sg.bigo.ads.api;

import android.content.Context;

import sg.bigo.ads.api.internal.BaseAd;

public final class InterstitialAd extends BaseAd {
    InterstitialAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Context activity) {
        showScreen(activity);
    }
}
