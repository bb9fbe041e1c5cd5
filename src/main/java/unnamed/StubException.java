package unnamed;

/** An unchecked exception under the shrunk name the SDK's files throw; the int they pass is not used. */
public final class StubException extends RuntimeException {
    public StubException(int unused) {
        super();
    }
}
