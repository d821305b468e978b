/*
 * Function1 that drops an owner's job reference once that job is done with. Kind 0 clears
 * primaryJob and any other kind clears secondaryJob, each under owner.lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class JobReleaser implements Function1 {
    public final int kind;
    public final CommandManagerUtils owner;
    public final Job job;

    public JobReleaser(CommandManagerUtils owner, Job job, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        CommandManagerUtils owner = this.owner;
        Job job = this.job;
        switch (this.kind) {
            case 0:
                synchronized (owner.lock) {
                    // Clears only when the field still holds this job, so a newer job stored in
                    // the meantime is kept.
                    if (owner.primaryJob == job) {
                        owner.primaryJob = null;
                    }
                }
                return Unit.INSTANCE;
            default:
                synchronized (owner.lock) {
                    if (owner.secondaryJob == job) {
                        owner.secondaryJob = null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
