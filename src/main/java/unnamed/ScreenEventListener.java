package unnamed;

/** The app's callbacks of a full-screen ad's loading. */
public interface ScreenEventListener {
    void onAdLoaded();

    void onAdFailedToLoad();
}
