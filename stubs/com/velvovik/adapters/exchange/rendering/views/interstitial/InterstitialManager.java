// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: shows a loaded display
// interstitial full screen in a plain Dialog.
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.rendering.models.InterstitialDisplayProperties;

public final class InterstitialManager {
    public final InterstitialDisplayProperties displayProperties = new InterstitialDisplayProperties();

    public void show(Activity activity, InterstitialView view) {
        if (view.getParent() instanceof ViewGroup parent) parent.removeView(view);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
        view.onShownIn(dialog);
    }
}
