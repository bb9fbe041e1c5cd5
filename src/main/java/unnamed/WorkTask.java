package unnamed;

import com.velvovik.mediation.core.UiLoadAd;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 2: the UI-
 * thread half of an adapter's load.
 */
public final class WorkTask extends TypedTask {
    public WorkTask(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((UiLoadAd) arg).run();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
