package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * SavedState's Recreator under its shrunk name: what recreates the owner's saved components once it
 * is created. SavedState's controller installs its own on attach, so this holds only the owner.
 */
public final class StateRecreator {
    public final SavedStateRegistryOwner owner;

    public StateRecreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }
}
