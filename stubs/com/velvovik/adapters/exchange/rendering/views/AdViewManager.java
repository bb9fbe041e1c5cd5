// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: loads a creative into its ad
// view. Rendering here means showing the markup's first characters in a TextView; the result is
// posted on the main thread to the manager's listener.
package com.velvovik.adapters.exchange.rendering.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse;
import com.velvovik.adapters.exchange.rendering.models.CreativeModel;
import com.velvovik.adapters.exchange.rendering.models.VideoCreative;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialManager;

import java.lang.ref.WeakReference;

public final class AdViewManager {

    /** Hears, on the main thread, whether the creative loaded. */
    public interface Listener {
        void onLoaded();

        void onLoadFailed(ExchangeException error);
    }

    /** Holds the creative being loaded; made by initController. */
    public static final class Controller {
        public final CreativeModel creativeModel;

        Controller(CreativeModel creativeModel) {
            this.creativeModel = creativeModel;
        }

        /** The stand-in shows no end card after a video. */
        public boolean hasEndCard() {
            return false;
        }
    }

    /** The manager's own configuration, apart from the one a bridge passes to loadBid. */
    public AdConfiguration adConfiguration = new AdConfiguration();
    public WeakReference<Activity> activityReference;
    public Controller controller;
    /** Stays null: the stand-in reads no video dimensions. */
    public VideoCreative videoCreative;

    private final Listener listener;
    private final ViewGroup adView;

    public AdViewManager(Context context, Listener listener, ViewGroup adView,
                         InterstitialManager interstitialManager) {
        this.listener = listener;
        this.adView = adView;
    }

    public void initController() {
        controller = new Controller(new CreativeModel(adConfiguration, this::load));
    }

    public void loadBid(AdConfiguration config, BidResponse bid) {
        initController();
        controller.creativeModel.adConfiguration = config;
        controller.creativeModel.loader.load(bid.markup);
    }

    public void destroy() {
        adView.removeAllViews();
        activityReference = null;
    }

    private void load(String markup) {
        ExchangeException error = null;
        try {
            showMarkup(adView, markup);
        } catch (ExchangeException e) {
            error = e;
        }
        ExchangeException result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                listener.onLoaded();
            } else {
                listener.onLoadFailed(result);
            }
        });
    }

    /**
     * Replaces the parent's content with a TextView showing the markup's first characters; bad
     * markup throws and leaves the parent as it was.
     */
    public static void showMarkup(ViewGroup parent, String markup) throws ExchangeException {
        BidResponse.checkMarkup(markup);
        TextView text = new TextView(parent.getContext());
        text.setText(markup.length() > 200 ? markup.substring(0, 200) : markup);
        parent.removeAllViews();
        parent.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
