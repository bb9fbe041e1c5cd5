// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the MRAID bridge of an ad's
// web view. a(command, argument) is a command of the ad's script (the stand-in runs no script: the
// caller names the command): storePicture asks the user (unnamed.ActionRunnable, action 5), expand
// sets the web view up as the expanded view (unnamed.InitRunnable, type 5), makeViewInvisible hides
// the ad's view (unnamed.ActionRunnable3, type 4), each posted to the main thread. f is the MRAID
// error event (its message and the command it is about); with no script to hear it, it is logged.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.velvovik.adapters.exchange.rendering.mraid.methods.c;
import com.velvovik.adapters.exchange.rendering.mraid.methods.h;
import com.velvovik.adapters.exchange.rendering.views.webview.e;
import com.velvovik.sdk.base.AdsThreads;

import unnamed.ActionRunnable;
import unnamed.ActionRunnable3;
import unnamed.InitRunnable;

public class a {
    public final Context context;
    public final View view;
    public final e webView;

    public a(Context context, View view, e webView) {
        this.context = context;
        this.view = view;
        this.webView = webView;
    }

    public void a(String command, String argument) {
        switch (command) {
            case "storePicture":
                AdsThreads.post(new ActionRunnable(new c(context, this, argument), 5));
                break;
            case "expand":
                AdsThreads.post(new InitRunnable(webView, 5));
                break;
            case "makeViewInvisible":
                AdsThreads.post(new ActionRunnable3(new h(view), 4));
                break;
            default:
                f("Unsupported command", command);
        }
    }

    public void f(String message, String action) {
        Log.w("CAS.AI-X", "MRAID error " + action + ": " + message);
    }
}
