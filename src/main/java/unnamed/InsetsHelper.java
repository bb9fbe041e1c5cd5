package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** AndroidX's ViewCompat under the shrunk name the SDK's files call: its insets listener setter. */
public final class InsetsHelper {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();
    public static final InsetsHelper impl = new InsetsHelper();

    private InsetsHelper() {
    }

    public void setOnApplyWindowInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
