package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2, a (Any?, Any?) -> Any?, under the shrunk name the SDK's files call. */
public interface PairFunction extends Function2<Object, Object, Object> {
}
