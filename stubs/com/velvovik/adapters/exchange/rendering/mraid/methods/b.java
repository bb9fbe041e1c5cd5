// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the Yes button of a
// storePicture command's "Save image?" dialog (unnamed.ActionRunnable, action 5): the answer stores
// the picture on the SDK's background thread (unnamed.MessageRunnable, type 1).
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.content.DialogInterface;

import com.velvovik.sdk.base.AdsThreads;

import unnamed.MessageRunnable;

public final class b implements DialogInterface.OnClickListener {
    public final c a;

    public b(c command) {
        this.a = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdsThreads.execute(new MessageRunnable(a, 1));
    }
}
