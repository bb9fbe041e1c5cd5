/*
 * Adapts a two-argument PairFunction into a Comparator: each comparison invokes the function on
 * both elements and truncates the returned Number to an int.
 */
package com.velvovik.internal.mediation;

import java.util.Comparator;

import unnamed.PairFunction;

public final class FunctionComparator implements Comparator {
    public final PairFunction function;

    public FunctionComparator(PairFunction function) {
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) function.invoke(a, b)).intValue();
    }
}
