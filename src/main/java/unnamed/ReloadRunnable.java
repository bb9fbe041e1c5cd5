package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: a full-
 * screen ad loads its next ad (auto mode).
 */
public final class ReloadRunnable extends TypedTask {
    public ReloadRunnable(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((ScreenAd) target).restartLoad(1, null);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
