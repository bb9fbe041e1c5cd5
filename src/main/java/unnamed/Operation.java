package unnamed;

/** A function from a double to a double; ValidatorHelper's gives the value back. */
public interface Operation {
    double e(double value);
}
