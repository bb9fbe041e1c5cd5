package unnamed;

import kotlin.jvm.functions.Function1;

/** A Kotlin (Any?) -> Any? under the name a completion handler implements. */
public interface ResultFunction extends Function1<Object, Object> {
}
