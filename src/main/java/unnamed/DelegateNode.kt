package unnamed

/**
 * A layout's lookahead delegate (Compose's LookaheadDelegate, internal to Kotlin callers, held as
 * Any); NodeInternals hands its calls on.
 */
class DelegateNode(@JvmField val delegate: Any) {
    val coordinator: LayoutCoordinator get() = LayoutCoordinator(NodeInternals.coordinator(delegate))
    val width: Int get() = NodeInternals.width(delegate)
    val height: Int get() = NodeInternals.height(delegate)

    /** The delegate's position in its parent, a packed IntOffset. */
    val position: Long get() = NodeInternals.position(delegate)

    /** The delegate's coordinates in the lookahead pass. */
    val lookaheadCoordinates: LayoutCoordinatesWrapper get() = LayoutCoordinatesWrapper(this)

    /** Its position in [ancestor]'s lookahead coordinates, a packed IntOffset. */
    fun positionIn(ancestor: DelegateNode, excludingAgnosticOffset: Boolean): Long =
        NodeInternals.positionIn(delegate, ancestor.delegate, excludingAgnosticOffset)

    override fun equals(other: Any?): Boolean = other is DelegateNode && other.delegate === delegate
    override fun hashCode(): Int = System.identityHashCode(delegate)
}
