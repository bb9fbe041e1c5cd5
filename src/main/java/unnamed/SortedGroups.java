package unnamed;

/** Holds the key type that sorted groups are ordered by. */
public final class SortedGroups {
    private SortedGroups() {
    }

    /** A key of a group, comparable with the other keys. */
    public interface Key extends Comparable<Key> {
    }
}
