package com.google.common.collect;

/**
 * Shrunk name of {@link ImmutableList}. Callers read {@link #c} only to load the class and build
 * lists with {@link a}, which hands on to a real {@link ImmutableList.Builder}.
 */
public final class f {
    /** The shared iterator over the empty list; its value is never used. */
    public static final b c = new b();

    private f() {}

    /** Type of {@link #c}; no members are called on it. */
    public static final class b {
        private b() {}
    }

    /** Shrunk name of {@link ImmutableList.Builder}. */
    public static final class a<E> {
        private final ImmutableList.Builder<E> builder = ImmutableList.builder();

        /** {@link ImmutableList.Builder#add(Object)}. */
        public a<E> add(E element) {
            builder.add(element);
            return this;
        }

        /** {@link ImmutableList.Builder#build()}. */
        public ImmutableList<E> f() {
            return builder.build();
        }
    }
}
