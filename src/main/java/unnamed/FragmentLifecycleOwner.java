/*
 * Gives a fragment lifecycle, saved-state and view-model-store access, creating the lifecycle
 * tracker and saved-state controller lazily on first use. Every getter calls ensureInitialized,
 * which builds both objects, attaches the controller and then runs the restore callback, all
 * exactly once. handleLifecycleEvent does not initialize anything, so a getter or
 * ensureInitialized must have run before it. getDefaultViewModelCreationExtras collects the
 * Application, the fragment, this owner and the fragment's arguments into a map for view model
 * creation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class FragmentLifecycleOwner implements ExtrasOwner, SavedStateRegistryOwner, ViewModelStoreOwner {

    public final ViewModelStore viewModelStore;
    public final Fragment fragment;
    public final Runnable restoreViewModelCallback;
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateController savedStateRegistryController = null;

    public FragmentLifecycleOwner(@NonNull Fragment fragment, @NonNull ViewModelStore viewModelStore, @NonNull Runnable restoreViewModelCallback) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.restoreViewModelCallback = restoreViewModelCallback;
    }

    public final void handleLifecycleEvent(@NonNull Lifecycle.Event event) {
        // Throws NullPointerException if reached before ensureInitialized, because
        // lifecycleRegistry starts out null.
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    public final void ensureInitialized() {
        // lifecycleRegistry doubles as the initialized flag; both lazily built fields are set
        // together inside this branch.
        if(lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            savedStateRegistryController = new SavedStateController(new SavedStateImpl(this, new StateRecreator(this)));
            // Attach runs before the restore callback, so the callback always finds the controller
            // attached.
            savedStateRegistryController.performAttach();
            restoreViewModelCallback.run();
        }
    }

    @NonNull
    @Override
    public final ExtrasBase getDefaultViewModelCreationExtras() {
        Application application = null;
        // requireContext throws if the fragment is not attached to a context.
        Context appContext =  fragment.requireContext().getApplicationContext();
        // Walks the chain of base contexts until an Application is found; if the chain ends at a
        // non-wrapper context, application stays null and its key is left out.
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof Application) {
                application = (Application) appContext;
                break;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }

        ExtrasBase extras = new MutableExtras((Object) null);
        Map map = extras.map;

        if (application != null) {
            map.put(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
        }
        map.put(StateHandleKeys.OWNER_KEY, fragment);
        map.put(StateHandleKeys.STORE_OWNER_KEY, this);

        // Arguments are added only when present, so the key is absent rather than mapped to null.
        if (fragment.getArguments() != null) {
            map.put(StateHandleKeys.DEFAULT_ARGS_KEY, fragment.getArguments());
        }

        return extras;
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    @NonNull
    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateRegistryController.registry;
    }

    @NonNull
    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return viewModelStore;
    }
}
