// Stand-in for the YSO SDK class com.ysocorp.ysonetwork.YNAdsDisplay, which no registry serves:
// a shown ad, itself an android View (a banner's view is this). d displays it (onDisplay with this
// view); performClick() (also reached by a tap) reports a click and close() a close, completed for
// a rewarded ad. No networking, no threads.
package com.ysocorp.ysonetwork;

import android.content.Context;
import android.view.View;

public final class YNAdsDisplay extends View {
    final YNManager.YNRequest request;
    final YsoNetwork.ActionDisplay action;
    volatile boolean showing;

    YNAdsDisplay(Context context, YNManager.YNRequest request, YsoNetwork.ActionDisplay action) {
        super(context);
        this.request = request;
        this.action = action;
        setClickable(true);
    }

    /**
     * Shows the request's ad in the display, as the ad under the id. A request no longer the one
     * under the id (a newer load replaced it) is not shown: a close without display.
     */
    public static void d(YNAdsDisplay display, YNManager.YNRequest request, String id) {
        if (YNManager.get(id) != request) {
            display.action.onClose(false, false);
            return;
        }
        request.display = display;
        display.showing = true;
        display.action.onDisplay(display);
    }

    /** A task for an ad's id that a merged runnable's case runs; the stand-in has none. */
    public static void c(String id) {
    }

    @Override
    public boolean performClick() {
        if (showing) action.onClick();
        return super.performClick();
    }

    /** Closes the shown ad; a rewarded ad closes as completed. */
    public void close() {
        if (!showing) return;
        showing = false;
        action.onClose(true, request.format == YNManager.REWARDED);
    }
}
