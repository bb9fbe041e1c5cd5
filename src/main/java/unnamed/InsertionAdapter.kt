/*
 * Inserts one entity through a connection: prepares createQuery, binds the entity's columns with
 * bind, steps once and closes the statement, also when binding or stepping throws.
 */
package unnamed

abstract class InsertionAdapter<T>(@Suppress("UNUSED_PARAMETER") kind: Int) {

    abstract fun bind(statement: SqlStatement, entity: T)

    abstract fun createQuery(): String

    fun insert(connection: SqlConnection, entity: T) {
        val statement = connection.prepare(createQuery())
        try {
            bind(statement, entity)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
