package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 2: an ad
 * content's hook after an impression was counted by its tracker.
 */
public final class yr extends TypedTask {
    public yr(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((AbstractAdContent) target).onTrackerAttached((CasContentAd) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
