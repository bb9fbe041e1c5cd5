/*
 * Orders lists by their first elements compared as SortedGroups.Key; an empty list makes get(0)
 * throw.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class FirstItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((SortedGroups.Key) ((List) first).get(0)).compareTo((SortedGroups.Key) ((List) second).get(0));
    }
}
