package unnamed;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.core.AdRequestSource;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 1: an adapter
 * collects its bidding signals for a request.
 */
public final class SignalsTask extends TypedTask {
    public SignalsTask(int type, Object target, Object arg, Object arg2) {
        super(type, target, arg, arg2);
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                ((AdRequestSource) arg).collectSignals((AdContentLoader) target);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
