package unnamed;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdContentLoader2;
import com.velvovik.internal.content.AdLoadQueue;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 4: a format's
 * load queue starts its next request.
 */
@SuppressWarnings("unchecked")
public final class QueueTask extends TypedTask {
    public QueueTask(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                AdContentLoader2 next = ((ValueRef<AdContentLoader2>) target).value;
                AdContentLoader loader = ((AdLoadQueue) arg).currentLoading;
                loader.setLoadCallback(next);
                loader.initAdapter();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
