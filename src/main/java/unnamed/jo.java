package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 5: an ad
 * content destroys the ad it let go.
 */
public final class jo extends TypedTask {
    public jo(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 5: {
                ((AbstractAdContent) target).destroyAd((MediationAd) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
