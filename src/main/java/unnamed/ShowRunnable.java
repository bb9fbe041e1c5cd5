package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 1: the app's listener is told the ad shows.
 */
public final class ShowRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public ShowRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                ShowListener listener = ((ScreenAd) target).getShowListener();
                if (listener != null) listener.onShown();
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
