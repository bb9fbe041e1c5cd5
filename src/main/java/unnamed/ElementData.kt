package unnamed

// The resolved form of an ElementTemplate.
// No caller gives it any property, so it holds none.
class ElementData
