package unnamed;

/** A one-value mapping, (Any?) -> Any?, under the name the merged classes implement. */
public interface Mapper {
    Object apply(Object value);
}
