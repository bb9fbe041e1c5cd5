/*
 * Runs a query block against a Room database outside a transaction and returns its result.
 */
package unnamed

object QueryRunner {

    @JvmStatic
    fun execute(database: Database, isReadOnly: Boolean, block: QueryBlock): Any? =
        DatabaseUtils.performBlocking(database, isReadOnly, false, block)
}
