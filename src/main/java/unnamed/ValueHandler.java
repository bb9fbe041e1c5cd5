package unnamed;

/** Takes a value and gives a result; handle(handler, value) hands the value to the handler. */
public interface ValueHandler {
    Object handle(Object value);

    static Object handle(ValueHandler handler, Object value) {
        return handler.handle(value);
    }
}
