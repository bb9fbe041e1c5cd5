package unnamed

// The size of an ElementTemplate: wrapping its content or stretching to its parent.
sealed class LayerTypes {
    class Layer(@JvmField val value: LayerSettings) : LayerTypes()
    class State(@JvmField val value: StateSettings) : LayerTypes()
}
