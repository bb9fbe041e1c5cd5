package unnamed;

import com.velvovik.mediation.api.InitCallback;
import java.util.List;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 6: the
 * listeners of an adapter's initialization are told it succeeded.
 */
public final class ListenerBatchRunnable extends TypedTask {
    public ListenerBatchRunnable(Object target, int type) {
        super(type, target, null, null);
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
                throw unknownType();
        }
    }
}
