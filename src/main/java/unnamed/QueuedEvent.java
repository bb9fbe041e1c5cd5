package unnamed;

/** One queued event: its owner and its flag. */
public final class QueuedEvent {
    public final EventOwner owner;
    public final Object flag;

    private QueuedEvent(EventOwner owner, Object flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public static QueuedEvent of(EventOwner owner, Object flag) {
        return new QueuedEvent(owner, flag);
    }
}
