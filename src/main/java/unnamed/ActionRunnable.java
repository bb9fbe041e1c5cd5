/*
 * Runs one of several small tasks on an untyped target, choosing the task by an integer action
 * code, so one Runnable class can be posted for many different jobs. Each case casts the target to
 * the type it expects. A code paired with the wrong kind of target fails with a ClassCastException
 * when run, not when built. Case 5 builds a yes/no "save image" confirmation dialog and shows it
 * only when its context is a live activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.inmobi.ads.InMobiBanner;
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.impl.CronetUrlRequest;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the case in run(). Codes 0 to 5 have their own branch and any other value, negative
     * ones included, takes the default branch.
     */
    public final int action;
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                CronetUrlRequest.b((CronetUrlRequest) target);
                return;
            case 1:
                InMobiBannerAdapter.b((InMobiBanner) target);
                return;
            // Only flips the shared flag to true. Nothing else is touched.
            case 2:
                ((AtomicBoolean) target).set(true);
                return;
            case 3:
                com.applovin.impl.adview.a.m((com.applovin.impl.adview.a) target);
                return;
            case 4:
                com.mbridge.msdk.config.component.common.network.retry.c.c((com.mbridge.msdk.config.component.common.network.retry.c) target);
                return;
            case 5:
                com.velvovik.adapters.exchange.rendering.mraid.methods.c command = (com.velvovik.adapters.exchange.rendering.mraid.methods.c) target;
                Context context = command.c;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Save image?");
                builder.setMessage("Would you like to save this image? " + command.b);
                // The yes button hands the command to a listener built from it. The no button has
                // a null listener, so pressing it just dismisses the dialog.
                builder.setPositiveButton(android.R.string.yes, new com.velvovik.adapters.exchange.rendering.mraid.methods.b(command));
                builder.setNegativeButton(android.R.string.no, null);
                Dialog dialog = builder.create();
                // The dialog can only be shown on a running activity
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        dialog.show();
                        return;
                    }
                }
                // Reached when the context is not an Activity or the activity is finishing. The
                // dialog was created but is never shown, so the user sees nothing.
                com.velvovik.adapters.exchange.ExchangeLogger.logError("zc", "Context is not activity or activity is finishing, can not show expand dialog");
                return;
            // Catches every code outside 0 to 5, not only one reserved value.
            default:
                com.applovin.impl.y1.h((com.applovin.impl.y1) target);
                return;
        }
    }
}
