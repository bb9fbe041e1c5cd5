/*
 * Collects events from any thread into a queue and drains them on the handler's looper. The
 * scheduled flag allows at most one dispatch message to be pending at a time. enqueue sets the
 * flag and posts a message, and handleMessage drains the queue, clearing the flag under the lock
 * once the queue is empty. A drain that runs 10 ms or longer posts a new message and returns, so
 * other looper work can run in between.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class MessageDispatchHandler extends Handler {
    public final EventConsumer callback;
    public final EventQueue queue;
    /**
     * Guarded by this. It is true while a dispatch message is pending or a drain is running.
     */
    public boolean scheduled;

    public MessageDispatchHandler(EventConsumer callback, Looper looper) {
        super(looper);
        this.callback = callback;
        this.queue = new EventQueue();
    }

    public final void enqueue(EventOwner player, Object eventFlag) {
        QueuedEvent event = QueuedEvent.of(player, eventFlag);
        // Adding and checking the flag share the lock with the drain's final empty check. An event
        // added just as the drain finishes therefore either gets polled or triggers a new message.
        synchronized (this) {
            queue.add(event);
            if (!scheduled) {
                scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new HandlerException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean rescheduled = false;
        boolean drained = false;
        try {
            long started = SystemClock.uptimeMillis();
            // Drain the queue, yielding to the looper after 10 ms
            while (true) {
                QueuedEvent event = queue.poll();
                if (event == null) {
                    // An unlocked empty poll is re-checked under the lock before clearing the
                    // flag, so an enqueue that saw the flag as true cannot be left without a
                    // message.
                    synchronized (this) {
                        event = queue.poll();
                        if (event == null) {
                            scheduled = false;
                            drained = true;
                        }
                    }
                }
                if (event == null) {
                    break;
                }
                callback.consume(event);
                // Example: a drain started at 1000 ms whose event finishes at 1012 ms has used 12
                // ≥ 10, so it reposts and returns.
                if (SystemClock.uptimeMillis() - started >= 10) {
                    if (!sendMessage(obtainMessage())) {
                        throw new HandlerException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // When drained, the flag was already cleared under the lock. Otherwise it becomes
            // rescheduled, which is false if a consumer threw, so the next enqueue sends a fresh
            // message.
            if (!drained) {
                scheduled = rescheduled;
            }
        }
    }
}
