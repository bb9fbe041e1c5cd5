/*
 * Adapts an external operator to BiFunction: it casts both arguments to Comparable and passes them
 * on, left first.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparableCombiner implements BiFunction {
    @Override
    public final Object apply(Object left, Object right) {
        Comparable actual = (Comparable) left;
        Comparable expected = (Comparable) right;
        return com.mbridge.msdk.config.component.common.express.operator.f.l(
                actual,
                expected
        );
    }
}
