package unnamed;

/** An interface that MultiInterfaceAdapter implements; none of its members is called or implemented here. */
public interface ObjectCreator {
}
