package unnamed;

import android.view.MotionEvent;

/**
 * Compose's host view (AndroidComposeView, whose members Java can't reach) as the merged runnable
 * reads it: a hover exit is held back for a moment, to see whether a hover enter follows it, and
 * then sent.
 */
public abstract class ComposeHostView {
    /** Whether a hover exit is held back, waiting to be sent. */
    public boolean hoverExitPending;
    /** The last motion event the view got. */
    public MotionEvent previousMotionEvent;

    /** Sends [event] through the view's pointer input. */
    public abstract void sendMotionEvent(MotionEvent event);
}
