// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded splash ad; closed by the user, it was skipped, shown in a dialog.
package sg.bigo.ads.api;

import android.content.Context;

import sg.bigo.ads.api.internal.BaseAd;

public final class SplashAd extends BaseAd {
    SplashAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Context activity) {
        showScreen(activity);
    }

    @Override
    protected void onClosed() {
        if (listener != null) ((SplashAdInteractionListener) listener).onAdSkipped();
        super.onClosed();
    }
}
