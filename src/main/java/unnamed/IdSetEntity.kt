package unnamed

/** A row written by IdSetDao; its columns are bound by the DAO's insertion adapter. */
class IdSetEntity
