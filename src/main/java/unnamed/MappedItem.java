package unnamed;

/** The value that MultiInterfaceAdapter's type-4 mapper hands back as it is. */
public interface MappedItem {
}
