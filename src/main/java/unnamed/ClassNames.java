package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's KClass of a Java class (x::class) under the shrunk name the SDK's files call. */
public final class ClassNames {
    private final KClass<?> kClass;

    private ClassNames(KClass<?> kClass) {
        this.kClass = kClass;
    }

    public static ClassNames of(Class<?> type) {
        return new ClassNames(Reflection.getOrCreateKotlinClass(type));
    }

    /** The KClass's simpleName. */
    public String name() {
        return kClass.getSimpleName();
    }

    /** The KClass's own text, as a Kotlin string template prints it. */
    @Override
    public String toString() {
        return kClass.toString();
    }
}
