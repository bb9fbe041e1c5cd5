package unnamed;

import androidx.core.util.Pools;

/** A pool that keeps up to maxPoolSize released instances. */
public final class InstancePool<T> extends Pools.SimplePool<T> {
    public InstancePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
