package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Lifecycle's CreationExtras under its shrunk name, with its entries in an open map. */
public abstract class ExtrasBase extends CreationExtras {
    public final Map<CreationExtras.Key<?>, Object> map = new LinkedHashMap<>();
}
