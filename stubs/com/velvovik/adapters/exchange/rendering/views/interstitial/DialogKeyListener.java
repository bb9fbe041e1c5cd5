// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the key listener of a video
// interstitial's dialog. It takes no key, so Back closes the dialog as usual.
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
