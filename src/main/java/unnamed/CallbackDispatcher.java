package unnamed;

/** Holds the listener that delay events end at. */
public final class CallbackDispatcher {
    public Listener listener;

    /** Receives delay events on behalf of its outer dispatcher. */
    public static final class Client {
        public CallbackDispatcher outer;
    }

    /** Told of a delay, in milliseconds. */
    public interface Listener {
        void onDelay(long delayMillis);
    }
}
