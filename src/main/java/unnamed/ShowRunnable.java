package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 1: the app's
 * listener is told the ad shows.
 */
public final class ShowRunnable extends TypedTask {
    public ShowRunnable(int type, Object target, Object arg) {
        super(type, target, arg, null);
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
                throw unknownType();
        }
    }
}
