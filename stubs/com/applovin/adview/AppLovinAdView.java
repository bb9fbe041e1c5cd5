// Stand-in for the AppLovin SDK's view com.applovin.adview.AppLovinAdView, which no registry serves:
// shows one of the SDK's own ads (banner, leader, MREC), made in the SDK's application context.
// renderAd puts a TextView naming the ad into the view and reports it displayed (no ad: failed to
// display); destroy reports it hidden; click() (or a click on the TextView) is the test's handle.
// The reports come on the main thread.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AppLovinAdSize size;
    private volatile AppLovinAdClickListener clickListener;
    private volatile AppLovinAdDisplayListener displayListener;
    private volatile AppLovinAdViewEventListener eventListener;
    private volatile AppLovinAd ad;

    public AppLovinAdView(AppLovinAdSize size) {
        super(l.get().getApplicationContext());
        this.size = size;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    public void renderAd(AppLovinAd ad) {
        if (ad == null) {
            main.post(() -> {
                AppLovinAdViewEventListener listener = eventListener;
                if (listener != null) listener.adFailedToDisplay(null, this, AppLovinAdViewDisplayErrorCode.UNSPECIFIED);
            });
            return;
        }
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(ad + " (" + size + ")");
        text.setOnClickListener(v -> click());
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.ad = ad;
        main.post(() -> {
            AppLovinAdDisplayListener listener = displayListener;
            if (listener != null) listener.adDisplayed(ad);
        });
    }

    public void destroy() {
        AppLovinAd shown = ad;
        ad = null;
        main.post(() -> {
            removeAllViews();
            AppLovinAdDisplayListener listener = displayListener;
            if (shown != null && listener != null) listener.adHidden(shown);
        });
    }

    /** The test's handle: clicks the ad shown. */
    public void click() {
        AppLovinAd shown = ad;
        AppLovinAdClickListener listener = clickListener;
        if (shown != null && listener != null) listener.adClicked(shown);
    }
}
