package unnamed

/** A Room DAO whose insert writes InfoEntity rows through insertAdapter. */
class InfoDao(@JvmField val insertAdapter: InsertionAdapter<InfoEntity>)
