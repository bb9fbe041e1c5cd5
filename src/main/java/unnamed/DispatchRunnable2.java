/*
 * Holds a type code and two untyped arguments. When run, it dispatches to one of eight static
 * calls on ad and SDK classes and casts both arguments to that call's parameter types. Codes 0 to
 * 6 each pick one call, and every other code goes to the default. A type code paired with the
 * wrong arguments is not caught at construction and fails with a ClassCastException only when the
 * runnable executes.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.ironsource.kb;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;

public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // The fields are final, so running the same instance again repeats the same call with the
        // same arguments.
        switch (type) {
            case 0:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) first, (MaxAd) second);
                return;
            case 1:
                SdkProperties.b((IUnityAdsInitializationListener) first, (String) second);
                return;
            case 2:
                ShowOperationState.b((ShowOperationState) first, (String) second);
                return;
            case 3:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) first, (Runnable) second);
                return;
            case 4:
                kb.f((kb) first, (com.ironsource.mb) second);
                return;
            case 5:
                com.ironsource.sdk.controller.v.s.f((com.ironsource.sdk.controller.v.s) first, (String) second);
                return;
            case 6:
                com.applovin.impl.x4.d((com.applovin.impl.x4) first, (com.applovin.impl.x4.b) second);
                return;
            default:
                // Codes 7 and above, and negative codes, land here, which needs a d4 and a yk2.
                yads.yk2.a((yads.d4) first, (yads.yk2) second);
                return;
        }
    }
}
