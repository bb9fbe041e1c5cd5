// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a full-screen ad view. Its
// AdViewManager shows the bid's markup as text; the view reports the load result, the show, clicks
// and the close to its InterstitialViewListener.
package com.velvovik.adapters.exchange.api.rendering;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialViewListener;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BaseLocalReceiver;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialManager;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialVideoDialog;

public class InterstitialView extends FrameLayout {

    /** Passes the manager's load result on to the view's listener. */
    public static final class ControllerListener implements AdViewManager.Listener {
        private final InterstitialView view;

        public ControllerListener(InterstitialView view) {
            this.view = view;
        }

        @Override
        public void onLoaded() {
            if (view.listener != null) view.listener.onAdLoaded(view);
        }

        @Override
        public void onLoadFailed(ExchangeException error) {
            if (view.listener != null) view.listener.onAdFailed(view, error);
        }
    }

    public AdViewManager adViewManager;
    public final InterstitialManager interstitialManager = new InterstitialManager();
    /** The stand-in opens no browser, so there is nothing to resume when one closes. */
    public final Runnable broadcastListener = () -> { };
    public BaseLocalReceiver localReceiver;
    /** Set only while a video bid is shown. */
    public InterstitialVideoDialog dialog;

    private InterstitialViewListener listener;
    private Dialog shownDialog;

    public InterstitialView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setScreenVisibility(int visibility) {
        setVisibility(visibility);
    }

    public void setInterstitialViewListener(InterstitialViewListener listener) {
        this.listener = listener;
    }

    /** Opacity from 0 to 1 of the black behind the creative. */
    public void setPubBackGroundOpacity(float opacity) {
        setBackgroundColor(Color.argb(Math.round(opacity * 255), 0, 0, 0));
    }

    /** Called by the dialog that now shows this view; its dismissal is the ad's close. */
    public void onShownIn(Dialog shown) {
        shownDialog = shown;
        shown.setOnDismissListener(d -> {
            shownDialog = null;
            if (listener != null) listener.onAdClosed(this);
        });
        if (listener != null) listener.onAdDisplayed(this);
    }

    /** Test hook: closes the shown ad as the user would. */
    public void close() {
        if (shownDialog != null) shownDialog.dismiss();
    }

    @Override
    public boolean performClick() {
        if (listener != null) listener.onAdClicked(this);
        return super.performClick();
    }
}
