package unnamed;

import androidx.compose.runtime.RecomposeScope;

/**
 * The helpers of Compose's composable lambdas that ComposableLambdaImpl calls; Compose keeps them
 * internal to Kotlin callers, so Java hands them on.
 */
final class ComposableHelpers {
    private ComposableHelpers() {
    }

    /** The changed bits [bits] placed in the slot of argument [slot]. */
    static int bitsForSlot(int bits, int slot) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.bitsForSlot(bits, slot);
    }

    /** Whether [scope] may take the place of [old] among a lambda's recorded scopes. */
    static boolean canReplace(RecomposeScope old, RecomposeScope scope) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.replacableWith(old, scope);
    }

    /** A restart's changed flags: the ones the caller gave, as a rerun must read them. */
    static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
