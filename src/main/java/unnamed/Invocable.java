package unnamed;

import kotlin.jvm.functions.Function1;

/** A Kotlin (Any?) -> Any? under the name the merged functions implement. */
public interface Invocable extends Function1<Object, Object> {
}
