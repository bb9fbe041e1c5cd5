package unnamed;

import kotlin.jvm.functions.Function1;

/** A Kotlin (Any?) -> Any? under the name the lambdas in compiled form implement. */
public interface OneArgFunction extends Function1<Object, Object> {
}
