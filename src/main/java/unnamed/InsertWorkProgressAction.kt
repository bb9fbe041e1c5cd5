package unnamed

/** Inserts one WorkProgress row through the DAO's insertion adapter. */
class InsertWorkProgressAction(
    @JvmField val dao: WorkProgressDao,
    @JvmField val workProgress: WorkProgress,
) : (SqlConnection) -> Unit {

    override fun invoke(connection: SqlConnection) {
        dao.insertionAdapter.insert(connection, workProgress)
    }
}
