/*
 * Keeps the arguments of one TextComposables.Text call so that call can be made again when its
 * scope is invalidated.
 */
package unnamed

/** Runs TextComposables.Text again with the same arguments when its scope is invalidated. */
class wz(
    private val text: String,
    private val modifier: vy3,
    private val style: w36,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val color: zg0?,
    private val changed: Int,
) : (androidx.compose.runtime.a, Int) -> Unit {
    /**
     * The recorded changed flags go back with bit 0 set, and the composer passed in is handed
     * straight on.
     */
    override fun invoke(composer: androidx.compose.runtime.a, force: Int) = TextComposables.Text(
        text, modifier, style, overflow, softWrap, maxLines, minLines, color, composer, ChangedFlags.update(changed or 1),
    )
}
