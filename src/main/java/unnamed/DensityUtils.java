package unnamed;

/** Kotlin's roundToInt under the shrunk name the SDK's files call. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** roundToInt as the Compose text files call it. */
    public static int round(float value) {
        return roundToInt(value);
    }
}
