package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ElevationOverlayConfig {
    public static final int DEFAULT_ELEVATION_DP;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;

    /**
     * Each lookup passes false or 0 as its default.
     */
    public ElevationOverlayConfig(@NonNull Context context) {
        boolean enabled =
            ThemeAttributes.resolveBoolean(context, Attrs.elevationOverlayEnabled, false);
        int overlay =
            NetColorUtils.resolveColor(context, Attrs.elevationOverlayColor, 0);
        int accent =
            NetColorUtils.resolveColor(context, Attrs.elevationOverlayAccentColor, 0);
        int surface = NetColorUtils.resolveColor(context, Attrs.colorSurface, 0);
        // Density converts dp values into pixels for this context.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = density;
    }

    static {
        // This rounds to 5.
        DEFAULT_ELEVATION_DP = (int)Math.round(5.1000000000000005);
    }
}
