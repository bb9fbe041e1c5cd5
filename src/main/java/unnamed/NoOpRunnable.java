/*
 * Runnable whose run returns at once without any effect.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
