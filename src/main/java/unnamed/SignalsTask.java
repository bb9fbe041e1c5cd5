package unnamed;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.core.AdRequestSource;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 1: an adapter collects its bidding signals for a request.
 */
public final class SignalsTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public SignalsTask(int type, Object target, Object arg, Object arg2) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                ((AdRequestSource) arg).collectSignals((AdContentLoader) target);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
