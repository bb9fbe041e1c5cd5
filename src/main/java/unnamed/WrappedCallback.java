/*
 * Stores two untyped objects and serves two callback interfaces, casting the objects differently
 * for each. invoke treats them as an analytics collector and a player. onResult treats them as a
 * string and a request listener. An instance built for one interface throws ClassCastException if
 * called through the other.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import yads.RequestListener;

public final class WrappedCallback implements ListenerSet.IterationFinishedEvent, yads.ResultCallback {

    public final Object owner;

    public final Object request;

    public WrappedCallback(Object owner, Object request) {
        super();
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void invoke(Object response, FlagSet callback) {
        AnalyticsCollector owner = (AnalyticsCollector) this.owner;
        Player request = (Player) this.request;
        AnalyticsListener analyticsListener = (AnalyticsListener) response;
        // The event set is built from the given flags and the collector's eventTimes.
        analyticsListener.onEvents(request, new AnalyticsListener.Events(callback, owner.eventTimes));
    }

    @Override
    public void onResult(yads.LoadResult it) {
        yads.ResultDispatcher.dispatch((String) this.owner, (RequestListener) this.request, it);
    }
}
