package unnamed

// An event that starts the transitions of a DivSeriesTemplate; no caller names a constant of it.
enum class TransitionTrigger
