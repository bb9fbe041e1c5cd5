// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): the view a native ad's media
// is bound to; a plain FrameLayout.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
