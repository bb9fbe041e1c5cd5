package unnamed;

import kotlin.KotlinNothingValueException;

/**
 * What the compiled code does after a call that returns Kotlin's Nothing, such as a ValueStream's
 * collect: it throws KotlinNothingValueException (Kotlin source cannot name that class).
 */
public final class StreamChecks {
    private StreamChecks() {
    }

    public static void afterCollect() {
        throw new KotlinNothingValueException();
    }
}
