package unnamed;

/**
 * A renderer's event dispatcher (Media3 keeps its listener private): the player's listener that
 * its posted events go to.
 */
public final class PendingCallback {
    public PlayerCore.Callbacks listener;
}
