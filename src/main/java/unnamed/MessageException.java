package unnamed;

/** A checked exception that carries only a message (FlexibleValidator.throwMessageException). */
public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
