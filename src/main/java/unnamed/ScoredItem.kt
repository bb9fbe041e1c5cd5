/*
 * Pairs a TextIntrinsics with a start index and an end index, and gives the three together value
 * equality.
 */
package unnamed

class ScoredItem(
    val intrinsics: TextIntrinsics,
    val startIndex: Int,
    val endIndex: Int
) {
    /** The intrinsics under the name SupplierTask reads. */
    @JvmField val model: TextIntrinsics = intrinsics

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ScoredItem) return false
            // Intrinsics are compared by identity, so two distinct but equal intrinsics objects
            // make the items unequal.
            if (intrinsics !== other.intrinsics) return false
            if (startIndex != other.startIndex) return false
            if (endIndex != other.endIndex) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return endIndex.hashCode() + IntHasher.combine(startIndex, intrinsics.hashCode() * 31, 31)
    }

    override fun toString(): String {
        return "ParagraphIntrinsicInfo(intrinsics=" + intrinsics + ", startIndex=" + startIndex + ", endIndex="
            .toString() + endIndex + ')'
    }
}
