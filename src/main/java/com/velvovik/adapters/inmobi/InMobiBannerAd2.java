/*
 * Hands an already built InMobi banner view to the mediation core as this ad's view. If the view
 * still sits in a FrameLayout, it is detached first so that the caller can attach it elsewhere.
 */
package com.velvovik.adapters.inmobi;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;
import com.inmobi.ads.InMobiBanner;

public final class InMobiBannerAd2 extends MediatedAd
        implements ViewProvider {

    public final InMobiBanner banner;

    public InMobiBannerAd2(InMobiBanner banner) {
        this.banner = banner;
    }

    @Override
    public View createView(AdRequest2 request, AdEventListener listener) {
        // getClass() throws NullPointerException on a null request, so it serves as a null check;
        // the request is not used otherwise.
        request.getClass();
        View view = banner;

        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is detached; a parent of another ViewGroup type stays
        // attached.
        ViewGroup container = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        if (container != null)
            container.removeView(view);

        return view;
    }
}
