package unnamed

// A value resolved by ValueResolver: an animation or a plain number.
sealed class ResolvedValue {

    class Animated(value: Animation) : ResolvedValue()

    class Simple(value: NumberValueData) : ResolvedValue()
}
