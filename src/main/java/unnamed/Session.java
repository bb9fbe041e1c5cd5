package unnamed;

import java.util.UUID;

/** Ids of the SDK's auctions. */
public final class Session {
    private Session() {
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
