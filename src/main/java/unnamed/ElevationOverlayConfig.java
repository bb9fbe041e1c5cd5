/*
 * Reads Material theme attributes once, at construction, into final fields: whether elevation
 * overlays are enabled, the overlay, accent and surface colors, and the display density. A missing
 * attribute gives false or color 0.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    public static final int DEFAULT_ELEVATION_DP;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;

    public ElevationOverlayConfig(@NonNull Context context) {
        boolean enabled =
            MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay =
            MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent =
            MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Display density is the scale from dp to pixels.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = density;
    }

    static {
        // Math.round(5.1000000000000005) returns 5, so the constant is 5.
        DEFAULT_ELEVATION_DP = (int)Math.round(5.1000000000000005);
    }
}
