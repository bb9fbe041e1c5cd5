package unnamed;

/** Wraps one WrappedItem; ValidatorHelper's mapper makes one per item. */
public final class SourceWrapper {
    public final WrappedItem item;

    public SourceWrapper(WrappedItem item) {
        this.item = item;
    }
}
