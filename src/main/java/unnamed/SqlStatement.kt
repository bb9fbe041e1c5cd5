/*
 * One prepared SQL statement: values are bound by 1-based index, step runs it. A query (SELECT,
 * PRAGMA, WITH) is opened as a cursor on the first step and each step moves to its next row; any
 * other statement is executed once by step, which then reports no row.
 */
package unnamed

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

class SqlStatement(private val database: SupportSQLiteDatabase, private val sql: String) : AutoCloseable {
    private val bindings = ArrayList<Any?>()
    private var cursor: Cursor? = null

    private val isQuery: Boolean = sql.trimStart().let { text ->
        listOf("SELECT", "PRAGMA", "WITH").any { text.startsWith(it, ignoreCase = true) }
    }

    fun bindText(index: Int, value: String) = bind(index, value)

    fun bindBlob(index: Int, value: ByteArray) = bind(index, value)

    private fun bind(index: Int, value: Any?) {
        while (bindings.size < index) bindings.add(null)
        bindings[index - 1] = value
    }

    /** Returns true while a query has a row to read; a write returns false once it has run. */
    fun step(): Boolean {
        if (!isQuery) {
            database.execSQL(sql, bindings.toTypedArray())
            return false
        }
        val rows = cursor ?: database.query(SimpleSQLiteQuery(sql, bindings.toTypedArray())).also { cursor = it }
        return rows.moveToNext()
    }

    /** The text of column index (0-based) in the current row. */
    fun getText(index: Int): String = cursor!!.getString(index)

    override fun close() {
        cursor?.close()
        cursor = null
    }
}
