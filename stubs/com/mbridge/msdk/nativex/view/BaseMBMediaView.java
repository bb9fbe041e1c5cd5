// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the base of the
// native media view, a plain FrameLayout. destory() (sic) empties it.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseMBMediaView extends FrameLayout {
    public BaseMBMediaView(Context context) {
        super(context);
    }

    public void destory() {
        removeAllViews();
    }
}
