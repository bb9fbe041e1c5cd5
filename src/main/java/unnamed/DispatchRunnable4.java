/*
 * Runnable that picks one of ten actions by kind and applies it to the single captured target.
 * Kind 0 replays a pending hover-exit event on a compose host view. Kind 1 counts down pending
 * operations under their lock. Kinds 2 to 9 each hand the cast target to one call.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;

import com.ironsource.B2;
import com.ironsource.Bb;
import com.ironsource.Ce;
import com.cymevia.sdk.SDKContext;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.yandex.div.core.view2.animations.DivTransitionHandler;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComposeHostView hostView = (ComposeHostView) this.target;
                hostView.hoverExitPending = false;
                MotionEvent event = hostView.previousMotionEvent;
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT. The stored event is re-sent only
                // while it is still that event; otherwise an illegal-state error is raised.
                if (event.getActionMasked() == 10) {
                    hostView.sendMotionEvent(event);
                    return;
                } else {
                    Errors.illegalState("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 1:
                PendingOperations operations = (PendingOperations) this.target;
                // The count is decremented only while not released. Reaching exactly zero runs
                // onAllPendingProcessed. Going below zero stores an IllegalStateException in
                // pendingException instead of throwing it, and the inner synchronized re-enters
                // the lock already held. For example, count 1 becomes 0 and triggers the callback,
                // while count 0 becomes -1 and records the exception.
                synchronized (operations.lock) {
                    if (!operations.released) {
                        operations.pendingCount--;
                        if (operations.pendingCount <= 0) {
                            if (operations.pendingCount < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                synchronized (operations.lock) {
                                    operations.pendingException = exception;
                                }
                            } else {
                                operations.onAllPendingProcessed();
                            }
                        }
                    }
                }
                return;
            case 2:
                B2.P((B2) this.target);
                return;
            case 3:
                Ce.h((com.ironsource.te) this.target);
                return;
            case 4:
                DivTransitionHandler.a((DivTransitionHandler) this.target);
                return;
            case 5:
                InterstitialAdLoader.b((Bb) this.target);
                return;
            case 6:
                ((DeferredTask) this.target).execute();
                return;
            case 7:
                SDKContext.a((Activity) this.target);
                return;
            case 8:
                com.ironsource.j6.P((com.ironsource.j6) this.target);
                return;
            default:
                com.applovin.impl.sdk.l.i((com.applovin.impl.sdk.l) this.target);
                return;
        }
    }
}
