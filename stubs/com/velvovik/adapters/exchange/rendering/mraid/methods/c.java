// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: an ad's MRAID storePicture
// command, with the MRAID bridge that hears its errors (a), the picture's URL (b) and the ad's
// context (c). unnamed.ActionRunnable (action 5) asks the user with a "Save image?" dialog;
// unnamed.MessageRunnable (type 1) stores the picture.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.content.Context;

public final class c {
    public final com.velvovik.adapters.exchange.rendering.views.webview.mraid.a a;
    public final String b;
    public final Context c;

    public c(Context context, com.velvovik.adapters.exchange.rendering.views.webview.mraid.a bridge,
             String url) {
        this.a = bridge;
        this.b = url;
        this.c = context;
    }
}
