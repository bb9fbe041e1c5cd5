/*
 * Compose recomposition lambda. It captures the state, callbacks, theme, colors, four Function1
 * handlers and a changed-flags word, and each invocation re-renders ContentScreen with those
 * captured values and the supplied composer. The changed argument is unboxed but not otherwise
 * used.
 */
package unnamed;

public final class ContentRenderer implements Function2 {
    public final ContentState $stateHolder;
    public final ContentCallbacks $callbacks;
    public final ContentTheme $theme;
    public final ContentColors $colors;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final Function1 $onValueChange;
    public final Function1 $onDismiss;
    public final int changedFlags;

    public ContentRenderer(ContentState stateHolder, ContentCallbacks callbacks, ContentTheme theme, ContentColors colors, Function1 onClick, Function1 onLongClick, Function1 onValueChange, Function1 onDismiss, int changedFlags) {
        this.$stateHolder = stateHolder;
        this.$callbacks = callbacks;
        this.$theme = theme;
        this.$colors = colors;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.a composerInstance = (androidx.compose.runtime.a) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before ChangedFlags.update, so every re-render passes that bit set;
        // for example, captured flags 4 become 5 before the update.
        int flags = ChangedFlags.update(this.changedFlags | 1);
        ContentScreen.render(this.$stateHolder, this.$callbacks, this.$theme, this.$colors, this.$onClick, this.$onLongClick, this.$onValueChange, this.$onDismiss, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
