// Stand-in for Google Mobile Ads' view com.google.android.gms.ads.nativead.AdChoicesView, which no
// registry serves here: the place of a native ad's AdChoices icon; the stand-in draws none.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
