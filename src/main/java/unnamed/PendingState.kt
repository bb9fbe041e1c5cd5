package unnamed

/** A state held by PendingStateHolder; NoState is the one it starts with. */
interface PendingState {
    object NoState : PendingState
}
