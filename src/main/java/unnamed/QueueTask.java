package unnamed;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdContentLoader2;
import com.velvovik.internal.content.AdLoadQueue;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 4: a format's load queue starts its next request.
 */
@SuppressWarnings("unchecked")
public final class QueueTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public QueueTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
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
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
