/*
 * Hands out job scheduler ids from a counter kept in the WorkDatabase under the key
 * "next_job_scheduler_id". The read-and-update runs as a callback passed to the database's L
 * method, and the Number it returns is unboxed to an int.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class NextJobSchedulerIdStore {
    private final WorkDatabase database;

    public NextJobSchedulerIdStore(WorkDatabase workDatabase) {
        this.database = workDatabase;
    }

    public final int allocateJobId(final int i, final int i2) {
        return ((Number) this.database.L(() -> allocateId(this, i, i2))).intValue();
    }

    // Uses the stored id when it lies in [i, i2]; otherwise restarts the sequence at i
    public static Integer allocateId(NextJobSchedulerIdStore nextJobSchedulerIdStore, int i, int i2) {
        int current = IdPreferences.nextId(nextJobSchedulerIdStore.database, "next_job_scheduler_id");
        // Example: for the range [10, 20], a stored 15 is returned as is. A stored 25 is out of
        // range, so 10 is returned and 11 is stored.
        if (i <= current && current <= i2) {
            i = current;
        } else {
            IdPreferences.storeNextId(nextJobSchedulerIdStore.database, "next_job_scheduler_id", i + 1);
        }
        return i;
    }
}
