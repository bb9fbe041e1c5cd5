package unnamed;

/**
 * An event dispatcher of the audio renderer (Media3 keeps its listener private): the player's
 * listener that its posted events go to.
 */
public final class ListenerHolder {
    public PlayerCore.Callbacks listener;
}
