package unnamed;

import androidx.work.impl.WorkDatabase;

/** Holds the WorkManager database that a work start reads from. */
public final class WorkDatabaseHolder {
    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database) {
        this.database = database;
    }
}
