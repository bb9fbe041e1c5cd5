package unnamed;

import java.io.IOException;

/** A request of the SDK that could not reach its server. */
public final class ConnectionFailedException extends IOException {
    public ConnectionFailedException(String message) {
        super(message);
    }
}
