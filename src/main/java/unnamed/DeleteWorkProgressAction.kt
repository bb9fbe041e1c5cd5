package unnamed

/**
 * Deletes the WorkProgress row of one work spec id. kind is the merged-class id (the tree builds
 * only kind 0); it is not kept.
 */
class DeleteWorkProgressAction(@JvmField val workSpecId: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (SqlConnection) -> Unit {

    override fun invoke(connection: SqlConnection) {
        val statement = connection.prepare("DELETE FROM WorkProgress WHERE work_spec_id=?")
        try {
            statement.bindText(1, workSpecId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
