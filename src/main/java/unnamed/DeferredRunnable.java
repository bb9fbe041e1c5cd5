package unnamed;

import com.velvovik.internal.content.AdapterWrapper;

/**
 * A task of the mediation SDK whose call is picked by type (the type in use here): 4: an adapter
 * initializes.
 */
public final class DeferredRunnable extends TypedTask {
    public DeferredRunnable(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                ((AdapterWrapper) target).startAdapterInit();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
