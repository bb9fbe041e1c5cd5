// Stand-in for the Vungle SDK's class com.vungle.ads.NativeAd, which no registry serves: a native ad
// that loads like every ad (see BaseAd). Its assets: title "Ad <placementId>", body "Vungle native
// ad", call to action "Install", rating 4.5, sponsored text "Vungle", no icon (""), media 16:9, no
// video. registerViewForInteraction makes the given views report clicks and reports onAdImpression
// (a not loaded ad gets onAdFailedToPlay with AD_NOT_LOADED). A click (or performCTA) reports
// onAdClicked and onAdLeftApplication.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.SdkState;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NativeAd extends BaseAd {
    private List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "Vungle native ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToActionText() {
        return "Install";
    }

    public Double getAdStarRating() {
        return 4.5;
    }

    public String getAdSponsoredText() {
        return "Vungle";
    }

    /** The icon's URL; the stand-in has none and gives "". */
    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return 16f / 9f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconView,
                                           Collection<? extends View> clickableViews) {
        if (!loaded) {
            VungleError error = new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded");
            post(listener -> listener.onAdFailedToPlay(this, error));
            return;
        }
        if (clickableViews != null) {
            for (View view : clickableViews) {
                if (view != null) view.setOnClickListener(clicked -> performCTA());
            }
            registered = new ArrayList<>(clickableViews);
        }
        post(listener -> listener.onAdImpression(this));
    }

    /** Lets the registered views go: they no longer report clicks. */
    public void unregisterView() {
        for (View view : registered) view.setOnClickListener(null);
        registered = new ArrayList<>();
    }

    /** The call to action: a click. */
    public void performCTA() {
        SdkState.post(this::clicked);
    }
}
