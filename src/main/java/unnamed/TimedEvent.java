package unnamed;

/** Something that happens at a time, in microseconds; TypeComparator's type 0 orders these by it. */
public final class TimedEvent {
    public final long timeUs;

    public TimedEvent(long timeUs) {
        this.timeUs = timeUs;
    }
}
