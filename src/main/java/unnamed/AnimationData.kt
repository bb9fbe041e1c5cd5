package unnamed

// An animation of an element. No caller gives it any property, so it holds none.
class AnimationData {

    // Kind of an animation.
    enum class AnimationType {
        FADE
    }

    // Named by ElementTemplate's defaults; it holds nothing.
    companion object
}
