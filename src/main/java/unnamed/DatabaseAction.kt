package unnamed

/**
 * Deletes every WorkProgress row. kind is the merged-class id (the tree builds only kind 1); it is
 * not kept.
 */
class DatabaseAction(@Suppress("UNUSED_PARAMETER") kind: Int) : (SqlConnection) -> Unit {

    override fun invoke(connection: SqlConnection) {
        val statement = connection.prepare("DELETE FROM WorkProgress")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
