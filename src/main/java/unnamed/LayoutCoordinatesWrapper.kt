/*
 * Answers coordinate queries for a lookahead delegate node, packing values into a Long as two
 * 32-bit halves: raw integers for sizes and IntOffsets, float bit patterns for Offsets.
 * localPositionOf is the core: for another wrapper it measures both nodes against a common
 * lookahead ancestor, or, when there is none, against each one's root and then recurses on the
 * roots' wrapping coordinators; for any other coordinates it goes through this node's root.
 * localToRoot and offsetInRoot build on it, and attachment is checked before parent and cross-root
 * queries.
 */
package unnamed

class LayoutCoordinatesWrapper(val coordinates: DelegateNode) : Coordinates {

    override val parentLayoutCoordinates: Coordinates?
        get() {
            if (!isAttached) {
                Errors.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true")
            }
            // Climbs from the layout node's outer coordinator to the coordinator that wraps it and
            // returns that coordinator's lookahead coordinates, or null if either step yields
            // null.
            return coordinates
                .coordinator
                .layoutNode
                .nodes
                .outerCoordinator
                .wrappedBy
                ?.lookaheadDelegate()
                ?.lookaheadCoordinates
        }

    override val isAttached: Boolean
        get() = coordinates.coordinator.tail().isAttached

    override val packedSize: Long
        get() {
            // Width fills the high half and height the low half, so width 3 and height 5 give
            // 0x0000000300000005; masking stops a negative height from overwriting the width bits.
            return (coordinates.width.toLong() shl 32) or (coordinates.height.toLong() and 0xffffffffL)
        }

    override fun relativePositionOf(
        sourceCoordinates: Coordinates,
        relativeToSource: Long
    ): Long {
        return localPositionOf(sourceCoordinates, relativeToSource)
    }

    override fun localPositionOf(
        sourceCoordinates: Coordinates,
        relativeToSource: Long
    ): Long {

        val selfCoordinates = coordinates

        if (sourceCoordinates is LayoutCoordinatesWrapper) {

            val sourceNodeCoordinates = sourceCoordinates.coordinates

            val sourceCoordinator = sourceNodeCoordinates.coordinator
            sourceCoordinator.onCoordinatesUsed()

            // The ancestor is found between the real coordinators and then mapped to its lookahead
            // delegate, which can be null.
            val commonAncestor = selfCoordinates.coordinator
                .findCommonAncestor(sourceCoordinator)
                .lookaheadDelegate()

            if (commonAncestor != null) {
                // Computes source position plus rounded offset minus self position, all relative
                // to the ancestor; for example, source at (10,20), offset (2,3) and self at (4,5)
                // give (8,18), returned as (8.0,18.0).
                val position = IntOffsets.minus(
                    IntOffsets.plus(
                        sourceNodeCoordinates.positionIn(commonAncestor, false),
                        OffsetRounding.round(relativeToSource)
                    ),
                    selfCoordinates.positionIn(commonAncestor, false)
                )
                // the integer offset is turned into a float offset
                val x = (position shr 32).toInt().toFloat().toRawBits().toLong()
                val y = (position and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
                // y is masked so its sign bits cannot spill into the high half that holds x.
                return (x shl 32) or (y and 0xffffffffL)
            }

            // With no shared lookahead ancestor, each node's position is taken in its own root
            // plus that root's position, so both ends sit in a comparable space before they are
            // subtracted.
            val sourceRoot = LayoutUtils.rootDelegate(sourceNodeCoordinates)
            val sourcePosition = IntOffsets.plus(
                IntOffsets.plus(sourceNodeCoordinates.positionIn(sourceRoot, false), sourceRoot.position),
                OffsetRounding.round(relativeToSource)
            )
            val selfRoot = LayoutUtils.rootDelegate(selfCoordinates)
            val position = IntOffsets.minus(
                sourcePosition,
                IntOffsets.plus(selfCoordinates.positionIn(selfRoot, false), selfRoot.position)
            )
            val x = (position shr 32).toInt().toFloat().toRawBits().toLong()
            val offset = ((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                    (x shl 32)
            // The !! means both roots must have a wrapping coordinator; the packed float offset is
            // then resolved again one level further out.
            return selfRoot.coordinator.wrappedBy!!.localPositionOf(
                sourceRoot.coordinator.wrappedBy!!,
                offset
            )
        }

        // For coordinates that are not wrappers, this node's position in its root's lookahead
        // space, minus the root's position converted to floats, is added to where the root
        // coordinator, or the coordinator wrapping it, sees the source.
        val root = LayoutUtils.rootDelegate(selfCoordinates)
        val rootCoordinator = root.coordinator
        val positionInRoot = localPositionOf(root.lookaheadCoordinates, relativeToSource)
        val rootPosition = root.position
        val x = (rootPosition shr 32).toInt().toFloat().toRawBits().toLong()
        val offset = Offsets.minus(
            positionInRoot,
            (0xffffffffL and (rootPosition and 0xffffffffL).toInt().toFloat().toRawBits().toLong()) or (x shl 32)
        )
        // Attachment is checked on the root's coordinator chain before that coordinator is
        // queried.
        if (!rootCoordinator.tail().isAttached) {
            Errors.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true")
        }
        rootCoordinator.onCoordinatesUsed()
        val parent = rootCoordinator.wrappedBy
        // Uses the root's wrapping coordinator when there is one, and otherwise the root
        // coordinator itself.
        return Offsets.plus(offset, (parent ?: rootCoordinator).localPositionOf(sourceCoordinates, 0L))
    }

    override fun localBoundingBoxOf(sourceCoordinates: Coordinates, clipBounds: Boolean):
            Bounds {

        // Delegates straight to the coordinator, with no lookahead adjustment.
        return coordinates.coordinator.localBoundingBoxOf(
            sourceCoordinates,
            clipBounds
        )
    }

    override fun localToRoot(relativeToLocal: Long): Long {
        // Shifts the local point by offsetInRoot before the coordinator maps it to the root.
        return coordinates.coordinator.localToRoot(
            Offsets.plus(relativeToLocal, offsetInRoot())
        )
    }

    override fun windowToLocal(relativeToWindow: Long): Long {
        return coordinates.coordinator.windowToLocal(
            Offsets.plus(relativeToWindow, offsetInRoot())
        )
    }

    /**
     * The difference between this node's position in root lookahead space and its coordinator's
     * position relative to the root coordinator, both measured from a zero offset.
     */
    fun offsetInRoot(): Long {
        val selfCoordinates = coordinates
        val root = LayoutUtils.rootDelegate(selfCoordinates)

        return Offsets.minus(
            localPositionOf(root.lookaheadCoordinates, 0L),
            selfCoordinates.coordinator.localPositionOf(root.coordinator, 0L)
        )
    }
}
