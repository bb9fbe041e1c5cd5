package unnamed

// An animator of a color ("type": "color_animator") or of a number ("type": "number_animator"),
// read and written by AnimatorSerializer.
sealed class AnimatorValue {

    class Color(@JvmField val value: ColorAnimator) : AnimatorValue()

    class Number(@JvmField val value: NumberAnimator) : AnimatorValue()
}
