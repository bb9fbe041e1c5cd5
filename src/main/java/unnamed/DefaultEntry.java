package unnamed;

/** A mutable int entry that starts at the value it is built with (FactorySupplier's kind 0 makes one at 0). */
public final class DefaultEntry {
    public int value;

    public DefaultEntry(int value) {
        this.value = value;
    }
}
