// Stand-in for the Vungle SDK's class com.vungle.ads.VungleBannerView, which no registry serves: a
// banner that loads like every ad (see BaseAd), then shows a TextView "Vungle banner <placementId>".
// Once loaded and attached to a window it reports onAdStart and onAdImpression (once); a click on
// it reports onAdClicked and onAdLeftApplication. finishAd() empties it and ends its events.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VungleBannerView extends FrameLayout {
    private final Banner ad;
    private boolean impressed;
    private boolean finished;

    public VungleBannerView(Context context, String placementId, VungleAdSize adSize) {
        super(context);
        ad = new Banner(context, placementId);
        setOnClickListener(view -> {
            if (ad.loaded && !finished) ad.post(listener -> {
                listener.onAdClicked(ad);
                listener.onAdLeftApplication(ad);
            });
        });
    }

    public void setAdListener(BannerAdListener listener) {
        ad.setAdListener(listener);
    }

    public void load(String payload) {
        ad.load(payload);
    }

    public void finishAd() {
        finished = true;
        ad.setAdListener(null);
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressionIfShown();
    }

    private void impressionIfShown() {
        if (!ad.loaded || impressed || finished || !isAttachedToWindow()) return;
        impressed = true;
        ad.post(listener -> {
            listener.onAdStart(ad);
            listener.onAdImpression(ad);
        });
    }

    /** The ad behind the view, which the events name. */
    private final class Banner extends BaseAd {
        Banner(Context context, String placementId) {
            super(context, placementId);
        }

        @Override
        void onLoaded() {
            if (finished) return;
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Vungle banner " + placementId);
            addView(text);
            impressionIfShown();
        }
    }
}
