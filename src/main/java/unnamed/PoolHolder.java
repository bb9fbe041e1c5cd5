/*
 * Each holder creates its own InstancePool, passing 10.
 */
package unnamed;

public final class PoolHolder {
    public final InstancePool pool = new InstancePool(10);
}
