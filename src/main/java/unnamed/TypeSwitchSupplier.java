/*
 * Supplier chosen by kind: kind 0 returns SharedProvider.provide(), and any other kind builds a
 * new ProvidedValue on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypeSwitchSupplier implements Function0 {
    public final int kind;

    public TypeSwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SharedProvider.provide();
            default:
                return new ProvidedValue();
        }
    }
}
