/*
 * Lets threads wait until a shared boolean flag is opened. block waits on the monitor while the
 * flag is closed, open sets it and wakes all waiters, and close only clears it.
 */
package unnamed;

import androidx.media3.common.util.Clock;

public final class ConditionVariable
{
    public final Clock clock;
    public boolean isOpen;
    
    public ConditionVariable(final int n) {
        this.clock = Clock.DEFAULT;
    }
    
    public final synchronized void block() throws InterruptedException {
        while (!this.isOpen) {
            this.wait();
        }
    }
    
    /**
     * An interrupt doesn't end the wait. It is remembered and restored on the thread once the flag
     * is open.
     */
    public final synchronized void blockUninterruptibly() {
        boolean b = false;
        while (!this.isOpen) {
            try {
                this.wait();
            }
            catch (InterruptedException ex) {
                b = true;
            }
        }
        if (b) {
            Thread.currentThread().interrupt();
        }
    }
    
    public final synchronized void close() {
        this.isOpen = false;
    }
    
    public final boolean open() {
        synchronized (this) {
            // Returns false when the flag is already open, so a caller can tell whether its own
            // call opened it.
            if (this.isOpen) {
                return false;
            }
            this.isOpen = true;
            this.notifyAll();
            return true;
        }
    }
}
