package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: an ad
 * content's hook after its ad failed to show.
 */
public final class qv3 extends TypedTask {
    public qv3(int type, Object target, Object arg, Object arg2) {
        super(type, target, arg, arg2);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((AbstractAdContent) target).onLoadFailed((MediationAd) arg, (AdError2) arg2);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
