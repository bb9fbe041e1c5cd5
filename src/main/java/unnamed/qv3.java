package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 3: an ad content's hook after its ad failed to show.
 */
public final class qv3 implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public qv3(int type, Object target, Object arg, Object arg2) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((AbstractAdContent) target).onLoadFailed((MediationAd) arg, (AdError2) arg2);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
