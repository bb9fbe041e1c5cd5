package unnamed;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.main.MainAdAdapter;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: an
 * adapter's failed initialization may be tried again; 4: an adapter initializes.
 */
public final class DeferredRunnable extends TypedTask {
    public DeferredRunnable(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                AdapterWrapper wrapper = (AdapterWrapper) target;
                // Acts only while an error is kept. Clearing it first makes a repeated run do nothing.
                if (wrapper.error != null) {
                    wrapper.error = null;
                    wrapper.initState = 1;
                    AdLog.log(wrapper, "Initialization Restored", 3);
                    // Only the SDK's own adapter initializes again at once.
                    if (wrapper.getAdapter() instanceof MainAdAdapter) {
                        wrapper.initialize();
                    }
                }
                break;
            }
            case 4: {
                ((AdapterWrapper) target).startAdapterInit();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
