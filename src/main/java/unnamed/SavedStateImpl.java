package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/** SavedState's registry state under its shrunk name: the owner it saves for and its recreator. */
public final class SavedStateImpl {
    public final SavedStateRegistryOwner owner;
    public final StateRecreator recreator;

    public SavedStateImpl(SavedStateRegistryOwner owner, StateRecreator recreator) {
        this.owner = owner;
        this.recreator = recreator;
    }
}
