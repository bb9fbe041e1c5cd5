/*
 * Returns a new platform NetworkEvent builder on each call.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilderFactory
{
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
