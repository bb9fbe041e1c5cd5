package unnamed;

import kotlin.jvm.functions.Function2;

/** A Kotlin (Any?, Any?) -> Any? under the name the content lambdas implement. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
