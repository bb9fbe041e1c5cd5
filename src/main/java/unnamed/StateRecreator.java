package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * SavedState's Recreator under its shrunk name: what recreates the owner's saved components once it
 * is created. SavedState's controller installs its own on attach, so this keeps nothing.
 */
public final class StateRecreator {
    public StateRecreator(SavedStateRegistryOwner owner) {
    }
}
