package unnamed

// An event that starts the transitions of a DivSeriesTemplate, with its JSON string.
enum class TransitionTrigger(@JvmField val value: String) {
    // No caller names a constant of it.
    ;
}
