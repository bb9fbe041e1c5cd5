/*
 * Executor that posts each runnable to a Handler and throws RejectedExecutionException when post
 * returns false.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Null check, so a null runnable fails here with NullPointerException.
        runnable.getClass();
        Runnable runnable2 = (Runnable)runnable;
        Handler handler = this.handler;
        if (!handler.post(runnable2)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
