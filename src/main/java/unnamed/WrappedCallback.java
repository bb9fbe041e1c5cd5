package unnamed;

/**
 * One class serves two callback interfaces. Owner and request are AnalyticsCollector and
 * PlayerController for iteration, or String and RequestListener for results. Calling the method
 * that does not match the constructor arguments throws ClassCastException.
 */
public final class WrappedCallback implements ListenerHub.IterationCallback, yads.ResultCallback {

    public final Object owner;

    public final Object request;

    public WrappedCallback(Object owner, Object request) {
        super();
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onIterationFinished(Object response, EventFlags callback) {
        AnalyticsCollector owner = (AnalyticsCollector) this.owner;
        PlayerController request = (PlayerController) this.request;
        PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) response;
        // A fresh Events is built on every call from the flags and the owner's current eventTimes.
        analyticsListener.onEvents(request, new PlaybackAnalyticsListener.Events(callback, owner.eventTimes));
    }

    @Override
    public void onResult(yads.LoadResult it) {
        yads.ResultDispatcher.dispatch((String) this.owner, (RequestListener) this.request, it);
    }
}
