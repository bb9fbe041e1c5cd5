package unnamed;

import com.velvovik.mediation.api.InitCallback;
import java.util.List;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 6: the listeners of an adapter's initialization are told it succeeded.
 */
public final class ListenerBatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ListenerBatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 6: {
                for (Object listener : (List) target) {
                    ((InitCallback) listener).onInitSuccess();
                }
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
