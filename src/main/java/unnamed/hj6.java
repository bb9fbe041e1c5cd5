package unnamed;

import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: a full-
 * screen ad was dismissed.
 */
public final class hj6 extends TypedTask {
    public hj6(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((ScreenAd) target).onDismissed((MediationAd) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
