// Part of the stand-in for the Bigo Ads SDK, which no registry serves: what every loaded ad has.
// A slot id with "@<price>" at its end is a bidding placement: its ads bid that price.
package sg.bigo.ads.api.internal;

import android.content.Context;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdInteractionListener;

public abstract class BaseAd implements Ad {
    public final String slotId;
    private final AdBid bid;
    protected AdInteractionListener listener;
    protected boolean destroyed;

    protected BaseAd(String slotId) {
        this.slotId = slotId;
        int at = slotId.lastIndexOf('@');
        bid = at < 0 ? null : new AdBid(Double.valueOf(slotId.substring(at + 1)));
    }

    @Override
    public AdBid getBid() {
        return bid;
    }

    @Override
    public String getCreativeId() {
        return "creative_" + slotId;
    }

    /** A destroyed ad is expired. */
    @Override
    public boolean isExpired() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** Shows this full-screen ad over [activity]. */
    protected void showScreen(Context activity) {
        AdRules.show(activity, this);
    }

    /** The full-screen ad was closed. */
    protected void onClosed() {
        if (listener != null) listener.onAdClosed();
    }
}
