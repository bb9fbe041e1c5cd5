package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** The reflection factory that callable references resolve through. */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {}
}
