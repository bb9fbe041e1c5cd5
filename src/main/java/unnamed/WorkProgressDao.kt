/*
 * Stores and removes WorkProgress rows, wrapping each operation in an action object and running it
 * through a blocking DatabaseUtils call with the same three arguments.
 */
package unnamed

class WorkProgressDao(@JvmField val database: Database) : WorkProgressStore {
    @JvmField
    val insertionAdapter = WorkProgressInsertionAdapter(9)

    override fun insert(workProgress: WorkProgress) {
        val action = InsertWorkProgressAction(this, workProgress)
        DatabaseUtils.performBlocking(database, false, true, action)
    }

    override fun delete(workSpecId: String) {
        val action = DeleteWorkProgressAction(workSpecId, 0)
        DatabaseUtils.performBlocking(database, false, true, action)
    }

    override fun deleteAll() {
        val action = DatabaseAction(1)
        DatabaseUtils.performBlocking(database, false, true, action)
    }
}
