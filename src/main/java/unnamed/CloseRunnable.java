package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 3: a closed full-screen ad counts as dismissed.
 */
public final class CloseRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public CloseRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((ScreenAd) target).onAdDismissed((MediationAd) arg);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
