package unnamed

/** ComposeUiNode's companion: the node's constructor and setters (UiNodes.Setters). */
object UiNodeFactory {
    typealias Setters = UiNodes.Setters
}
