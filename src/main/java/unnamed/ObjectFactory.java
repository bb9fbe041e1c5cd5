package unnamed;

/** Makes a new object on each call; MultiInterfaceAdapter's makes a new ValueHolder. */
public interface ObjectFactory {
    Object c();
}
