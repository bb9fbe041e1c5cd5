/*
 * A function that, given a SQL connection, adds one to the period_count of the workspec row whose
 * id it holds, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecPeriodUpdater implements Function1 {
    public final String workId;

    public WorkSpecPeriodUpdater(String workId) {
        this.workId = workId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String workId = this.workId;
            SqlConnection connection = (SqlConnection) obj;
            // The id is bound as a parameter and not spliced into the SQL text.
            SqlStatement statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
            try {
                // Index 1 is the first placeholder, since binding starts at 1.
                statement.bindText(1, workId);
                // A single step runs the update. If no row has this id, nothing changes and no
                // error is raised.
                statement.step();
            } finally {
                // Closing in finally releases the statement even if binding or stepping throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged even though invoke
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The return type
        // only lets callers write "throw", because the method never returns.
        throw (T) thrown;
    }
}
