package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener of the SDK whose answer is picked by type (the types in use here): 13:
 * a full-screen ad's content keeps clear of the system bars and the display cutout.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int type;

    public InsetsListener(int type) {
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (type != 13) throw new IllegalStateException("No listener of type " + type);
        androidx.core.graphics.Insets bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
