package unnamed;

/** Takes one value; ValidatorHelper's releases the handle of the ResourcePool entry it is given. */
public interface Sink {
    void accept(Object value);
}
