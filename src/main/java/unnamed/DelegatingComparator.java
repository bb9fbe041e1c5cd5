/*
 * Comparator that casts both arguments and returns an external static comparison's result
 * unchanged.
 */
package unnamed;

import java.util.Comparator;

public final class DelegatingComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return com.applovin.impl.h8.b((com.applovin.impl.i8) first, (com.applovin.impl.i8) second);
    }

}
