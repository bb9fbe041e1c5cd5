package unnamed;

/** The owner an event is queued for. */
public interface EventOwner {
}
