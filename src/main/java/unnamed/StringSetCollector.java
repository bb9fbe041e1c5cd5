/*
 * Abstract string-set source whose addStrings leaves the given set unchanged.
 */
package unnamed;

import java.util.HashSet;

public abstract class StringSetCollector extends StringSetSource {
    public int count;

    @Override
    public final void addStrings(HashSet<String> set) {}
}
