/*
 * Runs a block against a Room database's connection on the calling thread, inside a Room
 * transaction when inTransaction is set.
 */
package unnamed

import java.util.concurrent.Callable

object DatabaseUtils {

    @JvmStatic
    fun <R> performBlocking(
        database: Database,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SqlConnection) -> R,
    ): R {
        val helper = database.openHelper
        val connection = SqlConnection(if (isReadOnly) helper.readableDatabase else helper.writableDatabase)
        return if (inTransaction) {
            database.runInTransaction(Callable { block(connection) })
        } else {
            block(connection)
        }
    }
}
