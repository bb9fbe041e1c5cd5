package unnamed;

/** Kotlin's Ref.ObjectRef (a var captured by a lambda) under the shrunk name the SDK's files call. */
public final class ValueRef<T> {
    public T value;
}
