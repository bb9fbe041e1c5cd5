package unnamed

/** A row written by InfoDao; its columns are bound by the DAO's insertion adapter. */
class InfoEntity
