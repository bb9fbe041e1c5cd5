// Stand-in for Mintegral's internal class com.mbridge.msdk.config.component.common.express.operator.f,
// which no registry serves: an operator of the SDK's config expressions. l compares two values.
package com.mbridge.msdk.config.component.common.express.operator;

public final class f {
    private f() {
    }

    /** The order of actual against expected, as compareTo gives it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object l(Comparable actual, Comparable expected) {
        return actual.compareTo(expected);
    }
}
