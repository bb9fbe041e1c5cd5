package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 5: an ad content destroys the ad it let go.
 */
public final class jo implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public jo(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 5: {
                ((AbstractAdContent) target).destroyAd((MediationAd) arg);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
