/*
 * When called, loads the tags for one work spec id and then the spec itself from the work
 * database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkSpecCleanupTask implements Callable
{
    public final ArrayList accumulator;
    public final WorkDatabaseHolder owner;
    public final String workSpecId;
    
    public WorkSpecCleanupTask(final WorkDatabaseHolder owner, final ArrayList accumulator, final String workSpecId) {
        this.owner = owner;
        this.accumulator = accumulator;
        this.workSpecId = workSpecId;
    }
    
    @Override
    public final Object call() {
        final WorkDatabaseHolder owner = this.owner;
        final WorkDatabase database = owner.database;
        final List<String> ids = database.workTagDao().getTagsForWorkSpecId(this.workSpecId);
        // The tags go into the caller's shared list as a side effect before the spec is read. That
        // ArrayList is not synchronized here.
        this.accumulator.addAll(ids);
        return database.workSpecDao().getWorkSpec(this.workSpecId);
    }
}
