/*
 * Puts one of six single-target actions behind an int code so each can be posted as a plain
 * Runnable. Code 1 executes a pending task, code 2 destroys an ad view, and code 3 restores an
 * adapter wrapper after a kept error. The remaining codes call static methods on other classes.
 */
package unnamed;

import com.applovin.mediation.ads.MaxAdView;
import com.velvovik.internal.main.MainAdAdapter;
import com.cymevia.sdk.platforms.BaseUnityBridge;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Always builds code 1. The task argument is dropped and only the pending task is kept.
     */
    public MultiTaskRunnable(TaskGroup.Task ignoredTask, PendingTask dexOpt) {
        type = 1;
        target = dexOpt;
    }

    public MultiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                BaseUnityBridge.c((BaseUnityBridge) target);
                return;
            case 1:
                ((PendingTask) target).execute();
                return;
            case 2:
                ((MaxAdView) target).destroy();
                return;
            case 3:
                com.velvovik.internal.content.AdapterWrapper adapterWrapper =
                        (com.velvovik.internal.content.AdapterWrapper) target;
                // Acts only while an error is kept. Clearing it makes a repeated run do nothing.
                if (adapterWrapper.error != null) {
                    adapterWrapper.error = null;
                    // The error is cleared and the state set before logging and re-initializing,
                    // so a nested or repeated run sees no error and returns at once.
                    adapterWrapper.initState = 1;
                    AdLog.log(adapterWrapper, "Initialization Restored", 3);
                    // Only a MainAdAdapter is initialized again. Other adapters keep state 1 with
                    // the error cleared.
                    if (adapterWrapper.getAdapter() instanceof MainAdAdapter) {
                        adapterWrapper.initialize();
                    }
                }
                return;
            case 4:
                com.applovin.impl.f2.J((com.applovin.impl.f2) target);
                return;
            default:
                // Codes 5 and above, and negative codes, land here.
                com.ironsource.w9.e((com.ironsource.w9) target);
        }
    }
}
