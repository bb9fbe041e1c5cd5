package unnamed

// The start action, the resolved form of a StartActionTemplate. Like its template it has no
// property.
class StartAction
