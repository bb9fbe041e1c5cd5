package unnamed;

/** Thrown when a handler message cannot be sent. */
public final class HandlerException extends RuntimeException {
    public HandlerException(String message) {
        super(message);
    }
}
