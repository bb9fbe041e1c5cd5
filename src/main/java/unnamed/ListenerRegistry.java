package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners whose events are flushed in batches, in the shape of Media3's ListenerSet (whose
 * members are private): each holder gathers the flags of the events its listener got, and the
 * handler's message (MessageHandlerCallback, kind 0) tells each listener that the iteration of
 * events is finished.
 */
public final class ListenerRegistry {
    /** The handler's message that sends the iteration-finished event. */
    public static final int MSG_ITERATION_FINISHED = 1;

    public final CopyOnWriteArraySet<Holder> holders = new CopyOnWriteArraySet<>();
    public final Event iterationFinishedEvent;
    public final EventHandler handler;

    public ListenerRegistry(Looper looper, Event iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.handler = new EventHandler(looper, new MessageHandlerCallback(this, 0));
    }

    /** Media3's iteration-finished event under the name the registry's callback uses. */
    public interface Event extends ListenerSet.IterationFinishedEvent<Object> {
    }

    /** One listener, with the flags of the events it got since its last iteration-finished event. */
    public static final class Holder {
        public final Object listener;
        public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
        public boolean needsIterationFinished;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    /** The registry's handler. */
    public static final class EventHandler extends Handler {
        public EventHandler(Looper looper, Handler.Callback callback) {
            super(looper, callback);
        }

        /** Whether another iteration-finished message is waiting. */
        public boolean hasPendingMessages() {
            return hasMessages(MSG_ITERATION_FINISHED);
        }
    }
}
