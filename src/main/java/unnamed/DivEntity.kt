package unnamed

// The resolved form of a DivEntityTemplate. No caller gives it any property, so it holds none.
class DivEntity {

    // The resolved form of DivEntityTemplate.GradientTemplate; it holds no property either.
    class Gradient {

        // Orientation of a gradient, written as its JSON string.
        enum class Orientation(@JvmField val value: String) {
            HORIZONTAL("horizontal");

            companion object {
                @JvmField
                val TO_STRING: (Orientation) -> String = { it.value }
            }
        }
    }
}
