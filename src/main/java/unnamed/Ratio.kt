package unnamed

// The resolved form of a RatioTemplate.
// No caller gives it any property, so it holds none.
class Ratio
