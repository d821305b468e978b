/*
 * Applies an updated work spec to one WorkDatabase in several steps: it builds a merged spec and
 * stores it, runs a call keyed by the id, then writes the tag set. Unless a reschedule is needed,
 * it also marks the id with -1 and runs one more keyed call. Each step opens its own transaction
 * through RoomTransactions.runInTransaction rather than sharing one.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class WorkUpdateTask implements Runnable {
    public final String workSpecId;
    public final WorkDatabase database;
    public final List schedulers;
    public final boolean needsReschedule;
    public final ConstraintsChange newWorkSpec;
    public final Set tags;
    public final ConstraintsChange workSpec;

    public WorkUpdateTask(final WorkDatabase database, final ConstraintsChange workSpec, final ConstraintsChange newWorkSpec, final List schedulers, final String workSpecId, final Set tags, final boolean needsReschedule) {
        this.database = database;
        this.workSpec = workSpec;
        this.newWorkSpec = newWorkSpec;
        this.schedulers = schedulers;
        this.workSpecId = workSpecId;
        this.tags = tags;
        this.needsReschedule = needsReschedule;
    }

    @Override
    public final void run() {
        final ItemRepository w = this.database.w();
        final WorkProgressAccess x = this.database.x();
        // The merged spec starts from newWorkSpec but carries over state, priority, nextTime,
        // interval, lastEnqueue and stopReason from the old spec, with runAttempts one higher, so
        // 2 becomes 3.
        final ConstraintsChange b = ConstraintsChange.copy(this.newWorkSpec, null, this.workSpec.state, null, null, this.workSpec.priority, this.workSpec.nextTime, this.workSpec.interval, this.workSpec.runAttempts + 1, this.workSpec.lastEnqueue, this.workSpec.stopReason, 29613053);
        // When the new spec's stopReason is 1, its own lastEnqueue wins and the carried stopReason
        // grows by one, for example from 4 to 5.
        if (this.newWorkSpec.stopReason == 1) {
            b.lastEnqueue = this.newWorkSpec.lastEnqueue;
            b.stopReason++;
        }
        final ConstraintsChange m = ClearIcons.wrapForSchedulers(this.schedulers, b);
        // getClass() only forces a NullPointerException here if the repository is null.
        w.getClass();
        RoomTransactions.runInTransaction(w.database, false, true, new WorkSpecDaoCall(w, m, 1));
        x.getClass();
        // This keyed call runs before insertTags writes the new tags for the same id.
        RoomTransactions.runInTransaction(x.database, false, true, new WorkTagDaoCall(this.workSpecId, 10));
        x.insertTags(this.workSpecId, this.tags);
        if (!this.needsReschedule) {
            w.markScheduled(-1L, this.workSpecId);
            final ProgressStore o = this.database.v();
            o.getClass();
            RoomTransactions.runInTransaction(o.database, false, true, new KeyedCall(this.workSpecId, 28));
        }
    }
}
