package unnamed;

import java.util.HashSet;

/** Adds its strings to a given set. */
public abstract class StringSetSource {
    public abstract void addStrings(HashSet<String> set);
}
