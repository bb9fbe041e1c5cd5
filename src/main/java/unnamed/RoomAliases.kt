/*
 * Room and WorkManager classes under the names the DAO pieces call them by.
 */
package unnamed

/** The Room database a DAO runs its statements against. */
typealias Database = androidx.room.RoomDatabase

/** A query run against a connection; its result is what the caller gets back. */
typealias QueryBlock = (SqlConnection) -> Any?

typealias WorkProgress = androidx.work.impl.model.WorkProgress

typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
