/*
 * Stores two objects whose meaning depends on which of its three callback methods runs. Each
 * method casts the objects to the types it needs.
 */
package unnamed;

public final class PairCallback implements androidx.core.os.CancellationSignal.OnCancelListener, com.velvovik.adapters.exchange.rendering.models.h.a, yads.of1
{
    public final Object first;
    public final Object second;

    public PairCallback(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public void a(final com.velvovik.adapters.exchange.rendering.models.internal.e e) {
        final com.velvovik.adapters.exchange.rendering.video.m controller = (com.velvovik.adapters.exchange.rendering.video.m)this.first;
        final com.velvovik.adapters.exchange.rendering.models.h tracker = (com.velvovik.adapters.exchange.rendering.models.h)this.second;
        // The impression is reported and the tracker finished only when both flags of the event
        // are set. The controller's field is cleared only if it still points at this tracker, so a
        // newer tracker isn't dropped.
        if (e.b && e.c) {
            controller.j.b(com.velvovik.adapters.exchange.rendering.video.l.AD_IMPRESSION);
            tracker.b();
            if (controller.i_2 == tracker) {
                controller.i_2 = null;
            }
        }
    }
    
    @Override
    public void invoke(final Object o) {
        yads.wb0.b((yads.qd)this.first, (yads.ne2)this.second, (yads.sd)o);
    }
    
    @Override
    public void onCancel() {
        final CancelableTask task = (CancelableTask)this.first;
        final Runnable action = (Runnable)this.second;
        // The task is cancelled before the follow-up action runs.
        task.cancel();
        action.run();
    }
}
