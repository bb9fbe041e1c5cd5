package unnamed

/** What an owner action writes: the owner's current value. */
interface OwnerInfo {
    val value: Any?
}
