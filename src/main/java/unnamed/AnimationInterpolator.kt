package unnamed

// Interpolator of an animation, written as its JSON string.
enum class AnimationInterpolator(@JvmField val value: String) {
    EASE_IN_OUT("ease_in_out");

    companion object {
        @JvmField
        val TO_STRING: (AnimationInterpolator) -> String = { it.value }
    }
}
