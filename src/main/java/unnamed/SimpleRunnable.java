/*
 * Binds one of twelve single-target actions to an int code so the action can run later as a
 * Runnable. Codes 0 to 10 each select one call, and any other code goes to the default. Most codes
 * forward the target to a static or instance method on an SDK class. Code 3 instead sets a
 * StatefulComponent's state to 2.
 */
package unnamed;

import com.inmobi.media.Lo;
import com.ironsource.B;

import io.appmetrica.analytics.impl.A0;

public final class SimpleRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SimpleRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((A0) target).o();
                return;
            case 1:
                B.e((B)target);
                return;
            case 2:
                DeferredTask.runTask((DeferredTask) target);
                return;
            case 3:
                StatefulComponent url = (StatefulComponent) target;
                // Writes the fixed state 2 directly instead of delegating like the other codes.
                url.setState(2);
                return;
            case 4:
                // For code 4, the target is a String, so this code must be built with a string.
                com.mbridge.msdk.config.component.common.file.a.l((String) target);
                return;
            case 5:
                com.ironsource.lifecycle.b v = (com.ironsource.lifecycle.b) target;
                com.ironsource.lifecycle.b.a(v);
                return;
            case 6:
                Lo lo = (Lo) target;
                Lo.a(lo);
                return;
            case 7:
                com.inmobi.media.e2 adstate2 = (com.inmobi.media.e2) target;
                com.inmobi.media.e2.f(adstate2);
                return;
            case 8:
                com.inmobi.media.m1 inmobiTask = (com.inmobi.media.m1) target;
                com.inmobi.media.m1.c(inmobiTask);
                return;
            case 9:
                com.maticoo.sdk.video.exo.scheduler.e e = (com.maticoo.sdk.video.exo.scheduler.e) target;
                e.b();
                return;
            case 10:
                yads.xk2 yandexTask = (yads.xk2) target;
                yads.xk2.b(yandexTask);
                return;
            default:
                // Codes 11 and above, and negative codes, land here. The literal true is passed
                // ahead of the target.
                com.vungle.ads.internal.ui.z zVar = (com.vungle.ads.internal.ui.z) target;
                com.vungle.ads.internal.ui.z.a(true, zVar);
        }
    }
}
