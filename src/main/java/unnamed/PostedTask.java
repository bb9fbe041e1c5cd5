package unnamed;

import com.velvovik.internal.mediation.MediationLoader;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 3: a mediation loader goes on once its bidding finished.
 */
public final class PostedTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public PostedTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((MediationLoader) target).startLoad();
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
