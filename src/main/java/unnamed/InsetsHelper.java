package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * AndroidX's ViewCompat under the shrunk name the SDK's files call: its insets listener setter and
 * its view animators.
 */
public final class InsetsHelper {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();
    public static final InsetsHelper impl = new InsetsHelper();

    private InsetsHelper() {
    }

    /** The view's animator, made on first use and kept for the view, as ViewCompat.animate keeps it. */
    public static ViewAnimator animate(View view) {
        ViewAnimator animator = animators.get(view);
        if (animator == null) {
            animator = new ViewAnimator(androidx.core.view.ViewCompat.animate(view));
            animators.put(view, animator);
        }
        return animator;
    }

    public void setOnApplyWindowInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
