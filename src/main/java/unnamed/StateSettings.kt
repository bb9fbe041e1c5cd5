package unnamed

// A size that stretches to its parent is the same MatchParentSize whichever template holds it.
typealias StateSettings = MatchParentSize
