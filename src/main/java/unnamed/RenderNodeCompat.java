/*
 * Static RenderNode helpers: initialize does nothing, and enableCompositingLayer forces a
 * compositing layer drawn with the given paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderNode;

public final class RenderNodeCompat {
    public static void initialize() {
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }
}
