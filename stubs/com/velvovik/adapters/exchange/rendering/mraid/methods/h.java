// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: an ad's MRAID command that
// hides the ad's web view (a) and keeps its place in the layout (unnamed.ActionRunnable3, type 4).
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.view.View;

public final class h {
    public final View a;

    public h(View webView) {
        this.a = webView;
    }
}
