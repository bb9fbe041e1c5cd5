package unnamed

// Template of a ResolvedValue, resolved by ValueResolver.
sealed class ResolvedValueTemplate {

    class Animated(@JvmField val value: AnimationTemplate) : ResolvedValueTemplate()

    class Simple(@JvmField val value: NumberValueTemplate) : ResolvedValueTemplate()
}
