package unnamed;

/** An item that ValidatorHelper's mapper wraps in a SourceWrapper; nothing here reads its members. */
public interface WrappedItem {
}
