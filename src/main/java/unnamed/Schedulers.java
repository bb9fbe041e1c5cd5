/*
 * Hands stored work to a list of schedulers in two groups. Inside one database transaction it
 * reads running work and work eligible for content-URI scheduling, and marks both as scheduled. In
 * the same transaction it reads eligible work capped at Scheduler.MAX_GREEDY_SCHEDULER_LIMIT. Once
 * the transaction ends, schedulers with limited slots receive the running and content-URI work,
 * and the other schedulers receive the capped list.
 */
package unnamed;

import androidx.work.Clock;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

public final class Schedulers {
    public static final String TAG = WorkLog.tag("Schedulers");

    /**
     * All specs share one timestamp read once, and an empty list makes no clock call.
     */
    public static void markScheduled(WorkSpecDao workSpecDao, Clock clock, List<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            long currentTimeMillis = clock.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                workSpecDao.markWorkSpecScheduled(workSpec.id, currentTimeMillis);
            }
        }
    }

    public static void scheduleWork(androidx.work.Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // A null or empty scheduler list returns without touching the database.
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // The queries and marks run between beginTransaction() and setTransactionSuccessful().
            // endTransaction() sits in finally, so it runs even when a query throws.
            workDatabase.beginTransaction();
            List<WorkSpec> eligibleWorkForSchedulingWithContentUris;
            List<WorkSpec> runningWork;
            List<WorkSpec> enqueuedWorkWithoutInitialDelay;
            try {
                runningWork = workSpecDao.getRunningWork();

                markScheduled(workSpecDao, configuration.getClock(), runningWork);
                eligibleWorkForSchedulingWithContentUris = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
                markScheduled(workSpecDao, configuration.getClock(), eligibleWorkForSchedulingWithContentUris);
                // Running work is appended so that limited-slot schedulers get it in the same
                // array as the content-URI work. The capped list read next is not marked as
                // scheduled here.
                eligibleWorkForSchedulingWithContentUris.addAll(runningWork);
                enqueuedWorkWithoutInitialDelay = workSpecDao.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);

                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }

            // Each group is converted to an array once, and every matching scheduler gets that
            // same array.
            if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
                WorkSpec[] eligibleWorkArray = eligibleWorkForSchedulingWithContentUris.toArray(new WorkSpec[eligibleWorkForSchedulingWithContentUris.size()]);
                for (Scheduler scheduler : schedulers) {
                    if (scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(eligibleWorkArray);
                    }
                }
            }

            if (enqueuedWorkWithoutInitialDelay.size() > 0) {
                WorkSpec[] enqueuedWorkArray = enqueuedWorkWithoutInitialDelay.toArray(new WorkSpec[enqueuedWorkWithoutInitialDelay.size()]);

                for (Scheduler scheduler : schedulers) {
                    if (!scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(enqueuedWorkArray);
                    }
                }
            }
        }
    }
}
