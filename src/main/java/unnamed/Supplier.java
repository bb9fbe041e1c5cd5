package unnamed;

import kotlin.jvm.functions.Function0;

/** A Kotlin () -> Any? under the name the merged suppliers implement. */
public interface Supplier extends Function0<Object> {
}
