package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/** SavedState's registry state under its shrunk name: the owner it saves for (the recreator is not kept). */
public final class SavedStateImpl {
    public final SavedStateRegistryOwner owner;

    public SavedStateImpl(SavedStateRegistryOwner owner, StateRecreator recreator) {
        this.owner = owner;
    }
}
