// Stand-in for Google Mobile Ads' view com.google.android.gms.ads.BaseAdView, which no registry
// serves here: the base of AdView, as the callers that hold a banner by it use it (its listener,
// and destroy()). AdView does the work.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    protected BaseAdView(Context context) {
        super(context);
    }

    public abstract AdListener getAdListener();

    public abstract void destroy();
}
