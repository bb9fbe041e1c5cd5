// Part of the stand-in for Pangle's SDK, which no registry serves: what every loaded ad has. A
// placement id with "@<price>" at its end is a bidding placement: its ads tell that price.
package com.bytedance.sdk.openadsdk.api.internal;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public abstract class BaseAd implements PangleAd, PAGClientBidding {
    public final String slotId;
    private final Double price;
    protected Interaction listener;

    protected BaseAd(String slotId) {
        this.slotId = slotId;
        int at = slotId.lastIndexOf('@');
        price = at < 0 ? null : Double.valueOf(slotId.substring(at + 1));
    }

    @Override
    public Object getExtraInfo(String key) {
        if ("price".equals(key)) return price;
        return "tag_id".equals(key) ? slotId : null;
    }

    @Override
    public void win(Double price) {
        AdScreen.notices.add("win " + price);
    }

    @Override
    public void loss(Double price, String reason, String winner) {
        AdScreen.notices.add("loss " + price + " " + reason + " " + winner);
    }

    /** Shows this full-screen ad over [activity]. */
    protected void showScreen(Activity activity) {
        AdScreen.show(activity, this);
    }

    /** The full-screen ad was closed. */
    protected void onClosed() {
        if (listener != null) listener.onAdDismissed();
    }
}
