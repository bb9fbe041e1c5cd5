package unnamed

/** The group of changes an ApplyCancelable is checked against. */
interface ChangeGroup
