/*
 * Runs deferred work on behalf of a dialog. Its fields are typed as Object, so one class can carry
 * either the dialog, arrow and header for kind 0 or three other references.
 */
package com.velvovik.internal.content.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.impl.h2;
import com.applovin.impl.i2;

import java.util.List;

// Kind 0 enables the dialog header; any other kind forwards to the AppLovin callback.
public final class DialogViewRunnable implements Runnable {

    public final int kind;
    public final Object dialog;
    public final Object imageView;
    public final Object container;

    public DialogViewRunnable(int kind, Object dialog, Object imageView, Object container) {
        this.kind = kind;
        this.dialog = dialog;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void run() {
        // The casts below depend on the kind matching what the constructor received; a mismatched
        // pairing throws ClassCastException.
        int type = this.kind;
        Object containerRef = this.container;
        Object imageRef = this.imageView;
        Object dialogRef = this.dialog;
        switch (type) {
            case 0:
                AppInfoNativeDialog dialog = (AppInfoNativeDialog) dialogRef;
                View view1 = (ImageView) imageRef;
                View view2 = (LinearLayout) containerRef;
                // If the dialog was dismissed before the delay ended, the arrow and header are
                // left untouched.
                if (dialog.isShowing()) {
                    view1.setEnabled(true);
                    // The dialog itself is the listener, so a tap on the header dismisses it.
                    view2.setOnClickListener(dialog);
                    break;
                }
                break;
            default:
                // Passes the three references through unchanged.
                i2.b((i2) dialogRef, (h2) imageRef, (List) containerRef);
                break;
        }
    }
}
