/*
 * A connection to a Room database as the DAO lambdas see it: prepare hands out one SqlStatement
 * per SQL string, run against the open SupportSQLiteDatabase.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

class SqlConnection(@JvmField val database: SupportSQLiteDatabase) {

    fun prepare(sql: String): SqlStatement = SqlStatement(database, sql)
}
