package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 3: a full-screen ad loads its next ad (auto mode).
 */
public final class ReloadRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ReloadRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((ScreenAd) target).restartLoad(1, null);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
