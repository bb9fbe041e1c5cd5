package unnamed;

/** A listener that is handed one result, which may be null. */
public interface ResultListener {
    void onResult(Object result);
}
