package unnamed;

import com.velvovik.mediation.core.UiLoadAd;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 2: the UI-thread half of an adapter's load.
 */
public final class WorkTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public WorkTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((UiLoadAd) arg).run();
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
