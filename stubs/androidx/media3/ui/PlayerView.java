// Stand-in for Media3's PlayerView (media3-ui), which this build doesn't bring in: the merged
// classes call it by shrunk members (H, e) that the library's PlayerView doesn't have, so only
// those are here. The view shows the image the player hands it in an ImageView of its own.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    /** Read before a call on the view so that its class is loaded; the value is never used. */
    public static int H;

    private final ImageView imageView;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows [bitmap], the player's current image. */
    public void e(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(VISIBLE);
    }
}
