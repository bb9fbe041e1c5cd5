package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 2: an ad content's hook after an impression was counted by its tracker.
 */
public final class yr implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public yr(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((AbstractAdContent) target).onTrackerAttached((CasContentAd) arg);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
