package unnamed

// The resolved form of a DivSlideTransitionTemplate. No caller gives it any property, so it holds
// none.
class SlideTransition {

    // The edge a slide starts from, written as its JSON string.
    enum class Edge(@JvmField val value: String) {
        BOTTOM("bottom");

        companion object {
            @JvmField
            val TO_STRING: (Edge) -> String = { it.value }
        }
    }
}
