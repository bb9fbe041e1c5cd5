package unnamed;

/**
 * A mutable reference that a lambda and the code around it share; value starts null.
 */
public final class Initial<T> {
    public T value;
}
