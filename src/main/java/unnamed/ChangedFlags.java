package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed flags as a restarted or forwarded call passes them on. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
