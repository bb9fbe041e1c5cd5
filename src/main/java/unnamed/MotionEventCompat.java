/*
 * Returns the raw X coordinate of the event's pointer at index 0.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventCompat {
    public static float getRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }
}
