/*
 * Exposes three CreationExtras keys from the lifecycle library as constants. Each one is the same
 * key object as SavedStateHandleSupport's, so a value put under either name is found under the
 * other.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/** Lifecycle's SavedStateHandleSupport keys under their shrunk names. */
public final class StateHandleKeys {
    public static final CreationExtras.Key<SavedStateRegistryOwner> OWNER_KEY =
            SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key<ViewModelStoreOwner> STORE_OWNER_KEY =
            SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key<Bundle> DEFAULT_ARGS_KEY = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StateHandleKeys() {
    }
}
