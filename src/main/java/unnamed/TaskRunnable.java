package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.ironsource.adapters.pangle.PangleAdapter;

/**
 * Runs one of four fixed calls, chosen by mode. Each argument must have the type that mode's call
 * casts it to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(int mode, Object arg1, Object arg2, Object arg3) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (mode) {
            case 0: {
                PangleAdapter.a((Context) arg1, (PAGConfig) arg2, (PangleAdapter) arg3);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) arg1, (com.applovin.impl.c3) arg2,
                        (Runnable) arg3);
                return;
            }
            case 2: {
                // A mediation manager's initialization, posted by CasInitializer.
                com.velvovik.internal.main.InitTask.run((com.velvovik.internal.mediation.CasInitializer) arg1,
                        (com.velvovik.internal.mediation.MediationManagerImpl) arg2, (Context) arg3);
                return;
            }
            // Every mode other than 0, 1 and 2 lands here.
            default: {
                ((com.maticoo.sdk.video.exo.drm.u) arg1).a((com.maticoo.sdk.video.exo.drm.v) arg2, (Exception) arg3);
                return;
            }
        }
    }
}
