package unnamed;

import kotlin.math.MathKt;

/** Kotlin's Double roundToLong under the shrunk name the SDK's files call. */
public final class Rounding {
    private Rounding() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
