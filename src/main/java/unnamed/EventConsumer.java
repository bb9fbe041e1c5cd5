package unnamed;

/** Handles the events a MessageDispatchHandler takes from its queue. */
public interface EventConsumer {
    void consume(QueuedEvent event);
}
