/*
 * Runs one of three deferred actions, chosen by kind, with the target, argument and extra objects
 * it was built with. Kind 0 resolves a font provider from the BackgroundDefaultLoader's field,
 * gives it the ThreadPoolExecutor under its lock and starts loading with a callback that wraps the
 * state and the executor. On any failure it reports the throwable to the state and shuts the
 * executor down. Kinds 1 and above forward the three objects to static helpers in imported SDK
 * classes.
 */
package unnamed;

import androidx.emoji2.text.BackgroundDefaultLoader;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DelegatingRunnable(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BackgroundDefaultLoader init = (BackgroundDefaultLoader) target;
                androidx.emoji2.text.d.i state = (androidx.emoji2.text.d.i) argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                try {
                    androidx.emoji2.text.d.c result = androidx.emoji2.text.a.a(init.a);
                    // A missing provider is thrown here so that the catch below reports it the
                    // same way as other failures.
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.g.b compat = (androidx.emoji2.text.g.b) result.a;
                    // The executor is stored while holding the lock object compat.c, so code that
                    // takes the same lock sees the assignment.
                    synchronized (compat.c) {
                        compat.e = executor;
                    }
                    result.a.a(new androidx.emoji2.text.e(state, executor));
                    return;
                } catch (Throwable throwable) {
                    state.a(throwable);
                    executor.shutdown();
                    return;
                }
            case 1:
                com.applovin.impl.mediation.h.q(
                    (com.applovin.impl.mediation.h) target,
                    (String) argument,
                    (Runnable) extra
                );
                return;
            default:
                com.applovin.impl.x4.e(
                    (com.applovin.impl.x4) target,
                    (Executor) argument,
                    (com.applovin.impl.x4.b) extra
                );
        }
    }
}
