package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: a closed
 * full-screen ad counts as dismissed.
 */
public final class CloseRunnable extends TypedTask {
    public CloseRunnable(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((ScreenAd) target).onAdDismissed((MediationAd) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
