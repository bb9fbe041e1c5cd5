/*
 * Handler callback that picks its behaviour by kind. For kind 0 it delivers pending
 * iteration-finished events to the listeners of a ListenerRegistry and reports the message as
 * handled. Any other kind forwards the message to the target's a method and returns its result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.FlagSet;

import com.maticoo.sdk.video.exo.util.t;

import java.util.Iterator;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ListenerRegistry registry = (ListenerRegistry) target;
                Iterator it = registry.holders.iterator();
                // Deliver the pending iteration-finished event to every live listener.
                while (it.hasNext()) {
                    ListenerRegistry.Holder holder = (ListenerRegistry.Holder) it.next();
                    // The event is read from the registry on each pass, so every holder in one run
                    // gets the same event object.
                    ListenerRegistry.Event event = registry.iterationFinishedEvent;
                    // Released holders and holders with nothing pending are skipped. Otherwise the
                    // accumulated flags are taken, and the builder and pending flag are reset
                    // before the listener runs, so the next round starts empty.
                    if (!(holder.released || !holder.needsIterationFinished)) {
                        FlagSet flags = holder.flagsBuilder.build();
                        holder.flagsBuilder = new FlagSet.Builder();
                        holder.needsIterationFinished = false;
                        event.invoke(holder.listener, flags);
                    }
                    // Stops as soon as the registry's handler has queued messages, so the
                    // remaining holders are not visited in this call; true is still returned.
                    if (registry.handler.hasPendingMessages()) {
                        break;
                    }
                }
                return true;
            default:
                return ((t) target).a(message);
        }
    }
}
