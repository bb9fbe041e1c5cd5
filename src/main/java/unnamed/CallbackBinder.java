/*
 * Captures a code, a source and two values at construction and forwards them, together with the
 * incoming object, to one of two static helpers: a() feeds an exo analytics helper, and accept()
 * feeds a HybridAdView2 helper with the object as an argument array.
 */
package unnamed;

import com.maticoo.sdk.core.imp.video.HybridAdView2;
import com.maticoo.sdk.utils.ThreadSwitcher;

public final class CallbackBinder
implements ThreadSwitcher.Consumer,
com.maticoo.sdk.video.exo.util.q {
    public final Object source;
    public final Object first;
    public final Object second;
    public final int code;

    public CallbackBinder(final int code, final Object source, final Object first, final Object second) {
        this.source = source;
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(final Object o) {
        // The casts run on each call, so fields of the wrong type fail here rather than in the
        // constructor.
        com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a)this.source, this.code,
                (com.maticoo.sdk.video.exo.a2)this.first, (com.maticoo.sdk.video.exo.a2)this.second,
                (com.maticoo.sdk.video.exo.analytics.c)o);
    }

    @Override
    public final void accept(final Object o) {
        HybridAdView2.d((HybridAdView2)this.source, this.code, (String)this.first, (String)this.second, (Object[])o);
    }
}
