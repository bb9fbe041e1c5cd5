/*
 * Supplies one value, chosen by kind: kind 0 reads a readiness state, kinds 1 and above forward
 * the source to static helpers in imported SDK classes.
 */
package unnamed;

import com.inmobi.media.Fj;
import com.inmobi.media.Qd;

public final class ProviderFunction implements Supplier {
    public final int kind;
    public final Object source;

    public ProviderFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ReadyState state = ((StateOwner) source).state;
                // False only when the state is ready and not idle; true whenever it is not ready.
                return !state.isReady() || state.isIdle();
            case 1:
                return Fj.k((Fj) source);
            default:
                return Qd.a((Qd) source);
        }
    }
}
