/*
 * A Collection that can also hand back its elements as a Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface AsSetCollection<E extends Object> extends Collection<E> {
    Set<E> asSet ();
}
