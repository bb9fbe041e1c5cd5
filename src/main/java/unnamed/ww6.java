package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 2: an ad
 * content's click hook (onAdLoaded2), on the main thread.
 */
public final class ww6 extends TypedTask {
    public ww6(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((AbstractAdContent) target).onAdLoaded2((MediationAd) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
