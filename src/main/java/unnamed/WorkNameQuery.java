/*
 * Given a database connection, returns the names stored for one work spec id as a list of strings,
 * in the order the statement steps through the rows. An id with no rows yields an empty list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WorkNameQuery implements Function1 {
    public final String workSpecId;

    public WorkNameQuery(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object _connection) {
        String workSpecId = this.workSpecId;
        SqlConnection database = (SqlConnection) _connection;
        SqlStatement statement = database.prepare(
                "SELECT name FROM workname WHERE work_spec_id=?");
        try {
            // Index 1 binds the only placeholder. Column 0 read below is the name column.
            statement.bindText(1, workSpecId);
            ArrayList names = new ArrayList();
            while (statement.step()) {
                names.add(statement.getText(0));
            }
            return names;
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close();
        }
    }
}
