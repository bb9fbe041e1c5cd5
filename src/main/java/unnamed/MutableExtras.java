package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Lifecycle's MutableCreationExtras under its shrunk name: extras whose map is filled in place. */
public final class MutableExtras extends ExtrasBase {

    /** Starts with the entries of initialExtras when it is an ExtrasBase; null starts empty. */
    public MutableExtras(Object initialExtras) {
        if (initialExtras instanceof ExtrasBase) {
            map.putAll(((ExtrasBase) initialExtras).map);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) map.get(key);
    }
}
