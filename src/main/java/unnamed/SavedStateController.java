package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/** SavedState's SavedStateRegistryController under its shrunk name, made for the owner of impl. */
public final class SavedStateController {
    public final SavedStateRegistry registry;
    private final SavedStateRegistryController controller;

    public SavedStateController(SavedStateImpl impl) {
        this.controller = SavedStateRegistryController.create(impl.owner);
        this.registry = controller.getSavedStateRegistry();
    }

    /** Attaches the registry to the owner's lifecycle; the owner must still be INITIALIZED. */
    public void performAttach() {
        controller.performAttach();
    }
}
