/*
 * Calls isTransitioningToPip on the given state and discards the result.
 */
package unnamed;

import android.app.PictureInPictureUiState;

public final class PipStateUtil {
    public static void readTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }
}
