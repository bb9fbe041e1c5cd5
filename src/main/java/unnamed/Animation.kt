package unnamed

import com.yandex.div.json.expressions.Expression

// An animation as AnimationTemplateResolver resolves it from an AnimationTemplate: its duration.
// (The template's points and easing carry no property, so they resolve to nothing.)
class Animation(duration: Expression<Int>) {

    // Name of an animation.
    enum class Name {
        FADE
    }

    // Kind of an animation.
    enum class Kind {
        FADE
    }

    companion object {
        // The default name and kind of an animation.
        @JvmField
        val DEFAULT: Expression<Name> = Expression.constant(Name.FADE)

        @JvmField
        val PRESET: Expression<Kind> = Expression.constant(Kind.FADE)
    }
}
