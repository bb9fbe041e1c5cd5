/*
 * Adapts one wrapped target to several callback interfaces. Each callback casts the target to the
 * type that callback needs and forwards the call. So an instance only serves the callback matching
 * what its target really is; any other callback fails with a ClassCastException on the cast.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class CallbackAdapter implements OnApplyWindowInsetsListener, Mapper, com.maticoo.sdk.video.exo.upstream.cache.n, com.maticoo.sdk.video.exo.util.q, yads.of1 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Passes the three long values through unchanged and in the same order.
     */
    @Override
    public void a(long total, long done, long delta) {
        ((com.maticoo.sdk.video.exo.offline.o) this.target).a(total, done, delta);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.v((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.m5) obj);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FrameLayout frameLayout = (FrameLayout) this.target;
        // The type mask 647 is passed to getInsets as it is.
        Insets values = insets.getInsets(647);
        frameLayout.setPadding(values.left, values.top, values.right, values.bottom);
        // The frame's padding absorbs the insets, and returning CONSUMED keeps them from being
        // dispatched further down to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void invoke(Object obj) {
        yads.xn0.f((yads.pe2) this.target, (yads.we2) obj);
    }

    @Override
    public void a(Object obj) {
        com.maticoo.sdk.video.exo.x.a((List) this.target, (com.maticoo.sdk.video.exo.z1) obj);
    }
}
