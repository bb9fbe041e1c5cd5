package unnamed;

/** The Vungle SDK's callback that a merged task of the AppLovin bridge hands on to Vungle's internals. */
public interface VungleCallback {
}
