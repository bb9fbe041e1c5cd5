package unnamed;

/** An observer that an effect adds to Observers while it is in the composition. */
public interface Observer {
}
