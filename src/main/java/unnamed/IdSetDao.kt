package unnamed

/** A Room DAO whose insert writes IdSetEntity rows through insertAdapter. */
class IdSetDao(@JvmField val insertAdapter: InsertionAdapter<IdSetEntity>)
