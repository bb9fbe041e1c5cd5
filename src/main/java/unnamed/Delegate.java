/*
 * Wraps one target and implements several single-method interfaces, each forwarding to a different
 * static helper with the target cast to that helper's type. The target's required type depends on
 * which entry point callers use, and a mismatch surfaces only as a ClassCastException when that
 * entry runs.
 */
package unnamed;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.ironsource.Y6;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class Delegate implements HeightCalculatorFactory.GetTabCountFn, com.chartboost.sdk.impl.pl.b,
        com.maticoo.sdk.video.exo.util.q, Mapper, com.ironsource.c7 {
    public final Object target;

    public Delegate(Object obj) {
        this.target = obj;
    }

    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override
    public void a(Object obj) {
        com.maticoo.sdk.video.exo.a0.e((com.maticoo.sdk.video.exo.u1) this.target, (com.maticoo.sdk.video.exo.z1) obj);
    }

    @Override
    public void a(Y6 y6) {
        com.ironsource.sdk.controller.v.d((com.ironsource.sdk.controller.v) this.target, y6);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
    }
}
