package unnamed

// The size of an ElementTemplate: wrapping its content or stretching to its parent.
sealed class LayerTypes {
    class Layer(value: LayerSettings) : LayerTypes()
    class State(value: StateSettings) : LayerTypes()
}
