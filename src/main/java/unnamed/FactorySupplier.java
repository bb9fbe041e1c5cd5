/*
 * Supplier chosen by kind: kind 0 creates a new DefaultEntry(0) on each call, and any other kind
 * returns an external factory's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultEntry(0);
            default:
                return com.inmobi.media.w6.a();
        }
    }
}
