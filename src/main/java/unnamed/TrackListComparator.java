/*
 * Orders two objects by casting both to List and forwarding them to an imported static comparison
 * helper.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class TrackListComparator implements Comparator {
    public TrackListComparator() {}

    @Override
    public final int compare(Object left, Object right) {
        return com.maticoo.sdk.video.exo.trackselection.o.a((List) left, (List) right);
    }
}
