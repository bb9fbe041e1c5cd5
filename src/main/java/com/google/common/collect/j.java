package com.google.common.collect;

/** Shrunk name of Guava's regular immutable list; {@link #f} is its shared empty list. */
public final class j {
    /** {@link ImmutableList#of()}, raw so it fits any element type. */
    @SuppressWarnings("rawtypes")
    public static final ImmutableList f = ImmutableList.of();

    private j() {
    }
}
