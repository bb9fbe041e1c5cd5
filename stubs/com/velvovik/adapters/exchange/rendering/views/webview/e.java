// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the base of an ad's web
// view, with the tag it logs under (b_3). d() sets it up as the expanded MRAID view
// (unnamed.InitRunnable, type 5); the stand-in has no ad script to tell, so it keeps the state.
package com.velvovik.adapters.exchange.rendering.views.webview;

public class e {
    public final String b_3;
    public boolean expanded;

    public e(String tag) {
        this.b_3 = tag;
    }

    public void d() {
        expanded = true;
    }
}
