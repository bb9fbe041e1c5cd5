// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): the view that wraps a
// native ad's layout; a plain FrameLayout.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
