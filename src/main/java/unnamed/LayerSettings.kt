package unnamed

// A size that wraps its content is the same WrapContentSize whichever template holds it.
typealias LayerSettings = WrapContentSize
