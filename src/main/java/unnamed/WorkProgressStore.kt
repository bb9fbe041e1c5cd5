package unnamed

/** Writes of the WorkProgress table. */
interface WorkProgressStore {
    fun insert(workProgress: WorkProgress)

    fun delete(workSpecId: String)

    fun deleteAll()
}
