package unnamed;

/** The app's callbacks of one full-screen ad show. */
public interface ShowListener {
    void onShown();

    void onClicked();

    void onClosed();

    void onShowFailed(String message);
}
