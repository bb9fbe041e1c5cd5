/*
 * Binds a WorkProgress into an INSERT OR REPLACE, the id as text at index 1 and the converted
 * progress as a blob at index 2.
 */
package unnamed

class WorkProgressInsertionAdapter(kind: Int) : InsertionAdapter<WorkProgress>(kind) {

    override fun bind(statement: SqlStatement, entity: WorkProgress) {
        statement.bindText(1, entity.workSpecId)
        statement.bindBlob(2, androidx.work.Data.toByteArrayInternal(entity.progress))
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"
}
