// Stand-in for ironSource/LevelPlay's class ISDemandOnlyBannerLayout, which no registry here serves:
// the view that holds a demand-only banner once IronSource.loadISDemandOnlyBanner fills it.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;

public class ISDemandOnlyBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private volatile ISDemandOnlyBannerListener listener;
    private volatile boolean destroyed;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() {
        return listener;
    }

    /** The loaded banner content, or null before a load or after destroy. */
    public View getBannerView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Called by IronSource.destroyISDemandOnlyBanner: drops the content. */
    public void destroyBanner() {
        destroyed = true;
        removeAllViews();
    }
}
