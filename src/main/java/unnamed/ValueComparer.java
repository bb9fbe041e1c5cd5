package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == (Intrinsics.areEqual) under the shrunk name the SDK's files call. */
public final class ValueComparer {
    private ValueComparer() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
