package unnamed;

/** What MultiInterfaceAdapter's type-4 mapper is made from; it reads nothing of it. */
public interface AdapterConfig {
}
