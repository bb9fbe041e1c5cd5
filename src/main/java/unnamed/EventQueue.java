package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The queue of a MessageDispatchHandler; safe to poll while another thread adds. */
public final class EventQueue extends ConcurrentLinkedQueue<QueuedEvent> {
}
